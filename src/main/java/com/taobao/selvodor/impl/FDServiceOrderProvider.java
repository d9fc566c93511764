/*
 * Builds and fills each row of an order list. getItemView inflates a row view or reuses one,
 * keeping an OrderViewHolder in the view's tag, and then calls initViewData. initViewData writes
 * the title, time, doctor, patient, price and a colored status. It also picks the labels and
 * visibility of up to three buttons from the order's numeric service type and its status string.
 * Each button's click is routed by comparing its current label with string resources, so the label
 * chosen during binding decides the action. An action either posts an OrderEvent with a status
 * code on the default EventBus (some only after a confirm dialog), or opens another screen by
 * class name through ActivityJumpUtil.
 */
package com.taobao.selvodor.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.business.out.FDServiceOrderDoctorBaseOutData;
import com.taobao.selvodor.business.out.FDServiceOrderExtOutData;
import com.taobao.selvodor.business.out.FDServiceOrderOutData;
import com.taobao.selvodor.event.OrderEvent;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.im.helper.OpenConversationHelper;
import com.taobao.selvodor.uihelper.IJKListViewHolder;
import com.taobao.selvodor.uihelper.JKListViewScrollHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.utils.Utils;
import com.taobao.selvodor.view.UiHelper;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;
import com.tmall.wireless.ui.feature.customShape.TMFastCircleViewFeature;

import de.greenrobot.event.EventBus;

/**
 * Row provider for an adapter through IViewProvider. The per-row state lives only in each
 * OrderViewHolder and in the click listeners that are rebuilt on every bind.
 */
public class FDServiceOrderProvider implements IViewProvider {
    /**
     * Overwritten by every getItemView call. Dialogs, string lookups and screen switches that run
     * later from click listeners read this field, so they use the context passed most recently,
     * not the one the row was bound with.
     */
    private Context mContext;
    /**
     * May stay null. Holders bound while it is null get null in init, are not registered, and
     * their doctor photo stays hidden, because nothing in this file calls idle.
     */
    private JKListViewScrollHelper mScrollHelper;


    /**
     * Takes effect only for rows bound after the call; rows bound earlier keep whatever
     * registration init gave them then.
     */
    public void setScrollHelper(JKListViewScrollHelper scrollHelper) {
        this.mScrollHelper = scrollHelper;
    }

    @Override
    public View getItemView(Context context, View convertView, LayoutInflater inflater, Object data, int position) {
        // The cast throws ClassCastException if the adapter supplies any item type other than
        // FDServiceOrderOutData.
        final FDServiceOrderOutData serviceOrderOutData = (FDServiceOrderOutData) data;
        mContext = context;
        OrderViewHolder orderViewHolder ;
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root is not given layout params from a
            // parent here.
            convertView = inflater.inflate(R.layout.selvodor_fd_order_service_item,null);
            orderViewHolder = new OrderViewHolder(convertView);
            // Keeping the holder in the tag lets a recycled convertView skip the findViewById
            // lookups. The else branch relies on every view handed back having been created by
            // this branch.
            convertView.setTag(orderViewHolder);
        }else {
            orderViewHolder = (OrderViewHolder) convertView.getTag();
        }
        // Runs for new and recycled views alike, so initViewData must reset every field that any
        // earlier order could have changed.
        initViewData(orderViewHolder, serviceOrderOutData);

