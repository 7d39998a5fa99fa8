package com.gartetix.mmf.view;

import com.gartetix.mmf.pojo.Region;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the stored region list, ArrayList<Region>.
 */
final class RegionTypeToken extends TypeToken<ArrayList<Region>> {

	final RegionSelectView view;

	/**
	 * Subclassing TypeToken keeps the generic type ArrayList<Region> available at runtime for
	 * Gson.
	 */
	RegionTypeToken(RegionSelectView view) {
		this.view = view;
	}
}
