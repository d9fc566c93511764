/*
 * Carries a user id and two report objects as a plain holder. Each getter returns the reference
 * last passed to its setter, so every field stays null until set.
 */
package com.taobao.selvodor.business.out;

import java.io.Serializable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Implements IMTOPDataObject to mark it as an MTOP data object, and Serializable so it can be
 * passed through Java serialization.
 */
public class AnalysisReportOutData implements IMTOPDataObject, Serializable{

	private String userId;
	
	private ThirtyDayReport thirtyDaysReport;

	private SevenTimesReport sevenTimesReport;
	
	
	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ThirtyDayReport getThirtyDaysReport() {
		return thirtyDaysReport;
	}

	public void setThirtyDaysReport(ThirtyDayReport thirtyDaysReport) {
		this.thirtyDaysReport = thirtyDaysReport;
	}

	public SevenTimesReport getSevenTimesReport() {
		return sevenTimesReport;
	}

	public void setSevenTimesReport(SevenTimesReport sevenTimesReport) {
		this.sevenTimesReport = sevenTimesReport;
	}
}
