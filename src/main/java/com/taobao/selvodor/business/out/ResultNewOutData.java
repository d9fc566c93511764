package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Reply of a change (member update or removal, profile update): whether it was done. */
public class ResultNewOutData implements IMTOPDataObject {
    private boolean result;

    public boolean getResult() {
        return result;
    }
}
