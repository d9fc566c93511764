package com.taobao.selvodor.business;

import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.selvodor.business.out.MyFamilyListOutData;

/** The signed-in user's family: the user and each member, for the pages that show one per member. */
public class MyFamilyBusiness extends BaseRemoteBusiness {
    public static final String API_GET_MY_FAMILY = "mtop.fmhealth.customer.family.getMyFamily";
    public static final int TYPE_GET_MY_FAMILY = 101;

    public RemoteBusiness getMyFamily() {
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(API_GET_MY_FAMILY);
        inData.setVERSION("1.0");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        return startRequest(inData, MyFamilyListOutData.class, TYPE_GET_MY_FAMILY);
    }
}
