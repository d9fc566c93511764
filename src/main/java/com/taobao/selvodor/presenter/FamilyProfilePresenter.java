/*
 * Runs a profile screen either for the user's own profile (MINE) or for a family member (FAMILY),
 * chosen once in the constructor from whether the bundle carries a member user id.
 * FamilyProfileModel reports through the two data-source listeners, which fill the view or show
 * error states. Saving snapshots the model's phone, region and photo values, optionally uploads a
 * new avatar through DdtFileUploadChain whose listener then submits, and restores the snapshot if
 * the submit fails. The avatarModified flag records that an avatar-only upload was already saved,
 * so resetInfo must reload from the server rather than from the model.
 */
package com.taobao.selvodor.presenter;

import android.content.Context;
import android.os.Bundle;

import com.taobao.selvodor.constants.FamilyHealthManageConst;
import com.taobao.selvodor.contract.FamilyProfileContract;
import com.taobao.selvodor.event.InfoChangeEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.FamilyProfileModel;
import com.taobao.selvodor.upload.DdtFileUploadChain;
import com.taobao.diandian.util.SafeHandler;

import de.greenrobot.event.EventBus;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class FamilyProfilePresenter implements FamilyProfileContract.Presenter, FamilyProfileContract.Model.FamilyMemberDataSourceListener, FamilyProfileContract.Model.MineInfoDataSourceListener {
    private Context mContext;
    private FamilyProfileContract.View mView;
    private FamilyProfileContract.Model mModel;
    private FamilyProfileContract.Mode mMode;
    /**
     * Null in MINE mode; sent to the model, the edit screen and the health record screen.
     */
    private String mMemberUesrId;
    private String mRegionCode;
    /**
     * Looked up from relationCode through RELATIONCODE2NAME; stays null when no code is given or
     * the code is not in the map.
     */
    private String mRelationName;
    private long mMemberTbUserId;
    /**
     * Snapshot taken by saveModelValues and written back by onMineInfoDataUploadFail.
     */
    private String mSavedPhoneNum;
    private String mSavedRegionCode;
    private String mSavedPhotoUrl;
    /**
     * True while an upload started from uploadAvatar is in flight. It makes the upload listener
     * submit without copying phone and region from the view, and it keeps the activity open on
     * success.
     */
    private boolean uploadAvatarOnly;
    /**
     * Set by uploadInfo when it uploads an avatar, so that the listener's onFinish copies the
     * view's fields in before submitting.
     */
    private boolean uploadAllInfo = false;
    /**
     * Becomes true after an avatar-only submit succeeds, and false when the mine info is reloaded.
     */
    private boolean avatarModified = false;

    private static SafeHandler mHandler = new SafeHandler();
    private DdtFileUploadChain chain;

    public FamilyProfilePresenter(Context context, FamilyProfileContract.View view, Bundle param) {
        mView = view;
        mContext = context;

        // A bundle with no member id means the user's own profile, the same as no bundle.
        if (param == null) {
            setMode(FamilyProfileContract.Mode.MINE);
        } else if (param.get("bundle_memberUserId") == null) {
            setMode(FamilyProfileContract.Mode.MINE);
        } else {
            mMemberUesrId = param.getString("bundle_memberUserId");
            String relationCode = param.getString("relationCode");
            if (relationCode != null) {
                mRelationName = FamilyHealthManageConst.RELATIONCODE2NAME.get(relationCode);
            }
            setMode(FamilyProfileContract.Mode.FAMILY);
        }

        // mMode must be decided before this point, since the model is built with it and the data
        // request starts immediately.
        mModel = new FamilyProfileModel(mMode, mMemberUesrId, mRelationName);
        mModel.setFamilyMemberDataSourceListener(this);
        mModel.setMineInfoDataSourceListener(this);
        mModel.requestInfoData();
        mView.setPresenter(this);
    }

    @Override
    public boolean avatarModified() {
        return avatarModified;
    }

    @Override
    public void resetInfo() {
        // With no saved avatar, the model still holds the last loaded values, so they are copied
        // back to the view. After an avatar-only save, the model holds the new photo, so a fresh
        // request is needed.
        if (!avatarModified) {
            loadMineInfoToView();
        } else {
            //头像已上传，重新加载以取消修改结果
            mView.showLoadingPageView();
            mModel.requestInfoData();
        }
    }

    @Override
    public void openDeleteFamily() {
        mView.showLoadingPageView();
        mModel.deleteMember();
    }

    @Override
    public void setMode(FamilyProfileContract.Mode mode) {
        mMode = mode;
    }

    @Override
    public void openEdit() {
        // In MINE mode, editing toggles in place; family members are edited on a separate screen.
        if (mMode == FamilyProfileContract.Mode.MINE) {
            mView.setEdit(!mView.getEditingStatus());
        } else {
            mView.showEditFamilyMember(mMemberUesrId, mRelationName);
        }
    }

    @Override
    public void requestData() {
        mModel.requestInfoData();
    }

    @Override
    public void uploadInfo() {
        uploadAvatarOnly = false;
        // The snapshot comes first because the model's setters change the values that a failed
        // upload must restore.
        saveModelValues();
        if (mView.avatarModified()) {
            uploadAllInfo = true;
            chain = new DdtFileUploadChain(mView.getAvatarPath(), mHandler);
            chain.startUpload(uploadAllListener);
        } else {
            uploadOther();
        }
    }

    @Override
    public void openHealthRecord() {
        mView.showHeathRecord(mMemberUesrId, mModel.getTbUserId());
    }

    @Override
    public void uploadAvatar() {
        uploadAvatarOnly = true;
        saveModelValues();
        chain = new DdtFileUploadChain(mView.getAvatarPath(), mHandler);
        chain.startUpload(uploadAllListener);
    }


    private void saveModelValues() {
        mSavedPhoneNum = mModel.getPhoneNum();
        mSavedRegionCode = mModel.getRegionCode();
        mSavedPhotoUrl = mModel.getPhotoUrl();
    }

    private void uploadOther() {
        mModel.setPhoneNum(mView.getPhoneNum());
        mModel.setRegionCode(mView.getRegionCode());
        mModel.uploadInfo();
    }

    @Override
    public void onFamilyMemberDataArrived() {
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.setAvatarTitle(mContext.getString(R.string.selvodor_fd_relatives_profile_avatar_title_member));
        // For example, tbUserId 12345 shows the nickname and passes true to disableEditBtn, while
        // 0 passes false.
        if (mModel.getTbUserId() > 0) {
            mView.setTbUserName(mModel.getNickName());
            mView.disableEditBtn(true);
        } else {
            mView.disableEditBtn(false);
        }
        if ("".equals(mModel.getPhotoUrl()) || mModel.getPhotoUrl() == null) {
            mView.setAvatarByRelationName(mModel.getRelationName());
        } else {
            mView.setAvatar(mModel.getPhotoUrl());
        }
        mView.setPhoneNum(mModel.getPhoneNum());
        mView.setRegionName(mModel.getRegionName());
        mView.showContent();
    }

    @Override
    public void onFamilyMemberDeleteSuccess() {
        mView.finishActivity();
    }

    @Override
    public void onFamilyMemberDataRequestFail(String msg) {
        mView.dismissLoading();
        if (msg != null) {
            mView.showToastHint(msg);
        }
        onError();
    }

    @Override
    public void onFamilyMemberDeleteFail(String msg) {
        mView.dismissLoading();
        mView.showToastHint(msg);
    }


    //退出编辑返回之前的值
    private void loadMineInfoToView() {
        mView.disableEditBtn(false);
        mView.setPhoneNum(mModel.getPhoneNum());
        mView.setRegionCode(mModel.getRegionCode());
        mView.setRegionName(mModel.getRegionName());
        mView.setAvatar(mModel.getPhotoUrl());
        mView.showContent();
        // The own profile always uses the fixed relation code "00".
        mView.setRelationCode("00");
    }

    @Override
    public void onMineInfoDataArrived() {
        mView.hideAllExceptionView();
        mView.dismissLoading();
        avatarModified = false;
        uploadAvatarOnly = false;
        mView.setAvatarTitle(mContext.getString(R.string.selvodor_fd_relatives_profile_avatar_title_mine));
        mView.setTbUserName(mModel.getTbUserName());
        loadMineInfoToView();
    }

    @Override
    public void onMineInfoDataRequestFail(String msg) {
        mView.dismissLoading();
        if (msg != null) {
            mView.showToastHint(msg);
        }
        onError();
    }

    @Override
    public void onNetError() {
        mView.dismissLoading();
        mView.disableEditBtn(true);
        mView.showNetErrorView();
    }

    @Override
    public void onError() {
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.showErrorView();
        mView.disableEditBtn(true);
    }

    @Override
    public void onSessionFail() {
        mView.onSesstionFail();
    }

    @Override
    public void onMineInfoDataUploadSuccess() {
        mView.dismissLoading();
        // Posted sticky, so the InfoChangeEvent is also delivered to subscribers that register
        // later.
        EventBus.getDefault().postSticky(new InfoChangeEvent());
        mView.showTMToast(mContext.getString(R.string.selvodor_fd_mine_profile_success_upload));
        mView.setAvatarFlag(false);
        mView.disableEditBtn(false);
        if (!uploadAvatarOnly) {
            mView.finishActivity();
        } else {
            avatarModified = true;
        }
    }

    @Override
    public void onMineInfoDataUploadFail(String msg) {
        mView.dismissLoading();
        mView.showToastHint(msg);

        // Puts back the values snapshotted before the upload, so the view reloaded below shows the
        // last saved data instead of the failed edit.
        mModel.setPhoneNum(mSavedPhoneNum);
        mModel.setRegionCode(mSavedRegionCode);
        mModel.setPhotoUrl(mSavedPhotoUrl);
        loadMineInfoToView();
    }

    private FileUploadBaseListener uploadAllListener = new FileUploadBaseListener() {
        public void onStart() {

        }

        public void onProgress(int percentage) {

        }

        // A failed avatar upload never reaches a submit; resetInfo either restores the view from
        // the model or reloads.
        public void onError(String errType, String errCode, String errMsg) {
            mView.showTMToast(errMsg);
            resetInfo();
        }

        public void onFinish(String urlLocation) {

        }

        @Override
        public void onFinish(UploadFileInfo fileInfo, String urlLocation) {
            // The new URL is set on the model before either submit path, so both of them save it.
            mModel.setPhotoUrl(urlLocation);
            if (uploadAvatarOnly) {
                mModel.uploadInfo();
            } else if (uploadAllInfo) {
                uploadOther();
            }
        }

        public void onError(String errCode, String errMsg) {

        }

    };

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }
}
