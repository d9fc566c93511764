/*
 * Holds one group row of the family health list: a member's ids, relation, photo, age and phone,
 * plus the child health items shown under that member. The overridden getters serve the contract's
 * group-item interface, and getItemCount derives the child count from healthList; the plain
 * setters fill every field.
 */
package com.taobao.selvodor.datastructure;

import com.taobao.selvodor.contract.FamilyHealthManageContract;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * desc   : 父布局 Model
 */
public class FamilyHealthManageGroup implements FamilyHealthManageContract.GroupItem, IMTOPDataObject {
    private String memberUserId;
    private String photoUrl;
    private String relationCode;
    private String relationName;
    /**
     * Child rows under this group; getItemCount reads its size, so this must be set before the
     * count is asked for.
     */
    private List<ChildItemData> healthList;
    private int age;
    private String phoneNum;
    private long tbUserId;

    @Override
    public String getMemberUserId() {
        return memberUserId;
    }

    @Override
    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String name) {
        this.relationName = name;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException when setHealthList was never called or was given null; an
        // empty list yields zero.
        return healthList.size();
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public List<ChildItemData> getHealthList() {
        return healthList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show up in getItemCount.
     */
    public void setHealthList(List<ChildItemData> dataList) {
        this.healthList = dataList;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    @Override
    public String getRelationCode() {
        return relationCode;
    }

    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    @Override
    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    @Override
    public long getTbUserId() {
        return tbUserId;
    }

    public void setTbUserId(long tbUserId) {
        this.tbUserId = tbUserId;
    }
}
