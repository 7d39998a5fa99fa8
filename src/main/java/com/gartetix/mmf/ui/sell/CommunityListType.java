package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.SearchCommunity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson deserialization
final class CommunityListType extends
		TypeToken<ArrayList<SearchCommunity>> {
	/**
	 * Kept so the type token is tied to the search callback that builds it.
	 */
	final CommunitySearchCallback callback;

	CommunityListType(CommunitySearchCallback callback) {
		super();
		this.callback = callback;
	}

}
