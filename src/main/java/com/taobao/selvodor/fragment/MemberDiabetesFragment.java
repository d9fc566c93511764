/*
 * Shows one family member's diabetes dashboard: a header with the latest blood-sugar reading and
 * device buttons, then cards for signed doctors, a sugar chart, a health report, doctor advice and
 * a knowledge article. The member comes from the fragment arguments, and the fragment registers
 * with MemberDiabetesDataService under that member's id so that onRequestStart, onSuccess and
 * onError drive the loading, content and error states. requestData asks the service for page data,
 * and any data it returns goes straight to showData. showData stores nothing itself; it fans the
 * shared mPageData out to the header and to each card's view holder. EventBus events refresh
 * either the header alone or the whole page.
 */
package com.taobao.selvodor.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.activity.BloodSugarStatisticActivity;
import com.taobao.selvodor.activity.DiabetesKnowledgeActivity;
import com.taobao.selvodor.activity.DiabetesPersonInfoActivity;
import com.taobao.selvodor.adapter.MemberDiabetesSignedDoctorsAdapter;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.business.MemberDiabetesDataService;
import com.taobao.selvodor.business.out.DiabetesKnowledgeOutData;
import com.taobao.selvodor.business.out.DiabetesSevenChartOutData;
import com.taobao.selvodor.business.out.DoctorAdviceOutData;
import com.taobao.selvodor.business.out.FamilyInfoOutData;
import com.taobao.selvodor.business.out.MemberDiabetesPageOutData;
import com.taobao.selvodor.event.MemberDiabetesArchiveEvent;
import com.taobao.selvodor.event.MemberDiabetesBaseDataChangeEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.util.FamilyUtils;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.JKCardTitleView;
import com.taobao.selvodor.view.JkListView;
import com.taobao.selvodor.view.MemberDeviceHeadView;
import com.taobao.selvodor.view.SimpleHeadValueView;
import com.taobao.selvodor.view.chart.JKCurveChart;
import com.taobao.selvodor.view.chart.LineChartItem;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.selvodor.webview.BrowserActivity;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.mobile.dipei.util.StringParseUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Acts as the service result listener, the pull-to-refresh listener and the click handler for the
 * header buttons and the no-archives prompt, so most user and network entry points come back to
 * this one class.
 */
public class MemberDiabetesFragment extends BaseFragment implements MemberDiabetesDataService.IResultListener, PullToRefreshBase.OnRefreshListener<ScrollView>, View.OnClickListener {
    private static final String TAG = "MemberDiabetesFragment";
    private static final String PARAMS_MEMBER = "bundle_member";
    /**
     * Status labels matched against DiabetesSevenChartOutData.status in getHeadViewBg to pick the
     * header background colour.
     */
    private static final String VALUE_STATE_NORMAL = "正常";
    private static final String VALUE_STATE_HEIGHT = "偏高";
    private static final String VALUE_STATE_LOW = "偏低";
    private PullToRefreshScrollView mPullRefreshScrollView;
    private View mNoArchivesView;
    private TextView mFillDataEntryTv;
    private MemberDeviceHeadView mHeadView;
    private SignedDoctorsViewHolder mSignedDoctorsViewHolder;
    private ChartViewHolder mChartViewHolder;
    private HealthReportViewHolder mHealthReportViewHolder;
    private DoctorAdviceViewHolder mDoctorAdviceViewHolder;
    private KnowledgeViewHolder mKnowledgeViewHolder;
    /**
     * Member read from the arguments in onCreate. Every listener registration, request and
     * outgoing Bundle uses its memberUserId.
     */
    private FamilyInfoOutData mMember;
    /**
     * Last page data received. It stays null until the first load and is set back to null when
     * onSuccess receives null, which makes showData return early.
     */
    private MemberDiabetesPageOutData mPageData;
    /**
     * Inflated once and kept across view re-creation, so the view holders and their bindings
     * survive when the fragment's view is destroyed and built again.
     */
    private View mContentView;

