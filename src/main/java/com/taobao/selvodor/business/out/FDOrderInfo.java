/*
 * Holds the detail of one order: a numeric bizOrderId, string times and fees, service fields,
 * tips, nested disease, item and coupon objects, and a rate status. Most fields are private with
 * getters and setters. reward and rewardPrice are public fields with no accessors, so code reads
 * and writes them directly.
 */
package com.taobao.selvodor.business.out;

import java.util.ArrayList;

public class FDOrderInfo {

	/**
	 * A long primitive, so it reads 0 until set and is never null, unlike the string ids
	 * outOrderId and outPayId.
	 */
	private long bizOrderId;
	
	private String createTime;
	
	private String payTime;
	
	private String serviceName;
	
	private String appointTime;
	
	private String appointTimeText; //医生指定预约就诊时间
    
	/**
	 * Declared as ArrayList rather than List, so setTips accepts only an ArrayList or a subclass
	 * of it.
	 */
	private ArrayList<String> tips;
    
	private FDDiseaseInfo diseaseInfo;
	
	/**
	 * A boolean primitive read through isRateStatus; false until set.
	 */
	private boolean rateStatus;
	
	private String serviceItemUrl;
	
	private String serviceType;
	
	private String serviceFrequency; //订单就诊周期
	
	private String categoryCode;
	
	/**
	 * Public and without accessors, unlike the other fields. It is a String rather than a boolean,
	 * so callers compare its text.
	 */
	public String reward; //是否有悬赏信息
	
	/**
	 * A String, so it must be parsed before any arithmetic; it is also public with no accessors.
	 */
	public String rewardPrice; //红包金额
	
	private String outOrderId;
	
	private FDItemInfo itemInfo;
	
	private String outPayId;
	
	private String rxUrl;
	
	private VisitCouponInfoVO couponInfo;
	
	/**
	 * An amount kept as a String, like rewardPrice; nothing here parses or checks it.
	 */
	private String totalFee;
	
	public long getBizOrderId() {
		return bizOrderId;
	}

	public void setBizOrderId(long bizOrderId) {
		this.bizOrderId = bizOrderId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPayTime() {
		return payTime;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getAppointTime() {
		return appointTime;
	}

	public void setAppointTime(String appointTime) {
		this.appointTime = appointTime;
	}

	/**
	 * Returns the stored list itself, so a caller's edits change this order's tips.
	 */
	public ArrayList<String> getTips() {
		return tips;
	}

	public void setTips(ArrayList<String> tips) {
		this.tips = tips;
	}

	public FDDiseaseInfo getDiseaseInfo() {
		return diseaseInfo;
	}

	public void setDiseaseInfo(FDDiseaseInfo diseaseInfo) {
		this.diseaseInfo = diseaseInfo;
	}

	public boolean isRateStatus() {
		return rateStatus;
	}

	public void setRateStatus(boolean rateStatus) {
		this.rateStatus = rateStatus;
	}

	public String getServiceItemUrl() {
		return serviceItemUrl;
	}

	public void setServiceItemUrl(String serviceItemUrl) {
		this.serviceItemUrl = serviceItemUrl;
	}

	public String getServiceType() {
		return serviceType;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public String getServiceFrequency() {
		return serviceFrequency;
	}

	public void setServiceFrequency(String serviceFrequency) {
		this.serviceFrequency = serviceFrequency;
	}

	public String getCategoryCode() {
		return categoryCode;
	}

	public void setCategoryCode(String categoryCode) {
		this.categoryCode = categoryCode;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public FDItemInfo getItemInfo() {
		return itemInfo;
	}

	public void setItemInfo(FDItemInfo itemInfo) {
		this.itemInfo = itemInfo;
	}

	public String getOutPayId() {
		return outPayId;
	}

	public void setOutPayId(String outPayId) {
		this.outPayId = outPayId;
	}

	public String getRxUrl() {
		return rxUrl;
	}

	public void setRxUrl(String rxUrl) {
		this.rxUrl = rxUrl;
	}

	public VisitCouponInfoVO getCouponInfo() {
		return couponInfo;
	}

	public void setCouponInfo(VisitCouponInfoVO couponInfo) {
		this.couponInfo = couponInfo;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	/**
	 * appointTimeText is a separate string from appointTime, and nothing here keeps the two in
	 * step.
	 */
	public String getAppointTimeText() {
		return appointTimeText;
	}

	public void setAppointTimeText(String appointTimeText) {
		this.appointTimeText = appointTimeText;
	}
	


}
