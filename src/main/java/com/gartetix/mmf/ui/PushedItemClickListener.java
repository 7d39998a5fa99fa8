/*
 * Opens the detail screen for a tapped pushed house and, alongside, posts a click record for it.
 * The house is taken from history.houses and serialized to JSON for the intent together with its
 * id. The request's reply goes to ClickPushedCallback.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.google.gson.Gson;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.client.HttpRequest;

final class PushedItemClickListener implements OnItemClickListener {

  final PushHistory history;


  PushedItemClickListener(final PushHistory history) {
    this.history = history;
  }


  /**
   * The list has a header row, so position is shifted by one; a tap on the header at position 0
   * opens nothing.
   */
  @Override
  public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
    if (position == 0) {
      return;
    }
    // Example: position 3 reads houses index 2, because the header takes list position 0.
    final SimpleHouse house = history.houses.get(position - 1);

    final String houseId = house.getId();
    final Intent intent = new Intent();
    intent.putExtra("json", new Gson().toJson(house));
    LogUtil.log("llll", "click  housedetail" + new Gson().toJson(house));
    final RequestParams params = new RequestParams();
    params.addBodyParameter("cid", history.cityId);
    params.addBodyParameter("uid", history.userId);
    params.addBodyParameter("house_id", houseId);

    final HttpUtils httpUtils = new HttpUtils();
    // The request is asynchronous and its result is not awaited, so the detail screen opens
    // whether or not the click record succeeds.
    httpUtils.send(HttpRequest.HttpMethod.POST, "http://api.example/apiv3/api_for_android/click_pushed_android", params, new ClickPushedCallback(PushedItemClickListener.this));
    intent.putExtra("id", houseId);
    intent.setClass(history.context, HouseDetailActivity_.class);
    history.startActivity(intent);

  }
}
