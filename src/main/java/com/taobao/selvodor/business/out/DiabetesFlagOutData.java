package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * The outcome of a diabetes create or remove call.
 */
public class DiabetesFlagOutData implements IMTOPDataObject {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
