/*
 * Sends order, visit, refund, queue and doctor-lookup requests to remote APIs. Each public method
 * fills the call's input object with an API name, version, ecode flag and session flag. It then
 * hands that object, a response class and an integer request type to the inherited startRequest
 * and returns the RemoteBusiness that call produces. Most methods take a caller-built input object
 * and change it in place; doRefund builds its own.
 */
package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.selvodor.business.in.FDOrderInData;
import com.taobao.selvodor.business.in.FDQueryDocInData;
import com.taobao.selvodor.business.out.FDOrderCancelOutData;
import com.taobao.selvodor.business.out.FDOrderDetailOutData;
import com.taobao.selvodor.business.out.FDOrderListOutData;
import com.taobao.selvodor.business.out.FdQuerySignDoctorOutData;
import com.taobao.selvodor.business.out.QueuePrecheckOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class FDOrderBusiness extends BaseRemoteBusiness {

	/**
	 * Remote API names. One method below pairs each name with a response class and a request type;
	 * only the queue precheck uses version 2.0.
	 */
	public static final String API_GET_ORDER_LIST	= "mtop.briretec.order.getUserServiceOrderList";
	public static final String API_CLOSE_TRADE_ORDER = "mtop.briretec.order.closeTradeOrder";
	public static final String API_GET_ORDER_DETAIL	= "mtop.briretec.order.gettradeorderdetail";
	public static final String API_CANCEL_VISIT	= "mtop.webmedical.visit.cancelVisit";
	public static final String API_IS_ORDER_PAY	= "mtop.webmedical.visit.isOrderPay";
    public static final String API_INSERVICE_ISHAVE = "mtop.briretec.order.inservice.ishave";
    public static final String API_GET_QUEUE_PRECHECK = "mtop.webmedical.queue.queuePrecheck";
    public static final String API_QUERY_DOC = "mtop.fmhealth.customer.owndoctor.getDoctorServiceInfo";
    public static final String API_REFUND = "mtop.briretec.order.refund";
	/**
	 * Request type codes passed to startRequest, ranging from 20 to 34 with gaps. No method here
	 * sends 31 or 34 on its own, but getTradeOrderDetailByType takes its code from the caller, so
	 * they can reach startRequest through it.
	 */
	public static final int REQEUST_QUERY_DOC = 32;
    public static final int REQUEST_TYPE_GET_ORDER_LIST	= 20;
    public static final int REQUEST_TYPE_GET_ORDER_DETAIL = 23;
    public static final int REQUEST_TYPE_CANCEL_VISIT = 21;
    public static final int REQUEST_TYPE_IS_ORDER_PAY = 22;
    public static final int REQUEST_TYPE_INSERVICE_ISHAVE = 24;
    public static final int REQUEST_TYPE_GET_ORDER_DETAIL_CANCEL = 31;
    public static final int REQUEST_TYPE_CLOSE_TRADE_ORDER = 30;
    public static final int REQUEST_TYPE_GET_QUEUE_PRECHECK = 28;

    public static final int REQUEST_TYPE_REFUND = 33;

    public static final int REQUEST_TYPE_GET_ORDER_DETAIL_REFUND = 34;


    public FDOrderBusiness(Context context) {
		super(context);
	}

    /**
     * Every method that takes a data object writes all four settings (API name, ecode, session,
     * version) before starting. Reusing one FDOrderInData for several calls therefore never
     * carries settings over from the previous call.
     */
    public RemoteBusiness getTradeOrderList(FDOrderInData data) {
        data.setAPI_NAME(API_GET_ORDER_LIST);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("1.0");
        return startRequest(data, FDOrderListOutData.class, REQUEST_TYPE_GET_ORDER_LIST);
    }
    
	/**
	 * Uses the same API, settings and response class as getTradeOrderDetail, but the caller picks
	 * the request type. For example, passing 31 or 34 starts the same detail request under a
	 * different code than 23.
	 */
	public RemoteBusiness getTradeOrderDetailByType(FDOrderInData data, int type) {
        data.setAPI_NAME(API_GET_ORDER_DETAIL);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("1.0");
        return startRequest(data, FDOrderDetailOutData.class, type);
    }

	public RemoteBusiness getTradeOrderDetail(FDOrderInData data) {
        data.setAPI_NAME(API_GET_ORDER_DETAIL);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("1.0");
        return startRequest(data, FDOrderDetailOutData.class, REQUEST_TYPE_GET_ORDER_DETAIL);
    }
    /**
     * The only call here on version 2.0; the response is parsed as QueuePrecheckOutData under code
     * 28.
     */
    public RemoteBusiness getQueuePrecheck(FDOrderInData data) {
        data.setAPI_NAME(API_GET_QUEUE_PRECHECK);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("2.0");
        return startRequest(data, QueuePrecheckOutData.class, REQUEST_TYPE_GET_QUEUE_PRECHECK);
    }
    
	/**
	 * closeTradeOrder, cancelVisit and getServiceStatus all parse their responses as
	 * FDOrderCancelOutData, so only their codes (30, 21 and 24) tell the three apart.
	 */
	public RemoteBusiness closeTradeOrder(FDOrderInData data) {
        data.setAPI_NAME(API_CLOSE_TRADE_ORDER);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("1.0");
        return startRequest(data, FDOrderCancelOutData.class, REQUEST_TYPE_CLOSE_TRADE_ORDER);
    }

    /**
     * Takes FDQueryDocInData instead of FDOrderInData and, like doRefund, sets NEED_SESSION to
     * true, unlike the order calls.
     */
    public RemoteBusiness queryDoc(FDQueryDocInData data) {
        data.setAPI_NAME(API_QUERY_DOC);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(true);
        data.setVERSION("1.0");
        return startRequest(data, FdQuerySignDoctorOutData.class, REQEUST_QUERY_DOC);
    }

    /**
     * Builds a fresh DianApiInData instead of taking one, sending the order id as bizOrderId and
     * the visit id as visitId, with the session flag on.
     */
    public RemoteBusiness doRefund(String orderId, String visitId){
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(API_REFUND);
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(true);
        inData.setVERSION("1.0");
        inData.addDataParam("bizOrderId", orderId);
        inData.addDataParam("visitId", visitId);
        return startRequest(inData, FDOrderCancelOutData.class, REQUEST_TYPE_REFUND);
    }


    public RemoteBusiness cancelVisit(FDOrderInData data) {
        data.setAPI_NAME(API_CANCEL_VISIT);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("1.0");
        return startRequest(data, FDOrderCancelOutData.class, REQUEST_TYPE_CANCEL_VISIT);
    }

    public RemoteBusiness getServiceStatus(FDOrderInData data){
        data.setAPI_NAME(API_INSERVICE_ISHAVE);
        data.setNEED_ECODE(true);
        data.setNEED_SESSION(false);
        data.setVERSION("1.0");
        return startRequest(data, FDOrderCancelOutData.class, REQUEST_TYPE_INSERVICE_ISHAVE);
    }

}
