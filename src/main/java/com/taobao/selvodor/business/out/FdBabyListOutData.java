/*
 * Wraps a list of BabyInfo entries as an MTOP response result; the setter stores the given list
 * reference and the getter returns it.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class FdBabyListOutData implements IMTOPDataObject {

    public List<BabyInfo> getResult() {
        return result;
    }

    public void setResult(List<BabyInfo> result) {
        this.result = result;
    }

    private List<BabyInfo> result;



}
