/*
 * Request data naming a device and a member user id, both strings set before sending; the
 * no-argument constructor does nothing beyond calling the DianApiInData constructor.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class DiabetesQueryDeviceDetailInData extends DianApiInData {

	public DiabetesQueryDeviceDetailInData(){
		super();


	}

	public String getDeviceId() {
		return deviceId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getMemberUserId() {
		return memberUserId;
	}

	public void setMemberUserId(String memberUserId) {
		this.memberUserId = memberUserId;
	}

	private String deviceId;

	/**
	 * 用户Id
	 */
	private String memberUserId;

}
