/*
 * Input for RelativesBusiness.uploadHealthConfig, which adds the API name, flags and version
 * itself. The caller only fills in codes, memberId and relationCode, all plain strings passed
 * through unchanged by these accessors.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 
 * 修改健康配置 input
 *
 */
public class FamilyHealthConfigUploadInData extends DianApiInData {

    /** 配置的code列表，多个之间用逗号分隔*/
    private String  codes;
    /**  身体状应的id*/
    private String  memberId;
    /**  关系code*/
    private String  relationCode;
    
    
    public String getCodes() {
        return codes;
    }
    public void setCodes(String codes) {
        this.codes = codes;
    }
    public String getMemberId() {
        return memberId;
    }
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
    public String getRelationCode() {
        return relationCode;
    }
    public void setRelationCode(String relationCode) {
        this.relationCode = relationCode;
    }
    
}
