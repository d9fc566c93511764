/*
 * Describes one bound device by id, logo, name, code, model and MAC address, each a string with a
 * getter and no setter.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesBindedDeviceOutData implements IMTOPDataObject {
    private String deviceId;
    private String deviceLogo;
    private String deviceName;
    private String deviceCode;
    private String deviceModel;
    /**
     * Kept as a plain string with no format check here; null until assigned.
     */
    private String macAddress;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getMacAddress() {
        return macAddress;
    }
}
