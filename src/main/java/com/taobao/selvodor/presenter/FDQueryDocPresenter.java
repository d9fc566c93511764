/*
 * Backs the signed-doctor query screen. requestData sends the bundle-derived FDQueryDocInData to
 * FDQueryDocModel, and onDataSuccess keeps the whole response plus its first doctor group, which
 * the open* actions then read for ids, names and phone data. Those actions do nothing until that
 * data is set. A phone call either goes straight to a pre-call activity or first shows a bottom
 * dialog choosing between the member and the current user, whose selection comes back through
 * onItemSelected. Model failures and empty results replace the content with the matching error or
 * empty view.
 */
package com.taobao.selvodor.presenter;

import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.selvodor.business.in.FDQueryDocInData;
import com.taobao.selvodor.business.out.FdQuerySignDoctorOutData;
import com.taobao.selvodor.business.out.FdSignedDoctorGroup;
import com.taobao.selvodor.business.out.FdSignedDoctorInfo;
import com.taobao.selvodor.contract.FDQueryDocContract;
import com.taobao.selvodor.fd.order.R;
import com.taobao.selvodor.im.helper.ImManager;
import com.taobao.selvodor.model.BottomSelectDialogItem;
import com.taobao.selvodor.model.CallUserItem;
import com.taobao.selvodor.model.FDQueryDocModel;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.view.BottomSelectDialog;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import java.util.ArrayList;
import java.util.List;

public class FDQueryDocPresenter implements FDQueryDocContract.Presenter, BottomSelectDialog.OnItemSelectListener, FDQueryDocContract.DataListener {

    private FDQueryDocContract.View mView;
    private FDQueryDocContract.Model mModel;
    private BottomSelectDialog mCallSelectDialog;
    /**
     * First doctor group of the last successful response; null until onDataSuccess sets it.
     */
    private FdSignedDoctorGroup signedDoctorInfo;
    /**
     * Built from the response in openPhoneCall; showCallDialog later overwrites its name with the
     * localized mine label.
     */
    private CallUserItem mMemberSelf;
    private FdQuerySignDoctorOutData mOutData;
    private FDQueryDocInData apiInData;

    public FDQueryDocPresenter(FDQueryDocContract.View view, Bundle param) {
        mView = view;
        mModel = new FDQueryDocModel(mView.getContextFromView());
        mModel.setListener(this);
        apiInData = new FDQueryDocInData();
        // With a null bundle, the request is sent with no category, doctor or member id set.
        if (param != null) {
            apiInData.setCategoryCode(param.getString("categoryCode"));
            apiInData.setDoctorId(param.getString("bundle_docId"));
            apiInData.setMemberUserId(param.getString("bundle_memberUserId"));
        }
    }

    @Override
    public void requestData() {
        if (mModel != null) {
            mModel.requestData(apiInData);
        }
    }

    @Override
    public void openDiagnoseRecord() {

        if (signedDoctorInfo != null) {
            Bundle param = new Bundle();
            // If the group has no doctors, the exception is swallowed and the member id put is
            // skipped too, because it comes after. The activity still opens, without either id.
            try {
                param.putString("bundle_docId", signedDoctorInfo.doctorInfos.get(0).doctorId);
                param.putString("bundle_memberUserId", signedDoctorInfo.userId);
            } catch (Exception e) {
            }
            ActivityJumpUtil.getInstance().switchPanel(mView.getContextFromView(), "com.taobao.selvodor.activity.DoctorAdviceActivity", param);
        }
    }

    @Override
    public void openDiabeteSuggestion() {


        if (signedDoctorInfo != null) {
            // The member's user id goes in the m query parameter, with a fixed categoryType of
            // 100.
            String activityUrl = "selvodor://page.selvodor/diabetesManage?m=" + signedDoctorInfo.userId + "&categoryType=100";
            Util.openSelvodor(mView.getContextFromView(), activityUrl, false);
        }
    }

    @Override
    public void openPhoneCall() {
        if (mOutData != null) {

            try {
                // The caller is described by the top-level userId, userName and phoneNum of the
                // response.
                mMemberSelf = new CallUserItem();
                mMemberSelf.setName(mOutData.userName);
                mMemberSelf.setPhoneNumber(mOutData.phoneNum);
                mMemberSelf.setUserId(mOutData.userId);
            } catch (Exception e) {
                return;
            }
            if (signedDoctorInfo != null && signedDoctorInfo.doctorInfos != null
                    && signedDoctorInfo.doctorInfos.get(0) != null && !TextUtils.isEmpty(signedDoctorInfo.userId)
                    && !TextUtils.isEmpty(signedDoctorInfo.doctorInfos.get(0).doctorId)) {

                // When the response user differs from the group's member, the user must choose
                // whose phone answers. For example, response user "A" and group member "B" opens
                // the dialog with B first and A second. Otherwise the call is placed from the
                // member directly.
                if (mMemberSelf != null && !TextUtils.isEmpty(mMemberSelf.getUserId())
                        && !mMemberSelf.getUserId().equals(signedDoctorInfo.userId)) {
                    CallUserItem item = new CallUserItem();
                    item.setUserId(signedDoctorInfo.userId);
                    item.setPhoneNumber(signedDoctorInfo.phoneNum);
                    item.setName(signedDoctorInfo.groupName);
                    showCallDialog(item);
                } else {
                    call(signedDoctorInfo.userId);
                }
            }
        }
    }


