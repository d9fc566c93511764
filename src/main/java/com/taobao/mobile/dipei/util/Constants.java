package com.taobao.mobile.dipei.util;

/**
 * Screen facts measured once at start by the Application.
 */
public class Constants {
    public static int screen_width;
    public static int statusBarHeight;
}
