/*
 * Handles one page of the pushed-house history for PushHistory, using pageNumber to tell a first
 * load from a load-more. Page 1 shows CONTENT, EMPTY or ERROR on the state view, while later pages
 * only stop the load-more footer. Parsed PageInfo<SimpleHouse> entries are appended to
 * history.houses, and pageNumber advances after each successful page.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

import java.lang.reflect.Type;

final class ShowPushedCallback extends RequestCallBack<String> {

  final PushHistory history;


  ShowPushedCallback(final PushHistory history) {
    super();
    this.history = history;
  }


  @Override
  public final void onStart() {
    super.onStart();
  }


  @Override
  public final void onFailure(final HttpException error, final String msg) {
    // On a later page, the rows already loaded stay visible and only the footer stops.
    LogUtil.log("llll", "PushHistory  Constant.SHOW_PUSHED_ANDROID--onFailure--" + msg);
    if (history.pageNumber == 1) {
      history.stateView.setViewState(ViewState.ERROR);
    } else {
      history.listView.stopLoadMore();
    }
  }


  /**
   * An empty parsed result (an error answer) is handled as a failure.
   */
  @Override
  public final void onSuccess(final ResponseInfo<String> responseInfo) {
    final String result = ResponseParser.parseResponse(responseInfo.result, history.context);
    LogUtil.log("llll", "PushHistory  Constant.SHOW_PUSHED_ANDROID--onSuccess--" + result);
    if (!"".equals(result)) {

      history.listView.stopLoadMore();
      final Type type = new ShowPushedTypeToken(this).getType();
      final Gson gson = new Gson();
      final PageInfo<SimpleHouse> pageInfo = gson.fromJson(result, type);

      // totalCount holds the total record count from the server.
      history.totalCount = pageInfo.getTotalRec();
      if (history.pageNumber == 1) {
        history.stateView.setViewState(ViewState.CONTENT);
      }
      // This is set after CONTENT, so a zero total on the first page leaves EMPTY showing.
      if (history.totalCount == 0) {
        history.stateView.setViewState(ViewState.EMPTY);
      }

      history.houses.addAll(pageInfo.getList());
      history.adapter.notifyDataSetChanged();
      history.listView.stopRefresh();
      history.listView.stopLoadMore();
      history.listView.updateRefreshTime();

      // Example with pages of 10 and totalRec 12: after page 1 the size is 10 and loading stays
      // on, and after page 2 the size is 12 and loading turns off.
      if (history.totalCount == history.houses.size()) {
        history.hasMore = false;
        history.listView.setPullLoadEnable(false);
      } else {
        history.hasMore = true;
        history.listView.setPullLoadEnable(true);
      }
      history.pageNumber++;
      LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--afterreflect");
    } else {
      // The null error causes no problem, because onFailure reads only msg, which here is the
      // empty result.
      onFailure(null, result);
    }
  }

}
