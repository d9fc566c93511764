/*
 * Pairs a JSON string with a device id; toString renders both values quoted.
 */
package com.taobao.selvodor.utils;

public class BtLoadedInfo {
	public String jsonStr;
	public String deviceId;

	public BtLoadedInfo(String str,String id_){
		jsonStr = str;
		deviceId = id_;
	}

	@Override
	public String toString(){
		return "BtLoadedInfo{" +
				"jsonStr='" + jsonStr + '\'' +
				", deviceId='" + deviceId + '\'' +
				'}';
	}
}
