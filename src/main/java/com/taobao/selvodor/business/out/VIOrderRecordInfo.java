/*
 * Holds five free-text fields of an order record as an mtopsdk data object, reached only through
 * plain getters and setters with no validation or conversion. Unlike the Parcelable classes beside
 * it, it implements neither Parcelable nor Serializable, so it cannot be put into a Parcel or
 * serialized as it stands.
 */
package com.taobao.selvodor.business.out;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class VIOrderRecordInfo implements IMTOPDataObject
{
	private String mainTell;
	private String problemNow;
	private String problemHistory;
	private String treateAdvice;
	private String drugGuide;
	
	public String getMainTell() {
		return mainTell;
	}
	public void setMainTell(String mainTell) {
		this.mainTell = mainTell;
	}
	public String getProblemNow() {
		return problemNow;
	}
	public void setProblemNow(String problemNow) {
		this.problemNow = problemNow;
	}
	public String getProblemHistory() {
		return problemHistory;
	}
	public void setProblemHistory(String problemHistory) {
		this.problemHistory = problemHistory;
	}
	public String getTreateAdvice() {
		return treateAdvice;
	}
	public void setTreateAdvice(String treateAdvice) {
		this.treateAdvice = treateAdvice;
	}
	public String getDrugGuide() {
		return drugGuide;
	}
	public void setDrugGuide(String drugGuide) {
		this.drugGuide = drugGuide;
	}
	
	
}
