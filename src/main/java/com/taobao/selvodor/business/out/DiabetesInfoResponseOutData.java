/*
 * Gathers the data for one diabetes summary in a single MTOP data object. It holds user and link
 * strings, several status flags, a seven-day report, a list of seven-times chart entries, a
 * blood-sugar suggestion and a knowledge list. Fields are filled only through setters and read
 * back unchanged, and nested objects and lists stay null until set. The flags mix String and int
 * types, so each must be tested in its own form.
 */
package com.taobao.selvodor.business.out;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DiabetesInfoResponseOutData implements IMTOPDataObject {
	private String tmallUrl;
	
	private String userId;
	
	private String bannerUrl;
	
	/** 判断是否签约糖尿病码商 */
    private String signDoctorFlag;
	
	/** 是否加入糖尿病俱乐部 */
	private String clubMemberFlag;
	
	/** 是否完成糖尿病信息填写 */
	private int diabetesInitFlag;
	
	/** 是否完成申请设备信息填写 */
	private String bindDeviceFlag;
	
	/** 就诊卡激活码过期时间 */
	private int expiryDate;
	
	/**
	 * Typed as DiabetesReportOutData; null until setServenDaysReport is called.
	 */
	private DiabetesReportOutData servenDaysReport;
	
	/**
	 * The list reference is stored as given, so later changes by the caller show through the
	 * getter.
	 */
	private List<DiabetesSevenChartOutData> servenTimesReport;
	
	/**
	 * Reuses DiabetesSugerOutData, whose value, status and time are all strings.
	 */
	private DiabetesSugerOutData bloodSugerSuggest;
	
	private List<DiabetesKnowledgeOutData> diabetesKnowledgeList;

	/**
	 * trialFlag and trialUrl are set separately, and nothing here ties one to the other.
	 */
	private String trialFlag;

	private String trialUrl;

	public String getUserId() {
		return userId;
	}

	public String getTrialUrl() {
		return trialUrl;
	}

	public void setTrialUrl(String trialUrl) {
		this.trialUrl = trialUrl;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getClubMemberFlag() {
		return clubMemberFlag;
	}

	/**
	 * An int flag, while DeabeteServiceOutData holds a boolean of the same name; it reads 0 until
	 * set.
	 */
	public int getDiabetesInitFlag() {
		return diabetesInitFlag;
	}

	public void setDiabetesInitFlag(int diabetesInitFlag) {
		this.diabetesInitFlag = diabetesInitFlag;
	}

	public void setClubMemberFlag(String clubMemberFlag) {
		this.clubMemberFlag = clubMemberFlag;
	}

	/**
	 * Stored as an int, not a date type, and reads 0 until set.
	 */
	public int getExpiryDate() {
		return expiryDate;
	}

	public void setExpiryDate(int expiryDate) {
		this.expiryDate = expiryDate;
	}

	public List<DiabetesSevenChartOutData> getServenTimesReport() {
		return servenTimesReport;
	}

	public void setServenTimesReport(
			List<DiabetesSevenChartOutData> servenTimesReport) {
		this.servenTimesReport = servenTimesReport;
	}

	public List<DiabetesKnowledgeOutData> getDiabetesKnowledgeList() {
		return diabetesKnowledgeList;
	}

	public void setDiabetesKnowledgeList(
			List<DiabetesKnowledgeOutData> diabetesKnowledgeList) {
		this.diabetesKnowledgeList = diabetesKnowledgeList;
	}

	public DiabetesSugerOutData getBloodSugerSuggest() {
		return bloodSugerSuggest;
	}

	public void setBloodSugerSuggest(DiabetesSugerOutData bloodSugerSuggest) {
		this.bloodSugerSuggest = bloodSugerSuggest;
	}

	public String getBindDeviceFlag() {
		return bindDeviceFlag;
	}

	public void setBindDeviceFlag(String bindDeviceFlag) {
		this.bindDeviceFlag = bindDeviceFlag;
	}

	public String getBannerUrl() {
		return bannerUrl;
	}

	public void setBannerUrl(String bannerUrl) {
		this.bannerUrl = bannerUrl;
	}
	
	public DiabetesReportOutData getServenDaysReport() {
		return servenDaysReport;
	}

	public void setServenDaysReport(DiabetesReportOutData servenDaysReport) {
		this.servenDaysReport = servenDaysReport;
	}

	public String getTmallUrl() {
        return tmallUrl;
    }
	
	public void setTmallUrl(String tmallUrl) {
        this.tmallUrl = tmallUrl;
    }

	public String getSignDoctorFlag() {
		return signDoctorFlag;
	}

	public void setSignDoctorFlag(String signDoctorFlag) {
		this.signDoctorFlag = signDoctorFlag;
	}

	public String getTrialFlag() {
		return trialFlag;
	}

	public void setTrialFlag(String trialFlag) {
		this.trialFlag = trialFlag;
	}
}
