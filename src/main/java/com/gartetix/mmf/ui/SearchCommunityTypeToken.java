/*
 * Gson TypeToken capturing SearchCommunity for deserialization. It also holds a reference to its
 * AdminHouse.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.SearchCommunity;

final class SearchCommunityTypeToken extends com.google.gson.reflect.TypeToken<SearchCommunity> {
    final AdminHouse house;

    SearchCommunityTypeToken(AdminHouse house) {
        this.house = house;
    }
}
