/*
 * Request data carrying a single babyId string; the constructor only calls the DianApiInData
 * constructor, so the id stays null until setBabyId is called.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 
 * 删除宝宝信息in
 *
 */
public class RemoveBabyInfoInData extends DianApiInData {

    public RemoveBabyInfoInData(){
        super();
    }
    
    public String getBabyId() {
        return babyId;
    }

    public void setBabyId(String babyId) {
        this.babyId = babyId;
    }

    /** 宝宝ID
        服务器素质库中宝宝的ID
      */
    private String  babyId;

}
