/*
 * Describes one device in detail: id, name, code, logo, type with its display name, and the date
 * it was bound, all read through getters.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesQueryDeviceDetailOutData implements IMTOPDataObject {
    private String deviceId;
    private String deviceName;
    private String deviceCode;
    private String deviceLogo;
    private String deviceType;
    /**
     * A string, so its date format is not fixed by this class.
     */
    private String bindDate;
    private String deviceTypeName;

    public String getDeviceId() {
        return deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getBindDate() {
        return bindDate;
    }

    public String getDeviceTypeName() {
        return deviceTypeName;
    }
}
