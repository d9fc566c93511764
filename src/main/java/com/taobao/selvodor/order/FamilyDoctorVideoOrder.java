/*
 * Maps each server status of this order type, FLAG 1, to a client label and action codes through
 * Action annotations. The closing states also carry a style. Many server statuses collapse onto
 * few labels: seven show CANCELED and three show TIMEOUT. Every annotation's serviceStatus repeats
 * its field's value, so the two must change together.
 */
package com.taobao.selvodor.order;

/**
 * 在线问诊
 */
public class FamilyDoctorVideoOrder {
    public static final int FLAG = 1;

    public static final String UNPAY = "待付款";
    public static final String LINE_UP = "排队中";
    public static final String WAIT_VISIT = "待就诊";
    public static final String VISITING = "问诊中";
    public static final String ALREADY_VISIT = "已就诊";
    public static final String TIMEOUT = "已过期";
    public static final String CANCELED = "已取消";
    

    /**
     * INIT and SUBMITED_WAITPAY both show UNPAY with actions {1,2}.
     */
    @OrderActionConfigure.Action(action = {1, 2}, clientStatus = UNPAY, serviceStatus = "INIT")
    public static final String SERVICE_STATUS_INIT = "INIT"; //待付款
    
    @OrderActionConfigure.Action(action = {1, 2}, clientStatus = UNPAY, serviceStatus = "SUBMITED_WAITPAY")
    public static final String STATUS_SUBMITED_WAITPAY = "SUBMITED_WAITPAY"; //待付款
    
    /**
     * INQUEUE, WAIT_DIAGNOSE and CONFIRM_SUCCESS share actions {1,3} and differ only in their
     * labels.
     */
    @OrderActionConfigure.Action(action = {1,3}, clientStatus = LINE_UP, serviceStatus = "INQUEUE")
    public static final String STATUS_INQUEUE = "INQUEUE";//排队中
    
    @OrderActionConfigure.Action(action = {1,3}, clientStatus = WAIT_VISIT, serviceStatus = "WAIT_DIAGNOSE")
    public static final String STATUS_WAIT_DIAGNOSE = "WAIT_DIAGNOSE";//待就诊
    
    @OrderActionConfigure.Action(action = {1,3}, clientStatus = VISITING, serviceStatus = "CONFIRM_SUCCESS")
    public static final String STATUS_CONFIRM_SUCCESS = "CONFIRM_SUCCESS";//问诊中
    
    /**
     * INVIDEO is the only status here without an Action annotation, so it carries no label or
     * action codes.
     */
    public static final String STATUS_INVIDEO = "INVIDEO";//视频中
    
    /**
     * SUCCESS and FINISH both show ALREADY_VISIT with actions {6,5}.
     */
    @OrderActionConfigure.Action(action = {6,5}, clientStatus = ALREADY_VISIT, serviceStatus = "SUCCESS")
    public static final String STATUS_SUCCESS = "SUCCESS";//已就诊
    
    @OrderActionConfigure.Action(action = {6,5}, clientStatus = ALREADY_VISIT, serviceStatus = "FINISH")
    public static final String STATUS_FINISH = "FINISH";//已就诊
    
    /**
     * From here down, every status has style 1 and the single action 5. Writing style = 1 is the
     * annotation shorthand for a one-element array.
     */
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = TIMEOUT, serviceStatus = "REFUNDING")
    public static final String STATUS_REFUNDING = "REFUNDING";//过期退款中
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "REFUNDED")
    public static final String STATUS_REFUNDED = "REFUNDED";//已取消
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "ADMIN_CANCELING")
    public static final String STATUS_ADMIN_CANCELING = "ADMIN_CANCELING";//管理员退款中
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "ADMIN_CANCELED")
    public static final String STATUS_ADMIN_CANCELED = "ADMIN_CANCELED";//管理员退款完成
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = TIMEOUT, serviceStatus = "CANCEL_WAITREFUND")
    public static final String STATUS_CANCEL_WAITREFUND = "CANCEL_WAITREFUND";//过期待退款
    
    /**
     * The server value CANCELED shows the TIMEOUT label, like REFUNDING and CANCEL_WAITREFUND. The
     * other cancellation states show CANCELED.
     */
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = TIMEOUT, serviceStatus = "CANCELED")
    public static final String STATUS_CANCELED = "CANCELED";//已过期
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "SYS_CANCELED")
    public static final String STATUS_SYS_CANCELED = "SYS_CANCELED";//已取消
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "CANCEL_SUBMIT")
    public static final String STATUS_CANCEL_SUBMIT = "CANCEL_SUBMIT";//已取消
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "TIMEOUT_CANCELED")
    public static final String STATUS_TIMEOUT_CANCELED = "TIMEOUT_CANCELED";//已取消
    
    @OrderActionConfigure.Action(style = 1, action = {5}, clientStatus = CANCELED, serviceStatus = "USER_CANCELED")
    public static final String STATUS_USER_CANCELED = "USER_CANCELED";//已取消
    
}
