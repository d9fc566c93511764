/*
 * Request parameters for a member's blood-sugar measurement log between two dates, one page at a
 * time. The class only stores these values and never reads them.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class BloodSugarMeasureLogInData extends DianApiInData {
    private String memberUserId;
    private String relationUserId;
    /**
     * The dates are kept as strings, with no format check here.
     */
    private String startDate;
    private String endDate;
    /**
     * The page fields stay 0 unless set.
     */
    private int curPage;
    private int pageSize;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setRelationUserId(String relationUserId) {
        this.relationUserId = relationUserId;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
