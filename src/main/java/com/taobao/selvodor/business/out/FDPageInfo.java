package com.taobao.selvodor.business.out;

/**
 * Paging of FDServiceOrderListOutData (not read).
 */
public class FDPageInfo {
}
