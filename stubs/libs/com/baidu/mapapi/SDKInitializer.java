// Stand-in for the Baidu map SDK's SDKInitializer (not served by any registry): initialize()
// keeps the application context, which BitmapDescriptorFactory needs to load marker images.
// It holds no key and checks no licence.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** The context given to initialize(); the map classes load resources through it. */
    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("SDKInitializer.initialize(Context) has not been called");
        }
        return context;
    }
}
