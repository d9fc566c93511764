/*
 * Holds the member record edited on the add or modify family page and turns it into remote
 * requests, routing each reply back to the page through three optional listeners. The page reads
 * and writes fields through the getters and setters, which all go to one shared record.
 * getMemberInfo replaces that record with the server's copy, and uploadMemberInfo sends it as a
 * create or an update, chosen by the page mode fixed at construction. Both business objects report
 * to this same instance, so onSuccess and onError tell replies apart only by request type.
 * Successful creates and updates also post events on the default EventBus.
 */
package com.taobao.selvodor.model;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.AddRelativesBusiness;
import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FamilyMemberInfoInData;
import com.taobao.selvodor.business.in.FamilyMemberUpdateInfoInData;
import com.taobao.selvodor.business.in.FamilyRequestInfoInData;
import com.taobao.selvodor.business.out.AddFamilyResultOutData;
import com.taobao.selvodor.business.out.FamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.ResultNewOutData;
import com.taobao.selvodor.constants.FamilyHealthManageConst;
import com.taobao.selvodor.contract.AddFamilyContract;
import com.taobao.selvodor.event.AddNewFamilyEvent;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.eventBus.FamilyModifiedEventMessage;
import com.taobao.selvodor.eventBus.HomeFragmentEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.MtopResponse;

public class AddFamilyModel  implements AddFamilyContract.Model , IRemoteBusinessRequestListener {


    /**
     * Each of the three listeners may stay null; every callback below checks for null first, so a
     * reply that arrives with no listener set is dropped.
     */
    private OnModifyMemberListener mModifyMemberListener;

    private OnCreateMemberListener mOnCreateMemberListener;

    private OnGetMemberInfoListener mOnGetMemberInfoListener;

    /**
     * Created in the constructor and used for the get, create and update requests; it is null
     * after onDestroy.
     */
    private RelativesBusiness business;

    /**
     * The one working record behind every getter and setter here; it starts empty and is swapped
     * for the server's object when getMemberInfo succeeds.
     */
    private FamilyMemberInfoOutData dataSource;

    /**
     * Created lazily by the first sendAddTaoMemberRequest call and used only for the bind request.
     */
    private AddRelativesBusiness mAddTaoBusiness;

    /**
     * 页面模式：新增或修改
     */
    private AddFamilyContract.View.PageMode mMode;

    // 是从首页进入的添加页面
    private boolean addFamilyFromHomePage = false;

    /**
     * Reads the addFamilyFlag boolean from the bundle, leaving it false when no bundle is given,
     * starts from an empty record and registers this object as the listener of the main business.
     */
    public AddFamilyModel(AddFamilyContract.View.PageMode pageMode,Bundle bundle){
        if(bundle != null){
            addFamilyFromHomePage = bundle.getBoolean("addFamilyFlag");
        }
        this.mMode = pageMode;
        if(dataSource == null){
            dataSource = new FamilyMemberInfoOutData();
        }
        business = new RelativesBusiness();
        business.setRemoteBusinessRequestListener(this);
    }

    /**
     * @param userId : userId of recipient
     */
    @Override
    public void sendAddTaoMemberRequest(String userId) {
        // Reused once created; a call after onDestroy creates a fresh one.
        if(mAddTaoBusiness == null){
            mAddTaoBusiness = new AddRelativesBusiness();
            mAddTaoBusiness.setRemoteBusinessRequestListener(this);
        }
        // Relation code and name come from the record, where setRelationName sets them together;
        // if either one, or userId, is empty the method returns without sending and without any
        // callback.
        String relationCode = dataSource.getRelationCode();
        String relationName = dataSource.getRelationName();
        if(!TextUtils.isEmpty(relationCode) && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(relationName)){
            // The name sent is the relation name followed by a suffix string from resources.
            relationName = relationName + GlobalConfig.getApplication().getString(R.string.selvodor_fd_relatives_send_bind_request_tip);
            mAddTaoBusiness.sendAddApply(userId,relationCode,relationName);
        }
    }

