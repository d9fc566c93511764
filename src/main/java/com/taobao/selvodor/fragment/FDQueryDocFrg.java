/*
 * A screen that shows one signed doctor's card and opens the related actions. The content view is
 * inflated once, its views are looked up and given this fragment as click listener, and then the
 * presenter built in onCreate is asked for data. The presenter answers through showDoctorInfo,
 * which fills the card, shows the expiry tip, and sets the button icons, red dots and flags. Later
 * clicks are routed back to presenter methods, some of them gated by those flags. Because of this,
 * mPresenter must exist before getContentView or onClick run.
 */
package com.taobao.selvodor.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.business.out.FdSignedDoctorInfo;
import com.taobao.selvodor.contract.FDQueryDocContract;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.im.helper.ConversationHelper;
import com.taobao.selvodor.presenter.FDQueryDocPresenter;
import com.taobao.selvodor.view.widget.JKUrlImageView;

/**
 * Acts as the contract's View for the presenter, and as the single click listener for all six
 * clickable views, which onClick tells apart by view id.
 */
public class FDQueryDocFrg extends SelvodorMvpBaseFragment implements FDQueryDocContract.View,View.OnClickListener {
    private View mContentView;
    private RelativeLayout tipLayout;
    private RelativeLayout diagnoseRecordBtn;
    private LinearLayout diabeteSuggestionBtn;
    private TextView tipText;
    private ImageView phoneCallImageBtn;
    private ImageView photoQueryImageBtn;
    private ImageView diagnoseRecordRedPoint;
    private ImageView picQueryRedPoint;

    private JKUrlImageView docAvatar;
    private TextView docType;
    private TextView docNameAndTitle;
    private TextView docHospitalAndDepartment;
    private LinearLayout docLayout;

    private FDQueryDocContract.Presenter mPresenter;

    /**
     * Used by setTextToView to reject values that are blank after trimming.
     */
    private final static String EMPTYSTR = "";

    /**
     * All flags start true. showDoctorInfo can turn enablePhontCall to false, and nothing in this
     * class sets it back, so phone calls stay disabled for the rest of this fragment's life.
     */
    private boolean canTextChat = true;
    private boolean enablePhontCall = true;
    private boolean enablePhotoQuery = true;
    private boolean enableDiagnoseRecord = true;
    private boolean enableDiabeteSuggestion = true;

    /**
     * Holds the last doctorAdvice value received; 1 shows the diagnose-record red dot.
     */
    private int docAdviceFlag = 0;

    public FDQueryDocFrg() {

    }

    public static FDQueryDocFrg newInstance(Bundle param) {
        FDQueryDocFrg fdQueryDocFrg = new FDQueryDocFrg();
        // A null param becomes an empty Bundle, so a fragment built here always hands the
        // presenter a non-null arguments bundle.
        fdQueryDocFrg.setArguments(param == null ? new Bundle() : param);
        return fdQueryDocFrg;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getArguments();
        // The presenter is created from the arguments here, and getContentView, onClick and
        // onDestroy all rely on it.
        mPresenter = new FDQueryDocPresenter(this,param);
    }

    @Override
    protected void ActionBarRightAction() {
    }

