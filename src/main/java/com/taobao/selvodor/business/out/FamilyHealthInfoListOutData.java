/*
 * Response data for a family health list: a count of remaining edits plus per-member groups of
 * health items. Reading the groups prunes item types by relation before returning them. The getter
 * walks every FamilyHealthManageGroup and removes ChildItemData entries in place, so the stored
 * list itself is altered and any later call sees the already-filtered list.
 */
package com.taobao.selvodor.business.out;

import com.taobao.selvodor.datastructure.ChildItemData;
import com.taobao.selvodor.datastructure.FamilyHealthManageGroup;

import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FamilyHealthInfoListOutData implements IMTOPDataObject {

    /** 修改孩子健康信息剩余次数 */
    private String remainTime;

    /** 健康管理信息 */
    private List<FamilyHealthManageGroup> healthLists;

    /**
     * Returns null when no list was set; otherwise returns the same list object, not a copy.
     * Example: a group with relation "01" holding types "1", "2", "4" keeps only "2", while a "00"
     * group with the same items keeps "2" and "4".
     */
    public List<FamilyHealthManageGroup> getHealthLists() {
        // 按关系统一对健康信息进行取舍
        if (healthLists == null) {
            return null;
        }
        Iterator<FamilyHealthManageGroup> iterator = healthLists.iterator();
        while (iterator.hasNext()) {
            FamilyHealthManageGroup group = iterator.next();

            //非本人（关系码不为 "00"）时，过滤掉类型为 4、5、1 的数据
            if(!"00".equals(group.getRelationCode())){
               List<ChildItemData> healthList = group.getHealthList();
               // Removal goes through the iterator because removing from the list inside a
               // for-each loop would throw ConcurrentModificationException. Null items fail the
               // check and stay in the list.
               Iterator<ChildItemData> healthIter = healthList.iterator();
                while (healthIter.hasNext()){
                    ChildItemData itemData = healthIter.next();
                    if (itemData != null && ("4".equals(itemData.getType())
                            || "5".equals(itemData.getType())
                            || "1".equals(itemData.getType()))) {
                        healthIter.remove();
                    }
                }
            }else {
                //本人时只过滤掉类型为 1 的数据
                List<ChildItemData> healthList = group.getHealthList();
                Iterator<ChildItemData> healthIter = healthList.iterator();
                while (healthIter.hasNext()){
                    ChildItemData itemData = healthIter.next();
                    if (itemData != null && "1".equals(itemData.getType())) {
                        healthIter.remove();
                    }
                }
            }
        }

        return healthLists;
    }

    public void setHealthLists(List<FamilyHealthManageGroup> healthLists) {
        this.healthLists = healthLists;
    }

    public String getRemainTime() {
        return remainTime;
    }

    public void setRemainTime(String remainTime) {
        this.remainTime = remainTime;
    }
}