    @Override
    public void getMemberInfo(String userId) {
        // A null userId sends nothing and calls no listener; an empty string is still sent.
        if(userId != null){
            FamilyRequestInfoInData inData = new FamilyRequestInfoInData();
            inData.setMemberUserId(userId);
            business.getFamilyMemberInfo(inData);
        }
    }

    @Override
    public void uploadMemberInfo(boolean addTaoRequestWithAdd) {
        // ADDNEW sends age, region code, relation code, photo URL, phone number and relation name;
        // with addTaoRequestWithAdd true it uses the request whose reply may carry a tbUserId and
        // tbNickName (TYPE_ADD_WHETHER_NEW_FAMILY in onSuccess), otherwise the plain create.
        if(mMode == AddFamilyContract.View.PageMode.ADDNEW){
            FamilyMemberInfoInData apiInData = new FamilyMemberInfoInData();
            apiInData.setAge(dataSource.getAge());
            apiInData.setRegionCode(dataSource.getRegionCode());
            apiInData.setRelationCode(dataSource.getRelationCode());
            apiInData.setPhotoUrl(dataSource.getPhotoUrl());
            apiInData.setPhoneNum(dataSource.getPhoneNum());
            apiInData.setRelationName(dataSource.getRelationName());
            if(addTaoRequestWithAdd){
                business.createWhetherNewFamily(apiInData);
            }else {
                business.createNewFamily(apiInData);
            }
        }

        // MODIFY sends phone, photo, region, age and the member user id, but no relation; nothing
        // in this class sets the id, so an update sends the id of the last loaded record. Any
        // other mode sends nothing.
        if(mMode == AddFamilyContract.View.PageMode.MODIFY){
            FamilyMemberUpdateInfoInData apiInData = new FamilyMemberUpdateInfoInData();
            apiInData.setPhoneNum(dataSource.getPhoneNum());
            apiInData.setPhotoUrl(dataSource.getPhotoUrl());
            apiInData.setRegionCode(dataSource.getRegionCode());
            apiInData.setAge(dataSource.getAge());
            apiInData.setMemberUserId(dataSource.getMemberUserId());
            business.updateFamilyMemberInfo(apiInData);
        }

    }

    @Override
    public String getRegionCode() {
        return dataSource.getRegionCode();
    }

    @Override
    public void setRegionCode(String code) {
        dataSource.setRegionCode(code);
    }

    @Override
    public String getRegionName() {
        // No setter here writes the region name; it changes only when a record is loaded, so
        // setRegionCode alone leaves it as it was.
        return dataSource.getRegionName();
    }

    @Override
    public String getAvatarUrl() {
        return dataSource.getPhotoUrl();
    }

    @Override
    public void setAvatarUrl(String avatarUrl) {
        dataSource.setPhotoUrl(avatarUrl);
    }

    @Override
    public int getAge() {
        return dataSource.getAge();
    }

    @Override
    public void setAge(int age) {
        dataSource.setAge(age);
    }

    @Override
    public String getPhoneNum() {
        return dataSource.getPhoneNum();
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        dataSource.setPhoneNum(phoneNum);
    }

    @Override
    public String getRelationName() {
        return dataSource.getRelationName();
    }

    @Override
    public void setRelationName(String relationName) {
        dataSource.setRelationName(relationName);
        // The code is looked up from the name, so callers set only the name and the create and
        // bind requests get a code matching it.
        dataSource.setRelationCode((String) FamilyHealthManageConst.RELATIONNAME2CODE.get(relationName));
    }

    @Override
    public void setOnModifyMemberListener(OnModifyMemberListener mListener) {
        this.mModifyMemberListener = mListener;
    }

    @Override
    public void setOnCreateMemberListener(OnCreateMemberListener mListener) {
        this.mOnCreateMemberListener = mListener;
    }

    @Override
    public void setOnGetMemberInfoListener(OnGetMemberInfoListener mListener) {
        this.mOnGetMemberInfoListener = mListener;
    }

    /**
     * A null response counts as a network error, which also keeps the getRetMsg calls in onError
     * from ever seeing null.
     */
    public boolean CheckNetError(MtopResponse response) {
        boolean result = false;
        if (response == null || response.isNetworkError()) {
            result = true;
        }
        return result;
    }

