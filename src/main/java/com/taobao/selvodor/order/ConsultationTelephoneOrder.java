/*
 * Binds each server status string of this order type to a client label and an action-code pair
 * through Action annotations, with FLAG 3 identifying the type. Each annotation's serviceStatus
 * equals its field's own value, so both must change together. Several server statuses share a
 * label.
 */
package com.taobao.selvodor.order;

/**
 * 电话问诊
 */
public class ConsultationTelephoneOrder {
    public static final int FLAG = 3;
    
    public static final String UNPAY = "待支付";
    public static final String WAIT_VISIT = "待就诊";
    public static final String ALREADY_VISIT = "已就诊";
    public static final String CANCELED = "已取消";
    public static final String REFUNDING = "退款中";
    public static final String REFUNDED = "已退款";
    public static final String MISSED_CALL = "未接通";
    
    @OrderActionConfigure.Action(action = {12,14}, clientStatus = UNPAY, serviceStatus = "SUBMITED_WAITPAY")
    public static final String STATUS_SUBMITED_WAITPAY = "SUBMITED_WAITPAY";//待支付

    @OrderActionConfigure.Action(action = {13,15}, clientStatus = WAIT_VISIT, serviceStatus = "WAIT_DIAGNOSE")
    public static final String STATUS_WAIT_DIAGNOSE = "WAIT_DIAGNOSE";//待就诊
    
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = REFUNDING, serviceStatus = "REFUNDING")
    public static final String STATUS_REFUNDING = "REFUNDING"; //退款中
    
    @OrderActionConfigure.Action(action = {16,18}, clientStatus = ALREADY_VISIT, serviceStatus = "DIAGNOSED")
    public static final String STATUS_DIAGNOSED = "DIAGNOSED";//已就诊
    
    /**
     * CANCELED and TIMEOUT_CANCELED both show the CANCELED label with codes {16,17}.
     */
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = CANCELED, serviceStatus = "CANCELED")
    public static final String STATUS_CANCELED = "CANCELED";//已取消
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = CANCELED, serviceStatus = "TIMEOUT_CANCELED")
    public static final String STATUS_TIMEOUT_CANCELED = "TIMEOUT_CANCELED";//已取消
    
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = REFUNDED, serviceStatus = "REFUNDED")
    public static final String STATUS_REFUNDED = "REFUNDED";//已退款
    
    /**
     * MISSED_CALL shares its second code, 15, with WAIT_DIAGNOSE. It is the only status here whose
     * first code is 19.
     */
    @OrderActionConfigure.Action(action = {19,15}, clientStatus = MISSED_CALL, serviceStatus = "MISSED_CALL")
    public static final String STATUS_MISSED_CALL = "MISSED_CALL";//未接通
    
    /**
     * PAID shows ALREADY_VISIT with the same codes {16,18} as DIAGNOSED.
     */
    @OrderActionConfigure.Action(action = {16,18}, clientStatus = ALREADY_VISIT, serviceStatus = "PAID")
    public static final String STATUS_PAID = "PAID";
}