    /**
     * @param fromUserId 成员ID
     */
    private void call(String fromUserId) {

        // Reached either from openPhoneCall after its checks or from the dialog, with the chosen
        // user's id as fromUserId.
        if (signedDoctorInfo != null && !TextUtils.isEmpty(signedDoctorInfo.doctorInfos.get(0).doctorId)) {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("nickName", signedDoctorInfo.doctorInfos.get(0).nickName);
                bundle.putString("toUserId", signedDoctorInfo.doctorInfos.get(0).doctorId);    //to user = doctorid
            } catch (Exception e) {
            }
            bundle.putString("fromUserId", fromUserId);    //from user = memberid
            ActivityJumpUtil.getInstance().switchPanel(mView.getContextFromView(), "com.taobao.alijk.activity.PhoneCallPreActivity", bundle);
        }
    }

    private void showCallDialog(CallUserItem toUser) {
        // Created once and reused, so later calls only replace the list it shows.
        if (mCallSelectDialog == null) {
            mCallSelectDialog = new BottomSelectDialog(mView.getContextFromView());
            mCallSelectDialog.setTitle("请选择接听手机");
            mCallSelectDialog.setOnItemSelectListener(this);
        }
        List<BottomSelectDialogItem> itemList = new ArrayList<>();
        itemList.add(toUser);
        // Changes the shared mMemberSelf object, so the self entry is labeled with the localized
        // mine string instead of the user's name.
        mMemberSelf.setName(mView.getContextFromView().getString(R.string.fd_query_doc_mine_title));
        itemList.add(mMemberSelf);
        mCallSelectDialog.setDataList(itemList);
        //展示
        mCallSelectDialog.show();
    }

    @Override
    public void openPhotoQuery(boolean canTextChat) {
        if (signedDoctorInfo != null) {
            if (!canTextChat) {
                // The two branches differ only in the text-chat flag, which always equals
                // canTextChat.
                ImManager.getInstance().OpenConversation(mView.getContextFromView(), signedDoctorInfo.doctorInfos.get(0).nickName, false, null, null, null);
            } else {
                ImManager.getInstance().OpenConversation(mView.getContextFromView(), signedDoctorInfo.doctorInfos.get(0).nickName, true, null, null, null);
            }
        }
    }

    @Override
    public void openDocDetail() {
        if (signedDoctorInfo != null) {
            Bundle bundle = new Bundle();
            try {
                bundle.putString("bundle_docId", signedDoctorInfo.doctorInfos.get(0).doctorId);
                bundle.putString("deparmentId", signedDoctorInfo.doctorInfos.get(0).departmentId);
            } catch (Exception e) {
            }
            ActivityJumpUtil.getInstance().switchPanel(mView.getContextFromView(), "com.taobao.alijk.activity.DoctorDetailActivity", bundle);
        }
    }

    @Override
    public void onItemSelected(int position, BottomSelectDialogItem data) {
        // showCallDialog puts only CallUserItem entries in the list, so the cast holds for its
        // items.
        CallUserItem userItem = (CallUserItem) data;
        call(userItem.getUserId());
    }

    @Override
    public void onSesstionFail() {
        mView.onSesstionFail();
    }

    @Override
    public void onDataSuccess() {

        mOutData = mModel.getData();
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.showContent(true);
        try {
            // A response with no groups, or a group with no doctors, throws here and is turned
            // into the error view with the content hidden. signedDoctorInfo is still set if only
            // the doctor list was missing.
            signedDoctorInfo = mOutData.doctorGroups.get(0);
            mView.showDoctorInfo(mOutData.doctorGroups.get(0).doctorInfos.get(0));
        } catch (Exception e) {
            mView.showContent(false);
            mView.showErrorView();

        }

    }

    @Override
    public void onDataEmpty() {
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.showEmptyView();
    }

    @Override
    public void onNetError() {
        mView.dismissLoading();
        mView.hideAllExceptionView();
        mView.showNetErrorView();
    }

    @Override
    public void onError(String message) {
        mView.dismissLoading();
        mView.showToastHint(message);
        mView.hideAllExceptionView();
        mView.showErrorView();

    }


    @Override
    public void onDestroy() {
        mModel.onDestroy();
    }

}
