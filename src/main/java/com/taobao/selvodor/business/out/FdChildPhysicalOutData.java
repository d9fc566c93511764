/*
 * Plain holder for one child physical-exam entry from an MTOP response. Each value stays the
 * string it arrived as and is exposed through a matching getter and setter.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FdChildPhysicalOutData implements IMTOPDataObject {

    public String getHealthCatalogId() {
        return healthCatalogId;
    }

    public void setHealthCatalogId(String healthCatalogId) {
        this.healthCatalogId = healthCatalogId;
    }

    public String getHealthType() {
        return healthType;
    }

    public void setHealthType(String healthType) {
        this.healthType = healthType;
    }

    public String getHealthName() {
        return healthName;
    }

    public void setHealthName(String healthName) {
        this.healthName = healthName;
    }

    /**
     * Order and total are both strings here; nothing in this class parses them or checks that the
     * order stays within the total.
     */
    public String getHealthTimesOrder() {
        return healthTimesOrder;
    }

    public void setHealthTimesOrder(String healthTimesOrder) {
        this.healthTimesOrder = healthTimesOrder;
    }

    public String getHealthTimesSum() {
        return healthTimesSum;
    }

    public void setHealthTimesSum(String healthTimesSum) {
        this.healthTimesSum = healthTimesSum;
    }

    public String getHealthRemind() {
        return healthRemind;
    }

    public void setHealthRemind(String healthRemind) {
        this.healthRemind = healthRemind;
    }

    public String getHealthExplain() {
        return healthExplain;
    }

    public void setHealthExplain(String healthExplain) {
        this.healthExplain = healthExplain;
    }

    /**
     * Service age is a string in this class, while FdChildVaccineDetailOutData keeps the same
     * concept as an int, so comparing the two needs a conversion.
     */
    public String getServiceAge() {
        return serviceAge;
    }

    public void setServiceAge(String serviceAge) {
        this.serviceAge = serviceAge;
    }

    /**
     * babyRefHealthId identifies the child's own exam record, whereas healthCatalogId identifies
     * the catalog exam item.
     */
    public String getBabyRefHealthId() {
        return babyRefHealthId;
    }

    public void setBabyRefHealthId(String babyRefHealthId) {
        this.babyRefHealthId = babyRefHealthId;
    }

    /**
     * The actual exam date is stored as raw text; no date parsing or format check happens here.
     */
    public String getHealthActualDate() {
        return healthActualDate;
    }

    public void setHealthActualDate(String healthActualDate) {
        this.healthActualDate = healthActualDate;
    }

    /** 体检项目Id */
    private String healthCatalogId;
    /** 体检项目类型 */
    private String healthType;
    /** 体检项目名称 */
    private String healthName;
    /** 体检次数顺序 */
    private String healthTimesOrder;
    /** 体检次数总和 */
    private String healthTimesSum;
    /** 体检时间提醒 */
    private String healthRemind;
    /** 体检项目说明 */
    private String healthExplain;
    /** 服务年龄，0,1,2。。。表示年份 */
    private String serviceAge;
    /** 自定义（健康管理-儿童记录Id） */
    private String babyRefHealthId;

    /** 体检时间- 实际体检时间 */
    private String healthActualDate;
}
