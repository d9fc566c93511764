/*
 * Event that holds one memberUserId, set by the constructor and changeable later through the
 * setter; nothing else travels with it.
 */
package com.taobao.selvodor.eventbuss;

public class OpenFamilyMemberEvent {
    private String memberUserId;
    public OpenFamilyMemberEvent(String memberUserId){
        this.memberUserId = memberUserId;
    }

    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
