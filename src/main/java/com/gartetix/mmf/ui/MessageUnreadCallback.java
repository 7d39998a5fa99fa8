/*
 * Reads the unread counters returned to MessageActivity and sets its two badges. concernBadge
 * follows concern_red and pushBadge follows push_num: tip type 1 when the number is above zero, 0
 * otherwise.
 */
package com.gartetix.mmf.ui;

import org.json.JSONObject;

import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class MessageUnreadCallback extends RequestCallBack<String>{
	private final MessageActivity activity;

	MessageUnreadCallback(MessageActivity activity){
		this.activity = activity;
	}
				
	@Override
	public void onStart() {
		super.onStart();
	}
				
	@Override
	public void onFailure(HttpException error, String errorMsg) {
		// A network failure leaves both badges as they were.
		LogUtil.log("llll", "PushHistory  Constant.UNREAD_PUSHED_NUM_ANDROID--onFailure--"+errorMsg);
					
	}
				
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		//解析服务器返回数据
		String decryptData= ResponseParser.parseResponse(response.result, activity.context);
		LogUtil.log("llll", "PushHistory  Constant.UNREAD_PUSHED_NUM_ANDROID--onSuccess--"+decryptData);
		try {
			JSONObject object = new JSONObject(decryptData);
			String concernRed = object.getString("concern_red");
			String pushNum = object.getString("push_num");
			// The counters come as strings, so "3" parses to 3 and shows the badge, while "0"
			// hides it.
			Integer unReadConcernInt = Integer.valueOf(Integer.parseInt(concernRed));
			if(unReadConcernInt>0){
				activity.concernBadge.setTipType(1);
			}
			else{
				activity.concernBadge.setTipType(0);
			}
			Integer unReadHistoryInt = Integer.valueOf(Integer.parseInt(pushNum));
			if(unReadHistoryInt>0){
				activity.pushBadge.setTipType(1);
			}
			else{
				activity.pushBadge.setTipType(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			activity.concernBadge.setTipType(0);
			activity.pushBadge.setTipType(0);
		}
	}
}
