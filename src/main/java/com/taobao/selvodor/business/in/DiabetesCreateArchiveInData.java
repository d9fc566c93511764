/*
 * Request parameters for a member's diabetes archive: name, gender, region, birth date, diabetes
 * type, work strength, ID document, height and weight.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * The archive fields createSubjoinArchive and createUserArchive send; fields left null are not sent.
 */
public class DiabetesCreateArchiveInData extends DianApiInData {
    private String memberUserId;
    private String userName;
    private String gender;
    private String regionCode;
    /**
     * The birth date is a string, stored without any format check.
     */
    private String birthDate;
    private String diabetesType;
    private String workStrength;
    /**
     * idType and idNo are set separately; nothing here ties one to the other.
     */
    private String idType;
    private String idNo;
    /**
     * Height and weight are ints, so unlike the string fields they are never null. If their
     * setters are not called they stay 0.
     */
    private int height;
    private int weight;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setDiabetesType(String diabetesType) {
        this.diabetesType = diabetesType;
    }

    public void setWorkStrength(String workStrength) {
        this.workStrength = workStrength;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