    @Override
    protected void ActionBarLeftAction() {
        // The left action bar button closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    @Override
    protected String setActionBarTitle() {
        return getString(R.string.fd_order_query_doc_page_title);
    }

    @Override
    protected boolean requireLogin() {
        return false;
    }

    @Override
    protected boolean requireNetWorkAtLoaing() {
        return true;
    }

    @Override
    protected ACTION_BAR_TYPE setActionBarType() {
        return ACTION_BAR_TYPE.WHITE;
    }

    @Override
    protected View getContentView() {
        if (null == mContentView) {
            // The inflated view is cached, so this branch runs once. The first data request comes
            // from here, and later reloads go through onRefreshBtnClick.
            mContentView = mInflater.inflate(R.layout.selvodor_fd_order_frg_query_doc, null);
            initView();
            initListener();
            // Data is requested only after initView and initListener, so the views that
            // showDoctorInfo writes to are already found.
            mPresenter.requestData();
        }
        return mContentView;
    }

    private void initView() {
        tipLayout = (RelativeLayout) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_tip_layout);
        diagnoseRecordBtn = (RelativeLayout) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_diagnostic_record);
        diabeteSuggestionBtn = (LinearLayout) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_blood_sugar);
        tipText = (TextView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_tip);
        phoneCallImageBtn = (ImageView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_phone_ask_icon);
        photoQueryImageBtn = (ImageView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_pic_ask_icon);
        diagnoseRecordRedPoint = (ImageView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_diagnostic_record_rad_dot);
        picQueryRedPoint = (ImageView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_pic_ask_rad_dot);

        docAvatar = (JKUrlImageView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_doctor_icon);
        // Sets up the avatar view for circular display before any URL is loaded into it.
        docAvatar.setFastCircleViewFeature();
        docType = (TextView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_doctor_type);
        docNameAndTitle = (TextView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_doctor_name);
        docHospitalAndDepartment = (TextView) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_doctor_hosptal);
        docLayout = (LinearLayout) mContentView.findViewById(R.id.selvodor_fd_common_singed_doctor_item_doctor_layout);
    }

    private void initListener() {
        tipLayout.setOnClickListener(this);
        diagnoseRecordBtn.setOnClickListener(this);
        diabeteSuggestionBtn.setOnClickListener(this);
        phoneCallImageBtn.setOnClickListener(this);
        photoQueryImageBtn.setOnClickListener(this);
        docLayout.setOnClickListener(this);
    }

    @Override
    protected void onRefreshBtnClick() {
        // Retry path: it shows the loading page, hides the error views, then repeats the same
        // request that getContentView made.
        showLoadingPageView();
        hideAllExceptionView();
        mPresenter.requestData();
    }

    @Override
    public void onClick(View v) {
        // The tip banner and the doctor card both lead to the same doctor detail page.
        if (v.getId() == tipLayout.getId()) {
            mPresenter.openDocDetail();
        } else if (v.getId() == docLayout.getId()) {
            mPresenter.openDocDetail();
        } else if (v.getId() == diagnoseRecordBtn.getId()) {
            if (enableDiagnoseRecord) {
                // The dot is hidden locally at once. It returns on the next showDoctorInfo call if
                // doctorAdvice is still 1.
                diagnoseRecordRedPoint.setVisibility(View.GONE);
                mPresenter.openDiagnoseRecord();
            }
        } else if (v.getId() == diabeteSuggestionBtn.getId()) {
            if (enableDiabeteSuggestion) {
                mPresenter.openDiabeteSuggestion();
            }
        } else if (v.getId() == phoneCallImageBtn.getId()) {
            if (enablePhontCall) {
                mPresenter.openPhoneCall();
            }
        } else if (v.getId() == photoQueryImageBtn.getId()) {
            if (enablePhotoQuery) {
                picQueryRedPoint.setVisibility(View.GONE);
                // canTextChat is false only after showDoctorInfo has seen negative remaining days,
                // so the photo query is told whether text chat is still allowed.
                mPresenter.openPhotoQuery(canTextChat);
            }
        }
    }

    @Override
    public void showDoctorInfo(FdSignedDoctorInfo doctorInfo) {
        setTextToView(docType, doctorInfo.serviceName);
        setTextToView(docNameAndTitle, doctorInfo.doctorName + "  " + doctorInfo.doctorTitle);
        setTextToView(docHospitalAndDepartment, doctorInfo.hospitalName + "  " + doctorInfo.departmentName);
        if (docAvatar != null) {
            docAvatar.setImageUrl(doctorInfo.headPhotoUrl);
        }

        // Thresholds on serviceLeftDays, traced: 6 hides the tip; 5 shows "该服务5天后即将过期"; 0 or -2
        // shows the expired text.
        if (doctorInfo.serviceLeftDays > 5) {
            //过期天数大于5天则隐藏提醒
            tipLayout.setVisibility(View.GONE);
        } else {
            //过期天数小于等于5天则显示提醒
            tipLayout.setVisibility(View.VISIBLE);
            if (doctorInfo.serviceLeftDays <= 0) {
                tipText.setText("该服务已过期，去续费");
            } else {
                tipText.setText("该服务" + doctorInfo.serviceLeftDays + "天后即将过期，去续费");
            }
        }

        //是否展示血糖按钮
        if (doctorInfo.serviceType == 4) {
            // The blood-sugar button is visible only for serviceType 4.
            diabeteSuggestionBtn.setVisibility(View.VISIBLE);
        } else {
            diabeteSuggestionBtn.setVisibility(View.GONE);
        }

        //电话咨询开通情况
        if (doctorInfo.serviceLeftDays >= 0) {
            // Day 0 is the edge case. The tip already says expired and turns red, but because of
            // the >= test here, phone call and text chat stay enabled. Only negative days disable
            // them.
            canTextChat = true;
            phoneCallImageBtn.setImageResource(R.drawable.selvodor_fd_comm_doctor_service_phone_ask);
        } else {
            enablePhontCall = false;
            canTextChat = false;
            phoneCallImageBtn.setImageResource(R.drawable.selvodor_fd_comm_doctor_service_phone_ask_no_server);
        }
        //tip背景颜色
        if (doctorInfo.serviceLeftDays > 0) {
            // The background uses the opposite boundary to the branch above: more than 0 days is
            // green, while 0 or fewer is red.
            tipLayout.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_green_effffd));
        } else {
            tipLayout.setBackgroundColor(getResources().getColor(R.color.selvodor_ui_color_red_FDF2F6));
        }
        //信息同步标识，判断是否展示红点
        docAdviceFlag = doctorInfo.doctorAdvice;
        if (docAdviceFlag == 1) {
            diagnoseRecordRedPoint.setVisibility(View.VISIBLE);
        } else {
            diagnoseRecordRedPoint.setVisibility(View.GONE);
        }

        //有未读消息时展示图文咨询红点
        int unReadCount = ConversationHelper.getInstance().getUnreadCountByNickName(doctorInfo.nickName, "YOUR_IM_APP_KEY");
        if (unReadCount > 0) {
            picQueryRedPoint.setVisibility(View.VISIBLE);
        } else {
            picQueryRedPoint.setVisibility(View.GONE);
        }
    }

    private void setTextToView(TextView view, String value) {
        // Null views, null values and values that are blank after trimming are skipped, so the
        // view keeps its old text. For example, a doctorName of "" and a doctorTitle of "" give "
        // ", which trims to empty and is ignored.
        if (view != null && (value != null && !EMPTYSTR.equals(value.trim()))) {
            view.setText(value);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base fragment's own teardown.
        mPresenter.onDestroy();
    }

    @Override
    public void onSesstionFail() {
        if(mLoginUtil != null) {
            // On session failure the fragment asks for a new login with false, but only when the
            // base class has supplied mLoginUtil.
            mLoginUtil.reLogin(false);
        }
    }
}
