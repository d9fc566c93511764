/*
 * Loads and edits the profile of either the current user or one family member, chosen by the mode
 * given to the constructor, through a RelativesBusiness instance that reports back to this model.
 * requestInfoData fetches the profile. A successful reply is stored in mOriginData, which backs
 * the getters, and is copied into userUpdateInfoInData, so the setters change only the fields they
 * touch before uploadInfo sends the whole object. Replies are routed by function id to the
 * family-member listener or the own-info listener, and successful updates and deletions are
 * announced on the EventBus.
 */
package com.taobao.selvodor.model;

import android.support.annotation.Nullable;

import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FamilyRequestInfoInData;
import com.taobao.selvodor.business.in.UserUpdateInfoInData;
import com.taobao.selvodor.business.out.FamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.ResultNewOutData;
import com.taobao.selvodor.contract.FamilyProfileContract;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.eventBus.HomeFragmentEvent;
import com.taobao.selvodor.eventbuss.DeleteFamilyEvent;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.domain.MtopResponse;

public class FamilyProfileModel implements FamilyProfileContract.Model, IRemoteBusinessRequestListener {

    /**
     * May be null. It is the id used by the FAMILY-mode fetch and by deleteMember.
     */
    private String memberUserId;
    private String relationCode;
    private FamilyProfileContract.Mode mMode;

    /**
     * The pending update. It is overwritten with the loaded values on each profile reply, so
     * setter calls made before that reply arrives are lost.
     */
    private UserUpdateInfoInData userUpdateInfoInData;
    private RelativesBusiness relativesBusiness;
    /**
     * The last loaded profile. Getters return null, or 0 for tbUserId, until it arrives.
     */
    private FamilyMemberInfoOutData mOriginData;

    private FamilyProfileContract.Model.FamilyMemberDataSourceListener mFamilyMemberDataSourceListener;
    private FamilyProfileContract.Model.MineInfoDataSourceListener mMineInfoDataSourceListener;

    public FamilyProfileModel(FamilyProfileContract.Mode mode, @Nullable String memberUserId, @Nullable String relationCode) {
        mMode = mode;
        this.memberUserId = memberUserId;
        this.relationCode = relationCode;

        relativesBusiness = new RelativesBusiness();
        relativesBusiness.setRemoteBusinessRequestListener(this);

        userUpdateInfoInData = new UserUpdateInfoInData();
    }


    /**
     * local data
     */
    public String getRegionCode() {
        return mOriginData != null ? mOriginData.getRegionCode() : null;
    }

    @Override
    public String getRelationName() {
        return mOriginData != null ? mOriginData.getRelationName(): null;
    }

    @Override
    public String getPhoneNum() {
        return mOriginData != null ? mOriginData.getPhoneNum() : null;
    }

    @Override
    public String getRegionName(){
        return mOriginData != null ? mOriginData.getRegionName(): null;
    }

    @Override
    public String getTbUserName() {
        return mOriginData != null ? mOriginData.getTbUserName(): null;
    }

    @Override
    public String getNickName() {
        return mOriginData != null ? mOriginData.nickName : null;
    }

    @Override
    public long getTbUserId() {
        return mOriginData != null ? mOriginData.tbUserId: 0;
    }

    @Override
    public String getPhotoUrl() {
        return mOriginData != null ? mOriginData.getPhotoUrl(): null;
    }

    @Override
    public void setPhotoUrl(String photoUrl) {
        // The setters change only the pending update, not mOriginData, so the getters keep
        // returning the loaded values until the next fetch.
        userUpdateInfoInData.setPhotoUrl(photoUrl);
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        userUpdateInfoInData.setPhoneNum(phoneNum);
    }

    @Override
    public void setRegionCode(String regionCode) {
        userUpdateInfoInData.setRegionCode(regionCode);
    }

    @Override
    public void uploadInfo() {
        // Sends every field of the pending update, including unchanged values copied from the
        // loaded profile and the member id taken from that profile.
        relativesBusiness.updateUserInfo(userUpdateInfoInData);
    }

    @Override
    public void deleteMember() {
        FamilyRequestInfoInData inData = new FamilyRequestInfoInData();
        // Uses the id given to the constructor, not the one in the loaded profile, so a null id is
        // sent as null.
        inData.setMemberUserId(memberUserId);
        relativesBusiness.deleteFamilyMember(inData);
    }

    @Override
    public void requestInfoData() {
        // Two separate checks; a mode other than FAMILY or MINE sends no request.
        if (mMode == FamilyProfileContract.Mode.FAMILY) {
            FamilyRequestInfoInData apiInData = new FamilyRequestInfoInData();
            apiInData.setMemberUserId(memberUserId);
            relativesBusiness.getFamilyMemberInfo(apiInData);
        }
        if (mMode == FamilyProfileContract.Mode.MINE) {
            relativesBusiness.getUserInfo();
        }
    }

    @Override
    public void setMineInfoDataSourceListener(MineInfoDataSourceListener listener) {
        mMineInfoDataSourceListener = listener;
    }

