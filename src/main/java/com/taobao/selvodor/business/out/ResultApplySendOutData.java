package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** Reply to a link application: loginFlag "1" or "0" when it was sent, "-1" when not. */
public class ResultApplySendOutData implements IMTOPDataObject {
    private String loginFlag;

    public String getLoginFlag() {
        return loginFlag;
    }
}
