/*
 * Shows one swipeable page of diabetes data per family member and links those pages to device
 * binding, data archiving and calls to a doctor. onCreateView builds the pager, action bar menu
 * and adapter, and then asks MyFamilyBusiness for the family list. onSuccess filters that list
 * into mMembers, which the inner adapter reads directly to create one MemberDiabetesFragment per
 * member. EventBus events refresh the badge and device bar, reload the family, start doctor calls,
 * or clear the member-select guard. Other activities are started for results, and onActivityResult
 * tells them apart by request code.
 */
package com.taobao.selvodor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.business.MemberDiabetesDataService;
import com.taobao.selvodor.business.MyFamilyBusiness;
import com.taobao.selvodor.business.out.BlueToothDevice;
import com.taobao.selvodor.business.out.FamilyInfoOutData;
import com.taobao.selvodor.business.out.MyFamilyListOutData;
import com.taobao.selvodor.business.out.SignedDiabetesDoctorOutData;
import com.taobao.selvodor.device.IDeviceContainer;
import com.taobao.selvodor.device.IDeviceFragment;
import com.taobao.selvodor.event.BloodSugarDataImportEvent;
import com.taobao.selvodor.event.DeviceChangeEvent;
import com.taobao.selvodor.event.MemberDiabetesBaseDataChangeEvent;
import com.taobao.selvodor.event.MemberDiabetesCallEvent;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.BottomSelectDialogItem;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.BottomSelectDialog;
import com.taobao.selvodor.view.RedDotMenu;
import com.taobao.selvodor.view.banner.CirclePageIndicator;
import com.taobao.selvodor.view.banner.CycleIconPagerAdapter;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Handles remote results for the family request, selections from the call dialog, device-bar
 * callbacks from the host activity, and pager page changes.
 */
