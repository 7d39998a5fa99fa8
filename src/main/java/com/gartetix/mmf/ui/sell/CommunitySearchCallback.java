/*
 * Handles the reply to a community keyword search, which runs only when ResponseParser yields a
 * non-empty string. The JSON array is turned into the activity's searchResults list through
 * CommunityListType, and a fresh ListView popup is built over it. Its rows come from
 * CommunityNameAdapter, and SearchResultClickListener handles taps. The popup is anchored below
 * searchInput, so results sit under the search field. A failed request does nothing, so any popup
 * already open stays as it was.
 */
package com.gartetix.mmf.ui.sell;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.gartetix.mmf.R;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.lang.reflect.Type;

final class CommunitySearchCallback extends RequestCallBack<String> {

	final ChooseCommunity activity;

	CommunitySearchCallback(ChooseCommunity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		// ResponseParser is given the raw body and the context; an empty result skips all of the
		// work below.
		String data = ResponseParser.parseResponse(responseInfo.result, activity.context);
		if (!"".equals(data)) {
			LogUtil.debug("llll", "SEARCH_BY_KEYWORD_COMMUNITY--" + data);

			if (null != activity.searchResults) {
				activity.searchResults.clear();
			}
			Type listType = new CommunityListType(this).getType();
			Gson gson = new Gson();
			// The old list is cleared and then replaced by a new instance from Gson, so the
			// adapter built next reads the fresh results.
			activity.searchResults = gson.fromJson(data, listType);

			View popupLayout = activity.inflater.inflate(R.layout.popup_list, null);
			activity.popupList = (ListView) popupLayout.findViewById(R.id.list);
			activity.popupList.setAdapter(new CommunityNameAdapter(activity));
			activity.popupList.setOnItemClickListener(new SearchResultClickListener(this));
			// Full width, with a height of one third of the screen; a new popup is made for each
			// response, and the one shown for the previous response is closed first.
			if (activity.popupWindow != null) {
				activity.popupWindow.dismiss();
			}
			// With a screenHeight of 1920 the popup is 640 pixels tall, and integer division drops
			// any remainder.
			activity.popupWindow = new PopupWindow(popupLayout, LayoutParams.FILL_PARENT, activity.screenHeight / 3);
			Drawable drawable = activity.getResources().getDrawable(android.R.color.white);
			activity.popupWindow.setBackgroundDrawable(drawable);
			// Outside touches close the popup only because a background drawable was set on the
			// line above.
			activity.popupWindow.setOutsideTouchable(true);
			activity.popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
			activity.popupWindow.update();
			activity.popupWindow.showAsDropDown(activity.searchInput, 0, 0);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
	}
}
