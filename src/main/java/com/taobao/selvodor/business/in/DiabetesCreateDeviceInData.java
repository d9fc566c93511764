package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/** Binds a device to a member: deviceInfo is the scanned code (type 0) or the typed code (type 1). */
public class DiabetesCreateDeviceInData extends DianApiInData {
    private String memberUserId;
    private String deviceInfo;
    private String deviceType;
    private String deviceModel;
    private int type;

    public void setMemberUserId(String memberUserId) {
        this.memberUserId = memberUserId;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setType(int type) {
        this.type = type;
    }
}
