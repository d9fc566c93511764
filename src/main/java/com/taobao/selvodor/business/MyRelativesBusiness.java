/*
 * Fetches the user's own family member list and applies to cancel a relation through two remote
 * APIs. Each method builds a new DianApiInData with version 1.0 and both ecode and session
 * enabled. It then starts the request with its response class and request code, 71 or 72.
 */
package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.selvodor.business.out.OwnMemberListOutData;
import com.taobao.selvodor.business.out.RelationCancelOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class MyRelativesBusiness extends BaseRemoteBusiness {

    public static final int TYPE_GET_MEMBER_LIST = 71;
    
    public static final String API_QUERY_MY_FAMILY = "mtop.fmhealth.customer.family.ownmemberlist";
    
	public static final int TYPE_CANCEL_RELATION = 72;
    
    public static final String API_APPLY_RELATION_CANCEL = "mtop.fmhealth.customer.family.applyrelationcancel";

    public MyRelativesBusiness(Context context) {
        super(context);
    }

	public RemoteBusiness getOwnMemberList() {
		DianApiInData data = new DianApiInData();
		data.setAPI_NAME(API_QUERY_MY_FAMILY);
		data.setVERSION("1.0");
		data.setNEED_ECODE(true);
		data.setNEED_SESSION(true);
		return startRequest(data, OwnMemberListOutData.class, TYPE_GET_MEMBER_LIST);
	}
	
	/**
	 * The given pkId is sent as the applyId parameter, and the response is parsed as
	 * RelationCancelOutData.
	 */
	public RemoteBusiness cancelRelation(String pkId) {
		DianApiInData data = new DianApiInData();
		data.setAPI_NAME(API_APPLY_RELATION_CANCEL);
		data.setVERSION("1.0");
		data.setNEED_ECODE(true);
		data.setNEED_SESSION(true);
		data.addDataParam("applyId", pkId);
		return startRequest(data, RelationCancelOutData.class, TYPE_CANCEL_RELATION);
	}

}
