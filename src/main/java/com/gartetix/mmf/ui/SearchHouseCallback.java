/*
 * Handles one page of keyword search results for SearchActivity, and the activity's page counter
 * drives the flow. Page 1 gets a loading dialog and whole-screen CONTENT, EMPTY or ERROR states,
 * while later pages only stop the list's load-more indicator. Each successful page is parsed into
 * PageInfo<SimpleHouse> and appended to activity.houses, after which page advances by one.
 */
package com.gartetix.mmf.ui;

import android.view.View;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;

final class SearchHouseCallback extends RequestCallBack<String> {

  final SearchActivity activity;


  SearchHouseCallback(final SearchActivity activity) {
    super();
    this.activity = activity;
  }


  @Override
  public final void onStart() {
    super.onStart();
    if (activity.page == 1) {
      activity.dialog = LoadingDialogFactory.createLoadingDialog(activity.context);
      activity.dialog.show();
    }
  }


  @Override
  public final void onFailure(final HttpException error, final String msg) {
    // The dialog exists only if a first-page load created one, and it may already be cancelled, so
    // both checks come before cancel.
    if (activity.dialog != null) {
      if (activity.dialog.isShowing()) {
        activity.dialog.cancel();
      }
    }
    LogUtil.log("llll", "searchactivity  Constant.SEARCH_BY_KEYWORD_NEW--onFailure--" + msg);
    if (activity.page == 1) {
      activity.stateView.setViewState(ViewState.ERROR);
    } else {
      activity.listView.stopLoadMore();
    }
  }


  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    if (activity.dialog != null) {
      if (activity.dialog.isShowing()) {
        activity.dialog.cancel();
      }
    }
    final String result = ResponseParser.parseResponse(responseInfo.result, activity.context);
    LogUtil.log("llll", "searchactivity  Constant.SEARCH_BY_KEYWORD_NEW--onSuccess--" + result);
    if (!"".equals(result)) {

      activity.listView.stopLoadMore();
      final Type type = new SearchHouseTypeToken(this).getType();
      final Gson gson = new Gson();
      final PageInfo<SimpleHouse> pageInfo = gson.fromJson(result, type);

      activity.totalCount = pageInfo.getTotalRec();
      if (activity.page == 1) {
        activity.stateView.setViewState(ViewState.CONTENT);
      }
      // This check comes after CONTENT so that a zero total on page 1 ends in EMPTY. The keyword
      // history panel is hidden only when there are results.
      if (activity.totalCount == 0) {
        activity.stateView.setViewState(ViewState.EMPTY);
      } else {
        activity.historyLayout.setVisibility(View.GONE);
      }

      activity.houses.addAll(pageInfo.getList());
      activity.adapter.notifyDataSetChanged();
      activity.listView.stopRefresh();
      activity.listView.stopLoadMore();
      activity.listView.updateRefreshTime();

      // Example: totalRec 25 with pages of 10 gives list sizes 10, 20 and 25, so pull-to-load
      // stays on until the third page arrives.
      if (activity.totalCount == activity.houses.size()) {
        activity.hasMore = false;
        activity.listView.setPullLoadEnable(false);
      } else {
        activity.hasMore = true;
        activity.listView.setPullLoadEnable(true);
      }
      activity.page++;
    } else {
      // An empty parsed reply reuses the failure path with a null error, which onFailure never
      // reads.
      onFailure(null, result);
    }
  }

}
