package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.Region;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson deserialization
final class RegionListType extends
		TypeToken<ArrayList<Region>> {
	/**
	 * Holds the fragment that asked for the region list type.
	 */
	final SellFragment fragment;

	RegionListType(SellFragment sellFragment) {
		super();
		fragment = sellFragment;
	}

}
