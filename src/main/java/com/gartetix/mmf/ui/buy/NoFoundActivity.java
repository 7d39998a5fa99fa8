/*
 * Displays a fixed list of houses in a ListView inside a ScrollView, with a back button that
 * finishes the screen. NoFoundActivity_ sets the layout, fills houses from the "list" intent extra
 * and attaches NoFoundListAdapter, which reads houses and imageOptions.
 */
package com.gartetix.mmf.ui.buy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.ScrollView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleHouse;

import java.util.ArrayList;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_no_found)
public class NoFoundActivity extends BaseTitleActivity {

    // ================无找到加载的属性
    @ViewById(R.id.recommend_content)
    ScrollView scrollView;
    /**
     * 无找到推荐列表
     */
    @ViewById(R.id.rec_list)
    ListView listView;
    /**
     * 图片加载设置
     */
    DisplayImageOptions imageOptions;
    /**
     * 房源信息集合
     */
    ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

    @Click(R.id.back_layout)
    final void onBackClick(){
        finish();
    }




    /**
     * Runs before NoFoundActivity_ sets the layout, so imageOptions exists when the adapter first
     * binds rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Caches in memory and on disk; RGB_565 decoding uses two bytes per pixel.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.img_default)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }

}
