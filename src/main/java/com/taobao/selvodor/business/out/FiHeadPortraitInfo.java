/*
 * Serializable model of one family member's avatar entry: user and member ids, relation code and
 * name, age, phone, photo URL, region, and flags for adding a family member and for the current
 * user. Value equality covers every field except isMe, and hashCode mixes the same fields so equal
 * objects hash alike. The relation code is stored as a string but exposed both raw and as an int.
 * The relation name is also reached through the relationAddress accessor pair.
 */
package com.taobao.selvodor.business.out;

import android.text.TextUtils;

import java.io.Serializable;

public class FiHeadPortraitInfo implements Serializable {

    private static final long serialVersionUID = -4010929629224070367L;

    private String                    userId;

    /**
     * memberUserId starts as "0" rather than null, so getMemberId returns "0" until a member id is
     * set.
     */
    private String                    memberUserId     = "0";     // 成员userId

    private String              relationCode;      //关系 成员身份code

    private String                    relationName;      // 成员身份

    private int                       age;               // 年龄

    private String                    phoneNum;          // 手机号

    private String                    photoUrl;          // 头像url

    private String                    regionCode;

    private boolean                   isAddFamily;

    public int                        index;

    public String                     tbUserId;

    public boolean                    isMe;

    /**
     * 判断淘宝UserId 是否有效
     */
    public boolean isValidTbUserId(){

        // TextUtils.isEmpty is true for null and for "", and "0" is rejected next. Example: null,
        // "" and "0" all give false; "12345" gives true.
        if(TextUtils.isEmpty(tbUserId)){
            return false;
        }
        else if(tbUserId != null && tbUserId.equals("0")){
            return false;
        }
        return true;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a FiHeadPortraitInfo.
     * isMe is not compared, so entries differing only in isMe count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        FiHeadPortraitInfo that = (FiHeadPortraitInfo) o;

        if (age != that.age) return false;
        if (isAddFamily != that.isAddFamily) return false;
        if (index != that.index) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (memberUserId != null ? !memberUserId.equals(that.memberUserId) : that.memberUserId != null) return false;
        if (relationCode != null ? !relationCode.equals(that.relationCode) : that.relationCode != null) return false;
        if (relationName != null ? !relationName.equals(that.relationName) : that.relationName != null) return false;
        if (phoneNum != null ? !phoneNum.equals(that.phoneNum) : that.phoneNum != null) return false;
        if (photoUrl != null ? !photoUrl.equals(that.photoUrl) : that.photoUrl != null) return false;
        if (regionCode != null ? !regionCode.equals(that.regionCode) : that.regionCode != null) return false;
        return !(tbUserId != null ? !tbUserId.equals(that.tbUserId) : that.tbUserId != null);

    }

    /**
     * Combines the fields compared in equals with the usual multiply-by-31 scheme, with null
     * fields contributing 0, which keeps equal objects on equal hash codes.
     */
    @Override
    public int hashCode() {
        int result = userId != null ? userId.hashCode() : 0;
        result = 31 * result + (memberUserId != null ? memberUserId.hashCode() : 0);
        result = 31 * result + (relationCode != null ? relationCode.hashCode() : 0);
        result = 31 * result + (relationName != null ? relationName.hashCode() : 0);
        result = 31 * result + age;
        result = 31 * result + (phoneNum != null ? phoneNum.hashCode() : 0);
        result = 31 * result + (photoUrl != null ? photoUrl.hashCode() : 0);
        result = 31 * result + (regionCode != null ? regionCode.hashCode() : 0);
        result = 31 * result + (isAddFamily ? 1 : 0);
        result = 31 * result + index;
        result = 31 * result + (tbUserId != null ? tbUserId.hashCode() : 0);
        return result;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getMemberUserId() {
        return memberUserId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }


    public String getUserId() {
        return userId;
    }

    public String getMemberId() {
        return memberUserId;
    }

    /**
     * Parses the stored code through str2Int, so leading zeros vanish: "00" gives 0, "05" gives 5,
     * and a null code gives -1.
     */
    public int getRelationCode() {
        return str2Int(this.relationCode);
    }

    public String getRelationCodeStr(){
        return this.relationCode;
    }

    /**
     * Alias for relationName; setRelationAddress below writes the same field.
     */
    public String getRelationAddress() {
        return relationName;
    }

    public int getAge() {
        return age;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public String getRegionCode(){
        return regionCode;
    }



    /**
     * Returns -1 for null. Non-numeric text such as "" or "ab" makes Integer.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    public int str2Int(String number) {
        if(number != null) {
            return Integer.valueOf(number);
        }

        return -1;
    }




    public void setRelationAddress(String relationAddress){
        this.relationName = relationAddress;
    }

    public void setAddFamily(boolean addFamily) {
        isAddFamily = addFamily;
    }

    public boolean isAddFamily() {
        return isAddFamily;
    }






    

}
