/*
 * Holds one member record as reply data. Most fields are private behind getters, and only some of
 * them have setters, while nickName and tbUserId are public fields read directly.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One family member, or the user's own profile: relation, phone, region, age, photo and the
 * linked platform account (tbUserId 0 when there is none).
 */
public class FamilyMemberInfoOutData implements IMTOPDataObject {
    /**
     * memberUserId, regionName and tbUserName have getters but no setters, so this class offers no
     * way to change them once they are filled.
     */
    private String memberUserId;
    private String regionCode;
    private String regionName;
    private String relationName;
    private String relationCode;
    private String phoneNum;
    private String photoUrl;
    private String tbUserName;
    /**
     * Because age is an int, a reply without it leaves 0, which reads the same as a real age of 0.
     */
    private int age;
    public String nickName;
    /**
     * A long that is never filled stays 0, the same value that marks a missing linked account.
     */
    public long tbUserId;

    public String getMemberUserId() {
        return memberUserId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getTbUserName() {
        return tbUserName;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }
}
