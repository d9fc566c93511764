package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * One page of knowledge articles and the number of all articles.
 */
public class DiabetesKnowledgeResponseOutData implements IMTOPDataObject {
    private int totalNum;
    private List<DiabetesKnowledgeOutData> data;

    public int getTotalNum() {
        return totalNum;
    }

    public List<DiabetesKnowledgeOutData> getData() {
        return data;
    }
}
