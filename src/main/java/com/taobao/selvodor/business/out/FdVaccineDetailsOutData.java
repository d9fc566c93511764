/*
 * MTOP response for vaccine details: a catalog id and name, plus a list of
 * FdVaccineDetailsListBean rows and a list of FdVaccineInfoBean entries. Each is held by reference
 * through its getter and setter.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 疫苗 - 详情接口  出参数据
 */
public class FdVaccineDetailsOutData implements IMTOPDataObject{

	/**
	 * Declared version id for Java serialization of this class.
	 */
	private static final long serialVersionUID = 1L;
	/** 详情列表 */
	private List<FdVaccineDetailsListBean> detailList;
	/** 疫苗项目表列表*/
	private List<FdVaccineInfoBean> infos;
	/** 疫苗项目id */
	private String vaccineCatalogId;
	/** 疫苗项目名称*/
	private String vaccineName;
	
	
	public List<FdVaccineDetailsListBean> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<FdVaccineDetailsListBean> detailList) {
		this.detailList = detailList;
	}
	public List<FdVaccineInfoBean> getInfos() {
		return infos;
	}
	public void setInfos(List<FdVaccineInfoBean> infos) {
		this.infos = infos;
	}
	public String getVaccineCatalogId() {
		return vaccineCatalogId;
	}
	public void setVaccineCatalogId(String vaccineCatalogId) {
		this.vaccineCatalogId = vaccineCatalogId;
	}
	public String getVaccineName() {
		return vaccineName;
	}
	public void setVaccineName(String vaccineName) {
		this.vaccineName = vaccineName;
	}
	
	
}
