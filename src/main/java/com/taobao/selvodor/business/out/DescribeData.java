/*
 * Holds a patient's diabetes history answers as string fields on top of DianApiInData. clone gives
 * a copy, and equals and hashCode give value equality over eleven fields. Two instances are equal
 * only when every one of those fields matches, with null matching null. Fields inherited from
 * DianApiInData play no part in equality.
 */
package com.taobao.selvodor.business.out;

import java.util.Arrays;

import com.taobao.ecoupon.network.DianApiInData;

/**
 * 
 * 历史糖尿病症状信息
 * 
 * */
public class DescribeData extends DianApiInData implements Cloneable{

	/**
	 * 当前登录用户
	 * */
	private String userId;
	/**
	 * 糖尿病类型
	 * */
	private String diabetesType;
	/**
	 * 确诊日期
	 * */
	private String clinicDate;
	
	/**
	 * 症状描述
	 * */
	private String symptom;
	/**
	 * 治疗方式
	 * */
	private String treatMethod;
	/**
	 * 低血糖症次数
	 * */
	private String hypoglyciTimes;
	/**
	 * 低血糖症频率
	 * */
	private String hypoglyciRate;
	/**
	 * 其他疾病
	 * */
	private String otherDisease;
	/**
	 * 孕期风险
	 * */
	private String gestationFlag;
	/**
	 * 手术与采血
	 * */
	private String operationFlag;
	
	/**
	 * Compared in equals and hashed in hashCode alongside userId, so two records that differ only
	 * here are not equal.
	 */
	private String memberUserId;
	

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getDiabetesType() {
		return diabetesType;
	}

	public void setDiabetesType(String diabetesType) {
		this.diabetesType = diabetesType;
	}

	public String getClinicDate() {
		return clinicDate;
	}

	public void setClinicDate(String clinicDate) {
		this.clinicDate = clinicDate;
	}

	public String getSymptom() {
		return symptom;
	}

	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}

	public String getTreatMethod() {
		return treatMethod;
	}

	public void setTreatMethod(String treatMethod) {
		this.treatMethod = treatMethod;
	}

	public String getHypoglyciRate() {
		return hypoglyciRate;
	}

	public void setHypoglyciRate(String hypoglyciRate) {
		this.hypoglyciRate = hypoglyciRate;
	}

	public String getHypoglyciTimes() {
		return hypoglyciTimes;
	}

	public void setHypoglyciTimes(String hypoglyciTimes) {
		this.hypoglyciTimes = hypoglyciTimes;
	}

	public String getOtherDisease() {
		return otherDisease;
	}

	public void setOtherDisease(String otherDisease) {
		this.otherDisease = otherDisease;
	}

	public String getGestationFlag() {
		return gestationFlag;
	}

	public void setGestationFlag(String gestationFlag) {
		this.gestationFlag = gestationFlag;
	}

	public String getOperationFlag() {
		return operationFlag;
	}

	public void setOperationFlag(String operationFlag) {
		this.operationFlag = operationFlag;
	}

	public String getMemberUserId() {
		return memberUserId;
	}

	public void setMemberUserId(String memberUserId) {
		this.memberUserId = memberUserId;
	}
	
	/**
	 * Makes clone public but keeps the checked CloneNotSupportedException in its signature, so
	 * callers must catch or declare it.
	 */
	@Override
	public Object clone() throws CloneNotSupportedException { 
		return super.clone();  
	} 
	
	@Override
	public boolean equals(Object obj) {
		
		// Comparing getClass instead of using instanceof means a subclass instance never equals a
		// DescribeData, which keeps equals symmetric.
		if(obj == null || obj.getClass() != this.getClass()) {
			return false;
		}
		
		DescribeData other = (DescribeData) obj;
		
		// Each field uses the same null-safe test: both null counts as equal, otherwise
		// String.equals decides. So null on one side and any string on the other gives false. The
		// && chain stops at the first field that differs.
		return ((getUserId() == null ? other.getUserId() == null : getUserId().equals(other.getUserId()))
				&& (getMemberUserId() == null ? other.getMemberUserId() == null : getMemberUserId().equals(other.getMemberUserId()))
				&& (getDiabetesType() == null ? other.getDiabetesType() == null : getDiabetesType().equals(other.getDiabetesType()))
				&& (getClinicDate() == null ? other.getClinicDate() == null : getClinicDate().equals(other.getClinicDate()))
				&& (getSymptom() == null ? other.getSymptom() == null : getSymptom().equals(other.getSymptom()))
				&& (getTreatMethod() == null ? other.getTreatMethod() == null : getTreatMethod().equals(other.getTreatMethod()))
				&& (getHypoglyciRate() == null ? other.getHypoglyciRate() == null : getHypoglyciRate().equals(other.getHypoglyciRate()))
				&& (getHypoglyciTimes() == null ? other.getHypoglyciTimes() == null : getHypoglyciTimes().equals(other.getHypoglyciTimes()))
				&& (getOtherDisease() == null ? other.getOtherDisease() == null : getOtherDisease().equals(other.getOtherDisease()))
				&& (getGestationFlag() == null ? other.getGestationFlag() == null : getGestationFlag().equals(other.getGestationFlag()))
				&& (getOperationFlag() == null ? other.getOperationFlag() == null : getOperationFlag().equals(other.getOperationFlag())));

	}
	
	/**
	 * Arrays.hashCode counts null elements as 0, so unset fields cannot throw here. Any field
	 * added to or dropped from equals must change here the same way, or equal objects could hash
	 * differently.
	 */
	@Override
	public int hashCode() {
		// Built from the same eleven fields that equals compares.
		return Arrays.hashCode(new Object[] { getUserId(), getMemberUserId(), getDiabetesType(), getClinicDate(),
				getSymptom(), getTreatMethod(), getHypoglyciRate(), getHypoglyciTimes(), getOtherDisease(),
				getGestationFlag(), getOperationFlag() });
	}
}
