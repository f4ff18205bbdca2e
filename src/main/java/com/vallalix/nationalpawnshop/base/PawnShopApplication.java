/*
 * Application start-up: initialises xUtils, which BaseActivity injection and the http calls rely
 * on, and the image loader singleton with its default configuration.
 */
package com.vallalix.nationalpawnshop.base;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.xutils.x;

public class PawnShopApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        x.Ext.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }
}
