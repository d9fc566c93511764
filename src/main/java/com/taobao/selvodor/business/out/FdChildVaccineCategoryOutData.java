/*
 * Holds one child vaccine catalog entry returned by MTOP. Each attribute is a string reached
 * through a getter and setter with no logic of its own.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FdChildVaccineCategoryOutData implements IMTOPDataObject{

    public String getInoculateTimesOrder() {
        return inoculateTimesOrder;
    }

    public void setInoculateTimesOrder(String inoculateTimesOrder) {
        this.inoculateTimesOrder = inoculateTimesOrder;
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

    /**
     * The required flag is a string, not a boolean, so callers compare its text rather than test
     * it directly.
     */
    public String getNecessaryFlag() {
        return necessaryFlag;
    }

    public void setNecessaryFlag(String necessaryFlag) {
        this.necessaryFlag = necessaryFlag;
    }

    public String getFreeGoods() {
        return freeGoods;
    }

    public void setFreeGoods(String freeGoods) {
        this.freeGoods = freeGoods;
    }

    /**
     * The actual vaccination date stays as unparsed text.
     */
    public String getPreventActualDate() {
        return preventActualDate;
    }

    public void setPreventActualDate(String preventActualDate) {
        this.preventActualDate = preventActualDate;
    }

    /**
     * babyRefVaccineId ties this entry to a baby-specific vaccine record, unlike vaccineCatalogId,
     * which names the catalog item.
     */
    public String getBabyRefVaccineId() {
        return babyRefVaccineId;
    }

    public void setBabyRefVaccineId(String babyRefVaccineId) {
        this.babyRefVaccineId = babyRefVaccineId;
    }

    /** 接种次数顺位 */
    private  String   inoculateTimesOrder;

    /** 疫苗项目Id */
    private  String   vaccineCatalogId;

    /** 疫苗名称 */
    private  String   vaccineName;

    /** 预防疾病 */
    private  String   preventIllness;

    /** 接种必选 */
    private  String    necessaryFlag;

    /** 赠品名称 */
    private  String   freeGoods;

    /** 实际接种日期 */
    private  String   preventActualDate;

    /** 宝宝疫苗项目Id */
    private  String babyRefVaccineId;
}
