/*
 * Connects a family health list screen to its model. User actions such as refresh, member removal,
 * phone number upload and health config save are forwarded to the model, and each model callback
 * is turned into view changes: the loading view is dismissed, toasts are shown, and content or
 * error views are shown or hidden. An inner expandable list adapter reads groups and their child
 * rows from the model on every call. It binds each child into a view holder chosen by the row's
 * type code. Row clicks and row buttons log TBS click events and open pages through
 * Util.openSelvodor or ActivityJumpUtil. The view receives the presenter before initData creates
 * the model and adapter, and requestAdapter must run before rows are bound so that the shared
 * scroll helper is set. A group's config button records the member id and relation code that
 * saveConfig and the upload success event later reuse.
 */
package com.taobao.selvodor.presenter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.datastructure.ChildItemData;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.FamilyHealthManageModel;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.uihelper.JKListViewScrollHelper;
import com.taobao.selvodor.viewholder.BaseChildViewHolder;
import com.taobao.selvodor.viewholder.ChildClimateViewHolder;
import com.taobao.selvodor.viewholder.ChildDiabeteViewHolder;
import com.taobao.selvodor.viewholder.ChildFDViewHolder;
import com.taobao.selvodor.viewholder.ChildMedManagerViewHolder;
import com.taobao.selvodor.viewholder.ChildVaccineViewHolder;
import com.taobao.selvodor.viewholder.GroupViewHolder;
import com.taobao.diandian.util.TaoLog;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.statistic.CT;
import com.taobao.statistic.TBS;

import de.greenrobot.event.EventBus;

/**
 * The presenter plays several roles at once. It is the contract's presenter, the list's child
 * click listener, a plain view click listener, and the listener for four kinds of model results:
 * config, health list, phone upload and notify.
 */
public class FamilyHealthManagePresenter implements FamilyHealthManageContract.Model.UploadPhoneNumListener, ExpandableListView.OnChildClickListener,FamilyHealthManageContract.Presenter, View.OnClickListener, FamilyHealthManageContract.Model.HealthListDataListener, FamilyHealthManageContract.Model.ConfigDataListener,FamilyHealthManageContract.Model.NotifyPhoneNumDataListener {
    /**
     * Always written as EMPTY_STR.equals(value), so a null value gives false instead of throwing.
     * Callers that also need to reject null pair it with a separate null check.
     */
    private static final String EMPTY_STR = "";
    /**
     * Tag passed to TaoLog when binding a child row throws.
     */
    public static final String TAG = "FamilyHealthManagePresenter";
    /**
     * Used to look up strings and colors and as the starting context for every page jump.
     */
    private Context mContext;
    /**
     * Set once in the constructor. Every model callback reports its outcome through this view.
     */
    private FamilyHealthManageContract.View mView;
    /**
     * Created in initData. The adapter's count and item methods read from it directly, so it must
     * exist before the list asks for any rows.
     */
    private FamilyHealthManageContract.Model mModel;
    /**
     * The one adapter instance for the presenter's life. requestAdapter attaches it to the view
     * and getAdaper returns it.
     */
    private MyAdapter myAdapter;
    /**
     * Null until a group's config button is clicked. Each later click overwrites it, so the member
     * a save targets is always the one whose config button was clicked last.
     */
    private String currentConfigMemberUserId;
    /**
     * Set together with currentConfigMemberUserId, from the same group item, in the same click.
     */
    private String currentConfigMemberRelationCode;
    /**
     * Status codes compared against item.getStatus() in the load methods. onChildClick compares
     * against the same values written as literals.
     */
    private static final String ONESTR = "1";
    private static final String ZEROSTR = "0";

