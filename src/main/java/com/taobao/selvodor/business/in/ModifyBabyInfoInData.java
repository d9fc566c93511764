/*
 * Carries a baby's id with its new name, gender, birthday and photo link, every field a string
 * stored as given.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 修改宝宝信息in
 */
public class ModifyBabyInfoInData extends DianApiInData {

    /** 宝宝ID */
    private String babyId;
    /** 宝宝名字 */
    private String babyName;
    /** 性别，"1" 男，"0" 女 */
    private String gender;
    /** 生日 yyyy-MM-dd */
    private String birthDay;
    /** 头像地址 */
    private String headPhotoUrl;

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public void setBabyName(String babyName) {
        this.babyName = babyName;
    }

    /**
     * Accepts any string, since nothing here limits it to "1" or "0".
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Not parsed here, so a date in another format passes through.
     */
    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public void setHeadPhotoUrl(String headPhotoUrl) {
        this.headPhotoUrl = headPhotoUrl;
    }
}
