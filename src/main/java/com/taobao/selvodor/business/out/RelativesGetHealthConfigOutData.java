package com.taobao.selvodor.business.out;

import com.taobao.selvodor.datastructure.HealthConfigItemData;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/** The health services a member can be given, each marked when the member has it. */
public class RelativesGetHealthConfigOutData implements IMTOPDataObject {
    private List<HealthConfigItemData> result;

    public List<HealthConfigItemData> getResult() {
        return result;
    }
}
