package com.taobao.selvodor.activity;

import android.app.Dialog;

import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.BabyInfoBusiness;
import com.taobao.selvodor.business.out.BabyInfoOutData;
import com.taobao.selvodor.fd.R;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import kankan.wheel.widget.WheelView;
import mtopsdk.mtop.domain.MtopResponse;

/** Children stored the way the program stores them (BabyInfoBusiness), dates and the date picker. */
final class BabyTestData {
    private BabyTestData() {
    }

    /** Adds a child and returns its id. */
    static String createBaby(String name, String birthDay) {
        final String[] id = new String[1];
        BabyInfoBusiness business = new BabyInfoBusiness(GlobalConfig.getApplication());
        business.setRemoteBusinessRequestListener(new IRemoteBusinessRequestListener() {
            @Override
            public void onSuccess(RemoteBusiness b, Object context, int type, Object out) {
                id[0] = ((BabyInfoOutData) out).getResult().get(0);
            }

            @Override
            public void onError(RemoteBusiness b, Object context, int type, MtopResponse response) {
                throw new AssertionError(response.getRetMsg());
            }
        });
        business.requestCreateBabyInfo(name, "1", birthDay, null);
        ShadowLooper.idleMainLooper();
        return id[0];
    }

    /** Today moved by months and days, as yyyy-MM-dd. */
    static String date(int months, int days) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, months);
        c.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /** A date (yyyy-MM-dd) moved by months: when a dose or check is due after the birthday. */
    static String plusMonths(String date, int months) throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(date));
        c.add(Calendar.MONTH, months);
        return format.format(c.getTime());
    }

    /** Picks the date (yyyy-MM-dd) in the open date picker and confirms it. */
    static void pickDate(String date) {
        String[] p = date.split("-");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.ui_wheel_left)).setCurrentItem(Integer.parseInt(p[0]) - 1900);
        ((WheelView) dialog.findViewById(R.id.ui_wheel_center)).setCurrentItem(Integer.parseInt(p[1]) - 1);
        ((WheelView) dialog.findViewById(R.id.ui_wheel_right)).setCurrentItem(Integer.parseInt(p[2]) - 1);
        dialog.findViewById(R.id.ui_picker_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }
}
