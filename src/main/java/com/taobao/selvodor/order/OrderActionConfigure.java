/*
 * Defines the integer action codes and border-style codes for order buttons, plus a runtime field
 * annotation that ties one client status and one service status to the actions and styles shown
 * for it. OrderStatus reads these annotations through reflection to build its lookup table.
 */
package com.taobao.selvodor.order;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public class OrderActionConfigure {

    /**
     * Family doctor action codes run from 1 to 7.
     */
    public final static int FAMILY_DOCTOR_ACTION_CANCEL = 1;//释放医生
    public final static int FAMILY_DOCTOR_ACTION_PAY = 2;//支付
    public final static int FAMILY_DOCTOR_ACTION_SEE_DOCTOR = 3;//去见医生
    public final static int FAMILY_DOCTOR_ACTION_ASK_DOCTOR = 4;//问医生
    public static final int FAMILY_DOCTOR_ACTION_NEXT_VISITS = 5;//复诊
    public static final int FAMILY_DOCTOR_ACTION_EVALUATION = 6;
    public static final int FAMILY_DOCTOR_ACTION_VIEW_RECORD = 7;

    /**
     * Interrogation action codes run from 10 to 20, then jump to 23, so none of them clashes with
     * the family doctor codes.
     */
    public static final int INTERROGATION_ACTION_MORMAL_ORDER_CLOSE = 10;//开方订单关闭
    public static final int INTERROGATION_ACTION_MORMAL_ORDER_COMPLETE = 11;//开方订单完成
    public static final int INTERROGATION_ACTION_CLOSE = 12;//文字问诊和语音问诊的关闭时间
    public static final int INTERROGATION_ACTION_REFUND = 13;//语音问诊超时退款
    public static final int INTERROGATION_ACTION_PAY = 14;//去支付
    public static final int INTERROGATION_ACTION_ASK = 15;//去提问
    public static final int INTERROGATION_ACTION_DELETE = 16;//删除
    public static final int INTERROGATION_ACTION_NEXT_VISITS_DOCTOR = 17;//复诊(医生)
    public static final int INTERROGATION_ACTION_EVALUATION = 18;//评价
    public static final int INTERROGATION_ACTION_CONTACT_CUSTOMER_SERVICE = 19;//联系客服
    public static final int INTERROGATION_ACTION_START = 20;//开始
    public static final int INTERROGATION_ACTION_NEXT_VISITS_TRIAGE = 23;//复诊(分诊)

    /**
     * Style codes, given as values in the style attribute of Action.
     */
    public final static int STYLE1 = 1;//主题色边框
    public final static int STYLE2 = 2;//灰色边框

    /**
     * The annotation goes on fields and is kept at runtime so that OrderStatus can read it through
     * reflection while the program runs.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @Inherited
    public @interface Action {

        int[] action() default {};

        /**
         * When style is not given, both style codes apply, in the order STYLE1, STYLE2.
         */
        int[] style() default {STYLE1, STYLE2};

        String clientStatus() default "";

        /**
         * OrderStatus uses this value as the lookup key within an order type.
         */
        String serviceStatus() default "";

    }
}
