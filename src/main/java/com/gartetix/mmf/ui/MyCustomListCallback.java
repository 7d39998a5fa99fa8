/*
 * Loads the whole list of custom entries for MyCustomActivity in one request, without paging. A
 * failure shows the error view. A reply is parsed with Gson into a List<MyCustom>, appended to
 * items, and the adapter is told to redraw.
 */
package com.gartetix.mmf.ui;

import java.lang.reflect.Type;
import java.util.List;

import com.gartetix.mmf.pojo.MyCustom;
import com.gartetix.mmf.util.LogUtil;
import com.gartetix.mmf.util.ResponseParser;
import com.gartetix.mmf.view.ViewState;
import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class MyCustomListCallback extends RequestCallBack<String> {
		private final MyCustomActivity activity;
		MyCustomListCallback(MyCustomActivity activity){
			this.activity = activity;
		}

		@Override
		public void onFailure(HttpException error, String errorMsg) {
			LogUtil.log("llll", "MyCustomActivity  Constant.SHOW_HOUSE_PREFER--onFailure--"+errorMsg);
			activity.stateView.setViewState(ViewState.ERROR);
		}

		@Override
		public void onSuccess(ResponseInfo<String> response) {
			//解析服务器返回数据
			String decryptData= ResponseParser.parseResponse(response.result, activity.context);
			LogUtil.log("llll", "MyCustomActivity  Constant.SHOW_HOUSE_PREFER--onSuccess--"+decryptData);
			// The content view is set before the text check, so if parseResponse yields no text,
			// the screen stays on content and items are left untouched.
			activity.stateView.setViewState(ViewState.CONTENT);
			if(!"".equals(decryptData)){
				// 创建类型，用于指定泛型的类型参数
				Type type = new MyCustomListPageType(this).getType();
				// 将JSON文本转换为List
				List<MyCustom> list =  new Gson().fromJson(decryptData, type);
				activity.items.addAll(list);
				// Emptiness is judged on items after appending, so a reload depends on items
				// having been cleared first, as the delete callback does.
				if(activity.items.size()==0){
					activity.stateView.setViewState(ViewState.EMPTY);
				}
			activity.adapter.notifyDataSetChanged();	//更新界面数据
			}
		}

	}
