/*
 * Holds only the member id, set through its single setter.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * A diabetes request about one member.
 */
public class DiabetesUserIdInData extends DianApiInData {
    private String memberUserId;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
