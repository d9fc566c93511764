/*
 * Uploads a batch of loaded blood-sugar records as a secure POST and parses the reply into
 * SugarPlusOutData under request type 2000.
 */
package com.taobao.selvodor.business;

import com.taobao.selvodor.business.in.SugerPlusUploadInData;
import com.taobao.selvodor.business.out.SugarPlusOutData;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.ecoupon.network.response.DdtResponseHelper;

import java.util.concurrent.RejectedExecutionException;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.ProtocolEnum;

/**
 * Description: 糖加相关的 MTOP 请求
 */
public class SugarPlusBusiness extends BaseRemoteBusiness {
	// API NAME
	public static final String API_UPLOAD_LOADED_RECORDS_GET_SORTED_RECORDS = "mtop.selvodor.fmhealth.diabetes.batchmeasuredata";//上传已加载的记录,获取分拣后记录

	// Request Type
	public static final int UPLOAD_GET_RECORD = 2000;

	/**
	 * 上传已加载的记录,获取分拣后记录
	 */
	public RemoteBusiness uploadRecords(SugerPlusUploadInData sugarPlusInData) {
		// The caller's input object is changed in place: its API name and version are overwritten
		// before sending.
		sugarPlusInData.setAPI_NAME(API_UPLOAD_LOADED_RECORDS_GET_SORTED_RECORDS);
		sugarPlusInData.setVERSION("1.0");
		RemoteBusiness business;
		try {
			// No context object is passed. The DdtResponseHelper is given the output class to
			// parse the reply into.
			business = startRequest(ProtocolEnum.HTTPSECURE, MethodEnum.POST, null, sugarPlusInData, new DdtResponseHelper(SugarPlusOutData.class), UPLOAD_GET_RECORD);
		} catch (RejectedExecutionException e) {
			e.printStackTrace();
			// If the executor rejects the task, a RemoteBusiness is still built for the same input
			// and returned, so callers get an object back even when the request was rejected.
			business = RemoteBusiness.build(mContext, sugarPlusInData, (String) null);
		}
		return business;
	}

}
