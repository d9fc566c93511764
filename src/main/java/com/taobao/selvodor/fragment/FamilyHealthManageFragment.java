/*
 * Shows the signed-in user's family members in a pull-to-refresh expandable list and acts as the
 * View half of FamilyHealthManageContract, so FamilyHealthManagePresenter loads the data, supplies
 * the adapter and calls back here to show or hide loading, content, toasts and dialogs. Reloads
 * start from several places: first view creation when signed in, the pull gesture, activity
 * results, resuming after sign-in, matching IM push messages and sticky EventBus events, whose
 * handlers each remove their event first. The fragment also owns the phone-number dialogs, the
 * success dialog after adding a member, the health-service selection dialog and a top banner that
 * slides in and hides itself. Every listener registered in onCreate is removed in onDestroy.
 */
package com.taobao.selvodor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.mobileim.contact.IYWContact;
import com.alibaba.mobileim.conversation.YWMessage;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshExpandableListView;
import com.taobao.selvodor.activity.FamilyPhoneModifyDialogActivity;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.datastructure.HealthConfigItemData;
import com.taobao.selvodor.event.AddNewFamilyEvent;
import com.taobao.selvodor.event.InfoChangeEvent;
import com.taobao.selvodor.eventBus.SelvodorLogOutEventMessage;
import com.taobao.selvodor.eventBus.AnchorEventBus;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.eventbuss.DeleteFamilyEvent;
import com.taobao.selvodor.eventbuss.OpenFamilyMemberEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.im.base.ImSimplePushListner;
import com.taobao.selvodor.im.helper.ConversationHelper;
import com.taobao.selvodor.im.unit.DdtMessageBody;
import com.taobao.selvodor.model.ConfigDialogItem;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.presenter.FamilyHealthManagePresenter;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.utils.Utils;
import com.taobao.selvodor.view.JKConfigDialog;
import com.taobao.selvodor.view.RelativesBaseDialog;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.diandian.util.SafeHandler;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.statistic.TBS;
import com.tmall.wireless.ui.widget.TMExpandableListView;
import com.tmall.wireless.ui.widget.TMToast;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Implements Handler.Callback for login-loaded messages, both JKConfigDialog listeners for the
 * selection dialog, View.OnClickListener for the footer and phone-dialog buttons, and the
 * pull-to-refresh listener.
 */
