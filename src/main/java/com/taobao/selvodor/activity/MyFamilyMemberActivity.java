/*
 * Shows the signed-in user's family members in a pull-to-refresh list and lets the user delete a
 * local member, cancel a linked account's authorization, or start adding a member. Every list load
 * goes through mBusiness.getOwnMemberList(). Its result comes back in onSuccess or onError, which
 * tell requests apart by their type code. The same two callbacks also receive delete results from
 * relativesBusiness. The list reloads after a pull, the refresh button, login, a successful return
 * from the add screen, a matching IM push, or a FamilyInfoEvent of type 0 or 6.
 * mDeletingMemberUserId carries the id of a pending delete from the confirm dialog to the
 * callback, which then posts sticky events about it.
 */
package com.taobao.selvodor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.MyFamilyMemberAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.MyRelativesBusiness;
import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FamilyRequestInfoInData;
import com.taobao.selvodor.business.out.FamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.OwnMemberListOutData;
import com.taobao.selvodor.business.out.ResultNewOutData;
import com.taobao.selvodor.business.out.TBFamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.TBUserInfoOutData;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.eventbuss.DeleteFamilyEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.im.base.ImSimplePushListner;
import com.taobao.selvodor.im.helper.ConversationHelper;
import com.taobao.selvodor.im.unit.DdtMessageBody;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.CustomActionBar;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.selvodor.view.MenuItem;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.MtopResponse;

public class MyFamilyMemberActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, PullToRefreshBase.OnRefreshListener {

