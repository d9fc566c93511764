/*
 * Holds a service item's data as plain strings, including price, picture URL, store and seller
 * ids, duration, frequency, category and consulting method.
 */
package com.taobao.selvodor.business.out;

/**
 * 交易系统传过来的服务数据
 */
public class FDServiceOrderHealthItemInfo {
    public String itemId;
    public String itemPrice;
    public String title;
    public String picUrl;
    public String storeId;
    public String sellerId;
    public String instructions;
    public String serviceDuration;
    public String serviceFrequency;
    public String categoryCode;        //服务id
    public String categoryName;        //服务名称
    public String showDateType; 
    public String consultingMethod;    //咨询途径

}
