/*
 * Request data for one family member, made of region code, relation code and member id strings
 * behind accessors, plus a public int index field with no accessors. Callers assign index
 * directly, and a freshly created object holds 0 in it.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 
 * 获取某个家庭成员信息.
 *
 */
public class FamilyInfoInData extends DianApiInData {

    /** 地区代码*/
    private String  regionCode;
    
    /** 关系代码*/
    private String  relationCode;
    
    
    /** 要查看的家庭成员的ID代码*/
    private String  memberId;

    
    /** 0：查询所有家庭成员
     *  1：只查询家庭成员列表
     *
     **/
    public int index;

    
    
    public String getRegionCode() {
        return regionCode;
    }
    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
    public String getRelationCode() {
        return relationCode;
    }
    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String id) {
        this.memberId = id;
    }
}
