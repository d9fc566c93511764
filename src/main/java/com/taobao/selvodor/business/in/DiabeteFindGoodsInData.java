/*
 * A request parameter holder carrying a single member id.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class DiabeteFindGoodsInData extends DianApiInData {
    private String memberUserId;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
