/*
 * Request data holding a user id, a report id and an HTML5 URL as strings, each exposed through a
 * plain getter and setter pair.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class BloodSugarAnalysisDetailInData extends DianApiInData {
	private String userId;
	private String reporId;
	private String html5Url;
	public String getUserId() {
		return userId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	}
	public String  getReporId() {
		return reporId;
	}
	public void setReporId(String reporId) {
		this.reporId = reporId;
	}
	public String getHtml5Url() {
		return html5Url;
	}
	public void setHtml5Url(String html5Url) {
		this.html5Url = html5Url;
	}


}
