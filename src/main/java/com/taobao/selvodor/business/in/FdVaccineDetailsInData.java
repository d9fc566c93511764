/*
 * Request data holding a single vaccine id string, set and read through one accessor pair.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 疫苗详情
 */

public class FdVaccineDetailsInData extends DianApiInData{
	
	private String vaccineId;
	
    public String getVaccineId() {
		return vaccineId;
	}

	public void setVaccineId(String vaccineId) {
		this.vaccineId = vaccineId;
	}
}