    private MyRelativesBusiness mBusiness;
    private RelativesBusiness relativesBusiness;
    private MyFamilyMemberAdapter mAdapter;
    private TMPullToRefreshListView mListView;
    /**
     * Starts as an empty object rather than null, so isEmpty() and addFamily() work before the
     * first load. Each successful list load replaces it; a null response keeps the previous data.
     */
    private OwnMemberListOutData mMemberListData = new OwnMemberListOutData();
    /**
     * Request code for the add-member chooser. onActivityResult reloads the list only when this
     * code comes back with RESULT_OK.
     */
    public static final int ADD_NEW_FAMILY_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initData, because initData attaches the adapter to the
        // mListView that initView looks up.
        initView();
        initData();
        EventBus.getDefault().register(this);
        ConversationHelper.getInstance().addP2PPushListener(mMessagePushListener);
        // When nobody is logged in, initData has skipped the first load; the re-login flow ends in
        // onLoginSuccess, which loads the list.
        if (!UserInfo.getInstance().isValid()) {
            MessageUtils.showToast(getString(R.string.please_login_first));
            this.mLoginUtil.reLogin(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters the EventBus subscriber and removes the push listener added in onCreate, so
        // no callbacks reach a destroyed activity.
        EventBus.getDefault().unregister(this);
        ConversationHelper.getInstance().removeP2PPushListener(mMessagePushListener);
        super.onDestroy();
    }

    /**
     * The IM-contact overload only defers to the base listener. The string overload reloads the
     * list when the target conversation id contains the portal marker; empty or null ids are
     * ignored.
     */
    private ImSimplePushListner mMessagePushListener = new ImSimplePushListner(){
        @Override
        public void onPushMessage(IYWContact author, YWMessage msg) {
            super.onPushMessage(author, msg);
        }

        public void onPushMessage(String targetConversationId, DdtMessageBody ddtMessageBody) {
            if(!TextUtils.isEmpty(targetConversationId) && targetConversationId.contains("selvodor://page.selvodor/portal?tabTag=plus")) {
                refreshFamilyMemberList();
            }
        }
    };

    private void initData() {
        mAdapter = new MyFamilyMemberAdapter(this);
        mListView.setAdapter(mAdapter);
        // Long-pressing a row builds its menu in onCreateContextMenu, and the choice is handled in
        // onContextItemSelected.
        mListView.setOnCreateContextMenuListener(this);
        mBusiness = new MyRelativesBusiness(this);
        // Both business objects report to this activity, so onSuccess and onError must switch on
        // the request type code to know which call finished.
        mBusiness.setRemoteBusinessRequestListener(this);
        relativesBusiness = new RelativesBusiness();
        relativesBusiness.setRemoteBusinessRequestListener(this);
        if (UserInfo.getInstance().isValid()) {
            refreshFamilyMemberList();
        }
    }

    private void initView() {
        setContentView(R.layout.selvodor_fd_my_family);
        // This view is shown by showEmptyView() when neither member list has entries.
        setEmptyView(new JkExceptionView((ViewGroup) findViewById(R.id.content_layout), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText("您还没有添加家人"));
        showActionBar("我的家人", CustomActionBar.Style.GREEN);

        setOptionMenus(new MenuItem[]{
                new MenuItem(R.id.menu_add_member, "添加家人", getResources().getColor(R.color.selvodor_ui_color_white_ffffff))
        });

        mListView = (TMPullToRefreshListView) findViewById(R.id.family_list_view);
        // Only pulling down from the top triggers onRefresh; there is no load-more at the bottom.
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.getRefreshableView().disablePreLoadOnScroll(true);
        mListView.setOnRefreshListener(this);
        mListView.onRefreshComplete();
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu depends on the row's item class. String rows get no menu. A local member gets
        // item 1 only. A linked account gets item 1, plus item 2 when its applyFlag is not "1".
        // Both types share id 1, so onContextItemSelected re-checks the class to pick the action.
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        int pos = info.position;
        Object obj = mAdapter.getItem(pos);
        if (obj instanceof String) {
            return;
        }
        if (obj instanceof FamilyMemberInfoOutData) {
            menu.add(0, 1, 0, "删除");
        } else if (obj instanceof TBFamilyMemberInfoOutData) {
            menu.add(0, 1, 0, "取消授权");
            if (!"1".equals(((TBFamilyMemberInfoOutData)obj).applyFlag)) {
                menu.add(0, 2, 0, "添加家人");
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything; the visible options come from setOptionMenus in
        // initView and are routed to onOptionItemSelected.
        return true;
    }

    public void onOptionItemSelected(int menuItemId) {
        if (menuItemId == R.id.menu_add_member) {
            addMember();
        }
    }

    private void addMember() {
        UTHelper.ctrlClicked("Page_Mine_Family", "Mine_Family_AddFamily_Button", new String[0]);
        // Starts the chooser by class name for a result, so onActivityResult can reload the list
        // once a member has been added.
        ActivityJumpUtil.getInstance().switchPanelForResult(getActivity(), "com.taobao.selvodor.activity.AddFamilySelectEntryAct", null, ADD_NEW_FAMILY_REQUEST);
    }


    @Override
    public boolean onContextItemSelected(android.view.MenuItem item) {
        // Looks up the row again by the position saved when the menu was built. A null item
        // consumes the click and does nothing.
        AdapterView.AdapterContextMenuInfo menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        switch (item.getItemId()) {
            case 1:
                Object obj1 = mAdapter.getItem(menuInfo.position);
                if (obj1 == null) {
                    return true;
                }
                if (obj1 instanceof FamilyMemberInfoOutData) {
                    UTHelper.ctrlClicked("Page_Mine_Family", "Mine_Family_CancelFamily_Button", new String[0]);
                    showConfirmDeleteDialog(obj1);
                } else if (obj1 instanceof TBFamilyMemberInfoOutData) {
                    UTHelper.ctrlClicked("Page_Mine_Family", "Mine_Family_CancelAuth_Button", new String[0]);
                    showConfirmRemoveApplyDialog(obj1);
                }
                return true;
            case 2:
                // Item 2 is only added for linked accounts, and the instanceof check ignores any
                // other item class.
                Object obj = mAdapter.getItem(menuInfo.position);
                if (obj instanceof TBFamilyMemberInfoOutData) {
                    UTHelper.ctrlClicked("Page_Mine_Family", "Mine_Family_AddFamilyAuth_Button", new String[0]);
                    addFamily(obj);
                }
                return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Copies the applicant's fields from the linked-account row into a TBUserInfoOutData and opens
     * the detail screen with it. applyName comes from the loaded list's userName; because
     * mMemberListData starts non-null, the null check only matters if a null is ever assigned
     * later.
     */
    private void addFamily(Object item) {
        TBFamilyMemberInfoOutData member = (TBFamilyMemberInfoOutData) item;
        Bundle bundle = new Bundle();
        TBUserInfoOutData userInfo = new TBUserInfoOutData();
        userInfo.applyFlag = member.applyFlag;
        userInfo.tbUserId = member.applyTbUserId;
        userInfo.tbHeadImgUrl = member.applyHeadUrl;
        userInfo.nickName = member.applyNickName;
        if (mMemberListData != null) {
            userInfo.applyName = mMemberListData.userName;
        }
        bundle.putParcelable("key_taobao_user_info", userInfo);
        ActivityJumpUtil.getInstance().switchPanel(this, FamilyTBDetailActivity.class, bundle);

    }

    private void showConfirmRemoveApplyDialog(Object item) {
        final TBFamilyMemberInfoOutData info = (TBFamilyMemberInfoOutData) item;
        String msg = "取消授权后，" + info.applyNickName + "将无法查看到您的健康数据";
        MessageUtils.createDialog(this, null, msg, R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (mBusiness != null) {
                    showLoading();
                    // Sends the row's applyId. On success, the TYPE_CANCEL_RELATION branch of
                    // onSuccess shows a toast and reloads the list.
                    mBusiness.cancelRelation(info.applyId);
                }
            }
        }, R.string.confirm_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    private void showConfirmDeleteDialog(Object obj) {
        final FamilyMemberInfoOutData info = (FamilyMemberInfoOutData) obj;
        String msg = "确认删除?";
        MessageUtils.createDialog(this, null, msg, R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                showLoading();
                FamilyRequestInfoInData data = new FamilyRequestInfoInData();
                // The id is stored before the request is sent, so onSuccess can post it in events.
                // Both onSuccess and onError clear it.
                mDeletingMemberUserId = info.getMemberUserId();
                data.setMemberUserId(mDeletingMemberUserId);
                relativesBusiness.deleteFamilyMember(data);
            }
        }, R.string.confirm_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).show();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int i, MtopResponse mtopResponse) {
        mListView.onRefreshComplete();
        dismissLoading();
        this.handleSidError(remoteBusiness, mtopResponse);
        switch (i) {
            case MyRelativesBusiness.TYPE_GET_MEMBER_LIST:
                if (this.ErrorNetCheck(mtopResponse)) {
                    if (isEmpty(mMemberListData)) {
                        showNetErrorView();
                    } else {
                        showError(mtopResponse.getRetMsg());
                    }
                } else {
                    if (!this.handleSidError(mtopResponse)) {
                        if (isEmpty(mMemberListData)) {
                            showEmptyView();
                        } else {
                            showError(mtopResponse.getRetMsg());
                        }
                    }
                }
                break;
            // cancel authorization
            case MyRelativesBusiness.TYPE_CANCEL_RELATION:
                MessageUtils.showToast(mtopResponse.getRetMsg());
                break;
            // delete family member
            case RelativesBusiness.TYPE_DELETE_FAMILY_MEMBER:
                MessageUtils.showToast(mtopResponse.getRetMsg());
                mDeletingMemberUserId=null;
                break;
        }
    }

    /**
     * True when the data is null, or when both memberLocal and memberTb are null or empty. For
     * example, an empty memberLocal with one memberTb entry gives false, and the list stays shown.
     */
    private boolean isEmpty(OwnMemberListOutData memberListData) {
       return memberListData == null ||
               ((memberListData.memberLocal == null || memberListData.memberLocal.isEmpty()) &&
                       (memberListData.memberTb == null || memberListData.memberTb.isEmpty()));
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int i, Object obj) {
        mListView.onRefreshComplete();
        dismissLoading();
        switch (i) {
            // own member list
            case MyRelativesBusiness.TYPE_GET_MEMBER_LIST:
                // A null response leaves the previous data in place, and the empty check below
                // then runs against that older data.
                if (obj != null) {
                    OwnMemberListOutData data = (OwnMemberListOutData) obj;
                    hideAllExceptionView();
                    mMemberListData = data;
                    mAdapter.setMemberList(mMemberListData);
                    mAdapter.notifyDataSetChanged();
                }
                if(isEmpty(mMemberListData)){
                    showEmptyView();
                }
                break;
            // cancel authorization
            case MyRelativesBusiness.TYPE_CANCEL_RELATION:
                MessageUtils.showToast("取消授权成功");
                refreshFamilyMemberList();
                break;
            // delete family member
            case RelativesBusiness.TYPE_DELETE_FAMILY_MEMBER:
                ResultNewOutData result = (ResultNewOutData) obj;
                // Only a true result counts as deleted: it shows a toast, reloads the list, and
                // posts sticky events (a FamilyInfoEvent of type 3), so subscribers that register
                // later still receive them. A false result gives no feedback, and the id is
                // cleared in both cases.
                if (result.getResult()) {
                    MessageUtils.showToast("删除成功");
                    refreshFamilyMemberList();
                    if(!TextUtils.isEmpty(mDeletingMemberUserId)) {
                        EventBus.getDefault().postSticky(new DeleteFamilyEvent(mDeletingMemberUserId));
                        EventBus.getDefault().postSticky(new FamilyInfoEvent(mDeletingMemberUserId, 3));
                    }
                }
                mDeletingMemberUserId = null;
                break;
        }
    }
    
    @Override
    public void onRefresh(PullToRefreshBase pullToRefreshBase) {
        // Unlike refreshFamilyMemberList(), this shows no loading overlay, because the pull header
        // already shows progress.
        if (mBusiness != null) {
            mBusiness.getOwnMemberList();
        }
    }


    @Override
    public void onRefreshBtnClicked(View view) {
        if (mBusiness != null) {
            mBusiness.getOwnMemberList();
        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        this.refreshFamilyMemberList();
    }

    /**
     * Reload path for everything except a pull. It shows the overlay that onSuccess and onError
     * dismiss. The null check skips the request when it is called before initData has created
     * mBusiness.
     */
    private void refreshFamilyMemberList() {
        if (mBusiness != null) {
            showLoading();
            mBusiness.getOwnMemberList();
        }
    }

    /**
     * Id of the member whose delete request is in flight; null when no delete is pending.
     */
    private String mDeletingMemberUserId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes other than ADD_NEW_FAMILY_REQUEST, and cancelled results, leave the list
        // as it is.
        switch (requestCode) {
            case ADD_NEW_FAMILY_REQUEST:
                if (resultCode == RESULT_OK) {
                    refreshFamilyMemberList();
                }
                break;
        }
    }

    /**
     * EventBus delivers this on the main thread because of the onEventMainThread name. Only types
     * 0 and 6 reload the list, so the type 3 event this activity posts after a delete does not
     * cause a second reload here.
     */
    public void onEventMainThread(FamilyInfoEvent event) {
        if (event.getmEventType() == 0) {
            refreshFamilyMemberList();
        } else if (event.getmEventType() == 6){
            refreshFamilyMemberList();
        }
    }

}
