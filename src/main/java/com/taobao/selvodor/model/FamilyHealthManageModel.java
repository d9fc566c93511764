/*
 * Holds the family health list for a family-health management screen and sends its network
 * requests through one RelativesBusiness instance, reporting the outcome of each request to
 * listeners set by the caller. Requests go out through the request and upload methods. Replies
 * come back into onSuccess or onError, which choose a listener by the request's function id. A
 * non-empty list reply replaces mDataList and mRemainTime, and the index-based getters then read
 * from that list, with position 0 taken as the user's own group. onDestroy releases the business
 * object, so no request method may be called after it.
 */
package com.taobao.selvodor.model;

import android.support.annotation.Nullable;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.business.RelativesBusiness;
import com.taobao.selvodor.business.in.FamilyHealthConfigUploadInData;
import com.taobao.selvodor.business.in.FamilyHealthInfoListInData;
import com.taobao.selvodor.business.in.FamilyHealthMemberInData;
import com.taobao.selvodor.business.in.UserUpdateInfoInData;
import com.taobao.selvodor.business.out.FamilyHealthInfoListOutData;
import com.taobao.selvodor.business.out.FamilyMobilePhoneInfoOutData;
import com.taobao.selvodor.business.out.RelativesGetHealthConfigOutData;
import com.taobao.selvodor.business.out.ResultNewOutData;
import com.taobao.selvodor.contract.FamilyHealthManageContract;
import com.taobao.selvodor.datastructure.FamilyHealthManageGroup;
import com.taobao.selvodor.datastructure.HealthConfigItemData;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.eventBus.HomeFragmentEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.location.LocationManager;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class FamilyHealthManageModel implements FamilyHealthManageContract.Model, IRemoteBusinessRequestListener {

    /**
     * Starts empty and is replaced as a whole, not merged, by each non-empty list reply. Several
     * methods read index 0 without a size check, so they need a loaded list.
     */
    private List<FamilyHealthManageGroup> mDataList = new ArrayList<>();
    /**
     * Remaining call time from the latest non-empty list reply. It is null until then and stays
     * unchanged when a reply is empty.
     */
    private String mRemainTime;
    /**
     * Holds whatever getResult returned in the latest config reply.
     */
    private List<HealthConfigItemData> mConfigList = new ArrayList<>();


    /**
     * Set by uploadHealthConfig before its request is sent and read when an upload succeeds. A
     * single flag serves all uploads, so it holds the value from the most recent
     * uploadHealthConfig call at the time a success arrives.
     */
    private boolean uploadMineHealth = false;

    /**
     * Any of these listeners may be null, and every callback path checks its listener before
     * calling it.
     */
    private FamilyHealthManageContract.Model.HealthListDataListener mHealthListDataListener;
    private FamilyHealthManageContract.Model.ConfigDataListener mConfigDataListener;
    private FamilyHealthManageContract.Model.UploadPhoneNumListener mUploadPhoneNumListener;
    private FamilyHealthManageContract.Model.NotifyPhoneNumDataListener mNotifyPhoneNumListener;

    private RelativesBusiness mRelativesBusiness;

    /**
     * Registering this model as the request listener routes every reply of the business object
     * into onSuccess and onError here.
     */
    public FamilyHealthManageModel() {
        mRelativesBusiness = new RelativesBusiness();
        mRelativesBusiness.setRemoteBusinessRequestListener(this);
    }

    @Override
    public void removeFamily(String memberUserId) {
        // The iterator's remove drops every group with a matching id during the loop without a
        // ConcurrentModificationException. A group whose getMemberUserId returns null throws a
        // NullPointerException here.
        Iterator<FamilyHealthManageGroup> iter = mDataList.iterator();
        while (iter.hasNext()) {
            FamilyHealthManageGroup group = iter.next();
            if (group.getMemberUserId().equals(memberUserId)) {
                iter.remove();
            }
        }
    }

    @Override
    public int getMemberPosition(String memberUserId) {
        // Returns -1 for a null or empty list or for no match, and skips null groups. For example,
        // with ids [A, B, C], looking up C returns 2.
        if (mDataList == null) return -1;
        if (mDataList.isEmpty()) return -1;
        for (int i = 0; i < mDataList.size(); i++) {
            FamilyHealthManageGroup memberGroupInfo = mDataList.get(i);
            if (memberGroupInfo != null) {
                if (memberUserId.equals(memberGroupInfo.getMemberUserId())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    @Override
    public String getMinePhoneNum() {
        // Index 0 is read as the user's own group. Returns null when the list is empty or its
        // first entry is null.
        if (mDataList != null && !mDataList.isEmpty() && mDataList.get(0) != null) {
            return mDataList.get(0).getPhoneNum();
        }
        return null;
    }

    @Override
    public void setMinePhoneNum(String num) {
        // Does nothing when no list is loaded, so a number set before the first list reply is not
        // kept.
        if (mDataList != null && !mDataList.isEmpty() && mDataList.get(0) != null) {
            mDataList.get(0).setPhoneNum(num);
        }
    }

    @Override
    public void uploadUserPhoneNum(String phoneNum) {
        // Sends an update only when the number differs from the one stored in group 0, so the list
        // must be loaded and phoneNum must be non-null. The local list is not changed here;
        // setMinePhoneNum does that separately.
        if (!phoneNum.equals(mDataList.get(0).getPhoneNum())) {
            UserUpdateInfoInData infoInData = new UserUpdateInfoInData();
            infoInData.setPhoneNum(phoneNum);
            mRelativesBusiness.updateUserInfo(infoInData);
        }
    }

    @Override
    public boolean checkFirstAdd() {
        // True only when the list holds exactly one group.
        if (mDataList != null) {
            if (mDataList.size() == 1) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void requestFamilyHealthData() {
        FamilyHealthInfoListInData apiInData = new FamilyHealthInfoListInData();
        DdtLocation location = LocationManager.getInstance().getLbsLocation();
        // Without a known location, both coordinates are sent as -1.0.
        apiInData.setLatitude(location == null ? -1.0 : location.getLatitude());
        apiInData.setLongitude(location == null ? -1.0 : location.getLongitude());
        mRelativesBusiness.getFamilyHealthInfoList(apiInData);
    }

    @Override
    public void requestNotifyMemberSupplementPhoneNum(long memberId) {
        FamilyHealthMemberInData apiInData = new FamilyHealthMemberInData();
        apiInData.setMemberUserId(memberId);
        mRelativesBusiness.NotifyMemberSupplementPhoneNum(apiInData);
    }

    @Override
    public void requestConfigData(String userId, String relationCode) {
        FamilyHealthMemberInData apiInData = new FamilyHealthMemberInData();
        apiInData.setMemberId(userId);
        apiInData.setRelationCode(relationCode);
        mRelativesBusiness.getIndividualHealthConfig(apiInData);
    }

    @Override
    public void uploadHealthConfig(List<String> configList, String memberUserId, String relationCode) {
        FamilyHealthConfigUploadInData inData = new FamilyHealthConfigUploadInData();
        // The selected codes travel as one comma-separated string.
        inData.setCodes(convertConfigListToString(configList));

        // Comparing with group 0's id records whether this upload is for the user's own config.
        // onSuccess uses the result to decide whether to post refresh events. An empty list throws
        // here.
        if (mDataList.get(0).getMemberUserId().equals(memberUserId)) {
            uploadMineHealth = true;
        } else {
            uploadMineHealth = false;
        }

        inData.setMemberId(memberUserId);
        inData.setRelationCode(relationCode);

        mRelativesBusiness.uploadHealthConfig(inData);
    }

    /**
     * Joins the entries with commas. For example, ["a", "b", "c"] gives "a,b,c".
     */
    private String convertConfigListToString(List<String> configList) {
        String fuck = "";
        for (int i = 0; i < configList.size(); i++) {
            // A comma goes before every entry except the first, so no separator leads or trails.
            if (i == 0) {
                // do nothing
            } else {
                fuck += ",";
            }
            fuck += configList.get(i);
        }

        return fuck;
    }

    @Override
    public List<HealthConfigItemData> getConfigList() {
        return mConfigList;
    }

    @Nullable
    @Override
    public String getRemainCallTime() {
        return mRemainTime;
    }

    @Override
    public int getFamilyMemberCount() {
        return mDataList != null ? mDataList.size() : 0;
    }

    @Nullable
    @Override
    public FamilyHealthManageContract.GroupItem getFamilyMemberAtPosition(int position) {
        // There is no range check, so a position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return mDataList != null ? mDataList.get(position) : null;
    }

    @Override
    public FamilyHealthManageContract.ListItem getFamilyMemberSubItem(int groupId, int childId) {
        // Casts the child element to ListItem, so an element of another type throws
        // ClassCastException.
        return (FamilyHealthManageContract.ListItem) mDataList.get(groupId).getHealthList().get(childId);
    }

    @Override
    public int getFamilyMemberSubItemCount(int groupId) {
        // Returns 0 for a null group. groupId must still be within the list's range.
        return mDataList.get(groupId) != null ? mDataList.get(groupId).getItemCount() : 0;
    }

    // ---------------------------------------NetworkData--------------------------------------------

    @Override
    public void setHealthListDataListener(FamilyHealthManageContract.Model.HealthListDataListener healthListDataListener) {
        mHealthListDataListener = healthListDataListener;
    }

    @Override
    public void setConfigDataListener(FamilyHealthManageContract.Model.ConfigDataListener configDataListener) {
        mConfigDataListener = configDataListener;
    }

    @Override
    public void setUploadPhoneNumListener(UploadPhoneNumListener listener) {
        mUploadPhoneNumListener = listener;
    }

    @Override
    public void setNotifyMemberSupplementPhoneNumListener(NotifyPhoneNumDataListener listener) {
        mNotifyPhoneNumListener = listener;
    }

    /**
     * Chooses a branch by function id, and only when the matching listener is set; otherwise the
     * error is dropped. Network errors are checked before session errors, and a null response
     * counts as a network error.
     */
    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int functionId, MtopResponse mtopResponse) {
        if (functionId == RelativesBusiness.TYPE_GET_FAMILY_HEALTH_INFO_LIST && mHealthListDataListener != null) {
            if (CheckNetError(mtopResponse)) {
                mHealthListDataListener.onHealthListDataNetError();
            } else if (CheckSesstionInvalid(mtopResponse)) {
                mHealthListDataListener.onSessionFail();
            } else {
                mHealthListDataListener.onHealthListDataError(mtopResponse.getRetMsg());
            }
        } else if (functionId == RelativesBusiness.TYPE_GET_INDIVIDUAL_HEALTH_CONFIG && mConfigDataListener != null) {
            if (CheckNetError(mtopResponse)) {
                // A network failure is reported with a localized resource string instead of the
                // server's message.
                mConfigDataListener.onConfigDataRequestFail(GlobalConfig.getApplication().getString(R.string.selvodor_fd_hint_network_error));
            } else {
                mConfigDataListener.onConfigDataRequestFail(mtopResponse.getRetMsg());
            }
        } else if (functionId == RelativesBusiness.TYPE_UPLOAD_INDIVIDUAL_HEALTH_CONFIG && mConfigDataListener != null) {
            if (CheckNetError(mtopResponse)) {
                mConfigDataListener.onConfigDataUploadFail(GlobalConfig.getApplication().getString(R.string.selvodor_fd_hint_network_error));
            } else {
                mConfigDataListener.onConfigDataUploadFail(mtopResponse.getRetMsg());
            }
        } else if (functionId == RelativesBusiness.TYPE_UPDATE_MINE_INFO && mUploadPhoneNumListener != null) {
            mUploadPhoneNumListener.uploadPhoneNumFail(mtopResponse.getRetMsg());
        } else if (functionId == RelativesBusiness.TYPE_NOTIFY_SUPPLEMENT_PHONE_NUM && mNotifyPhoneNumListener != null) {
            if (CheckNetError(mtopResponse)) {
                mNotifyPhoneNumListener.onNotifyDataNetError();
            } else if (CheckSesstionInvalid(mtopResponse)) {
                mNotifyPhoneNumListener.onSessionFail();
            } else {
                mNotifyPhoneNumListener.onNotifyDataError(mtopResponse.getRetMsg());
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int functionId, Object data) {
        // A null reply, a null list and a zero-size list are all reported as empty. In each of
        // these cases mDataList keeps its previous contents.
        if (functionId == RelativesBusiness.TYPE_GET_FAMILY_HEALTH_INFO_LIST) {
            if (data == null) {
                if (mHealthListDataListener != null) {
                    mHealthListDataListener.onHealthListDataEmpty();
                }
            } else {
                List<FamilyHealthManageGroup> familydata = ((FamilyHealthInfoListOutData) data).getHealthLists();
                if (familydata == null) {
                    if (mHealthListDataListener != null) {
                        mHealthListDataListener.onHealthListDataEmpty();
                    }
                } else if (familydata.size() == 0) {
                    if (mHealthListDataListener != null) {
                        mHealthListDataListener.onHealthListDataEmpty();
                    }
                } else {
                    // Keeps the reply's list object itself, so removeFamily later edits that same
                    // object.
                    mDataList = familydata;
                    mRemainTime = ((FamilyHealthInfoListOutData) data).getRemainTime();
                    if (mHealthListDataListener != null) {
                        mHealthListDataListener.onHealthListDataArrived();
                    }
                }
            }
        } else if (functionId == RelativesBusiness.TYPE_GET_INDIVIDUAL_HEALTH_CONFIG) {
            // Stored even when no config listener is set, and data is cast without a null check.
            mConfigList = ((RelativesGetHealthConfigOutData) data).getResult();
            if (mConfigDataListener != null) {
                mConfigDataListener.onConfigDataArrived();
            }
        } else if (functionId == RelativesBusiness.TYPE_UPLOAD_INDIVIDUAL_HEALTH_CONFIG && mConfigDataListener != null) {
            if (uploadMineHealth) {
                // For the user's own config, a refresh request goes to the home screen, and then a
                // FamilyInfoEvent is posted with the member id from the request context o, which
                // is cast to the upload input.
                EventBus.getDefault().post(new HomeFragmentEvent(HomeFragmentEvent.EventType.NotifyToRequest));
                FamilyHealthConfigUploadInData inData = (FamilyHealthConfigUploadInData) o;
                if (inData != null) {
                    EventBus.getDefault().post(new FamilyInfoEvent(inData.getMemberId(), 0));
                }
            }
            mConfigDataListener.onConfigDataUploadSuccess();
        } else if (functionId == RelativesBusiness.TYPE_UPDATE_MINE_INFO && mUploadPhoneNumListener != null) {
            ResultNewOutData outData = (ResultNewOutData) data;
            // A reply whose result is false is reported as a failure with a localized message. A
            // true result calls no listener.
            if (!outData.getResult()) {
                mUploadPhoneNumListener.uploadPhoneNumFail(GlobalConfig.getApplication().getString(R.string.selvodor_fd_hint_upload_user_phone_fail));
            }
        } else if (functionId == RelativesBusiness.TYPE_NOTIFY_SUPPLEMENT_PHONE_NUM && mNotifyPhoneNumListener != null) {
            FamilyMobilePhoneInfoOutData outData = (FamilyMobilePhoneInfoOutData) data;
            // Only nullness decides the callback; the reply's contents are not read.
            if (outData == null) {
                mNotifyPhoneNumListener.onNotifyDataEmpty();
            } else {
                mNotifyPhoneNumListener.onNotifyDataArrived();
            }
        }
    }

    public boolean CheckNetError(MtopResponse resultData) {
        // A missing response counts as a network error, so callers can then use getRetMsg on a
        // non-null response.
        return resultData == null || resultData.isNetworkError();
    }

    public boolean CheckSesstionInvalid(MtopResponse resultData) {
        // A null response is never counted as a session failure.
        if (resultData != null && resultData.isSessionInvalid()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onDestroy() {
        // The null check makes repeated calls harmless. After it, the request methods would
        // dereference a null field.
        if (mRelativesBusiness != null) {
            mRelativesBusiness.destroy();
            mRelativesBusiness = null;
        }
    }
}
