/*
 * Pairs a blood sugar type string with a list of BloodModel entries, as an mtopsdk data object
 * that is also Java Serializable; it only stores and returns what it is given.
 */
package com.taobao.selvodor.business.out;

import java.io.Serializable;
import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TrendReport implements IMTOPDataObject,Serializable {
    private String bloodSugerType;
    /**
     * Serializing needs the list's runtime class and every BloodModel element to be Serializable,
     * or a NotSerializableException is thrown.
     */
    private List<BloodModel> bloodSugarInfoList;

    public String getBloodSugerType() {
        return bloodSugerType;
    }

    public void setBloodSugerType(String bloodSugerType) {
        this.bloodSugerType = bloodSugerType;
    }

    public List<BloodModel> getBloodSugarInfoList() {
        return bloodSugarInfoList;
    }

    public void setBloodSugarInfoList(List<BloodModel> bloodSugarInfoList) {
        this.bloodSugarInfoList = bloodSugarInfoList;
    }
}
