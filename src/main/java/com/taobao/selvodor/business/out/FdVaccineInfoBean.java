/*
 * Both fields have getters only, and FdChildVaccineCategoryOtherInfoOutData inherits them by
 * extending this class.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 疫苗项目说明：标题和内容
 */
public class FdVaccineInfoBean implements IMTOPDataObject {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
