/*
 * Describes one device type by logo, name, model, type and supply, all strings exposed by getters
 * only.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesDeviceTypeOutData implements IMTOPDataObject {
    private String deviceLogo;
    private String deviceName;
    private String deviceModel;
    private String deviceType;
    /**
     * Kept as given; this class does not interpret its value.
     */
    private String deviceSupply;

    public String getDeviceLogo() {
        return deviceLogo;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getDeviceSupply() {
        return deviceSupply;
    }
}
