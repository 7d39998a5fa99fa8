/*
 * A TypeToken subclass whose getType() captures PageInfo<SimpleHouse>, so Gson builds typed house
 * entries.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

/**
 * 页面对象类型
 * 
 */
final class HouseSeenPageType extends TypeToken<PageInfo<SimpleHouse>>{
		final HouseSeenCallback callback;

		HouseSeenPageType(HouseSeenCallback callback) {
			this.callback = callback;
		}
		
	}
