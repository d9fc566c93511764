package com.taobao.selvodor.business.out;

import com.taobao.selvodor.business.in.BloodSugarDoctorInData;
import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/** One page of doctors; dataObj is the request for the next page. */
public class FdDoctorInfoDTOListOutData implements IMTOPDataObject {
    private List<FddoctorinfoDTO> data;
    private String totalNum;
    private BloodSugarDoctorInData dataObj;

    public List<FddoctorinfoDTO> getData() {
        return data;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public BloodSugarDoctorInData getDataObj() {
        return dataObj;
    }
}
