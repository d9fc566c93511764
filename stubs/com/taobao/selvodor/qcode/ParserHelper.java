/*
 * Stand-in for the camera code scanner (not rebuilt). It offers what a scanner screen offers:
 * "scan", which reads the code printed on the stand-in glucose meter (printedCode in
 * meter/glucometer.json) and hands it, as "url", with the caller's extras to the screen that
 * handles a scanned device code; or "type the code", which opens the code entry screen with the
 * same extras.
 */
package com.taobao.selvodor.qcode;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class ParserHelper {

    private ParserHelper() {
    }

    public static void callCamera(final Context context, int scanType, final Bundle extras) {
        new AlertDialog.Builder(context)
                .setTitle("扫描设备二维码")
                .setItems(new String[]{"扫描", "输入设备编码"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        if (extras != null) {
                            intent.putExtras(extras);
                        }
                        if (which == 0) {
                            intent.setClassName(context, "com.taobao.selvodor.activity.DiabeteScanHandleActivity");
                            intent.putExtra("url", printedCode());
                        } else {
                            intent.setClassName(context, "com.taobao.selvodor.activity.FdDeviceInputCodeActivity");
                        }
                        context.startActivity(intent);
                    }
                }).show();
    }

    private static String printedCode() {
        return JsonParser.parseReader(new InputStreamReader(ParserHelper.class.getClassLoader()
                .getResourceAsStream("meter/glucometer.json"), StandardCharsets.UTF_8)).getAsJsonObject().get("printedCode").getAsString();
    }
}
