/*
 * Shows a paged list of houses for sale, narrowed by five filter strings: region, square, price,
 * type and area. loadHouses serialises the filters, the current page and the page size into one
 * JSON "send_info" body parameter and POSTs it. BuyHouseCallback then appends the results to
 * houses, advances page and sets hasMore, which onLoadMore checks before asking for the next page.
 * onFilterClick hands the current filters to ChooseActivity_, and onActivityResult reloads from
 * page 1 only when the returned filters differ.
 */
package com.gartetix.mmf.ui.buy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.baseui.BaseV4Fragment;
import com.gartetix.mmf.pojo.ChooseHttp;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.RequestSigner;
import com.gartetix.mmf.view.MultiStateView;
import com.gartetix.mmf.view.ViewState;
import com.gartetix.mmf.view.listview.XListView;
import com.gartetix.mmf.view.listview.XListViewListener;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * Each filter field starts as "none" and is sent unchanged until ChooseActivity_ returns a choice;
 * BuyFragmentWithViews binds the views declared below.
 */
@EFragment(R.layout.fragment_buy_house)
public class BuyFragment extends BaseV4Fragment implements XListViewListener {

    /**
     * 根据地区检索的参数
     */
    private String region = "none";
    /**
     * 根据区域检索的参数
     */
    private String square = "none";
    /**
     * 根据价位检索的参数
     */
    private String price = "none";
    /**
     * 根据户型检索的参数
     */
    private String type = "none";
    /**
     * 根据小区检索的参数
     */
    private String area = "none";
    /**
     * 占位符
     */
    private final String placeholder = "none";
    /**
     * 当前页面
     */
    int page = 1;
    /**
     * 每页记录数
     */
    private int pageSize = 10;
    /**
     * 房源信息集合
     */
    ArrayList<SimpleHouse> houses = new ArrayList<SimpleHouse>();
    /**
     * Switches between the LOADING, CONTENT, EMPTY and ERROR panes; set here on load and reload,
     * and by BuyHouseCallback when a reply arrives.
     */
    @ViewById(R.id.multiState_view)
    MultiStateView stateView;
    /**
     * initViews turns off pull-to-refresh and turns on load-more, so paging is driven only by
     * onLoadMore.
     */
    @ViewById(R.id.search_list)
    XListView listView;
    @ViewById(R.id.tv_empty)
    TextView emptyText;
    @ViewById(R.id.img_filter)
    ImageView filterButton;
    /**
     * 图片加载设置
     */
    private DisplayImageOptions imageOptions;
    /**
     * 是否还有更多数据
     */
    boolean hasMore = true;
    /**
     * 总记录数
     */
    int totalCount = 0;
    /**
     * 是否加载过
     */
    boolean loaded = false;

    BaseAdapter adapter;

    /**
     * Null until the first filter click; holds only the five filters, never the page fields.
     */
    private String lastFilterJson;

    /**
     * Runs from BuyFragmentWithViews.onCreate before super.onCreate, so imageOptions is ready
     * before any view exists.
     */
    @AfterInject
    final void initOptions() {
        LogUtil.log("llll", "BuyFragment afterinject");
        // Caches in memory and on disk and decodes as RGB_565, two bytes per pixel without alpha.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .showImageOnLoading(R.drawable.img_default)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    @AfterViews
    final void initViews() {
        LogUtil.log("llll", "BuyFragment afterviews");
        emptyText.setVisibility(View.GONE);
        listView.setPullRefreshEnable(false);
        listView.setPullLoadEnable(true);
        listView.setLoadingDrawable(getResources().getDrawable(R.drawable.xlistview_loading));
        listView.stopRefresh();
        listView.stopLoadMore();
        listView.setXListViewListener(this);
        adapter = new HouseAdapter(houses, getActivity());
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new BuyItemClickListener(this));

        //默认加载第一页
        loadHouses();

        // The request is asynchronous, so this LOADING state is in place before BuyHouseCallback
        // replaces it with CONTENT, EMPTY or ERROR.
        stateView.setViewState(ViewState.LOADING);
        // The retry button is looked up inside the ERROR pane's own view, not the fragment root.
        stateView.getView(ViewState.ERROR).findViewById(R.id.btn_retry).setOnClickListener(new BuyRetryListener(this));
    }

