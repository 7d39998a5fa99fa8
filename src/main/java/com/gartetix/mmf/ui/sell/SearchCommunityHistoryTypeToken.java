/*
 * Subclassing TypeToken captures SearchCommunity as a type, which getType() then hands to Gson
 * when reading stored history.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

final class SearchCommunityHistoryTypeToken extends TypeToken<SearchCommunity> {

	final UploadHouseOneActivity activity;

	SearchCommunityHistoryTypeToken(UploadHouseOneActivity activity) {
		this.activity = activity;
	}
}
