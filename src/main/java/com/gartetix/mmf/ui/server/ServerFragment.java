/*
 * Shows one of four services, chosen by radio buttons, each with an image, a title and a
 * description. titles and descriptions are parallel arrays whose index 0 to 3 matches the first to
 * fourth button. selectedIndex picks the service shown first and is read when the views are bound,
 * so setSelectedIndex only has an effect before that. Pause and resume report the page end and
 * start to analytics under the same name.
 */
package com.gartetix.mmf.ui.server;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.gartetix.mmf.util.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_lb)
public class ServerFragment extends BaseV4Fragment {

    @ViewById(R.id.rg)
    RadioGroup radioGroup;
    @ViewById(R.id.tv_1)
    RadioButton firstRadio;
    @ViewById(R.id.tv_2)
    RadioButton secondRadio;
    @ViewById(R.id.tv_3)
    RadioButton thirdRadio;
    @ViewById(R.id.tv_4)
    RadioButton fourthRadio;

    @ViewById(R.id.tv_title)
    TextView titleView;
    @ViewById(R.id.tv_desc)
    TextView descView;
    @ViewById(R.id.image)
    ImageView imageView;

    String [] titles = new String[]{"价格谈不拢,让我们的谈判专家搞定","专业人士保证您签订的合同真实有效" ,"专业人员助您快速成功申请贷款","过户不再复杂,房产专家全程为您服务"};
    String [] descriptions = new String[]{"如果您已经看中了这套房子,又不知道如何跟房主沟通,那么我们可以帮您解决这个困扰," +
            "我们提供资深房地产经纪人陪同看房,代您与房主进行专业沟通,帮您分析房屋的综合优劣,以我们的经验,帮您用最合理的价格成交。"
            ,"担心签了虚假合同?\n担心合同潜藏了诸多对自己不利的条件?\n宜居通作为第三方,保证您签的合同真实有效.","宜居通凭着在房地产行业的多年经验和经济实力,可以为您快速申请贷款," +
            "您只需向我们提供相关证件,其他无需操心,我们将全程服务.为您快速向银行办理好购房贷款." ,"工作忙,怕麻烦?\nOK!宜居通帮您过户,良好的信誉,让您完全放心.\n" +
            "让您的房产过户,省时,省力,省钱!"};

    /**
     * Filled with the four buttons when views are bound; the check listener walks it to reset text
     * colours.
     */
    ArrayList<RadioButton> radioButtons = new ArrayList<RadioButton>();

    /**
     * 0 to 3 selects a service; any other value leaves no button checked at start.
     */
    int selectedIndex= 0;

    public final void setSelectedIndex(int index){
        this.selectedIndex = index;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ServerFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ServerFragment");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log("llll","ServerFragment  setUserVisibleHint "+String.valueOf(isVisibleToUser));
    }
}
