/*
 * Receives one page of houses for CommunityHouseList and keeps its paging state. The page,
 * houseCount, houses and hasMore fields live in the activity and are shared with the code that
 * issues the requests. A page value of 1 marks the first load, and the value rises by one after
 * each successful reply. A failure on the first page switches the state view to the error screen;
 * a later failure only ends the load-more spinner.
 */
package com.gartetix.mmf.ui.xiaoqu;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class HouseListCallback extends RequestCallBack<String>
{
  final CommunityHouseList houseList;

  HouseListCallback(CommunityHouseList houseList)
  {
    this.houseList = houseList;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    LogUtil.debug("llll", "CommunityHouseList  Constant.GET_HOUSE--onFailure--" + msg);
    // On page 1 nothing is on screen yet, so the whole view turns to the error state. For later
    // pages the loaded rows stay and only the footer stops.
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
    LogUtil.debug("llll", "CommunityHouseList  Constant.GET_HOUSE--onSuccess--" + response);
    // An empty parsed response means the server reported an error, shown as a failure.
    if (!"".equals(response))
    {
      this.houseList.houseListView.stopLoadMore();
      Type type = new HousePageToken(this).getType();
      Gson gson = new Gson();
      PageInfo pageInfo = gson.fromJson(response, type);
      this.houseList.houseCount = pageInfo.getTotalRec();
      if (this.houseList.page == 1)
        this.houseList.stateView.setViewState(ViewState.CONTENT);
      // The empty check runs after the content switch, so a total of 0 ends on the empty screen.
      if (this.houseList.houseCount == 0)
        this.houseList.stateView.setViewState(ViewState.EMPTY);
      this.houseList.houses.addAll(pageInfo.getList());
      this.houseList.adapter.notifyDataSetChanged();
      this.houseList.houseListView.stopRefresh();
      this.houseList.houseListView.stopLoadMore();
      this.houseList.houseListView.updateRefreshTime();
      // Paging stops once the accumulated rows equal the server total. For example, with totalRec
      // 25 and pages of 10, load-more stays on after 10 and 20 rows and is turned off at 25.
      if (this.houseList.houseCount == this.houseList.houses.size())
      {
        this.houseList.hasMore = false;
        this.houseList.houseListView.setPullLoadEnable(false);
      }
      else
      {
        this.houseList.hasMore = true;
        this.houseList.houseListView.setPullLoadEnable(true);
      }
      this.houseList.page = (1 + this.houseList.page);
      LogUtil.debug("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--afterreflect");
    }
    else
      onFailure(null, response);
    return;
  }
}
