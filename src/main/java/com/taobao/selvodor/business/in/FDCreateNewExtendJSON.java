/*
 * Holds the extension fields for creating an order, all as strings. FDCreateNewOrderInData carries
 * one of these in extendJson.
 */
package com.taobao.selvodor.business.in;

public class FDCreateNewExtendJSON {
   public String auctionPrice;
   public String extendAttributes;
   public String extendCommonId;
   public String extendId;
   public String extendType;
   public String itemId;
   public String departmentId;
   public String patientId;
   public String diseaseDescription;
   public String channelCode;  // 渠道
}
