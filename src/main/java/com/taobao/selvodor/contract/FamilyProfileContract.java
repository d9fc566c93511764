/*
 * Declares the roles of a profile screen that runs in one of two modes, FAMILY or MINE, chosen
 * through Presenter.setMode. The model loads the profile, exposes and updates photo, phone and
 * region, uploads changes and deletes a member. It reports through two listener interfaces that
 * both inherit RequestBasicListener's network, error and session callbacks. The view shows and
 * edits fields, toggles editing and offers pickers; the presenter drives request, edit, reset,
 * upload and delete.
 */
package com.taobao.selvodor.contract;

import com.taobao.selvodor.mvpinterface.base.ModelBase;
import com.taobao.selvodor.mvpinterface.base.PresenterBase;
import com.taobao.selvodor.mvpinterface.base.ViewBase;

public interface FamilyProfileContract {
    enum Mode {
        FAMILY, MINE;
    }

    public interface Model extends ModelBase {

        void requestInfoData();

        String getRelationName();

        long getTbUserId();

        String getTbUserName();

        String getNickName();

        String getPhotoUrl();

        void setPhotoUrl(String photoUrl);

        String getPhoneNum();

        void setPhoneNum(String phoneNum);

        String getRegionName();

        String getRegionCode();

        void setRegionCode(String regionCode);

        void uploadInfo();

        void deleteMember();

        void setMineInfoDataSourceListener(MineInfoDataSourceListener listener);

        void setFamilyMemberDataSourceListener(FamilyMemberDataSourceListener listener);

        /**
         * Both listener types inherit these, so every implementer must also handle onNetError,
         * onError and onSessionFail.
         */
        public interface RequestBasicListener {

            public void onNetError();

            public void onError();

            public void onSessionFail();

        }

        /**
         * Pairs arrived and failed callbacks for loading with success and failure callbacks for
         * uploading.
         */
        public interface MineInfoDataSourceListener extends RequestBasicListener {

            public void onMineInfoDataArrived();

            public void onMineInfoDataRequestFail(String msg);

            public void onMineInfoDataUploadSuccess();

            public void onMineInfoDataUploadFail(String msg);

        }

        /**
         * Pairs arrived and failed callbacks for loading with success and failure callbacks for
         * deleting; unlike MineInfoDataSourceListener it has no upload callbacks.
         */
        public interface FamilyMemberDataSourceListener extends RequestBasicListener {

            public void onFamilyMemberDataArrived();

            public void onFamilyMemberDataRequestFail(String msg);

            public void onFamilyMemberDeleteSuccess();

            public void onFamilyMemberDeleteFail(String msg);

        }
    }

    public interface View extends ViewBase {

        void setPresenter(Presenter presenter);

        void setAvatar(String photo);

        boolean avatarModified();

        String getAvatarPath();

        void showContent();

        void setPageTitle(String relationName);

        void setRelationCode(String relationCode);

        void setAvatarByRelationName(String relationName);

        void setAvatarTitle(String title);

        String getRelationCode();

        void setPhoneNum(String phoneNum);

        void setTbUserName(String tbUserName);

        void setRegionName(String regionName);

        void setRegionCode(String regionCode);

        /**
         * The boolean meanings differ: disableEditBtn takes true to disable, while setEdit and
         * setAvatarFlag take true for editing.
         */
        void disableEditBtn(boolean disable);

        void setEdit(boolean isEdit);

        void setAvatarFlag(boolean isEdit);

        boolean getEditingStatus();

        String getPhoneNum();

        String getRegionCode();

        void showAvatarPicker();

        void showRegionPicker();

        void showDeleteBtn();

        void finishActivity();

        void showEditFamilyMember(String tbUserId, String phoneNum);

        /**
         * tbUserId is a String while memberTbUserId is a long, the same split as in
         * FamilyHealthManageContract.View.showFamiliesDetail.
         */
        void showHeathRecord(String tbUserId, long memberTbUserId);

        void showTMToast(String string);
    }

    public interface Presenter extends PresenterBase {

        void requestData();

        void openDeleteFamily();

        void openHealthRecord();

        void uploadInfo();

        void resetInfo();

        void setMode(Mode mode);

        void openEdit();

        boolean avatarModified();

        void uploadAvatar();
    }
}
