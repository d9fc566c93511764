/*
 * Carries three string ids through setters. Any id left unset stays null, and none is checked
 * here.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * Input of the signed-doctor query: service category, doctor and member.
 */
public class FDQueryDocInData extends DianApiInData {
    private String categoryCode;
    private String doctorId;
    private String memberUserId;

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
