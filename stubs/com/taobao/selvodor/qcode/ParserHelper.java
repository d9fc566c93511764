/*
 * Stand-in for the camera code scanner (not rebuilt): "scanning" reads the code printed on the
 * stand-in glucose meter (printedCode in meter/glucometer.json) and hands it, as "url", with the
 * caller's extras to the screen that handles a scanned device code.
 */
package com.taobao.selvodor.qcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ParserHelper {
    /** Scan type of a device code. */
    public static final int SCAN_DEVICE = 5;

    private ParserHelper() {
    }

    public static void callCamera(Context context, int scanType, Bundle extras) {
        String code = JsonParser.parseReader(new InputStreamReader(ParserHelper.class.getClassLoader()
                .getResourceAsStream("meter/glucometer.json"), StandardCharsets.UTF_8)).getAsJsonObject().get("printedCode").getAsString();
        Intent intent = new Intent();
        intent.setClassName(context, "com.taobao.selvodor.activity.DiabeteScanHandleActivity");
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("url", code);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
