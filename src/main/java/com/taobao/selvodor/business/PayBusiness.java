package com.taobao.selvodor.business;

import com.taobao.selvodor.business.out.DoPayOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

/**
 * Asks the server for the payment link of an order. The reply (DoPayOutData) arrives as request
 * type 1.
 */
public class PayBusiness extends BaseRemoteBusiness {

    public static final String API_DO_PAY = "mtop.briretec.order.doPay";

    public static final int REQUEST_TYPE_DO_PAY = 1;

    public RemoteBusiness doPay(String orderId) {
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(API_DO_PAY);
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(true);
        inData.setVERSION("1.0");
        inData.addDataParam("bizOrderId", orderId);
        return startRequest(inData, DoPayOutData.class, REQUEST_TYPE_DO_PAY);
    }
}
