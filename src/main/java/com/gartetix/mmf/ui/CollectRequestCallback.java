/*
 * Handles one page of the collected-houses request for CollectList, whose fields page, houses,
 * houseCount and hasMore hold the paging state. A successful body is parsed by Gson into a page
 * whose items are appended to houses. The adapter is then refreshed, and page is advanced for the
 * next request. A failure shows the error state only on the first page; on later pages it just
 * stops the load-more footer.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

/**
 * 房源收藏列表接口回调
 *
 */
final class CollectRequestCallback extends RequestCallBack<String> {
  final CollectList collectList; //目标对象

  CollectRequestCallback(CollectList collectList) {
    this.collectList = collectList;
  }

  @Override
  public final void onFailure(HttpException error, String message) {
    LogUtil.log("llll", "CollectList  Constant.show_collect_house--onFailure--" + message);

    if (collectList.page == 1) {
      collectList.stateView.setViewState(ViewState.ERROR);
    } else {
      collectList.listView.stopLoadMore();
    }
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo) {
    // If parseResponse gives an empty string (an error answer), it is handled as a failure.
    String response = ResponseParser.parseResponse(responseInfo.result, collectList.context);
    LogUtil.log("llll", "CollectList  Constant.show_collect_house--onSuccess--" + response);

    //获取response成功
    if (!"".equals(response)) {
      collectList.listView.stopLoadMore();

      //解析
      Gson gson = new Gson();
      Type type = new SimpleHousePageType(this).getType();
      PageInfo<SimpleHouse> pageInfo = gson.fromJson(response, type);
      collectList.houseCount = pageInfo.getTotalRec();

      // The first page switches the state view to content, and a total of zero then overrides it
      // with the empty state.
      if (collectList.page == 1) {
        collectList.stateView.setViewState(ViewState.CONTENT);
      }

      if (collectList.houseCount == 0) {
        collectList.stateView.setViewState(ViewState.EMPTY);
      }

      collectList.houses.addAll(pageInfo.getList());
      collectList.adapter.notifyDataSetChanged();
      collectList.listView.stopRefresh();
      collectList.listView.stopLoadMore();
      collectList.listView.updateRefreshTime();

      // Load-more stays enabled until the appended count reaches the server total; e.g. a total of
      // 25 after two pages of 10 leaves it on.
      if (collectList.houseCount == collectList.houses.size()) {
        collectList.hasMore = false;
        collectList.listView.setPullLoadEnable(false);
      } else {
        collectList.hasMore = true;
        collectList.listView.setPullLoadEnable(true);
      }

      // Advanced only on success, so a failed page keeps its number.
      collectList.page++;

      LogUtil.log("llll", "HouseSeenActivity  Constant.GET_HOUSE--onSuccess--afterreflect");
    } else {
      onFailure(null, response);
    }
  }
}
