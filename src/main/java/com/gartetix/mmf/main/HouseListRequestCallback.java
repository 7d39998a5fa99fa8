package com.gartetix.mmf.main;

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

final class HouseListRequestCallback
  extends RequestCallBack<String>
{
  final HouseFragment fragment;

  HouseListRequestCallback(HouseFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure(HttpException error, String message)
  {
    LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE_NEW--onFailure--" + message);
    this.fragment.listView.stopRefresh();
    if (this.fragment.page == 1)
      this.fragment.stateView.setViewState(ViewState.ERROR);
    else
      this.fragment.listView.stopLoadMore();
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    String result = ResponseParser.parseResponse(responseInfo.result, this.fragment.getActivity());
    LogUtil.log("llll", "BuyFragment  Constant.GET_HOUSE_NEW--onSuccess--" + result);
    if ("".equals(result))
    {
      onFailure(null, result);
      return;
    }
    PageInfo<SimpleHouse> pageInfo = new Gson().fromJson(result, new TypeToken<PageInfo<SimpleHouse>>() {}.getType());
    if (this.fragment.page == 1)
      this.fragment.stateView.setViewState(ViewState.CONTENT);
    if (pageInfo.getTotalRec() == 0)
      this.fragment.stateView.setViewState(ViewState.EMPTY);
    this.fragment.houses.addAll(pageInfo.getList());
    this.fragment.adapter.notifyDataSetChanged();
    this.fragment.listView.stopRefresh();
    this.fragment.listView.stopLoadMore();
    this.fragment.listView.updateRefreshTime();
    if (pageInfo.getTotalRec() == this.fragment.houses.size())
    {
      this.fragment.hasMore = false;
      this.fragment.listView.showNoMoreData();
    }
    else
    {
      this.fragment.hasMore = true;
    }
    this.fragment.page += 1;
  }
}
