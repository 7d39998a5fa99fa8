package com.gartetix.mmf.main;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Yesterday-price result; a failure only logs and keeps the previous texts.
 */
final class YesterdayPriceCallback extends com.lidroid.xutils.http.callback.RequestCallBack<String>
{
  final HomeFragment fragment;

  YesterdayPriceCallback(HomeFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onFailure(com.lidroid.xutils.exception.HttpException error, String msg)
  {
    LogUtil.log("llll", "GET_YESTERDAY_PRICE   onFailure" + msg);
  }
  
  @Override
  public final void onSuccess(com.lidroid.xutils.http.ResponseInfo<String> response)
  {
    LogUtil.log("llll", "GET_YESTERDAY_PRICE   onSuccess" + response.result);
    String result = ResponseParser.parseResponse(response.result, this.fragment.getActivity());
    LogUtil.log("llll", "GET_YESTERDAY_PRICE   result" + result);
    String price;
    String amount;
    try
    {
      JSONObject json = new JSONObject(result);
      price = json.getString("price").toString();
      // The key is read as spelled here; the response must use the same spelling.
      amount = json.getString("amout").toString();
      this.fragment.priceText.setText(price);
      this.fragment.titleText.setText(amount);
      // Set only after both texts are filled; a parse error leaves the flag unchanged.
      this.fragment.housesLoaded = true;
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
