/*
 * Exposes a child's id, name, age stage and photo link through getters only; with no setters,
 * nothing in this class changes them.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One child of the baby list.
 */
public class BabyInfo implements IMTOPDataObject {

    private String babyId;
    private String babyName;
    /** 年龄阶段，如 "1岁3个月" */
    private String ageStage;
    /**
     * Returned as is by getHeadPhotoUrl, null when never set.
     */
    private String headPhotoUrl;

    public String getBabyId() {
        return babyId;
    }

    public String getBabyName() {
        return babyName;
    }

    public String getAgeStage() {
        return ageStage;
    }

    public String getHeadPhotoUrl() {
        return headPhotoUrl;
    }
}
