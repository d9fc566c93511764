/*
 * Groups the parts of one order: order info, patient, doctor, status and the list of operations
 * allowed on it. FDOrderDetailOutData wraps it as its only field. Each part is a separate object
 * held by reference and null until set.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

public class FDMainOrder {

	private FDOrderInfo orderInfo; 
	
	private FDPatientInfo patient;
	
	private FDDoctorInfo doctor;
	
	private FDStatusInfo statusInfo;
	
	private List<FDOperationInfo> operations; //订单可进行的操作
	
	public FDOrderInfo getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(FDOrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public FDPatientInfo getPatient() {
		return patient;
	}

	public void setPatient(FDPatientInfo patient) {
		this.patient = patient;
	}

	public FDDoctorInfo getDoctor() {
		return doctor;
	}

	public void setDoctor(FDDoctorInfo doctor) {
		this.doctor = doctor;
	}

	public FDStatusInfo getStatusInfo() {
		return statusInfo;
	}

	public void setStatusInfo(FDStatusInfo statusInfo) {
		this.statusInfo = statusInfo;
	}

	/**
	 * Returns the stored list itself, so a caller's edits change this order's operation list.
	 */
	public List<FDOperationInfo> getOperations() {
		return operations;
	}

	public void setOperations(List<FDOperationInfo> operations) {
		this.operations = operations;
	}



}
