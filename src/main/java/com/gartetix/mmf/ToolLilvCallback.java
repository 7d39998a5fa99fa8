/*
 * Caches a server reply for MainActivity. onSuccess runs the body through ResponseParser and, if
 * the result is not empty, stores the whole string under TOOL_LILVString in the TOOL_LILV
 * preferences. onFailure only logs the message.
 */
package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

final class ToolLilvCallback extends RequestCallBack<String> {

    final MainActivity activity;

    ToolLilvCallback(MainActivity activity)
    {
        super();
        this.activity = activity;
    }

    public final void onFailure(HttpException error, String msg)
    {
        LogUtil.log("llll", "TOOL_LILV   onFailure" + msg);
    }

    public final void onSuccess(ResponseInfo<String> responseInfo)
    {
    	// The parsed result, not the raw body, is what gets logged and stored.
    	String result = ResponseParser.parseResponse(responseInfo.result, activity.context);
        LogUtil.log("llll", "TOOL_LILV   onSuccess" + result);
        if (!"".equals(result))
        {
            PrefsHelper lilvPrefs = new PrefsHelper("TOOL_LILV", activity.context);
            lilvPrefs.putString("TOOL_LILVString", result);
            LogUtil.log("llll", "TOOL_LILV  存储成功");
        }
    }
}
