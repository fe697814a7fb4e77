package com.obraren.vipgift.main;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obraren.vipgift.business.config.AppConfig;
import com.obraren.vipgift.main.mall.MallNavigator;

/**
 * The app's start: the router, the image loader that the pages use and the Taobao trade SDK.
 * The analytics SDKs are left uninitialised, so their track calls are dropped and nothing leaves
 * this machine.
 */
public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        if (AppConfig.isDebug()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        MallNavigator.init(this);
    }
}
