/*
 * Read-only reply holding an int total and a list of HealthAdviceOutData entries; a reply without
 * the total reads as 0.
 */
package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class HealthAdviceInfoOutData implements IMTOPDataObject {
    private int totalNum;
    private List<HealthAdviceOutData> data;

    public int getTotalNum() {
        return totalNum;
    }

    public List<HealthAdviceOutData> getData() {
        return data;
    }
}
