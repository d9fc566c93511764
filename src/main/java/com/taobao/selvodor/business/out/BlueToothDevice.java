/*
 * Lists one Bluetooth device by id, model and MAC address in public fields.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class BlueToothDevice implements IMTOPDataObject {
    public String deviceId;
    public String deviceModel;
    public String macAddress;
}
