/*
 * Holds one page of device types: the page number, the total count across all pages and the type
 * rows, each read through a getter.
 */
package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesDeviceTypeListOutData implements IMTOPDataObject {
    private int curPage;
    private int totalNum;
    private List<DiabetesDeviceTypeOutData> data;

    public int getCurPage() {
        return curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public List<DiabetesDeviceTypeOutData> getData() {
        return data;
    }
}
