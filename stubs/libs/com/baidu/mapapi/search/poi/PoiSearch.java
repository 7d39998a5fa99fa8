// Stand-in for the Baidu map SDK's PoiSearch (not served by any registry): answers nearby searches
// from a small place file instead of Baidu's service. The file is stubs/libs/baidu-poi.json under
// the working directory, else the classpath resource baidu-poi.json: {"pois":[{"name", "address",
// "city", "lat", "lng", "tags":[...]}]}. A place matches when its name contains the keyword or one
// of its tags is the keyword, and it lies within the radius (haversine metres) of the location.
// Results are paged and handed to the listener later, on the main looper.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * searchNearby reads and filters the place file on the caller's thread before it returns. Only the
 * delivery of the PoiResult is posted to the main looper, and it is dropped there if destroy() ran
 * in between. Places are sorted only for distance_from_near_to_far and otherwise keep file order.
 * A pageCapacity of zero or less means 10 per page, so 25 matches give 3 pages and page 2 holds
 * the last 5. A negative pageNum serves page 0 but is reported back unchanged, and a radius of
 * zero or less turns off the distance check.
 */
public class PoiSearch {

    static final String DATA_PATH = "stubs/libs/baidu-poi.json";
    static final String DATA_RESOURCE = "baidu-poi.json";
    private static final double EARTH_RADIUS_METERS = 6371000.0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;
    private boolean destroyed;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        if (destroyed || option == null || option.location == null) {
            return false;
        }
        final PoiResult result = search(option);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static PoiResult search(PoiNearbySearchOption option) {
        final LatLng center = option.location;
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        for (Place place : loadPlaces()) {
            if (place.matches(option.keyword)
                    && (option.radius <= 0 || distance(center, place.info.location) <= option.radius)) {
                found.add(place.info);
            }
        }
        if (option.sortType == PoiSortType.distance_from_near_to_far) {
            Collections.sort(found, new Comparator<PoiInfo>() {
                @Override
                public int compare(PoiInfo a, PoiInfo b) {
                    return Double.compare(distance(center, a.location), distance(center, b.location));
                }
            });
        }
        int capacity = option.pageCapacity > 0 ? option.pageCapacity : 10;
        int totalPages = (found.size() + capacity - 1) / capacity;
        int from = Math.max(0, option.pageNum) * capacity;
        List<PoiInfo> page = from < found.size()
                ? new ArrayList<PoiInfo>(found.subList(from, Math.min(found.size(), from + capacity)))
                : new ArrayList<PoiInfo>();
        return new PoiResult(page, found.size(), option.pageNum, totalPages);
    }

    static double distance(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude);
        double dLng = Math.toRadians(b.longitude - a.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    private static List<Place> loadPlaces() {
        List<Place> places = new ArrayList<Place>();
        try {
            InputStream in;
            File file = new File(DATA_PATH);
            if (file.isFile()) {
                in = new FileInputStream(file);
            } else {
                in = PoiSearch.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
                if (in == null) {
                    return places;
                }
            }
            JSONArray pois = new JSONObject(readAll(in)).getJSONArray("pois");
            for (int i = 0; i < pois.length(); i++) {
                JSONObject o = pois.getJSONObject(i);
                PoiInfo info = new PoiInfo();
                info.name = o.getString("name");
                info.address = o.optString("address", "");
                info.city = o.optString("city", "");
                info.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                List<String> tags = new ArrayList<String>();
                JSONArray t = o.optJSONArray("tags");
                for (int j = 0; t != null && j < t.length(); j++) {
                    tags.add(t.getString(j));
                }
                places.add(new Place(info, tags));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return places;
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                buf.write(chunk, 0, n);
            }
            return buf.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static final class Place {
        final PoiInfo info;
        final List<String> tags;

        Place(PoiInfo info, List<String> tags) {
            this.info = info;
            this.tags = tags;
        }

        boolean matches(String keyword) {
            if (keyword == null || keyword.trim().length() == 0) {
                return true;
            }
            String k = keyword.trim();
            return info.name.contains(k) || tags.contains(k);
        }
    }
}
