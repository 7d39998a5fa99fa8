package com.gartetix.mmf.main;

import org.json.JSONObject;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class PersonUnreadPushCallback
  extends RequestCallBack<String>
{
  final PersonFragment fragment;

  PersonUnreadPushCallback(PersonFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public final void onFailure(HttpException error, String message)
  {
    LogUtil.log("llll", "PersonFragment  Constant.UNREAD_PUSHED_NUM_ANDROID--onFailure--" + message);
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    String response = ResponseParser.parseResponse(responseInfo.result, this.fragment.getActivity());
    LogUtil.log("llll", "PersonFragment  Constant.UNREAD_PUSHED_NUM_ANDROID--onSuccess--" + response);
    try
    {
      JSONObject unread = new JSONObject(response);
      int pushNum = Integer.parseInt(unread.getString("push_num"));
      int concernNum = Integer.parseInt(unread.getString("concern_red"));
      if (pushNum + concernNum > 0)
        this.fragment.avatarImage.setImageResource(R.drawable.ic_messageremind_active_hdpi);
      else
        this.fragment.avatarImage.setImageResource(R.drawable.ucenter_user);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      this.fragment.avatarImage.setImageResource(R.drawable.ucenter_user);
    }
  }
}
