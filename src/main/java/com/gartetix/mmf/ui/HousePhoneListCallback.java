/*
 * Consumes one page of the phone list request and merges it into the activity's paging state:
 * page, totalCount, hasMore, and the houses list shared with its adapter. Page 1 decides the
 * whole-screen state, while later pages only end the load-more state.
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

final class HousePhoneListCallback extends RequestCallBack<String> {
	final HousePhoneActivity activity;

	HousePhoneListCallback(HousePhoneActivity activity) {
		this.activity  = activity;
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.debug("llll","BuyFragment "+" "+"Constant.CALL_HISTORY" + "--" + "onFailure" + "--" + msg);
		 
		// A failed first page replaces the screen with the error view. A failed later page keeps
		// the loaded rows and just stops loading more.
		if(activity.page==1){
			
			 activity.stateView.setViewState(ViewState.ERROR);
		 }else{
			 activity.listView.stopLoadMore();
		 }
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String result = ResponseParser.parseResponse(responseInfo.result, this.activity.context);
		LogUtil.debug("llll","BuyFragment "+" "+"Constant.CALL_HISTORY" + "--" + "onSuccess" + "--" + result);
		// An empty parsed result (an error answer) is handled as a failure.
		if(!("".equals(result))){
			activity.listView.stopLoadMore();
			Type pageType = new PageInfoTypeToken(this).getType();
			PageInfo<SimpleHouse> pageInfo = new Gson().fromJson(result, pageType);
			
			// The total record count is kept and compared below with the loaded
			// count.
			activity.totalCount= pageInfo.getTotalRec();
			 
			if (activity.page == 1) {
				
				activity.stateView.setViewState(ViewState.CONTENT);
			
			
			
		}
			
			 // A total of zero overrides the CONTENT state set just above and shows the empty view
			 // instead.
			 if(activity.totalCount==0){
				 activity.stateView.setViewState(ViewState.EMPTY);
			 }
			 activity.houses.addAll(pageInfo.getList());
			activity.adapter.notifyDataSetChanged();
			 activity.listView.stopRefresh();
		     activity.listView.stopLoadMore();
		    activity. listView.updateRefreshTime();
		     // Paging ends only on exact equality. With 25 records in pages of 10, the third
		     // success brings houses to 25, which clears hasMore and disables pull-load.
		     if (activity.totalCount == activity.houses.size()) {
			    	
			    	activity.hasMore = false;
			    	
			    	activity.listView.setPullLoadEnable(false);
			     } else {
					  
			    	 activity.hasMore = true;
			     }
		     // page advances only after a successful merge, so a failed load asks for the same
		     // page number again.
		     activity.page++;
		     LogUtil.debug("llll","BuyFragment "+" "+"Constant.CALL_HISTORY" + "--" + "onSuccess" + "--" + "afterreflect");
		}else{
			// error is null on this path, so onFailure must not rely on it.
			onFailure(null, result);
		}
	}
}
