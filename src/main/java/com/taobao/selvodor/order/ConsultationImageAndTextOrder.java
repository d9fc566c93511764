/*
 * Lists the server status strings for this order type. Each one carries an Action annotation that
 * gives its client label and a pair of action codes. Every annotation repeats the field's own
 * value as serviceStatus, so renaming a status means changing both. FLAG 7 sets this type apart
 * from the flags 1 to 6 used in the sibling order classes.
 */
package com.taobao.selvodor.order;

/**
 * 图文咨询
 */
public class ConsultationImageAndTextOrder {
    public static final int FLAG = 7;
    
    /**
     * Client labels; in this class each label is used by exactly one status.
     */
    public static final String UNPAY = "待付款";
    public static final String NOT_REPLY = "待回复";
    public static final String REPLY = "已回复";
    public static final String REFUNDED = "已拒绝";
    public static final String REFUNDING = "退款中";
    public static final String CANCELED = "已撤销";
    public static final String TIMEOUT = "已超时";
    public static final String END = "已结束";

    @OrderActionConfigure.Action(action = {12,14}, clientStatus = UNPAY, serviceStatus = "SUBMITED_WAITPAY")
    public static final String STATUS_SUBMITED_WAITPAY = "SUBMITED_WAITPAY"; //待付款
    
    @OrderActionConfigure.Action(action = {13,15}, clientStatus = NOT_REPLY, serviceStatus = "WAIT_DIAGNOSE")
    public static final String STATUS_WAIT_DIAGNOSE = "WAIT_DIAGNOSE";//待回复
    
    @OrderActionConfigure.Action(action = {15,18}, clientStatus = REPLY, serviceStatus = "DIAGNOSING")
    public static final String STATUS_DIAGNOSING = "DIAGNOSING"; //已回复
    
    /**
     * REFUNDED, REFUNDING, CANCELED and TIMEOUT_CANCELED all share action codes {16,17}. DIAGNOSED
     * differs only in its second code, 18.
     */
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = REFUNDED, serviceStatus = "REFUNDED")
    public static final String STATUS_REFUNDED = "REFUNDED"; //已拒绝
    
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = REFUNDING, serviceStatus = "REFUNDING")
    public static final String STATUS_REFUNDING = "REFUNDING"; //退款中
    
    @OrderActionConfigure.Action(action = {16,18}, clientStatus = END, serviceStatus = "DIAGNOSED")
    public static final String STATUS_DIAGNOSED = "DIAGNOSED";//已结束
    
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = CANCELED, serviceStatus = "CANCELED")
    public static final String STATUS_CANCELED = "CANCELED";//已撤销
    
    /**
     * The field name differs from the value it holds: STATUS_TIMEOUT carries the server value
     * TIMEOUT_CANCELED.
     */
    @OrderActionConfigure.Action(action = {16,17}, clientStatus = TIMEOUT, serviceStatus = "TIMEOUT_CANCELED")
    public static final String STATUS_TIMEOUT = "TIMEOUT_CANCELED";
}
