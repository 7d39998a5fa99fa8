/*
 * Subclass that stores itself in its own static field, then runs App.onCreate.
 */
package com.gartetix.mmf;

public final class App_ extends App {
    private static App instance;

    @Override
    public final void onCreate() {
        instance = this;
        super.onCreate();
    }
}
