/*
 * Takes one page of the house list requested by HouseUploadedActivity and merges it into the
 * activity's paging state (page, count, houses, hasMore). The reply is parsed with Gson into a
 * PageInfo, its items are appended and page moves forward, so the next request asks for the
 * following page. The load-more footer is switched off or on again to match whether more records
 * remain.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

/**
 * RequestCallBack回调接口
 * 
 */
final class HouseUploadedCallback extends RequestCallBack<String>{
	private final HouseUploadedActivity activity;

	HouseUploadedCallback(HouseUploadedActivity activity) {
		this.activity = activity;
	}
		
	@Override
	public void onFailure(HttpException error, String errorMsg) {
		LogUtil.log("llll", "HouseUploadedActivity  Constant.MY_UPLOADED--onFailure--"+errorMsg);
		// Only a failed first page replaces the screen with the error view; later pages keep what
		// is already listed and just stop the footer.
		if(activity.page==1){
			activity.stateView.setViewState(ViewState.ERROR);
		}else{
			activity.listView.stopLoadMore();
		}
	}

		
	@Override
	public void onSuccess(ResponseInfo<String> response) {
		//解析服务器返回数据
		String decryptData= ResponseParser.parseResponse(response.result, activity.context);
		LogUtil.log("llll", "HouseUploadedActivity  Constant.MY_UPLOADED--onSuccess--"+decryptData);

		// An empty parse result (an error answer) is handled as a failure.
		if(!"".equals(decryptData)){
			activity.listView.stopLoadMore();
		    // 创建类型，用于指定泛型的类型参数
		    Type type = new HouseUploadedPageType(this).getType();
		    // 将JSON文本转换为PageInfo
			PageInfo<SimpleHouse> pageHouse = new Gson().fromJson(decryptData, type);
			activity.count = pageHouse.getTotalRec();
			if(activity.page==1){
				activity.stateView.setViewState(ViewState.CONTENT);
			}
			if(activity.count==0){
				activity.stateView.setViewState(ViewState.EMPTY);
			}
			activity.houses.addAll(pageHouse.getList());
			activity.adapter.notifyDataSetChanged();	//更新界面数据
			activity.listView.stopRefresh();
			activity.listView.stopLoadMore();
			activity.listView.updateRefreshTime();
			// For a total of 30 with 20 held, more remain, so hasMore is true and the footer is
			// enabled again; for 30 held it is disabled.
			if(activity.count==activity.houses.size()){
				activity.hasMore = false;
				activity.listView.setPullLoadEnable(false);
			}else {
				activity.hasMore=true;
				//请求到了数据，显示底部
				activity.listView.setPullLoadEnable(true);
			}
			activity.page ++;
			LogUtil.log("llll", "HouseUploadedActivity  Constant.MY_UPLOADED--onSuccess--"+"afterreflect");
			}else{
				// onFailure gets a null error here, so it must not read that argument.
				onFailure(null, decryptData);
			}
	}
}
