/*
 * Maps this order type's server statuses to client labels and action-code pairs through Action
 * annotations, with FLAG 2 identifying the type. Each serviceStatus equals its field's value. This
 * is the only order class here with no SUBMITED_WAITPAY entry.
 */
package com.taobao.selvodor.order;

/**
 * 一般咨询
 */
public class ConsultationNormalOrder {
    public static final int FLAG = 2;
    
    public static final String WAIT_VISIT = "待就诊";
    public static final String VISITING = "就诊中";
    public static final String CANCELED = "已拒绝";
    public static final String REFUNDING = "退款中";
    public static final String TIMEOUT = "已超时";
    public static final String END = "已结束";

    /**
     * The first two statuses share code 20 and differ only in their first code, 10 versus 11.
     */
    @OrderActionConfigure.Action(action = {10,20}, clientStatus = WAIT_VISIT, serviceStatus = "WAIT_DIAGNOSE")
    public static final String STATUS_WAIT_DIAGNOSE = "WAIT_DIAGNOSE";//待就诊
    
    @OrderActionConfigure.Action(action = {11,20}, clientStatus = VISITING, serviceStatus = "DIAGNOSING")
    public static final String STATUS_DIAGNOSING = "DIAGNOSING";//就诊中
    
    /**
     * Every status from here down uses action codes {16,23}.
     */
    @OrderActionConfigure.Action(action = {16,23}, clientStatus = CANCELED, serviceStatus = "CANCELED")
    public static final String STATUS_CANCELED = "CANCELED";//已拒绝
    
    @OrderActionConfigure.Action(action = {16,23}, clientStatus = REFUNDING, serviceStatus = "REFUNDING")
    private final String STATUS_REFUNDING = "REFUNDING";//退款中
    
    @OrderActionConfigure.Action(action = {16,23}, clientStatus = END, serviceStatus = "DIAGNOSED")
    public static final String STATUS_DIAGNOSED = "DIAGNOSED";//已结束
    
    /**
     * The server value REFUNDED is shown with the TIMEOUT label.
     */
    @OrderActionConfigure.Action(action = {16,23}, clientStatus = TIMEOUT, serviceStatus = "REFUNDED")
    public static final String STATUS_REFUNDED = "REFUNDED";//已超时
    
    /**
     * PAID shares both the END label and the codes {16,23} with DIAGNOSED.
     */
    @OrderActionConfigure.Action(action = {16,23}, clientStatus = END, serviceStatus = "PAID")
    public static final String STATUS_PAID = "PAID";//已结束
    
    
}
