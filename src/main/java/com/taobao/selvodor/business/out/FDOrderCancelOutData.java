package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply of the close, cancel, refund and service-status calls: "true" when done.
 */
public class FDOrderCancelOutData implements IMTOPDataObject {
    private String result;

    public String getResult() {
        return result;
    }
}
