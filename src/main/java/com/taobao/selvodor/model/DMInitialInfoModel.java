/*
 * Holds a family member's initial details as plain String and int fields for MTOP data transfer,
 * with value equality and copying. equals and hashCode compare ten fields and leave out
 * saveAreaCode and saveMemberUserId, so two objects that differ only in those two count as equal.
 * clone gives a field-by-field copy, and since every field is a String or an int, changing the
 * copy through its setters never changes the original.
 */
package com.taobao.selvodor.model;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DMInitialInfoModel implements IMTOPDataObject ,Cloneable {
    /**
     * 姓名
     */
    private String saveName;

    /**
     * 家人的出生日期
     */
    private String saveBirthday;

    /**
     * 性别
     */
    private String saveGender = "0";

    /**
     * 所在地区
     */
    private String saveArea;

    /**
     * Stored beside saveArea but left out of equals and hashCode.
     */
    private String saveAreaCode;
    /**
     * 身高
     */
    private int saveHeight = 0;

    /**
     * 体重
     */
    private int saveWeight = 0;

    /**
     * 劳动情况
     */
    private String saveLabor;

    /**
     * 疾病类型
     */
    private String saveIllType;

    /**
     * 证件类型
     */
    private String saveIdType = "1";

    /**
     * 证件号
     */
    private String saveIdNo;

    /**
     * Not part of equals or hashCode, so records with different member user ids can still compare
     * equal.
     */
    private String saveMemberUserId;

    /**
     * Equal only to an object of exactly this class, not a subclass, because the getClass values
     * are compared. Each string field matches when both sides are null or equal by equals, and
     * height and weight match as ints; a null field here against a non-null one there is unequal.
     * Two new objects are equal, since the defaults gender "0", id type "1", height 0 and weight 0
     * match.
     */
    @Override
    public boolean equals(Object otherObject) {
        boolean result = false;
        if (otherObject != null && otherObject.getClass() == this.getClass()) {
            DMInitialInfoModel otherData = (DMInitialInfoModel) otherObject;
            // The first mismatch ends the chain, so the order of the checks affects only speed.
            if (
                          (getSaveName() == null ? getSaveName() == otherData.getSaveName() :  getSaveName().equals(otherData.getSaveName())) &&
                            (getSaveGender() == null ? getSaveGender() == otherData.getSaveGender() :  getSaveGender().equals(otherData.getSaveGender())) &&
                            (getSaveArea() == null ? getSaveArea() == otherData.getSaveArea() :  getSaveArea().equals(otherData.getSaveArea())) &&
                            (getSaveBirthday() == null ? getSaveBirthday() == otherData.getSaveBirthday() :  getSaveBirthday().equals(otherData.getSaveBirthday())) &&
                            (getSaveHeight() == otherData.getSaveHeight()) &&
                            (getSaveWeight() == otherData.getSaveWeight()) &&
                            (getSaveIllType() == null ? getSaveIllType() == otherData.getSaveIllType() : getSaveIllType().equals(otherData.getSaveIllType())) &&
                            (getSaveLabor() == null ? getSaveLabor() == otherData.getSaveLabor() :  getSaveLabor().equals(otherData.getSaveLabor())) &&
                            (getSaveIdType() == null ? getSaveIdType() == otherData.getSaveIdType() :  getSaveIdType().equals(otherData.getSaveIdType())) &&
                            (getSaveIdNo() == null ? getSaveIdNo() == otherData.getSaveIdNo() :  getSaveIdNo().equals(otherData.getSaveIdNo()))
                    ) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Uses the same fields as equals, so equal objects have equal hash codes.
     */
    @Override
    public int hashCode() {
        // Worked start for a new object: 17, then 31*17+0 = 527 for a null name, then 31*527+48 =
        // 16385 after the default gender "0", whose hash is 48. Later steps wrap around on int
        // overflow, which does not harm hashing.
        int result = 17;
        result = 31 * result + (getSaveName() == null ? 0 : getSaveName().hashCode());
        result = 31 * result + (getSaveGender() == null ? 0 : getSaveGender().hashCode());
        result = 31 * result + (getSaveArea() == null ? 0 : getSaveArea().hashCode());
        result = 31 * result + (getSaveBirthday() == null ? 0 : getSaveBirthday().hashCode());
        // Height and weight are added in as raw ints.
        result = 31 * result + getSaveHeight();
        result = 31 * result + getSaveWeight();
        result = 31 * result + (getSaveIllType() == null ? 0 : getSaveIllType().hashCode());
        result = 31 * result + (getSaveLabor() == null ? 0 : getSaveLabor().hashCode());
        result = 31 * result + (getSaveIdType() == null ? 0 : getSaveIdType().hashCode());
        result = 31 * result + (getSaveIdNo() == null ? 0 : getSaveIdNo().hashCode());
        return result;
    }

    /**
     * @return the saveName
     */
    public String getSaveName() {
        return saveName;
    }

    /**
     * @param saveName the saveName to set
     */
    public void setSaveName(String saveName) {
        this.saveName = saveName;
    }

    /**
     * @return the saveBirthday
     */
    public String getSaveBirthday() {
        return saveBirthday;
    }

    /**
     * @param saveBirthday the saveBirthday to set
     */
    public void setSaveBirthday(String saveBirthday) {
        this.saveBirthday = saveBirthday;
    }

    /**
     * @return the saveGender
     */
    public String getSaveGender() {
        return saveGender;
    }

    /**
     * @param saveGender the saveGender to set
     */
    public void setSaveGender(String saveGender) {
        // A null here replaces the default "0"; equals and hashCode treat null as a value of its
        // own.
        this.saveGender = saveGender;
    }

    /**
     * @return the saveArea
     */
    public String getSaveArea() {
        return saveArea;
    }

    /**
     * @param saveArea the saveArea to set
     */
    public void setSaveArea(String saveArea) {
        this.saveArea = saveArea;
    }

    /**
     * @return the saveHeight
     */
    public int getSaveHeight() {
        return saveHeight;
    }

    /**
     * @param saveHeight the saveHeight to set
     */
    public void setSaveHeight(int saveHeight) {
        // No range check: zero is the default, and any int, negative included, is stored.
        this.saveHeight = saveHeight;
    }

    /**
     * @return the saveWeight
     */
    public int getSaveWeight() {
        return saveWeight;
    }

    /**
     * @param saveWeight the saveWeight to set
     */
    public void setSaveWeight(int saveWeight) {
        this.saveWeight = saveWeight;
    }

    /**
     * @return the saveLabor
     */
    public String getSaveLabor() {
        return saveLabor;
    }

    /**
     * @param saveLabor the saveLabor to set
     */
    public void setSaveLabor(String saveLabor) {
        this.saveLabor = saveLabor;
    }

    /**
     * @return the saveIllType
     */
    public String getSaveIllType() {
        return saveIllType;
    }

    /**
     * @param saveIllType the saveIllType to set
     */
    public void setSaveIllType(String saveIllType) {
        this.saveIllType = saveIllType;
    }

    /**
     * Object.clone copies every field value; the method keeps the checked exception in its
     * signature, so callers must still handle CloneNotSupportedException.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getSaveIdType() {
        return saveIdType;
    }

    /**
     * Replaces the default "1"; null is allowed, and equals and hashCode handle it.
     */
    public void setSaveIdType(String saveIdType) {
        this.saveIdType = saveIdType;
    }

    public String getSaveIdNo() {
        return saveIdNo;
    }

    public void setSaveIdNo(String saveIdNo) {
        this.saveIdNo = saveIdNo;
    }

    public String getSaveMemberUserId() {
        return saveMemberUserId;
    }

    public void setSaveMemberUserId(String saveMemberUserId) {
        this.saveMemberUserId = saveMemberUserId;
    }

    public String getSaveAreaCode() {
        return saveAreaCode;
    }

    public void setSaveAreaCode(String saveAreaCode) {
        this.saveAreaCode = saveAreaCode;
    }

}
