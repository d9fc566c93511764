/*
 * Shows one consultation order, loads it from the server and turns each combination of service
 * type and order status into a set of action buttons. The activity takes an order id and visit id
 * from intent extras or URI query parameters, then asks FDOrderBusiness for the order detail every
 * time it resumes. The reply arrives in onSuccess, and initData fans it out to the order, status,
 * patient and doctor sections. Clicks in onClick dispatch on the same mServiceType and mStatusCode
 * fields, which can start a cancel, refund, close or pay request. A successful cancel, refund or
 * close triggers a second detail fetch that redraws the screen. Payment goes either through
 * AlipayUtil or through PayBusiness and an Alipay page, and the result of that page comes back in
 * onActivityResult under request code 10000.
 */
package com.taobao.selvodor.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.accs.AccsManager;
import com.taobao.selvodor.alipay.AliGotoPayPara;
import com.taobao.selvodor.alipay.AlipayHelper;
import com.taobao.selvodor.alipay.AlipayUtil;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.FDOrderBusiness;
import com.taobao.selvodor.business.PayBusiness;
import com.taobao.selvodor.business.in.FDOrderInData;
import com.taobao.selvodor.business.out.DoPayOutData;
import com.taobao.selvodor.business.out.FDDiseaseInfo;
import com.taobao.selvodor.business.out.FDDoctorInfo;
import com.taobao.selvodor.business.out.FDItemInfo;
import com.taobao.selvodor.business.out.FDMainOrder;
import com.taobao.selvodor.business.out.FDOrderCancelOutData;
import com.taobao.selvodor.business.out.FDOrderDetailOutData;
import com.taobao.selvodor.business.out.FDOrderInfo;
import com.taobao.selvodor.business.out.FDPatientInfo;
import com.taobao.selvodor.business.out.FDStatusInfo;
import com.taobao.selvodor.business.out.QueuePrecheckOutData;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.im.helper.OpenConversationHelper;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.utils.MotuHelper;
import com.taobao.selvodor.view.UiHelper;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.DeviceIDManager;
import com.taobao.mobile.dipei.component.AlipayParam;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.statistic.TBS;
import com.tmall.wireless.rewrite.TMRewriteEngineUtils;
import com.tmall.wireless.ui.feature.customShape.TMFastCircleViewFeature;

import java.util.ArrayList;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Serves as the single listener for both business objects and for every clickable view, so
 * onSuccess, onError and onClick each branch on a request type or view id to work out which call
 * or widget fired.
 */
public class FDOrderDetailActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, View.OnClickListener {
    private FDOrderBusiness mFDOrderBusiness;

    /**
     * One request object is shared by every FDOrderBusiness call. Callers set the order id and
     * visit id on it again before most requests because initOrderData can replace mVisitId between
     * calls.
     */
    private FDOrderInData mFDOrderInData = new FDOrderInData();

    /**
     * Holds the last detail response. mMainOrder and mOrderInfo are taken from it in initData and
     * initOrderData, and later clicks read them.
     */
    private FDOrderDetailOutData mFDOrderDetailOutData;
    private FDMainOrder mMainOrder;
    private FDOrderInfo mOrderInfo;

    private View mBottomBarView;
    private View mContentView;
    private RelativeLayout mAddConditionDescribed;
    private RelativeLayout mDiabetesManage;
    private View mBehaviorView;
    private View mCouponsView;
    private View mOrderTipsView;

    private RelativeLayout mRlStatus;
    private IconFont mIfStatus;
    private TextView mTvStatusName;
    private TextView mTvStatusDesc;
    private TextView mTvUserName;
    private TextView mTvUserPhone;
    private JKUrlImageView mIvDoctorImg;
    private TextView mTvDoctorName;
    private TextView mTvDoctorTitle;
    private TextView mTvDoctorHospital;
    private TextView mTvDoctorDepartment;
    private TextView mTvCouponsPrice;
    private TextView mTvCouponsName;
    private TextView mTvAppointmentTime;
    private TextView mTvServiceTitle;
    private TextView mTvPrice;
    private TextView mTvOrderTips;
    private TextView mTvBehavior;
    private TextView mTvOrderId;
    private TextView mTvCreateTime;
    private TextView mTvOrderDetail01;
    private TextView mTvOrderDetail02;
    private LinearLayout mLlThanksDoctor;
    private TextView mIsAddTv;
    private TextView mAddStatusTv;

    /**
     * The visit id starts out from the intent, but initOrderData overwrites it with the order's
     * outOrderId after each load. From then on, every navigation bundle and request uses the
     * server's value.
     */
    private String mVisitId;
    private String mOrderId;
    /**
     * Starts as an empty string so that every equals check against the status constants fails
     * until a detail response has been applied. Until then, clicks fall through without starting
     * any action.
     */
    private String mStatusCode = "";
    private String mDoctorName = "";
    private String mDoctorId;
    private String mDepartId;
    private FDDoctorInfo mDoctor;
    private String mTotalFee;
    private FDDiseaseInfo mDiseaseInfo;
    private String mRxUrl;
    /**
     * Array copy of the disease image URLs, passed to IllnessDescriptionActivity as
     * "visitImgUrls". It is null when the order has no images.
     */
    private String[] mImgUrls;
    private String mServiceType;
    private String mPatientId;

    /**
     * Server status codes. Each of them is matched with equals against
     * FDStatusInfo.getStatusCode() in initStatusInfoData, initIsAdd and onClick.
     */
    private final String STATUS_WAIT_DIAGNOSE = "WAIT_DIAGNOSE";
    private final String STATUS_SUBMITED_WAITPAY = "SUBMITED_WAITPAY";
    private final String STATUS_INQUEUE = "INQUEUE";
    private final String STATUS_DIAGNOSING = "DIAGNOSING";
    private final String STATUS_DIAGNOSED = "DIAGNOSED";
    private final String STATUS_PAID = "PAID";
    private final String STATUS_CANCELED = "CANCELED";
    private final String STATUS_REFUNDING = "REFUNDING";
    private final String STATUS_REFUNDED = "REFUNDED";

    /**
     * Service type codes compared with FDOrderInfo.getServiceType(). The status-to-button mapping
     * differs for type 1, type 2, type 3 and the group of types 4, 5 and 6.
     */
    private final String TYPE_ONLINE_HOSPITAL = "1";//网络医院
    private final String TYPE_TWWZ = "2";//图文问诊
    private final String TYPE_DHZX = "3";//电话咨询
    private final String TYPE_DIABETES = "4";//糖尿病管家
    private final String TYPE_CARE = "5";//健康关怀
    private final String TYPE_COMMUNITY = "6";//社区
    /**
     * When this is non-empty, pay() goes through AlipayUtil with this id. When it is empty, pay()
     * goes through PayBusiness and the Alipay page.
     */
    private String mOutPayId;
    /**
     * Besides the label, this gates whether the evaluation button is made visible in setBtnText
     * and whether goToTwzx offers the comment page inside the conversation.
     */
    private boolean mRateStatus;//是否评价了服务
    /**
     * The item category code from the order, forwarded to FDQueryDocAct as "categoryCode". It
     * stays null if the order carries no item info.
     */
    private String mCategoryCode;

