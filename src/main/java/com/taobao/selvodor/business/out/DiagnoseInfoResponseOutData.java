package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of diagnose records: the page it is, the number of all records, and the records.
 */
public class DiagnoseInfoResponseOutData implements IMTOPDataObject {
    private int pageNo;
    private int totalCount;
    private List<DiagnoseRecordsInfoOutData> result;

    public int getPageNo() {
        return pageNo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<DiagnoseRecordsInfoOutData> getResult() {
        return result;
    }
}