public class DiabetesTabFragment extends BaseFragment implements IRemoteBusinessRequestListener
        , BottomSelectDialog.OnItemSelectListener,IDeviceFragment, ViewPager.OnPageChangeListener {
    /**
     * Extra read from the archive activity's result, holding comma-separated member ids whose data
     * was imported.
     */
    private static final String ACTIVITY_RESULT_MEMBER_IDS = "bundle_memberIds";
    private static final String TAG = "DiabetesTabFragment";
    /**
     * These request codes let onActivityResult tell which launched activity returned.
     */
    private static final int ACTIVITY_REQUEST_CODE_DATA_ARCHIVE = 0xFF22;
    private static final int ACTIVITY_REQUEST_CODE_SELECT_DEVICE = 0xFF23;
    private static final int ACTIVITY_REQUEST_CODE_CHANGE_DEVICE_USER = 0xFF24;

    private View mContentView;
    private ViewPager mViewPager;
    private MyFamilyBusiness mFamilyBusiness;
    /**
     * Members that have a non-empty memberUserId, in the server's order. The value is null until
     * the first successful family load, and page indices refer to this filtered list.
     */
    private List<FamilyInfoOutData> mMembers;
    private IDeviceContainer mDeviceContainer;
    private PagerViewAdapter mAdapter;
    private BottomSelectDialog mCallSelectDialog;
    private RedDotMenu mMenu;
    private CirclePageIndicator mPageIndicator;
    /**
     * Member whose page should open first, taken from the arguments; it is cleared after the first
     * family load so later reloads keep the current page.
     */
    private String mMemberId;
    private SignedDiabetesDoctorOutData mClickItemDoctorInfo;
    /**
     * Guard that stops the change-users screen from opening again on every base-data refresh; it
     * is set when that screen is launched and cleared only by a matching DeviceChangeEvent.
     */
    private boolean mIsMemberSelectDialogDisplayed = false;

    /**
     * The family entry whose isSelf() is true; it is offered as the alternative caller in the call
     * dialog.
     */
    public FamilyInfoOutData mMemberSelf;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);

        Bundle arguments = getArguments();
        if(arguments != null) {
            // A missing key leaves the value null, meaning no page is preferred.
            mMemberId = arguments.getString("bundle_memberUserId", null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused, so init, requests and listeners run only on the first
        // call; later calls first detach it from its old parent, because a view cannot be added to
        // two parents.
        if(mContentView == null) {
            mContentView = inflater.inflate(R.layout.fd_fragment_diabetes_tab, container, false);
            mViewPager = (ViewPager) mContentView.findViewById(R.id.viewpager);
            mPageIndicator = (CirclePageIndicator)mContentView.findViewById(R.id.viewpager_indicator);

            // init and initActionbar must run first, because onSuccess uses mAdapter and
            // checkAndShowBaseData uses mDeviceContainer and mMenu.
            init();
            initActionbar();
            requestData();
            checkAndShowBaseData();
        } else {
            ViewParent parent = mContentView.getParent();
            if(parent != null) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }

        // Registering here and unregistering in onDestroyView means events are handled only while
        // the view exists.
        EventBus.getDefault().register(this);
        return mContentView;
    }

    private void init() {
        // The host activity must implement IDeviceContainer, or this cast throws
        // ClassCastException.
        mDeviceContainer = (IDeviceContainer) getActivity();

        // The child fragment manager keeps the member pages owned by this fragment rather than by
        // the activity.
        mAdapter = new PagerViewAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mPageIndicator.setViewPager(mViewPager);
        mPageIndicator.setOnPageChangeListener(this);
    }

    private void initActionbar() {
        showActionBar(getString(R.string.selvodor_page_diabetes));
        mMenu = new RedDotMenu(getActivity());
        setOptionMenus(new View[]{mMenu});
        mMenu.setText(getString(R.string.selvodor_menu_archive));
        mMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTHelper.ctrlClicked(getPageName(), "SugarPanel_archive_Button");
                // If some device data still has no owning member, the user is first sent to pick
                // members; otherwise the archive list opens for a result.
                if (MemberDiabetesDataService.getInstance().needSetBelongUser()) {
                    showDeviceMemberSelectDialog();
                } else {
                    ActivityJumpUtil.getInstance().switchPanelForResultFromFragment(
                            DiabetesTabFragment.this,"com.taobao.alijk.activity.ArchiveDataListActivity", null, ACTIVITY_REQUEST_CODE_DATA_ARCHIVE);
                }
            }
        });
    }

    private void requestData() {
        // Nothing is requested when logged out; the business object and its listener are created
        // once and reused on retries.
        if (UserInfo.getInstance().isLogin()) {
            if (mFamilyBusiness == null) {
                mFamilyBusiness = new MyFamilyBusiness();
                mFamilyBusiness.setRemoteBusinessRequestListener(this);
            }

            mFamilyBusiness.getMyFamily();
            showLoading(mContentView);

            MemberDiabetesDataService.getInstance().getBasPage();
        }
    }

    @Override
    public void onSuccess(RemoteBusiness business, Object paramObject, int requestType, Object responseCallBackInfo) {
        // Results that arrive after the view is gone or the fragment is detached are dropped.
        if(mViewPager == null || !isAdded()) return ;

        if (requestType == MyFamilyBusiness.TYPE_GET_MY_FAMILY) {
            dismissLoading();
            MyFamilyListOutData response = (MyFamilyListOutData) responseCallBackInfo;
            if (response == null || response.result == null || response.result.size() == 0) {
                showErrorView();
                TaoLog.Loge(TAG, "getMyFamily result is empty");
            } else {
                // Example: with mMemberId "B" and filtered members [A, B], memberIdIndex becomes 1
                // and page 1 is shown.
                int memberIdIndex = -1;
                mMembers = new ArrayList<FamilyInfoOutData>();
                for (FamilyInfoOutData item : response.result) {
                    // Null entries and entries with an empty id get no page.
                    if (item != null && !TextUtils.isEmpty(item.memberUserId)) {
                        mMembers.add(item);
                        if(mMemberId!= null && mMemberId.equals(item.memberUserId)) {
                            memberIdIndex = mMembers.size() - 1;
                        }
                    }

                    // The self check does not depend on the id filter, so mMemberSelf can be set
                    // to an entry without an id; the call event handler then treats self as
                    // unknown.
                    if (item != null && item.isSelf()) {
                        mMemberSelf = item;
                    }
                }
                mMemberId = null;

                if (mMembers.size() == 0) {
                    showErrorView();
                    TaoLog.Loge(TAG, "getMyFamily members memberUserId is empty");
                } else {
                    hideAllExceptionView();
                    mAdapter.notifyDataSetChanged();
                    // Index 0 is skipped because the pager already starts on page 0.
                    if(memberIdIndex > 0 && memberIdIndex < mAdapter.getCount()) {
                        mViewPager.setCurrentItem(memberIdIndex, false);
                    }

                    // The indicator is shown only when there are at least two pages.
                    if(mAdapter.getCount() > 1) {
                        mPageIndicator.setVisibility(View.VISIBLE);
                    } else {
                        mPageIndicator.setVisibility(View.GONE);
                    }


                    // Members are now known, so an owner-selection request that was deferred for
                    // lack of members can now open.
                    checkAndShowDeviceMemberSelectDialog();
                }
            }
        }
    }

    @Override
    public void onError(RemoteBusiness business, Object paramObject, int requestType, MtopResponse response) {
        // Uses the same detach guard as onSuccess.
        if (mContentView == null || !isAdded()) return;

        if (requestType == MyFamilyBusiness.TYPE_GET_MY_FAMILY) {
            dismissLoading();

            // A network failure gets the network error view; a session error is left to
            // handleSidError, and any other failure shows the generic error view plus the server
            // message.
            if (ErrorNetCheck(response)) {
                showNetErrorView();
            } else if(!handleSidError(response)){
                showErrorView();
                showError(response.getRetMsg());
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // Results are handled only when the activity returned RESULT_OK.
            if (requestCode == ACTIVITY_REQUEST_CODE_DATA_ARCHIVE) {
                if (data != null) {
                    notifyFragments(data.getStringExtra(ACTIVITY_RESULT_MEMBER_IDS));
                }
            } else if (requestCode == ACTIVITY_REQUEST_CODE_SELECT_DEVICE) {
                if (data!=null && data.getExtras() !=null) {
                    Bundle deviceData = data.getExtras();
                    // The chosen device from the device list is bound and a connection is started
                    // at once.
                    String model = deviceData.getString("model");
                    String deviceId = deviceData.getString("deviceId");
                    String mac = deviceData.getString("mac");

                    mDeviceContainer.bindDevice(deviceId, model, mac);
                    mDeviceContainer.startConnect();
                }
            } else if (requestCode == ACTIVITY_REQUEST_CODE_CHANGE_DEVICE_USER) {
                // After the device owners are reassigned, base data is reloaded so the badge and
                // device bar reflect the change.
                MemberDiabetesDataService.getInstance().getBasPage();
            }
        }
    }

    /**
     * Only runs once the view exists, because the menu and device container are set up during view
     * creation.
     */
    public void onEventMainThread(MemberDiabetesBaseDataChangeEvent event) {
        if(mContentView != null) {
            checkAndShowBaseData();
        }
    }

    public void onEventMainThread(FamilyInfoEvent familyInfoEvent) {
        // Only event types 6 and 3 reload the family. mFamilyBusiness is non-null only after
        // requestData has run while logged in.
        if (familyInfoEvent!=null && mFamilyBusiness != null && (familyInfoEvent.mEventType == 6
                || familyInfoEvent.mEventType == 3)) {
            mFamilyBusiness.getMyFamily();
        }
    }

    /**
     * The doctor is stored for call(). If the tapped member is self, or self is unknown, the call
     * is made with that member's id. Otherwise a dialog lets the user choose between the member
     * and self, and the choice comes back through onItemSelected.
     */
    public void onEventMainThread(MemberDiabetesCallEvent e) {
        mClickItemDoctorInfo = e.doctorData;
        FamilyInfoOutData member = e.member;
        if(mClickItemDoctorInfo != null && member != null) {
            if(!TextUtils.isEmpty(member.memberUserId) && mClickItemDoctorInfo.doctorId > 0) {
                if(member.isSelf() || mMemberSelf == null || TextUtils.isEmpty(mMemberSelf.memberUserId)) {
                    TaoLog.Logi(TAG, "call to self:"+member.relationName);
                    call(member.memberUserId);
                } else {
                    showCallDialog(member, mMemberSelf);
                }
            } else {
                TaoLog.Loge(TAG, "call ask id error:userId="+member.memberUserId+ " doctorId="+mClickItemDoctorInfo.doctorId);
            }
        } else {
            TaoLog.Loge(TAG, "call ask event error");
        }
    }

    public void onEventMainThread(DeviceChangeEvent e) {
        // Only category "100" with this status clears the guard, which lets the member-select
        // screen open again.
        if(e != null && "100".equals(e.categoryType)) {
            if(65298 == e.status) {
                mIsMemberSelectDialogDisplayed = false;
            }
        }
    }

    /**
     * The device bar is shown when at least one Bluetooth device is counted. The red dot appears
     * only when there is belonging data and a device is bound.
     */
    private void checkAndShowBaseData() {
        checkAndShowDeviceMemberSelectDialog();

        int bluetoothDeviceCount = MemberDiabetesDataService.getInstance().getBluetoothDeviceCount();
        if(bluetoothDeviceCount > 0) {
            mDeviceContainer.showDeviceBar();
        }else {
            mDeviceContainer.hidDeviceBar();
        }

        int belongDataNum = MemberDiabetesDataService.getInstance().getBelongDataNum();
        if(belongDataNum > 0 && MemberDiabetesDataService.getInstance().hasBoundDevice()) {
            mMenu.showDot();
        } else {
            mMenu.hidDot();
        }
    }

    /**
     * The dialog is created once and its list is rebuilt on each call, with the target member
     * first and self second.
     */
    private void showCallDialog(FamilyInfoOutData toUser, FamilyInfoOutData self) {
        if(mCallSelectDialog == null) {
            mCallSelectDialog = new BottomSelectDialog(getActivity());
            mCallSelectDialog.setTitle(getString(R.string.selvodor_diabetes_call_select_phone));
            mCallSelectDialog.setOnItemSelectListener(this);
        }
        List<BottomSelectDialogItem> list = new ArrayList<BottomSelectDialogItem>();
        list.add(toUser);
        list.add(self);
        mCallSelectDialog.setDataList(list);
        mCallSelectDialog.show();
    }

    /**
     * Uses the doctor stored by the last call event. The doctor id becomes a string through
     * concatenation, so 42 becomes "42".
     */
    private void call(String fromUserId) {
        if(mClickItemDoctorInfo != null && mClickItemDoctorInfo.doctorId > 0) {
            Bundle arguments = new Bundle();
            arguments.putString("nickName", mClickItemDoctorInfo.doctorName);
            arguments.putString("toUserId", "" + mClickItemDoctorInfo.doctorId);
            arguments.putString("fromUserId", fromUserId);
            ActivityJumpUtil.getInstance().switchPanel(
                    getActivity(), "com.taobao.alijk.activity.PhoneCallPreActivity", arguments);

            TaoLog.Logi(TAG, "call:userId="+fromUserId+ " doctorId="+mClickItemDoctorInfo.doctorId);
        }
    }

    /**
     * Does nothing while members are unknown, and in that case the guard stays unset, so a later
     * check can retry. The screen receives a copy of the member list and the ids of devices that
     * need an owner.
     */
    private void showDeviceMemberSelectDialog() {
        if (mMembers != null) {
            mIsMemberSelectDialogDisplayed = true;

            Bundle b = new Bundle();
            b.putString("noAnimation", "true");

            ArrayList<FamilyInfoOutData> array = new ArrayList<FamilyInfoOutData>();
            array.addAll(mMembers);
            b.putParcelableArrayList("bundle_members", array);

            b.putString("device_list", MemberDiabetesDataService.getInstance().getNeedSetBelongUserDeviceIds());

            ActivityJumpUtil.getInstance().switchPanelForResultFromFragment(
                    this, "com.taobao.alijk.activity.FDChangeUsersActivity",
                    b, ACTIVITY_REQUEST_CODE_CHANGE_DEVICE_USER);
        }
    }

    /**
     * Runs after both base-data changes and family loads, so the screen opens from whichever of
     * the two happens while an owner is still needed.
     */
    private void checkAndShowDeviceMemberSelectDialog() {
        TaoLog.Logd(TAG, "showMemberSelectDialog:"+(mMembers == null) +" || " + mIsMemberSelectDialogDisplayed
         +" || " + !MemberDiabetesDataService.getInstance().needSetBelongUser());
        if(!mIsMemberSelectDialogDisplayed
                && MemberDiabetesDataService.getInstance().needSetBelongUser()) {
            showDeviceMemberSelectDialog();
        }
    }

    private void notifyFragments(String memberIds) {
        // Example: "a,b" triggers one base-data reload and posts two import events, one with id
        // "a" and one with id "b"; a null or empty string does nothing.
        if(!TextUtils.isEmpty(memberIds)) {
            //通知外部数据更新
            MemberDiabetesDataService.getInstance().getBasPage();

            //通知内部数据更新
            String[] ids = memberIds.split(",");
            for (int i = 0; i < ids.length; i++) {
                EventBus.getDefault().post(new BloodSugarDataImportEvent(
                        65328, ids[i]));
            }
        }
    }

    @Override
    public void onItemSelected(int position, BottomSelectDialogItem data) {
        // The cast holds because showCallDialog adds only FamilyInfoOutData items; the position is
        // not used.
        FamilyInfoOutData userItem = (FamilyInfoOutData) data;
        TaoLog.Logd(TAG, "onItemSelected call to:"+userItem.relationName);
        call(userItem.memberUserId);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The message box entry is disabled before the base class builds the menu.
        disableMessageBoxEnter(menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected void onRefreshBtnClick() {
        requestData();
    }

    @Override
    public void onDestroyView() {
        // Pairs with the register call in onCreateView; the cached view can register again when it
        // is recreated.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Shuts down the shared data service, releases the family business, and dismisses the call
        // dialog so it does not outlive the fragment.
        MemberDiabetesDataService.getInstance().onDestroy();

        if(mFamilyBusiness != null) {
            mFamilyBusiness.destroy();
            mFamilyBusiness = null;
        }

        if(mCallSelectDialog != null) {
            mCallSelectDialog.dismiss();
            mCallSelectDialog = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDeviceViewClick(View view) {
        UTHelper.ctrlClicked(getPageName(), "SugarPanel_ConnectDevice_Button");
        // With exactly one device it is bound and connected directly. Otherwise the device list
        // opens for a result, with the current page's member preselected when the page index is
        // within mMembers.
        BlueToothDevice device = MemberDiabetesDataService.getInstance().getDeviceIfOnlyOne();
        if(device != null) {
            mDeviceContainer.bindDevice(device.deviceId, device.deviceModel, device.macAddress);
            mDeviceContainer.startConnect();
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("categoryType", "100");
            bundle.putString("categoryName", getString(R.string.selvodor_page_device_select));
            bundle.putInt("linkType", 1);
            if (mMembers != null && mViewPager.getCurrentItem() < mMembers.size()) {
                bundle.putString("bundle_memberUserId", mMembers.get(mViewPager.getCurrentItem()).memberUserId);
            }
            ActivityJumpUtil.getInstance().switchPanelForResultFromFragment(
                    this, "com.taobao.selvodor.activity.FdBindedDeviceListActivity",
                    bundle, ACTIVITY_REQUEST_CODE_SELECT_DEVICE);
        }
    }

    @Override
    public void onDataUploadSuccess(int num) {
        TaoLog.Logi(TAG, "onDataUploadSuccess "+num);
        // A positive count reloads base data and shows a toast with the count; zero or a negative
        // count shows a "no data" message.
        if(num > 0) {
            MemberDiabetesDataService.getInstance().getBasPage();
            MessageUtils.showToast(getString(R.string.selvodor_diabetes_data_upload_success_msg, num));
        } else {
            MessageUtils.showToast(getString(R.string.selvodor_diabetes_data_upload_no_data));
        }
    }

    @Override
    public void onDataUploadFailed() {
      TaoLog.Loge(TAG, "onDataUploadFailed");
    }

    @Override
    protected boolean isNotLoginViewEnabled() {
        // Tells the base class to use its not-logged-in view for this fragment.
        return true;
    }

    @Override
    public void retryRequest() {
        requestData();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each page change is recorded as a member-tab tracking event.
        UTHelper.ctrlClicked(getPageName(), "SugarPanel_Fmy_MemTab_Button");
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * Reads mMembers live, so the list must be replaced before notifyDataSetChanged. Because
     * getItemPosition returns POSITION_NONE, every page is rebuilt on each data change, and stale
     * member pages are discarded.
     */
    private class PagerViewAdapter extends FragmentStatePagerAdapter implements CycleIconPagerAdapter{

        public PagerViewAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return MemberDiabetesFragment.newInstance(mMembers.get(i));
        }

        @Override
        public int getCount() {
            // All three counts return the same member count, which is zero before any load.
            return mMembers == null ? 0 : mMembers.size();
        }

        @Override
        public int getActualCount() {
            return mMembers == null ? 0 : mMembers.size();
        }

        @Override
        public int getInstanceCount() {
            return mMembers == null ? 0 : mMembers.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The cast assumes that getItem creates every page, so each page is a
            // MemberDiabetesFragment.
            MemberDiabetesFragment fragment = (MemberDiabetesFragment)super.instantiateItem(container, position);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Page name attached to this fragment's click tracking events.
     */
    public String getPageName() {
        return "Page_Selvodor_SugarPanel";
    }
}
