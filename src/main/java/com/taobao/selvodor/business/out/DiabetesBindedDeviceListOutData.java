/*
 * Holds one page of bound devices: the page number, the total count across all pages and the
 * device rows, all read through getters.
 */
package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesBindedDeviceListOutData implements IMTOPDataObject {
    private int curPage;
    private int totalNum;
    private List<DiabetesBindedDeviceOutData> data;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<DiabetesBindedDeviceOutData> getData() {
        return data;
    }
}
