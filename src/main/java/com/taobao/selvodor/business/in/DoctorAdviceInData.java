/*
 * Carries the query values through setters only; the class never reads them back.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * The doctor-advice query: member, user, page and page size.
 */
public class DoctorAdviceInData extends DianApiInData {
    private String memberUserId;
    private String userId;
    /**
     * curPage and pageSize stay 0 unless their setters are called.
     */
    private int curPage;
    private int pageSize;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
