/*
 * Loads the region and area lists for the choose screen. A loading dialog opens when the request
 * starts and is cancelled when it succeeds or fails. On success the reply goes through
 * ResponseParser, the region and area JSON texts are saved in the "region" preferences file, and
 * both are loaded into the activity before the region choice is shown. A failed request, or a
 * reply that is not valid JSON or lacks either key, shows a toast and closes the screen.
 */
package com.gartetix.mmf.ui.buy;

import org.json.JSONException;
import org.json.JSONObject;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class RegionCallback extends RequestCallBack<String>
{
  final ChooseActivity activity;

   RegionCallback(ChooseActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onFailure(HttpException error, String msg)
  {
    LogUtil.log("llll", "getRegion   onFailure" + msg);
    this.activity.dialog.cancel();
    this.activity.showToast("获取数据失败");
    this.activity.cancelAndFinish();
  }

  @Override
  public final void onStart()
  {
    super.onStart();
    // The dialog is created and stored on the activity here, and both onFailure and onSuccess
    // cancel it, so they rely on onStart having run first.
    this.activity.dialog = LoadingDialogFactory.createLoadingDialog(this.activity.context);
    this.activity.dialog.show();
  }

  @Override
  public final void onSuccess(ResponseInfo<String> responseInfo)
  {
    LogUtil.log("llll", "getRegion   onSuccess" + responseInfo.result);
    this.activity.dialog.cancel();
    String response = ResponseParser.parseResponse(responseInfo.result, this.activity.context);
    // An empty string from the parser ends handling here, with the dialog already closed and the
    // screen still open.
    if ("".equals(response))
      return;
    try
    {
      JSONObject json = new JSONObject(response);
      // Both values are kept as JSON text, so the same strings can be stored in preferences and
      // handed to loadRegions and loadAreas.
      String regionString = json.get("region").toString();
      String areaString = json.getString("area").toString();
      LogUtil.log("llll", "r  " + regionString);
      LogUtil.log("llll", "a  " + areaString);
      PrefsHelper prefsHelper = new PrefsHelper("region", this.activity.context);
      prefsHelper.putString("regionListString", regionString);
      prefsHelper.putString("areaListString", areaString);
      this.activity.loadRegions(regionString);
      this.activity.loadAreas(areaString);
      this.activity.showRegionChoice();
      return;
    }
    catch (JSONException e)
    {
      e.printStackTrace();
      // Without region data the screen cannot be used, so it closes as on a failure.
      this.activity.showToast("获取数据失败");
      this.activity.cancelAndFinish();
    }
  }
}
