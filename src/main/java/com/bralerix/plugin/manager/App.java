package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

/**
 * The application: keeps itself for the static accessors the screens use.
 */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
