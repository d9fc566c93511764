/*
 * Holds a page's state in public fields: int flags, a count, a device id string and the Bluetooth
 * device list.
 */
package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesBasePageOutData implements IMTOPDataObject {
    public int bindDeviceFlag;
    public List<BlueToothDevice> blueToothDeviceList;
    public int needSetBelongUser;
    public String deviceIds;
    public int belongDataNum;
}