    /**
     * Returns false for null, so a null response falls through to the network-error checks in
     * onError.
     */
    public boolean CheckSesstionInvalid(MtopResponse response) {
        boolean result = false;
        if (response != null && response.isSessionInvalid()) {
            result = true;
        }
        return result;
    }

    @Override
    public void clear() {

    }

    @Override
    public void onDestroy() {

        // Releases both businesses and drops them; mAddTaoBusiness is already null if no bind
        // request was ever sent.
        if (business != null) {
            business.destroy();
            business = null;
        }
        if (mAddTaoBusiness != null) {
            mAddTaoBusiness.destroy();
            mAddTaoBusiness = null;
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int reqType, MtopResponse mtopResponse) {
        String errDesc = null;
        // Session expiry is checked first and is reported only for member-info loads; create, bind
        // and update requests that fail with an expired session get no callback.
        if(CheckSesstionInvalid(mtopResponse)){
            switch (reqType) {
                // get member info
                case RelativesBusiness.TYPE_GET_FAMILY_MEMBER_INFO:
                    if(mOnGetMemberInfoListener != null){
                        mOnGetMemberInfoListener.onSessionError();
                    }
                    break;
                default:
                    break;
            }
        }else {
            switch (reqType) {
                // create member requests
                case AddRelativesBusiness.TYPE_SEND_APPLY:
                case RelativesBusiness.TYPE_ADD_NEW_FAMILY:
                case RelativesBusiness.TYPE_ADD_WHETHER_NEW_FAMILY:
                    // Bind, create and create-with-check failures all go to onCreateMemberFail: a
                    // local network-error text when the response is null or a network error,
                    // otherwise the server's message.
                    if(CheckNetError(mtopResponse)){
                        if(mOnCreateMemberListener!=null){
                            errDesc = GlobalConfig.getApplication().getString(R.string.selvodor_fd_hint_network_error);
                            mOnCreateMemberListener.onCreateMemberFail(errDesc);
                        }
                    }else {
                        if(mOnCreateMemberListener!=null){
                            errDesc = mtopResponse.getRetMsg();
                            mOnCreateMemberListener.onCreateMemberFail(errDesc);
                        }
                    }
                    break;
                // get member info
                case RelativesBusiness.TYPE_GET_FAMILY_MEMBER_INFO:
                    // Member-info failures use two callbacks: onGetMemberNetError takes no text,
                    // while onGetMemberError gets the server message.
                    if(CheckNetError(mtopResponse)){
                        if(mOnGetMemberInfoListener != null){
                            mOnGetMemberInfoListener.onGetMemberNetError();
                        }
                    }else {
                        if(mOnGetMemberInfoListener != null){
                            errDesc = mtopResponse.getRetMsg();
                            mOnGetMemberInfoListener.onGetMemberError(errDesc);
                        }
                    }
                    break;
                // modify member info
                case RelativesBusiness.TYPE_UPDATE_FAMILY_MEMBER_INFO:
                    // Update failures follow the same split as creates, through
                    // onModifyMemberFail.
                    if(CheckNetError(mtopResponse)){
                        if(mModifyMemberListener != null){
                            errDesc = GlobalConfig.getApplication().getString(R.string.selvodor_fd_hint_network_error);
                            mModifyMemberListener.onModifyMemberFail(errDesc);
                        }
                    }else {
                        if(mModifyMemberListener != null){
                            errDesc = mtopResponse.getRetMsg();
                            mModifyMemberListener.onModifyMemberFail(errDesc);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int reqType, Object responseData) {
        switch(reqType){
            // bind request sent
            case AddRelativesBusiness.TYPE_SEND_APPLY:
                // Any non-null reply counts as sent; its content is not read.
                if(responseData != null){
                    if(mOnCreateMemberListener!=null){
                        mOnCreateMemberListener.onSendMemberSuccess();
                    }
                } else{
                    if(mOnCreateMemberListener!=null){
                        mOnCreateMemberListener.onSendMemberError();
                    }
                }
                break;
            // get member info
            case RelativesBusiness.TYPE_GET_FAMILY_MEMBER_INFO:
                // The loaded record replaces the whole local one, dropping any unsaved edits. A
                // null response keeps the current record, and the error callback gets a null
                // message.
                if(responseData == null){
                    if(mOnGetMemberInfoListener != null){
                        mOnGetMemberInfoListener.onGetMemberError(null);
                    }
                }else {
                    dataSource = (FamilyMemberInfoOutData) responseData;
                    if(mOnGetMemberInfoListener != null){
                        mOnGetMemberInfoListener.onGetMemberInfoSuccess();
                    }
                }
                break;
            // modify member info
            case RelativesBusiness.TYPE_UPDATE_FAMILY_MEMBER_INFO:
                ResultNewOutData modifyResult = (ResultNewOutData) responseData;
                // A false result reports a failure to the listener with no message.
                if(modifyResult.getResult()){
                    if(mModifyMemberListener != null){
                        mModifyMemberListener.onModifyMemberSuccess();
                    }
                    // After the listener is told, three sticky events are posted; the default
                    // EventBus keeps the latest sticky event of each type for subscribers that
                    // register later. The last one carries the updated member's user id.
                    EventBus.getDefault().postSticky(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequest));
                    EventBus.getDefault().postSticky(new FamilyModifiedEventMessage());
                    EventBus.getDefault().postSticky(new FamilyInfoEvent(dataSource.getMemberUserId()));
                }else {
                    if(mModifyMemberListener != null){
                        mModifyMemberListener.onModifyMemberFail(null);
                    }
                }
                break;
            // create member, checking for a Taobao account
            case RelativesBusiness.TYPE_ADD_WHETHER_NEW_FAMILY:
                AddFamilyResultOutData resultOutDataData = (AddFamilyResultOutData) responseData;
                if(resultOutDataData.getResult()){
                    // Flag "1" only hands tbUserId and tbNickName to onCreateWhetherMemberSuccess
                    // and posts no events; any other flag, null included, is handled the same way
                    // as a plain create success.
                    if("1".equals(resultOutDataData.tbUserFlag)){
                        if(mOnCreateMemberListener!=null){
                            mOnCreateMemberListener.onCreateWhetherMemberSuccess(resultOutDataData.tbUserId,resultOutDataData.tbNickName);
                        }
                    }else {
                        EventBus.getDefault().postSticky(new AddNewFamilyEvent(resultOutDataData.getSendTime()));
                        EventBus.getDefault().postSticky(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequest));
                        // Unlike the two before it, this FamilyInfoEvent is posted non-sticky,
                        // with an empty id, the send time and 6, so only subscribers already
                        // registered receive it.
                        EventBus.getDefault().post(new FamilyInfoEvent("", resultOutDataData.getSendTime(), 6));
                        if(mOnCreateMemberListener!=null){
                            mOnCreateMemberListener.onCreateMemberSuccess();
                        }
                    }
                }else {
                    if(mOnCreateMemberListener!=null){
                        mOnCreateMemberListener.onCreateMemberFail(null);
                    }
                }
                break;
            // create member
            case RelativesBusiness.TYPE_ADD_NEW_FAMILY:
                AddFamilyResultOutData outData = (AddFamilyResultOutData) responseData;
                // A false result posts no events and reports a failure with no message.
                if(outData.getResult()){
                    // Same order as the create-with-check path: sticky AddNewFamilyEvent and
                    // HomeFragmentEvent, a plain FamilyInfoEvent, then the listener.
                    EventBus.getDefault().postSticky(new AddNewFamilyEvent(outData.getSendTime()));
                    EventBus.getDefault().postSticky(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequest));
                    EventBus.getDefault().post(new FamilyInfoEvent("", outData.getSendTime(), 6));
                    if(mOnCreateMemberListener!=null){
                        mOnCreateMemberListener.onCreateMemberSuccess();
                    }
                }else {
                    if(mOnCreateMemberListener!=null){
                        mOnCreateMemberListener.onCreateMemberFail(null);
                    }
                }
                break;

            default:
                break;
        }

    }
}
