/*
 * A TypeToken subclass whose getType() captures List<MyCustom>, so Gson builds typed entries.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.MyCustom;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 页面对象类型
 * 
 */
final class MyCustomListPageType extends TypeToken<List<MyCustom>>  {
		final MyCustomListCallback callback;

		MyCustomListPageType(MyCustomListCallback callback) {
			this.callback = callback;
		}
	}
