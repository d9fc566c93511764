/*
 * The single orderId stays null until setOrderId stores it unchecked.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * Input naming one order.
 */
public class VIOrderInData extends DianApiInData {
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
