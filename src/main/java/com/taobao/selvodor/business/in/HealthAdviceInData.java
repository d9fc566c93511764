/*
 * Describes one page of advice: memberUserId and doctorId pick the records, while curPage and
 * pageSize pick the page.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class HealthAdviceInData extends DianApiInData {
    private String memberUserId;
    /**
     * Both paging ints stay 0 unless their setters are called.
     */
    private int curPage;
    private int pageSize;
    private String doctorId;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }
}
