package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;

import ads.AdManager;
import app.nativead.MaxNativeLayout2;
import app.nativead.MaxNativeLayout3;
import app.nativead.NativeAdWithMediaFactory;
import app.nativead.NativeAdWithoutMediaFactory;
import dictionary.DictionaryManager;

/**
 * The application: keeps itself for the static accessors the screens use, sets how native ads are
 * drawn and extracts the bundled dictionaries in the background.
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
        // How each native placement is drawn: the download dialog's with media, list rows and
        // banners without, the set-as and DIY frames through their layout configs.
        AdManager.setNativeLayout("native5", new NativeAdWithMediaFactory());
        AdManager.setNativeLayout("native", new NativeAdWithoutMediaFactory());
        AdManager.setNativeLayout("native_banner", new NativeAdWithoutMediaFactory());
        AdManager.setNativeLayout("max_banner", new NativeAdWithoutMediaFactory());
        AdManager.setNativeLayout("native2", new MaxNativeLayout2());
        AdManager.setNativeLayout("native3", new MaxNativeLayout3());
        DictionaryManager dictionaries = DictionaryManager.getInstance(this);
        dictionaries.executor.execute(dictionaries::init);
    }
}
