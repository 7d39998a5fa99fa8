/*
 * Gson type token that keeps PageInfo<SimpleHouse> available at runtime for parsing one page of
 * houses.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

final class PageInfoTypeToken extends TypeToken<PageInfo<SimpleHouse>> {

	PageInfoTypeToken(HousePhoneListCallback parent) {
		super();
	}

}
