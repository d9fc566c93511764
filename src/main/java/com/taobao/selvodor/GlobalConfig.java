package com.taobao.selvodor;

import android.app.Application;

/**
 * Process-wide settings, set once by {@link SelvodorApplication} when the process starts.
 */
public class GlobalConfig {

    /** The server environment; its placeholder is the value links carry as {@code env}. */
    public enum AppEnvironment {
        DAILY("daily"), PREVIEW("pre"), ONLINE("online");

        public final String placeholder;

        AppEnvironment(String placeholder) {
            this.placeholder = placeholder;
        }
    }

    public static AppEnvironment APP_ENVIRONMENT = AppEnvironment.ONLINE;

    private static Application sApplication;

    public static Application getApplication() {
        return sApplication;
    }

    public static void setApplication(Application application) {
        sApplication = application;
    }
}
