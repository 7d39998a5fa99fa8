/*
 * TypeToken subclass that captures ArrayList of Tag, so Gson can read a JSON array into that list
 * type.
 */
package com.gartetix.mmf.ui.sell;

import com.gartetix.mmf.pojo.Tag;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

final class TagListTypeToken extends TypeToken<ArrayList<Tag>> {

	final SellTwoActivity activity;

	TagListTypeToken(SellTwoActivity activity) {
		this.activity = activity;
	}
}
