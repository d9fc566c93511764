/*
 * Request parameters for a member's service application, carrying the member id and a certificate
 * code, both stored as given.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class DiabeteServiceApplyInData extends DianApiInData {
    private String memberUserId;
    private String certificateCode;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }
}
