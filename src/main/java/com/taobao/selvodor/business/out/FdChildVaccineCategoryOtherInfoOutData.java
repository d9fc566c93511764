package com.taobao.selvodor.business.out;

/**
 * 疫苗项目说明 of FdChildVaccineCategoryResponseOutData: the same title and content as
 * FdVaccineInfoBean.
 */
public class FdChildVaccineCategoryOtherInfoOutData extends FdVaccineInfoBean {
}
