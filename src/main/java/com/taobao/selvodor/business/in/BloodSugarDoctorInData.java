/*
 * Request parameters for a paged doctor lookup. Only start and indexSql can be read back here, and
 * any int field whose setter is not called stays 0.
 */
package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/** Diabetes doctors of a region, one page from start. */
public class BloodSugarDoctorInData extends DianApiInData {
    private int start;
    private int indexSql;
    private int pageSize;
    private String regionCode;

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getIndexSql() {
        return indexSql;
    }

    public void setIndexSql(int indexSql) {
        this.indexSql = indexSql;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }
}
