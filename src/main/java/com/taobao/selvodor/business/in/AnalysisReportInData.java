/*
 * Request data carrying two string user ids, relationUserId and memberUserId, each read and
 * written through a plain getter and setter.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class AnalysisReportInData extends DianApiInData {
	

	private String  relationUserId;
	public String getRelationUserId() {
		return relationUserId;
	}

	public void setRelationUserId(String relationUserId) {
		this.relationUserId = relationUserId;
	}

	public String getMemberUserId() {
		return memberUserId;
	}

	public void setMemberUserId(String memberUserId) {
		this.memberUserId = memberUserId;
	}

	private String  memberUserId; 
	


}
