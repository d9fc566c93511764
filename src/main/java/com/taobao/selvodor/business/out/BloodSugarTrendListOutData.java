/*
 * Holds the page number, total count, user id and day entries; curPage and userId have setters but
 * no getters, while totalNum and the list can be read and written.
 */
package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/** One page of the measurement log: days, newest first. */
public class BloodSugarTrendListOutData implements IMTOPDataObject {
    private int curPage;
    private int totalNum;
    private String userId;
    /**
     * Each entry is one BloodSugarTrendOutData day; null until set.
     */
    private List<BloodSugarTrendOutData> bloodSugerList;

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<BloodSugarTrendOutData> getBloodSugerList() {
        return bloodSugerList;
    }

    public void setBloodSugerList(List<BloodSugarTrendOutData> bloodSugerList) {
        this.bloodSugerList = bloodSugerList;
    }
}
