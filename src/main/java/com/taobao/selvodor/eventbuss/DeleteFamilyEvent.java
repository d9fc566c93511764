/*
 * Event object carrying one family member's memberUserId, given at construction and replaceable
 * through the setter.
 */
package com.taobao.selvodor.eventbuss;

public class DeleteFamilyEvent {
    private String memberUserId;

    public DeleteFamilyEvent(String memberUserId){
        this.memberUserId = memberUserId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

}
