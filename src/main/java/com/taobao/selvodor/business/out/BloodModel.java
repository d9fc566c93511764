/*
 * Holds one blood-sugar reading: a float value plus string status, type and state fields. It also
 * defines a four-value status enum that pairs a numeric code with a Chinese label. Nothing in this
 * class links the string fields to the enum, so callers match them themselves.
 */
package com.taobao.selvodor.business.out;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class BloodModel implements IMTOPDataObject, Serializable {

	/**
	 * Kept as a float primitive, so it reads 0.0 when never set rather than null.
	 */
	private float bloodSugerValue;
	
	private String bloodSugerStatus;
	
	/** 血糖类型 */
	private String bloodSugerType;
	
	/** 状态 */
	private String status;

	public float getBloodSugerValue() {
		return bloodSugerValue;
	}

	public void setBloodSugerValue(float bloodSugerValue) {
		this.bloodSugerValue = bloodSugerValue;
	}

	public String getBloodSugerStatus() {
		return bloodSugerStatus;
	}

	public void setBloodSugerStatus(String bloodSugerStatus) {
		this.bloodSugerStatus = bloodSugerStatus;
	}

	public String getBloodSugerType() {
		return bloodSugerType;
	}

	public void setBloodSugerType(String bloodSugerType) {
		this.bloodSugerType = bloodSugerType;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * 血糖值状态
	 *
	 */
	public static enum BloodStatus {
		HIGH(1, "偏高"),
		NORMAL(2, "正常"),
		LOW(3, "偏低"),
		/**
		 * Codes here run 1 to 4, while BloodSugerModel.BloodStatus starts at 0, so the two enums
		 * cannot be matched by code.
		 */
		DEFAULT(4, "默认");
		int typeCode;
		String description;

		/**
		 * Each constant passes its code and label here; this enum offers no lookup by code, so
		 * callers must scan values() themselves.
		 */
		BloodStatus(int typeCode, String desc){
			this.typeCode = typeCode;
			this.description = desc;
		}

		public int getTypeCode() {
			return typeCode;
		}


		public String getDescription() {
			return description;
		}

		
	}
}
