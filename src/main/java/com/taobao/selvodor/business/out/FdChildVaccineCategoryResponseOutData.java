/*
 * Response wrapper pairing a list of FdChildVaccineDetailOutData rows with a list of
 * FdChildVaccineCategoryOtherInfoOutData entries. Both setters store the given list reference, and
 * the getters hand it back unchanged.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FdChildVaccineCategoryResponseOutData implements  IMTOPDataObject{


    public List<FdChildVaccineDetailOutData> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<FdChildVaccineDetailOutData> detailList) {
        this.detailList = detailList;
    }

    public List<FdChildVaccineCategoryOtherInfoOutData> getInfos() {
        return infos;
    }

    public void setInfos(List<FdChildVaccineCategoryOtherInfoOutData> infos) {
        this.infos = infos;
    }

    private List<FdChildVaccineDetailOutData> detailList;
    private List<FdChildVaccineCategoryOtherInfoOutData> infos;

}
