/*
 * Captures the generic type PageInfo<SimpleHouse>, so the Gson call in BuyHouseCallback can build
 * a typed list.
 */
package com.gartetix.mmf.ui.buy;

import com.gartetix.mmf.pojo.PageInfo;
import com.gartetix.mmf.pojo.SimpleHouse;

final class PageInfoTypeToken extends
        com.google.gson.reflect.TypeToken<PageInfo<SimpleHouse>> {
    final BuyHouseCallback callback;

    PageInfoTypeToken(BuyHouseCallback callback) {
        this.callback = callback;
    }
}
