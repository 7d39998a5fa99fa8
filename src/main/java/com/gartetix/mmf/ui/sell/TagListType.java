package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.Tag;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

// Captures the generic list type for Gson deserialization
final class TagListType extends TypeToken<ArrayList<Tag>> {
	/**
	 * Holds the fragment that asked for the tag list type.
	 */
	final SellFragment fragment;

	TagListType(SellFragment sellFragment) {
		super();
		this.fragment = sellFragment;
	}

}
