package com.gartetix.mmf.ui;

import com.gartetix.mmf.pojo.SearchCommunity;

/**
 * Second Gson type token for the same SearchCommunity type.
 */
final class CommunityListTypeToken extends com.google.gson.b.a_2<SearchCommunity> {
    final AdminHouse house;

    CommunityListTypeToken(AdminHouse house) {
        this.house = house;
    }
}
