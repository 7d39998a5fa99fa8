/*
 * Gson type token that preserves List<SimpleHouse> at runtime, so parsed items become SimpleHouse
 * objects.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.SimpleHouse;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SimpleHouseListToken extends TypeToken<List<SimpleHouse>> {

	SimpleHouseListToken(HouseDetailCallback parent) {
		super();
	}

}
