/*
 * Carries one vaccine detail row (name, type, gift, origin, cost and free flag) as strings. It is
 * built on DianApiInData rather than the MTOP data interface used by the other response classes
 * here.
 */
package com.taobao.selvodor.business.out;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 疫苗详情列表
 */
public class FdVaccineDetailsListBean extends DianApiInData{

	/**
	 * Fixed version id checked by Java serialization when instances are serialized.
	 */
	private static final long serialVersionUID = 1L;
	/** 疫苗名称*/
	private String vaccineName;
	/** 疫苗类型*/
	private String catalogType;
	/** 赠品名称*/
	private String supplyName;
	/** 是否进口*/
	private String nationality;
	/** 单次接种费用*/
	private String cost;
	/** 免费标志*/
	private String free;
	
	
	
	public String getVaccineName() {
		return vaccineName;
	}
	public void setVaccineName(String vaccineName) {
		this.vaccineName = vaccineName;
	}
	public String getCatalogType() {
		return catalogType;
	}
	public void setCatalogType(String catalogType) {
		this.catalogType = catalogType;
	}
	public String getSupplyName() {
		return supplyName;
	}
	public void setSupplyName(String supplyName) {
		this.supplyName = supplyName;
	}
	public String getNationality() {
		return nationality;
	}
	public void setNationality(String nationality) {
		this.nationality = nationality;
	}
	public String getCost() {
		return cost;
	}
	public void setCost(String cost) {
		this.cost = cost;
	}
	/**
	 * The free flag is named free here, while FdChildVaccineDetailOutData stores the same meaning
	 * in freeGoods.
	 */
	public String getFree() {
		return free;
	}
	public void setFree(String free) {
		this.free = free;
	}

	
	
}
