/*
 * Lists houses that match a search keyword, page by page. initViews takes the keyword from the
 * "word" intent extra, sets up the list with load-more only, attaches HouseListAdapter and
 * FoundItemClickListener, and sends the first search. searchHouses POSTs the keyword and current
 * page, signed, and KeywordSearchCallback handles the reply. onLoadMore repeats the search while
 * hasMore is true.
 */
package com.gartetix.mmf.ui.buy;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.baseui.BaseTitleActivity;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.gartetix.mmf.view.listview.XListView;
import com.gartetix.mmf.view.listview.XListViewListener;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * FoundActivity_ sets this layout, binds the fields below and calls initViews.
 */
@EActivity(R.layout.activity_found)
public class FoundActivity extends BaseTitleActivity implements XListViewListener {
    // ================找到加载的属性

    @ViewById(R.id.multiState_view)
    MultiStateView stateView;
    @ViewById(R.id.search_list)
    XListView listView;
    @ViewById(R.id.back_layout)
    RelativeLayout backLayout;

    /**
     * 找到的适配器
     */
    BaseAdapter adapter;
    /**
     * 图片加载设置
     */
    DisplayImageOptions imageOptions;

    /**
     * 当前页面
     */
    int page = 1;

    /**
     * 查询关键字
     */
    String keyword = "";

    /**
     * 房源信息集合 （加载所有）
     */
    ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();

    /**
     * 是否还有更多数据
     */
    boolean hasMore = true;

    /**
     * 总记录数
     */
    int total = 0;

    /**
     * 查询房源
     * @param keyword 关键字
     */
    final void searchHouses(String keyword){
        HttpUtils http = new HttpUtils();
        RequestParams params = new RequestParams();
        // Only the keyword and page are sent, with no page size; page is read at send time and is
        // never changed in this class after starting at 1.
        params.addBodyParameter("keyword", keyword);
        params.addBodyParameter("page", String.valueOf(page));

        RequestSigner.addSignature(params);

        // Each call creates its own HttpUtils and params, and the reply goes to a
        // KeywordSearchCallback built around this activity.
        http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/search_house_android",
                params, new KeywordSearchCallback(this));
    }



    @AfterViews
    final void initViews() {
        stateView.setViewState(ViewState.LOADING);

        // A launch without the "word" extra leaves keyword null rather than the empty default.
        keyword = getIntent().getStringExtra("word");

        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setLoadingDrawable(getResources().getDrawable(R.drawable.xlistview_loading));

        // The header and footer are reset before the listener and adapter are
        // attached.
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setXListViewListener(this);
        adapter = new HouseListAdapter(this);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new FoundItemClickListener(this));

        // The first page is requested only after the adapter, item listener and load-more listener
        // are in place.
        searchHouses(keyword);

        stateView.setViewState(ViewState.LOADING);

        // The retry button is found inside the ERROR pane's own view.
        stateView.getView(ViewState.ERROR).findViewById(R.id.btn_retry).setOnClickListener(new RetryClickListener(this));

    }

    @Click(R.id.back_layout)
    final void onBackClick(){
        finish();
    }


    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onLoadMore() {
        // When hasMore is false no request goes out; the footer and a toast report that all data
        // is loaded.
        if (hasMore) {
            searchHouses(keyword);
        } else {
            listView.showNoMoreData();
            CommonUtils.showToast(this, R.id.multiState_view, "数据已全部加载完成");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FoundActivity_ calls this before setting the layout, so imageOptions exists before
        // initViews and the adapter run.
        super.onCreate(savedInstanceState);
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.img_default)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

    }
}
