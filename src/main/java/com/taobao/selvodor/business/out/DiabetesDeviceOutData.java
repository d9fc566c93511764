/*
 * Holds an integer init flag plus result and device-code strings. It extends DianApiInData rather
 * than implementing IMTOPDataObject.
 */
package com.taobao.selvodor.business.out;

import com.taobao.ecoupon.network.DianApiInData;

public class DiabetesDeviceOutData extends DianApiInData {

    /**
     * An int here, while DeabeteServiceOutData holds a boolean of the same name; it reads 0 until
     * set.
     */
    private int diabetesInitFlag;

    private String result;

    private String deviceCode;

    public int getDiabetesInitFlag() {
        return diabetesInitFlag;
    }

    public void setDiabetesInitFlag(int diabetesInitFlag) {
        this.diabetesInitFlag = diabetesInitFlag;
    }

    public String getDeviceCode() {
		return deviceCode;
	}

	public void setDeviceCode(String deviceCode) {
		this.deviceCode = deviceCode;
	}

	public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
