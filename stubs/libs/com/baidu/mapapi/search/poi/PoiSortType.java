// Stand-in for the Baidu map SDK's PoiSortType (not served by any registry): the order of a
// nearby search's results.
package com.baidu.mapapi.search.poi;

public enum PoiSortType {
    comprehensive,
    distance_from_near_to_far
}