    /**
     * The JSON goes out under "request" and is also kept, so onActivityResult can ignore a result
     * that did not change; request code 1001 is the one that method matches.
     */
    @Click(R.id.img_filter)
    final void onFilterClick() {
        Intent intent = new Intent();


        ChooseHttp chooseHttp = new ChooseHttp();
        // String.valueOf turns a null price into the text "null", whereas the other four setters
        // receive their fields directly.
        chooseHttp.setPrice(String.valueOf(price));
        chooseHttp.setRegion(region);
        chooseHttp.setSquare(square);
        chooseHttp.setType(type);
        chooseHttp.setArea(area);
        String chooseCondition = new Gson().toJson(chooseHttp);
        intent.putExtra("request", chooseCondition);

        lastFilterJson = chooseCondition;

        intent.setClass(getActivity(), ChooseActivity_.class);
        startActivityForResult(intent, 1001);
        getActivity().overridePendingTransition(R.anim.slide_up_in, R.anim.slide_null);
    }

    /**
     * 加载房源
     */
    final void loadHouses() {
        // 请求数据准备
        RequestParams params = new RequestParams();

        RequestSigner.addSignature(params);

        String currentRegion = region;
        String currentSquare = square;
        String currentPrice = price;
        String currentType = type;

        // page is read but not changed here; only a successful BuyHouseCallback advances it, so
        // after a failure the same page is requested again. Example: after two successful loads
        // page is 3, and the request asks for page 3 with page size 10.
        int currentPage = page;
        int currentPageSize = pageSize;

        String currentArea = area;

        String requestStr = null;

        ChooseHttp chooseHttp = new ChooseHttp();
        chooseHttp.setPage(String.valueOf(currentPage));
        chooseHttp.setPagenum(String.valueOf(currentPageSize));
        chooseHttp.setPrice(currentPrice);
        chooseHttp.setRegion(currentRegion);
        chooseHttp.setSquare(currentSquare);
        chooseHttp.setType(currentType);
        chooseHttp.setArea(currentArea);
        requestStr = new Gson().toJson(chooseHttp);
        LogUtil.log("llll", "buildRequestString  --" + requestStr);

        //调用接口
        params.addBodyParameter("send_info", requestStr);
        HttpUtils http = new HttpUtils();

        http.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/get_search_house_android", params,
                new BuyHouseCallback(this));
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onLoadMore() {

        // BuyHouseCallback sets hasMore after each successful page; once it is false no request is
        // sent, and the footer and a toast report that all data is loaded.
        if (hasMore) {
            loadHouses();
        } else {
            listView.showNoMoreData();
            CommonUtils.showToast(getActivity(), R.id.multiState_view, "数据已全部加载完成");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 22222) {

        } else if (resultCode == 11111 && requestCode == 1001) {
            // Only result code 11111 for request 1001 gets here, with the chooser's filter JSON
            // under "result".
            String chooseResult = data.getStringExtra("result");
            //如果选项没改变
            if (chooseResult.equals(lastFilterJson)) {
                return;
            }


            ChooseHttp ch = new Gson().fromJson(chooseResult, ChooseHttp.class);

            price = ch.getPrice();
            region = ch.getRegion();
            square = ch.getSquare();
            type = ch.getType();
            area = ch.getArea();


            stateView.setViewState(ViewState.LOADING);

            // Page returns to 1 and the list is emptied before loading, so BuyHouseCallback treats
            // the reply as a first page and counts only the new results. Example: with 25 matches,
            // houses grows to 10, 20 and then 25, and hasMore turns false.
            page = 1;
            houses.clear();
            loadHouses();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtil.log("llll", "BuyFragment onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.log("llll", "BuyFragment onDestroy");
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.log("llll", "BuyFragment onPause");
        // The page-end here and the page-start in onResume are analytics events paired under the
        // same "BuyFragment" name.
        com.umeng.analytics.MobclickAgent.onPageEnd("BuyFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("llll", "BuyFragment onResume");
        com.umeng.analytics.MobclickAgent.onPageStart("BuyFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.log("llll", "BuyFragment onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.log("llll", "BuyFragment onStop");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.log("llll", "BuyFragment  setUserVisibleHint " + String.valueOf(isVisibleToUser));
    }
}
