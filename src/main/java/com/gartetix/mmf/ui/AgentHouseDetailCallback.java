/*
 * Handles the response of one house-detail request sent by AgentHouseItemClickListener. It shows a
 * loading dialog while the request runs. On failure it shows a toast and closes the dialog. On
 * success it hands the parsed response to AdminHouse_ with type "0", started for result with
 * request code 7. The dialog lives in the fragment's progressDialog field, so onStart must create
 * it before the other callbacks cancel it.
 */
package com.gartetix.mmf.ui;

import android.content.Intent;

import com.gartetix.mmf.util.LoadingDialogFactory;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class AgentHouseDetailCallback extends RequestCallBack<String>{
	
	final AgentHouseItemClickListener listener;

	AgentHouseDetailCallback(AgentHouseItemClickListener listener) {
		this.listener = listener;
	}
	
	@Override
	public void onStart() {
		super.onStart();
		listener.fragment.progressDialog = LoadingDialogFactory
				.createLoadingDialog(listener.fragment.getActivity());
		listener.fragment.progressDialog.show();
	}
	
	@Override
	public void onFailure(HttpException error, String msg) {
		listener.fragment.showToast("获取房源信息失败");
		listener.fragment.progressDialog.cancel();
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// ResponseParser gets the activity along with the raw body, and its returned string is
		// what the detail screen receives.
		String result=ResponseParser.parseResponse(responseInfo.result,
				listener.fragment.getActivity());
		LogUtil.debug("llll", "BuyFragment  get_agent_house_detail--onSuccess--"+result);
		
		
			
			listener.fragment.progressDialog.cancel();
			Intent intent = new Intent();
			intent.putExtra("data", result);
			// "0" matches the houseType that sent this request; the sibling callbacks use "1" and
			// "2".
			intent.putExtra("type", "0");
			intent.setClass(listener.fragment.getActivity(), AdminHouse_.class);
			listener.fragment.startActivityForResult(intent, 7);
		
	}

}
