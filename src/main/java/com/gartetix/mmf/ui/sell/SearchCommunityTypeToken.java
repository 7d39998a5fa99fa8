/*
 * Captures SearchCommunity as a Gson type through the TypeToken subclass, so getType() returns it
 * for fromJson.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

final class SearchCommunityTypeToken extends TypeToken<SearchCommunity> {

	final UploadHouseOneActivity activity;

	SearchCommunityTypeToken(UploadHouseOneActivity activity) {
		this.activity = activity;
	}
}
