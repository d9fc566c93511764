/*
 * Carries one advice text tied to a blood-sugar reading: the reading's time, type, value and
 * status, all kept as strings and exposed only through getters.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class HealthAdviceOutData implements IMTOPDataObject {
    private String advice;
    private String measureTime;
    private String bloodSugerType;
    private String bloodSugerValue;
    private String bloodSugerStatus;

    public String getAdvice() {
        return advice;
    }

    public String getMeasureTime() {
        return measureTime;
    }

    public String getBloodSugerType() {
        return bloodSugerType;
    }

    public String getBloodSugerValue() {
        return bloodSugerValue;
    }

    public String getBloodSugerStatus() {
        return bloodSugerStatus;
    }
}
