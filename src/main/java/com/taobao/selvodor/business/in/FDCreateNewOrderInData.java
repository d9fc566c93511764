/*
 * Request data for creating an order, extending DianApiInData. Ids travel as strings, and
 * extension details are nested in extendJson.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

public class FDCreateNewOrderInData extends DianApiInData {
	public String patientId;// Long
    public String itemId;// Long
	public String departmentId; // Long 科室id
	public String auctionPrice;//价格
	public String diseaseDescription;//患者情况描述
	public String doctorId;
    public FDCreateNewExtendJSON extendJson;
}
