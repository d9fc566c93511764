/*
 * Input shared by RelativesBusiness.getIndividualHealthConfig and NotifyMemberSupplementPhoneNum,
 * which add the API metadata. Callers set memberId and relationCode as strings and memberUserId as
 * a number.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 
 * 获取某个家庭成员的身体状况 input
 *
 */
public class FamilyHealthMemberInData extends DianApiInData {

    
    /** 身体状况id*/
    private String  memberId;
    
    /** 关系code*/
    private String  relationCode;

    /** 用户ID*/
    private long memberUserId;
    
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    /**
     * memberUserId is a primitive long, so a value never set reads as 0 rather than null.
     */
    public long getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(long memberUserId) {
        this.memberUserId = memberUserId;
    }
}
