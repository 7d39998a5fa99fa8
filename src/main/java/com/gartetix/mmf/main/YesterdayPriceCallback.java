package com.gartetix.mmf.main;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

final class YesterdayPriceCallback extends com.lidroid.xutils.c.a.d<String>
{
  final HomeFragment fragment;

  YesterdayPriceCallback(HomeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void a(com.lidroid.xutils.b.c error, String msg)
  {
    LogUtil.log("llll", "GET_YESTERDAY_PRICE   onFailure" + msg);
  }
  
  @Override
  public final void a(com.lidroid.xutils.c.h<String> response)
  {
    LogUtil.log("llll", "GET_YESTERDAY_PRICE   onSuccess" + (String)response.a);
    String result = ResponseParser.parseResponse((String)response.a, this.fragment.getActivity());
    LogUtil.log("llll", "GET_YESTERDAY_PRICE   result" + result);
    String price;
    String amount;
    try
    {
      JSONObject json = new JSONObject(result);
      price = json.getString("price").toString();
      amount = json.getString("amout").toString();
      this.fragment.priceText.setText(price);
      this.fragment.titleText.setText(amount);
      this.fragment.loadYesterdayAverage();
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
