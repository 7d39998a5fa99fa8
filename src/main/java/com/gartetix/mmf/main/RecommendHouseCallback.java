package com.gartetix.mmf.main;

import android.view.View;

import java.lang.reflect.Type;
import java.util.ArrayList;

import com.gartetix.mmf.adapter.HouseAdapter;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Recommended-house result; the card is shown on failure, the list on success.
 */
final class RecommendHouseCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
  final HomeFragment fragment;

  RecommendHouseCallback(HomeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
  {
    LogUtil.log("llll", "recommend_house_android   onFailure" + msg);
    this.fragment.cardLayout.setVisibility(View.VISIBLE);
    this.fragment.listView.setVisibility(View.GONE);
  }
  
  @Override
  public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
  {
    LogUtil.log("llll", "recommend_house_android   onSuccess" + response.result);
    // ResponseParser gets the activity as well as the raw text before any JSON is read.
    String result = ResponseParser.parseResponse(response.result, this.fragment.getActivity());
    LogUtil.log("llll", "recommend_house_android   result" + result);
    try
    {
      // Requires a "list" array; a missing key lands in the catch and shows the card instead.
      String listJson = new JSONObject(result).getJSONArray("list").toString();
      HouseListTypeToken typeToken = new HouseListTypeToken(this);
      Type type = typeToken.getType();
      ArrayList list = new Gson().fromJson(listJson, type);
      // Contents are replaced in place, so houses stays the same list instance that is passed to
      // the new adapter.
      this.fragment.houses.clear();
      this.fragment.houses.addAll(list);
      this.fragment.listView.setAdapter(new HouseAdapter(this.fragment.houses, this.fragment.getActivity()));
      this.fragment.listView.setOnItemClickListener(new RecommendHouseItemClickListener(this));
      this.fragment.scrollView.smoothScrollBy(0, 0);
      this.fragment.cardLayout.setVisibility(View.GONE);
      this.fragment.listView.setVisibility(View.VISIBLE);
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      this.fragment.cardLayout.setVisibility(View.VISIBLE);
      this.fragment.listView.setVisibility(View.GONE);
    }
  }
}
