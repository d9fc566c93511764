/*
 * Builds the paginated blood-sugar measurement-log request and sends it through the inherited
 * startRequest. The reply is parsed into BloodSugarTrendListOutData. The request type constant
 * goes along with it so that a listener handling several requests can tell this response apart.
 */
package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.selvodor.business.in.BloodSugarMeasureLogInData;
import com.taobao.selvodor.business.out.BloodSugarTrendListOutData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

/**
 * Description: 血糖分析相关的 MTOP 请求
 */
public class BloodSugarAnalysisBusiness extends BaseRemoteBusiness {

	// API NAME.
	public static final String API_QUERY_BLOODSUGAR_ANALYSIS_HISTORY = "mtop.fmhealth.diabetes.report.querySevenAnalysisReportMember";
	public static final String API_QUERY_BLOODSUGAR_MEASURE_LOG = "mtop.fmhealth.diabetes.report.findBloodSugerMeasureLogMember";

	// Request Type
	public static final int REQUEST_TYPE_QUERY_BLOODSUGAR_ANALYSIS_HISTORY = 0x1;
	/**
	 * Passed to startRequest as the type id for the measurement-log call.
	 */
	public static final int REQUEST_TYPE_QUERY_BLOODSUGAR_MEASURE_LOG = 0x2;

	public BloodSugarAnalysisBusiness(Context context) {
		super(context);
	}

	// 血糖测量数据记录
	public RemoteBusiness requestFindBloodSugerMeasureLog(String userId, String startDate, String endDate, int curPage, int pageSize, String relationUserId) {
		// Each argument is copied straight into the request object. Nothing is checked or
		// defaulted here, so callers must supply valid dates, page values and ids.
		BloodSugarMeasureLogInData mtopRequest = new BloodSugarMeasureLogInData();
		mtopRequest.setAPI_NAME(API_QUERY_BLOODSUGAR_MEASURE_LOG);
		mtopRequest.setVERSION("1.0");
		// The request is marked as needing both the ECODE flag and the login session.
		mtopRequest.setNEED_ECODE(true);
		mtopRequest.setNEED_SESSION(true);
		mtopRequest.setMemberUserId(userId);
		mtopRequest.setStartDate(startDate);
		mtopRequest.setEndDate(endDate);
		mtopRequest.setCurPage(curPage);
		mtopRequest.setPageSize(pageSize);
		mtopRequest.setRelationUserId(relationUserId);
		// The returned RemoteBusiness stands for the call just started; the parsed result reaches
		// whatever listener the base class has registered.
		return this.startRequest(mtopRequest, BloodSugarTrendListOutData.class, REQUEST_TYPE_QUERY_BLOODSUGAR_MEASURE_LOG);
	}



}
