/*
 * Declares the model, view and presenter roles of a screen that adds or modifies a family member.
 * The model keeps the editable form values (relation, phone, region, avatar, age) and runs the
 * requests. Each of those request methods returns void, so outcomes reach the caller only through
 * the three listener interfaces registered with the set...Listener methods. The view shows fields,
 * hints and pickers and reads back what the user entered; the presenter sits between them, driving
 * save, the relation, place and avatar pickers, and adding a member by tbUserId.
 */
package com.taobao.selvodor.contract;

import android.content.Context;

import com.taobao.selvodor.mvpinterface.base.ModelBase;
import com.taobao.selvodor.mvpinterface.base.PresenterBase;
import com.taobao.selvodor.mvpinterface.base.ViewBase;

import java.util.List;

public interface AddFamilyContract {
    interface Model extends ModelBase {
        void clear();

        void setRelationName(String relationName);

        String getRelationName();

        String getPhoneNum();

        String getRegionCode();

        String getRegionName();

        void setPhoneNum(String phoneNum);

        void setRegionCode(String livingPlace);

        String getAvatarUrl();

        void setAvatarUrl(String avatarUrl);

        int getAge();

        void setAge(int age);

        /**
         * 上传修改信息
         */
        void uploadMemberInfo(boolean isAddNewfamily);

        /**
         * Returns nothing, and onGetMemberInfoSuccess carries no data, so a listener learns only
         * that the request finished and must read values through other methods.
         */
        void getMemberInfo(String memeberUserId);

        void sendAddTaoMemberRequest(String nickName);

        void setOnCreateMemberListener(OnCreateMemberListener listener);

        void setOnModifyMemberListener(OnModifyMemberListener listener);

        void setOnGetMemberInfoListener(OnGetMemberInfoListener onGetMemberInfoListener);


        /**
         * Covers the whole add flow: a lookup result that carries a tbUserId and nickName, create
         * success or failure with a message, and success or error when a member request is sent.
         */
        interface OnCreateMemberListener {

            void onCreateWhetherMemberSuccess(String tbUserId, String nickName);

            void onCreateMemberSuccess();

            void onCreateMemberFail(String msg);

            void onSendMemberSuccess();

            void onSendMemberError();
        }

        interface OnModifyMemberListener {
            void onModifyMemberSuccess();

            void onModifyMemberFail(String msg);
        }
        /**
         * Separates session errors, failures with a message and network errors from success, so
         * each case can take its own path.
         */
        interface OnGetMemberInfoListener{
            void onSessionError();
            void onGetMemberError(String msg);
            void onGetMemberInfoSuccess();
            void onGetMemberNetError();

        }
    }

    interface View extends ViewBase {

        String getMemberUserId();

        void setPresenter(Presenter presenter);

        void setAvatar(String photo);

        void setRelationName(String relationName);

        void setPhoneNum(String phoneNum);

        /**
         * The view takes the age as text but returns it as an int from getAge, so a caller
         * converts in one direction only.
         */
        void setAge(String valueString);

        void hideFamiliesAgeHint();

        void hidePhoneNumberHint();

        void setAvatarByRelationName(String relationName);

        boolean modifiedAvatar();

        String getAvatarUrl();

        String getPhoneNum();

        int getAge();

        String getRelationCode();

        String getRelationName();

        String getRegionCode();

        void finishActivity();

        void showFamiliesAgeHint(String hint);

        void showPhoneNumberHint(String hint);

        void showRelation(List<String> relationConfigs);

        void showPlaceSelect();

        void showAvatarSelect();

        void setRegionCode(String regionCode);

        void setRegionName(String regionName);

        /**
         * Note the parameter order: nickName then tbUserId, the reverse of
         * OnCreateMemberListener.onCreateWhetherMemberSuccess, so forwarding those values needs
         * them swapped.
         */
        void showWhetherAddTaoMemberDialog(String nickName, String tbUserId);

        /**
         * Two modes only, ADDNEW and MODIFY; any switch over PageMode must handle both.
         */
        enum PageMode {
            ADDNEW, MODIFY
        }
    }

    interface Presenter extends PresenterBase {
        void cancel();

        void save();

        void saveTbMember();

        void requestFamilyMemberData();

        /**
         * Takes the tbUserId as a String, the same type onCreateWhetherMemberSuccess hands back.
         */
        void addTbMember(String tbUserId);

        String getRelationCode();

        String getRelationName();

        void openRelationSelect();

        String getPhoneNum();

        String getLivingPlace();

        int getAge();

        String getAvatarUri();

        Context getContextFromPresenter();

        void openLivingPlaceSelect();

        void openAvatarSelect();
    }
}
