/*
 * Stores the application context in a static field at startup so getContext can return it
 * anywhere, and initializes the shared ImageLoader with its default configuration.
 */
package com.obbetec.recordplay;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Application class: keeps the application context for classes that have no activity at hand and
 * starts the image loader that the screens use.
 */
public class RPApplication extends Application {

    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext returns null until this line has run.
        mContext = getApplicationContext();

        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    public static Context getContext() {
        return mContext;
    }
}
