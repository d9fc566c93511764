package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of doctor advice (data null when the member has no doctor) and the number of all advice.
 */
public class DoctorAdviceResponseOutData implements IMTOPDataObject {
    private int totalNum;
    private List<DoctorAdviceOutData> data;

    public int getTotalNum() {
        return totalNum;
    }

    public List<DoctorAdviceOutData> getData() {
        return data;
    }
}
