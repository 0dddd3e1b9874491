/*
 * Applies the app's night-mode setting once at process start, before any activity is created.
 */
package com.solnenor.cool_symbols.utils;

import android.app.Application;

import app.util.Utils;

public class ThisApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.applyNightMode(this);
    }
}
