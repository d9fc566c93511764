/*
 * Describes one vaccine record for a baby as MTOP response data. It combines identity fields
 * (record, baby, user and catalog ids), catalog details, supply and cost text, and two int fields,
 * serviceAge and type. Apart from the constructor setting type to -1, every member is a plain
 * getter or setter over its field. FdChildVaccineListOutData groups these records under a service
 * group and age.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FdChildVaccineDetailOutData implements IMTOPDataObject{

    /**
     * Starting type at -1 lets callers tell an unassigned type apart from 0, the value a bare int
     * field would otherwise start with.
     */
    public FdChildVaccineDetailOutData(){
        type = -1;
    }

    public String getBabyRefVaccineId() {
        return babyRefVaccineId;
    }

    public void setBabyRefVaccineId(String babyRefVaccineId) {
        this.babyRefVaccineId = babyRefVaccineId;
    }

    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * serviceAge is a primitive int, so it is never null; on a fresh object it reads 0 until set.
     */
    public int getServiceAge() {
        return serviceAge;
    }

    public void setServiceAge(int serviceAge) {
        this.serviceAge = serviceAge;
    }

    public String getCatalogLittle() {
        return catalogLittle;
    }

    public void setCatalogLittle(String catalogLittle) {
        this.catalogLittle = catalogLittle;
    }

    public String getVaccineCatalogId() {
        return vaccineCatalogId;
    }

    public void setVaccineCatalogId(String vaccineCatalogId) {
        this.vaccineCatalogId = vaccineCatalogId;
    }

    public String getVaccineName() {
        return vaccineName;
    }

    public void setVaccineName(String vaccineName) {
        this.vaccineName = vaccineName;
    }

    public String getPreventIllness() {
        return preventIllness;
    }

    public void setPreventIllness(String preventIllness) {
        this.preventIllness = preventIllness;
    }

    public String getNecessaryFlag() {
        return necessaryFlag;
    }

    public void setNecessaryFlag(String necessaryFlag) {
        this.necessaryFlag = necessaryFlag;
    }

    /**
     * freeGoods is documented here as the free flag, while supplyName holds the gift name; both
     * are strings.
     */
    public String getFreeGoods() {
        return freeGoods;
    }

    public void setFreeGoods(String freeGoods) {
        this.freeGoods = freeGoods;
    }

    public String getPreventActualDate() {
        return preventActualDate;
    }

    public void setPreventActualDate(String preventActualDate) {
        this.preventActualDate = preventActualDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getDrugSupplyId() {
        return drugSupplyId;
    }

    public void setDrugSupplyId(String drugSupplyId) {
        this.drugSupplyId = drugSupplyId;
    }

    public String getCatalogType() {
        return catalogType;
    }

    public void setCatalogType(String catalogType) {
        this.catalogType = catalogType;
    }

    public String getSupplyName() {
        return supplyName;
    }

    public void setSupplyName(String supplyName) {
        this.supplyName = supplyName;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }


    /**
     * Cost is kept as text, so any arithmetic on it needs parsing by the caller.
     */
    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    /**
     * group mirrors the group field of FdChildVaccineListOutData, which holds lists of these
     * records; nothing here keeps the two in step.
     */
    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }


    public String getInoculateTimesOrder() {
        return inoculateTimesOrder;
    }

    public void setInoculateTimesOrder(String inoculateTimesOrder) {
        this.inoculateTimesOrder = inoculateTimesOrder;
    }

    /**
     * Two date fields coexist: preventActualDate and this string form. Both are plain strings and
     * neither setter updates the other, so callers must set each one they rely on.
     */
    public String getPreventActualDateString() {
        return preventActualDateString;
    }

    public void setPreventActualDateString(String preventActualDateString) {
        this.preventActualDateString = preventActualDateString;
    }

    /**
     * 宝宝与疫苗项目关系Id
     */
    private String babyRefVaccineId;

    /**
     * 宝宝Id
     */
    private String babyId;

    /**
     * 用户Id
     */
    private String userId;

    /**
     * 服务年龄
     */
    private int serviceAge;

    /**
     * 疫苗小类
     */
    private String catalogLittle;

    /**
     * 疫苗项目Id
     */
    private String vaccineCatalogId;

    /**
     * 疫苗项目名称
     */
    private String vaccineName;

    /**
     * 预防疾病
     */
    private String preventIllness;

    /**
     * 赠品名称
     */
    private String supplyName;

    /**
     * 是否进口
     */
    private String nationality;

    /**
     * 接种必选
     */
    private String necessaryFlag;

    /**
     * 免费标志
     */
    private String freeGoods;

    /**
     * 单次接种费用
     */
    private String cost;

    /**
     * 接种次数顺位
     */
    private String inoculateTimesOrder;

    /**
     * 实际接种日期
     */
    private  String preventActualDate;

    /**
     * 实际接种日期字符串
     */
    private  String preventActualDateString;

    /**
     * 疫苗类型
     */
    private String catalogType;

    private String drugSupplyId;

    /**
     * 服务分组
     */
    private String group;

    /**
     * 类型，默认 -1
     */
    private int type;

}
