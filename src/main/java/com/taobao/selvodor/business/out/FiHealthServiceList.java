/*
 * Carries one member user id together with a list of FiHealthService entries, exposed through
 * plain accessors.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

public class FiHealthServiceList {
    private String memberUserId;

    private List<FiHealthService> healthList;

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    /**
     * Reads the same memberUserId field as getMemberUserId, since there is no separate member id.
     */
    public String getMemberId() {
        return memberUserId;
    }

    /**
     * Stores the caller's list itself, so later changes to it show through getHealthList.
     */
    public void setHealthList(List<FiHealthService> healthList) {
        this.healthList = healthList;
    }

    public List<FiHealthService> getHealthList() {
        return healthList;
    }
}
