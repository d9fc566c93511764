package com.taobao.selvodor.device;

/**
 * The screen hosting a device page: it connects the device the page picks and shows its bar.
 */
public interface IDeviceContainer {
    void bindDevice(String deviceId, String model, String mac);

    void startConnect();

    void showDeviceBar();

    void hidDeviceBar();
}
