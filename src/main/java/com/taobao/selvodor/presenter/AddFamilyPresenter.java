/*
 * Drives an add-or-edit family member screen. The constructor wires an AddFamilyModel whose
 * create, modify and get-info callbacks all come back to this presenter, and in MODIFY mode it
 * fetches the member's current data straight away. Saving first uploads a changed avatar through
 * DdtFileUploadChain, whose onFinish stores the returned URL on the model and then calls
 * uploadOther. uploadOther copies the form fields from the view into the model and submits them,
 * and it runs directly when the avatar is unchanged. Most model callbacks dismiss the loading view
 * first, and the create, send and modify successes close the activity.
 */
package com.taobao.selvodor.presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.selvodor.constants.FamilyHealthManageConst;
import com.taobao.selvodor.contract.AddFamilyContract;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.AddFamilyModel;
import com.taobao.selvodor.upload.DdtFileUploadChain;
import com.taobao.diandian.util.SafeHandler;

import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

public class AddFamilyPresenter implements AddFamilyContract.Presenter, AddFamilyContract.Model.OnCreateMemberListener, AddFamilyContract.Model.OnModifyMemberListener, FileUploadBaseListener, AddFamilyContract.Model.OnGetMemberInfoListener {
    private Context mContext;
    private AddFamilyContract.View mView;
    private AddFamilyContract.Model mModel;
    private AddFamilyContract.View.PageMode mMode;
    /**
     * Passed to uploadMemberInfo as its flag: saveTbMember sets it true and save sets it false,
     * and whichever of them ran last decides the value that reaches the model after an
     * asynchronous avatar upload.
     */
    private boolean mIsAddTbEntry = true;
    /**
     * Static, so one handler is shared by every instance and given to each upload chain.
     */
    private static SafeHandler mHandler = new SafeHandler();
    /**
     * Replaced on each save that has a modified avatar, with this presenter as the upload
     * listener.
     */
    private DdtFileUploadChain chain;

    public AddFamilyPresenter(AddFamilyContract.View view, AddFamilyContract.View.PageMode type, Bundle param) {

        mView = view;
        mContext = view.getContextFromView();

        mMode = type;

        // The listeners are registered before the MODIFY fetch below so that the reply from
        // getMemberInfo reaches this presenter.
        mModel = new AddFamilyModel(type, param);
        mModel.setOnCreateMemberListener(this);
        mModel.setOnModifyMemberListener(this);
        mModel.setOnGetMemberInfoListener(this);
        mView.setPresenter(this);

        if (mMode == AddFamilyContract.View.PageMode.MODIFY) {
            mModel.getMemberInfo(mView.getMemberUserId());
        }
    }

    @Override
    public void requestFamilyMemberData() {
        if (mMode == AddFamilyContract.View.PageMode.MODIFY) {
            mModel.getMemberInfo(mView.getMemberUserId());
        }
    }

    @Override
    public Context getContextFromPresenter() {
        return mView.getContextFromView();
    }

    /**
     * 保存创建或修改的用户信息
     */
    public void saveTbMember() {
        // Loading stays visible until a model callback or the upload onError dismisses it.
        mView.showLoadingPageView();
        mIsAddTbEntry = true;
        if (mView.modifiedAvatar()) {
            chain = new DdtFileUploadChain(getAvatarUri(), mHandler);
            chain.startUpload(this);
        } else {
            uploadOther();
        }
    }

    /**
     * Same flow as saveTbMember, except that false is handed to uploadMemberInfo.
     */
    public void save() {
        mView.showLoadingPageView();
        mIsAddTbEntry = false;
        if (mView.modifiedAvatar()) {
            chain = new DdtFileUploadChain(getAvatarUri(), mHandler);
            chain.startUpload(this);
        } else {
            uploadOther();
        }
    }

    public void addTbMember(String phoneOrUid) {
        // A null or empty phone number or uid is ignored: no loading view is shown and no request
        // is sent.
        if (!TextUtils.isEmpty(phoneOrUid)) {
            mView.showLoadingPageView();
            mModel.sendAddTaoMemberRequest(phoneOrUid);
        }

    }

