/*
 * Each value is set separately; the date, time and period stay strings, so their format is not
 * checked here.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/** A blood-sugar value recorded by hand (mmol/L), with its date, time and period. */
public class HealthRecordInData extends DianApiInData {
    private String memberUserId;
    private String measureDate;
    private String measureTime;
    private String bloodSugerType;
    /**
     * Stays 0.0 until setBloodSugerValue is called, so this field alone cannot tell an unset
     * reading from a zero one.
     */
    private float bloodSugerValue;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setMeasureDate(String measureDate) {
        this.measureDate = measureDate;
    }

    public void setMeasureTime(String measureTime) {
        this.measureTime = measureTime;
    }

    public void setBloodSugerType(String bloodSugerType) {
        this.bloodSugerType = bloodSugerType;
    }

    public void setBloodSugerValue(float bloodSugerValue) {
        this.bloodSugerValue = bloodSugerValue;
    }
}
