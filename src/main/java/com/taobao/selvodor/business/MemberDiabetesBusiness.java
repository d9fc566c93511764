/*
 * Sends the two diabetes page requests: the main page for one member and the base page, which
 * takes no member. Each request is session-bound and carries the ECODE flag. Their separate type
 * ids let a single listener tell the two responses apart.
 */
package com.taobao.selvodor.business;

import com.taobao.selvodor.business.out.DiabetesBasePageOutData;
import com.taobao.selvodor.business.out.MemberDiabetesPageOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

/**
 * Description: 糖尿病成员数据
 */
public class MemberDiabetesBusiness extends BaseRemoteBusiness {

	// API NAME.
	public static final String API_GET_DIABETES_MAIN_PAGE = "mtop.selvodor.fmhealth.smart.diabetes.getmainpage";
	public static final String API_GET_DIABETES_BASE_PAGE = "mtop.selvodor.fmhealth.smart.diabetes.getbasepage";


	// Request Type
	public static final int TYPE_GET_DIABETES_MANAGE = 0x10;
	public static final int TYPE_GET_DIABETES_BASE_PAGE = 0x11;

	/**
	 * Fetches one member's diabetes main page.
	 */
	public RemoteBusiness getMemberDiabetesData(String userId) {
		DianApiInData inData = new DianApiInData();
		inData.setAPI_NAME(API_GET_DIABETES_MAIN_PAGE);
		inData.setVERSION("1.0");

		inData.setNEED_SESSION(true);
		inData.setNEED_ECODE(true);
		// The member id is sent to the server as the memberUserId data parameter.
		inData.addDataParam("memberUserId", userId);

		// userId is also passed as the request context. MemberDiabetesDataService uses it to find
		// the member's listener and cache entry when the response comes back.
		return startRequest(inData, MemberDiabetesPageOutData.class, TYPE_GET_DIABETES_MANAGE, userId);
	}

    public RemoteBusiness getBasPage() {
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(API_GET_DIABETES_BASE_PAGE);
        inData.setVERSION("1.0");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        // No context is passed, so the response can be told apart only by
        // TYPE_GET_DIABETES_BASE_PAGE.
        return startRequest(inData, DiabetesBasePageOutData.class, TYPE_GET_DIABETES_BASE_PAGE);
    }



}
