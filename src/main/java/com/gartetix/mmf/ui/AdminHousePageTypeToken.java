/*
 * Gson type token that captures PageInfo of AdminHouse, so a JSON page can be parsed with its
 * generic element type.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.google.gson.reflect.TypeToken;

final class AdminHousePageTypeToken
		extends
		TypeToken<PageInfo<com.gartetix.mmf.pojo.AdminHouse>> {

	final HouseListCallback callback;

	AdminHousePageTypeToken(HouseListCallback callback) {
		this.callback = callback;
	}

}
