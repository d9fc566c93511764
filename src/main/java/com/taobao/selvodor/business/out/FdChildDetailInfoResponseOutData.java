/*
 * Holds the child care detail reply as read-only data: three lists (vaccines, check-ups, knowledge
 * articles) and the baby's profile strings, each exposed only through a getter.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 儿童保健详情：宝宝信息、下次接种的疫苗、下次体检和成长知识
 */
public class FdChildDetailInfoResponseOutData implements IMTOPDataObject {

    /**
     * A list missing from the reply stays null; no getter here swaps it for an empty list, so
     * callers must check.
     */
    private List<FdChildVaccineCategoryOutData> vaccineList;
    private List<FdChildPhysicalOutData> healthList;
    private List<FdChildKnowledgeOutData> babyKnowledgeList;
    /** 服务年龄，宝宝的月龄 */
    private int serviceAge;
    private String babyName;
    /**
     * ageStage is returned as received; this class derives nothing from serviceAge or birthday.
     */
    private String ageStage;
    private String headPhotoUrl;
    /** "1" 男，"0" 女 */
    private String gender;
    /** yyyy-MM-dd */
    private String birthday;

    public List<FdChildVaccineCategoryOutData> getVaccineList() {
        return vaccineList;
    }

    public List<FdChildPhysicalOutData> getHealthList() {
        return healthList;
    }

    public List<FdChildKnowledgeOutData> getBabyKnowledgeList() {
        return babyKnowledgeList;
    }

    public int getServiceAge() {
        return serviceAge;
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

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }
}
