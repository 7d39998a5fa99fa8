// Stand-in for the Baidu map SDK's Projection (not served by any registry): converts between
// coordinates and view pixels with a plain linear projection around the map status target
// (256 * 2^zoom pixels for 360 degrees of longitude; latitude stretched by 1/cos of the target's).
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public final class Projection {

    private final LatLng center;
    private final double pixelsPerDegreeLng;
    private final double pixelsPerDegreeLat;
    private final int width;
    private final int height;

    Projection(MapStatus status, int width, int height) {
        this.center = status.target;
        this.pixelsPerDegreeLng = 256.0 * Math.pow(2, status.zoom) / 360.0;
        this.pixelsPerDegreeLat = pixelsPerDegreeLng / Math.cos(Math.toRadians(center.latitude));
        this.width = width;
        this.height = height;
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = width / 2.0 + (latLng.longitude - center.longitude) * pixelsPerDegreeLng;
        double y = height / 2.0 - (latLng.latitude - center.latitude) * pixelsPerDegreeLat;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double lng = center.longitude + (point.x - width / 2.0) / pixelsPerDegreeLng;
        double lat = center.latitude - (point.y - height / 2.0) / pixelsPerDegreeLat;
        return new LatLng(lat, lng);
    }
}
