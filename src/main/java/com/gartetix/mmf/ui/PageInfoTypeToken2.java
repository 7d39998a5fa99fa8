package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.google.gson.reflect.TypeToken;

/**
 * Subclassing TypeToken keeps the full generic type PageInfo<AdminHouse> available to Gson at
 * runtime.
 */
final class PageInfoTypeToken2
		extends
		TypeToken<PageInfo<com.gartetix.mmf.pojo.AdminHouse>> {

	final HouseListCallback callback;

	PageInfoTypeToken2(HouseListCallback callback) {
		this.callback = callback;
	}

}
