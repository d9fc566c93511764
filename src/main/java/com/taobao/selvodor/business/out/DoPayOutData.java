package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply of the pay-link request: whether the order can be paid, the link, or the reason it can't.
 */
public class DoPayOutData implements IMTOPDataObject {
    private String alipayUrl;
    private String canPay;
    private String reason;
    private String securityPay;
    private List<String> orderIds;
    private List<String> orderOutIds;

    public String getAlipayUrl() {
        return alipayUrl;
    }

    public String getCanPay() {
        return canPay;
    }

    public String getReason() {
        return reason;
    }

    public String getSecurityPay() {
        return securityPay;
    }

    public List<String> getOrderIds() {
        return orderIds;
    }

    public List<String> getOrderOutIds() {
        return orderOutIds;
    }
}