        return convertView;
    }

    /**
     * Values compared with getServiceType(). Types 1 to 6 get their own button rules, and any
     * other value falls into the last else, which hides all three buttons.
     */
    private final int SERVICE_TYPE_VIDEO = 1;
    private final int SERVICE_TYPE_MESSAGE = 2;
    private final int SERVICE_TYPE_PHONE = 3;
    private final int SERVICE_TYPE_BLOOD_SUGAR = 4;
    private final int SERVICE_TYPE_CARE = 5;
    private final int SERVICE_TYPE_COMMUNITY = 6;

    /**
     * Matched with equals against getStatus(). If a status matches none of the color branches, no
     * color is set and the view keeps the color it already had.
     */
    private final String SERVICE_STATUS_INIT = "INIT";
    private final String SERVICE_STATUS_SUBMITED_WAITPAY = "SUBMITED_WAITPAY";
    private final String SERVICE_STATUS_WAIT_DIAGNOSE = "WAIT_DIAGNOSE";
    private final String SERVICE_STATUS_CONFIRM_SUCCESS = "CONFIRM_SUCCESS";
    private final String SERVICE_STATUS_DIAGNOSING = "DIAGNOSING";
    private final String SERVICE_STATUS_INVIDEO = "INVIDEO";
    private final String SERVICE_STATUS_INQUEUE = "INQUEUE";
    private final String SERVICE_STATUS_PAID = "PAID";
    private final String SERVICE_STATUS_DIAGNOSED = "DIAGNOSED";
    private final String SERVICE_STATUS_SUCCESS = "SUCCESS";
    private final String SERVICE_STATUS_FINISH = "FINISH";
    private final String SERVICE_STATUS_SERVICE_FINISHED = "SERVICE_FINISHED";

    // 退款相关  等待三个
    private final String SERVICE_STATUS_REFUNDING = "REFUNDING";
    /**
     * REFUNDING, CANCEL_SUBMIT and REFUNDED share the purple status color. For video orders, the
     * override after the color chain turns them into gray cancelled text.
     */
    private final String SERVICE_STATUS_CANCEL_SUBMIT = "CANCEL_SUBMIT";
    private final String SERVICE_STATUS_REFUNDED = "REFUNDED";
    // 取消状态

    private final String SERVICE_STATUS_TIMEOUT_CANCELED = "TIMEOUT_CANCELED";
    /**
     * Together with INIT, these cancel statuses are shown in gray. In the button rules for every
     * type they get only the next_visits button.
     */
    private final String SERVICE_STATUS_SYS_CANCELED = "SYS_CANCELED";
    private final String SERVICE_STATUS_USER_CANCELED = "USER_CANCELED";
    private final String SERVICE_STATUS_ADMIN_CANCELING = "ADMIN_CANCELING";
    private final String SERVICE_STATUS_ADMIN_CANCELED = "ADMIN_CANCELED";
    private final String SERVICE_STATUS_CANCELED = "CANCELED";

    /**
     * Fills one row in fixed stages: text fields, then status color and text, then per-type button
     * labels, then a second styling pass for message and type 4–6 orders that can override the
     * first pass, and finally fresh click listeners. Moving the styling pass before the label pass
     * would lose its overrides.
     */
    private void initViewData(final OrderViewHolder orderViewHolder, final FDServiceOrderOutData serviceOrderOutData) {
        // 初始化基础数据
        if (!TextUtils.isEmpty(serviceOrderOutData.getServiceName())) {
            // An empty or null service name falls back to serviceTypeName, which is used as is,
            // even if it is null.
            orderViewHolder.mTvServiceTitle.setText(serviceOrderOutData.getServiceName());
        } else {
            orderViewHolder.mTvServiceTitle.setText(serviceOrderOutData.serviceTypeName);
        }

        String appointment;
        // Video and phone orders show the appointment start time under one label resource. Every
        // other type shows the end time under another label.
        if (serviceOrderOutData.getServiceType() == SERVICE_TYPE_VIDEO || serviceOrderOutData.getServiceType() == SERVICE_TYPE_PHONE) {
            appointment = mContext.getString(R.string.fd_order_appointment_time);
            if (!TextUtils.isEmpty(serviceOrderOutData.getAppointmentStarttime())) {
                // The start time is reformatted to the yyyy-MM-dd HH:mm pattern by
                // Utils.parseDateStringToString and appended after the label.
                appointment += Utils.parseDateStringToString(serviceOrderOutData.getAppointmentStarttime(), "yyyy-MM-dd HH:mm");
                orderViewHolder.mAppointmentTime.setVisibility(View.VISIBLE);
            } else {
                orderViewHolder.mAppointmentTime.setVisibility(View.GONE);
            }
        } else {
            appointment = mContext.getString(R.string.fd_order_end_time);
            // An empty end time hides the view; its text still gets set below.
            if (!TextUtils.isEmpty(serviceOrderOutData.getAppointmentEndtime())) {
                appointment += Utils.parseDateStringToString(serviceOrderOutData.getAppointmentEndtime(), "yyyy-MM-dd HH:mm");
                orderViewHolder.mAppointmentTime.setVisibility(View.VISIBLE);
            } else {
                orderViewHolder.mAppointmentTime.setVisibility(View.GONE);
            }
        }
        // Set even when the view is GONE, so a hidden view holds only the label text.
        orderViewHolder.mAppointmentTime.setText(appointment);
        // The photo, pending image URL and doctor line are cleared before the ext check. This way
        // a recycled row shows none of the previous order's doctor when this order has no ext or
        // no doctor.
        orderViewHolder.mImagePicture.setVisibility(View.INVISIBLE);
        orderViewHolder.init(null, null);
        orderViewHolder.mDoctorName.setText("");
        FDServiceOrderExtOutData servicerOrderExtOutData = serviceOrderOutData.getExt();
        if (null != servicerOrderExtOutData) {
            FDServiceOrderDoctorBaseOutData fDServiceOrderDoctorBaseOutData = servicerOrderExtOutData.getDoctorBaseVO();
            if (null != fDServiceOrderDoctorBaseOutData) {
                orderViewHolder.mImagePicture.setVisibility(View.INVISIBLE);
                // Registers the holder with the scroll helper and stores the picture URL. The
                // image becomes visible only when idle() later runs with a non-empty URL.
                orderViewHolder.init(mScrollHelper, fDServiceOrderDoctorBaseOutData.getDocPicUrl());
                // Joins the doctor's name and department with four spaces after the
                // attending-doctor label. A null part is printed as "null" by string
                // concatenation.
                orderViewHolder.mDoctorName.setText("接诊医生：" + fDServiceOrderDoctorBaseOutData.getDoctorName() +"    "+fDServiceOrderDoctorBaseOutData.getDepartName());
            }
        }
        // Patient name after the patient label; a null name prints as "null".
        orderViewHolder.mPatientName.setText("就诊人：" + serviceOrderOutData.getPatientName());
        // statusTip1 is the default status text. The INQUEUE, DIAGNOSING, PAID and CONFIRM_SUCCESS
        // branches below, and the video refund override, replace it with fixed strings.
        orderViewHolder.mOrderStatus.setText(serviceOrderOutData.getStatusTip1());

        // The price view is hidden when totalFee is null or empty.
        if (!TextUtils.isEmpty(serviceOrderOutData.getTotalFee())) {
            orderViewHolder.mPrice.setVisibility(View.VISIBLE);
            // The formatted price goes through getPrice with 10. For example, "25.8" keeps "25" at
            // the layout size and draws ".8" at 10 dp.
            orderViewHolder.mPrice.setText(getPrice(UiHelper.formatPriceWithoutZero(serviceOrderOutData.getTotalFee()),10));
        } else {
            orderViewHolder.mPrice.setVisibility(View.GONE);
        }

        String orderStatus = serviceOrderOutData.getStatus();

        // The status color is picked by group: gray for INIT and cancelled states, yellow for
        // waiting ones, purple for refunds, and green for in-progress and finished ones. Only the
        // first matching branch runs.
        if (SERVICE_STATUS_INIT.equals(orderStatus) || SERVICE_STATUS_TIMEOUT_CANCELED.equals(orderStatus) ||
                SERVICE_STATUS_USER_CANCELED.equals(orderStatus) || SERVICE_STATUS_CANCELED.equals(orderStatus) ||
                SERVICE_STATUS_ADMIN_CANCELING.equals(orderStatus) || SERVICE_STATUS_ADMIN_CANCELED.equals(orderStatus) ||
                SERVICE_STATUS_SYS_CANCELED.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_gray_999999));
        } else if (SERVICE_STATUS_WAIT_DIAGNOSE.equals(orderStatus)||
                SERVICE_STATUS_SUBMITED_WAITPAY.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
        } else if (SERVICE_STATUS_INQUEUE.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
            orderViewHolder.mOrderStatus.setText(mContext.getString(R.string.selvodor_fd_order_list_in_queueing));
        } else if (SERVICE_STATUS_REFUNDING.equals(orderStatus) ||
                SERVICE_STATUS_REFUNDED.equals(orderStatus) ||
                SERVICE_STATUS_CANCEL_SUBMIT.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_purple_f182aa));
        } else if (SERVICE_STATUS_DIAGNOSING.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
            orderViewHolder.mOrderStatus.setText(mContext.getString(R.string.selvodor_fd_order_list_diagnosing));
        } else if (SERVICE_STATUS_INVIDEO.equals(orderStatus) ||SERVICE_STATUS_DIAGNOSED.equals(orderStatus) ||
                SERVICE_STATUS_SUCCESS.equals(orderStatus) || SERVICE_STATUS_FINISH.equals(orderStatus) || SERVICE_STATUS_SERVICE_FINISHED.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
        } else if (SERVICE_STATUS_PAID.equals(orderStatus)) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
            orderViewHolder.mOrderStatus.setText(mContext.getString(R.string.selvodor_fd_order_list_completed));
        } else if (SERVICE_STATUS_CONFIRM_SUCCESS.equals(orderStatus) ){
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
            orderViewHolder.mOrderStatus.setText(mContext.getString(R.string.selvodor_fd_order_list_wait_visit));
        }

        // Runs after the chain on purpose. For video orders it overwrites the purple refund color
        // and the tip text with gray and the cancelled string.
        if ((SERVICE_STATUS_REFUNDED.equals(orderStatus) || SERVICE_STATUS_REFUNDING.equals(orderStatus) || SERVICE_STATUS_CANCEL_SUBMIT.equals(orderStatus)) && SERVICE_TYPE_VIDEO == serviceOrderOutData.getServiceType()) {
            orderViewHolder.mOrderStatus.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_gray_999999));
            orderViewHolder.mOrderStatus.setText(mContext.getString(R.string.selvodor_fd_order_list_cancelled));
        }

        // 初始化按钮数据
        if (SERVICE_TYPE_VIDEO == serviceOrderOutData.getServiceType()) {
            // 视频问诊按钮
            if (SERVICE_STATUS_INIT.equals(orderStatus) || SERVICE_STATUS_SUBMITED_WAITPAY.equals(orderStatus)) {
                // Unpaid video order: the left button cancels and the right one pays.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_cancel_order));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_pay));
            } else if (SERVICE_STATUS_INQUEUE.equals(orderStatus) || SERVICE_STATUS_WAIT_DIAGNOSE.equals(orderStatus)||
                    SERVICE_STATUS_CONFIRM_SUCCESS.equals(orderStatus)) {
                // Queued, waiting or confirmed video order: the right button's see_doctor label
                // sends the click to gotoQueueingActivity, which posts event "3".
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_cancel_order));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_see_doctor));
            } else if (SERVICE_STATUS_DIAGNOSING.equals(orderStatus) || SERVICE_STATUS_INVIDEO.equals(orderStatus)) {
                // While a video visit is in progress, neither of the first two buttons is shown.
                orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
            } else if (SERVICE_STATUS_DIAGNOSED.equals(orderStatus) ||
                    SERVICE_STATUS_PAID.equals(orderStatus) || SERVICE_STATUS_SUCCESS.equals(orderStatus) ||
                    SERVICE_STATUS_FINISH.equals(orderStatus) ||
                    SERVICE_STATUS_SERVICE_FINISHED.equals(orderStatus)) {
                // Finished video order: the right evaluation button is hidden once getIsReply() is
                // non-zero, so any non-zero value counts as already replied.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_evaluation));
                if (0 != serviceOrderOutData.getIsReply()) {
                    orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                } else {
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                }

            } else if (SERVICE_STATUS_REFUNDING.equals(orderStatus) || SERVICE_STATUS_REFUNDED.equals(orderStatus) ||
                    SERVICE_STATUS_TIMEOUT_CANCELED.equals(orderStatus) || SERVICE_STATUS_SYS_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCEL_SUBMIT.equals(orderStatus) || SERVICE_STATUS_USER_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_ADMIN_CANCELING.equals(orderStatus) || SERVICE_STATUS_ADMIN_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCELED.equals(orderStatus)) {
                // Refunded or cancelled video order: only next_visits, which opens the doctor's
                // detail screen.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
            }else{
                // An unknown status hides both buttons, so a recycled row does not keep the
                // previous order's buttons.
                orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
            }
        } else if (SERVICE_TYPE_MESSAGE == serviceOrderOutData.getServiceType()) {
            // 图文问诊
            if (SERVICE_STATUS_INIT.equals(orderStatus)|| SERVICE_STATUS_SUBMITED_WAITPAY.equals(orderStatus)) {
                // Unpaid message order: the same cancel and pay pair. Cancel goes to
                // closeTradeOrder because the type is neither video nor phone.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R
                                .string.selvodor_fd_order_cancel_order));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_pay));
            } else if (SERVICE_STATUS_DIAGNOSING.equals(orderStatus)) {
                // Message order in progress: the left button's to_visit_doctor label routes to
                // statusCheck. The right evaluation button shows only while getIsReply() is 0.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString (R.string.selvodor_fd_order_to_visit_doctor));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_evaluation));
                if (0 != serviceOrderOutData.getIsReply()) {
                    orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                } else {
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                }
            } else if (SERVICE_STATUS_PAID.equals(orderStatus) || SERVICE_STATUS_DIAGNOSED.equals(orderStatus) ||
                    SERVICE_STATUS_SUCCESS.equals(orderStatus) ||
                    SERVICE_STATUS_CONFIRM_SUCCESS.equals(orderStatus) || SERVICE_STATUS_FINISH.equals(orderStatus) ||
                    SERVICE_STATUS_SERVICE_FINISHED.equals(orderStatus)) {
                // Finished message order: the labels here are later reworked by the styling pass
                // at 349, which decides the final left label and the third button.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_list_evaluation));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_to_visit_kjl));
                if (0 != serviceOrderOutData.getIsReply()) {
                    orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                } else {
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                }
            } else if (SERVICE_STATUS_TIMEOUT_CANCELED.equals(orderStatus) || SERVICE_STATUS_SYS_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCEL_SUBMIT.equals(orderStatus) || SERVICE_STATUS_USER_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_ADMIN_CANCELING.equals(orderStatus) || SERVICE_STATUS_ADMIN_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCELED.equals(orderStatus)) {
                // REFUNDING and REFUNDED are not listed here for message orders, so those statuses
                // reach the else and hide both buttons.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
            }else{
                // Any unlisted message status hides both buttons.
                orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
            }
        } else if (SERVICE_TYPE_PHONE == serviceOrderOutData.getServiceType()) {
            // Unpaid phone order: cancel and pay. Here cancel goes to closeTradeOrder because the
            // status is not WAIT_DIAGNOSE.
            if (SERVICE_STATUS_INIT.equals(orderStatus) || SERVICE_STATUS_SUBMITED_WAITPAY.equals(orderStatus)) {
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_cancel_order));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_pay));
            } else if (SERVICE_STATUS_WAIT_DIAGNOSE.equals(orderStatus)) {
                // A waiting phone order shows only cancel. Its click takes the gotoRefund path,
                // which posts event "4" with the price.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_cancel_order));
            } else if (SERVICE_STATUS_PAID.equals(orderStatus) ||
                    SERVICE_STATUS_DIAGNOSING.equals(orderStatus) ||
                    SERVICE_STATUS_SUCCESS.equals(orderStatus) || SERVICE_STATUS_CONFIRM_SUCCESS.equals(orderStatus) ||
                    SERVICE_STATUS_FINISH.equals(orderStatus) ||
                    SERVICE_STATUS_SERVICE_FINISHED.equals(orderStatus) ||
                    SERVICE_STATUS_DIAGNOSED.equals(orderStatus)) {
                // For phone orders, DIAGNOSING and CONFIRM_SUCCESS count with the finished
                // statuses and get next_visits plus evaluation; evaluation is hidden once a reply
                // exists.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_evaluation));
                if (0 != serviceOrderOutData.getIsReply()) {
                    orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                } else {
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                }
            } else if (SERVICE_STATUS_REFUNDING.equals(orderStatus) || SERVICE_STATUS_REFUNDED.equals(orderStatus) ||
                    SERVICE_STATUS_TIMEOUT_CANCELED.equals(orderStatus) || SERVICE_STATUS_SYS_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCEL_SUBMIT.equals(orderStatus) || SERVICE_STATUS_USER_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_ADMIN_CANCELING.equals(orderStatus) || SERVICE_STATUS_ADMIN_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCELED.equals(orderStatus)) {
                // Refunded or cancelled phone order: only next_visits.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
            }else{
                orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
            }
        } else if (SERVICE_TYPE_BLOOD_SUGAR == serviceOrderOutData.getServiceType() ||
                SERVICE_TYPE_CARE == serviceOrderOutData.getServiceType() || SERVICE_TYPE_COMMUNITY == serviceOrderOutData.getServiceType()) {
            // 血糖 关怀 社区
            if (SERVICE_STATUS_INIT.equals(orderStatus)|| SERVICE_STATUS_SUBMITED_WAITPAY.equals(orderStatus)) {
                // Unpaid type 4–6 order: cancel and pay, with cancel going to closeTradeOrder.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R
                                .string.selvodor_fd_order_cancel_order));
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_list_pay));
            } else if ( SERVICE_STATUS_DIAGNOSING.equals(orderStatus)) {
                // For type 4–6 orders in progress, only to_visit_doctor is shown. Because the type
                // is not message, its click goes to gotoAskDoctor.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString (R.string.selvodor_fd_order_to_visit_doctor));
            } else if (SERVICE_STATUS_PAID.equals(orderStatus) || SERVICE_STATUS_DIAGNOSED.equals(orderStatus) ||
                    SERVICE_STATUS_SUCCESS.equals(orderStatus) ||
                    SERVICE_STATUS_CONFIRM_SUCCESS.equals(orderStatus) || SERVICE_STATUS_FINISH.equals(orderStatus) ||
                    SERVICE_STATUS_SERVICE_FINISHED.equals(orderStatus)) {
                // The right button is labelled before the left. If getIsReply() is non-zero the
                // left button is hidden here, but the pass at 349 sets it back to visible with the
                // next_visits label.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setText(mContext.getString(R.string.selvodor_fd_order_to_visit_kjl));
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_list_evaluation));
                if (0 != serviceOrderOutData.getIsReply()) {
                    orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
                } else {
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                }

            } else if (SERVICE_STATUS_TIMEOUT_CANCELED.equals(orderStatus) || SERVICE_STATUS_SYS_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCEL_SUBMIT.equals(orderStatus) || SERVICE_STATUS_USER_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_ADMIN_CANCELING.equals(orderStatus) || SERVICE_STATUS_ADMIN_CANCELED.equals(orderStatus)
                    || SERVICE_STATUS_CANCELED.equals(orderStatus)) {
                // Cancelled type 4–6 order: only next_visits. As with message orders, REFUNDING
                // and REFUNDED fall to the else.
                orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
            }else{
                orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
            }
        } else {
            // 其他服务类型不显示按钮
            orderViewHolder.mOrderBtn01.setVisibility(View.GONE);
            orderViewHolder.mOrderBtn02.setVisibility(View.GONE);
            orderViewHolder.mOrderBtn03.setVisibility(View.GONE);
        }

        // Second pass, only for message and type 4–6 orders. It decides the third button and
        // restyles the right button, overriding the first pass.
        if(SERVICE_TYPE_BLOOD_SUGAR == serviceOrderOutData.getServiceType() ||
                SERVICE_TYPE_CARE == serviceOrderOutData.getServiceType() || SERVICE_TYPE_COMMUNITY == serviceOrderOutData.getServiceType()
                || SERVICE_TYPE_MESSAGE == serviceOrderOutData.getServiceType()){
            // Example for a finished message order. With isReply 0 it ends as evaluation on the
            // left, to_visit_kjl on the right in green outline style, and the third button
            // visible. With isReply 1 it ends as next_visits on the left, to_visit_kjl on the
            // right in filled style, and no third button.
            if ( SERVICE_STATUS_PAID.equals(orderStatus) || SERVICE_STATUS_DIAGNOSED.equals(orderStatus) ||
                    SERVICE_STATUS_SUCCESS.equals(orderStatus) ||
                    SERVICE_STATUS_CONFIRM_SUCCESS.equals(orderStatus) || SERVICE_STATUS_FINISH.equals(orderStatus) ||
                    SERVICE_STATUS_SERVICE_FINISHED.equals(orderStatus)) {
                // Not yet evaluated: the third button appears, and the right button switches to
                // green text on the green_bg drawable.
                if (0 == serviceOrderOutData.getIsReply()) {      //评价
                    orderViewHolder.mOrderBtn03.setVisibility(View.VISIBLE);
                    orderViewHolder.mOrderBtn02.setTextColor(mContext.getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                    orderViewHolder.mOrderBtn02.setBackgroundResource(R.drawable.selvodor_vi_green_bg);
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                } else {
                    // Already evaluated: the left button is relabelled and shown again, so its
                    // click opens the doctor detail instead of evaluation.
                    orderViewHolder.mOrderBtn01.setText(mContext.getString(R.string.selvodor_fd_order_next_visits));
                    orderViewHolder.mOrderBtn01.setVisibility(View.VISIBLE);
                    orderViewHolder.mOrderBtn02.setVisibility(View.VISIBLE);
                    orderViewHolder.mOrderBtn02.setTextColor(mContext.getResources().getColor(R.color.white));
                    orderViewHolder.mOrderBtn02.setBackgroundResource(R.drawable.selvodor_vi_btn_green_4radius);
                    orderViewHolder.mOrderBtn03.setVisibility(View.GONE);
                }
            }else{
                // The filled style is restored for every other status, because a recycled row may
                // still carry the green outline from a finished order.
                orderViewHolder.mOrderBtn03.setVisibility(View.GONE);
                orderViewHolder.mOrderBtn02.setTextColor(mContext.getResources().getColor(R.color.white));
                orderViewHolder.mOrderBtn02.setBackgroundResource(R.drawable.selvodor_vi_btn_green_4radius);

            }
        }else{
            // Video, phone and other types always get the third button hidden and the filled
            // right-button style.
            orderViewHolder.mOrderBtn03.setVisibility(View.GONE);
            orderViewHolder.mOrderBtn02.setTextColor(mContext.getResources().getColor(R.color.white));
            orderViewHolder.mOrderBtn02.setBackgroundResource(R.drawable.selvodor_vi_btn_green_4radius);
        }

        // Listeners are recreated on every bind, so they capture this row's order and replace the
        // ones from the view's previous order. Routing is by the visible label, so a label change
        // in the rules above also changes the action.
        orderViewHolder.mOrderBtn01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderStatusName = orderViewHolder.mOrderBtn01.getText().toString();
                // A blank label means no action.
                if (TextUtils.isEmpty(orderStatusName)) {
                    return;
                }
                // 再次问诊
                if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_next_visits))) {
                    goToDoctorDetail(serviceOrderOutData);
                } else if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_cancel_order))) {
                    // 取消订单
                    if (SERVICE_TYPE_VIDEO == serviceOrderOutData.getServiceType()) {
                        cancelVisit(serviceOrderOutData);
                    } else if(SERVICE_TYPE_PHONE == serviceOrderOutData.getServiceType() && SERVICE_STATUS_WAIT_DIAGNOSE.equals(serviceOrderOutData.getStatus())){
                        gotoRefund(serviceOrderOutData);
                    } else {
                        closeTradeOrder(serviceOrderOutData);
                    }
                } else if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_list_evaluation))) {
                    // 评价
                    gotoEvaluation(serviceOrderOutData);
                } else if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_to_visit_doctor))) {
                    // 继续问诊
                    TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_Consult_Button");

                    // Message orders post event "6" through statusCheck; any other type opens the
                    // doctor query screen with the doctor and patient ids.
                    if (SERVICE_TYPE_MESSAGE == serviceOrderOutData.getServiceType()) {
                        // 图文问诊
                        statusCheck(serviceOrderOutData);
                    } else {
                        gotoAskDoctor(serviceOrderOutData);
                    }
                }
            }
        });

        // The right button routes the same way by label: pay, queue, evaluation or to_visit_kjl.
        orderViewHolder.mOrderBtn02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String orderStatusName = orderViewHolder.mOrderBtn02.getText().toString();
                if (TextUtils.isEmpty(orderStatusName)) {
                    return;
                }
                // Posts event "2" carrying the pay, visit, order, doctor and department ids plus
                // the price.
                if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_list_pay))) {
                    // 去支付
                    goToPay(serviceOrderOutData);
                } else if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_list_see_doctor))){
                    // 排队中
                    gotoQueueingActivity(serviceOrderOutData);
                } else if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_list_evaluation))) {
                    gotoEvaluation(serviceOrderOutData);
                } else if (orderStatusName.equals(mContext.getString(R.string.selvodor_fd_order_to_visit_kjl))) {
                    // to_visit_kjl: message orders open the doctor conversation with input turned
                    // off; other types open the doctor query screen.
                    TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_ViewReacord_Button");

                    if (SERVICE_TYPE_MESSAGE == serviceOrderOutData.getServiceType()) {
                        // 图文
                        openConversation(serviceOrderOutData, false);
                    } else {
                        gotoAskDoctor(serviceOrderOutData);
                    }
                }
            }
        });

        // 第三个按钮，先用于评价后，找医生
        orderViewHolder.mOrderBtn03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The third button ignores its label and always opens the doctor detail screen for
                // this order's doctor and department.
                goToDoctorDetail(serviceOrderOutData);
            }
        });
    }

    /**
     * Scans for each '.' and, for each one found, adds an absolute-size span from that dot to the
     * end of the text, sized by Utils.dpToPx(mContext, sizePrice). Starting the next search at
     * index + 1 ensures each pass moves forward, so the loop stops when no further dot exists.
     * Example: "12.50" gets one span over indexes 2–5, so ".50" is smaller. A price with no dot is
     * returned with no spans.
     */
    private SpannableString getPrice(String priceF,int sizePrice) {
        String price = priceF;
        SpannableString sp  = new SpannableString(price);
        int pointFlag = 0;
        do {
            int index = price.indexOf(".", pointFlag);
            pointFlag = index + 1;
            if (index >= 0) {
                sp.setSpan(new AbsoluteSizeSpan(Utils.dpToPx(mContext, sizePrice)), index, price.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                break;
            }
        } while (true);
        return sp;
    }

    /**
     * Posts status "6" with the visit id and reply flag. The doctor's nick, original avatar and
     * name are filled in only when both ext and its doctor record are present; otherwise they stay
     * unset on the event.
     */
    private void statusCheck(FDServiceOrderOutData serviceOrderOutData) {
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setStatus("6");
        orderEvent.setVisitId(serviceOrderOutData.getVisitId());
        orderEvent.setReply(serviceOrderOutData.getIsReply());
        FDServiceOrderExtOutData servicerOrderExtOutData = serviceOrderOutData.getExt();
        if(null!=servicerOrderExtOutData){
            FDServiceOrderDoctorBaseOutData fDServiceOrderDoctorBaseOutData = servicerOrderExtOutData.getDoctorBaseVO();
            if(null!=fDServiceOrderDoctorBaseOutData){
                orderEvent.setDoctorNick(fDServiceOrderDoctorBaseOutData.getNickName());
                orderEvent.setDoctorAvatar(fDServiceOrderDoctorBaseOutData.getAvatorOriginal());
                orderEvent.setDoctorName(fDServiceOrderDoctorBaseOutData.getDoctorName());
            }
        }
        EventBus.getDefault().post(orderEvent);
    }

    private void gotoRefund(final FDServiceOrderOutData serviceOrderOutData) {
        // Shows a confirm dialog with the order-info title and the cancel-order question. Nothing
        // is posted unless the listener fires.
        MessageUtils.showDialog(mContext, "订单信息",
                "是否确认取消订单？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_CancelDiagnose_Button");
                        OrderEvent orderEvent = new OrderEvent();
                        // Status "4" is the only cancel event that also carries the price.
                        orderEvent.setStatus("4");
                    orderEvent.setVisitId(serviceOrderOutData.getVisitId());
                    orderEvent.setOrderId(serviceOrderOutData.getOrderId());
                    orderEvent.setPrice(serviceOrderOutData.getTotalFee());
                    EventBus.getDefault().post(orderEvent);
                }
            },true);
    }

    /**
     * Does nothing when ext or its doctor record is missing. An unreplied order passes the
     * evaluation label, the comment screen's class name and a bundle with the visit id, doctor
     * name and avatar to OpenConversationHelper. A replied order passes null for all three.
     */
    private void openConversation(final FDServiceOrderOutData serviceOrderOutData, boolean isCanInput) {
        FDServiceOrderExtOutData servicerOrderExtOutData = serviceOrderOutData.getExt();
        if(null!=servicerOrderExtOutData){
            FDServiceOrderDoctorBaseOutData fDServiceOrderDoctorBaseOutData = servicerOrderExtOutData.getDoctorBaseVO();
            if(null!=fDServiceOrderDoctorBaseOutData){
                if (serviceOrderOutData.getIsReply() == 0) {
                    Bundle data = new Bundle();
                    data.putString("visitId", serviceOrderOutData.getVisitId());
                    data.putString("name",  fDServiceOrderDoctorBaseOutData.getDoctorName());
                    data.putString("avatar", fDServiceOrderDoctorBaseOutData.getAvatorOriginal());
                    // The bundle keys visitId, name and avatar match the ones gotoEvaluation sends
                    // to the same comment screen.
                    OpenConversationHelper.getInstance().openConversation(mContext, fDServiceOrderDoctorBaseOutData.getNickName(), isCanInput, "评价", "com.taobao.selvodor.activity.FDCommentPublishActivity", data);
                } else {
                    OpenConversationHelper.getInstance().openConversation(mContext, fDServiceOrderDoctorBaseOutData.getNickName(), isCanInput, null, null, null);
                }
            }
        }
    }

    /**
     * A pay click is logged through TBS.Adv.ctrlClicked before the event is posted.
     */
    private void goToPay(FDServiceOrderOutData serviceOrderOutData) {
        TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_Pay_Button");
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setStatus("2");
        orderEvent.setOutPayId(serviceOrderOutData.getOutPayId());
        orderEvent.setVisitId(serviceOrderOutData.getVisitId());
        orderEvent.setOrderId(serviceOrderOutData.getOrderId());
        orderEvent.setDoctorId(serviceOrderOutData.getDoctorId());
        orderEvent.setDepartId(serviceOrderOutData.getDeptId());
        orderEvent.setPrice(serviceOrderOutData.getTotalFee());
        EventBus.getDefault().post(orderEvent);
    }

    /**
     * Cancels after confirmation by posting status "1" with only the visit and order ids. The same
     * title and question text are reused by gotoRefund and cancelVisit.
     */
    private void closeTradeOrder(final FDServiceOrderOutData serviceOrderOutData) {
        MessageUtils.showDialog(mContext, "订单信息",
                "是否确认取消订单？", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_CancelDiagnose_Button");
                        OrderEvent orderEvent = new OrderEvent();
                        orderEvent.setStatus("1");
                        orderEvent.setVisitId(serviceOrderOutData.getVisitId());
                        orderEvent.setOrderId(serviceOrderOutData.getOrderId());
                        EventBus.getDefault().post(orderEvent);
                    }
                }, true
        );
    }

    /**
     * The video-order cancel posts status "5" after confirmation, with the visit and order ids.
     */
    private void cancelVisit(final FDServiceOrderOutData serviceOrderOutData) {
        MessageUtils.showDialog(mContext, "订单信息", "是否确认取消订单？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_CancelDiagnose_Button");
                OrderEvent orderEvent = new OrderEvent();
                orderEvent.setStatus("5");
                orderEvent.setVisitId(serviceOrderOutData.getVisitId());
                orderEvent.setOrderId(serviceOrderOutData.getOrderId());
                EventBus.getDefault().post(orderEvent);
            }
        }, true);
    }

    /**
     * Opens the doctor query screen by class name. The bundle keys must match what that screen
     * reads, and null ids are put into the bundle as is.
     */
    private void gotoAskDoctor(FDServiceOrderOutData serviceOrderOutData) {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_docId", serviceOrderOutData.getDoctorId());
        bundle.putString("bundle_memberUserId", serviceOrderOutData.getPatientId());
        bundle.putString("categoryCode", serviceOrderOutData.getCategoryCode());
        ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.selvodor.activity.FDQueryDocAct", bundle);
    }

    /**
     * The queue event "3" is the only one that also carries the order's current status string.
     */
    private void gotoQueueingActivity(FDServiceOrderOutData serviceOrderOutData) {
        TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_SeeDoctor_Button");
        OrderEvent orderEvent = new OrderEvent();
        orderEvent.setStatus("3");
        orderEvent.setVisitId(serviceOrderOutData.getVisitId());
        orderEvent.setOrderId(serviceOrderOutData.getOrderId());
        orderEvent.setOrderStatus(serviceOrderOutData.getStatus());
        orderEvent.setDoctorId(serviceOrderOutData.getDoctorId());
        orderEvent.setDepartId(serviceOrderOutData.getDeptId());
        orderEvent.setPrice(serviceOrderOutData.getTotalFee());
        EventBus.getDefault().post(orderEvent);
    }

    /**
     * Opens the doctor detail screen by class name; the department key is spelled "deparmentId"
     * exactly as the receiver expects it.
     */
    private void goToDoctorDetail(FDServiceOrderOutData serviceOrderOutData) {
        Bundle data = new Bundle();
        data.putString("bundle_docId", serviceOrderOutData.getDoctorId());
        data.putString("deparmentId", serviceOrderOutData.getDeptId());
        ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.selvodor.activity.DoctorDetailActivity", data);
    }

    /**
     * Opens the comment screen only when ext and its doctor record exist. Otherwise the click is
     * still logged but no screen opens.
     */
    private void gotoEvaluation(FDServiceOrderOutData serviceOrderOutData){
        TBS.Adv.ctrlClicked("Page_Selvodor_CloudHis_OrderList", CT.Button, "CloudHis_OrderList_Evaluate_Button");

        Bundle data = new Bundle();
        data.putString("visitId", serviceOrderOutData.getVisitId());

        FDServiceOrderExtOutData servicerOrderExtOutData = serviceOrderOutData.getExt();
        if(null!=servicerOrderExtOutData){
            FDServiceOrderDoctorBaseOutData fDServiceOrderDoctorBaseOutData = servicerOrderExtOutData.getDoctorBaseVO();
            if(null!=fDServiceOrderDoctorBaseOutData){
                data.putString("name", fDServiceOrderDoctorBaseOutData.getDoctorName());
                data.putString("avatar", fDServiceOrderDoctorBaseOutData.getAvatorOriginal());
                ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.selvodor.activity.FDCommentPublishActivity", data);
            }
        }
    }

    /**
     * Caches the row's views and a pending picture URL. The scroll helper it registers with drives
     * idle and scroll through IJKListViewHolder.
     */
    class OrderViewHolder implements IJKListViewHolder {
        public JKUrlImageView mImagePicture;
        public TextView mOrderStatus;
        public TextView mPrice;
        public TextView mTvServiceTitle;
        public TextView mDoctorName;
        public TextView mPatientName;
        public TextView mAppointmentTime;
        public TextView mOrderBtn01;
        public TextView mOrderBtn02;
        public TextView mOrderBtn03;

        public OrderViewHolder(View convertView){
            // findViewById returns null for an id missing from the layout, and mImagePicture is
            // used right away below, so the layout must contain drug_img.
            mImagePicture = (JKUrlImageView) convertView.findViewById(R.id.drug_img);
            mOrderStatus = (TextView) convertView.findViewById(R.id.order_status);
            mPrice = (TextView) convertView.findViewById(R.id.price);
            mTvServiceTitle = (TextView) convertView.findViewById(R.id.service_title);
            mDoctorName = (TextView) convertView.findViewById(R.id.doctor_name);
            mPatientName = (TextView) convertView.findViewById(R.id.user_name);
            mAppointmentTime = (TextView) convertView.findViewById(R.id.appointment_time);
            mOrderBtn01 = (TextView) convertView.findViewById(R.id.order_btn01);
            mOrderBtn02 = (TextView) convertView.findViewById(R.id.order_btn02);
            mOrderBtn03 = (TextView) convertView.findViewById(R.id.order_btn03);
            // The circle feature plus placeholder and error images give the doctor photo a round
            // default avatar while it loads or when loading fails.
            TMFastCircleViewFeature feature = new TMFastCircleViewFeature();
            mImagePicture.addFeature(feature);
            mImagePicture.setPlaceHoldImageResId(R.drawable.default_avatar_laogong);
            mImagePicture.setErrorImageResId(R.drawable.default_avatar_laogong);
        }

        /**
         * Empty. scroll() only forwards here, so scrolling leaves the image untouched.
         */
        public void fling() {

        }

        /**
         * URL waiting to be loaded; idle() clears it after loading, so repeated idle calls do not
         * reload the same image.
         */
        private String mImgUrl;

        /**
         * Stores the URL even with a null helper, but only a non-null helper gets the holder
         * registered.
         */
        public void init(JKListViewScrollHelper scrollHelper, String imgUrl) {
            mImgUrl = imgUrl;
            if(scrollHelper != null) {
                scrollHelper.initHolder(this);
            }
        }

        @Override
        public void idle() {
            // The scroll pass runs first and does nothing; then a non-empty pending URL makes the
            // photo visible and starts loading it.
            scroll();
            if(!TextUtils.isEmpty(mImgUrl)) {
                mImagePicture.setVisibility(View.VISIBLE);
                mImagePicture.setImageUrl(mImgUrl);
                mImgUrl = null;
            }
        }

        @Override
        public void scroll() {
            // Delegates to the empty fling(), so this callback has no visible effect.
            fling();
        }
    }

}
