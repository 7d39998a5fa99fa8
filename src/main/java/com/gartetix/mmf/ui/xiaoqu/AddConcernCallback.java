/*
 * Handles the server reply to a request that adds a community to the user's followed list, made
 * from SearchCommunityA. The body is unescaped and read as JSON, and its responsecode picks one of
 * three outcomes. A network failure or a parse error shows the same retry toast.
 */
package com.gartetix.mmf.ui.xiaoqu;

import android.content.Intent;

import com.gartetix.mmf.util.CommonUtils;
import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONObject;

final class AddConcernCallback extends RequestCallBack<String>
{
  final SearchCommunityA activity;

  AddConcernCallback(SearchCommunityA activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    LogUtil.debug("llll", "ADD_CONCERN_COMMUNITY--onFailure" + msg);
    this.activity.showToast("添加失败，请重试");
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    // Unicode escape sequences in the raw body are turned back into characters before parsing, so
    // the logged text is readable as well.
    String response = CommonUtils.unescapeUnicode(responseInfo.result.toCharArray(), 0, responseInfo.result.length());
    LogUtil.debug("llll", "ADD_CONCERN_COMMUNITY--onSuccess" + response);
    try
    {
      JSONObject json = new JSONObject(response);
      String responsecode = json.getString("responsecode");
      // Code 30001 sets result 8888 for the calling activity, opens Community_ only when
      // redirectFlag is "1", and then finishes this screen.
      if ("30001".equals(responsecode))
      {
        this.activity.setResult(8888);
        if ("1".equals(this.activity.redirectFlag))
        {
          Intent intent = new Intent();
          intent.setClass(this.activity.context, Community_.class);
          this.activity.startActivity(intent);
        }
        this.activity.finish();
        return;
      }
      if ("50001".equals(responsecode))
      {
        this.activity.showToast("小区已关注");
        return;
      }
      // Code 50002 shows the limit toast; any other code returns without a message.
      if ("50002".equals(responsecode))
        this.activity.showToast("关注数量超过限制");
      return;
    }
    catch (Exception e)
    {
      this.activity.showToast("添加失败，请重试");
    }
  }
}
