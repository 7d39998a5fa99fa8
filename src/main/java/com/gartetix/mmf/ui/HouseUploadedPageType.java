/*
 * A TypeToken subclass whose getType() captures PageInfo<SimpleHouse>, letting Gson build typed
 * entries for the upload list.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

/**
 * 页面对象类型
 * 
 */
final class HouseUploadedPageType extends TypeToken<PageInfo<SimpleHouse>>{
		final HouseUploadedCallback callback;

		HouseUploadedPageType(
				HouseUploadedCallback callback) {
			this.callback = callback;
		}
	}