    private void uploadOther() {
        mModel.setPhoneNum(mView.getPhoneNum());
        mModel.setRegionCode(mView.getRegionCode());
        mModel.setAge(mView.getAge());
        // The relation name is sent only when adding; in MODIFY mode the model keeps the one
        // loaded by getMemberInfo.
        if (mMode == AddFamilyContract.View.PageMode.ADDNEW) {
            mModel.setRelationName(mView.getRelationName());
        }
        mModel.uploadMemberInfo(mIsAddTbEntry);
    }

    /**
     * 返回.//不需要管
     */
    public void cancel() {

    }


    @Override
    public void openAvatarSelect() {
        mView.showAvatarSelect();
    }

    @Override
    public void openLivingPlaceSelect() {
        mView.showPlaceSelect();
    }

    @Override
    public void openRelationSelect() {
        mView.showRelation(FamilyHealthManageConst.RELATIONNAMELIST);
    }

    @Override
    public String getAvatarUri() {
        return mView.getAvatarUrl();
    }

    @Override
    public String getRelationName() {
        return mView.getRelationName();
    }

    @Override
    public int getAge() {
        return mView.getAge();
    }

    @Override
    public String getLivingPlace() {
        return mView.getRegionCode();
    }

    @Override
    public String getPhoneNum() {
        return mView.getPhoneNum();
    }

    @Override
    public String getRelationCode() {
        return mView.getRelationCode();
    }

    @Override
    public void onCreateMemberSuccess() {
        mView.dismissLoading();
        mView.finishActivity();
    }

    @Override
    public void onCreateWhetherMemberSuccess(String tbUserId, String tbUserName) {
        mView.dismissLoading();
        mView.showWhetherAddTaoMemberDialog(tbUserId, tbUserName);
    }

    @Override
    public void onSendMemberError() {
        mView.dismissLoading();
        mView.showToastHint(mContext.getString(R.string.selvodor_fd_relatives_search_error));
    }

    @Override
    public void onSendMemberSuccess() {
        mView.dismissLoading();
        mView.showToastHint(mContext.getString(R.string.selvodor_fd_relatives_send_bind_success_tip));
        mView.finishActivity();
    }

    @Override
    public void onCreateMemberFail(String msg) {
        mView.dismissLoading();
        mView.showToastHint(msg);
    }

    @Override
    public void onModifyMemberSuccess() {
        mView.dismissLoading();
        mView.showToastHint(mContext.getString(R.string.selvodor_fd_relatives_upload_mine_info_success_hint));
        mView.finishActivity();
    }

    @Override
    public void onModifyMemberFail(String msg) {
        mView.dismissLoading();
        mView.showToastHint(msg);
    }

    @Override
    public void onGetMemberInfoSuccess() {
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.showContent(true);
        mView.setRelationName(mModel.getRelationName());
        mView.setRegionCode(mModel.getRegionCode());
        mView.setRegionName(mModel.getRegionName());
        mView.setAge(String.valueOf(mModel.getAge()));
        mView.setPhoneNum(mModel.getPhoneNum());

        // Both an empty and a null URL fall back to an avatar chosen by relation name, while any
        // nonempty URL is shown directly.
        if ("".equals(mModel.getAvatarUrl()) || mModel.getAvatarUrl() == null) {
            mView.setAvatarByRelationName(mModel.getRelationName());
        } else {
            mView.setAvatar(mModel.getAvatarUrl());
        }
    }

    @Override
    public void onGetMemberError(String msg) {
        mView.dismissLoading();
        mView.showContent(false);
        mView.showErrorView();
        if (msg != null) {
            mView.showToastHint(msg);
        }
    }

    @Override
    public void onGetMemberNetError() {
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.showContent(false);
        mView.showNetErrorView();
    }

    @Override
    public void onSessionError() {
        mView.onSesstionFail();
    }

    public void onStart() {

    }

    public void onProgress(int percentage) {

    }

    /**
     * When the avatar upload fails, loading is dismissed and nothing is submitted, so the other
     * form fields are not saved either.
     */
    public void onError(String errType, String errCode, String errMsg) {
        mView.dismissLoading();
        mView.showToastHint(mView.getContextFromView().getResources().getString(R.string.selvodor_fd_relatives_uploadavatar_fail));
    }

    public void onFinish(String urlLocation) {

    }

    @Override
    public void onFinish(UploadFileInfo fileInfo, String urlLocation) {
        mModel.setAvatarUrl(urlLocation);
        uploadOther();
    }

    public void onError(String errCode, String errMsg) {

    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }

}
