/*
 * Pairs one page of service orders with its paging info. page and serviceOrderList are set
 * separately, so nothing here keeps the list size in step with the page data.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

public class FDServiceOrderListOutData {

	 /** 分页信息 */
    private FDPageInfo page;

    /** 服务单信息 List<FDServiceOrderOutData> */
    private List<FDServiceOrderOutData> serviceOrderList;

	public FDPageInfo getPage() {
		return page;
	}

	public void setPage(FDPageInfo page) {
		this.page = page;
	}

	/**
	 * Returns the stored list itself, null until set, so a caller's edits change this object's
	 * list.
	 */
	public List<FDServiceOrderOutData> getServiceOrderList() {
		return serviceOrderList;
	}

	public void setServiceOrderList(List<FDServiceOrderOutData> serviceOrderList) {
		this.serviceOrderList = serviceOrderList;
	}
    
    
}
