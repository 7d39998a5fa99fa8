package com.gartetix.mmf.view;

import com.gartetix.mmf.pojo.Area;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson type of the stored area list, ArrayList<Area>.
 */
final class AreaTypeToken extends TypeToken<ArrayList<Area>> {

	final RegionSelectView view;

	/**
	 * Gson reads ArrayList<Area> from this subclass's generic supertype, so it has to stay a
	 * subclass.
	 */
	AreaTypeToken(RegionSelectView view) {
		this.view = view;
	}
}
