/*
 * Holds one blood-sugar reading with its advice text. Every field is a string, including the value
 * and the measure time, so numeric or time use needs parsing first.
 */
package com.taobao.selvodor.business.out;

public class DiabetesSugerOutData {
	
	/**
	 * A String here, unlike the float in BloodModel; null means not set.
	 */
	private String bloodSugerValue;

	private String advice;

	/**
	 * Free text; nothing here checks it against the BloodStatus enums in BloodModel or
	 * BloodSugerModel.
	 */
	private String bloodSugerStatus;

	private String bloodSugerType;

	/** 测量时间 */
	private String measureTime;

	public String getMeasureTime() {
		return measureTime;
	}

	public void setMeasureTime(String measureTime) {
		this.measureTime = measureTime;
	}

	public String getBloodSugerType() {
		return bloodSugerType;
	}

	public void setBloodSugerType(String bloodSugerType) {
		this.bloodSugerType = bloodSugerType;
	}

	public String getBloodSugerValue() {
		return bloodSugerValue;
	}

	public void setBloodSugerValue(String bloodSugerValue) {
		this.bloodSugerValue = bloodSugerValue;
	}

	public String getAdvice() {
		return advice;
	}

	public void setAdvice(String advice) {
		this.advice = advice;
	}

	public String getBloodSugerStatus() {
		return bloodSugerStatus;
	}

	public void setBloodSugerStatus(String bloodSugerStatus) {
		this.bloodSugerStatus = bloodSugerStatus;
	}
	
}
