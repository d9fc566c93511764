/*
 * Holds a coupon's id, name, discount and prices as plain strings with getters and setters. It
 * does not implement IMTOPDataObject and does no arithmetic, so callers must parse the amounts
 * themselves.
 */
package com.taobao.selvodor.business.out;

public class VisitCouponInfoVO {
	private String idValue;
	private String couponName;
	/**
	 * The amounts are kept as text, and nothing here ties discountFee, originalPrice and payPrice
	 * together.
	 */
	private String discountFee;
	private String originalPrice;
	private String payPrice;
	
	
	public String getIdValue() {
		return idValue;
	}
	public void setIdValue(String idValue) {
		this.idValue = idValue;
	}
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public String getDiscountFee() {
		return discountFee;
	}
	public void setDiscountFee(String discountFee) {
		this.discountFee = discountFee;
	}
	public String getOriginalPrice() {
		return originalPrice;
	}
	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}
	public String getPayPrice() {
		return payPrice;
	}
	public void setPayPrice(String payPrice) {
		this.payPrice = payPrice;
	}
}
