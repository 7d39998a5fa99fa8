package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

/**
 * Type token for a single SearchCommunity, the same type as SearchCommunityTypeToken.
 */
final class SearchCommunityListTypeToken extends TypeToken<SearchCommunity> {

	final UploadHouseOneActivity activity;

	SearchCommunityListTypeToken(UploadHouseOneActivity activity) {
		this.activity = activity;
	}
}
