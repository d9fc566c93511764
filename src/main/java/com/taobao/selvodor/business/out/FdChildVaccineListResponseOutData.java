/*
 * Top-level response holding a list of FdChildVaccineListOutData groups, each a service group with
 * its vaccine detail rows.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FdChildVaccineListResponseOutData implements  IMTOPDataObject {

    private List<FdChildVaccineListOutData> data;

    public List<FdChildVaccineListOutData> getData() {
        return data;
    }

    public void setData(List<FdChildVaccineListOutData> data) {
        this.data = data;
    }
}
