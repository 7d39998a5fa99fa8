// Stand-in for the Baidu map SDK's PoiResult (not served by any registry): one page of a nearby
// search; getAllPoi() is null when the page holds no place.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

/**
 * Lacks the SDK's error field; a failed load just finds fewer places.
 */
public class PoiResult {

    private final List<PoiInfo> pois;
    private final int totalPoiNum;
    private final int currentPageNum;
    private final int totalPageNum;

    PoiResult(List<PoiInfo> pois, int totalPoiNum, int currentPageNum, int totalPageNum) {
        this.pois = pois == null || pois.isEmpty() ? null : pois;
        this.totalPoiNum = totalPoiNum;
        this.currentPageNum = currentPageNum;
        this.totalPageNum = totalPageNum;
    }

    public List<PoiInfo> getAllPoi() {
        return pois;
    }

    public int getTotalPoiNum() {
        return totalPoiNum;
    }

    public int getCurrentPageNum() {
        return currentPageNum;
    }

    public int getTotalPageNum() {
        return totalPageNum;
    }

    @Override
    public String toString() {
        return "PoiResult{total=" + totalPoiNum + ", page=" + currentPageNum + "/" + totalPageNum + "}";
    }
}
