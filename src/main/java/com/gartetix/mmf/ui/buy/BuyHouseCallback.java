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
    final BuyFragment activity;

    BuyHouseCallback(BuyFragment fragment) {
        this.activity = fragment;
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onFailure(com.lidroid.xutils.exception.HttpException error, String message) {
        LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onFailure--" + message);

        // A failure on the first page replaces the list with the error view. Later failures only
        // stop the footer spinner, so already loaded rows stay visible.
        if (this.activity.page == 1) {
            this.activity.stateView.setViewState(ViewState.ERROR);
        } else {
            this.activity.listView.stopLoadMore();
        }
    }

    @Override
    public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> stringResponseInfo) {
        String result = ResponseParser.parseResponse(stringResponseInfo.result, this.activity.getActivity());
        LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--" + result);
        // An empty parsed result means the server reported an error: it is shown as a failure, and
        // page and hasMore stay unchanged.
        boolean flag = "".equals(result);
        if (!flag) {
            this.activity.listView.stopLoadMore();
            Type listType = new PageInfoTypeToken(this).getType();

            PageInfo<SimpleHouse> page = new Gson().fromJson(result, listType);

            this.activity.totalCount = page.getTotalRec();

            if (this.activity.page == 1) {
                this.activity.stateView.setViewState(ViewState.CONTENT);
            }

            // A total of 0 overrides the CONTENT state set just above.
            if (this.activity.totalCount == 0) {
                this.activity.stateView.setViewState(ViewState.EMPTY);
            }

            this.activity.houses.addAll(page.getList());

            this.activity.adapter.notifyDataSetChanged();

            this.activity.listView.stopRefresh();
            this.activity.listView.stopLoadMore();
            this.activity.listView.updateRefreshTime();

            // Paging ends only when the loaded count equals the total exactly. Example: a total of
            // 25 ends after the third page of 10.
            if (this.activity.totalCount == this.activity.houses.size()) {
                this.activity.hasMore = false;
                this.activity.listView.showNoMoreData();
            } else {
                this.activity.hasMore = true;
            }
            // page is only advanced after a successful, non-empty response.
            this.activity.page = (1 + this.activity.page);
            LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--afterreflect");
        } else if (this.activity.page == 1) {
            this.activity.stateView.setViewState(ViewState.ERROR);
        } else {
            this.activity.listView.stopLoadMore();
        }
    }
}
