package com.taobao.selvodor.business.out;

import java.io.Serializable;
import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/** The latest seven readings, for all periods and for each period. */
public class SevenTimesReport implements IMTOPDataObject, Serializable {
    private List<TrendReport> bloodSugarTypeList;

    public List<TrendReport> getBloodSugarTypeList() {
        return bloodSugarTypeList;
    }
}