    private PayBusiness mPayBusiness;
    /**
     * The progress dialog shown while a payment runs. It is dismissed by the AlipayUtil callbacks,
     * on return from the Alipay page, on a pay error and in onDestroy.
     */
    private Dialog mPayProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.selvodor_fd_order_detail_activity);
        showActionBar(getString(R.string.selvodor_order_detail_title));

        Intent intent = getIntent();
        // A null intent leaves nothing to load, so the activity closes at once.
        if (intent == null) {
            finish();
        } else {
            mVisitId = intent.getStringExtra("visitId");
            mOrderId = intent.getStringExtra("orderId");
            // A URI query parameter overrides the extra of the same name, but only when it is
            // non-empty. For example, extras visitId=A plus a URI with ?visitId=B give mVisitId =
            // B, while a URI with no visitId keeps A.
            String visitId = TMRewriteEngineUtils.getQueryParameter(intent != null ? intent.getData() : null, "visitId");
            if (!TextUtils.isEmpty(visitId)) {
                mVisitId = visitId;
            }
            String orderId = TMRewriteEngineUtils.getQueryParameter(intent != null ? intent.getData() : null, "orderId");
            if (!TextUtils.isEmpty(orderId)) {
                mOrderId = orderId;
            }

            // Without an order id no detail request can be built. The activity shows a toast and
            // finishes, and the business objects and views are never initialised; onResume and
            // onDestroy guard against that with null checks.
            if (TextUtils.isEmpty(mOrderId)) {
                MessageUtils.showToast("订单不存在");
                finish();
            } else {
                // init business
                mFDOrderBusiness = new FDOrderBusiness(this);
                // Both business objects report back to this activity, so their results arrive in
                // onSuccess and onError, told apart by request type.
                mFDOrderBusiness.setRemoteBusinessRequestListener(this);

                mPayBusiness = new PayBusiness();
                mPayBusiness.setRemoteBusinessRequestListener(this);

                // This first fill of the request object is overwritten again in onResume. onResume
                // is where the detail is actually requested.
                mFDOrderInData.setBizOrderId(mOrderId);
                mFDOrderInData.setVisitId(mVisitId);

                // init view
                initView();

                // init listener
                initListener();
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and again whenever the user comes back from a pushed page such as
        // payment, evaluation or the disease description. The detail is refetched each time so
        // that the status and buttons reflect any change made elsewhere.
        super.onResume();
        // Content and bottom bar are hidden while loading. onSuccess shows them again whatever the
        // request type, and initData then decides on the bottom bar.
        if (mBottomBarView != null) {
            mBottomBarView.setVisibility(View.GONE);
        }
        if (mContentView != null) {
            mContentView.setVisibility(View.GONE);
        }
        showLoading();
        if (mFDOrderBusiness != null) {
            // The ids are copied in fresh because onNewIntent may have changed them before this
            // resume. initOrderData may also have replaced mVisitId with the server's outOrderId.
            mFDOrderInData.setVisitId(mVisitId);
            mFDOrderInData.setBizOrderId(mOrderId);
            mFDOrderBusiness.getTradeOrderDetail(mFDOrderInData);
        }
    }

    @Override
    protected void onDestroy() {
        // The business objects are destroyed and cleared. Listener callbacks that test these
        // fields for null then skip follow-up requests.
        if (mFDOrderBusiness != null) {
            mFDOrderBusiness.destroy();
            mFDOrderBusiness = null;
        }
        if (mPayBusiness != null) {
            mPayBusiness.destroy();
            mPayBusiness = null;
        }
        AlipayHelper.dismissPayProgress(mPayProgress);
        super.onDestroy();
    }

    /**
     * Looks up every view once. The add-disease row starts visible here, but initData hides it
     * before the status branches decide on it again.
     */
    private void initView() {
        mBottomBarView = findViewById(R.id.order_bottom_bar);
        mContentView = findViewById(R.id.content_view);
        mAddConditionDescribed = (RelativeLayout) findViewById(R.id.add_condition_described);
        mDiabetesManage = (RelativeLayout) findViewById(R.id.diabetes_manage_layout);
        mBehaviorView = findViewById(R.id.behavior_view);
        mCouponsView = findViewById(R.id.coupons_layout);
        mOrderTipsView = findViewById(R.id.order_tips_view);
        mRlStatus = (RelativeLayout) findViewById(R.id.status_layout);

        mIfStatus = (IconFont) findViewById(R.id.status_icon_font);

        mTvStatusName = (TextView) findViewById(R.id.status_name);
        mTvStatusDesc = (TextView) findViewById(R.id.status_desc);

        mTvUserName = (TextView) findViewById(R.id.user_name);
        mTvUserPhone = (TextView) findViewById(R.id.user_phone);

        mIvDoctorImg = (JKUrlImageView) findViewById(R.id.doctor_img);
        // Adds TMFastCircleViewFeature to the doctor avatar view before any image URL is set on
        // it.
        TMFastCircleViewFeature feature = new TMFastCircleViewFeature();
        mIvDoctorImg.addFeature(feature);

        mTvDoctorName = (TextView) findViewById(R.id.doctor_name);
        mTvDoctorTitle = (TextView) findViewById(R.id.doctor_title);
        mTvDoctorHospital = (TextView) findViewById(R.id.doctor_hospital);
        mTvDoctorDepartment = (TextView) findViewById(R.id.doctor_department);

        mTvCouponsPrice = (TextView) findViewById(R.id.coupons_price);
        mTvCouponsName = (TextView) findViewById(R.id.coupons_name);

        mTvAppointmentTime = (TextView) findViewById(R.id.appointment_time);
        mTvServiceTitle = (TextView) findViewById(R.id.service_title);
        mTvPrice = (TextView) findViewById(R.id.price);

        mTvOrderTips = (TextView) findViewById(R.id.order_tips);

        mTvBehavior = (TextView) findViewById(R.id.behavior);

        mTvOrderId = (TextView) findViewById(R.id.order_id);
        mTvCreateTime = (TextView) findViewById(R.id.create_time);

        mTvOrderDetail01 = (TextView) findViewById(R.id.order_detail_button01);
        mTvOrderDetail02 = (TextView) findViewById(R.id.order_detail_button02);

        mLlThanksDoctor = (LinearLayout) findViewById(R.id.thanks_doctor);

        mIsAddTv = (TextView) findViewById(R.id.is_add);

        mAddStatusTv = (TextView) findViewById(R.id.add_status);

        mAddConditionDescribed.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves a string resource and hands it to the String overload, so both overloads share one
     * visibility rule.
     */
    private void setBtnText(int resId, int btnId) {
        String text = getString(resId);
        setBtnText(text, btnId);
    }

    /**
     * Sets the text of one of the three action slots identified by btnId and decides its
     * visibility. An empty text hides the slot. An evaluation label is shown only while
     * mRateStatus is false; otherwise its text is set but it stays hidden from initData. Any other
     * label is always shown. Showing either bottom button also reveals the bottom bar if it was
     * GONE. An id matching none of the three slots does nothing.
     */
    private void setBtnText(String text, int btnId) {
        if (btnId == R.id.order_detail_button01) {
            if (TextUtils.isEmpty(text)) {
                mTvOrderDetail01.setVisibility(View.GONE);
            } else {
                mTvOrderDetail01.setText(text);
                // Compared against the resolved evaluation string, so the check follows the
                // current locale's text and not the resource id.
                if (text.equals(getString(R.string.selvodor_fd_order_evaluation))) {
                    if (!mRateStatus) {
                        if (mBottomBarView != null && mBottomBarView.getVisibility() == View.GONE) {
                            mBottomBarView.setVisibility(View.VISIBLE);
                        }
                        mTvOrderDetail01.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBottomBarView != null && mBottomBarView.getVisibility() == View.GONE) {
                        mBottomBarView.setVisibility(View.VISIBLE);
                    }
                    mTvOrderDetail01.setVisibility(View.VISIBLE);
                }
            }
        } else if (btnId == R.id.order_detail_button02) {
            if (TextUtils.isEmpty(text)) {
                mTvOrderDetail02.setVisibility(View.GONE);
            } else {
                mTvOrderDetail02.setText(text);
                if (text.equals(getString(R.string.selvodor_fd_order_evaluation))) {
                    if (!mRateStatus) {
                        if (mBottomBarView != null && mBottomBarView.getVisibility() == View.GONE) {
                            mBottomBarView.setVisibility(View.VISIBLE);
                        }
                        mTvOrderDetail02.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mBottomBarView != null && mBottomBarView.getVisibility() == View.GONE) {
                        mBottomBarView.setVisibility(View.VISIBLE);
                    }
                    mTvOrderDetail02.setVisibility(View.VISIBLE);
                }
            }
        } else if (btnId == R.id.behavior){
            if (TextUtils.isEmpty(text)) {
                mBehaviorView.setVisibility(View.GONE);
            } else {
                mBehaviorView.setVisibility(View.VISIBLE);
                mTvBehavior.setText(text);
            }
        }
    }

    /**
     * Every listener goes to this activity's onClick, which dispatches on the view id.
     */
    private void initListener() {
        mAddConditionDescribed.setOnClickListener(this);
        mDiabetesManage.setOnClickListener(this);
        mTvOrderDetail01.setOnClickListener(this);
        mTvOrderDetail02.setOnClickListener(this);
        mLlThanksDoctor.setOnClickListener(this);
        mTvBehavior.setOnClickListener(this);
    }

    /**
     * Redraws the whole screen from mFDOrderDetailOutData. It is called after each detail load,
     * including reloads after a cancel, close or refund, so it first hides every optional widget.
     * This stops a button left over from an earlier status from showing. If there is no main
     * order, the screen keeps whatever it showed before.
     */
    private void initData() {
        if (mFDOrderDetailOutData != null) {
            mMainOrder = mFDOrderDetailOutData.getMainOrder();
            if (mMainOrder != null) {
                mTvOrderDetail01.setVisibility(View.GONE);
                mTvOrderDetail02.setVisibility(View.GONE);
                mLlThanksDoctor.setVisibility(View.GONE);
                mBehaviorView.setVisibility(View.GONE);
                mBottomBarView.setVisibility(View.GONE);
                mCouponsView.setVisibility(View.GONE);
                mAddConditionDescribed.setVisibility(View.GONE);
                // Resets the first button to the green colour. Status branches that offer "cancel"
                // repaint it grey afterwards, so the colour follows the current status.
                mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));

                // Order data must be applied before status data, because initStatusInfoData and
                // initIsAdd read mServiceType, mRxUrl, mRateStatus and mDiseaseInfo, which are set
                // here.
                initOrderData(mMainOrder.getOrderInfo());
                initStatusInfoData(mMainOrder.getStatusInfo());
                initPatientData(mMainOrder.getPatient());
                initDoctorData(mMainOrder.getDoctor());
            }
        }
    }

    /**
     * Copies the order fields that later clicks need into member fields and fills the service,
     * time, price, id, tips, image and coupon views. A null orderInfo leaves all of these
     * untouched.
     */
    private void initOrderData(FDOrderInfo orderInfo) {
        if (orderInfo != null) {
            mOrderInfo = orderInfo;

            mDiseaseInfo = orderInfo.getDiseaseInfo();

            mRxUrl = orderInfo.getRxUrl();

            // From here on, the visit id is the order's outOrderId and no longer the one from the
            // launching intent.
            mVisitId = orderInfo.getOutOrderId();

            mOutPayId = orderInfo.getOutPayId();

            mRateStatus = orderInfo.isRateStatus();

            mServiceType = orderInfo.getServiceType();

            // The disease-management row is shown only for service type 4, and hidden for every
            // other type and for a null type.
            if (TYPE_DIABETES.equals(mServiceType)){
                mDiabetesManage.setVisibility(View.VISIBLE);
            } else {
                mDiabetesManage.setVisibility(View.GONE);
            }

            FDItemInfo itemInfo = orderInfo.getItemInfo();
            if (itemInfo != null) {
                mCategoryCode = itemInfo.getCategoryCode();
            }

            mTvServiceTitle.setText(orderInfo.getServiceName());

            // The appointment line combines the label text and the time, for example a label
            // "预约时间" and a time "10:00" give "预约时间 10:00". It is hidden when the time is empty.
            if (TextUtils.isEmpty(orderInfo.getAppointTime())) {
                mTvAppointmentTime.setVisibility(View.GONE);
            } else {
                mTvAppointmentTime.setVisibility(View.VISIBLE);
                mTvAppointmentTime.setText(orderInfo.getAppointTimeText() + " " + orderInfo.getAppointTime());
            }

            // A null fee clears the price text. Otherwise the fee is formatted by
            // UiHelper.formatPriceWithoutZero and inserted into the price format string.
            mTotalFee = orderInfo.getTotalFee();
            if (mTotalFee != null) {
                mTvPrice.setText(getResources().getString(R.string.fd_order_price_format, UiHelper.formatPriceWithoutZero(mTotalFee)));
            } else {
                mTvPrice.setText("");
            }

            mTvOrderId.setText(getResources().getString(R.string.fd_order_order_id, mOrderId));
            mTvCreateTime.setText(getResources().getString(R.string.fd_order_create_time, orderInfo.getCreateTime()));

            // Tips are joined with a newline between them and none after the last one, so ["a",
            // "b"] becomes "a\nb". A null or empty list gives "" and hides the tips area.
            ArrayList<String> tipsList = orderInfo.getTips();
            StringBuffer sb = new StringBuffer();
            if (tipsList != null) {
                int count = tipsList.size();
                for (int i = 0; i < count; i++) {
                    sb.append(tipsList.get(i));
                    if (i != count - 1) {
                        sb.append("\n");
                    }
                }
            }
            String strTips = sb.toString();

            if (!TextUtils.isEmpty(strTips)) {
                mOrderTipsView.setVisibility(View.VISIBLE);
                mTvOrderTips.setText(strTips);
            } else {
                mOrderTipsView.setVisibility(View.GONE);
            }

            // mImgUrls is cleared when the image list is null or empty.
            mImgUrls = null;
            // A null disease info or a null or empty image list leaves mImgUrls null. Any
            // exception while copying is printed and also leaves it null.
            if (mDiseaseInfo != null) {
                if (mDiseaseInfo.getImgUrls() != null && !mDiseaseInfo.getImgUrls().isEmpty()) {
                    try {
                        mImgUrls = mDiseaseInfo.getImgUrls().toArray(new String[mDiseaseInfo.getImgUrls().size()]);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The coupon row was hidden in initData and is shown only when coupon info is present.
            // The discount is shown with a leading minus sign.
            if (orderInfo.getCouponInfo() != null) {
                mCouponsView.setVisibility(View.VISIBLE);
                mTvCouponsPrice.setText("-" + UiHelper.formatPriceWithoutZero(orderInfo.getCouponInfo().getDiscountFee()));
                mTvCouponsName.setText(orderInfo.getCouponInfo().getCouponName());
            }
        }
    }

    /**
     * Colours the status banner by status code and then chooses the action buttons by service type
     * and status. It ends with initIsAdd. An unknown status code or service type keeps the default
     * banner and leaves every button hidden as initData set it. A null statusInfo changes nothing
     * beyond hiding the "is added" label.
     */
    private void initStatusInfoData(FDStatusInfo statusInfo) {
        mIsAddTv.setVisibility(View.GONE);
        if (statusInfo != null) {
            mStatusCode = statusInfo.getStatusCode();

            // Each status colour group sets the same four targets: banner background, name text,
            // description text and icon font colour. Diagnosed and paid share the green theme;
            // refunding and refunded share purple.
            if (STATUS_WAIT_DIAGNOSE.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_yellow_fef5e5));
                mTvStatusName.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mIfStatus.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_wait_diagnose);
            } else if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_yellow_fef5e5));
                mTvStatusName.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mIfStatus.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_waitpay);
            } else if (STATUS_INQUEUE.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_yellow_fef5e5));
                mTvStatusName.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mIfStatus.setTextColor(getResources().getColor(R.color.selvodor_ui_color_yellow_f5a000));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_inqueue);
            } else if (STATUS_DIAGNOSING.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_green_effffd));
                mTvStatusName.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                mIfStatus.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_diagnosing);
            } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_green_effffd));
                mTvStatusName.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                mIfStatus.setTextColor(getResources().getColor(R.color.selvodor_ui_color_green_00b4a4));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_diagnosed);
            } else if (STATUS_CANCELED.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_gray_dddddd));
                mTvStatusName.setTextColor(getResources().getColor(R.color.white));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.white));
                mIfStatus.setTextColor(getResources().getColor(R.color.white));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_cancel);
            } else if (STATUS_REFUNDING.equals(mStatusCode) || STATUS_REFUNDED.equals(mStatusCode)) {
                mRlStatus.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_purple_fcf1f6));
                mTvStatusName.setTextColor(getResources().getColor(R.color.selvodor_ui_color_purple_f182aa));
                mTvStatusDesc.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                mIfStatus.setTextColor(getResources().getColor(R.color.selvodor_ui_color_purple_f182aa));
                mIfStatus.setText(R.string.selvodor_ui_iconfont_status_refunding);
            }

            // Service type 1. The thanks row is never shown here. The behaviour slot offers "to
            // visit" while waiting or queued, and "to see" only when a prescription URL exists.
            if (TYPE_ONLINE_HOSPITAL.equals(mServiceType)) {// 就诊服务
                mAddConditionDescribed.setVisibility(View.VISIBLE);
                mLlThanksDoctor.setVisibility(View.GONE);
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {//待支付
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_pay, R.id.order_detail_button02);
                } else if (STATUS_WAIT_DIAGNOSE.equals(mStatusCode)) {//待就诊
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_to_visit, R.id.behavior);
                } else if (STATUS_INQUEUE.equals(mStatusCode)) {//排队中
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_to_visit, R.id.behavior);
                } else if (STATUS_DIAGNOSING.equals(mStatusCode)) {//就诊中
                    // Without mRxUrl the behaviour slot stays hidden, so there is nothing to click
                    // for the prescription.
                    if (!TextUtils.isEmpty(mRxUrl)) {
                        setBtnText(R.string.selvodor_fd_order_to_see, R.id.behavior);
                    }
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//就诊完成
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_evaluation, R.id.order_detail_button02);
                    if (!TextUtils.isEmpty(mRxUrl)) {
                        setBtnText(R.string.selvodor_fd_order_to_see, R.id.behavior);
                    }
                } else if (STATUS_CANCELED.equals(mStatusCode)) {//手动取消
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                }
            } else if (TYPE_TWWZ.equals(mServiceType)) {
                mAddConditionDescribed.setVisibility(View.VISIBLE);
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {//待支付
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_pay, R.id.order_detail_button02);
                    mLlThanksDoctor.setVisibility(View.GONE);
                } else if (STATUS_DIAGNOSING.equals(mStatusCode)) {//就诊中
                    setBtnText(R.string.selvodor_fd_order_evaluation, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_to_visit_doctor, R.id.behavior);
                    // The thanks-doctor row appears only when the reward field is exactly "false".
                    // An empty, null or any other value hides it. Showing it also forces the
                    // bottom bar visible, because it lives in the bottom bar.
                    if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.reward)) {
                        if ("false".equals(mOrderInfo.reward)) {
                            mLlThanksDoctor.setVisibility(View.VISIBLE);
                            mBottomBarView.setVisibility(View.VISIBLE);
                        } else {
                            mLlThanksDoctor.setVisibility(View.GONE);
                        }
                    } else {
                        mLlThanksDoctor.setVisibility(View.GONE);
                    }
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//就诊完成
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_evaluation, R.id.order_detail_button02);
                    setBtnText(R.string.selvodor_fd_order_to_visit_kjl, R.id.behavior);
                    if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.reward)) {
                        if ("false".equals(mOrderInfo.reward)) {
                            mLlThanksDoctor.setVisibility(View.VISIBLE);
                            mBottomBarView.setVisibility(View.VISIBLE);
                        } else {
                            mLlThanksDoctor.setVisibility(View.GONE);
                        }
                    } else {
                        mLlThanksDoctor.setVisibility(View.GONE);
                    }
                } else if (STATUS_CANCELED.equals(mStatusCode)) {//手动取消
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    mLlThanksDoctor.setVisibility(View.GONE);
                }
            } else if (TYPE_DHZX.equals(mServiceType)) {//电话咨询
                mAddConditionDescribed.setVisibility(View.VISIBLE);
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {//待支付
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_pay, R.id.order_detail_button02);
                    mLlThanksDoctor.setVisibility(View.GONE);
                } else if (STATUS_WAIT_DIAGNOSE.equals(mStatusCode)) {//待就诊
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    mLlThanksDoctor.setVisibility(View.GONE);
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//就诊完成
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_evaluation, R.id.order_detail_button02);
                    if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.reward)) {
                        if ("false".equals(mOrderInfo.reward)) {
                            mLlThanksDoctor.setVisibility(View.VISIBLE);
                            mBottomBarView.setVisibility(View.VISIBLE);
                        } else {
                            mLlThanksDoctor.setVisibility(View.GONE);
                        }
                    } else {
                        mLlThanksDoctor.setVisibility(View.GONE);
                    }
                } else if (STATUS_CANCELED.equals(mStatusCode)) {//手动取消
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    mLlThanksDoctor.setVisibility(View.GONE);
                } else if (STATUS_REFUNDED.equals(mStatusCode)) {//已退款
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    mLlThanksDoctor.setVisibility(View.GONE);
                } else if (STATUS_REFUNDING.equals(mStatusCode)) {//退款中
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    mLlThanksDoctor.setVisibility(View.GONE);
                }
            } else if (TYPE_DIABETES.equals(mServiceType) || TYPE_CARE.equals(mServiceType) || TYPE_COMMUNITY.equals(mServiceType)) { //糖尿病管家&健康关怀&社区
                mAddConditionDescribed.setVisibility(View.GONE);
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {//待支付
                    mTvOrderDetail01.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_666666));
                    setBtnText(R.string.selvodor_fd_order_cancel, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_pay, R.id.order_detail_button02);
                    mLlThanksDoctor.setVisibility(View.GONE);
                } else if (STATUS_DIAGNOSING.equals(mStatusCode)) {//咨询中
                    setBtnText(R.string.selvodor_fd_order_to_visit_doctor, R.id.behavior);
                    if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.reward)) {
                        if ("false".equals(mOrderInfo.reward)) {
                            mLlThanksDoctor.setVisibility(View.VISIBLE);
                            mBottomBarView.setVisibility(View.VISIBLE);
                        } else {
                            mLlThanksDoctor.setVisibility(View.GONE);
                        }
                    } else {
                        mLlThanksDoctor.setVisibility(View.GONE);
                    }
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//咨询完成
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    setBtnText(R.string.selvodor_fd_order_evaluation, R.id.order_detail_button02);
                    setBtnText(R.string.selvodor_fd_order_to_visit_kjl, R.id.behavior);
                    if (mOrderInfo != null && !TextUtils.isEmpty(mOrderInfo.reward)) {
                        if ("false".equals(mOrderInfo.reward)) {
                            mLlThanksDoctor.setVisibility(View.VISIBLE);
                            mBottomBarView.setVisibility(View.VISIBLE);
                        } else {
                            mLlThanksDoctor.setVisibility(View.GONE);
                        }
                    } else {
                        mLlThanksDoctor.setVisibility(View.GONE);
                    }
                } else if (STATUS_CANCELED.equals(mStatusCode)) {//手动取消
                    setBtnText(R.string.selvodor_fd_order_next_visits, R.id.order_detail_button01);
                    mLlThanksDoctor.setVisibility(View.GONE);
                }
            }

            // Status name and description come straight from the server and are set after the
            // colours and buttons.
            mTvStatusName.setText(statusInfo.getStatusText());
            mTvStatusDesc.setText(statusInfo.getStatusExt());

            // Runs last because it may override the add-disease row visibility chosen by the
            // service-type branches above.
            initIsAdd(mServiceType, mStatusCode);

        }
    }

    /**
     * Decides whether the disease-description row shows and what it says, by status. Before the
     * visit starts (wait pay, wait diagnose, in queue), the row is editable and marked "未添加" or
     * "已添加". Once in progress, finished or canceled, the row appears only if there is something to
     * view. Refund statuses and unknown codes leave the earlier choice in place.
     */
    private void initIsAdd(String serviceType, String statusCode) {
        if (TYPE_DIABETES.equals(serviceType) || TYPE_CARE.equals(serviceType) || TYPE_COMMUNITY.equals(serviceType)) {
            return;
        }
        // "未添加" requires all three: disease info present, an empty description, and a non-null
        // image list of size 0. A null disease info or a null image list therefore counts as
        // "已添加".
        if (STATUS_SUBMITED_WAITPAY.equals(statusCode) || STATUS_WAIT_DIAGNOSE.equals(statusCode) || STATUS_INQUEUE.equals(statusCode)) {
            mIsAddTv.setVisibility(View.VISIBLE);
            mAddConditionDescribed.setVisibility(View.VISIBLE);
            if (mDiseaseInfo != null && TextUtils.isEmpty(mDiseaseInfo.getDiseaseDesc())
                    && mDiseaseInfo.getImgUrls() != null && mDiseaseInfo.getImgUrls().size() == 0) {
                mIsAddTv.setText("未添加");
            } else {
                mIsAddTv.setText("已添加");
            }
        } else if (STATUS_DIAGNOSING.equals(statusCode) || STATUS_DIAGNOSED.equals(statusCode)
                || STATUS_PAID.equals(statusCode) || STATUS_CANCELED.equals(statusCode)) {
            // The same emptiness test as above decides whether the row is hidden entirely. When
            // content exists, the row label is changed to "查看病情描述".
            mIsAddTv.setVisibility(View.GONE);
            if (mDiseaseInfo != null && TextUtils.isEmpty(mDiseaseInfo.getDiseaseDesc())
                    && mDiseaseInfo.getImgUrls() != null && mDiseaseInfo.getImgUrls().size() == 0) {
                mAddConditionDescribed.setVisibility(View.GONE);
            } else {
                mAddStatusTv.setText("查看病情描述");
                mAddConditionDescribed.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the patient id for gotoAskDoctor and shows the name after a localised prefix. A null
     * patient leaves the fields untouched.
     */
    private void initPatientData(FDPatientInfo patient) {
        if (patient != null) {
            mPatientId = patient.getPatientId();

            mTvUserName.setText(getString(R.string.selvodor_fd_order_patient) + patient.getName());
            mTvUserPhone.setText(patient.getMobilePhone());
        }
    }

    /**
     * Stores the doctor and the doctor, department and name ids used by navigation, and fills the
     * doctor card.
     */
    private void initDoctorData(FDDoctorInfo doctor) {
        if (doctor != null) {
            mDoctor = doctor;
            mDoctorName = doctor.getDoctorName();
            mDoctorId = doctor.getDoctorId();
            mDepartId = doctor.getDepartId();
            mTvDoctorName.setText(mDoctorName);
            mTvDoctorTitle.setText(doctor.getDoctorTitle());
            mTvDoctorDepartment.setText(doctor.getDepartName());
            mTvDoctorHospital.setText(doctor.getHospitalName());
            // An empty avatar URL skips setImageUrl. The placeholder and error images are
            // configured in both cases.
            if(!TextUtils.isEmpty(doctor.getAvatorOriginal())){
                mIvDoctorImg.setImageUrl(doctor.getAvatorOriginal());
            }

            mIvDoctorImg.setPlaceHoldImageResId(R.drawable.default_avatar_laogong);
            mIvDoctorImg.setErrorImageResId(R.drawable.default_avatar_laogong);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 10000 is the request code set in goToAliPay, so only results from the Alipay page are
        // handled here. The progress dialog is dismissed before the data check, so it also closes
        // when no data comes back.
        if (requestCode == 10000) {// 支付宝支付返回
            AlipayHelper.dismissPayProgress(mPayProgress);
            if (data == null) {
                return;
            }

            String resultStatus = data.getStringExtra("resultStatus");
            String memo = data.getStringExtra("memo");
            TaoLog.Logd("PlusPayResult", "status:" + resultStatus + " memo:" + memo);

            // Only the result status "9000" counts as success. It shows a toast and refetches the
            // detail with the current request object. Any other value, including null, logs a
            // failure with its status and memo.
            if ("9000".equals(resultStatus)) {// 支付完成
                MotuHelper.getInstance().commitSuccess("pay", "QuickPay");
                MessageUtils.showToast(getString(R.string.pay_success));
                showLoading();
                mFDOrderBusiness.getTradeOrderDetail(mFDOrderInData);
            } else {// 支付失败
                MotuHelper.getInstance().commitFail("pay", "QuickPay", resultStatus, memo);
                MessageUtils.showToast(getString(R.string.pay_failed));
            }
        }

        // The superclass is always called, including for other request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        // Opens the disease description page, in edit mode only while the visit has not started
        // (wait diagnose, wait pay, in queue) and read-only otherwise. The click is recorded as a
        // TBS event.
        if (v.getId() == R.id.add_condition_described) {// 添加病情描述
            Bundle b = new Bundle();
            if (STATUS_WAIT_DIAGNOSE.equals(mStatusCode) || STATUS_SUBMITED_WAITPAY.equals(mStatusCode) || STATUS_INQUEUE.equals(mStatusCode)) {
                b.putBoolean("edit", true);
            } else {
                b.putBoolean("edit", false);
            }
            b.putString("visitId", mVisitId);

            if (mDiseaseInfo != null) {
                b.putString("diseaseDesc", mDiseaseInfo.getDiseaseDesc());
            }

            // A null mImgUrls is passed through as a null array when the order has no images.
            b.putStringArray("visitImgUrls", mImgUrls);
            ActivityJumpUtil.getInstance().switchPanel(this, IllnessDescriptionActivity.class, b);
            TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_AddDiseaseInfo_Button");
        } else if (v.getId() == R.id.diabetes_manage_layout){
            // Reads the patient from mMainOrder at click time. If there is no patient, the id is
            // an empty string, so the URL still has the m= parameter but it is blank.
            FDPatientInfo patientInfo = mMainOrder.getPatient();
            String patientId = "";
            if(patientInfo != null){
                patientId = patientInfo.getPatientId();
            }
            String activityUrl = "selvodor://page.selvodor/diabetesManage?m="+patientId+"&categoryType=100";
            Util.openSelvodor(this, activityUrl, false);
        } else if (v.getId() == R.id.order_detail_button01) {// 第一个按钮
            if (TYPE_ONLINE_HOSPITAL.equals(mServiceType)) {// 就诊服务
                if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_CANCELED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//就诊完成or手动取消
                    goToDoctorDetail();
                } else {
                    cancelHospitalOrder();
                }
            } else if (TYPE_TWWZ.equals(mServiceType)) {// 图文问诊
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付 ，关闭订单
                    closeTradeOrder();
                } else if (STATUS_DIAGNOSING.equals(mStatusCode)) {// 咨询中，去评价
                    gotoEvaluation();
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)
                        || STATUS_CANCELED.equals(mStatusCode)) {//已就诊 + 已支付 +已关闭，再次就诊
                    goToDoctorDetail();
                }
            } else if (TYPE_DHZX.equals(mServiceType)) {// 电话咨询
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付 ，关闭订单
                    closeTradeOrder();
                } else if (STATUS_WAIT_DIAGNOSE.equals(mStatusCode) || STATUS_INQUEUE.equals(mStatusCode)) {// 待就诊 或者 排队中，取消咨询
                    doRefund();
                } else {
                    goToDoctorDetail();
                }
            } else if (TYPE_DIABETES.equals(mServiceType) || TYPE_CARE.equals(mServiceType) || TYPE_COMMUNITY.equals(mServiceType)) { // 糖尿病管家、健康关怀、社区
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付
                    closeTradeOrder();
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)
                        || STATUS_CANCELED.equals(mStatusCode)) {
                    goToDoctorDetail();
                }
            }
        } else if (v.getId() == R.id.order_detail_button02) {// 第二个按钮
            if (TYPE_ONLINE_HOSPITAL.equals(mServiceType)) {// 就诊服务
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付
                    pay();
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//就诊完成、去评价
                    gotoEvaluation();
                } else if (STATUS_CANCELED.equals(mStatusCode)) {//手动取消
                    goToDoctorDetail();
                }
            } else if (TYPE_TWWZ.equals(mServiceType)) {// 图文问诊
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付
                    pay();
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//就诊完成、已支付、去评价
                    gotoEvaluation();
                }
            } else if (TYPE_DHZX.equals(mServiceType)) {// 电话咨询
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付
                    pay();
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//去评价
                    gotoEvaluation();
                }
            } else if (TYPE_DIABETES.equals(mServiceType) || TYPE_CARE.equals(mServiceType) || TYPE_COMMUNITY.equals(mServiceType)) { // 糖尿病管家、健康关怀、社区
                if (STATUS_SUBMITED_WAITPAY.equals(mStatusCode)) {// 待支付
                    pay();
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)
                        || STATUS_CANCELED.equals(mStatusCode)) {
                    gotoEvaluation();
                }
            }
        } else if (v.getId() == R.id.behavior) {// 操作按钮
            if (TYPE_ONLINE_HOSPITAL.equals(mServiceType)) {// 就诊服务
                // Before queueing, a precheck is sent with the device id added to the request
                // object. The answer arrives in onSuccess as REQUEST_TYPE_GET_QUEUE_PRECHECK,
                // which decides whether the queue page opens.
                if (STATUS_WAIT_DIAGNOSE.equals(mStatusCode) || STATUS_INQUEUE.equals(mStatusCode)) {
                    showLoading();
                    mFDOrderInData.setVisitId(mVisitId);
                    mFDOrderInData.setBizOrderId(mOrderId);
                    mFDOrderInData.setDeviceUniqueId(DeviceIDManager.getInstance().getLocalDeviceID(GlobalConfig.getApplication()));
                    mFDOrderBusiness.getQueuePrecheck(mFDOrderInData);
                    TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_SeeDoctor_Button");
                } else {
                    // In the other type 1 statuses, the behaviour slot opens the prescription URL
                    // only for paid, diagnosed or diagnosing orders that have one.
                    if ((STATUS_PAID.equals(mStatusCode) || STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_DIAGNOSING.equals(mStatusCode))
                            && !TextUtils.isEmpty(mRxUrl)) {
                        Util.openSelvodor(this, mRxUrl, false);
                        TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_ViewRx_Button");
                    }
                }
            } else if (TYPE_TWWZ.equals(mServiceType)) {// 图文问诊
                // For type 2 in progress, the service status is asked for first. onSuccess then
                // opens the conversation editable when the result is "true" and read-only
                // otherwise.
                if (STATUS_DIAGNOSING.equals(mStatusCode)) {// 咨询中，继续咨询
                    showLoading();
                    // Without a doctor, the request keeps whatever nick it held from an earlier
                    // call.
                    if (mDoctor != null) {
                        mFDOrderInData.setDoctorNick(mDoctor.getNickName());
                    }
                    mFDOrderInData.setBizOrderId(mOrderId);
                    mFDOrderInData.setVisitId(mVisitId);
                    mFDOrderBusiness.getServiceStatus(mFDOrderInData);
                    TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_Consult_Button");
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {// 已就诊、已支付，查看旺旺记录
                    goToTwzx(false);
                    TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_ViewReacord_Button");
                }
            } else if (TYPE_DIABETES.equals(mServiceType) || TYPE_CARE.equals(mServiceType) || TYPE_COMMUNITY.equals(mServiceType)) { // 糖尿病管家、健康关怀、社区
                if (STATUS_DIAGNOSING.equals(mStatusCode)) {//咨询中
                    gotoAskDoctor(mDoctorId, mPatientId);
                    TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_Consult_Button");
                } else if (STATUS_DIAGNOSED.equals(mStatusCode) || STATUS_PAID.equals(mStatusCode)) {//已就诊、已完成，查看旺旺记录
                    gotoAskDoctor(mDoctorId, mPatientId);
                    TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_ViewReacord_Button");
                }
            }
        } else if (v.getId() == R.id.thanks_doctor) {// 谢谢医生
            Bundle b = new Bundle();
            if (mDoctor != null) {
                b.putString("doctorImg", mDoctor.getAvatorOriginal());
                b.putString("doctorName", mDoctor.getDoctorName());
            }
            b.putString("visitId", mVisitId);
            ActivityJumpUtil.getInstance().switchPanel(this, "com.taobao.alijk.activity.ThanksDoctorActivity", b);
        }
    }

    /**
     * Opens the chat with the doctor's nick. While the order is not yet rated, it passes an
     * evaluation entry with the visit id, name and avatar so the comment page can be reached from
     * the chat. A missing nick shows a toast, and a null doctor does nothing.
     */
    private void goToTwzx(boolean isEdit) {
        if (mDoctor != null) {
            if (!TextUtils.isEmpty(mDoctor.getNickName())) {
                if (!mRateStatus) {
                    Bundle bundle = new Bundle();
                    bundle.putString("visitId", mVisitId);
                    bundle.putString("name",mDoctor.getNickName());
                    bundle.putString("avatar",mDoctor.getDocPicUrl());
                    OpenConversationHelper.getInstance().openConversation(this, mDoctor.getNickName(), isEdit,
                            "评价", "com.taobao.alijk.activity.FDCommentPublishActivity",bundle);
                } else {
                    OpenConversationHelper.getInstance().openConversation(this, mDoctor.getNickName(), isEdit,
                            null, null,null);
                }
            } else {
                MessageUtils.showToast(R.string.fd_order_doctor_info_no);
            }
        }
    }

    /**
     * Used only for type 3 orders that are waiting or queued. After confirmation it requests a
     * refund; success is handled in onSuccess as REQUEST_TYPE_REFUND and leads to a refund-typed
     * detail reload.
     */
    private void doRefund() {
        TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_CancelDiagnose_Button");
        MessageUtils.showDialog(this, "订单信息", "是否确认取消订单？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                // Unlike the cancel and close paths, the ids are passed directly instead of
                // through mFDOrderInData.
                mFDOrderBusiness.doRefund(mOrderId, mVisitId);
            }
        }, true);
    }

    /**
     * Type 1 cancel. The confirm dialog starts cancelVisit, and its result arrives as
     * REQUEST_TYPE_CANCEL_VISIT in onSuccess or onError.
     */
    private void cancelHospitalOrder() {
        TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_CancelDiagnose_Button");
        MessageUtils.showDialog(this, "订单信息", "是否确认取消订单？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                mFDOrderInData.setBizOrderId(mOrderId);
                mFDOrderInData.setVisitId(mVisitId);
                mFDOrderBusiness.cancelVisit(mFDOrderInData);
            }
        }, true);
    }

    /**
     * Closes an unpaid order for the other service types. The result arrives as
     * REQUEST_TYPE_CLOSE_TRADE_ORDER.
     */
    private void closeTradeOrder() {
        TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_CancelDiagnose_Button");
        MessageUtils.showDialog(this, "订单信息", "是否确认取消订单？", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                showLoading();
                mFDOrderInData.setBizOrderId(mOrderId);
                mFDOrderInData.setVisitId(mVisitId);
                mFDOrderBusiness.closeTradeOrder(mFDOrderInData);
            }
        }, true);
    }

    /**
     * Reached only from a successful or confirmed queue precheck. It passes the current status,
     * visit, fee, department and doctor to the queue page.
     */
    private void gotoQueueingActivity() {
        Bundle b = new Bundle();
        b.putString("QUEUE_STATUS", mStatusCode);
        b.putString("visitId", mVisitId);
        b.putString("price", mTotalFee);
        b.putString("departId", mDepartId);
        b.putString("doctorId", mDoctorId);
        ActivityJumpUtil.getInstance().switchPanel(this, "com.taobao.alijk.activity.QueueingActivity", b);
    }

    /**
     * The bundle keys "bundle_docId" and "deparmentId" are read by the target page and must stay
     * spelled as they are.
     */
    private void goToDoctorDetail() {
        // 进入医生详情页面
        Bundle b = new Bundle();
        b.putString("bundle_docId", mDoctorId);
        b.putString("deparmentId", mDepartId);
        ActivityJumpUtil.getInstance().switchPanel(this,
                "com.taobao.alijk.activity.DoctorDetailActivity", b);
    }

    // 评价
    private void gotoEvaluation() {
        // The event is committed even when the page does not open, because navigation also needs
        // the doctor from mMainOrder.
        TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail", 2101, "CloudHis_OrderDetail_Evaluate_Button");
        Bundle b = new Bundle();
        b.putString("visitId", mVisitId);
        if (mMainOrder != null && mMainOrder.getDoctor() != null) {
            b.putString("name",mMainOrder.getDoctor().getDoctorName());
            b.putString("avatar",mMainOrder.getDoctor().getDocPicUrl());
            ActivityJumpUtil.getInstance().switchPanel(this, "com.taobao.alijk.activity.FDCommentPublishActivity", b);
        }
    }

    /**
     * Errors are sorted first by whether they belong to a detail load. A failed detail load
     * replaces the content with a net error, error or empty view. Other requests keep the screen
     * and mostly show the server message as a toast.
     */
    @Override
    public void onError(RemoteBusiness remoteBusiness, Object object, int type,
            MtopResponse response) {
        dismissLoading();
        hideAllExceptionView();

        // Only the initial load and the post-cancel reload are routed to full-screen views here. A
        // failed refund reload falls to the generic toast branch at the end.
        if (type == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL || type == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL_CANCEL) {// 获取订单详情
            if (ErrorNetCheck(response)) {
                showNetErrorView();
            } else if (handleSidError(response)) {
                showErrorView();
            } else {
                showEmptyView();
                MessageUtils.showToast(response.getRetMsg());
            }
        } else if (ErrorNetCheck(response)) {
            MessageUtils.showToast(response.getRetMsg());
        } else if (handleSidError(response)) {
            showErrorView();
        } else if (type == FDOrderBusiness.REQUEST_TYPE_CANCEL_VISIT) {// 取消挂号（就诊服务）
            MessageUtils.showToast(response.getRetMsg());
            // A business failure with the code FAIL_BIZ_RESPONSE reloads the detail with the plain
            // type, so the screen shows the order's real state after the cancel was refused.
            if (response.getRetCode() != null && response.getRetCode().equals("FAIL_BIZ_RESPONSE")) {
                showLoading();
                if (mFDOrderBusiness != null && mFDOrderInData != null) {
                    mFDOrderBusiness.getTradeOrderDetail(mFDOrderInData);
                }
            }
        } else if (type == FDOrderBusiness.REQUEST_TYPE_CLOSE_TRADE_ORDER) {// 取消咨询（关闭交易订单）
            MessageUtils.showToast(response.getRetMsg());
            // For closing an order, the code that triggers a reload is FAIL_BIZ_CANCEL instead.
            if (response.getRetCode() != null && response.getRetCode().equals("FAIL_BIZ_CANCEL")) {
                showLoading();
                if (mFDOrderBusiness != null && mFDOrderInData != null) {
                    mFDOrderBusiness.getTradeOrderDetail(mFDOrderInData);
                }
            }
        } else if (type == PayBusiness.REQUEST_TYPE_DO_PAY) {// 支付
            MotuHelper.getInstance().commitFail("pay", "doPay", response.getRetCode(), response.getRetMsg());
            AlipayHelper.dismissPayProgress(mPayProgress);
            MessageUtils.showToast(response.getRetMsg());
        }
        else {
            MessageUtils.showToast(response.getRetMsg());
        }
    }

    /**
     * Shows the content and bottom bar for any successful reply, then branches on the request
     * type. Detail replies redraw through initData, which may hide the bottom bar again. Action
     * replies either chain a typed detail reload, keeping the loading indicator up, or end the
     * loading.
     */
    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object object, int type,
            Object response) {
        mBottomBarView.setVisibility(View.VISIBLE);
        mContentView.setVisibility(View.VISIBLE);
        hideAllExceptionView();

        if (type == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL) {// 获取订单详情
            dismissLoading();
            mFDOrderDetailOutData = (FDOrderDetailOutData) response;
            if (mFDOrderDetailOutData != null) {
                initData();
            }
        } else if (type == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL_CANCEL || type == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL_REFUND) {// 操作后重新获取订单详情
            dismissLoading();
            mFDOrderDetailOutData = (FDOrderDetailOutData) response;
            if (mFDOrderDetailOutData != null) {
                initData();
            }
        } else if (type == FDOrderBusiness.REQUEST_TYPE_CANCEL_VISIT) {// 取消挂号（就诊服务）
            FDOrderCancelOutData m = (FDOrderCancelOutData) response;
            if (m != null) {
                // Only the string "true" counts as a successful cancel. Any other result shows the
                // cancel-failed toast, and a null response just ends the loading without a
                // message.
                if ("true".equals(m.getResult())) {
                    mFDOrderBusiness.getTradeOrderDetailByType(mFDOrderInData, FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL_CANCEL);
                } else {
                    dismissLoading();
                    MessageUtils.showToast(getString(R.string.cancel_visit_failed));
                }
            } else {
                dismissLoading();
            }
        } else if (type == FDOrderBusiness.REQUEST_TYPE_CLOSE_TRADE_ORDER) {// 取消咨询（关闭交易订单）
            FDOrderCancelOutData m = (FDOrderCancelOutData) response;
            if (m != null && "true".equals(m.getResult())) {
                mFDOrderBusiness.getTradeOrderDetailByType(mFDOrderInData, FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL_CANCEL);
            } else {
                dismissLoading();
                MessageUtils.showToast(getString(R.string.cancel_visit_failed));
            }
        }  else if (type == FDOrderBusiness.REQUEST_TYPE_REFUND) {// 电话咨询退款
            FDOrderCancelOutData m = (FDOrderCancelOutData) response;
            if (m != null && "true".equals(m.getResult())) {
                mFDOrderBusiness.getTradeOrderDetailByType(mFDOrderInData, FDOrderBusiness.REQUEST_TYPE_GET_ORDER_DETAIL_REFUND);
            } else {
                dismissLoading();
            }
        }
        else if (type == FDOrderBusiness.REQUEST_TYPE_GET_QUEUE_PRECHECK) {// 排队预检
            dismissLoading();
            QueuePrecheckOutData out = (QueuePrecheckOutData) response;
            if (out != null) {
                if (out.isSuccess()) {
                    gotoQueueingActivity();
                }else {
                    if ("SWITCH_DEVICE".equals(out.getErrCode())) {
                        MessageUtils.showDialog(this, getString(R.string.order_info), out.getErrMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                AccsManager.getInstance().bindACCS();
                                gotoQueueingActivity();
                            }
                        }, true);
                    } else {
                        MessageUtils.showDialog(this, getString(R.string.order_info), out.getErrMessage(), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }, false);
                    }
                }
            }
        } else if (type == FDOrderBusiness.REQUEST_TYPE_INSERVICE_ISHAVE) { //图文问诊咨询
            dismissLoading();
            FDOrderCancelOutData m = (FDOrderCancelOutData) response;
            if (m != null && "true".equals(m.getResult())) {
                goToTwzx(true);
            } else {
                goToTwzx(false);
            }

        }else if (type == PayBusiness.REQUEST_TYPE_DO_PAY) {// 支付
            DoPayOutData outData = (DoPayOutData) response;
            if (outData != null) {
                String url = outData.getAlipayUrl();
                // Payment proceeds only when canPay parses as true (case-insensitive "true") and
                // an Alipay URL is present. Otherwise the reason is logged with code "-1" and
                // shown.
                if (Boolean.parseBoolean(outData.getCanPay()) && !StringUtils.isEmpty(url)) {
                    MotuHelper.getInstance().commitSuccess("pay", "doPay");
                    goToAliPay(outData);
                } else {
                    MotuHelper.getInstance().commitFail("pay", "doPay", "-1", outData.getReason());
                    MessageUtils.showToast(outData.getReason());
                }
            }
        }
    }

    /**
     * Only updates the ids. The refetch happens in the onResume that follows, which copies these
     * ids into the request.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent == null) {
            finish();
        } else {
            // Extras are taken only when present, so an intent without them keeps the current ids.
            // URI query parameters then override, as in onCreate.
            if (intent.hasExtra("visitId")) {
                mVisitId = intent.getStringExtra("visitId");
            }
            if (intent.hasExtra("orderId")) {
                mOrderId = intent.getStringExtra("orderId");
            }
            String visitId = TMRewriteEngineUtils.getQueryParameter(intent != null ? intent.getData() : null, "visitId");
            if (!TextUtils.isEmpty(visitId)) {
                mVisitId = visitId;
            }
            String orderId = TMRewriteEngineUtils.getQueryParameter(intent != null ? intent.getData() : null, "orderId");
            if (!TextUtils.isEmpty(orderId)) {
                mOrderId = orderId;
            }
        }
    }

    /**
     * This name matches the page id used in every TBS event in this class.
     */
    @Override
    public String getPageName() {
        return "Page_Selvodor_CloudHis_OrderDetail";
    }

    /**
     * The path is chosen by mOutPayId: non-empty goes through AlipayUtil, empty goes through
     * PayBusiness. The click event is committed after either path has been started.
     */
    public void pay(){
        if(!TextUtils.isEmpty(mOutPayId)){
            doPay();
        }else {
            videoDoPay();
        }
        TBS.Ext.commitEvent("Page_Selvodor_CloudHis_OrderDetail",
                2101, "CloudHis_OrderDetail_Pay_Button");
    }

    /**
     * Starts payment with the out-pay id and the session id from mLoginUtil. The progress dialog
     * is shown after the call returns, and both callbacks dismiss it. The order is not refetched
     * here; onResume does that when the screen returns.
     */
    public void doPay(){
        AlipayUtil.DDTAlipayParam param = new AlipayUtil.DDTAlipayParam(mOutPayId, mLoginUtil.getSid());
        AlipayUtil.pay(this, param, new AlipayUtil.AlipayCallback() {
            @Override
            public void onPaySuccess(String msg) {
                AlipayHelper.dismissPayProgress(mPayProgress);

            }

            @Override
            public void onPayFail(String code, String msg) {
                AlipayHelper.dismissPayProgress(mPayProgress);
            }
        });

        // The current dialog reference is handed in, and the result is stored back, so later
        // dismiss calls act on the dialog returned here.
        mPayProgress = AlipayHelper.showPayProgress(mPayProgress , this);
    }

    /**
     * Builds the pay URL from the order id. The reply comes back through the PayBusiness listener
     * into onSuccess or onError.
     */
    public void videoDoPay(){
        AlipayHelper.getInstance(new AlipayParam(this, new Handler())).genUrlAndTriggerPay(mPayBusiness, mOrderId, 0);
    }

    /**
     * Copies the pay URL, order id lists and security flag into the launch parameters. The request
     * code 10000 here is the value onActivityResult checks for.
     */
    private void goToAliPay(DoPayOutData outData) {
        AliGotoPayPara para = new AliGotoPayPara();
        para.url = outData.getAlipayUrl();
        para.bizOrderIds = AlipayHelper.generateOrderIds(outData.getOrderIds());
        para.tradeOrderIds = AlipayHelper.generateOrderIds(outData.getOrderOutIds());
        para.securityPay = Boolean.parseBoolean(outData.getSecurityPay());
        para.activity = this;
        para.packageName = "com.mellazo.user";
        para.requestCode = 10000;

        AlipayHelper.goToAliPay(para);
    }

    /**
     * Opens the doctor query page with the doctor id, the patient id as member user id, and the
     * category code. Any of these may be null if the order did not carry them.
     */
    private void gotoAskDoctor(String doctorId,String patientId){
        Bundle bundle = new Bundle();
        bundle.putString("bundle_docId",doctorId);
        bundle.putString("bundle_memberUserId",patientId);
        bundle.putString("categoryCode",mCategoryCode);
        ActivityJumpUtil.getInstance().switchPanel(this,"com.taobao.selvodor.activity.FDQueryDocAct",bundle);
    }
}
