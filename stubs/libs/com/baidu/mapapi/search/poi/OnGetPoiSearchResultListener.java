// Stand-in for the Baidu map SDK's OnGetPoiSearchResultListener (not served by any registry):
// the two callbacks the app implements.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
