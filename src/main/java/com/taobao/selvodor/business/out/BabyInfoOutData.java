package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Reply of create, modify and remove baby: the ids of the user's children. On create the new
 * child comes first; the list's size is the number of children.
 */
public class BabyInfoOutData implements IMTOPDataObject {

    private List<String> result;

    public List<String> getResult() {
        return result;
    }
}
