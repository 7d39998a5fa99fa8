// Stand-in for the Baidu map SDK's PoiDetailResult (not served by any registry): the answer to a
// detail search, which this stand-in's PoiSearch never makes; it exists for the listener's signature.
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {

    PoiDetailResult() {
    }
}
