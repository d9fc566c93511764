package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** The region code of a location. */
public class FdRegincodeoutData implements IMTOPDataObject {
    private String result;

    public String getResult() {
        return result;
    }
}
