package com.taobao.selvodor.business.out;

/**
 * The service item of an order.
 */
public class FDItemInfo {
    private String categoryCode;

    public String getCategoryCode() {
        return categoryCode;
    }
}
