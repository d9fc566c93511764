/*
 * Wraps a single FDMainOrder as an MTOP data object and adds no data of its own; the main order is
 * null until set.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FDOrderDetailOutData implements IMTOPDataObject{

	private FDMainOrder mainOrder;

	public FDMainOrder getMainOrder() {
		return mainOrder;
	}

	public void setMainOrder(FDMainOrder mainOrder) {
		this.mainOrder = mainOrder;
	}
    
	
}
