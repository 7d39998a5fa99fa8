package com.gartetix.mmf;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.PrefsHelper;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * Fetches a string and caches it in preferences for later offline reads.
 */
final class ToolLilvCallback extends RequestCallBack<String> {

    final MainActivity activity;

    ToolLilvCallback(MainActivity mainactivity)
    {
        super();
        activity = mainactivity;
    }

    /**
     * Failure is only logged; any earlier cached value is kept.
     */
    public final void onFailure(HttpException httpexception, String s)
    {
        LogUtil.log("llll", "TOOL_LILV   onFailure" + s);
    }

    public final void onSuccess(ResponseInfo<String> responseinfo)
    {
    	String s = ResponseParser.parseResponse(responseinfo.result, activity.context);
        LogUtil.log("llll", "TOOL_LILV   onSuccess" + s);
        // Only a non-empty parsed result overwrites the cache; an empty one keeps the old value.
        if (!"".equals(s))
        {
            PrefsHelper prefshelper = new PrefsHelper("TOOL_LILV", activity.context);
            prefshelper.putString("TOOL_LILVString", s);
            LogUtil.log("llll", "TOOL_LILV  存储成功");
        }
    }
}
