package com.taobao.selvodor.business.out;

import java.util.List;
import mtopsdk.mtop.domain.IMTOPDataObject;

/** The uploaded readings as stored, in measuring order. */
public class SugarPlusOutData implements IMTOPDataObject {
    private List<SugarPlusRecord> result;

    public List<SugarPlusRecord> getResult() {
        return result;
    }
}
