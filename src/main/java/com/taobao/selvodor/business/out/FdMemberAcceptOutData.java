package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Reply to saving a verified phone number: "success" when it was stored. */
public class FdMemberAcceptOutData implements IMTOPDataObject {
    private String result;

    public String getResult() {
        return result;
    }
}
