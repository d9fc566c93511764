/*
 * Names an order's patient by id, name and mobile phone, each a string returned as is by its
 * getter.
 */
package com.taobao.selvodor.business.out;

/**
 * The patient of an order.
 */
public class FDPatientInfo {
    private String patientId;
    private String name;
    private String mobilePhone;

    public String getPatientId() {
        return patientId;
    }

    public String getName() {
        return name;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }
}