    @Override
    public void setFamilyMemberDataSourceListener(FamilyMemberDataSourceListener listener) {
        mFamilyMemberDataSourceListener = listener;
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int functionId, MtopResponse mtopResponse) {
        // Network and session failures go to both listeners whichever request failed, before the
        // function id is looked at. Only other failures are routed by id, and unknown ids are
        // ignored. A null response counts as a network error, so getRetMsg below always gets a
        // response.
        if (CheckNetError(mtopResponse)) {
            if (mFamilyMemberDataSourceListener != null) {
                mFamilyMemberDataSourceListener.onNetError();
            }
            if (mMineInfoDataSourceListener != null) {
                mMineInfoDataSourceListener.onNetError();
            }
        } else if (CheckSesstionInvalid(mtopResponse)) {
            if (mFamilyMemberDataSourceListener != null) {
                mFamilyMemberDataSourceListener.onSessionFail();
            }
            if (mMineInfoDataSourceListener != null) {
                mMineInfoDataSourceListener.onSessionFail();
            }

        } else {
            switch (functionId) {
                case RelativesBusiness.TYPE_GET_MINE_INFO : {
                    if (mMineInfoDataSourceListener != null) {
                        mMineInfoDataSourceListener.onMineInfoDataRequestFail(mtopResponse.getRetMsg());
                    }
                    break;
                }
                case RelativesBusiness.TYPE_UPDATE_MINE_INFO: {
                    if (mMineInfoDataSourceListener != null) {
                        mMineInfoDataSourceListener.onMineInfoDataUploadFail(mtopResponse.getRetMsg());
                    }
                    break;
                }
                case RelativesBusiness.TYPE_GET_FAMILY_MEMBER_INFO : {
                    if (mFamilyMemberDataSourceListener != null) {
                        mFamilyMemberDataSourceListener.onFamilyMemberDataRequestFail(mtopResponse.getRetMsg());
                    }
                    break;
                }
                case RelativesBusiness.TYPE_DELETE_FAMILY_MEMBER : {
                    if (mFamilyMemberDataSourceListener != null) {
                        mFamilyMemberDataSourceListener.onFamilyMemberDeleteFail(mtopResponse.getRetMsg());
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int functionId, Object data) {
        // A null reply becomes a request failure with a null message only for the two fetch types.
        // A null reply to an update or a delete triggers no callback.
        if (data == null) {
            if (functionId == RelativesBusiness.TYPE_GET_FAMILY_MEMBER_INFO) {
                if (mFamilyMemberDataSourceListener != null) {
                    mFamilyMemberDataSourceListener.onFamilyMemberDataRequestFail(null);
                }
            } else if (functionId == RelativesBusiness.TYPE_GET_MINE_INFO) {
                if (mMineInfoDataSourceListener != null) {
                    mMineInfoDataSourceListener.onMineInfoDataRequestFail(null);
                }
            }
        } else {
            switch (functionId) {
                case RelativesBusiness.TYPE_GET_MINE_INFO: {
                    // Copying into the pending update makes the next uploadInfo start from the
                    // server's values.
                    mOriginData = (FamilyMemberInfoOutData) data;
                    setOriginApiInData();

                    if (mMineInfoDataSourceListener != null) {
                        mMineInfoDataSourceListener.onMineInfoDataArrived();
                    }
                    break;
                }
                case RelativesBusiness.TYPE_UPDATE_MINE_INFO: {
                    // Posted even when no listener is set.
                    EventBus.getDefault().post(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequest ));
                    if (mMineInfoDataSourceListener != null) {
                        mMineInfoDataSourceListener.onMineInfoDataUploadSuccess();
                    }
                    break;
                }
                case RelativesBusiness.TYPE_GET_FAMILY_MEMBER_INFO: {
                    mOriginData = (FamilyMemberInfoOutData) data;
                    setOriginApiInData();

                    if (mFamilyMemberDataSourceListener != null) {
                        mFamilyMemberDataSourceListener.onFamilyMemberDataArrived();
                    }
                    break;
                }
                case RelativesBusiness.TYPE_DELETE_FAMILY_MEMBER: {
                    ResultNewOutData resultNewOutData = (ResultNewOutData) data;
                    // A false result calls no listener. The sticky posts happen only when a
                    // listener is set, and sticky delivery lets subscribers that register later
                    // still receive them.
                    if (resultNewOutData.getResult()) {
                        if (mFamilyMemberDataSourceListener != null) {
                            mFamilyMemberDataSourceListener.onFamilyMemberDeleteSuccess();
                            EventBus.getDefault().postSticky(new DeleteFamilyEvent(memberUserId));
                            EventBus.getDefault().postSticky(new FamilyInfoEvent(memberUserId, 3));
                        }
                    }
                    break;
                }

            }
        }
    }

    private void setOriginApiInData() {
        userUpdateInfoInData.setPhoneNum(mOriginData.getPhoneNum());
        userUpdateInfoInData.setRegionCode(mOriginData.getRegionCode());
        userUpdateInfoInData.setPhotoUrl(mOriginData.getPhotoUrl());
        // The member id sent on upload comes from the loaded profile, not from the constructor.
        userUpdateInfoInData.setMemberUserId(mOriginData.getMemberUserId());
    }

    public boolean  CheckNetError(MtopResponse resultData) {
        // A missing response counts as a network error.
        return resultData == null || resultData.isNetworkError();
    }

    public boolean  CheckSesstionInvalid(MtopResponse resultData) {
        if (resultData != null && resultData.isSessionInvalid()) {
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onDestroy() {
        // The null check makes repeated calls harmless. Requests after this point would
        // dereference a null field.
        if (relativesBusiness != null) {
            relativesBusiness.destroy();
            relativesBusiness = null;
        }
    }
}
