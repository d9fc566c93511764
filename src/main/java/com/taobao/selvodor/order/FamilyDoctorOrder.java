/*
 * Holds one status table shared by three flags, 4, 5 and 6. Action annotations map each server
 * status to a client label, a list of action codes and, for two statuses, a style list. Each
 * serviceStatus repeats its field's value.
 */
package com.taobao.selvodor.order;

/**
 * 家庭医生
 */
public class FamilyDoctorOrder {
    /**
     * These three flags share this single set of status fields.
     */
    public static final int BLOOD_SUGAR_FLAG = 4;
    public static final int CARE_FLAG = 5;
    public static final int COMMUNITY_FLAG = 6;
    
    public static final String UNPAY = "待付款";
    public static final String VISITING = "服务中";
    public static final String ALREADY_VISIT = "已就诊";
    public static final String CANCELED = "已取消";
    public static final String END = "已完成";
    
    @OrderActionConfigure.Action(action = {1,2}, clientStatus = UNPAY, serviceStatus = "SUBMITED_WAITPAY")
    public static final String STATUS_SUBMITED_WAITPAY = "SUBMITED_WAITPAY";//待付款
    
    /**
     * DIAGNOSING is the only status here with a single action code of 4.
     */
    @OrderActionConfigure.Action(action = {4}, clientStatus = VISITING, serviceStatus = "DIAGNOSING")
    public static final String STATUS_DIAGNOSING = "DIAGNOSING";//服务中
    
    /**
     * The action and style lists line up by position: codes 5, 6 and 7 pair with styles 1, 1 and
     * 2.
     */
    @OrderActionConfigure.Action(action = {5,6,7}, clientStatus = END, serviceStatus = "DIAGNOSED", style = {1,1,2})
    public static final String STATUS_DIAGNOSED = "DIAGNOSED";//已完成
    
    /**
     * Four server statuses show the CANCELED label with the single action 5: CANCELED, REFUNDED,
     * TIMEOUT_CANCELED and REFUNDING.
     */
    @OrderActionConfigure.Action(action = {5}, clientStatus = CANCELED, serviceStatus = "CANCELED")
    public static final String STATUS_CANCELED = "CANCELED";//已取消
    
    @OrderActionConfigure.Action(action = {5}, clientStatus = CANCELED, serviceStatus = "REFUNDED")
    public static final String STATUS_REFUNDED = "REFUNDED";//已取消
    
    @OrderActionConfigure.Action(action = {5}, clientStatus = CANCELED, serviceStatus = "TIMEOUT_CANCELED")
    public static final String STATUS_TIMEOUT_CANCELED = "TIMEOUT_CANCELED";//已取消
    
    @OrderActionConfigure.Action(action = {5}, clientStatus = CANCELED, serviceStatus = "REFUNDING")
    public static final String STATUS_REFUNDING = "REFUNDING";//已取消
    
    /**
     * PAID uses the same action and style lists as DIAGNOSED, but shows ALREADY_VISIT instead of
     * END.
     */
    @OrderActionConfigure.Action(action = {5,6,7}, clientStatus = ALREADY_VISIT, serviceStatus = "PAID", style = {1,1,2})
    public static final String STATUS_PAID = "PAID";//已就诊
}
