package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.FdChildListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.out.BabyInfo;
import com.taobao.selvodor.business.out.FdBabyListOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.view.IExceptionalView;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 功能描述：获取用户孩子列表
 */
public class FdChildListActivity extends DdtBaseActivity implements View.OnClickListener,
        IRemoteBusinessRequestListener, AdapterView.OnItemClickListener {

    private List<BabyInfo> mBabyListInfo;
    private TMPullToRefreshListView mListView;
    private FdChildListAdapter mChildrenApter;
    private BabyBusiness mFamilyDoctorBusiness;
    public static List<FdChildListActivity> mActivityCount = new ArrayList<FdChildListActivity>();
    private final static int FD_CHILD_LIST_CODE = 2000;
    private IExceptionalView completeEmptyView;
    private IExceptionalView childEmptyView;
    /**
     * Starts true so the first onResume with a logged-in user loads the list. It is cleared once a
     * request is sent, and set again by onActivityResult and when the add screen opens.
     */
    private boolean mNeedRefresh = true;
    /** Set when the server's list came back empty: the user has no baby yet. */
    private boolean mNoBaby;

    /**
     * action bar menu
     */
    private Menu mMenu;
    private MenuItem mMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fd_child_list);
        showActionBar(getResources().getString(R.string.fd_babytitle));
        // Without an intent the screen closes before initView, so mListView and the adapter are
        // never created.
        if (getIntent() == null) {
            finish();
        } else {
            initView();
            // When not logged in, no request is sent here. mNeedRefresh stays true, so a later
            // onResume loads the list once login succeeds.
            if (!UserInfo.getInstance().isLogin()) {// 登陆
                mLoginUtil.reLogin();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each load builds a new BabyBusiness and shows the loading view before the request goes
        // out.
        if (mNeedRefresh && UserInfo.getInstance().isLogin()) {
            showLoading();
            if (mFamilyDoctorBusiness != null) {
                mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
                mFamilyDoctorBusiness.destroy();
            }
            mFamilyDoctorBusiness = new BabyBusiness();
            requestBabyListInfo();
            mNeedRefresh = false;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ddt_add, menu);
        mMenu = menu;
        // The add item starts hidden and is shown only when getData receives an empty list, or a
        // list with a count other than 4, before or after the menu is made.
        hiddenEditMenu();
        if ((mBabyListInfo.size() > 0 || mNoBaby) && mBabyListInfo.size() != 4) {
            showEditMenu();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     *hidden the menu add button
     */
    private void hiddenEditMenu() {
        if (mMenu != null) {
            mMenuItem = mMenu.findItem(R.id.action_plus);
            mMenuItem.setVisible(false);
            mMenuItem.setEnabled(false);
        }
    }

    /**
     * show the menu add button
     */
    private void showEditMenu() {
        if (mMenu != null) {
            mMenuItem = mMenu.findItem(R.id.action_plus);
            mMenuItem.setVisible(true);
            mMenuItem.setEnabled(true);
        }
    }

    /**
     * Called whenever an item in your options menu is selected.
     * @return true 处理成功，false 处理失败
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        if (item.getItemId() == R.id.action_plus) {
            // The add screen opens only below 4 babies, matching the limit in getData. The press
            // still counts as handled, so super never sees it.
            if(mBabyListInfo.size() < 4){
                ActivityJumpUtil.getInstance().switchPanel(this,
                        BabyInfoActivity.class, null);
                mNeedRefresh = true;
            }
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    /**
     * request baby list
     */
    private void requestBabyListInfo() {
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        mFamilyDoctorBusiness.getBabyListData();
    }

    /**
     * Inits the view.
     */
    public void initView() {
        mBabyListInfo = new ArrayList<BabyInfo>();
        mListView = (TMPullToRefreshListView) findViewById(R.id.fd_childlist);
        mChildrenApter = new FdChildListAdapter(this);
        mListView.setAdapter(mChildrenApter);
        mListView.setOnItemClickListener(this);

        setExcptionalViewContainer((ViewGroup)getTopView());
        // completeEmptyView has a blank message and is used after a sid error. childEmptyView
        // shows fd_no_data when the result is missing.
        completeEmptyView = new JkExceptionView((ViewGroup)findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText("");
        childEmptyView = new JkExceptionView((ViewGroup)findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText(getResources().getString(R.string.fd_no_data));

    }

    @Override
    public void onClick(View view) {
        int nViewId = view.getId();
        if (nViewId == R.id.title_bar_back_button) {
            finish();
        }
    }

    /**
     * Called when the activity is about to be destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener is detached before destroy so a late callback cannot reach the views of a
        // destroyed screen.
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }
    }

    /**
     * Call back function when business error.
     *
     * @param remoteBusiness  remote business object
     * @param object        the request parameter
     * @param type          business type
     * @param mtopResponse  response
     */
    @Override
    public void onError(RemoteBusiness remoteBusiness, Object object, int type, MtopResponse mtopResponse) {
        switch (type) {
            // Only callbacks of type 23 change the screen; all other types are ignored.
            case BabyBusiness.TYPE_GET_BABYLIST:
                hideAllExceptionView();
                dismissLoading();
                mListView.setVisibility(View.GONE);
                // A network failure is checked first. When handleSidError returns true, the
                // message is still shown and the blank empty view is added.
                if (ErrorNetCheck(mtopResponse)) {
                    showNetErrorView();
                } else if (!handleSidError(remoteBusiness,mtopResponse)) {
                    showError(mtopResponse.getRetMsg());
                } else {
                    showError(mtopResponse.getRetMsg());
                    setEmptyView(completeEmptyView);
                    showEmptyView();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Call back function when the business success.
     *
     * @param business      remote business object
     * @param object        the request parameter
     * @param type          business type
     * @param objResultData result data
     */
    @Override
    public void onSuccess(RemoteBusiness business, Object object, int type, Object objResultData) {
        switch (type) {
            case BabyBusiness.TYPE_GET_BABYLIST:
                // A result of another class throws ClassCastException, which is printed. The
                // screen is left as it was, with loading still showing.
                try {
                    FdBabyListOutData babyList = (FdBabyListOutData) objResultData;
                    if (babyList != null) {
                        mListView.setVisibility(View.VISIBLE);
                        hideAllExceptionView();
                        dismissLoading();
                        getData(babyList);
                    } else {
                        setEmptyView(childEmptyView);
                        showEmptyView();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Gets the data.
     *
     * @param babyListInfo
     *            the result
     */
    private void getData(FdBabyListOutData babyListInfo) {
        if (null != babyListInfo.getResult()) {
            // An empty list keeps the previous data and adapter contents, shows childEmptyView and
            // offers the add item, so a first baby can be added.
            if (babyListInfo.getResult().size() > 0) {
                mBabyListInfo = babyListInfo.getResult();
                mChildrenApter.setDataList(mBabyListInfo);
                mChildrenApter.notifyDataSetChanged();
                // Exactly 4 hides the add item and any other count shows it. Both calls do nothing
                // while mMenu is still null.
                if(mBabyListInfo.size()==4){
                    hiddenEditMenu();
                } else {
                    showEditMenu();
                }
            } else {
                setEmptyView(childEmptyView);
                showEmptyView();
                mNoBaby = true;
                showEditMenu();
            }
        } else {
            setEmptyView(childEmptyView);
            showEmptyView();
        }
    }

    /**
     * goto baby detail view
     * @param parent  the view belong to.
     * @param view    the clicked view.
     * @param position the view position in the list.
     * @param id      the view id.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, ChildCareDetailActivity.class);
        Bundle childBundle = new Bundle();
        // The position counts the list's header rows first. The detail screen gets the id, the
        // current count and this class name as "from". 2000 equals FD_CHILD_LIST_CODE.
        childBundle.putString("babyId",mBabyListInfo.get(position - mListView.getRefreshableView().getHeaderViewsCount()).getBabyId());
        childBundle.putInt("babyNum", mBabyListInfo.size());
        childBundle.putString("from", FdChildListActivity.class.getName());
        intent.putExtras(childBundle);
        startActivityForResult(intent,2000);
    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 closes this screen as well. Any other result, including a cancel, marks
        // the list stale so the next onResume reloads it.
        if (resultCode == 2) {
            finish();
        } else {
            mNeedRefresh=true;
        }
    }
}
