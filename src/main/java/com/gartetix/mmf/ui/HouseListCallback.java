/*
 * Receives one page of the house list and merges it into HouseListFragment. The body is parsed
 * into a PageInfo of AdminHouse, its list is appended to fragment.houses, the adapter and list
 * view are refreshed, and fragment.page advances. Paging is turned off once the number of loaded
 * houses equals the server total. Failures, including an empty parsed result, show the error state
 * on the first page and only stop the load-more spinner on later pages.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class HouseListCallback extends RequestCallBack<String> {

	final HouseListFragment fragment;

	HouseListCallback(HouseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		LogUtil.debug("llll", "BuyFragment  Constant.AdminOne--onFailure--"
				+ msg);
		// Page 1 is the initial load, so the whole view switches to ERROR; on later pages the rows
		// already shown stay.
		if (fragment.page == 1) {
			
			fragment.stateView.setViewState(ViewState.ERROR);
		} else {
			fragment.listView.stopLoadMore();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		String houses = ResponseParser.parseResponse(responseInfo.result,
				fragment.getActivity());
		LogUtil.debug("llll", "BuyFragment  Constant.AdminOne--onSuccess--"
				+ houses);
		// An empty parsed result (an error answer) is handled as a failure.
		if(!"".equals(houses)){
			fragment.listView.stopLoadMore();
			// The type token supplies the generic type that Gson cannot get from the class alone.
			PageInfo<com.gartetix.mmf.pojo.AdminHouse> info = new Gson().fromJson(houses,
					new AdminHousePageTypeToken(this).getType());

			// totalCount holds the server's total record count.
			fragment.totalCount = info.getTotalRec();
			if (fragment.page == 1) {
				fragment.stateView.setViewState(ViewState.CONTENT);
			}
			// Checked after the CONTENT switch, so an empty first page ends up in EMPTY.
			if(fragment.totalCount == 0){
				fragment.stateView.setViewState(ViewState.EMPTY);
			}
			fragment.houses.addAll(info.getList());
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.stopRefresh();
			fragment.listView.stopLoadMore();
			fragment.listView.updateRefreshTime();
			// all records loaded: turn off paging
			if (fragment.totalCount == fragment.houses.size()) {
				fragment.hasMore = false;
				fragment.listView.setPullLoadEnable(false);
	
			} else {
				fragment.hasMore = true;
				fragment.listView.setPullLoadEnable(true);
			}
			// Incremented only on success; a failure leaves page as it was.
			fragment.page++;
			LogUtil.debug("llll", "BuyFragment  Constant.GET_HOUSE--onSuccess--afterreflect");
		}else{
			// Passing a null error works because onFailure reads only msg and fragment.page.
			onFailure(null, houses);
		}

	}

}
