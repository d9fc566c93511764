/*
 * Holds only the memberUserId of that query, stored unchecked by its setter.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * A health-record query for one member.
 */
public class HealthRecordHabitsInData extends DianApiInData {
    private String memberUserId;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
