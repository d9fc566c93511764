/*
 * Stores a blood sugar reading through the program's own save path, so tests find it as if a user
 * had entered it.
 */
package com.taobao.selvodor.activity;

import com.taobao.selvodor.business.DiabetesBusiness;
import com.taobao.selvodor.business.in.HealthRecordInData;

import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Readings stored the way the program stores them: through DiabetesBusiness.saveHealthRecord. */
final class DiabetesTestData {
    private DiabetesTestData() {
    }

    /**
     * Dates the reading daysAgo whole days plus one more minute before now, so even daysAgo 0 lies
     * in the past. 24L keeps the product a long, since in int it would overflow beyond 24 days.
     * Date and time use the default time zone, and the looper idles so the save completes before
     * the caller goes on.
     */
    static void record(String memberId, int daysAgo, String type, float value) {
        Date at = new Date(System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000 - 60000);
        HealthRecordInData in = new HealthRecordInData();
        in.setMemberUserId(memberId);
        in.setMeasureDate(new SimpleDateFormat("yyyy-MM-dd").format(at));
        in.setMeasureTime(new SimpleDateFormat("HH:mm").format(at));
        in.setBloodSugerType(type);
        in.setBloodSugerValue(value);
        new DiabetesBusiness().saveHealthRecord(in);
        ShadowLooper.idleMainLooper();
    }
}
