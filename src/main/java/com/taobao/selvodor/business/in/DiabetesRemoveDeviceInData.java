/*
 * Request parameters for unbinding one device from a member: the device id and the member id, both
 * stored as given.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class DiabetesRemoveDeviceInData extends DianApiInData {
    private String deviceId;
    private String memberUserId;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }
}
