/*
 * Holds the description text and a list of image links; either getter can return null.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

/**
 * The condition described for an order.
 */
public class FDDiseaseInfo {
    private String diseaseDesc;
    private List<String> imgUrls;

    public String getDiseaseDesc() {
        return diseaseDesc;
    }

    public List<String> getImgUrls() {
        return imgUrls;
    }
}
