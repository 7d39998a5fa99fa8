/*
 * Handles the reply to a keyword house search, choosing a path by the server's response code. Code
 * 30001 carries a page of houses: it is appended to the activity's shared list, the adapter and
 * list view are refreshed, and paging state moves forward. Code 30005 hands the result to the
 * no-results screen and closes this one. Any other code, or a transport failure, puts the state
 * view into its error state. Paging state (page, total, hasMore) lives on the activity and is
 * changed only in the page branch.
 */
package com.gartetix.mmf.ui.buy;

import android.content.Intent;

import com.gartetix.mmf.pojo.HttpResult;
import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class KeywordSearchCallback extends RequestCallBack<String>
{
  final FoundActivity activity;

   KeywordSearchCallback(FoundActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    LogUtil.log("llll", "foundactivity  Constant.SEARCH_BY_KEYWORD--onFailure--" + msg);
    // From this error state the retry listener sets loading again and repeats the search.
    this.activity.stateView.setViewState(ViewState.ERROR);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    HttpResult result = new Gson().fromJson(responseInfo.result, HttpResult.class);
    // A missing or empty code only shows a toast and leaves the state view and the refresh
    // indicators untouched.
    if ((result == null) || (result.getResponsecode() == null) || (result.getResponsecode().equals("")))
    {
      this.activity.showToast("获取数据失败");
      return;
    }
    if ("30001".equals(result.getResponsecode()))
    {
      String response = result.getResult();
      // the unescaped copy is not used; the raw result is logged and parsed
      CommonUtils.unescapeUnicode(response.toCharArray(), 0, response.length());
      LogUtil.log("llll", "foundactivity  Constant.SEARCH_BY_KEYWORD--onSuccess--" + response);
      this.activity.listView.stopRefresh();
      // PageInfoType gives Gson the generic PageInfo<SimpleHouse> type, so list elements come back
      // as SimpleHouse objects instead of generic maps.
      PageInfo pageInfo = new Gson().fromJson(response, new PageInfoType(this).getType());
      this.activity.total = pageInfo.getTotalRec();
      // Only the first page switches the state view to content; later pages leave it as it is.
      if (this.activity.page == 1)
        this.activity.stateView.setViewState(ViewState.CONTENT);
      // Both checks run in order, so a total of zero replaces the content state with the empty
      // state.
      if (this.activity.total == 0)
        this.activity.stateView.setViewState(ViewState.EMPTY);
      this.activity.houses.addAll(pageInfo.getList());
      this.activity.adapter.notifyDataSetChanged();
      this.activity.listView.stopLoadMore();
      this.activity.listView.stopRefresh();
      this.activity.listView.updateRefreshTime();
      // Loading stops only when the list size equals total exactly, e.g. total 25 reached by pages
      // of 10, 10 and 5; until then pull-to-load stays as it was and hasMore is true.
      if (this.activity.total == this.activity.houses.size())
      {
        this.activity.hasMore = false;
        this.activity.listView.setPullLoadEnable(false);
      }
      else
      {
        this.activity.hasMore = true;
      }
      // The page number moves forward after every page handled here, including the last one.
      this.activity.page = (1 + this.activity.page);
      return;
    }
    if ("30005".equals(result.getResponsecode()))
    {
      // In this branch the unescaped text is the one that is logged and passed on.
      String response = CommonUtils.unescapeUnicode(result.getResult().toCharArray(), 0, result.getResult().length());
      LogUtil.log("llll", "foundactivity  Constant.SEARCH_BY_KEYWORD--onSuccess--" + response);
      Intent intent = new Intent();
      intent.setClass(this.activity.context, NoFoundActivity_.class);
      // The no-results screen gets the result as a JSON string extra named "list", and this screen
      // finishes so it is not left on the back stack.
      intent.putExtra("list", response);
      this.activity.startActivity(intent);
      this.activity.finish();
      return;
    }
    // Any other code is an error the server reported, shown as a failure.
    this.activity.stateView.setViewState(ViewState.ERROR);
    this.activity.showToast("获取数据失败");
  }
}
