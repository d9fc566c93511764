/*
 * Read-only summary of the period: the list of status shares and its start and end days as
 * strings, each with a getter only.
 */
package com.taobao.selvodor.business.out;

import java.io.Serializable;
import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/** The status shares of the readings of the last 30 days. */
public class ThirtyDayReport implements IMTOPDataObject, Serializable {
    private List<BloodSugerModel> bloodSugarStatusList;
    private String startDay;
    private String endDay;

    public List<BloodSugerModel> getBloodSugarStatusList() {
        return bloodSugarStatusList;
    }

    public String getStartDay() {
        return startDay;
    }

    public String getEndDay() {
        return endDay;
    }
}
