/*
 * Shows service orders in a paged pull-to-refresh list and runs the order actions raised from its
 * rows. List loads and order actions go through FDOrderBusiness, payment through PayBusiness, and
 * this fragment listens to both, so every reply reaches onSuccess or onError, which branch on
 * requestType. Row actions arrive as OrderEvent posts on EventBus. The handler copies the order's
 * fields into member fields before starting a request, because later callbacks, dialogs and the
 * pay result read them from there. Closing, refunding or cancelling re-fetches page one on
 * success, while paying, queueing and opening a conversation move on to another screen.
 */
package com.taobao.selvodor.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.accs.AccsManager;
import com.taobao.selvodor.activity.FDOrderDetailActivity;
import com.taobao.selvodor.adapter.ProviderAdapter;
import com.taobao.selvodor.adapter.provider.IViewProvider;
import com.taobao.selvodor.alipay.AliGotoPayPara;
import com.taobao.selvodor.alipay.AlipayHelper;
import com.taobao.selvodor.alipay.AlipayUtil;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.business.FDOrderBusiness;
import com.taobao.selvodor.business.PayBusiness;
import com.taobao.selvodor.business.in.FDOrderInData;
import com.taobao.selvodor.business.in.VIOrderInData;
import com.taobao.selvodor.business.out.DoPayOutData;
import com.taobao.selvodor.business.out.FDOrderCancelOutData;
import com.taobao.selvodor.business.out.FDOrderListOutData;
import com.taobao.selvodor.business.out.FDServiceOrderOutData;
import com.taobao.selvodor.business.out.QueuePrecheckOutData;
import com.taobao.selvodor.event.OrderEvent;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.im.helper.OpenConversationHelper;
import com.taobao.selvodor.impl.FDServiceOrderProvider;
import com.taobao.selvodor.uihelper.JKListViewScrollHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.utils.MotuHelper;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.DeviceIDManager;
import com.taobao.mobile.dipei.component.AlipayParam;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.tmall.wireless.ui.widget.TMListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.common.util.StringUtils;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * Listens to both remote businesses and to the pull-to-refresh gesture, and stays registered on
 * EventBus from onCreate until onDestroy.
 */
