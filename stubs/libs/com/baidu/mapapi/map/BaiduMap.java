// Stand-in for the Baidu map SDK's BaiduMap (not served by any registry): keeps what the app puts
// on the map (overlays, the map status, the info window, the listeners) for its MapView to draw,
// and calls the marker and info window listeners when MapView is tapped on them.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    private final MapView mapView;
    private final List<Overlay> overlays = new ArrayList<Overlay>();
    private MapStatus status = new MapStatus(new LatLng(39.915, 116.404), 12f);
    private InfoWindow infoWindow;
    private OnMarkerClickListener markerClickListener;
    private OnMapStatusChangeListener mapStatusChangeListener;

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
    }

    public final void clear() {
        overlays.clear();
        infoWindow = null;
        mapView.invalidate();
    }

    public final Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay(this);
        overlays.add(overlay);
        mapView.invalidate();
        return overlay;
    }

    /** Moves to the new status at once (no animation frames); a null target or unset zoom keeps the current one. */
    public final void animateMapStatus(MapStatusUpdate update) {
        MapStatus next = update.status;
        LatLng target = next.target != null ? next.target : status.target;
        float zoom = Float.isNaN(next.zoom) ? status.zoom : next.zoom;
        OnMapStatusChangeListener listener = mapStatusChangeListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(status);
        }
        status = new MapStatus(target, zoom);
        mapView.invalidate();
        if (listener != null) {
            listener.onMapStatusChange(status);
            listener.onMapStatusChangeFinish(status);
        }
    }

    public final MapStatus getMapStatus() {
        return status;
    }

    public final Projection getProjection() {
        return new Projection(status, mapView.getWidth(), mapView.getHeight());
    }

    public final List<Marker> getMarkersInBounds(LatLngBounds bounds) {
        List<Marker> markers = new ArrayList<Marker>();
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker && bounds.contains(((Marker) overlay).getPosition())) {
                markers.add((Marker) overlay);
            }
        }
        return markers;
    }

    public final void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
        mapView.invalidate();
    }

    public final void hideInfoWindow() {
        this.infoWindow = null;
        mapView.invalidate();
    }

    public final void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public final void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.mapStatusChangeListener = listener;
    }

    List<Overlay> overlays() {
        return overlays;
    }

    InfoWindow infoWindow() {
        return infoWindow;
    }

    /** Where the info window is drawn: centred above its position, raised by its y offset. */
    Rect infoWindowRect(Projection projection) {
        if (infoWindow == null || infoWindow.position == null || infoWindow.bitmap == null
                || infoWindow.bitmap.getBitmap() == null) {
            return null;
        }
        Bitmap bitmap = infoWindow.bitmap.getBitmap();
        Point p = projection.toScreenLocation(infoWindow.position);
        int left = p.x - bitmap.getWidth() / 2;
        int bottom = p.y + infoWindow.yOffset;
        return new Rect(left, bottom - bitmap.getHeight(), left + bitmap.getWidth(), bottom);
    }

    /** A tap at (x, y) in the view: the info window first, else the nearest marker within slop pixels. */
    boolean onTap(float x, float y, float slop) {
        Projection projection = getProjection();
        Rect rect = infoWindowRect(projection);
        if (rect != null && rect.contains((int) x, (int) y)) {
            if (infoWindow.listener != null) {
                infoWindow.listener.onInfoWindowClick();
            }
            return true;
        }
        // A marker is hit by distance from its position, not by its icon's area, and zIndex plays
        // no part, unlike the SDK.
        Marker nearest = null;
        double best = slop;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                Point p = projection.toScreenLocation(((Marker) overlay).getPosition());
                double d = Math.hypot(p.x - x, p.y - y);
                if (d <= best) {
                    best = d;
                    nearest = (Marker) overlay;
                }
            }
        }
        if (nearest != null && markerClickListener != null) {
            return markerClickListener.onMarkerClick(nearest);
        }
        return false;
    }
}