public class FamilyHealthManageFragment extends BaseFragment implements Handler.Callback, JKConfigDialog.OnSaveListener, JKConfigDialog.OnSelectedCountChangeListener, FamilyHealthManageContract.View, View.OnClickListener,
        PullToRefreshBase.OnRefreshListener {

    /**
     * MIN and MAX are both 3, so setMinAndMax gives the selection dialog an exact count of three,
     * the same count onSave checks.
     */
    private final int HEALTH_CONFIG_MAX = 3;
    private final int HEALTH_CONFIG_MIN = 3;
    /**
     * Request code for FamilyPhoneModifyDialogActivity; onActivityResult reads the returned number
     * under this code.
     */
    private static final int MODIFY_MINE_PHONE_NUM = 2;

    /**
     * UI相关声明
     */

    private TMPullToRefreshExpandableListView mListView;
    private View mFooterView;
    /**
     * Built lazily by showConfirmPhoneNumDialog together with the edit text, submit button, hint
     * and dismiss button below.
     */
    private RelativesBaseDialog confirmPhoneDialog;
    private RelativesBaseDialog successAddDialog;
    private EditText confirmPhoneEditText;
    private RelativeLayout confirmPhoneSubmitBtn;
    private TextView cellPhoneHintTextView;
    /**
     * Both animations are created once in initAnimation and reused for every show or hide of the
     * banner.
     */
    private TranslateAnimation hideAnimation;
    private TranslateAnimation showAnimation;
    /**
     * Banner inflated once into mContentViewBelowActionbar and then only shown or hidden.
     */
    private View headerRemainTileView;
    private IconFont dismissConfirmPhoneDialogBtn;
    private View mContentViewBelowActionbar;
    /**
     * Send time taken from the last AddNewFamilyEvent; the success dialog shows it.
     */
    private String sendTime;

    /**
     * Built once and reused; its confirm handler reads mSupplementMemberUserId when clicked, so it
     * always acts on the member from the latest call.
     */
    private AlertDialog mSupplementPhoneNumDialog;
    private String mSupplementMemberUserId;

    /**
     * 逻辑相关声明
     */
    private FamilyHealthManageContract.Presenter mPresenter;
    /**
     * Stays null if initConfigView runs while the fragment is not added; showConfiguration calls
     * it without a null check.
     */
    private JKConfigDialog mConfigDialog;

    private View mViewNoLoginButton;

    private View mViewNoLoginView;

    private View mContentView;

    private LayoutInflater mInflater;
    private boolean mIsRelogin = false;
    private Handler mHandler;
    /**
     * Replaced wholesale by onSave; getConfig reads the checked ids from it.
     */
    private List<ConfigDialogItem> outputConfigList = new ArrayList<ConfigDialogItem>();
    /**
     * Set only by phoneNumWatcher; the submit button does nothing while it is false.
     */
    private boolean enableConfirmPhoneNumBtn = false;
    private boolean enableSave = false;
    /**
     * Keeps the footer from being added to the list twice.
     */
    private boolean footerAdded = false;
    /**
     * Set when a resume finds the user signed out or the login handler posts message 2; the next
     * signed-in onResume then reloads once and clears it.
     */
    private boolean  fromLogin = false;

    /**
     * Request code for the add-family screen, checked in onActivityResult; it does not clash with
     * MODIFY_MINE_PHONE_NUM (2).
     */
    private final static int ADD_NEW_FAMILY_SUCCESS = 1;

    private final static int DISMISSTOPHINT = 1;

    /**
     * Cleared by requestDataCame; until then onResume skips its adapter-based redraw.
     */
    private boolean firstIn = true;
    private boolean isLoading = false;
    private boolean isRefreshing = false;

    private boolean stopedLoading = false;

    private boolean dataArrived = false;

    /**
     * The presenter needs the activity and this View before onCreateView, which calls it while
     * building the screen. registerSticky also delivers sticky events posted before this fragment
     * existed.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new FamilyHealthManagePresenter(getActivity(), this);
        mHandler = new SafeHandler(this);
        mLoginUtil.addLoadedListener(mHandler);
        ConversationHelper.getInstance().addP2PPushListener(mMessagePushListener);
        EventBus.getDefault().registerSticky(this);
    }

    /**
     * The inflated view is cached in mContentView, so the init steps and the first load run only
     * on the first call. On a later call the cached view is detached from its old parent, because
     * a view with a parent cannot be added to a new container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.selvodor_fd_relatives_frg_familyhealthmanage, null);
            mContentViewBelowActionbar = mContentView.findViewById(R.id.content_container);
            ViewGroup vp = (ViewGroup) mContentView.findViewById(R.id.container);
            super.setExcptionalViewContainer(vp);
            // initView must run before initListener, which uses mListView and mFooterView. It also
            // needs mInflater, which is set above.
            initView();
            initAnimation();
            initActionBar();
            initListener();
            hideAllExceptionView();
            initConfigView();
            // Loads only when signed in; otherwise onResume shows the no-login view.
            if (UserInfo.getInstance().isLogin()) {
                showLoadingPageView();
                mPresenter.refreshData();
            }
        } else {
            ViewParent viewParent = mContentView.getParent();
            if (viewParent != null) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                viewGroup.removeView(mContentView);
            }
        }
        return mContentView;
    }

    public String getPageName() {
        return "Page_Selvodor_Family";
    }

    /**
     * Hides the back button and default title, sets the middle title, and makes the right text
     * button open the add-family flow through the presenter.
     */
    private void initActionBar() {
        TextView tvTitle = (TextView) mContentView.findViewById(R.id.fd_middle_title);
        tvTitle.setText(R.string.selvodor_fd_relatives_familyhealthmanage_home_page_title);
        tvTitle.setVisibility(View.VISIBLE);
        mContentView.findViewById(R.id.left_back).setVisibility(View.GONE);
        mContentView.findViewById(R.id.fd_title).setVisibility(View.GONE);
        TextView btn = (TextView) mContentView.findViewById(R.id.right_txt);
        btn.setText(getResources().getString(R.string.selvodor_fd_relatives_addfamily_page_actionbar_btn_text));
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UTHelper.ctrlClicked("Page_Mine_Family", "Mine_Family_AddFamily_Button");
                mPresenter.openAddNewFamily();
            }
        });
        // On API 19 and later the status bar height is added to the bar's layout height. This
        // works because the layout gives the bar a fixed pixel height and the view is not yet
        // attached, so the first layout pass uses the new value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View titleBar = mContentView.findViewById(R.id.action_bar);
            if (titleBar != null) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBar.getLayoutParams();
                params.height = params.height + Utils.getStatusBarHeight(getContext());
            }
        }
    }

    /**
     * Posting the selection to the list's queue runs it after any pending layout, so the group
     * index from the event lands on laid-out rows.
     */
    public void onEventMainThread(final AnchorEventBus message) {
        EventBus.getDefault().removeStickyEvent(message);
        if (mListView != null) {
            ((TMExpandableListView) mListView.getRefreshableView()).post(new Runnable() {
                @Override
                public void run() {
                    ((TMExpandableListView) mListView.getRefreshableView()).setSelectedGroup(message.getIndex());
                }
            });
        }
    }


    /**
     * Only hides the content container; the no-login view appears on the next onResume.
     */
    public void onEventMainThread(SelvodorLogOutEventMessage message) {
        EventBus.getDefault().removeStickyEvent(message);
        showContent(false);
    }

    /**
     * Undoes each registration made in onCreate and lets the presenter release its own resources.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(null != mMessagePushListener){
            ConversationHelper.getInstance().removeP2PPushListener(mMessagePushListener);
        }
        mLoginUtil.deleteLoadedListener(mHandler);
        mPresenter.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A signed-out resume sets fromLogin, so the first resume after signing in triggers one
        // retryRequest.
        if (!UserInfo.getInstance().isLogin()) {
            showNoLoginView();
            fromLogin = true;
        } else {
            hideNoLoginView();
            if (mIsRelogin) {
                mIsRelogin = false;
            }
            if(fromLogin){
                retryRequest();
                fromLogin = false;
            }
            // Runs only after the first data has arrived and an adapter is set. An empty adapter
            // leaves the content hidden and shows the network error view; otherwise the error
            // views and loading are cleared and the list is redrawn.
            if(!firstIn && null != mListView && null != ((TMExpandableListView) mListView.getRefreshableView()).getAdapter()){
                if (((TMExpandableListView) mListView.getRefreshableView()).getAdapter().isEmpty()) {
                    dismissLoading();
                    showContent(false);
                    showNetErrorView();
                } else {
                    hideAllExceptionView();
                    dismissLoading();
                    showContent(true);
                    mPresenter.getAdaper().notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * The presenter maps the member id to a group position. Any position above 0 is scrolled to
     * after layout, for example 2 selects the third group. Position 0, a negative result, or a
     * list not built yet all trigger a full reload instead.
     */
    public void onEventMainThread(final OpenFamilyMemberEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
        final int position = mPresenter.getFamilyMemberPosition(message.getMemberUserId());
        if(null != mListView){
            if (position > 0) {
                ((TMExpandableListView) mListView.getRefreshableView()).post(new Runnable() {
                    @Override
                    public void run() {
                        ((TMExpandableListView) mListView.getRefreshableView()).setSelectedGroup(position);
                    }
                });
            } else {
                showLoadingPageView();
                mPresenter.refreshData();
            }
        } else{
            showLoadingPageView();
            mPresenter.refreshData();
        }

    }

    /**
     * Needs mContentView from onCreateView; the views and the relogin click are looked up and
     * wired only on the first call.
     */
    private void showNoLoginView() {

        if (mViewNoLoginView == null) {
            mViewNoLoginView = mContentView.findViewById(R.id.ddt_order_nologin_error_page_wrapper);
            mViewNoLoginButton = mContentView.findViewById(R.id.ddt_nologin_button);
            mViewNoLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoginUtil.reLogin();
                }
            });
        }
        mViewNoLoginView.setVisibility(View.VISIBLE);
    }


    private void hideNoLoginView() {

        if (mViewNoLoginView != null) {
            mViewNoLoginView.setVisibility(View.GONE);
        }

    }

    /**
     * The footer is added before the adapter is requested, because on Android before API 19 a
     * ListView accepts footers only before setAdapter.
     */
    private void initView() {
        mListView = (TMPullToRefreshExpandableListView) mContentView.findViewById(R.id.family_dashboard_lv);
        mFooterView = mInflater.inflate(R.layout.selvodor_fd_relatives_familyhealthmanage_footer, null);
        addListFooterView();
        mPresenter.requestAdapter();
    }

    /**
     * Returning true from the group click consumes it, so tapping a group header never expands or
     * collapses it. Pulling is allowed only from the top of the list.
     */
    private void initListener() {
        ((TMExpandableListView) mListView.getRefreshableView()).setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        mListView.setOnRefreshListener(this);
        mFooterView.setOnClickListener(this);
    }

    @Override
    public void showTMToast(String msg) {
        TMToast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Returns the item ids that are checked in the last saved list, in list order. It is empty
     * until onSave has accepted a list.
     */
    @Override
    public List<String> getConfig() {
        List<String> result = new ArrayList<String>();
        for(ConfigDialogItem configDialogItem: outputConfigList){
            if(configDialogItem.isItemChecked()){
                result.add(configDialogItem.getItemId());
            }
        }
        return result;
    }



    @Override
    public void setChildClickListener(ExpandableListView.OnChildClickListener childClickListener) {
        ((TMExpandableListView) mListView.getRefreshableView()).setOnChildClickListener(childClickListener);
    }

    @Override
    public void stopRefreshing() {
        mListView.onRefreshComplete();
    }

    /**
     * No-op until initView has created both views, and after the footer is already in place.
     */
    @Override
    public void addListFooterView() {
        if (mListView != null && mFooterView != null && !footerAdded) {
            ((TMExpandableListView) mListView.getRefreshableView()).addFooterView(mFooterView);
            footerAdded = true;
        }
    }

    /**
     * Inflates with attachToRoot false and adds the banner by hand once. Each call sets the text,
     * slides the banner in and posts a hide on the main thread 3000 ms later. The delayed hide
     * runs only if the banner is still visible, and dismissPhoneHint re-checks that the fragment
     * is still added.
     */
    @Override
    public void showRemainFreeTalkHint(String remainFreeTime) {
        if(isAdded()) {
            if (headerRemainTileView == null) {
                headerRemainTileView = LayoutInflater.from(getActivity()).inflate(R.layout.selvodor_fd_relatives_familyhealthmanage_top_remain_time, (ViewGroup) mContentViewBelowActionbar, false);
                ((ViewGroup)(mContentViewBelowActionbar)).addView(headerRemainTileView);
            }
            headerRemainTileView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(headerRemainTileView != null) {
                        headerRemainTileView.startAnimation(hideAnimation);
                        headerRemainTileView.setVisibility(View.GONE);
                    }
                }
            });
            ((TextView) (headerRemainTileView.findViewById(R.id.value))).setText(remainFreeTime);
            headerRemainTileView.startAnimation(showAnimation);
            headerRemainTileView.setVisibility(View.VISIBLE);
            //延迟3秒自动消失
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(headerRemainTileView.getVisibility() == View.VISIBLE){
                        dismissPhoneHint();
                    }
                }
            }, 3000);
        }
    }

    /**
     * Does nothing once the fragment is detached or the banner has no parent.
     */
    private void dismissPhoneHint() {
        if(isAdded() && headerRemainTileView != null && headerRemainTileView.getParent() != null) {
            headerRemainTileView.startAnimation(hideAnimation);
            headerRemainTileView.setVisibility(View.GONE);
        }
    }

    /**
     * Y moves from 0 to -1 times the view's own height to slide up and out, and from -1 to 0 to
     * slide back in. Both take 500 ms.
     */
    private void initAnimation() {
        if (hideAnimation == null) {
            hideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
            hideAnimation.setDuration(500);
        }
        if (showAnimation == null) {
            showAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
            showAnimation.setDuration(500);
        }
    }


    @Override
    public String getMinePhoneNum() {
        return mPresenter.getMinePhoneNum();
    }

    @Override
    public void setMinePhoneNum(String phoneNum) {
        mPresenter.setMinePhoneNum(phoneNum);
    }

    /**
     * Returns whether anything was shown. If the member has a number but the user has none, it
     * opens the phone-entry activity for result. If the member has no number, it asks whether to
     * notify them. If both have numbers it returns false and shows nothing.
     */
    @Override
    public boolean supplementPhoneNumDialog(String memberPhoneNum, final String memberUserId, String relationCode) {
        boolean showedDialog = false;
        String minePhoneNum = getMinePhoneNum();
        if (!TextUtils.isEmpty(memberPhoneNum)) {
            if (TextUtils.isEmpty(minePhoneNum)) {
                Bundle b = new Bundle();
                b.putString("relationCode", relationCode);
                b.putString("noAnimation", "true");
                Intent dialog = new Intent(getActivity(), FamilyPhoneModifyDialogActivity.class);
                dialog.putExtras(b);
                this.startActivityForResult(dialog, MODIFY_MINE_PHONE_NUM);
                showedDialog = true;
            }
        } else {
            // Stored in the field before show because the cached dialog's handler reads it at
            // click time.
            mSupplementMemberUserId = memberUserId;
            if (mSupplementPhoneNumDialog == null) {

                mSupplementPhoneNumDialog = MessageUtils.createDialog(getActivity(), getString(R.string.selvodor_fd_relatives_dialog_no_number), getString(R.string.selvodor_fd_relatives_dialog_no_number_hint), R.string.selvodor_fd_relatives_dialog_notice_family_bind, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                long memberId;
                                // The id must parse as a positive long. "abc" is logged and
                                // dropped, and "0" returns silently; neither shows loading or
                                // sends a request.
                                try {
                                    memberId = Long.parseLong(mSupplementMemberUserId);
                                    if (memberId <= 0) {
                                        return;
                                    }
                                } catch (Exception e) {
                                    TaoLog.Loge("", "sendmessage error[memberId is invalid]");
                                    e.printStackTrace();
                                    return;
                                }
                                showLoadingPageView();
                                mPresenter.notifyMemberSupplementPhoneNum(memberId);
                            }
                        }, R.string.selvodor_fd_relatives_calcel_button_text,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }

                        });
            }
            mSupplementPhoneNumDialog.show();
            showedDialog = true;
        }
        return showedDialog;
    }

    /**
     * Builds the dialog and wires its buttons once. A non-null fromDialog pre-fills the field and
     * puts the cursor at the end. setText also runs phoneNumWatcher, so the submit flag matches
     * the pre-filled text. A null value keeps whatever text was there before.
     */
    @Override
    public void showConfirmPhoneNumDialog(String fromDialog) {
        if(isAdded()) {
            if (confirmPhoneDialog == null) {
                confirmPhoneDialog = new RelativesBaseDialog(this.getActivity(), false);
                confirmPhoneDialog.initView(R.layout.selvodor_fd_relatives_dialog_confirm_phonenum);
                View content =confirmPhoneDialog.getView();
                dismissConfirmPhoneDialogBtn = (IconFont) content.findViewById(R.id.dismiss_btn);
                confirmPhoneEditText = (EditText) content.findViewById(R.id.confirm_phone_input);
                confirmPhoneSubmitBtn = (RelativeLayout) content.findViewById(R.id.submit_btn);
                cellPhoneHintTextView = (TextView) content.findViewById(R.id.cellphone_hint);
                confirmPhoneEditText.addTextChangedListener(phoneNumWatcher);
                confirmPhoneSubmitBtn.setOnClickListener(this);
                dismissConfirmPhoneDialogBtn.setOnClickListener(this);
            }
            if (fromDialog != null) {
                confirmPhoneEditText.setText(fromDialog);
                confirmPhoneEditText.setSelection(confirmPhoneEditText.getText().length());
            }
            confirmPhoneDialog.show();
        }
    }


    /**
     * On creation the layout's original second-line text is saved in the view's tag. When halfHour
     * is null or "0", the line is swapped for the no-send-time text and the first message is
     * hidden. Any other value restores the saved text from the tag, shows the first message and
     * fills in sendTime.
     */
    @Override
    public void showSuccessAddDialog(String halfHour) {
        if(isAdded()) {
            if (successAddDialog == null) {
                successAddDialog = new RelativesBaseDialog(this.getActivity(), true);
                successAddDialog.initView(R.layout.selvodor_fd_relatives_dialog_success_add);
                View content = successAddDialog.getView();
                TextView messageSecond = (TextView) content.findViewById(R.id.message_second);
                messageSecond.setTag(messageSecond.getText());
                content.findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        successAddDialog.dismiss();
                    }
                });
            }
            if (halfHour == null || "0".equals(halfHour)) {
                ((TextView) (successAddDialog.getView().findViewById(R.id.message_second))).setText(getString(R.string.selvodor_family_no_send_call_time_text));
                successAddDialog.getView().findViewById(R.id.first_message).setVisibility(View.GONE);
            } else {
                TextView messageSecond = (TextView) successAddDialog.getView().findViewById(R.id.message_second);
                messageSecond.setText((CharSequence) messageSecond.getTag());
                successAddDialog.getView().findViewById(R.id.first_message).setVisibility(View.VISIBLE);
                ((TextView) (successAddDialog.getView().findViewById(R.id.send_time))).setText(sendTime);
            }
            successAddDialog.show();
        }
    }


    /**
     * Opens the add-family screen by class name with ADD_NEW_FAMILY_SUCCESS, the code
     * onActivityResult checks before reloading.
     */
    @Override
    public void showAddFamily() {
        if (this.isAdded()) {
            ActivityJumpUtil.getInstance().
                    switchPanelForResult(getActivity(), "com.taobao.selvodor.activity.AddFamilySelectEntryAct", null, ADD_NEW_FAMILY_SUCCESS);
        }
    }


    /**
     * Passes the member ids and relation code under the bundle keys the profile screen receives.
     */
    @Override
    public void showFamiliesDetail(String memberUserId, long userId, String familyRole) {
        if (this.isAdded()) {
            TBS.Page.buttonClicked("Family_Head_Button");
            Bundle bundle = new Bundle();
            bundle.putString("bundle_memberUserId", memberUserId);
            bundle.putLong("bundle_memberTbUserId", userId);
            bundle.putString("relationCode", familyRole);
            ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.FamilyProfileAct", bundle);
        }

    }

    /**
     * Lets later onResume calls redraw from the adapter.
     */
    @Override
    public void requestDataCame() {
        firstIn = false;
    }

    /**
     * Copies the HealthConfigItemData entries into a fresh ConfigDialogItem list and sets the
     * exact-three limit before showing.
     */
    @Override
    public void showConfiguration(List<HealthConfigItemData> originConfigList) {
        if (this.isAdded()) {
            TBS.Page.buttonClicked("Family_ConfigService_Button");
            mConfigDialog.setMinAndMax(HEALTH_CONFIG_MIN, HEALTH_CONFIG_MAX);
            List<ConfigDialogItem> configDialogItemList = new ArrayList<ConfigDialogItem>();
            for(HealthConfigItemData configItemData : originConfigList){
                configDialogItemList.add(configItemData);
            }
            mConfigDialog.update(configDialogItemList);
            mConfigDialog.show();
        }
    }

    @Override
    public void hideConfiguration() {
        if (mConfigDialog != null) {
            mConfigDialog.dismiss();
        }
    }

    @Override
    public void setAdapter(BaseExpandableListAdapter adapter) {
        // Ignored until initView has found the list view.
        if (mListView != null && mListView.getRefreshableView() != null) {
            ((TMExpandableListView) mListView.getRefreshableView()).setAdapter(adapter);
        }
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener scrollListener){
        if (mListView != null && mListView.getRefreshableView() != null) {
            mListView.setOnScrollListener(scrollListener);
        }
    }
    @Override
    public void setPresenter(FamilyHealthManageContract.Presenter presenter) {
        this.mPresenter = presenter;
    }
    /**
     * isLoading tracks the base-class loading page and is changed only while the fragment is
     * added.
     */
    @Override
    public void showLoadingPageView() {
        if(isAdded()) {
            super.showLoading(mContentView);
            isLoading = true;
        }
    }

    @Override
    public void dismissLoading(){
        if(isAdded()) {
            super.dismissLoading();
            isLoading = false;
        }
    }

    @Override
    public void showToastHint(String message) {
        MessageUtils.showToast(getActivity(), message);
    }

    public Context getContextFromView() {
        return getActivity();
    }

    /**
     * Toggles only the container below the action bar, so the title bar stays visible either way.
     */
    @Override
    public void showContent(boolean show) {
        if(isAdded()) {
            if (show) {
                if (mContentView != null) {
                    mContentView.findViewById(R.id.content_container).setVisibility(View.VISIBLE);
                }
            } else {
                if (mContentView != null) {
                    mContentView.findViewById(R.id.content_container).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Sends the user back through login when the presenter reports a failed session.
     */
    @Override
    public void onSesstionFail() {
        if (mLoginUtil != null) {
            mLoginUtil.reLogin();
        }
    }


    /**
     * The same hint string is passed for all three tips.
     */
    private void initConfigView() {
        if (this.isAdded()) {
            mConfigDialog = new JKConfigDialog(this.getActivity());
            mConfigDialog.setOnSaveListener(this);
            mConfigDialog.setOnSelectedCountChangeListener(this);
            String tip = this.getActivity().getString(R.string.selvodor_fd_confighealth_hint);
            mConfigDialog.setTips(tip, tip, tip);
        }
    }



    /**
     * Dispatches by view id. Submit works only after the watcher has accepted the number. It
     * uploads the trimmed number, closes the dialog and shows the success dialog with sendTime.
     * The footer branch opens add-family, like the action bar button.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel_button) {
            mPresenter.cancelConfig();
        } else if(v.getId() == R.id.submit_btn){
            if (enableConfirmPhoneNumBtn) {
                mPresenter.uploadUserPhoneNum(confirmPhoneEditText.getText().toString().trim());
                confirmPhoneDialog.dismiss();
                showSuccessAddDialog(sendTime);
            }
        } else if(v.getId() == mFooterView.getId()){
            TBS.Page.buttonClicked("Family_AddOfBottom_Button");
            mPresenter.openAddNewFamily();
        } else if(v.getId() == dismissConfirmPhoneDialogBtn.getId()){
            if(confirmPhoneDialog != null) {
                confirmPhoneDialog.dismiss();
            }
        }
    }

    /**
     * Cancelled results and unknown codes are ignored. An OK from the phone-entry activity stores
     * the returned number when data is present and then reloads either way.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ADD_NEW_FAMILY_SUCCESS:
                if(resultCode == Activity.RESULT_OK) {
                    showLoadingPageView();
                    mPresenter.refreshData();
                }
                break;
            case MODIFY_MINE_PHONE_NUM:
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String phoneNumber = data.getStringExtra("bundle_memberPhoneNum");
                        mPresenter.setMinePhoneNum(phoneNumber);
                    }
                    showLoadingPageView();
                    mPresenter.refreshData();
                }
                break;
        }

    }

    /**
     * A pull reloads without the full-page loading view, since the pull header already shows
     * progress.
     */
    public void onRefresh(PullToRefreshBase refreshView) {
        mPresenter.refreshData();
    }

    // 刷新按钮
    public void onRefreshBtnClick() {
        // Clears error views before showing the loading page.
        hideAllExceptionView();
        showLoadingPageView();
        mPresenter.refreshData();
    }

    /**
     * Lists of any size other than exactly three are dropped silently, for example 2 or 4 items.
     * Nothing is stored or saved, and the dialog stays as it is.
     */
    public void onSave(List<ConfigDialogItem> configList) {
        if (configList.size() < 3 || configList.size() > 3) {
            return;
        }
        outputConfigList = configList;
        mPresenter.saveConfig();
    }

    /**
     * Accepts every selection count; the exact-three rule is enforced by setMinAndMax and onSave.
     */
    public boolean onSelectedCountChange(int selectedCount) {
        return true;
    }

    /**
     * Each event handler removes its sticky event first, so it is not delivered again to a later
     * sticky registration.
     */
    public void onEventMainThread(final InfoChangeEvent event){
        EventBus.getDefault().removeStickyEvent(event);
        showLoadingPageView();
        mPresenter.refreshData();
    }

    public void onEventMainThread(AddNewFamilyEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
        // sendTime is stored before branching because both paths end in the success dialog. The
        // confirm-phone path reaches it later from the submit click.
        sendTime = message.getSendTime();
        if(mPresenter.checkFirstAddFamily()){
            mPresenter.openConfirmPhoneNumDialog();
        } else{
            showSuccessAddDialog(sendTime);
        }
    }
    public void onEventMainThread(DeleteFamilyEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
        // Removes the member through the presenter without a full reload.
        mPresenter.removeFamily(message.getMemberUserId());
    }

    public void onEventMainThread(FamilyInfoEvent message) {
        EventBus.getDefault().removeStickyEvent(message);
        showLoadingPageView();
        mPresenter.refreshData();
    }



    @Override
    public void onPause() {
        super.onPause();
        // Closes a pull-refresh header that is still open when the fragment pauses.
        if (isRefreshing) {
            mListView.onRefreshComplete();
            isRefreshing = false;
        }
    }
    /**
     * Accepts only 11 digits that begin with 1: "12345678901" enables submit, while "1234567890"
     * (ten digits) or "22345678901" shows the hint. INVISIBLE keeps the hint's space in the
     * layout.
     */
    private TextWatcher phoneNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Skipped until the confirm dialog has created its hint view.
            if (null != cellPhoneHintTextView) {
                String phoneNum = s.toString();
                if (!verifyPhoneNum(phoneNum)) {
                    enableConfirmPhoneNumBtn = false;
                    cellPhoneHintTextView.setVisibility(View.VISIBLE);
                } else {
                    enableConfirmPhoneNumBtn = true;
                    cellPhoneHintTextView.setVisibility(View.INVISIBLE);
                }
            }
        }

        private boolean verifyPhoneNum(String phoneNum) {
            String regPhoneNum = "^[1][0-9]{10}$";
            Pattern pattern = Pattern.compile(regPhoneNum);
            return pattern.matcher(phoneNum).matches();
        }
    };

    /**
     * Full reload with the loading page; used after sign-in and for matching push messages.
     */
    public void retryRequest(){
        showLoadingPageView();
        mPresenter.refreshData();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returns true only for message 2, which marks fromLogin so the next resume reloads. Any
        // other what value is left unhandled.
        switch (msg.what) {
            // sent by the login loaded listener
            case 2:
                fromLogin = true;
                return true;
        }
        return false;
    }

    /**
     * The IYWContact overload only defers to the base listener. The string overload reloads when a
     * non-empty uniqueId contains the portal link, and ignores null or empty ids.
     */
    private ImSimplePushListner mMessagePushListener = new ImSimplePushListner() {
        @Override
        public void onPushMessage(IYWContact contact, YWMessage message) {
            super.onPushMessage(contact, message);
        }

        public void onPushMessage(String uniqueId, DdtMessageBody body) {
            if (!TextUtils.isEmpty(uniqueId)) {
                if (uniqueId.contains("selvodor://page.selvodor/portal?tabTag=plus")) {
                    retryRequest();
                }
            }
        }
    };
}
