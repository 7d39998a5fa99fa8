/*
 * Handles the result of one page request for the ConcernCommunityHouse house list. onSuccess
 * unwraps the server envelope with ResponseParser, parses a PageInfo of SimpleHouse and appends
 * its list to houses. It then refreshes the adapter and the list's refresh and load-more footers,
 * recomputes hasMore from the total and advances page. A failed request or an empty parsed result
 * shows the error state on the first page; on later pages it only stops the load-more footer. The
 * callback reads and writes the owning screen's page, houseCount, houses and hasMore fields.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

/**
 * Loads one page of the followed communities' houses; the page moves forward only on success.
 */
final class ConcernHouseListCallback extends RequestCallBack<String>
{
  final ConcernCommunityHouse houseList;

  ConcernHouseListCallback(ConcernCommunityHouse houseList)
  {
    this.houseList = houseList;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    LogUtil.debug("llll", "ConcernCommunityHouse  CONCERN_COMMUNITY_HOUSE--onFailure--" + msg);
    // On page 1 nothing is listed yet, so the whole screen switches to the error state; on later
    // pages the houses already loaded stay visible.
    if (this.houseList.page == 1)
    {
      this.houseList.stateView.setViewState(ViewState.ERROR);
      return;
    }
    this.houseList.houseListView.stopLoadMore();
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    String response = ResponseParser.parseResponse(responseInfo.result, this.houseList.context);
    LogUtil.debug("llll", "ConcernCommunityHouse  CONCERN_COMMUNITY_HOUSE--onSuccess--" + response);
    // An empty parsed response means the server reported an error, shown as a failure.
    if (!"".equals(response))
    {
      Type type = new TypeToken<PageInfo<SimpleHouse>>() {}.getType();
      PageInfo<SimpleHouse> pageInfo = new Gson().fromJson(response, type);
      this.houseList.houseCount = pageInfo.getTotalRec();
      // Order matters: CONTENT is set for the first page and is then overridden by EMPTY when the
      // total is 0.
      if (this.houseList.page == 1)
        this.houseList.stateView.setViewState(ViewState.CONTENT);
      // A total of 0 shows EMPTY on whatever page this is.
      if (this.houseList.houseCount == 0)
        this.houseList.stateView.setViewState(ViewState.EMPTY);
      this.houseList.houses.addAll(pageInfo.getList());
      this.houseList.adapter.notifyDataSetChanged();
      this.houseList.houseListView.stopRefresh();
      this.houseList.houseListView.stopLoadMore();
      this.houseList.houseListView.updateRefreshTime();
      // hasMore compares the server total with the number of houses held. For example, with a
      // total of 25, after pages of 10 and 10 there are 20 held and loading more stays on; after a
      // third page adds 5, 25 equals 25 and pull-to-load is turned off.
      this.houseList.hasMore = this.houseList.houseCount != this.houseList.houses.size();
      this.houseList.houseListView.setPullLoadEnable(this.houseList.hasMore);
      this.houseList.page++;
    }
    else
      onFailure(null, response);
  }
}