    /**
     * Puts the member into the arguments Bundle instead of a field, because Android restores
     * fragment arguments when it re-creates the fragment, and onCreate reads the member back from
     * there.
     */
    public static MemberDiabetesFragment newInstance(FamilyInfoOutData member) {
        MemberDiabetesFragment fragment = new MemberDiabetesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAMS_MEMBER, member);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        skipUT(true);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mMember = (FamilyInfoOutData) bundle.getSerializable(PARAMS_MEMBER);
        }
        // Registration is keyed by memberUserId and undone in onDestroy. With no member, nothing
        // is registered and requestData later logs and returns.
        if (mMember != null) {
            MemberDiabetesDataService.getInstance().addListener(mMember.memberUserId, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates, binds the holders and loads the cached data (onlyCache
        // true). Later calls reuse the kept view.
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.fd_fragment_member_diabetes, container, false);
            initView();
            requestData(true);
        } else {
            // A view can have only one parent, so the cached view is removed from its previous
            // container before it is returned for re-attachment.
            ViewParent parent = mContentView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }
        // Registration happens on every onCreateView and is balanced by the unregister in
        // onDestroyView, so each view lifetime holds exactly one registration.
        EventBus.getDefault().register(this);
        return  mContentView;
    }

    /**
     * Must run after mContentView is inflated, because every view holder constructor looks up its
     * views in mContentView.
     */
    private void initView() {
        mPullRefreshScrollView = (PullToRefreshScrollView)mContentView.findViewById(R.id.pull_refresh_scrollview);
        // Only pulling down from the top triggers onRefresh, which then forces a non-cache
        // request.
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mPullRefreshScrollView.setPullLabel(getString(R.string.tm_str_pull_to_refresh));
        mPullRefreshScrollView.setReleaseLabel(getString(R.string.tm_str_release_to_refresh));
        mPullRefreshScrollView.setRefreshingLabel(getString(R.string.tm_str_loading));
        mPullRefreshScrollView.setOnRefreshListener(this);

        mHeadView = (MemberDeviceHeadView)mContentView.findViewById(R.id.member_diabetes_head);
        mHeadView.setValueView(new SimpleHeadValueView(getActivity()));
        mHeadView.setValueUnit(new String[]{getString(R.string.selvodor_diabetes_unit)});
        mHeadView.showLeftActionButton(getString(R.string.selvodor_diabetes_btn_manual_record), getString(R.string.selvodor_iconfon_diabetes_input), this);
        mSignedDoctorsViewHolder = new SignedDoctorsViewHolder();
        mChartViewHolder = new ChartViewHolder();
        mNoArchivesView = mContentView.findViewById(R.id.member_diabetes_no_archives_view);
        mFillDataEntryTv = (TextView) mContentView.findViewById(R.id.fill_data_entry_tv);
        mNoArchivesView.setOnClickListener(this);

        mHealthReportViewHolder = new HealthReportViewHolder();
        mDoctorAdviceViewHolder = new DoctorAdviceViewHolder();
        mKnowledgeViewHolder = new KnowledgeViewHolder();
    }

    @Override
    public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // A manual pull bypasses the cache, unlike the first load in onCreateView.
        requestData(false);
    }

    private void showData() {
        // Guards against results arriving before the view exists or after a null page was
        // received.
        if (mPageData == null || mContentView == null) {
            return;
        }
        hideAllExceptionView();
        mPullRefreshScrollView.setVisibility(View.VISIBLE);
        ((ScrollView)mPullRefreshScrollView.getRefreshableView()).setVisibility(View.VISIBLE);

        showDeviceState();
        showMember();
        // isTbUser members get a dimmed entry text. The same check hides the doctors card and
        // blocks the manual-record and archive actions.
        if (isTbUser()) {
            mFillDataEntryTv.setTextColor(getResources().getColor(R.color.G_black_light_5));
        }

        // A diabetesInitFlag of 0 shows the prompt that leads to toEditMemberInfo; any other value
        // hides it.
        if (mPageData.diabetesInitFlag == 0) {
            mNoArchivesView.setVisibility(View.VISIBLE);
        } else {
            mNoArchivesView.setVisibility(View.GONE);
        }
        // Each holder reads mPageData when it is called, so all the cards reflect the same page
        // snapshot.
        mSignedDoctorsViewHolder.showData();
        mChartViewHolder.showData();
        mHealthReportViewHolder.showData();
        mDoctorAdviceViewHolder.showData();
        mKnowledgeViewHolder.showData();

    }

    private void showMember() {
        if (mHeadView != null) {
            // A null, empty or whitespace-only photoUrl, for example "  ", falls back to the
            // default picture that FamilyUtils derives from the relation name.
            if (mMember.photoUrl == null || mMember.photoUrl.trim().length() == 0) {
                mHeadView.showMember(FamilyUtils.getDefaultPhone(mMember.relationName), mMember.relationName);
            } else {
                mHeadView.showMember(mMember.photoUrl, mMember.relationName);
            }
        }
    }

    /**
     * Can be called without page data: MemberDiabetesBaseDataChangeEvent calls it directly. In
     * that case it shows the empty-value state and still updates the right button.
     */
    private void showDeviceState() {
        if (mHeadView == null) {
            return;
        }
        String rightActionBtnTitle;
        String valueTip;
        // The same hasBoundDevice check decides the action in onClick, so the right button's label
        // and its behaviour stay in step. Without a device, the empty-value tip is blank.
        if (MemberDiabetesDataService.getInstance().hasBoundDevice()) {
            rightActionBtnTitle = getString(R.string.selvodor_diabetes_btn_device_manager);
            valueTip = getString(R.string.selvodor_diabetes_no_value_info);
        } else {
            rightActionBtnTitle = getString(R.string.selvodor_diabetes_btn_device_bind);
            valueTip = "";
        }
        // With no readings, the header shows no value and the default background, because
        // getHeadViewBg(null) returns green.
        if (mPageData == null || mPageData.bloodSugarList == null || mPageData.bloodSugarList.size() == 0) {
            mHeadView.showValue(null, valueTip, new String[0]);
            mHeadView.setBackgroundResource(getHeadViewBg(null));
        } else {
            // Only the first reading in bloodSugarList is shown here. Its measure time and type
            // are joined with two spaces to form the tip text.
            DiabetesSevenChartOutData data = mPageData.bloodSugarList.get(0);
            mHeadView.showValue(data.status, data.measureTime + "  " + data.bloodSugerType, new String[]{data.bloodSugerValue});
            mHeadView.setBackgroundResource(getHeadViewBg(data.status));
        }
        mHeadView.showRightActionButton(rightActionBtnTitle, getString(R.string.aljk_profile_setting), this);
        if (isTbUser()) {
            mHeadView.setLeftActionButtonColor(getResources().getColor(R.color.fd_active_btn_disabled));
        }
    }

    /**
     * True only when a member exists, its relationCode is not "00" and its tbUserId is non-zero.
     * When it is true, several actions are disabled or blocked with a toast.
     */
    private boolean isTbUser() {
        return mMember != null && !"00".equals(mMember.relationCode) && mMember.tbUserId != 0;
    }

    /**
     * Any status other than the three known labels, including null, gets the same green background
     * as the normal status.
     */
    public int getHeadViewBg(String status) {
        if (VALUE_STATE_NORMAL.equals(status)) {
            return R.drawable.fd_member_divice_head_bg_green;
        } else if (VALUE_STATE_HEIGHT.equals(status)) {
            return R.drawable.fd_member_divice_head_bg_pink;
        } else if (VALUE_STATE_LOW.equals(status)) {
            return R.drawable.fd_member_divice_head_bg_yellow;
        }
        return R.drawable.fd_member_divice_head_bg_green;
    }

    /**
     * onlyCache is true only for the first load. Refresh, the retry button and the archive event
     * pass false. A non-null return is shown at once; a null return leaves the current display as
     * it is, and any further update then comes through the listener callbacks.
     */
    private void requestData(boolean onlyCache) {
        if (mMember == null) {
            TaoLog.Loge(TAG, "requestData memberId is empty");
            return;
        }
        MemberDiabetesPageOutData data = MemberDiabetesDataService.getInstance().getMemberDiabetesData(mMember.memberUserId, onlyCache);
        if (data != null) {
            mPageData = data;
            showData();
        }
    }

    @Override
    public void onRequestStart() {
        // When content is already on screen, the pull-to-refresh spinner is shown instead of the
        // full-page loading overlay, so the existing cards stay visible.
        if (mPageData != null) {
            mPullRefreshScrollView.setRefreshing();
        } else {
            showLoading(mContentView);
        }
    }

    @Override
    public void onSuccess(MemberDiabetesPageOutData data) {
        // Results can arrive after the fragment is detached or before its view exists, and
        // touching views or resources then would fail, so such results are dropped.
        if ((mContentView == null) || (!isAdded())) {
            return;
        }
        dismissLoading();
        // Both loading indicators are cleared whichever one onRequestStart used.
        mPullRefreshScrollView.onRefreshComplete();
        mPageData = data;
        // A successful call with no data is treated as an error page. Because mPageData is now
        // null, later showData calls do nothing until new data arrives.
        if (data == null) {
            showErrorView();
        } else {
            showData();
        }
    }

    @Override
    public void onError(MtopResponse response) {
        if ((mContentView == null) || (!isAdded())) {
            return;
        }
        dismissLoading();
        mPullRefreshScrollView.onRefreshComplete();
        // Errors are handled in order: a network failure gets the network error view; otherwise
        // handleSidError gets a chance to handle the response; only if it declines are the generic
        // error view and the server message shown.
        if (ErrorNetCheck(response)) {
            showNetErrorView();
        } else if (!handleSidError(response)) {
            showErrorView();
            showError(response.getRetMsg());
        }
    }

    @Override
    protected void onRefreshBtnClick() {
        requestData(false);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.member_device_head_action_left) {
            // Manual recording is blocked for isTbUser members with a toast, before the click is
            // tracked.
            if (isTbUser()) {
                MessageUtils.showToast("该功能只能家人本人使用");
                return;
            }
            UTHelper.ctrlClicked(getPageName(), "SugarPanel_Manu_Mesu_Button");
            Bundle bundle = new Bundle();
            bundle.putString("bundle_memberUserId", mMember.memberUserId);
            // The target activity is given by class name as a string, with the member id under
            // "bundle_memberUserId", the key every outgoing Bundle here uses.
            ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.BloodSugarRecordActivity", bundle);
        } else if (id == R.id.member_device_head_action_right) {
            // A member with a bound device goes to the bound-device list (type 0, categoryType
            // "100", linkType -1). Otherwise it goes to the device type list to bind one.
            if (MemberDiabetesDataService.getInstance().hasBoundDevice()) {
                UTHelper.ctrlClicked(getPageName(), "SugarPanel_DeviceMng_Button");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 0);
                bundle.putString("categoryType", "100");
                bundle.putString("categoryName", getString(R.string.selvodor_page_device_manager));
                bundle.putInt("linkType", -1);
                bundle.putString("bundle_memberUserId", mMember.memberUserId);

                ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.FdBindedDeviceListActivity", bundle);
            } else {
                UTHelper.ctrlClicked(getPageName(), "SugarPanel_DeviceBind_Button");
                Bundle bundle = new Bundle();
                bundle.putString("categoryType", "100");
                bundle.putString("categoryName", "选择血糖仪");
                bundle.putString("bundle_memberUserId", mMember.memberUserId);
                ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.FdDeviceTypeListActivity", bundle);
            }
        } else if (id == R.id.member_diabetes_no_archives_view) {
            // The archive prompt is also blocked for isTbUser members, matching the manual-record
            // button.
            if (isTbUser()) {
                MessageUtils.showToast("该功能只能家人本人使用");
                return;
            }
            UTHelper.ctrlClicked(getPageName(), "SugarPanel_MoreInfo_Button");
            toEditMemberInfo();
        }
    }

    /**
     * Shows either the signed-doctor list or a sign-up banner, or nothing for isTbUser members.
     * The title's add button and the banner open the same signing page.
     */
    private class SignedDoctorsViewHolder {
        private JKCardTitleView titleView;
        private ListView listView;
        private ImageView banner;
        private MemberDiabetesSignedDoctorsAdapter adapter;

        SignedDoctorsViewHolder(){
            titleView = (JKCardTitleView)mContentView.findViewById(R.id.member_diabetes_signed_doctors_title);
            titleView.setRightButton(getString(R.string.selvodor_iconfont_member_diabetes_add), getResources().getColor(R.color.selvodor_ui_color_999999), Gravity.CENTER);

            listView = (JkListView)mContentView.findViewById(R.id.member_diabetes_signed_doctors);
            banner = (ImageView)mContentView.findViewById(R.id.member_diabetes_signed_doctors_banner);
            // Sets the banner height to a 750:216 ratio of the screen width. For example, a 1080
            // px wide screen gives 1080 * 216 / 750 = 311 px after integer division.
            banner.getLayoutParams().height = (getResources().getDisplayMetrics().widthPixels * 216 / 750);
            titleView.setTitle(getString(R.string.selvodor_diabetes_card_title_signed_doctor));
            titleView.hidTitleBg();
            titleView.setOnRightButtonClickListener(new JKCardTitleView.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    // mPageData is read when the click happens, not at binding time, so the
                    // current signLinkUrl is used. The member id and type=1 are appended with '&',
                    // which relies on signLinkUrl already carrying its own query string.
                    String url = mPageData.signLinkUrl + "&memberUserId=" + mMember.memberUserId + "&type=1";
                    Util.openSelvodor(getActivity(), url, false);
                }
            });
            banner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UTHelper.ctrlClicked(getPageName(), "SugarPanel_Guid_Sign_Button");
                    String url = mPageData.signLinkUrl + "&memberUserId=" + mMember.memberUserId + "&type=1";
                    Util.openSelvodor(getActivity(), url, false);
                }
            });
        }


        /**
         * Three exclusive states: everything hidden for isTbUser members, the list when
         * signDoctorList is non-empty, and the banner otherwise, including when the list is null.
         */
        void showData() {
            if (isTbUser()) {
                titleView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                banner.setVisibility(View.GONE);
            } else if (mPageData.signDoctorList != null && mPageData.signDoctorList.size() != 0) {
                titleView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                banner.setVisibility(View.GONE);
                // The adapter is created once, on the first non-empty list, and reused on later
                // refreshes with new data and link URL.
                if (adapter == null) {
                    adapter = new MemberDiabetesSignedDoctorsAdapter(getActivity(), mMember);
                    listView.setAdapter(adapter);
                }
                adapter.setSignedLinkUrl(mPageData.signLinkUrl);
                adapter.setData(mPageData.signDoctorList);
                adapter.notifyDataSetChanged();

            } else {
                titleView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                banner.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * EventBus calls methods named onEventMainThread on the main thread, so views can be touched
     * here. This event updates only the header, not the whole page.
     */
    public void onEventMainThread(MemberDiabetesBaseDataChangeEvent event) {
        showDeviceState();
    }

    /**
     * An archive change can affect the whole page, so this forces a full non-cache reload.
     */
    public void onEventMainThread(MemberDiabetesArchiveEvent event) {
        requestData(false);
    }

    private void toEditMemberInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("bundle_memberUserId", mMember.memberUserId);
        ActivityJumpUtil.getInstance().switchPanel(getActivity(), DiabetesPersonInfoActivity.class, bundle);
    }

    /**
     * Shows the blood-sugar report card only when the page has a report. Tapping the card opens
     * the report's HTML5 page, and the title button opens the analysis screen.
     */
    private class HealthReportViewHolder {
        JKCardTitleView titleView;
        View itemLayout;
        TextView reportTitle;
        TextView reportDate;
        TextView reportDesc;

        HealthReportViewHolder() {
            titleView = (JKCardTitleView) mContentView.findViewById(R.id.member_diabetes_health_report_view_title);
            itemLayout = mContentView.findViewById(R.id.member_diabetes_health_report_layout);
            TextView title = (TextView)itemLayout.findViewById(R.id.diabetes_report_title);
            reportTitle = title;
            reportDate = (TextView)itemLayout.findViewById(R.id.diabetes_report_date);
            reportDesc = (TextView)itemLayout.findViewById(R.id.diabetes_report_desc);
            titleView.setTitle(getString(R.string.selvodor_diabetes_card_title_health_report));
            titleView.hidTitleBg();

            itemLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    UTHelper.ctrlClicked(getPageName(), "SugarPanel_SugarRpt_Button");
                    // open Report Page
                    if (mPageData == null || mPageData.bloodSugarReport == null) {
                        return;
                    }
                    String url = mPageData.bloodSugarReport.html5Url;
                    if (TextUtils.isEmpty(url)) {
                        return;
                    }
                    // html5Url gets its query started with '?', followed by the report id, the app
                    // environment and the member id, for example
                    // url?reportid=R&env=E&memberUserId=M.
                    url = url + "?reportid=" + mPageData.bloodSugarReport.reportId + "&env=" + GlobalConfig.APP_ENVIRONMENT.placeholder + "&memberUserId=" +  mMember.memberUserId;
                    Util.openSelvodor(getActivity(), url, false);
                }
            });

            titleView.setOnRightButtonClickListener(new JKCardTitleView.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_memberUserId", mMember.memberUserId);
                    ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.alijk.activity.HealthAnalysisActivity", bundle);
                }
            });
        }

        void showData() {
            // Title and card are hidden or shown together, so no empty title is shown without a
            // report.
            if (mPageData == null || mPageData.bloodSugarReport == null) {
                itemLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                itemLayout.setVisibility(View.VISIBLE);
                reportTitle.setText(mPageData.bloodSugarReport.reportTitle);
                reportDate.setText(mPageData.bloodSugarReport.reportDate);
                reportDesc.setText(mPageData.bloodSugarReport.reportPeriod);
            }
        }
    }

    /**
     * Shows the latest doctor advice card. Its layout reuses the report item's view ids, which is
     * why every lookup is scoped to itemLayout and not mContentView, which would find the report
     * card's views first.
     */
    private class DoctorAdviceViewHolder {
        JKCardTitleView titleView;
        View itemLayout;
        TextView doctorName;
        TextView adviceDate;
        TextView adviceDesc;
        /**
         * Set to the advice shown whenever the card becomes visible, and keeps its previous value
         * when the advice goes away.
         */
        DoctorAdviceOutData mAdvice;

        DoctorAdviceViewHolder() {
            titleView = (JKCardTitleView) mContentView.findViewById(R.id.member_diabetes_health_doctor_advice);
            itemLayout = mContentView.findViewById(R.id.member_diabetes_health_doctor_advice_layout);
            doctorName = (TextView)itemLayout.findViewById(R.id.diabetes_report_title);
            adviceDate = (TextView)itemLayout.findViewById(R.id.diabetes_report_date);
            adviceDesc = (TextView)itemLayout.findViewById(R.id.diabetes_report_desc);
            titleView.setTitle(getString(R.string.selvodor_diabetes_card_title_doctor_advice));
            titleView.hidTitleBg();

            titleView.setOnRightButtonClickListener(new JKCardTitleView.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    UTHelper.ctrlClicked(getPageName(), "SugarPanel_DocSug_Button");
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_memberUserId", mMember.memberUserId);
                    ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.DoctorAdviceActivity", bundle);
                }
            });
        }

        void showData() {
            // With no advice, both the card and its title are hidden. The title button, which
            // opens the full advice list, is then unreachable.
            if ((mPageData == null) || (mPageData.doctorAdvice == null)) {
                itemLayout.setVisibility(View.GONE);
                titleView.setVisibility(View.GONE);
            } else {
                mAdvice = mPageData.doctorAdvice;
                itemLayout.setVisibility(View.VISIBLE);
                titleView.setVisibility(View.VISIBLE);
                doctorName.setText(mPageData.doctorAdvice.doctorName);
                adviceDate.setText(mPageData.doctorAdvice.adviceDate);
                adviceDesc.setText(mPageData.doctorAdvice.adviceContent);
            }
        }
    }

    /**
     * Plots the valid readings from bloodSugarList, or an example chart when there are none. The
     * title's right button opens the statistics screen and is shown only when real data is
     * plotted.
     */
    private class ChartViewHolder {
        JKCurveChart chartView;
        JKCardTitleView titleView;
        ChartViewHolder() {
            chartView = (JKCurveChart) mContentView.findViewById(R.id.member_diabetes_chart_view);
            titleView = (JKCardTitleView) mContentView.findViewById(R.id.member_diabetes_chart_view_title);
            titleView.setTitle(getString(R.string.selvodor_diabetes_card_title_chart));
            titleView.hidTitleBg();
            titleView.setOnRightButtonClickListener(new JKCardTitleView.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    UTHelper.ctrlClicked(getPageName(), "SugarPanel_SugarLog_Button");
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_memberUserId", mMember.memberUserId);
                    ActivityJumpUtil.getInstance().switchPanel(getActivity(), BloodSugarStatisticActivity.class, bundle);
                }
            });
        }

        /**
         * Unlike the other holders, this one does not check mPageData for null. It relies on
         * showData's early return.
         */
        void showData() {
            List<LineChartItem> list = new ArrayList<>();
            List<DiabetesSevenChartOutData> dataList = mPageData.bloodSugarList;
            if (dataList != null) {
                for (DiabetesSevenChartOutData temp : dataList) {
                    // Unparsable values become 0 and are dropped by the range check below. Only 0
                    // < value <= 50 is kept: "6.5" stays, while "abc", "0" and "55" are logged and
                    // skipped.
                    float value = StringParseUtil.parseFloat(temp.bloodSugerValue, 0);
                    if (!(value > 0 && value <= 50)) {
                        TaoLog.Loge(TAG, "show chart view value error:" + value);
                        continue;
                    }
                    list.add(new LineChartItem(value, temp.status));
                }
            }
            if (list.size() > 0) {
                // Reversing puts the first list entry, the one the header shows as the current
                // reading, at the end of the plotted series.
                Collections.reverse(list);
                chartView.showData(list);
                titleView.showRightButton(true);
            } else {
                chartView.showExample();
                titleView.showRightButton(false);
            }
        }
    }

    /**
     * Shows the first knowledge article from the page data. Tapping it opens the article link in
     * BrowserActivity with its title, and the title button opens the full knowledge list.
     */
    private class KnowledgeViewHolder {
        JKCardTitleView mTitleView;
        View layout;
        DiabetesKnowledgeOutData data;

        KnowledgeViewHolder() {
            mTitleView = (JKCardTitleView) mContentView.findViewById(R.id.member_diabetes_knowledge_title);
            layout = mContentView.findViewById(R.id.member_diabetes_knowledge_item);

            // These lookups search the whole content view, so their ids must be unique within the
            // layout, unlike the report and advice cards.
            TextView title = (TextView) mContentView.findViewById(R.id.diabetes_knowledge_title);
            knowledgeTitle = title;
            knowledgePicView = (JKUrlImageView) mContentView.findViewById(R.id.diabetes_knowledge_pic_iv);
            knowledgeContent = (TextView) mContentView.findViewById(R.id.diabetes_knowledge_content);

            mTitleView.setTitle(getString(R.string.selvodor_diabetes_card_title_knowledge));
            mTitleView.hidTitleBg();
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UTHelper.ctrlClicked(getPageName(), "SugarPanel_ExpertCourse_Button");
                    // data is null until showData has bound an article, so early taps only record
                    // the tracking click.
                    if (data != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString(getString(R.string.browser_init_url), data.linkUrl);
                        bundle.putString(getString(R.string.recommend_extra_title), data.title);
                        // The Bundle keys for the URL and title come from string resources that
                        // BrowserActivity shares. "fouceWebView" is passed as spelled.
                        bundle.putBoolean("fouceWebView", true);
                        ActivityJumpUtil.getInstance().switchPanel(getActivity(), BrowserActivity.class, bundle);
                    }
                }
            });

            mTitleView.setOnRightButtonClickListener(new JKCardTitleView.OnRightButtonClickListener() {
                @Override
                public void onRightButtonClick() {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_memberUserId", mMember.memberUserId);
                    ActivityJumpUtil.getInstance().switchPanel(getActivity(), DiabetesKnowledgeActivity.class, bundle);
                }
            });
        }

        TextView knowledgeTitle;
        JKUrlImageView knowledgePicView;
        TextView knowledgeContent;

        void showData() {
            // A null or empty article list hides both the title and the card.
            if (mPageData == null || mPageData.diabetesKnowledgeList == null || mPageData.diabetesKnowledgeList.size() == 0) {
                mTitleView.setVisibility(View.GONE);
                layout.setVisibility(View.GONE);
            } else {
                mTitleView.setVisibility(View.VISIBLE);
                layout.setVisibility(View.VISIBLE);
                // Only the first article is displayed, and it is kept in data so the click
                // listener opens the same one.
                data = mPageData.diabetesKnowledgeList.get(0);
                knowledgeTitle.setText(data.title);
                knowledgeContent.setText(data.content);
                if ( !TextUtils.isEmpty(data.imgUrl)) {
                    // Carriage returns and line feeds are removed before loading, so a URL broken
                    // over lines still loads. When imgUrl is empty, the image view keeps whatever
                    // it showed before.
                    String imageUrl = data.imgUrl.replaceAll("\r", "").replaceAll("\n","");
                    knowledgePicView.setImageUrl(imageUrl);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Balances the register in onCreateView, so a re-created view registers again without a
        // duplicate subscription.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mMember != null) {
            // Removes the registration made in onCreate, using the same memberUserId key, so the
            // service stops calling back into a destroyed fragment.
            MemberDiabetesDataService.getInstance().removeListener(mMember.memberUserId);
        }
        super.onDestroy();
    }

    @Override
    public String getPageName() {
        return "Page_Selvodor_SugarPanel";
    }
}
