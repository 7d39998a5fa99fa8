/*
 * Takes one page of the house list requested by HouseSeenActivity and merges it into the
 * activity's state. The activity owns page, count, houses, hasMore, the list view and the state
 * view. The callback reads page to choose between a full-screen error and stopping the list
 * footer. It appends the parsed items and moves page forward only after a successful parse, so the
 * next request asks for the following page.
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
final class HouseSeenCallback extends RequestCallBack<String>{
		private final HouseSeenActivity activity;

		HouseSeenCallback(HouseSeenActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onFailure(HttpException error, String errorMsg) {
			LogUtil.log("llll", "HouseSeenActivity  Constant.SHOW_VIEWED--onFailure--"+errorMsg);
			// A failed first page has nothing to show, so the whole screen switches to the error
			// view; a failed later page only stops the load-more footer and keeps the items
			// already loaded.
			if(activity.page==1){
				//显示错误视图
				activity.stateView.setViewState(ViewState.ERROR);
			}else{
				activity.listView.stopLoadMore();
			}
		}

		
		@Override
		public void onSuccess(ResponseInfo<String> response) {
			//解析服务器返回数据
			String decryptData= ResponseParser.parseResponse(response.result, activity.context);
			LogUtil.log("llll", "HouseSeenActivity  Constant.SHOW_VIEWED--onSuccess--"+decryptData);

			// An empty string from the parser means nothing usable came back, which is handled
			// as a failure.
			if(!"".equals(decryptData)){
			    activity.listView.stopLoadMore();
			    // 创建类型，用于指定泛型的类型参数
			    Type type = new HouseSeenPageType(this).getType();
			    // 将JSON文本转换为PageInfo
				PageInfo<SimpleHouse> pageHouse = new Gson().fromJson(decryptData, type);
				// count is the total number of records the server reports, not the size of this
				// page.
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
				// Paging stops once the appended items reach that total, e.g. a total of 20 with
				// 20 held.
				if(activity.count==activity.houses.size()){
					activity.hasMore = false;
					//已经加载全部信息，禁用底部
					activity.listView.setPullLoadEnable(false);
				}else {
					activity.hasMore=true;
				}
				activity.page ++;
				LogUtil.log("llll", "HouseSeenActivity  Constant.GET_HOUSE--onSuccess--"+"afterreflect");
			}else{
				// onFailure gets a null error here, so it must not read that argument.
				onFailure(null, decryptData);
			}
		}
	}
