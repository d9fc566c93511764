/*
 * Fetches paged doctor-advice lists through two APIs: one queried by member and user id, and one
 * by member with an optional doctor filter. Both methods build a DoctorAdviceInData with ecode on,
 * version 1.0 and curPage/pageSize, then call startRequest with DoctorAdviceResponseOutData and
 * request code 2 or 1 respectively.
 */
package com.taobao.selvodor.business;

import android.text.TextUtils;

import com.taobao.selvodor.business.in.DoctorAdviceInData;
import com.taobao.selvodor.business.out.DoctorAdviceResponseOutData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class DoctorAdviceBusiness extends BaseRemoteBusiness {
    public final static String API_QUERY_DOCTOR_ADVICE = "mtop.fmhealth.doctor.advice.queryDoctorAdviceByUser";
    public final static String API_QUERY_DOCTOR_ADVICE_BY_RELATIVES = "mtop.fmhealth.doctor.advice.queryDoctorAdviceByDoctor";


    public final static int REQUEST_TYPE_QUERY_DOCTOR_ADVICE = 1;
    public final static int REQUEST_TYPE_QUERY_DOCTOR_ADVICE_BY_RELATIVES = 2;
    

    /**
     * Sends the queryDoctorAdviceByDoctor API under code 2, with userId set through the typed
     * setter.
     */
    public RemoteBusiness requestDoctorAdviceByDoctor(String memberUserId,String userId, int curPage , int pageSize) {
        DoctorAdviceInData inData = new DoctorAdviceInData();
        inData.setAPI_NAME(API_QUERY_DOCTOR_ADVICE_BY_RELATIVES);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setMemberUserId(memberUserId);
        inData.setUserId(userId);
        inData.setCurPage(curPage);
        inData.setPageSize(pageSize);
        return startRequest(inData, DoctorAdviceResponseOutData.class, REQUEST_TYPE_QUERY_DOCTOR_ADVICE_BY_RELATIVES);
    }

    /**
     * 获取糖大夫医嘱
     */
    public RemoteBusiness requestDoctorAdvice(String memberUserId,String doctorId, int curPage , int pageSize) {
        DoctorAdviceInData inData = new DoctorAdviceInData();
        inData.setAPI_NAME(API_QUERY_DOCTOR_ADVICE);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setMemberUserId(memberUserId);
        // doctorId is added as a raw data parameter only when it is neither null nor empty. For
        // example, with doctorId "" the request carries only the member id and the paging values.
        if(!TextUtils.isEmpty(doctorId)){
            inData.addDataParam("doctorId", doctorId);
        }
        inData.setCurPage(curPage);
        inData.setPageSize(pageSize);
        return startRequest(inData, DoctorAdviceResponseOutData.class, REQUEST_TYPE_QUERY_DOCTOR_ADVICE);
    }
}
