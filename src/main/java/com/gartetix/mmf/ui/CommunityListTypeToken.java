/*
 * Gson TypeToken subclass that captures the SearchCommunity type for deserialization and also
 * keeps an AdminHouse reference.
 */
package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.SearchCommunity;

final class CommunityListTypeToken extends com.google.gson.reflect.TypeToken<SearchCommunity> {
    final AdminHouse house;

    CommunityListTypeToken(AdminHouse house) {
        this.house = house;
    }
}
