package com.taobao.selvodor.business.out;

/**
 * The two id fields carry Long values as strings.
 */
public class FDExtendAttributesDOData {
   public String extendType;    // String    拓展类型
   public String extendCommonId;   // Long    通用id
   public String extendId;	  // Long    专属id
   public String channelCode;  // 渠道
}
