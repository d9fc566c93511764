/*
 * Serializable list item holding a "more" label, a family member list and a health service list,
 * all shown through HomeFamilyInfoProvider. Fields are filled through the setters after the
 * no-argument constructor. equals, hashCode and toString all cover all three fields and accept
 * nulls in each.
 */
package com.taobao.selvodor.business;

import com.taobao.selvodor.adapter.provider.HomeFamilyInfoProvider;
import com.taobao.selvodor.adapter.provider.IItemBean;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.business.out.FiHeadPortraitInfo;
import com.taobao.selvodor.business.out.FiHealthService;

import java.io.Serializable;
import java.util.List;

public class HomeFamilyInfo implements IItemBean,Serializable{

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
     * changes to the class.
     */
    private static final long serialVersionUID = 5959776226564656547L;
    private String healthServiceMoreName;
    private List<FiHeadPortraitInfo> familyList;
    private List<FiHealthService> healthServiceList;


    public HomeFamilyInfo() {
    }

    public void setHealthServiceMoreName(String name) {
        healthServiceMoreName = name;
    }

    public void setFamilyList(List<FiHeadPortraitInfo> list) {
        familyList = list;
    }

    public void setHealthServiceList(List<FiHealthService> list) {
        healthServiceList = list;
    }

    public String getHealthServiceMoreName() {
        return healthServiceMoreName;
    }

    /**
     * Getters return the stored list itself, not a copy. Changing it through a getter changes this
     * object's equality and hash.
     */
    public List<FiHeadPortraitInfo> getFamilyList() {
        return familyList;
    }

    public List<FiHealthService> getHealthServiceList() {
        return healthServiceList;
    }

    @Override
    public Class<? extends IViewProvider> getViewProviderClass() {
        return HomeFamilyInfoProvider.class;
    }

    /**
     * Compares all three fields: two nulls count as equal, while a null against a non-null value
     * counts as different.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        HomeFamilyInfo that = (HomeFamilyInfo) o;

        if (healthServiceMoreName != null ? !healthServiceMoreName.equals(that.healthServiceMoreName) : that.healthServiceMoreName != null)
            return false;
        if (familyList != null ? !familyList.equals(that.familyList) : that.familyList != null)
            return false;
        return !(healthServiceList != null ? !healthServiceList.equals(that.healthServiceList) : that.healthServiceList != null);

    }

    /**
     * Combines the fields in the same order as equals, using multiplier 31 and 0 for null. With
     * all fields null the result is 0; with only the name set it is 961 times the name's hash.
     */
    @Override
    public int hashCode() {
        int result = healthServiceMoreName != null ? healthServiceMoreName.hashCode() : 0;
        result = 31 * result + (familyList != null ? familyList.hashCode() : 0);
        result = 31 * result + (healthServiceList != null ? healthServiceList.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HomeFamilyInfo{" +
                "healthServiceMoreName='" + healthServiceMoreName + '\'' +
                ", familyList=" + familyList +
                ", healthServiceList=" + healthServiceList +
                '}';
    }
}
