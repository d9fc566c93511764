/*
 * Request parameters for a paged list of a member's devices, narrowed by category.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class DiabetesDeviceListInData extends DianApiInData {
    private String memberUserId;
    private String category;
    /**
     * The page number and page size stay 0 when not set.
     */
    private int curPage;
    private int pageSize;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
