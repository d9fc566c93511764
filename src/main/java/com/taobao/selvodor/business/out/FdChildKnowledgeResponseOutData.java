package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of growth knowledge, with the number of articles for the age.
 */
public class FdChildKnowledgeResponseOutData implements IMTOPDataObject {

    private int totalNum;
    private List<FdChildKnowledgeOutData> data;

    public int getTotalNum() {
        return totalNum;
    }

    public List<FdChildKnowledgeOutData> getData() {
        return data;
    }
}