public class FDOrderListFragment extends BaseFragment implements IRemoteBusinessRequestListener, PullToRefreshBase.OnRefreshListener {
    private ViewGroup mContentView;
    private TMPullToRefreshListView mOrderList;
    private FDOrderBusiness mFDOrderBusiness;
    private PayBusiness mPayBusiness;
    /**
     * One request object is reused by every call, so page fields set for list loads and order
     * fields set by onEvent stay on it for later requests until they are overwritten.
     */
    private FDOrderInData mFDOrderInData = new FDOrderInData();
    /**
     * Backing list of the adapter. The same instance is handed to ProviderAdapter, so rows change
     * only by mutating this list and then calling notifyDataSetChanged.
     */
    private List<FDServiceOrderOutData> mVIOrders = new ArrayList<FDServiceOrderOutData>();
    private ProviderAdapter mProviderAdapter;
    /**
     * One-based page last requested. Load-more raises it before the request, and onError lowers it
     * again when a later page fails.
     */
    private int mPageNo = 1;
    private int mPageSize = 10;
    /**
     * The fields from here to mStatus hold the order picked in the last OrderEvent, read later by
     * async callbacks, dialogs and onActivityResult.
     */
    private String mOrderId;
    private String mVisitId;
    private String mDepartId;
    private String mDoctorId;
    private String mDoctorNickName;
    private String mDoctorName;
    private String mDoctorAvatar;
    private String mOutPayId;
    private String mPrice;
    private String mStatus;
    /**
     * Request code passed to the payment screen in goToAliPay and matched in onActivityResult.
     */
    public static final int REQUEST_CODE_PAY = 10000;
    /**
     * Set from event type 6. A value of zero makes openConversation pass the comment screen and
     * its extras.
     */
    private int mIsReply;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Both businesses are built once here and torn down in onDestroy. Because the fragment is
        // their listener, their replies come back through onSuccess or onError.
        super.onCreate(savedInstanceState);
        mFDOrderBusiness = new FDOrderBusiness(getActivity());
        mFDOrderBusiness.setRemoteBusinessRequestListener(this);
        mPayBusiness = new PayBusiness();
        mPayBusiness.setRemoteBusinessRequestListener(this);
        // Registration lets onEvent receive OrderEvent posts, and it lasts until onDestroy, so
        // events are delivered even while the view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view recreations. On reuse it is first detached from
        // its old parent, since Android refuses to add a view that already has one.
        if (mContentView == null) {
            mContentView = (ViewGroup) inflater.inflate(R.layout.activity_visits_order, container, false);
            initView();
        } else {
            ViewParent parent = mContentView.getParent();
            if (null != parent) {
                ((ViewGroup) parent).removeView(mContentView);
            }
        }
        // Runs on both paths, so the base class gets the error container whether the view was just
        // inflated or reused.
        setExcptionalViewContainer((ViewGroup) mContentView.findViewById(R.id.error_container));
        return mContentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from page one. The old rows stay until the reply
        // clears them in onSuccess.
        showLoading(mContentView);
        mPageNo = 1;
        mFDOrderInData.setPageNo(mPageNo);
        mFDOrderInData.setPageSize(mPageSize);
        mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
    }

    private void initView() {
        // Registered with the base class and shown through showEmptyView when no orders come back.
        JkExceptionView emptyView = new JkExceptionView(mContentView, JkExceptionView.ExceptionViewType.EMPTY).setMessageText(getResources().getString(R.string.not_have_order_data));
        setEmptyView(emptyView);
        mOrderList = (TMPullToRefreshListView) mContentView.findViewById(R.id.order_list);
        mOrderList.setOnRefreshListener(this);
        // Only a pull down from the top refreshes; further pages come from auto load-more at the
        // bottom.
        mOrderList.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        mOrderList.getRefreshableView().disablePreLoadOnScroll(true);
        // Reaching the end asks for the next page. The page number is raised first, and onError
        // lowers it back if that page fails, so the next attempt asks for the same page.
        mOrderList.getRefreshableView().enableAutoLoadMore(getActivity(), new TMListView.loadMoreListener() {
            public void onLoadMore() {
                TaoLog.Logd("achelous", "onloadmore");
                mPageNo++;
                mFDOrderInData.setPageNo(mPageNo);
                mFDOrderInData.setPageSize(mPageSize);
                mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
            }
        });

        // FDServiceOrderProvider is the only provider registered, and it is fetched back from the
        // adapter below to share the scroll helper.
        List<Class<? extends IViewProvider>> providers = new ArrayList<Class<? extends IViewProvider>>();
        providers.add(FDServiceOrderProvider.class);
        mProviderAdapter = new ProviderAdapter(getActivity(), providers, mVIOrders);

        mOrderList.setAdapter(mProviderAdapter);

        mOrderList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions count the list's header views before the rows, so those are taken off;
                // a click outside the rows (a header or the load-more footer) does nothing.
                int index = position - ((ListView) parent).getHeaderViewsCount();
                if (mVIOrders != null && index >= 0 && index < mVIOrders.size()) {
                    FDServiceOrderOutData orderOutData = mVIOrders.get(index);
                    if (null != orderOutData) {
                        Bundle finishBundle = new Bundle();
                        finishBundle.putString("visitId", orderOutData.getVisitId());
                        finishBundle.putString("orderId", orderOutData.getOrderId());
                        ActivityJumpUtil.getInstance().switchPanel(getActivity(), FDOrderDetailActivity.class, finishBundle);
                    }
                }
            }
        });
        // One helper instance serves both as the list's scroll listener and as the row provider's
        // scroll helper.
        JKListViewScrollHelper scrollHelper = new JKListViewScrollHelper();
        mOrderList.setOnScrollListener(scrollHelper);
        FDServiceOrderProvider viProvider = (FDServiceOrderProvider) mProviderAdapter.getProvider(FDServiceOrderProvider.class);
        viProvider.setScrollHelper(scrollHelper);
    }

    /**
     * EventBus calls this for each posted OrderEvent, and the status string picks the action; any
     * other status is ignored. Types 1 and 5 call closeTradeOrder and cancelVisit, 2 pays, 3 runs
     * the queue precheck, 4 refunds, and 6 checks service status before opening a conversation.
     */
    public void onEvent(OrderEvent event) {
        // Status 1 sends closeTradeOrder with the order and visit ids; on success the list is
        // re-fetched from page one.
        if ("1".equals(event.getStatus())) {
            showLoading(mContentView);
            mVisitId = event.getVisitId();
            mOrderId = event.getOrderId();
            mFDOrderInData.setBizOrderId(mOrderId);
            mFDOrderInData.setVisitId(mVisitId);
            mFDOrderBusiness.closeTradeOrder(mFDOrderInData);
        } else if ("2".equals(event.getStatus())) {
            mOrderId = event.getOrderId();
            mVisitId = event.getVisitId();
            mDepartId = event.getDepartId();
            mDoctorId = event.getDoctorId();
            mOutPayId = event.getOutPayId();
            mPrice = event.getPrice();
            showLoading(mContentView);
            VIOrderInData data = new VIOrderInData();
            data.setOrderId(mOrderId);
            // An event whose outPayId is "" or null takes videoDoPay, since TextUtils.isEmpty
            // treats both alike.
            if(TextUtils.isEmpty(mOutPayId)) {
                videoDoPay();
            }else {
                doPay();
            }
        } else if ("3".equals(event.getStatus())) {
            mOrderId = event.getOrderId();
            mVisitId = event.getVisitId();
            mDepartId = event.getDepartId();
            mDoctorId = event.getDoctorId();
            mStatus = event.getOrderStatus();
            mPrice = event.getPrice();
            showLoading(mContentView);
            mFDOrderInData.setBizOrderId(mOrderId);
            mFDOrderInData.setVisitId(mVisitId);
            String deviceId = DeviceIDManager.getInstance().getLocalDeviceID(GlobalConfig.getApplication());
            mFDOrderInData.setDeviceUniqueId(deviceId);
            mFDOrderBusiness.getQueuePrecheck(mFDOrderInData);
        } else if ("4".equals(event.getStatus())) {
            mPrice = event.getPrice();
            mOrderId = event.getOrderId();
            mVisitId = event.getVisitId();
            mFDOrderBusiness.doRefund(mOrderId, mVisitId);
            showLoading(mContentView);
        }else if("5".equals(event.getStatus())){
            showLoading(mContentView);

            mVisitId = event.getVisitId();
            mOrderId = event.getOrderId();
            mFDOrderInData.setBizOrderId(mOrderId);
            mFDOrderInData.setVisitId(mVisitId);
            mFDOrderBusiness.cancelVisit(mFDOrderInData);
        }else if("6".equals(event.getStatus())){
            showLoading(mContentView);
            mIsReply = event.getReply();
            mDoctorName = event.getDoctorName();
            mDoctorAvatar = event.getDoctorAvatar();
            mDoctorNickName = event.getDoctorNick();
            mVisitId = event.getVisitId();
            mFDOrderInData.setDoctorNick(mDoctorNickName);
            mFDOrderInData.setVisitId(mVisitId);
            mFDOrderBusiness.getServiceStatus(mFDOrderInData);
        }
    }

    public String getPageName() {
        return "Page_Selvodor_CloudHis_OrderList";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the pay request is handled here; every other request code goes straight to the base
        // class below.
        if (requestCode == REQUEST_CODE_PAY) {
            // A missing result intent is treated as a failed payment.
            if (data == null) {
                MessageUtils.showToast(getString(R.string.pay_failed));
            } else {
                String status = data.getStringExtra("resultStatus");
                String memo = data.getStringExtra("memo");
                TaoLog.Logd("PlusPayResult", "status:" + status + " memo:" + memo);
                // Only status "9000" counts as success and opens the order detail for the order
                // saved from the pay event. Any other status is reported to MotuHelper with its
                // memo and shown as a failure.
                if ("9000".equals(status)) {
                    MotuHelper.getInstance().commitSuccess("pay", "QuickPay");
                    MessageUtils.showToast(getString(R.string.pay_success));
                    Bundle hisbundle = new Bundle();
                    hisbundle.putString("visitId", mVisitId);
                    hisbundle.putString("orderId", mOrderId);
                    ActivityJumpUtil.getInstance().switchPanel(getActivity(), FDOrderDetailActivity.class, hisbundle);
                } else {
                    MotuHelper.getInstance().commitFail("pay", "QuickPay", status, memo);
                    MessageUtils.showToast(getString(R.string.pay_failed));
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The businesses are released and EventBus is unregistered before the base teardown,
        // pairing the setup done in onCreate.
        if (mFDOrderBusiness != null) {
            mFDOrderBusiness.destroy();
            mFDOrderBusiness = null;
        }
        if (mPayBusiness != null) {
            mPayBusiness.destroy();
            mPayBusiness = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void videoDoPay() {
        // The pay business passed here has this fragment as its listener, so its
        // REQUEST_TYPE_DO_PAY replies are handled in onSuccess and onError.
        AlipayHelper.getInstance(new AlipayParam(getActivity(), new Handler())).genUrlAndTriggerPay(mPayBusiness, mOrderId, 0);
    }

    public void doPay(){
        // Pays with the saved out-pay id and the session id from mLoginUtil. Success opens the
        // order detail; failure only removes the loading view.
        AlipayUtil.DDTAlipayParam param = new AlipayUtil.DDTAlipayParam(mOutPayId, mLoginUtil.getSid());
        AlipayUtil.pay(getActivity(), param,  new AlipayUtil.AlipayCallback() {
            public void onPaySuccess(String message) {
                Bundle finishBundle = new Bundle();
                finishBundle.putString("visitId", mVisitId);
                finishBundle.putString("orderId", mOrderId);
                ActivityJumpUtil.getInstance().switchPanel(getActivity(), FDOrderDetailActivity.class, finishBundle);
            }

            public void onPayFail(String errorCode, String message) {
                dismissLoading();
            }
        });
    }

    /**
     * Does the same page-one reload as onRefresh, but shows the loading view because no pull
     * indicator is active.
     */
    protected void onRefreshBtnClick() {
        mPageNo = 1;
        mFDOrderInData.setPageNo(mPageNo);
        mFDOrderInData.setPageSize(mPageSize);
        mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
        showLoading(mContentView);
    }

    public void onError(RemoteBusiness remoteBusiness, Object requestObj, int requestType, MtopResponse error) {
        // These three steps run for every request type, so no reply leaves the pull indicator, the
        // loading view or an old exception view on screen.
        mOrderList.onRefreshComplete();
        dismissLoading();
        hideAllExceptionView();
        if (requestType == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_LIST) {
            // Undoes the load-more increment. For example, after page 3 has loaded, load-more asks
            // for page 4; if that fails, mPageNo goes back to 3, so the next load-more asks for
            // page 4 again. A failed page one stays at 1.
            if (mPageNo > 1) {
                mPageNo--;
            }
            // When ErrorNetCheck holds, rows already on screen are kept, and a message and a
            // failed footer are shown. With no rows, the full network error view takes over.
            if ((ErrorNetCheck(error))) {
                if (mVIOrders.size() > 0) {
                    showError(error.getRetMsg());
                    mOrderList.getRefreshableView().loadMoreOnFail();
                } else {
                    showNetErrorView();
                }
            } else if (!handleSidError(error)) {
                if ("501".equals(error.getRetCode())) {
                    mOrderList.onRefreshComplete();
                    if (mVIOrders.size() == 0) {
                        showEmptyView();
                    } else {
                        mOrderList.getRefreshableView().loadMoreOnFail();
                    }
                } else {
                    if (mVIOrders.size() == 0) {
                        showEmptyView();
                    } else {
                        showError(error.getRetMsg());
                        mOrderList.getRefreshableView().loadMoreOnFail();
                    }
                }
            }
        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_CLOSE_TRADE_ORDER) {
            if(!handleSidError(error)){
                showError(error.getRetMsg());
            }
        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_REFUND) {
            if(!handleSidError(error)){
                showError(error.getRetMsg());
            }
        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_GET_QUEUE_PRECHECK) {
            if(!handleSidError(error)){
                showError(error.getRetMsg());
            }
        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_CANCEL_VISIT) {
            if(!handleSidError(error)){
                showError(error.getRetMsg());
            }
        }else if (requestType == FDOrderBusiness.REQUEST_TYPE_INSERVICE_ISHAVE) {
            if(!handleSidError(error)) {
                showError(error.getRetMsg());
            }
        }else if (requestType == PayBusiness.REQUEST_TYPE_DO_PAY) {
            if (!handleSidError(error)) {
                MotuHelper.getInstance().commitFail("pay", "doPay", error.getRetCode(),error.getRetMsg());
                showError(error.getRetMsg());
            }
        }
    }

    public void onSuccess(RemoteBusiness remoteBusiness, Object requestObj, int requestType, Object responseObj) {
        mOrderList.onRefreshComplete();
        dismissLoading();
        hideAllExceptionView();
        if (requestType == FDOrderBusiness.REQUEST_TYPE_GET_ORDER_LIST) {
            FDOrderListOutData orderListOutData = (FDOrderListOutData) responseObj;
            if (orderListOutData != null) {
                // A page-one reply replaces the rows and later pages are appended. The check uses
                // the page number in the reply, not mPageNo.
                if(orderListOutData.getPageNo() == 1) {
                    mVIOrders.clear();
                }
                if (null != orderListOutData.getResult()) {
                    mVIOrders.addAll(orderListOutData.getResult());
                }
                if (mVIOrders.size() == 0) {
                    showEmptyView();
                }
                // Compares the rows held with the server's total. With a total of 23 and pages of
                // 10, page 2 leaves 20 < 23, so more may load; page 3 leaves 23 and the footer is
                // marked finished.
                if (mVIOrders.size() < orderListOutData.getTotalCount()) {
                    mOrderList.getRefreshableView().loadMoreOnSuccessWithMore();
                } else {
                    mOrderList.getRefreshableView().loadMoreOnFinish(true);
                }
            }
            mProviderAdapter.notifyDataSetChanged();
            // Scrolls back to the top only after a page-one load, so appended pages keep the
            // current position.
            if (orderListOutData != null && orderListOutData.getPageNo() == 1) {
                mOrderList.getRefreshableView().setSelection(0);
            }

        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_CLOSE_TRADE_ORDER) {
            // A null reply does nothing here, since loading was already dismissed above.
            FDOrderCancelOutData orderCancelOutData = (FDOrderCancelOutData) responseObj;
            // 取消订单成功，刷新列表
            if (orderCancelOutData != null) {
                // The result is a string, so only exactly "true" reloads the list; any other value
                // shows the failure toast.
                if ("true".equals(orderCancelOutData.getResult())) {
                    showLoading(mContentView);
                    mPageNo = 1;
                    mFDOrderInData.setPageNo(mPageNo);
                    mFDOrderInData.setPageSize(mPageSize);
                    mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
                } else {
                    MessageUtils.showToast(getString(R.string.cancel_visit_failed));
                }
            }
        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_GET_QUEUE_PRECHECK) {
            QueuePrecheckOutData queuePrecheckOutData = (QueuePrecheckOutData) responseObj;
            if (queuePrecheckOutData != null) {
                // Success opens the queue screen with the order fields saved from event type 3.
                if (queuePrecheckOutData.isSuccess()) {
                    Bundle finishBundle = new Bundle();
                    finishBundle.putString("visitId", mVisitId);
                    finishBundle.putString("departId", mDepartId);
                    finishBundle.putString("doctorId", mDoctorId);
                    finishBundle.putString("price", mPrice);
                    finishBundle.putString("QUEUE_STATUS", mStatus);
                    ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.QueueingActivity", finishBundle);
                } else if ("SWITCH_DEVICE".equals(queuePrecheckOutData.getErrCode())) {
                    MessageUtils.showDialog(getActivity(), getString(R.string.order_info), queuePrecheckOutData.getErrMessage(), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            AccsManager.getInstance().bindACCS();
                            Bundle finishBundle = new Bundle();
                            finishBundle.putString("visitId", mVisitId);
                            finishBundle.putString("departId", mDepartId);
                            finishBundle.putString("doctorId", mDoctorId);
                            finishBundle.putString("price", mPrice);
                            finishBundle.putString("QUEUE_STATUS", mStatus);
                            ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.QueueingActivity", finishBundle);
                        }
                    }, true);

                } else {
                    // Any other failure shows the server message in a dialog whose button only
                    // closes it.
                    MessageUtils.showDialog(getActivity(), getString(R.string.order_info), queuePrecheckOutData.getErrMessage(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, false);

                }
            }
        } else if (requestType == FDOrderBusiness.REQUEST_TYPE_REFUND) {
            // Refund replies use the cancel result type. On "true" the list reloads from page one;
            // otherwise the loading view is removed and a failure toast appears.
            FDOrderCancelOutData orderCancelOutData = (FDOrderCancelOutData) responseObj;
            if (orderCancelOutData != null && "true".equals(orderCancelOutData.getResult())) {
                mPageNo = 1;
                mFDOrderInData.setPageNo(mPageNo);
                mFDOrderInData.setPageSize(mPageSize);
                mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
            } else {
                dismissLoading();
                MessageUtils.showToast(getString(R.string.cancel_visit_failed));
            }
        }else if (requestType == FDOrderBusiness.REQUEST_TYPE_CANCEL_VISIT) {
            // A cancelVisit reply is handled exactly like a refund reply.
            FDOrderCancelOutData orderCancelOutData = (FDOrderCancelOutData) responseObj;
            if (orderCancelOutData != null && "true".equals(orderCancelOutData.getResult())) {
                mPageNo = 1;
                mFDOrderInData.setPageNo(mPageNo);
                mFDOrderInData.setPageSize(mPageSize);
                mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
            } else {
                dismissLoading();
                MessageUtils.showToast(getString(R.string.cancel_visit_failed));
            }
        }else if (requestType == FDOrderBusiness.REQUEST_TYPE_INSERVICE_ISHAVE) {
            FDOrderCancelOutData orderCancelOutData = (FDOrderCancelOutData) responseObj;
            // The string result becomes the flag for openConversation, and a null reply counts as
            // false.
            if (orderCancelOutData != null && "true".equals(orderCancelOutData.getResult())) {
                openConversation(true);
            } else {
                openConversation(false);
            }
        }else if (requestType == PayBusiness.REQUEST_TYPE_DO_PAY) {
            DoPayOutData payUrlResult = (DoPayOutData) responseObj;
            if (payUrlResult != null) {
                String alipay = payUrlResult.getAlipayUrl();
                // Boolean.parseBoolean accepts only "true", ignoring case. Both that and a
                // non-empty pay url are needed to go on; otherwise the failure is reported with
                // code "-1" and the reason is shown. A null reply does nothing.
                if (Boolean.parseBoolean(payUrlResult.getCanPay()) && !StringUtils.isEmpty(alipay)) {
                    MotuHelper.getInstance().commitSuccess("pay", "doPay");
                    goToAliPay(payUrlResult);
                } else {
                    MotuHelper.getInstance().commitFail("pay", "doPay", "-1",payUrlResult.getReason());
                    MessageUtils.showToast(payUrlResult.getReason());
                }
            }
        }
    }

    /**
     * Builds the payment parameters from the pay-url reply. Id lists are converted by
     * AlipayHelper.generateOrderIds, and the security flag is parsed from its string form.
     */
    private void goToAliPay(DoPayOutData payUrlResult) {
        AliGotoPayPara para = new AliGotoPayPara();
        para.url = payUrlResult.getAlipayUrl();
        para.bizOrderIds = AlipayHelper.generateOrderIds(payUrlResult.getOrderIds());
        para.tradeOrderIds = AlipayHelper.generateOrderIds(payUrlResult.getOrderOutIds());
        para.securityPay = Boolean.parseBoolean(payUrlResult.getSecurityPay());
        para.activity = getActivity();
        // The payment app answers to this fragment, whose onActivityResult handles REQUEST_CODE_PAY.
        para.fragment = this;
        para.packageName = "com.mellazo.user";
        para.requestCode = REQUEST_CODE_PAY;
        AlipayHelper.goToAliPay(para);
    }

    /**
     * When mIsReply is zero, a labelled action is added that opens the comment screen with the
     * visit id and the doctor's name and avatar. Any other value opens the conversation without
     * it.
     */
    private void openConversation(boolean flag) {
        if (mIsReply == 0) {
            Bundle commentBundle = new Bundle();
            commentBundle.putString("visitId", mVisitId);
            commentBundle.putString("name", mDoctorName);
            commentBundle.putString("avatar", mDoctorAvatar);
            OpenConversationHelper.getInstance().openConversation(getActivity(), mDoctorNickName, flag, "评价", "com.taobao.selvodor.activity.FDCommentPublishActivity", commentBundle);
        } else {
            OpenConversationHelper.getInstance().openConversation(getActivity(), mDoctorNickName, flag,null,null,null);
        }
    }

    /**
     * Reloads page one on a pull; the pull indicator is stopped by onRefreshComplete in onSuccess
     * or onError.
     */
    public void onRefresh(PullToRefreshBase refreshView) {
        mPageNo = 1;
        mFDOrderInData.setPageNo(mPageNo);
        mFDOrderInData.setPageSize(mPageSize);
        mFDOrderBusiness.getTradeOrderList(mFDOrderInData);
    }
}
