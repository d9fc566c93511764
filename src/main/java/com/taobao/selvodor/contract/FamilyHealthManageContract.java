/*
 * Declares the roles of a family health management screen built on an expandable list. The model
 * holds family members as groups (GroupItem) that each own child entries (ListItem), answering the
 * count and position queries an expandable list adapter asks for, and also handles health
 * configuration lists, member removal and the user's own phone number. Its request methods return
 * void and report through four listener interfaces set on the model. The view also implements
 * ConfigView and shows the list, dialogs and toasts; the presenter, also a ConfigPresenter,
 * exposes the BaseExpandableListAdapter and turns user actions into model calls.
 */
package com.taobao.selvodor.contract;

import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.taobao.selvodor.datastructure.HealthConfigItemData;
import com.taobao.selvodor.mvpinterface.base.ListViewBase;
import com.taobao.selvodor.mvpinterface.base.ModelBase;
import com.taobao.selvodor.mvpinterface.base.PresenterBase;

import java.util.List;

public interface FamilyHealthManageContract {
    interface Model extends ModelBase {
        List<HealthConfigItemData> getConfigList();

        void requestFamilyHealthData();

        /**
         * Both the user id and the target status go in as strings; results come back through
         * ConfigDataListener.
         */
        void requestConfigData(String tbUserId, String targetStatus);

        void uploadHealthConfig(List<String> checkedList, String memberUserId, String configStatus);

        boolean checkFirstAdd();

        void removeFamily(String memberUserId);

        int getFamilyMemberCount();

        GroupItem getFamilyMemberAtPosition(int position);

        int getFamilyMemberSubItemCount(int position);

        /**
         * Children are addressed by group index and then by child index within that group, the
         * same pair that ExpandableListView.OnChildClickListener reports through
         * setChildClickListener on the view.
         */
        ListItem getFamilyMemberSubItem(int groupPosition, int childPosition);

        /**
         * Looks up a group position from a memberUserId string.
         */
        int getMemberPosition(String memberUserId);

        String getMinePhoneNum();

        void setMinePhoneNum(String phone);

        String getRemainCallTime();

        /**
         * Takes the member's tbUserId as a long, while removeFamily and getMemberPosition take
         * String ids.
         */
        void requestNotifyMemberSupplementPhoneNum(long tbUserId);

        void uploadUserPhoneNum(String phone);

        void setHealthListDataListener(HealthListDataListener listener);

        void setNotifyMemberSupplementPhoneNumListener(
                NotifyPhoneNumDataListener listener);

        void setUploadPhoneNumListener(UploadPhoneNumListener listener);

        void setConfigDataListener(ConfigDataListener listener);

        /**
         * Keeps loading and uploading apart: two callbacks for fetched config data and two for the
         * upload result.
         */
        interface ConfigDataListener {
            public void onConfigDataArrived();

            public void onConfigDataRequestFail(String msg);

            public void onConfigDataUploadSuccess();

            public void onConfigDataUploadFail(String msg);
        }

        interface HealthListDataListener {
            public void onHealthListDataArrived();

            public void onHealthListDataError(String message);

            public void onSessionFail();

            public void onHealthListDataEmpty();

            public void onHealthListDataNetError();
        }

        interface NotifyPhoneNumDataListener {
            public void onNotifyDataArrived();

            public void onNotifyDataError(String message);

            public void onSessionFail();

            public void onNotifyDataEmpty();

            public void onNotifyDataNetError();
        }

        /**
         * Has only a failure callback, so a successful upload is not reported through this
         * interface.
         */
        interface UploadPhoneNumListener {
            public void uploadPhoneNumFail(String message);
        }
    }

    /**
     * Extending both ListViewBase over BaseExpandableListAdapter and ConfigView means one view
     * object shows the family list and the configuration panel.
     */
    interface View extends ListViewBase<BaseExpandableListAdapter>, ConfigView {
        void setPresenter(Presenter presenter);

        List<String> getConfig();

        void showTMToast(String text);

        void requestDataCame();

        /**
         * Mixes id types: tbUserId is a String and memberTbuserId a long.
         */
        void showFamiliesDetail(String tbUserId, long memberTbuserId, String relationCode);

        void addListFooterView();

        void showAddFamily();

        void showSuccessAddDialog(String tbUserId);

        void setChildClickListener(ExpandableListView.OnChildClickListener listener);

        String getMinePhoneNum();

        void setMinePhoneNum(String phone);

        /**
         * Unlike the other show methods it returns a boolean, handing the dialog's result back to
         * the caller.
         */
        boolean supplementPhoneNumDialog(String label, String phoneNum, String type);

        void showRemainFreeTalkHint(String msg);

        void showConfirmPhoneNumDialog(String confirmedPhoneNum);

        void stopRefreshing();

        void setOnScrollListener(AbsListView.OnScrollListener listener);
    }

    interface Presenter extends PresenterBase, ConfigPresenter {

        void refreshData();

        void clear();

        boolean checkFirstAddFamily();

        void openAddNewFamily();

        void removeFamily(String tbUserId);

        void requestAdapter();

        BaseExpandableListAdapter getAdaper();

        int getFamilyMemberPosition(String memberUserId);

        void notifyMemberSupplementPhoneNum(long tbUserId);

        /**
         * Takes the member id as a String, while notifyMemberSupplementPhoneNum takes a long.
         */
        boolean isSupplementPhoneNumDialog(String supplementLabel, String supplementPhoneNum, String memberTbUserId);

        void uploadUserPhoneNum(String phone);

        String getMinePhoneNum();

        void setMinePhoneNum(String string);

        void openConfirmPhoneNumDialog();

    }

    /**
     * Split out so that save and cancel of the configuration form their own interface, which
     * Presenter extends.
     */
    interface ConfigPresenter {
        void saveConfig();

        void cancelConfig();
    }

    interface ConfigView {
        void showConfiguration(List<HealthConfigItemData> configList);

        void hideConfiguration();
    }

    interface ConfigItem {
        String getName();

        String getCode();

        String getStatus();
    }

    /**
     * getTbUserId returns a long while getMemberUserId returns a String, matching the mixed id
     * types used by the View and Presenter methods.
     */
    interface GroupItem {
        String getRelationCode();

        long getTbUserId();

        String getPhotoUrl();

        String getRelationName();

        String getPhoneNum();

        int getItemCount();

        String getMemberUserId();
    }

    interface ListItem {
        String getType();

        String getTypeName();

        String getStatus();

        String getActionUrl();
    }
}
