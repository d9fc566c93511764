package com.taobao.selvodor;

import android.app.Application;

/**
 * The program's start: sets {@link GlobalConfig} and the screen constants before any screen runs.
 */
public class SelvodorApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        GlobalConfig.setApplication(this);
        GlobalConfig.APP_ENVIRONMENT = GlobalConfig.AppEnvironment.ONLINE;
        com.taobao.mobile.dipei.util.Constants.screen_width = getResources().getDisplayMetrics().widthPixels;
        com.taobao.mobile.dipei.util.Constants.statusBarHeight = com.taobao.selvodor.utils.Utils.getStatusBarHeight(this);
    }
}
