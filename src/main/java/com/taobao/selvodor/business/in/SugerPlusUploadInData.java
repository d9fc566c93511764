/*
 * Request data whose four string fields are public with no accessors, so callers assign memberId,
 * deviceCode, bloodSugarList and deviceSupply directly before sending.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 
 * 上传血糖信息接口
 *
 */
public class SugerPlusUploadInData extends DianApiInData {
    public SugerPlusUploadInData(){
        super();
    }
    
    /**  用户id */
    public String memberId;

    /**
        设备编号
    */
    public String  deviceCode; 

    /**  血糖测量信息列表 json数组 */
    public String  bloodSugarList; 
    
    
    /**
        设备货源
     */
    public String  deviceSupply;

}
