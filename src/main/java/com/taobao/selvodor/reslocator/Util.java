package com.taobao.selvodor.reslocator;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.selvodor.fd.R;
import com.taobao.selvodor.utils.MessageUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The link router. {@code selvodor://page.selvodor/<page>?...} opens the page's screen with the
 * query parameters as extras (the link itself as the intent's data, the given bundle merged in);
 * http and https links open in the browser screen. A page this program does not hold is reported
 * to the user.
 */
public class Util {

    private static final String SCHEME = "selvodor";
    private static final String HOST = "page.selvodor";
    private static final String ACTIVITY = "com.taobao.selvodor.activity.";
    private static final Map<String, String> PAGES = new HashMap<String, String>();

    static {
        PAGES.put("diabetesManage", ACTIVITY + "DeviceContainerActivity");
        PAGES.put("childCare", ACTIVITY + "ChildCareDetailActivity");
        PAGES.put("fdChildList", ACTIVITY + "FdChildListActivity");
        PAGES.put("bsTrend", ACTIVITY + "BloodSugarTrendListActivity");
        PAGES.put("healthServiceList", ACTIVITY + "HealthServiceActivity");
        PAGES.put("portal", ACTIVITY + "FdPortalActivity");
    }

    public static void openSelvodor(Context context, String url, boolean flag) {
        openSelvodor(context, url, flag, null);
    }

    public static void openSelvodor(Context context, String url, boolean flag, Bundle bundle) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Bundle extras = new Bundle();
            extras.putString(context.getString(R.string.browser_init_url), uri.toString());
            if (bundle != null) {
                extras.putAll(bundle);
            }
            ActivityJumpUtil.getInstance().switchPanel(context, "com.taobao.selvodor.webview.BrowserActivity", extras);
            return;
        }
        String page = uri.getLastPathSegment();
        String className = SCHEME.equals(scheme) && HOST.equals(uri.getHost()) && page != null ? PAGES.get(page) : null;
        if (className == null) {
            MessageUtils.showToast(context, context.getString(R.string.common_page_not_available));
            return;
        }
        Bundle extras = new Bundle();
        for (String name : uri.getQueryParameterNames()) {
            extras.putString(name, uri.getQueryParameter(name));
        }
        // the pages read the member as bundle_memberUserId (the diabetes page's links name it m)
        String member = extras.getString("diabetesManage".equals(page) ? "m" : "memberUserId");
        if (member != null) {
            extras.putString("bundle_memberUserId", member);
        }
        if (bundle != null) {
            extras.putAll(bundle);
        }
        ActivityJumpUtil.getInstance().switchPanel(context, className, extras, uri);
    }
}
