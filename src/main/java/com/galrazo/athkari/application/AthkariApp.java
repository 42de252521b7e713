package com.galrazo.athkari.application;

import android.app.Application;

/**
 * The application; getInstance gives it to code that has no context of its own.
 */
public class AthkariApp extends Application {
    private static AthkariApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static AthkariApp getInstance() {
        return instance;
    }
}
