package com.taobao.selvodor.business.in;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * Input of the order requests: the order and visit ids, the device and doctor nick, and the page.
 */
public class FDOrderInData extends DianApiInData {
    private String bizOrderId;
    private String visitId;
    private String deviceUniqueId;
    private String doctorNick;
    private int pageNo;
    private int pageSize;

    public void setBizOrderId(String bizOrderId) {
        this.bizOrderId = bizOrderId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public void setDoctorNick(String doctorNick) {
        this.doctorNick = doctorNick;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
