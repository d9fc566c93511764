/*
 * Lists the devices bound to one member as a paged list with pull-to-refresh and automatic
 * load-more, fed by DiabetesDeviceBindBusiness. Every reload path goes through resetRequest back
 * to page one: creation, a new intent, a pull, the retry button and a DiabetesBindDeviceEvent on
 * the EventBus. Scrolling to the end advances mCurPage and asks for the next page. mIsRequesting
 * lets only one query run at a time, and clearFrontView resets it and the loading views before
 * onSuccess or onError handle the reply. Replies are appended to mData, and the list's load-more
 * state is set from the total count the server reports.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.BindedDeviceListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.DiabetesDeviceBindBusiness;
import com.taobao.selvodor.business.out.DiabetesBindedDeviceListOutData;
import com.taobao.selvodor.business.out.DiabetesBindedDeviceOutData;
import com.taobao.selvodor.fd.diabetes.R;
import com.taobao.selvodor.model.DiabetesBindDeviceEvent;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.tmall.wireless.ui.widget.TMListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 已绑定设备列表
 */
public class FdBindedDeviceListActivity  extends DdtBaseActivity implements IRemoteBusinessRequestListener, PullToRefreshBase.OnRefreshListener,
        TMListView.loadMoreListener {

    private static final String TAG = "FdBindedDeviceListActivity";

    private RelativeLayout mNodataViewLL;

    private BindedDeviceListAdapter mAdapter;
    private TMPullToRefreshListView mListView;

    /**
     * Stays null until the first reply with a positive total; the adapter is built with null and
     * gets the list later through setListData.
     */
    private List<DiabetesBindedDeviceOutData> mData;

    private DiabetesDeviceBindBusiness mBusiness;

    private boolean mIsRequesting = false;
    /**
     * Page index of the request in flight or of the last page loaded; onLoadMore advances it
     * before asking and onError steps it back, so it matches the pages held in mData.
     */
    private int mCurPage = FIRST_PAGE_INDEX;
    private int mPageSize = 10;
    /**
     * Fixed category sent with every list query.
     */
    private String mCategory = "100";
    private String mMemberUserId = "";

    private static final int FIRST_PAGE_INDEX = 1;

    public static final int REQUEST_CODE_DEVICE = 10;

    private IconFont mAddDevice;

    /**
     * Uses the add-device icon that initView inflates in onCreate as the item's action view, so
     * the icon's own click listener handles the tap.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 添加设备
        MenuItem itemMember = menu.add(Menu.NONE, R.id.dm_add_device, Menu.NONE, null);
        itemMember.setActionView(mAddDevice);
        itemMember.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_activity_binded_device_list);

        if (getIntent() != null) {
            mMemberUserId = getIntent().getStringExtra("bundle_memberUserId");
        }

        initView();
        resetRequest();
    }

    private void initView() {
        setExcptionalViewContainer((ViewGroup) getTopView());

        mListView = (TMPullToRefreshListView) findViewById(R.id.fd_binded_device_list);
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getRefreshableView().disablePreLoadOnScroll(true);
        mListView.setOnRefreshListener(this);

        mListView.getRefreshableView().enableAutoLoadMore(this, this);

        mAdapter = new BindedDeviceListAdapter(this, mData, mMemberUserId);
        mListView.setAdapter(mAdapter);

        mBusiness = new DiabetesDeviceBindBusiness(getApplication());
        mBusiness.setRemoteBusinessRequestListener(this);


        mNodataViewLL = (RelativeLayout) findViewById(R.id.fd_binded_nodata);
        mNodataViewLL.setVisibility(View.GONE);

        showActionBar(getString(R.string.dm_device_actionbar_title));

        View actionCustomView = LayoutInflater.from(this).inflate(
                R.layout.menu_item_dm_add_device, null);
        if (actionCustomView != null) {
            mAddDevice = (IconFont) actionCustomView.findViewById(R.id.fd_dm_add_device);
            mAddDevice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("bundle_memberUserId", mMemberUserId);
                    ActivityJumpUtil.getInstance().switchPanel(FdBindedDeviceListActivity.this,
                            FdDeviceTypeListActivity.class, bundle);
                }
            });
        }

        // Registered here and unregistered in onDestroy; each bind event reloads the list from
        // page one.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Replaces the member before reloading, so the new query uses the new user id.
        mMemberUserId = intent.getStringExtra("bundle_memberUserId");
        resetRequest();
    }

    public void onEventMainThread(DiabetesBindDeviceEvent bindDeviceEvent) {
        resetRequest();
    }

    /**
     * Drops the call without notice while another query runs; the full-screen loader is skipped
     * during a pull, so only the pull indicator shows.
     */
    private void launchRequest(String category, int index, int pageSize) {
        if (mIsRequesting) {
            return;
        }
        mIsRequesting = true;
        if (!mListView.isRefreshing()) {
            showLoading();
        }
        mBusiness.queryBindedDeviceList(mMemberUserId, category, index, pageSize);
    }

    private void resetRequest() {
        mCurPage = FIRST_PAGE_INDEX;
        // Clearing the flag lets a reset go out even while a load-more is still pending; the older
        // reply is then ignored in onSuccess by the page check.
        mIsRequesting = false;
        launchRequest(mCategory, mCurPage, mPageSize);
    }

    @Override
    public void onRefreshBtnClicked(View v) {
        resetRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        if (null != mBusiness) {
            mBusiness.destroy();
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        resetRequest();
    }

    @Override
    public void onLoadMore() {
        // Returning before the increment keeps mCurPage from advancing for a request that never
        // goes out.
        if (mIsRequesting) {
            return;
        }
        mCurPage++;
        launchRequest(mCategory, mCurPage, mPageSize);
    }

    private void showNodataView(boolean show) {
        if (show) {
            mNodataViewLL.setVisibility(View.VISIBLE);
        } else {
            mNodataViewLL.setVisibility(View.GONE);
        }
    }

    private void clearFrontView() {
        // Runs for every reply, so the requesting flag, loader, error views, empty view and pull
        // indicator are reset before the reply decides what to show again.
        dismissLoading();
        mIsRequesting = false;
        hideAllExceptionView();
        showNodataView(false);
        mListView.onRefreshComplete();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object object, int requestType,
                        MtopResponse mtopResponse) {
        logd("onError requestType" + requestType + ", mtopResponse:" + mtopResponse);

        clearFrontView();

        if (requestType == DiabetesDeviceBindBusiness.REQUEST_TYPE_BINDED_DEVICE_LIST) {

            // Undoes the increment from onLoadMore; for example, a failed page 3 leaves mCurPage
            // at 2, so the next load-more asks for page 3 again.
            if (mCurPage != FIRST_PAGE_INDEX) {
                mCurPage--;
            }

            // With rows already shown, the failure only toasts the server message and marks
            // load-more as failed, keeping the list. With nothing shown, a network failure gets
            // the network error view, and any other failure gets the general error view unless
            // handleSidError takes the response.
            if (mData != null && mData.size() > 0) { // 加载更多失败
                if (mtopResponse != null) {
                    showError(mtopResponse.getRetMsg());
                }
                mListView.getRefreshableView().loadMoreOnFail();
            } else {
                if (ErrorNetCheck(mtopResponse)) {
                    showNetErrorView();
                } else if (!handleSidError(remoteBusiness, mtopResponse)) {
                    showErrorView();
                }
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object outData, int requestType,
                          Object data) {

        logd("onSuccess data:" + data);

        clearFrontView();

        if (data != null) {
            DiabetesBindedDeviceListOutData remoteData = (DiabetesBindedDeviceListOutData) data;
            logd("Binde device list reply data: " + data);
            if (requestType == DiabetesDeviceBindBusiness.REQUEST_TYPE_BINDED_DEVICE_LIST) {
                // Replies for any page other than the one last asked for are ignored, such as a
                // page-2 reply that arrives after a pull has reset mCurPage to 1.
                if (mCurPage == remoteData.getCurPage()) {

                    // A total of zero or less empties mData and shows the empty view.
                    if (remoteData.getTotalNum() <= 0) {
                        if (mData != null) {
                            mData.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        showNodataView(true);
                    } else {
                        if (mData == null) {
                            mData = new ArrayList<DiabetesBindedDeviceOutData>();
                            mAdapter.setListData(mData);
                        }

                        // Page one replaces the list instead of appending to it, so a refresh does
                        // not duplicate rows.
                        if (mCurPage == FIRST_PAGE_INDEX) // 第一页，清除数据
                            mData.clear();

                        if (remoteData.getData() != null) {
                            mData.addAll(remoteData.getData());
                            mAdapter.notifyDataSetChanged();
                        }

                        // Compares rows held with the server total. With a total of 25 and pages
                        // of 10, after two pages 20 < 25, so more is offered; after the third
                        // page, 25 rows end loading.
                        if (mData.size() < remoteData.getTotalNum()) {
                            // 另外一页可用
                            mListView.getRefreshableView().loadMoreOnSuccessWithMore();
                        } else {
                            // 没有更多数据了
                            mListView.getRefreshableView().loadMoreOnFinish(true);
                        }
                    }
                }
            }
        } else {
            // 无数据提示
            showErrorView();
        }
    }

    private void logd(String msg) {
        TaoLog.Logd(TAG, msg);
    }
}
