/*
 * Handles the reply to BuyFragment.loadHouses by writing straight into the fragment's
 * package-private state. A non-empty parsed result is read as a PageInfo of SimpleHouse:
 * totalCount is stored, the houses are appended, the adapter is refreshed, hasMore is set and page
 * is advanced. An empty result goes through onFailure.
 */
package com.gartetix.mmf.ui.buy;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * get house  回调
 */
final class BuyHouseCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String> {
    final BuyFragment fragment;

    BuyHouseCallback(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
        LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onFailure--" + message);

        // page is still 1 only while no page has succeeded, so a whole-screen error replaces the
        // empty list; on later pages the loaded rows stay and only the footer stops.
        if (this.fragment.page == 1) {
            this.fragment.stateView.setViewState(ViewState.ERROR);
        } else {
            this.fragment.listView.stopLoadMore();
        }
    }

    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> stringResponseInfo) {
        String result = ResponseParser.parseResponse(stringResponseInfo.result, this.fragment.getActivity());
        LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--" + result);
        // An empty parsed result means the server reported an error: it is shown as a failure, and
        // page and hasMore stay unchanged.
        boolean flag = "".equals(result);
        if (!flag) {
            this.fragment.listView.stopLoadMore();
            // The TypeToken subclass carries the generic type PageInfo<SimpleHouse>, which a plain
            // class literal would lose to erasure.
            Type listType = new PageInfoTypeToken(this).getType();

            PageInfo<SimpleHouse> page = new Gson().fromJson(result, listType);

            this.fragment.totalCount = page.getTotalRec();

            if (this.fragment.page == 1) {
                this.fragment.stateView.setViewState(ViewState.CONTENT);
            }

            // Checked after the CONTENT switch, so a total of zero ends on the EMPTY pane.
            if (this.fragment.totalCount == 0) {
                this.fragment.stateView.setViewState(ViewState.EMPTY);
            }

            this.fragment.houses.addAll(page.getList());

            this.fragment.adapter.notifyDataSetChanged();

            this.fragment.listView.stopRefresh();
            this.fragment.listView.stopLoadMore();
            this.fragment.listView.updateRefreshTime();

            // Example with 25 records at 10 per page: after the first reply houses holds 10,
            // hasMore stays true and page becomes 2; after the third reply it holds 25 and hasMore
            // turns false.
            if (this.fragment.totalCount == this.fragment.houses.size()) {
                this.fragment.hasMore = false;
                this.fragment.listView.showNoMoreData();
            } else {
                this.fragment.hasMore = true;
            }
            this.fragment.page = (1 + this.fragment.page);
            LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--afterreflect");
        } else {
            onFailure(null, result);
        }
    }
}
