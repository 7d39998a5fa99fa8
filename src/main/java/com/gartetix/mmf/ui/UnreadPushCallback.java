/*
 * Sets HouseDetailActivity's message icon from an unread-count request. The body is parsed as
 * JSON, push_num and concern_red are read as integers, and a positive sum selects the active icon.
 * A failed request only logs and leaves the icon as it was.
 */
package com.gartetix.mmf.ui;

import org.json.JSONObject;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * 未读消息回调
 *
 */
final class UnreadPushCallback extends RequestCallBack<String> {
  final HouseDetailActivity activity;

  UnreadPushCallback(HouseDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStart() {
    super.onStart();
  }

  @Override
  public final void onFailure(HttpException error, String message) {
    LogUtil.log("llll", "HouseDetailActivity  Constant.UNREAD_PUSHED_NUM_ANDROID--onFailure--"
        + message);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo) {
    String response = ResponseParser.parseResponse(responseInfo.result, activity.context);
    LogUtil.log("llll", "HouseDetailActivity  Constant.UNREAD_PUSHED_NUM_ANDROID--onSuccess--"
        + response);
    Integer pushNum = 0;
    Integer concernNum = 0;

    // Any parse problem, including an empty body or a non-numeric field, lands in the catch and
    // falls back to the normal icon.
    try {
      JSONObject unread = new JSONObject(response);

      //关注未读数量
      String concern_red = unread.getString("concern_red");
      pushNum = Integer.parseInt(unread.getString("push_num"));
      concernNum = Integer.parseInt(concern_red);

      //推送未读数量+关注未读数量大于0，显示消息提醒图标
      if (pushNum + concernNum > 0) {
        activity.messageIcon.setImageResource(R.drawable.ic_messageremind_active_hdpi);
      } else {
        activity.messageIcon.setImageResource(R.drawable.ic_message_normal_hdpi);
      }
    } catch (Exception e) {
      e.printStackTrace();
      activity.messageIcon.setImageResource(R.drawable.ic_message_normal_hdpi);
    }
  }
}
