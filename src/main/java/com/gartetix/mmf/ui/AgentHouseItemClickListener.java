/*
 * Reacts to a tap on a house list row by posting that row's house id to one of three detail
 * endpoints. The endpoint is chosen by the fragment's houseType: "0", "1" or "2". Each request
 * gets its own callback, built with this listener, which reaches the fragment through the fragment
 * field to show progress and open the detail screen. Any other houseType sends nothing.
 */
package com.gartetix.mmf.ui;

import android.view.View;
import android.widget.AdapterView;

import com.gartetix.mmf.util.LogUtil;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

final class AgentHouseItemClickListener implements AdapterView.OnItemClickListener {

	final HouseListFragment fragment;

	AgentHouseItemClickListener(HouseListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// position is offset by one for the list header
		if ("0".equals(fragment.houseType)) {
			// Example: a tap at position 3 reads houses.get(2).
			String houseId = fragment.houses.get(position - 1).getId();
			RequestParams params = new RequestParams();
			params.addBodyParameter("id", houseId);
			// A new HttpUtils is built for each tap, and the response goes to the callback passed
			// with the request.
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST,
					"http://house-api.example/apiv3/api_for_android/get_agent_house_detail", params, new AgentHouseDetailCallback(this));
		}
		// The checks are separate ifs, but houseType can equal only one value, so at most one
		// request goes out per tap.
		if ("1".equals(fragment.houseType)) {
			String houseId = fragment.houses.get(position - 1).getId();
			RequestParams params = new RequestParams();
			params.addBodyParameter("id", houseId);
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST,
					"http://house-api.example/apiv3/api_for_android/get_agent_online_house_detail", params, new AgentOnlineHouseDetailCallback(this));
		}
		if ("2".equals(fragment.houseType)) {
			String houseId = fragment.houses.get(position - 1).getId();
			RequestParams params = new RequestParams();
			params.addBodyParameter("id", houseId);
			LogUtil.debug("llll", "BuyFragment  get_agent_down_house_detail--id--" + houseId);
			HttpUtils http = new HttpUtils();
			http.send(HttpRequest.HttpMethod.POST,
					"http://house-api.example/apiv3/api_for_android/get_agent_down_house_detail", params, new AgentDownHouseDetailCallback(this));
		}
	}
}
