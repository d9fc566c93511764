package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * Request of the family-doctor style calls (knowledge lists, vaccine and health records, diabetes
 * pages): the member and the page asked for; other values go through addDataParam.
 */
public class FamilyDoctoriInData extends DianApiInData {

    private String memberUserId;
    private int curPage;
    private int pageNo;
    private int pageSize;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
