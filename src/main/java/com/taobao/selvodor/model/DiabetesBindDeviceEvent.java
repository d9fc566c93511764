package com.taobao.selvodor.model;

/** A diabetes device was bound or unbound. */
public class DiabetesBindDeviceEvent {
    public final String deviceCode;
    public final String deviceId;

    public DiabetesBindDeviceEvent(String deviceCode, String deviceId) {
        this.deviceCode = deviceCode;
        this.deviceId = deviceId;
    }
}
