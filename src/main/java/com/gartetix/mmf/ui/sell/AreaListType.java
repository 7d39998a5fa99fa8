package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.Area;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson deserialization
final class AreaListType extends
		TypeToken<ArrayList<Area>> {
	/**
	 * Holds the fragment that asked for the area list type.
	 */
	final SellFragment fragment;

	AreaListType(SellFragment sellFragment) {
		super();
		this.fragment = sellFragment;
	}

}
