/*
 * Wraps one FDServiceOrderDoctorBaseOutData under the name doctorBaseVO and adds nothing else.
 * Unlike FDOrderDetailOutData, it does not implement IMTOPDataObject.
 */
package com.taobao.selvodor.business.out;

public class FDServiceOrderExtOutData {

	private FDServiceOrderDoctorBaseOutData doctorBaseVO;

	public FDServiceOrderDoctorBaseOutData getDoctorBaseVO() {
		return doctorBaseVO;
	}

	public void setDoctorBaseVO(FDServiceOrderDoctorBaseOutData doctorBaseVO) {
		this.doctorBaseVO = doctorBaseVO;
	}

}