    /**
     * setPresenter is called before initData, so mModel and myAdapter are still null at that
     * point. The view must not call back into this presenter from inside setPresenter.
     */
    public FamilyHealthManagePresenter(Context context, FamilyHealthManageContract.View view){
        mContext = context;
        mView = view;
        mView.setPresenter(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData(){
        // The presenter registers itself for all four model callbacks, so every response arrives
        // here.
        mModel = new FamilyHealthManageModel();
        mModel.setConfigDataListener(this);
        mModel.setHealthListDataListener(this);
        mModel.setUploadPhoneNumListener(this);
        mModel.setNotifyMemberSupplementPhoneNumListener(this);
        // The adapter is built after the model because its count methods dereference mModel as
        // soon as the list is attached.
        myAdapter = new MyAdapter(mContext);
    }

    @Override
    public void notifyMemberSupplementPhoneNum(long memberUserId){
        // Only starts the request. No loading view is shown here, and the result comes back
        // through one of the model listener callbacks this presenter registered.
        mModel.requestNotifyMemberSupplementPhoneNum(memberUserId);
    }

    @Override
    public void removeFamily(String id){
        mModel.removeFamily(id);
        // The adapter reads straight from the model, so the list must be told the data changed
        // after the model is updated.
        myAdapter.notifyDataSetChanged();//data刷新
    }
    @Override
    public int getFamilyMemberPosition(String memberuserId){
        // Returns the model's answer unchanged. This method adds no bounds or not-found check of
        // its own.
        return mModel.getMemberPosition(memberuserId);
    }

    @Override
    public void refreshData(){
        // Only starts the request. The list and refresh state change later, in
        // onHealthListDataArrived or one of the health list error callbacks, each of which stops
        // refreshing.
        mModel.requestFamilyHealthData();
    }

    @Override
    public void clear() {

    }

    /**
     * 添加成员
     */
    @Override
    public void openAddNewFamily(){
        // Opening the add-member screen is left entirely to the view. The presenter keeps no state
        // for it.
        mView.showAddFamily();
    }

    /**
     * 填写自己的手机号
     */
    @Override
    public void openConfirmPhoneNumDialog(){
        // The dialog is given the number the model currently holds, the same value getMinePhoneNum
        // returns.
        mView.showConfirmPhoneNumDialog(mModel.getMinePhoneNum());
    }

    /**
     * 获取自己的手机号
     */
    @Override
    public String getMinePhoneNum(){
        return mModel.getMinePhoneNum();
    }

    /**
     * 设置自己的手机号
     */
    @Override
    public void setMinePhoneNum(String phoneNum){
        mModel.setMinePhoneNum(phoneNum);
        // The group rows read the phone number from the model, so they are redrawn after it
        // changes.
        myAdapter.notifyDataSetChanged();//data刷新
    }

    @Override
    public boolean checkFirstAddFamily(){
        // The answer comes from the model alone. The presenter neither caches nor changes it.
        return mModel.checkFirstAdd();
    }

    /**
     * 设置adapter
     */
    @Override
    public void requestAdapter(){
        // Always true after construction, because initData creates the adapter.
        if(myAdapter != null){
            // A new helper is built on every call, so calling requestAdapter again replaces both
            // the list's scroll listener and the adapter's helper with a fresh instance.
            JKListViewScrollHelper scrollHelper = new JKListViewScrollHelper();
            mView.setAdapter(myAdapter);
            // Child clicks are routed to onChildClick in this class.
            mView.setChildClickListener(this);
            mView.setOnScrollListener(scrollHelper);
            // The same helper instance is both the list's scroll listener and the one the load
            // methods pass to initNew. mScrollHelper stays null until this runs.
            myAdapter.setScrollHelper(scrollHelper);
        }
    }

    @Override
    public void uploadUserPhoneNum(String phoneNum){
        // The upload result is handled by the model. On failure, uploadPhoneNumFail shows the
        // model's message as a toast.
        mModel.uploadUserPhoneNum(phoneNum);
    }

    @Override
    public BaseExpandableListAdapter getAdaper() {
        // The adapter is returned under its base type, so callers can only use the
        // BaseExpandableListAdapter API.
        return myAdapter;
    }


    @Override
    public void onConfigDataArrived() {
        // Loading is dismissed in every callback below, success or failure, so no network result
        // leaves the spinner on screen.
        mView.dismissLoading();
        // The config list is read from the model after the request started by a group's config
        // button has completed.
        mView.showConfiguration(mModel.getConfigList());
    }

    @Override
    public void onConfigDataUploadFail(String msg){
        // An upload failure closes the config panel, while a request failure below leaves it as it
        // is.
        mView.dismissLoading();
        mView.hideConfiguration();
        // The toast shows the message the model passed in, unchanged.
        mView.showToastHint(msg);
    }

    @Override
    public void onConfigDataRequestFail(String msg) {
        mView.dismissLoading();
        mView.showToastHint(msg);
    }

    @Override
    public void onConfigDataUploadSuccess() {
        mView.dismissLoading();
        mView.hideConfiguration();
        // The success hint comes from a string resource, not from the server.
        mView.showTMToast(mContext.getString(R.string.selvodor_fd_relatives_upload_healthconfig_success_hint));
        // Posted sticky so subscribers that register later still receive it. The id comes from the
        // last config button click in loadGroupData, not from the upload's result.
        EventBus.getDefault().postSticky(new FamilyInfoEvent(currentConfigMemberUserId));
    }

    @Override
    public void onSessionFail() {
        mView.dismissLoading();
        // What happens after a session failure is decided by the view.
        mView.onSesstionFail();
    }

    @Override
    public void onNotifyDataNetError(){
        mView.dismissLoading();
        // A network error on the notify request shows the full network error view rather than a
        // toast.
        mView.showNetErrorView();
    }

    @Override
    public void onNotifyDataArrived() {
        mView.dismissLoading();
        // The success tip comes from a string resource. The server message is not shown.
        mView.showToastHint(mContext.getResources().getString(R.string.selvodor_fd_relatives_send_bind_success_tip));
    }

    @Override
    public void onNotifyDataError(String msg){
        mView.dismissLoading();
        mView.showToastHint(msg);
    }

    @Override
    public void onNotifyDataEmpty(){
        mView.dismissLoading();
        // An empty notify response is reported to the user as a failed send.
        mView.showToastHint(mContext.getResources().getString(R.string.selvodor_fd_relatives_send_bind_fail));
    }

    @Override
    public void onHealthListDataNetError(){
        // Unlike onHealthListDataError, this path shows no toast and does not call
        // hideAllExceptionView before showing the network error view.
        mView.dismissLoading();
        mView.stopRefreshing();
        mView.showContent(false);
        // Each health list callback calls requestDataCame, so the view is told a response arrived
        // whether it succeeded or failed.
        mView.requestDataCame();
        mView.showNetErrorView();
    }

    @Override
    public void onHealthListDataArrived() {
        // Clears any error view left by an earlier failed or empty load before the content is
        // shown again.
        mView.hideAllExceptionView();
        mView.stopRefreshing();
        mView.dismissLoading();
        mView.showContent(true);
        mView.requestDataCame();
        // The hint is shown only for a non-null, non-empty value other than "0": "15" shows it,
        // while "", "0" and null do not.
        if(mModel.getRemainCallTime() != null && !EMPTY_STR.equals(mModel.getRemainCallTime()) && !ZEROSTR.equals(mModel.getRemainCallTime())) {
            // The raw string from the model is passed on, for example "15", with no parsing.
            mView.showRemainFreeTalkHint(mModel.getRemainCallTime());
        }
        // Runs last, after the content is visible, so the list redraws from the model data that
        // just arrived.
        myAdapter.notifyDataSetChanged();//data刷新
    }


    @Override
    public void onHealthListDataError(String msg){
        mView.dismissLoading();
        mView.stopRefreshing();
        // The toast comes before the content is hidden, so the user sees the error message as well
        // as the error view.
        mView.showToastHint(msg);
        mView.showContent(false);
        mView.requestDataCame();
        // Other exception views are hidden first, so that only the network error view stays
        // visible.
        mView.hideAllExceptionView();
        mView.showNetErrorView();
    }

    @Override
    public void onHealthListDataEmpty(){
        mView.dismissLoading();
        mView.stopRefreshing();
        mView.showContent(false);
        mView.requestDataCame();
        mView.hideAllExceptionView();
        // An empty list shows the general error view, not the network one.
        mView.showErrorView();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void uploadPhoneNumFail(String errorMsg) {
        // Only a toast is shown. No other view state is changed on this failure.
        mView.showToastHint(errorMsg);
    }


    @Override
    public void onDestroy(){
        // Only the model holds resources to release. The adapter and the view are not touched.
        mModel.onDestroy();
    }

    /**
     * 是否弹出补充手机号的对话框
     */
    @Override
    public boolean isSupplementPhoneNumDialog(String phoneNumber, String memberUserId, String relationCode){
        // A return of false means no supplement dialog is needed. The dial button in loadGroupData
        // then goes straight to the call page.
        return mView.supplementPhoneNumDialog(phoneNumber, memberUserId, relationCode);
    }

    @Override
    public void saveConfig() {
        // The loading view shown here is dismissed by onConfigDataUploadSuccess or
        // onConfigDataUploadFail.
        mView.showLoadingPageView();
        // The member id and relation code come from the config button that was last clicked. Both
        // are null if no config button has been clicked yet.
        mModel.uploadHealthConfig(mView.getConfig(),currentConfigMemberUserId,currentConfigMemberRelationCode);
    }

    @Override
    public void cancelConfig() {
        // Only the panel is hidden. The stored member id and relation code stay set for the next
        // save.
        mView.hideConfiguration();
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The group item supplies the member id and relation name that the navigation URLs and
        // tracking events below use.
        FamilyHealthManageContract.GroupItem groupItem = myAdapter.getGroup(groupPosition);

        // Both lookups go straight to the model, using the positions the list passed in.
        FamilyHealthManageContract.ListItem item = myAdapter.getChild(groupPosition,childPosition);
        // item.getType() must not be null, because a switch on a null String throws
        // NullPointerException. This method has no try/catch, unlike getChildView. It always
        // returns true, so every child click is consumed, including ones no case handles.
        switch (item.getType()) {
            // Type "2" is the row that getChildView binds with loadDiabete.
            case "2":
                if(!"0".equals(item.getStatus())) {
                    // Status "0" does nothing. Any other status opens diabetes management with
                    // this member's id and categoryType 100.
                    Util.openSelvodor(mContext, "selvodor://page.selvodor/diabetesManage?m=" + groupItem.getMemberUserId() + "&categoryType=100", false);
                }
                break;
            // Type "3" is the row bound by loadFamilyDoc.
            case "3":
                // Status "2" opens the portal on the signedDoctor tab for this member. Status "1"
                // logs the click and opens the item's action URL. Any other status does nothing.
                if("2".equals(item.getStatus())){
                    Bundle bundle = new Bundle();
                    // The member id is fetched from the adapter again here, which gives the same
                    // group item as groupItem.
                    bundle.putString("bundle_memberUserId",myAdapter.getGroup(groupPosition).getMemberUserId());
                    bundle.putString("pagerIndex","signedDoctor");
                    // The portal activity is opened by class name through ActivityJumpUtil, with
                    // the member id and the starting tab in the bundle.
                    ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.selvodor.activity.FdPortalActivity", bundle);
                }else if("1".equals(item.getStatus())) {
                    // familyName and familyId are joined with no separator: relation name "Mom"
                    // and id "42" give "familyName=MomfamilyId=42". The same form appears in every
                    // Family_ServiceAction_Button event.
                    TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=4", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                    Util.openSelvodor(mContext, item.getActionUrl(), false);
                }

                break;
            case "5":
                String url = EMPTY_STR;
                if ("1".equals(item.getStatus())) {
                    url = url + "selvodor://page.selvodor/childCare?";
                    // Type "5" items are cast to ChildItemData to read baby fields. This switch
                    // has no try/catch around the cast.
                    String babyId = ((ChildItemData) item).getBabyId();
                    if (babyId == null || EMPTY_STR.equals(babyId)) {
                        // This break leaves the whole switch, so an empty or null babyId means
                        // nothing is logged and no page opens.
                        break;
                    }
                    url = url + "babyId=" + babyId;
                    // With status "1" the babyId is required before the count is looked at. babyId
                    // "b7" with babyCount "2" still passes that check, then the URL is replaced by
                    // the child list URL.
                    if (!"1".equals(((ChildItemData) item).getBabyCount())) {
                        url = "selvodor://page.selvodor/fdChildList";
                    }
                } else if ("2".equals(item.getStatus())) {
                    // With status "2" the baby count is checked before the babyId. A count other
                    // than "1" goes to the child list, so babyId is not needed on that path.
                    if ("1".equals(((ChildItemData) myAdapter.getChild(groupPosition, childPosition)).getBabyCount())) {
                        url = url + "selvodor://page.selvodor/childCare?";
                        String babyId = ((ChildItemData) item).getBabyId();
                        if (babyId == null || EMPTY_STR.equals(babyId)) {
                            break;
                        }
                        url = url + "babyId=" + babyId;
                    } else {
                        url = url + "selvodor://page.selvodor/fdChildList";
                    }
                }
                // The tracking event uses index=6 and logs the URL built above, not the item's
                // action URL.
                TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=6", new StringBuilder().append("url=").append(url).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                Util.openSelvodor(mContext, url, false);
                break;
            // Type "4" is the row bound by loadMedManage. It reacts only to status "1".
            case "4":
                if("1".equals(item.getStatus())) {
                    // The event uses index=5 and the item's own action URL, the same URL that is
                    // opened next.
                    TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=5", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                    Util.openSelvodor(mContext, item.getActionUrl(), false);
                }
                break;
            // Types "6" and "7" open the same device container, with categoryType 101 and 103
            // respectively. If groupItem is null, the bundle carries a null member id.
            case "6":
                if(!"0".equals(item.getStatus())) {
                    // The bundle keys must match what DeviceContainerActivity reads: the member id
                    // plus a categoryType string.
                    Bundle bd = new Bundle();
                    String memberUserId = null;
                    if(groupItem != null) {
                        memberUserId = groupItem.getMemberUserId();
                    }
                    bd.putString("bundle_memberUserId", memberUserId);
                    bd.putString("categoryType", "101");
                    ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.selvodor.activity.DeviceContainerActivity", bd);
                }
                break;
            case "7":
                if(!"0".equals(item.getStatus())) {
                    Bundle bd = new Bundle();
                    String memberUserId = null;
                    if(groupItem != null) {
                        memberUserId = groupItem.getMemberUserId();
                    }
                    bd.putString("bundle_memberUserId", memberUserId);
                    bd.putString("categoryType", "103");
                    ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.selvodor.activity.DeviceContainerActivity", bd);
                }
                break;
            // Type "8" opens its action URL whatever its status is.
            case "8":
                // Type "8" is the row bound by loadPrePragnant.
                Util.openSelvodor(mContext, item.getActionUrl(), false);
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * As a non-static inner class, the adapter uses the presenter's mModel and mView and writes
     * the presenter's config member fields from its button listeners.
     */
    private class MyAdapter extends BaseExpandableListAdapter {
        private LayoutInflater inflater;
        /**
         * Shadows the presenter's mContext. The constructor receives the same context, so inside
         * the adapter both names refer to one object.
         */
        private Context mContext = null;
        /**
         * Passed to every view holder's initNew and init. It stays null until requestAdapter calls
         * setScrollHelper.
         */
        private JKListViewScrollHelper mScrollHelper;

        public MyAdapter(Context context){
            mContext = context;
            // The inflater is built once from the constructor's context and reused for every group
            // and child layout.
            inflater = LayoutInflater.from(context);
        }
        public void setScrollHelper(JKListViewScrollHelper scrollHelper){
            mScrollHelper = scrollHelper;
        }
        @Override
        public boolean isEmpty(){
            // Emptiness depends only on the number of groups, so a list whose groups all have zero
            // children is still not empty.
            return getGroupCount()==0;
        }

        @Override
        public boolean areAllItemsEnabled() {
            // Every position is reported as enabled, matching isChildSelectable, which also always
            // returns true.
            return true;
        }

        /**
         * The adapter keeps no copy of the data and reads counts and items from mModel on every
         * call, so each model change needs notifyDataSetChanged.
         */
        @Override
        public int getGroupCount() {
            return mModel.getFamilyMemberCount();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mModel.getFamilyMemberSubItemCount(groupPosition);
        }

        @Override
        public FamilyHealthManageContract.GroupItem getGroup(int groupPosition) {
            return mModel.getFamilyMemberAtPosition(groupPosition);
        }

        @Override
        public FamilyHealthManageContract.ListItem getChild(int groupPosition, int childPosition) {
            return mModel.getFamilyMemberSubItem(groupPosition, childPosition);
        }

        /**
         * Ids are just positions and hasStableIds is false, so ids do not follow a member when the
         * list changes.
         */
        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // The first child of every group has id 0, so child ids are unique only within a
            // group.
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupViewHolder groupViewHolder = null;
            // A recycled view is reused only if its tag is a GroupViewHolder. Otherwise a new
            // group layout is inflated and a new holder is attached as its tag.
            if (convertView != null && convertView.getTag() instanceof GroupViewHolder) {
                groupViewHolder = (GroupViewHolder) convertView.getTag();
            } else {
                convertView = inflater.inflate(R.layout.selvodor_fd_relatives_familyhealthmanage_group_item_layout, null);
                groupViewHolder = new GroupViewHolder((ViewGroup)convertView);
                convertView.setTag(groupViewHolder);

            }
            // Texts, visibilities and click listeners are all set again on every bind, since a
            // reused view may have shown another member.
            loadGroupData(groupViewHolder,groupPosition);

            // The parent must be an ExpandableListView. Every bind expands its group again, so
            // groups always appear open, and a collapse lasts only until the group is next drawn.
            ExpandableListView eLV = (ExpandableListView)parent;
            eLV.expandGroup(groupPosition);

            return convertView;
        }

        @Override
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The old holder is taken from the tag only when it is a BaseChildViewHolder. The
            // type-specific checks below then decide whether it can be kept.
            BaseChildViewHolder viewHolder = null;
            if(convertView != null && convertView.getTag() instanceof BaseChildViewHolder) {
                viewHolder = (BaseChildViewHolder)convertView.getTag();
            }
            // The switch below overwrites this on every path, so 0 here is never used as a row
            // type.
            int type = 0;
            // Any recycled view whose id is not sub_container is discarded and the base layout is
            // inflated again, so the base layout's root must keep the id sub_container or no row
            // is ever reused.
            if(convertView == null || convertView.getId() != R.id.sub_container) {
                // A freshly inflated base layout has no tag, so every instanceof check below fails
                // and the matching content layout is inserted.
                convertView = inflater.inflate(R.layout.selvodor_fd_relatives_child_baselayout, null);
            }


            // Any exception while binding, such as a failed cast to ChildItemData or a null item,
            // is logged, and the partly bound row is still returned, so one bad item does not stop
            // the list from drawing.
            try{
                final FamilyHealthManageContract.ListItem item = getChild(groupPosition, childPosition);
                final FamilyHealthManageContract.GroupItem groupItem=getGroup(groupPosition);
                String typeStr = item.getType();
                // Maps the server type code to a local case: "0"→0, "2"→1, "3"→2, "4"→3, "5"→4,
                // "6"→5, "7"→6, "8"→7. Any other code, including "1", becomes -1; no case below
                // matches it, so no holder is bound and the content container is left as it is.
                switch (typeStr) {
                    case "0":
                        type = 0;
                        break;
                    case "2":
                        type = 1;
                        break;
                    case "3":
                        type = 2;
                        break;
                    case "4":
                        type = 3;
                        break;
                    case "5":
                        type = 4;
                        break;
                    case "6":
                        type = 5;
                        break;
                    case "7":
                        type = 6;
                        break;
                    case "8":
                        type = 7;
                        break;
                    default:
                        type = -1;
                        break;
                }
                // The holder is rebuilt only when the tag's class differs from the one this type
                // needs. Types 1, 5, 6 and 7 all use ChildDiabeteViewHolder and the same diabete
                // layout, so a row bound as blood pressure can be reused as weight without
                // inflating again. Each load method must therefore set every visibility and text
                // it relies on.
                switch (type) {
                    case 0:
                        // The climate content goes inside content_container, while the holder is
                        // built on the whole row, so it can also reach shared parts such as the
                        // footer bar.
                        if (!(convertView.getTag() instanceof ChildClimateViewHolder)) {
                            ((ViewGroup) convertView.findViewById(R.id.content_container)).removeAllViews();
                            ((ViewGroup) convertView.findViewById(R.id.content_container)).addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_climate, null));
                            viewHolder = new ChildClimateViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        // Each case calls checkFooter before its load method, after viewHolder is
                        // sure to hold the right holder type.
                        checkFooter(viewHolder,groupPosition,childPosition);
                        // The climate row is the only type bound without the group item. It has no
                        // action button and no per-member click handling.
                        loadClimate((ChildClimateViewHolder)viewHolder,(ChildItemData)item);
                        break;
                    case 1:
                        // Type 1 comes from code "2" and binds the diabetes row.
                        if (!(convertView.getTag() instanceof ChildDiabeteViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_diabete, null));
                            viewHolder = new ChildDiabeteViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadDiabete((ChildDiabeteViewHolder)viewHolder,(ChildItemData)item,groupItem);
                        break;
                    case 2:
                        // Type 2 comes from code "3" and binds the family doctor layout with its
                        // own holder class.
                        if (!(convertView.getTag() instanceof ChildFDViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_familydoc, null));
                            viewHolder = new ChildFDViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadFamilyDoc((ChildFDViewHolder) viewHolder, (ChildItemData) item,groupItem);
                        break;
                    case 3:
                        // Type 3 comes from code "4" and binds the medication layout.
                        if (!(convertView.getTag() instanceof ChildMedManagerViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_medmanage, null));
                            viewHolder = new ChildMedManagerViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadMedManage((ChildMedManagerViewHolder)viewHolder,(ChildItemData)item,groupItem);
                        break;
                    case 4:
                        // Type 4 comes from code "5" and binds the vaccine layout, which
                        // onChildClick links to the child care pages.
                        if (!(convertView.getTag() instanceof ChildVaccineViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_vaccine, null));
                            viewHolder = new ChildVaccineViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadVaccine((ChildVaccineViewHolder)viewHolder,(ChildItemData)item,groupItem);
                        break;
                    case 5:
                        // Type 5 comes from code "6" and reuses the diabete layout for blood
                        // pressure.
                        if (!(convertView.getTag() instanceof ChildDiabeteViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_diabete, null));
                            viewHolder = new ChildDiabeteViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadBloodPressure((ChildDiabeteViewHolder)viewHolder,(ChildItemData)item,groupItem);
                        break;
                    case 6:
                        // Type 6 comes from code "7" and reuses the diabete layout for weight.
                        if (!(convertView.getTag() instanceof ChildDiabeteViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_diabete, null));
                            viewHolder = new ChildDiabeteViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadWeight((ChildDiabeteViewHolder)viewHolder,(ChildItemData)item,groupItem);
                        break;
                    case 7:
                        // Type 7 comes from code "8" and reuses the diabete layout for
                        // loadPrePragnant.
                        if (!(convertView.getTag() instanceof ChildDiabeteViewHolder)) {
                            ViewGroup viewGroup = (ViewGroup) convertView.findViewById(R.id.content_container);
                            viewGroup.removeAllViews();
                            viewGroup.addView(inflater.inflate(R.layout.selvodor_fd_relatives_child_diabete, null));
                            viewHolder = new ChildDiabeteViewHolder((ViewGroup) convertView);
                            convertView.setTag(viewHolder);
                        }
                        checkFooter(viewHolder,groupPosition,childPosition);
                        loadPrePragnant((ChildDiabeteViewHolder)viewHolder,(ChildItemData)item,groupItem);
                        break;
                }

                // This runs after the load methods, so for children past the first it overrides
                // the topLine that loadClimate hides.
                if(viewHolder != null && viewHolder.topLine != null){
                    if(childPosition == 0){
                        viewHolder.topLine.setVisibility(View.GONE);
                    } else {
                        viewHolder.topLine.setVisibility(View.VISIBLE);
                    }
                }
            }catch (Exception e) {
                // The exception is only logged, and the method goes on to return convertView.
                TaoLog.Loge(TAG,"getChildView exceptions: " + e);
            }
            return convertView;
        }

        @Override
        public int getChildType(int groupPosition, int childPosition) {
            // Returns the raw code as a number, so "8" gives 8. That differs from getChildView's
            // own mapping, where "8" becomes 7. Codes "0" to "8" stay within the 9 types
            // getChildTypeCount declares.
            FamilyHealthManageContract.ListItem item = getChild(groupPosition, childPosition);
            // The type must be a numeric string, or parseInt throws NumberFormatException.
            return Integer.parseInt(item.getType());
        }

        @Override
        public int getChildTypeCount() {
            // Nine view types cover codes 0 through 8, the range getChildType can return for the
            // codes getChildView handles.
            return 9;
        }

        /**
         * item and groupItem are captured by the button listener, so a click uses the values from
         * the bind that set the listener.
         */
        private void loadVaccine(ChildVaccineViewHolder viewHolder, ChildItemData item,final FamilyHealthManageContract.GroupItem groupItem){
            viewHolder.title.setText(item.getTypeName());
            // initNew takes the shared scroll helper, an icon string resource and a color. In this
            // method the color is gray for status "0" and green for every other status.
            viewHolder.icon.setVisibility(View.INVISIBLE);
            // Status "0" shows the action button in the inactive layout. "1" shows the vaccination
            // text and date. Any other status shows the text with no date.
            if (ZEROSTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_vaccinum_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                viewHolder.fucBtn.setVisibility(View.VISIBLE);
                // The listener is set again on each bind, so a recycled button never keeps a
                // listener from an earlier item.
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=6", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        // The event logs the action URL, while the page opened is the item's
                        // button action.
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeLayout.setVisibility(View.GONE);
            }else if(ONESTR.equals(item.getStatus())) {
                //有疫苗接种信息
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_vaccinum_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_green_62BF40));
                viewHolder.activeLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.contentPre.setText(item.getDesc1());
                viewHolder.contentDate.setText(item.getDate());
            } else {
                //没有疫苗接种信息
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_vaccinum_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_green_62BF40));
                viewHolder.activeLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.contentPre.setText(item.getDesc1());
                // Cleared so a recycled row does not keep a date from an earlier item.
                viewHolder.contentDate.setText(EMPTY_STR);
            }

        }

        private void loadMedManage(ChildMedManagerViewHolder viewHolder, ChildItemData item,final FamilyHealthManageContract.GroupItem groupItem){
            viewHolder.title.setText(item.getTypeName());
            // The icon view is hidden on every bind of this row type, whatever the status.
            viewHolder.icon.setVisibility(View.INVISIBLE);
            // For status "0" this listener is replaced below. For any other status the button is
            // hidden.
            viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=5", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                    item.getButtonAction();
                }
            });
            if (ZEROSTR.equals(item.getStatus())) {
                // Status "0" uses gray for initNew. Any other status uses violet and shows the
                // active layout.
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_drug_admin_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                viewHolder.fucBtn.setVisibility(View.VISIBLE);
                viewHolder.fucBtn.setText(item.getButtonValue());
                // This listener replaces the one set just above. It opens the button action
                // without logging a click event.
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeLayout.setVisibility(View.GONE);
            }else {
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_drug_admin_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_violet_c88ce5));
                viewHolder.activeLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                // The active layout shows three texts: desc1, the drug count and desc2, each in
                // its own field.
                viewHolder.activeContentPre.setText(item.getDesc1());
                viewHolder.activeContentValue.setText(item.getDrugCount());
                viewHolder.activeContentPost.setText(item.getDesc2());
            }

        }

        /**
         * Three states, chosen by status: "0" shows the prompt with a button, "1" shows the latest
         * reading, and any other status shows only the extra message.
         */
        private void loadDiabete(ChildDiabeteViewHolder viewHolder, ChildItemData item,final FamilyHealthManageContract.GroupItem groupItem) {
            viewHolder.title.setText(item.getTypeName());
            viewHolder.icon.setVisibility(View.INVISIBLE);
            if (ZEROSTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_diabetes_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                // With status "0", the action button is hidden for a member who has a positive
                // tbUserId and a relation code other than "00". Otherwise it is shown. The same
                // rule is used in loadFamilyDoc, loadWeight, loadBloodPressure and
                // loadPrePragnant.
                if((groupItem.getTbUserId() > 0) && (!"00".equals(groupItem.getRelationCode()))){
                    viewHolder.fucBtn.setVisibility(View.GONE);
                }else{
                    viewHolder.fucBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=3", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.message.setText(item.getDesc1());
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeLayout.setVisibility(View.GONE);
                // activeExtraLayout is hidden explicitly here because the same holder may have
                // shown the extra message for an earlier item of any diabete-layout type.
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
            } else if(ONESTR.equals(item.getStatus())) {
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_diabetes_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_red_f182aa));
                viewHolder.activeLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
                // With status "1", date, reading, desc1 and level fill the four fields of the
                // active layout.
                viewHolder.date.setText(item.getDate());
                // The reading is turned into text with String.valueOf before it is shown.
                viewHolder.degree.setText(String.valueOf(item.getBloodSugarCount()));
                viewHolder.time.setText(item.getDesc1());
                viewHolder.conclude.setText(item.getLevel());
            } else {
                // The extra message shows desc1. The icon color stays the same as for status "1".
                viewHolder.activeExtraLayout.setVisibility(View.VISIBLE);
                viewHolder.activeExtraMessage.setText(item.getDesc1());
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_diabetes_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_red_f182aa));
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
            }
        }

        private void loadFamilyDoc(ChildFDViewHolder viewHolder, ChildItemData item,final FamilyHealthManageContract.GroupItem groupItem) {
            // For status "0" the button follows the tbUserId and relation code rule. For status
            // "1" it is always shown.
            viewHolder.icon.setVisibility(View.INVISIBLE);
            viewHolder.title.setText(item.getTypeName());
            if (ZEROSTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_fd_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                viewHolder.noActiveMessage.setText(item.getDesc1());
                if((groupItem.getTbUserId() > 0) && (!"00".equals(groupItem.getRelationCode()))){
                    viewHolder.fucBtn.setVisibility(View.GONE);
                }else{
                    viewHolder.fucBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=4", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeOneLayout.setVisibility(View.GONE);
                viewHolder.activeMultiLayout.setVisibility(View.GONE);
            } else if(ONESTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_fd_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_blue_00C0F4));
                // With status "1" the button is shown even for members whom the status "0" rule
                // would hide it for.
                viewHolder.fucBtn.setVisibility(View.VISIBLE);
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=4", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.activeOneLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.activeMultiLayout.setVisibility(View.GONE);
                // The doctor's name goes in the single-doctor layout.
                viewHolder.oneLayoutDocName.setText(item.getDoctorName());
                // comaTextView is hidden only when there is no professional title, and shown
                // otherwise.
                if(item.getProfessional() == null){
                    viewHolder.comaTextView.setVisibility(View.GONE);
                } else {
                    viewHolder.comaTextView.setVisibility(View.VISIBLE);
                }
                // The professional text is set even when it is null. TextView shows null as empty
                // text.
                viewHolder.oneLayoutDocType.setText(item.getProfessional());
            } else {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_fd_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_blue_00C0F4));
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.activeOneLayout.setVisibility(View.GONE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.activeMultiLayout.setVisibility(View.VISIBLE);
                // Status values other than "0" and "1" switch to the multi-doctor layout, showing
                // the signed count between desc1 and desc2.
                viewHolder.multiLayoutPreText.setText(item.getDesc1());
                // The signed count is turned into text with String.valueOf.
                viewHolder.multiLayoutCount.setText(String.valueOf(item.getSignCount()));
                viewHolder.multiLayoutPostText.setText(item.getDesc2());
            }
        }

        /**
         * The climate row has a single green icon color and no status branches. Its fields are
         * chosen only by which strings are present.
         */
        private void loadClimate(ChildClimateViewHolder viewHolder, ChildItemData item) {
            viewHolder.icon.setVisibility(View.INVISIBLE);
            //没有图标
            viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_weather_icon_new), mContext.getResources().getColor(R.color.selvodor_ui_color_green_00caab));

            // The climate row never shows an action button.
            viewHolder.fucBtn.setVisibility(View.GONE);
            viewHolder.title.setText(item.getTypeName());
            //天气不显示分割线
            viewHolder.topLine.setVisibility(View.GONE);
            // A non-empty desc1 takes priority: it is shown alone, and the city, weather and
            // temperature fields are hidden.
            if (item.getDesc1() != null && !EMPTY_STR.equals(item.getDesc1())) {
                viewHolder.normalContainer.setVisibility(View.GONE);
                viewHolder.desc1.setVisibility(View.VISIBLE);
                viewHolder.desc1.setText(item.getDesc1());
            } else {
                viewHolder.normalContainer.setVisibility(View.VISIBLE);
                viewHolder.desc1.setVisibility(View.GONE);
                if (item.getCity() != null && !EMPTY_STR.equals(item.getCity())) {
                    // The city goes into the place field, and the first separator is shown after
                    // it.
                    viewHolder.place.setText(item.getCity());
                    viewHolder.coma1.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.coma1.setVisibility(View.GONE);
                }
                // The second separator appears when there is a weather situation or a temperature,
                // but it is hidden again below when there is no air quality.
                if ((item.getSituations() != null && !EMPTY_STR.equals(item.getSituations()))
                        ||(item.getTemperature() != null && !EMPTY_STR.equals(item.getTemperature()))) {
                    viewHolder.coma2.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.coma2.setVisibility(View.GONE);
                }
                // The weather text is set even when situations is null or empty. The separators
                // decide what reads between the fields.
                viewHolder.weather.setText(item.getSituations());
                if (item.getTemperature() != null && !item.getTemperature().equals(EMPTY_STR)) {
                    // The degree unit string is appended only when a temperature is present.
                    // Otherwise the field is hidden, not left empty.
                    String tempStr = item.getTemperature() + mContext.getString(R.string.selvodor_fd_relatives_degree_unit);
                    viewHolder.degree.setText(tempStr);
                    viewHolder.degree.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.degree.setVisibility(View.GONE);
                }

                // For example, situations "Sunny" with an empty air quality leaves coma2 hidden,
                // and the conclude field is not written.
                if (item.getAirquality() != null && !EMPTY_STR.equals(item.getAirquality())) {
                    viewHolder.conclude.setText(item.getAirquality());
                } else {
                    viewHolder.coma2.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Three states like loadDiabete. The differences are the weight icon string, its own
         * active color, and a date line that includes desc1.
         */
        private void loadWeight(ChildDiabeteViewHolder viewHolder, ChildItemData item, final FamilyHealthManageContract.GroupItem groupItem) {
            viewHolder.title.setText(item.getTypeName());
            viewHolder.icon.setVisibility(View.INVISIBLE);
            if (ZEROSTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_weight_icon), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                if((groupItem.getTbUserId() > 0) && (!"00".equals(groupItem.getRelationCode()))){
                    viewHolder.fucBtn.setVisibility(View.GONE);
                }else{
                    viewHolder.fucBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=3", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.message.setText(item.getDesc1());
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
            } else if(ONESTR.equals(item.getStatus())) {
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_weight_icon), mContext.getResources().getColor(R.color.selvodor_fd_relatives_color_b7d234));
                viewHolder.activeLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
                // Joins date and desc1 with ", ": date "Mon" and desc1 "morning" give "Mon,
                // morning". desc1 is also set on the time field.
                viewHolder.date.setText(item.getDate() + ", " +item.getDesc1());
                // measureValue is read as a field, not through a getter, and turned into text with
                // String.valueOf.
                viewHolder.degree.setText(String.valueOf(item.measureValue));
                viewHolder.time.setText(item.getDesc1());
                viewHolder.conclude.setText(item.getLevel());
            } else {
                viewHolder.activeExtraLayout.setVisibility(View.VISIBLE);
                viewHolder.activeExtraMessage.setText(item.getDesc1());
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_weight_icon), mContext.getResources().getColor(R.color.selvodor_fd_relatives_color_b7d234));
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Follows the same layout and state rules as loadWeight. Only the icon string, the active
         * color and the row's type code differ.
         */
        private void loadBloodPressure(ChildDiabeteViewHolder viewHolder, ChildItemData item,final FamilyHealthManageContract.GroupItem groupItem) {
            viewHolder.title.setText(item.getTypeName());
            viewHolder.icon.setVisibility(View.INVISIBLE);
            if (ZEROSTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_blood_pressure_icon), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                if((groupItem.getTbUserId() > 0) && (!"00".equals(groupItem.getRelationCode()))){
                    viewHolder.fucBtn.setVisibility(View.GONE);
                }else{
                    viewHolder.fucBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=3", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.message.setText(item.getDesc1());
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
            } else if(ONESTR.equals(item.getStatus())) {
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_blood_pressure_icon), mContext.getResources().getColor(R.color.selvodor_fd_relatives_color_7298eb));
                viewHolder.activeLayout.setVisibility(View.VISIBLE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
                // The date line joins date and desc1 with ", ", the same way loadWeight does.
                viewHolder.date.setText(item.getDate() + ", " +item.getDesc1());
                viewHolder.degree.setText(String.valueOf(item.measureValue));
                viewHolder.time.setText(item.getDesc1());
                viewHolder.conclude.setText(item.getLevel());
            } else {
                viewHolder.activeExtraLayout.setVisibility(View.VISIBLE);
                viewHolder.activeExtraMessage.setText(item.getDesc1());
                viewHolder.fucBtn.setVisibility(View.GONE);
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_blood_pressure_icon), mContext.getResources().getColor(R.color.selvodor_fd_relatives_color_7298eb));
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Uses the diabete layout with only the no-data and extra message states. The active
         * reading layout is always hidden.
         */
        private void loadPrePragnant(ChildDiabeteViewHolder viewHolder, ChildItemData item,final FamilyHealthManageContract.GroupItem groupItem) {
            viewHolder.title.setText(item.getTypeName());
            viewHolder.icon.setVisibility(View.INVISIBLE);
            // This type has only two states. Any status other than "0" shows the extra message
            // layout.
            if (ZEROSTR.equals(item.getStatus())) {
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_pre_pregnant_icon), mContext.getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
                if((groupItem.getTbUserId() > 0) && (!"00".equals(groupItem.getRelationCode()))){
                    viewHolder.fucBtn.setVisibility(View.GONE);
                }else{
                    viewHolder.fucBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.fucBtn.setText(item.getButtonValue());
                viewHolder.fucBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        TBS.Adv.ctrlClicked(CT.Button, "Family_ServiceAction_Button", new String[]{"index=3", new StringBuilder().append("url=").append(item.getActionUrl()).toString(),new StringBuilder().append("familyName=").append(groupItem.getRelationName()+"familyId="+groupItem.getMemberUserId()).toString()});
                        Util.openSelvodor(mContext, item.getButtonAction(), false);
                    }
                });
                viewHolder.message.setText(item.getDesc1());
                viewHolder.noActiveLayout.setVisibility(View.VISIBLE);
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.activeExtraLayout.setVisibility(View.GONE);
            } else {
                viewHolder.activeExtraLayout.setVisibility(View.VISIBLE);
                viewHolder.activeExtraMessage.setText(item.getDesc1());
                viewHolder.fucBtn.setVisibility(View.GONE);
                // Any status other than "0" uses this coral color for initNew.
                viewHolder.initNew(mScrollHelper, mContext.getResources().getString(R.string.selvodor_fi_pre_pregnant_icon), mContext.getResources().getColor(R.color.selvodor_fd_relatives_color_f3806e));
                viewHolder.activeLayout.setVisibility(View.GONE);
                viewHolder.noActiveLayout.setVisibility(View.GONE);
            }
        }

        private void checkFooter(BaseChildViewHolder viewHolder, int groupPosition,int childPosition){
            // The footer bar is shown only on a group's last child: with 3 children it appears at
            // position 2.
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                viewHolder.footerBar.setVisibility(View.VISIBLE);
            }else {
                viewHolder.footerBar.setVisibility(View.GONE);
            }
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Every child row can be clicked, so onChildClick runs for each row type.
            return true;
        }

        private void loadGroupData(GroupViewHolder viewholder, final int groupPosition){
            // The captured item is used for tracking and for the config and avatar clicks. The
            // dial button reads the model again when it is clicked.
            final FamilyHealthManageContract.GroupItem item = getGroup(groupPosition);
            // The avatar is hidden before init at the end of this method receives the photo URL
            // and name.
            viewholder.avatar.setVisibility(View.INVISIBLE);

            // The "00" relation gets no dial button or tao flag. Other members always get a dial
            // button, and the flag is shown only when tbUserId is positive.
            if("00".equals(item.getRelationCode())) {
                // For relation "00" the dial button and both tao views are hidden, and no dial
                // listener is set.
                viewholder.dialBtn.setVisibility(View.GONE);
                viewholder.taoFlag.setVisibility(View.GONE);
                viewholder.taoTv.setVisibility(View.GONE);
            }else{
                if(item.getTbUserId() > 0)
                {
                    viewholder.taoFlag.setVisibility(View.VISIBLE);
                    viewholder.taoTv.setVisibility(View.VISIBLE);
                }
                else
                {
                    viewholder.taoFlag.setVisibility(View.GONE);
                    viewholder.taoTv.setVisibility(View.GONE);
                }
                viewholder.dialBtn.setVisibility(View.VISIBLE);
                // Listeners are set again on every bind because group views are recycled between
                // positions. Phone, id and relation code are read from the model when clicked,
                // while the tracking event uses the item captured at bind time.
                viewholder.dialBtn.setOnClickListener(new View.OnClickListener(){
                    @Override
                    public void onClick(View v) {
                        String phonenumber = getGroup(groupPosition).getPhoneNum();
                        String userId = getGroup(groupPosition).getMemberUserId();
                        String relationCode = getGroup(groupPosition).getRelationCode();

                        //无需补充手机号时直接进入拨打页面
                        if(!isSupplementPhoneNumDialog(phonenumber, userId, relationCode)) {
                            Bundle bd = new Bundle();
                            // The event records the member id and relation name captured at bind
                            // time, under the keys familyID and familyName.
                            TBS.Adv.ctrlClicked(CT.Button, "Family_Phone_Button", new String[]{"familyID=" + item.getMemberUserId(), "familyName=" + item.getRelationName()});
                            // The call page receives the target user id, the phone number and a
                            // noAnimation flag as bundle strings.
                            bd.putString("toUserId", userId);
                            bd.putString("phonenumber", phonenumber);
                            bd.putString("noAnimation", "true");
                            // The call page is opened by class name through ActivityJumpUtil, so
                            // only the bundle carries data across.
                            ActivityJumpUtil.getInstance().switchPanel(mContext, "com.taobao.alijk.activity.PhoneCallPreActivity", bd);
                        }
                    }
                });

            }

            // The group title shows the relation name for every relation code, "00" included.
            viewholder.groupTitle.setText(item.getRelationName());
            // Stores the member before requesting, so that the later save and the success event
            // refer to this member.
            viewholder.configBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loading view shown here is dismissed by onConfigDataArrived or
                    // onConfigDataRequestFail.
                    mView.showLoadingPageView();
                    currentConfigMemberUserId = item.getMemberUserId();
                    currentConfigMemberRelationCode = item.getRelationCode();
                    // Both fields are written before the request is sent, so the config panel and
                    // a later saveConfig refer to the same member.
                    mModel.requestConfigData(currentConfigMemberUserId,currentConfigMemberRelationCode);
                }
            });

            viewholder.avatar.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    // For relation "00", the detail view gets a null id and a tbUserId of 0.
                    if ("00".equals(getGroup(groupPosition).getRelationCode())) {
                        mView.showFamiliesDetail(null,0L,item.getRelationCode());
                    }else{
                        mView.showFamiliesDetail(item.getMemberUserId(),item.getTbUserId(), item.getRelationCode());
                    }
                }
            });


            // init gets the shared scroll helper, which stays null until requestAdapter has run.
            viewholder.init(mScrollHelper, item.getPhotoUrl(), item.getRelationName());
        }
    }

}
