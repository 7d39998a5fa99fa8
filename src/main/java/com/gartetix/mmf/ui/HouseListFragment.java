/*
 * Paged list fragment that loads agent houses of one type from a server and shows them in a
 * pull-to-refresh XListView. The type comes from the fragment arguments in onCreate. setUpViews
 * then wires the list, adapter and retry button and fires the first loadHouses. loadHouses posts
 * the current page and type, and HouseListCallback handles the reply. onRefresh resets page to 1
 * and clears houses before reloading, while onLoadMore requests again only while hasMore is true.
 */
package com.gartetix.mmf.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.BaseAdapter;

import com.gartetix.mmf.R;
import com.gartetix.mmf.adapter.AdminHouseAdapter;
import com.gartetix.mmf.baseui.BaseV4Fragment;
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
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_buy)
public class HouseListFragment extends BaseV4Fragment implements XListViewListener {
    BaseAdapter adapter;
    @ViewById(R.id.xListView)
    XListView listView;
    /**
     * Gates onLoadMore: while false, pulling up only stops the footer and shows a toast instead of
     * sending a request.
     */
    boolean hasMore = true;
    /**
     * Backing list shared with the adapter. onRefresh clears this same list in place, so the
     * adapter never needs a new one.
     */
    ArrayList<com.gartetix.mmf.pojo.AdminHouse> houses = new ArrayList<>();
    String houseType = "";
    int totalCount = 0;
    /**
     * 1-based page number sent with each request; onRefresh puts it back to 1.
     */
    int page = 1;
    private int pageSize = 10;
    @ViewById(R.id.stateView)
    MultiStateView stateView;
    Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null here, so the fragment has to be created with a bundle
        // that carries a "type" entry.
        this.houseType = getArguments().getString("type");
    }

    @AfterViews
    final void setUpViews() {
        this.listView.setPullRefreshEnable(true);
        this.listView.setPullLoadEnable(true);
        this.listView.setLoadingDrawable(getResources().getDrawable(R.drawable.xlistview_loading));
        this.listView.stopRefresh();
        this.listView.stopLoadMore();
        this.listView.updateRefreshTime();
        this.listView.setXListViewListener(this);
        this.adapter = new AdminHouseAdapter(this.houses, getActivity(), this.houseType);
        this.listView.setAdapter(this.adapter);
        this.listView.setOnItemClickListener(new AgentHouseItemClickListener(this));
        loadHouses();
        this.stateView.setViewState(ViewState.LOADING);
        // The retry button sits inside the ERROR state view, so its listener is attached once,
        // here.
        this.stateView.getView(ViewState.ERROR).findViewById(R.id.btn_retry).setOnClickListener(new HouseListRetryListener(this));
    }

    final void loadHouses() {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("page", String.valueOf(this.page));
        requestParams.addBodyParameter("type", this.houseType);
        RequestSigner.addSignature(requestParams);
        HttpUtils httpUtils = new HttpUtils();
        // A new HttpUtils is made for each request. The reply goes to HouseListCallback, which
        // holds this fragment.
        httpUtils.send(HttpRequest.HttpMethod.POST, "http://houses.example/apiv3/api_for_android/get_agent_house_list", requestParams, new HouseListCallback(this));
    }

    @Override
    public final void onRefresh() {
        this.page = 1;
        // Clearing and notifying before the reload empties the visible list at once, so old rows
        // never mix with page 1 results.
        this.houses.clear();
        this.adapter.notifyDataSetChanged();
        this.stateView.setViewState(ViewState.LOADING);
        loadHouses();
    }

    @Override
    public final void onLoadMore() {
        if (this.hasMore) {
            loadHouses();
        } else {
            // No request is sent on this path, so the footer spinner has to be stopped here or it
            // would keep spinning.
            this.listView.stopLoadMore();
            CommonUtils.showToast(getActivity(), R.id.stateView, "数据已全部加载完成");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 9 is what ReviewHouseCallback and UpdateHouseCallback set on AdminHouse
        // after a successful submit. With request code 7 the list reloads from page 1.
        if (requestCode == 7 && resultCode == 9) {
            onRefresh();
        }
    }
}
