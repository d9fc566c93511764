/*
 * Shows and edits the profile of a family member or of the signed-in user (avatar, phone number,
 * region), acting as the View half of a presenter contract. onCreate reads the arguments and
 * builds the presenter, and onCreateView inflates the layout once and shows a loading page until
 * the presenter pushes data through the setters and calls showContent(true). The edit button goes
 * to the presenter, and setEdit switches between viewing and editing; leaving edit mode with
 * changes opens a save or discard dialog, and saving checks the phone number before uploadInfo.
 * Between onStart and onStop the fragment is registered on EventBus and reloads when a family
 * change event arrives.
 */
package com.taobao.selvodor.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.activity.FamilyPhoneModifyDialogActivity;
import com.taobao.selvodor.address.AddressInitializer;
import com.taobao.selvodor.address.TMAreaSelectorFragment;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.constants.FamilyHealthManageConst;
import com.taobao.selvodor.contract.FamilyProfileContract;
import com.taobao.selvodor.event.InfoChangeEvent;
import com.taobao.selvodor.eventBus.FamilyModifiedEventMessage;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.presenter.FamilyProfilePresenter;
import com.taobao.selvodor.utHelper.UTHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.AvatarSetDialog;
import com.taobao.selvodor.view.AvatarSetUtil;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.bean.District;
import com.tmall.wireless.address.core.AddressEditPresenter;
import com.tmall.wireless.address.core.AddressEditView;
import com.tmall.wireless.ui.widget.TMToast;

import de.greenrobot.event.EventBus;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FamilyProfileFragment extends BaseFragment
        implements AvatarSetDialog.ImageSetListener, FamilyProfileContract.View, View.OnClickListener {
    private View mContentView;
    private TextView editBtnTextView;
    private JKUrlImageView avatarImage;
    private TextView phoneNumText;
    private EditText phoneNumEditText;
    private RelativeLayout regionNameBtn;
    private TextView regionNameText;
    private LinearLayout tbUserNameContainer;
    private TextView tbUserNameText;
    private TextView avatarTitleText;
    private RelativeLayout healthRecordContainer;
    private InputMethodManager inputMethodManager;
    private View contentContainer;
    private AlertDialog mConfirmModifyDialog;
    private RelativeLayout deleteBtn;
    private AlertDialog mConfirmDeleteDialog;
    /**
     * True while the screen is in edit mode; the region picker and the phone-text click only act
     * while it is set, and setEdit reads it to decide which way to toggle.
     */
    private boolean isEditing = false;
    private AvatarSetDialog mPhotoUtil;
    private ImageView rightArrowOfAvatar;
    private IconFont backBtn;
    /**
     * Set by imageSetSuccess or by the presenter through setAvatarFlag, and counted as a change by
     * checkIfModified.
     */
    private boolean modifiedPhoto = false;
    /**
     * Baseline phone number from the last setPhoneNum call; checkIfModified compares the trimmed
     * edit-field text against it.
     */
    private String mPhoneNum;
    /**
     * Region text picked in the area selector, null until a pick happens, so the region counts as
     * changed only after the picker has been used.
     */
    private String mRegionNameNew;
    private String mRegionName;
    /**
     * Handed to the address selector through mAddressEditView.editingAddress and replaced by its
     * finishEdit callback.
     */
    private AddressInfo mAddressInfo = new AddressInfo();
    /**
     * Blocks setEdit and the edit-button click while true; showLoadingPageView sets it, and
     * showContent(true) or disableEditBtn(false) clear it.
     */
    private boolean mDisableEditBtn = false;
    /**
     * Taken from the arguments; a positive value hides the edit button in initView.
     */
    private long mMemberTbUserId = 0;
    /**
     * Request codes that onActivityResult uses to tell its own screens' results apart from the
     * avatar picker's.
     */
    private static final int MODIFIED_FAMILY_INFO = 1;
    private static final int MODIFIED_MINE_INFO = 2;
    private FamilyProfileContract.Presenter mPresenter;
    private String mPhotoPath;
    private String mRegionCode;
    /**
     * Starts empty but is overwritten by the "relationCode" argument, which can be null when the
     * key is absent.
     */
    private String mRelationCode = "";
    private String mRelationName;

    /**
     * The bundle is read in onCreate under the keys "relationCode" and "bundle_memberTbUserId",
     * and is also passed unchanged to the presenter.
     */
    public static FamilyProfileFragment newInstance(Bundle param) {
        FamilyProfileFragment fragment = new FamilyProfileFragment();
        fragment.setArguments(param);
        return fragment;
    }


    @Override
    public void setAvatarByRelationName(String relationName) {
        // The presenter can call this before the view is inflated or after the fragment is
        // detached, so both cases are skipped.
        if (avatarImage != null && relationName != null && isAdded()) {
            AvatarSetUtil.setAvatar(avatarImage, relationName);
        }
    }

    @Override
    public void showDeleteBtn() {
        // Relies on initView having run, because deleteBtn is only looked up there.
        deleteBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableEditBtn(boolean disableEditBtn) {
        mDisableEditBtn = disableEditBtn;
        if (mDisableEditBtn) {
            editBtnTextView.setVisibility(View.GONE);
            rightArrowOfAvatar.setVisibility(View.GONE);
            avatarImage.setClickable(false);
        } else {
            editBtnTextView.setVisibility(View.VISIBLE);
            rightArrowOfAvatar.setVisibility(View.VISIBLE);
            avatarImage.setClickable(true);
        }
    }

    @Override
    public void onSesstionFail() {
        // mLoginUtil comes from BaseFragment and may not be set, so re-login is only attempted
        // when it exists.
        if (mLoginUtil != null) {
            mLoginUtil.reLogin();
        }
    }

    /**
     * Ends edit mode only when the phone number is valid; an invalid number shows a hint and keeps
     * the user editing.
     */
    private void saveMofify() {
        hideKeyboard();
        // The trimmed text must be a 1 followed by exactly ten digits, so an entry of eleven
        // digits starting with 1 passes and a ten-digit entry fails.
        if (!verifyPhoneNum(phoneNumEditText.getText().toString().trim())) {
            showTMToast(getString(R.string.selvodor_fd_relatives_phonenum_hint));
        } else {
            // When nothing changed, the screen just leaves edit mode without an upload.
            if (checkIfModified()) {
                // Besides showing the spinner this sets mDisableEditBtn, so the edit button stays
                // dead until the presenter calls showContent(true).
                showLoadingPageView();
                mPresenter.uploadInfo();
            }
            editBtnTextView.setText(getString(R.string.selvodor_fd_relatives_profile_edit_button_text));
            regionNameText.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_999999));
            phoneNumEditText.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_999999));
            phoneNumEditText.setFocusableInTouchMode(false);
            rightArrowOfAvatar.setVisibility(View.VISIBLE);
            phoneNumEditText.clearFocus();
            isEditing = false;
        }
    }

    private void hideContent() {
    }

    /**
     * Returns the views to read-only styling and asks the presenter to put back the stored values
     * in place of the user's unsaved edits.
     */
    private void cancelModify() {
        phoneNumEditText.setFocusableInTouchMode(false);
        phoneNumEditText.clearFocus();
        editBtnTextView.setText(getString(R.string.selvodor_fd_relatives_profile_edit_button_text));
        regionNameText.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_999999));
        phoneNumEditText.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_999999));
        phoneNumEditText.setFocusableInTouchMode(false);
        rightArrowOfAvatar.setVisibility(View.VISIBLE);
        phoneNumEditText.clearFocus();
        isEditing = false;
        rightArrowOfAvatar.setVisibility(View.VISIBLE);
        isEditing = false;
        mPresenter.resetInfo();
    }

    @Override
    public void showContent() {
        if (contentContainer != null) {
            contentContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showTMToast(String msg) {
        TMToast.makeText(getActivity(), msg, 0).show();
    }

    @Override
    public void setEdit(boolean edit) {
        if (!mDisableEditBtn) {
            if (isEditing) {
                hideKeyboard();
                // The presenter's avatar flag is checked on its own first, so an avatar change
                // alone is enough to ask before leaving edit mode.
                if (mPresenter.avatarModified()) {
                    showConfirmModifyDialog();
                } else if (checkIfModified()) {
                    showConfirmModifyDialog();
                } else {
                    cancelModify();
                }
            } else {
                editBtnTextView.setText(getString(R.string.selvodor_fd_relatives_profile_save_button_text));
                regionNameText.setTextColor(getResources().getColor(R.color.selvodor_black));
                phoneNumEditText.setTextColor(getResources().getColor(R.color.selvodor_black));
                // The focus listener hides the keyboard as soon as the field gains focus, so the
                // forced showSoftInput has to come after requestFocus to leave the keyboard open.
                phoneNumEditText.setFocusable(true);
                phoneNumEditText.setFocusableInTouchMode(true);
                phoneNumEditText.requestFocus();
                // Puts the caret after the trimmed text so typing continues at the end of the
                // number.
                phoneNumEditText.setSelection(phoneNumEditText.getText().toString().trim().length());
                inputMethodManager.showSoftInput(phoneNumEditText, InputMethodManager.SHOW_FORCED);
                isEditing = true;
            }
        }
    }

    /**
     * Example: with mPhoneNum still null and an empty field, "".equals(null) is false, so the
     * phone counts as modified.
     */
    private boolean checkIfModified() {
        //If avatar or region or phone num is modified, upload it.
        return modifiedPhoto
                        || !phoneNumEditText.getText().toString().trim().equals(mPhoneNum)
                        || (mRegionNameNew != null && !mRegionNameNew.equals(mRegionName));

    }

    /**
     * Built once and reused on later calls; Save runs saveMofify and the other button runs
     * cancelModify, each after dismissing the dialog.
     */
    private void showConfirmModifyDialog() {
        if (mConfirmModifyDialog == null) {
            mConfirmModifyDialog = MessageUtils.createDialog(getActivity(),
                    null,
                    getString(R.string.selvodor_fd_relatives_dialog_modify_family_hint),
                    R.string.selvodor_fd_relatives_profile_save_button_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            saveMofify();
                        }
                    },
                    R.string.selvodor_fd_relatives_profile_notsave_button_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            cancelModify();
                        }
                    }
            );
        }
        mConfirmModifyDialog.show();
    }

    /**
     * Built once and reused; only the confirm button reaches the presenter's openDeleteFamily, and
     * cancel just dismisses.
     */
    private void showConfirmDelete() {
        if (mConfirmDeleteDialog == null) {
            mConfirmDeleteDialog = MessageUtils.createDialog(getActivity(),
                    getString(R.string.selvodor_fd_relatives_dialog_hint_tishi),
                    getString(R.string.selvodor_fd_relatives_dialog_delete_family_hint),
                    R.string.selvodor_fd_relatives_profile_affirm_button_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            mPresenter.openDeleteFamily();
                        }
                    },
                    R.string.selvodor_fd_relatives_calcel_button_text,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
        }
        mConfirmDeleteDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle param = getArguments();
        if (param != null) {
            mRelationCode = param.getString("relationCode");
            mMemberTbUserId = param.getLong("bundle_memberTbUserId", 0);
            if (mRelationCode != null) {
                mRelationName = FamilyHealthManageConst.RELATIONCODE2NAME.get(mRelationCode);
            }
        }
        // The address data is set up here, before showRegionPicker can open the area selector.
        AddressInitializer.ensureInit();
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The presenter receives the raw arguments, which may be null.
        mPresenter = new FamilyProfilePresenter(getActivity(), this, param);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflate once; on later calls detach the cached view from its old parent and reuse it
        if (mContentView == null) {
            // Inflated with a null parent, since the same view may be returned again to a
            // different container later.
            mContentView = inflater.inflate(R.layout.selvodor_fd_relatives_frg_family_profile, null);
            // mContentView is already assigned here, so showLoadingPageView passes its guard and
            // shows the loading page before the views are wired.
            showLoadingPageView();
            initView();
            initListener();
            setExcptionalViewContainer((ViewGroup) mContentView.findViewById(R.id.main_container));
        } else {
            ViewParent vp = mContentView.getParent();
            if (vp != null) {
                ViewGroup parent = (ViewGroup) vp;
                parent.removeView(mContentView);
            }
        }
        return mContentView;
    }

    /**
     * Every click goes through onClick, which tells views apart by id; the phone field's focus
     * listener hides the keyboard whenever the field gains focus.
     */
    private void initListener() {
        backBtn.setOnClickListener(this);
        editBtnTextView.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        regionNameBtn.setOnClickListener(this);
        deleteBtn.setOnClickListener(this);
        healthRecordContainer.setOnClickListener(this);
        phoneNumText.setOnClickListener(this);
        phoneNumEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    hideKeyboard();
                }
            }
        });
    }

    /**
     * Uses the phone field's window token, so it needs initView to have run.
     */
    public void hideKeyboard() {
        inputMethodManager.hideSoftInputFromWindow(phoneNumEditText.getWindowToken(), 0);
    }

    /**
     * With a known relation name the page is a family member's: the title is the relation, the
     * delete button shows and the phone is an editable field. Otherwise it is the user's own page,
     * with a read-only phone text that opens a separate edit screen.
     */
    private void initView() {
        mPhotoUtil = new AvatarSetDialog(this);
        contentContainer = mContentView.findViewById(R.id.content_container);
        editBtnTextView = (TextView) mContentView.findViewById(R.id.right_txt);
        editBtnTextView.setText(getString(R.string.selvodor_fd_relatives_profile_edit_button_text));
        if (mMemberTbUserId > 0) {
            editBtnTextView.setVisibility(View.GONE);
        } else {
            editBtnTextView.setVisibility(View.VISIBLE);
        }
        avatarImage = (JKUrlImageView) mContentView.findViewById(R.id.avatar);
        avatarImage.setFastCircleViewFeature();
        phoneNumEditText = (EditText) mContentView.findViewById(R.id.phone_num_edittext);
        phoneNumText = (TextView) mContentView.findViewById(R.id.phone_num_text);
        regionNameBtn = (RelativeLayout) mContentView.findViewById(R.id.region_name_btn);
        regionNameText = (TextView) mContentView.findViewById(R.id.region_name_text);
        tbUserNameContainer = (LinearLayout) mContentView.findViewById(R.id.tb_username_container);
        tbUserNameText = (TextView) mContentView.findViewById(R.id.tb_user_name_text);
        avatarTitleText = (TextView) mContentView.findViewById(R.id.avatar_title);
        healthRecordContainer = (RelativeLayout) mContentView.findViewById(R.id.health_record_btn);
        // The avatar dialog draws into avatarImage and reports a picked image back through
        // imageSetSuccess.
        mPhotoUtil.setImageContainer(avatarImage);
        mPhotoUtil.setImageSetListener(this);
        deleteBtn = (RelativeLayout) mContentView.findViewById(R.id.delete_container);
        rightArrowOfAvatar = (ImageView) mContentView.findViewById(R.id.avatar_indicator);
        backBtn = (IconFont) mContentView.findViewById(R.id.left_back);
        if (mRelationName != null) {
            setPageTitle(mRelationName);
            showDeleteBtn();
            phoneNumEditText.setVisibility(View.VISIBLE);
            phoneNumText.setVisibility(View.GONE);
        } else {
            setPageTitle(getString(R.string.selvodor_fd_relatives_profile_page_name_mine));
            phoneNumEditText.setVisibility(View.GONE);
            phoneNumText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public boolean avatarModified() {
        return modifiedPhoto;
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        if (phoneNumEditText != null && isAdded()) {
            mPhoneNum = phoneNum;
            phoneNumEditText.setText(phoneNum);
            phoneNumText.setText(phoneNum);
        }
    }

    @Override
    public void setRegionName(String regionName) {
        // Stores the baseline region name that checkIfModified compares a newly picked region
        // against.
        if (regionNameText != null && isAdded()) {
            mRegionName = regionName;
            regionNameText.setText(regionName);
        }
    }

    @Override
    public String getRegionCode() {
        return mRegionCode;
    }

    @Override
    public void setRelationCode(String relationCode) {
        mRelationCode = relationCode;
    }

    @Override
    public String getRelationCode() {
        return mRelationCode;
    }

    @Override
    public void setPageTitle(String relationName) {
        if (mContentView != null && isAdded()) {
            TextView title = (TextView) mContentView.findViewById(R.id.fd_title);
            title.setText(relationName);
        }
    }

    @Override
    public String getAvatarPath() {
        return mPhotoPath;
    }

    @Override
    public void showRegionPicker() {
        AddressEditPresenter presenter = new AddressEditPresenter(mAddressEditView, true);
        presenter.setDivisionCode(mRegionCode);
        TMAreaSelectorFragment fragment = TMAreaSelectorFragment.newInstance(presenter);
        fragment.setOnAreaSelectListener(new TMAreaSelectorFragment.OnAreaSelectListener() {
            @Override
            public void onAreaSelect(District district) {
                if (district.division() != null) {
                    String divisionCode = district.division().divisionCode;
                    String provinceStr = district.province() != null ? district.province().divisionName : "";
                    String cityStr = district.city() != null ? district.city().divisionName : "";
                    String areaStr = district.area() != null ? district.area().divisionName : "";
                    String postStr = district.area() != null ? district.area().post : "";

                    // Names are joined with no separator and missing levels become empty, so
                    // province "A", no city and area "C" show as "AC".
                    String addressSelected = provinceStr + cityStr + areaStr;
                    regionNameText.setText(addressSelected);
                    mRegionNameNew = addressSelected;
                    mRegionCode = divisionCode;
                }
            }
        });
        fragment.show(getFragmentManager(), null);
    }

    /**
     * Minimal adapter the address presenter needs: it reports itself not alive, ignores loading,
     * toast and event callbacks, and keeps only the address given to finishEdit.
     */
    private AddressEditView mAddressEditView = new AddressEditView() {
        @Override
        public AddressInfo editingAddress() {
            return mAddressInfo;
        }

        @Override
        public boolean alive() {
            return false;
        }

        @Override
        public void onBackPressed() {

        }

        @Override
        public Context context() {
            return getActivity();
        }

        @Override
        public void loading(String message) {

        }

        @Override
        public void dismissLoading() {

        }

        @Override
        public void toast(String message) {

        }

        @Override
        public void notifyEvent(int event, Object param1, Object param2) {

        }

        @Override
        public void finishEdit(AddressInfo addressInfo) {
            mAddressInfo = addressInfo;
        }
    };

    @Override
    public boolean getEditingStatus() {
        return isEditing;
    }

    @Override
    public void showAvatarPicker() {
        if (mPhotoUtil != null && isAdded()) {
            mPhotoUtil.showDialog();
        }
    }

    @Override
    public String getPhoneNum() {
        return phoneNumEditText != null ? phoneNumEditText.getText().toString().trim() : null;
    }

    @Override
    public void showEditFamilyMember(String memberUserId, String relationCode) {
        if (isAdded()) {
            Bundle param = new Bundle();
            param.putString("bundle_memberUserId", memberUserId);
            param.putString("relationCode", relationCode);
            ActivityJumpUtil.getInstance().switchPanelForResult(getActivity(), "com.taobao.selvodor.activity.AddFamilyAct", param, MODIFIED_FAMILY_INFO);
        }
    }

    @Override
    public void setAvatar(String photoUrl) {
        if (avatarImage != null && isAdded()) {
            avatarImage.setImageUrl(photoUrl);
            avatarImage.setPlaceHoldDrawable(getResources().getDrawable(R.drawable.default_avatar_laogong));
            avatarImage.setErrorImageResId(R.drawable.default_avatar_laogong);
            avatarImage.setLoadFailImageResource(R.drawable.default_avatar_laogong);
        }

    }

    @Override
    public void setTbUserName(String userName) {
        if (tbUserNameContainer != null && tbUserNameText != null && isAdded()) {
            tbUserNameContainer.setVisibility(View.VISIBLE);
            tbUserNameText.setText(userName);
        }
    }

    @Override
    public void showHeathRecord(String memberUserId, long memberTbUserId) {
        Bundle param = new Bundle();
        param.putString("bundle_memberUserId", memberUserId);
        param.putLong("bundle_memberTbUserId", memberTbUserId);
        ActivityJumpUtil.getInstance().switchPanel(getActivity(), "com.taobao.selvodor.activity.HealthRecordsActivity", param);
    }

    @Override
    public void setAvatarTitle(String title) {
        if (avatarTitleText != null && isAdded()) {
            avatarTitleText.setText(title);
        }
    }

    @Override
    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    @Override
    public void setPresenter(FamilyProfileContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setAvatarFlag(boolean modified) {
        modifiedPhoto = modified;
    }

    /**
     * Clears any error view and asks the presenter to fetch the profile again behind the loading
     * page.
     */
    public void onRefreshBtnClick() {
        //跳出异常UI，显示加载框
        showLoadingPageView();
        hideAllExceptionView();
        mPresenter.requestData();
    }

    @Override
    public void showLoadingPageView() {
        mDisableEditBtn = true;
        if (mContentView != null && isAdded()) {
            showLoading((ViewGroup) mContentView.findViewById(R.id.main_container));
        }
    }

    @Override
    public void showToastHint(String msg) {
        MessageUtils.showToast(getActivity(), msg);
    }

    @Override
    public Context getContextFromView() {
        return getActivity();
    }

    @Override
    public void showContent(boolean show) {
        if (show) {
            mDisableEditBtn = false;
            showContent();
        } else {
            hideContent();
        }
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == deleteBtn.getId()) {
            UTHelper.ctrlClicked("Page_Mine_Family", "Mine_Family_CancelFamily_Button");
            showConfirmDelete();
        } else if (v.getId() == editBtnTextView.getId()) {
            if (!mDisableEditBtn) {
                mPresenter.openEdit();
            }

        } else if (v.getId() == phoneNumText.getId()) {
            if (isEditing) {
                if (TextUtils.isEmpty(mRelationCode)) {
                    mRelationCode = getRelationCode();
                }
                Bundle param = new Bundle();
                param.putString("relationCode", mRelationCode);
                param.putString("bundle_memberPhoneNum", phoneNumText.getText().toString());
                param.putString("noAnimation", "true");
                // The phone edit screen is started for MODIFIED_MINE_INFO and returns the new
                // number under "bundle_memberPhoneNum".
                Intent intent = new Intent(getActivity(), FamilyPhoneModifyDialogActivity.class);
                intent.putExtras(param);
                startActivityForResult(intent, MODIFIED_MINE_INFO);
            }
        } else if (v.getId() == avatarImage.getId()) {
            hideKeyboard();
            showAvatarPicker();
        } else if (v.getId() == regionNameBtn.getId()) {
            if (isEditing) {
                hideKeyboard();
                showRegionPicker();
            }
        } else if (v.getId() == healthRecordContainer.getId()) {
            mPresenter.openHealthRecord();
        } else if (v.getId() == backBtn.getId()) {
            finishActivity();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == MODIFIED_FAMILY_INFO && resultCode == Activity.RESULT_OK) {
            showLoadingPageView();
            mPresenter.requestData();
        } else if (requestCode == MODIFIED_MINE_INFO && resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String phoneNum = intent.getStringExtra("bundle_memberPhoneNum");
                // mPhoneNum is not updated here, so the new number counts as a change in
                // checkIfModified and is sent on save.
                phoneNumText.setText(phoneNum);
                phoneNumEditText.setText(phoneNum);
            }
        } else {
            mPhotoUtil.handleOnActivieResult(requestCode, resultCode, intent);
        }
    }


    @Override
    public void imageSetSuccess(String photoPath) {
        modifiedPhoto = true;
        mPhotoPath = photoPath;
        if (!isEditing) {
            showLoadingPageView();
            mPresenter.uploadAvatar();
        }
    }

    /**
     * The pattern is compiled on each call and must match the whole string: a leading 1 and ten
     * more digits, eleven in all.
     */
    private boolean verifyPhoneNum(String phoneNum) {
        String checkChinaPhoneRegex = "^[1][0-9]{10}$";
        Pattern pattern = Pattern.compile(checkChinaPhoneRegex);
        Matcher matcher = pattern.matcher(phoneNum);
        return matcher.matches();
    }

    public void onEventMainThread(InfoChangeEvent event) {
    }

    public void onEventMainThread(FamilyModifiedEventMessage modifiedEventMessage) {
        // The event arrives as sticky through registerSticky, so it is removed to stop it being
        // delivered again on the next onStart.
        EventBus.getDefault().removeStickyEvent(modifiedEventMessage);
        showLoadingPageView();
        // Clears the old avatar before requesting fresh data, so the previous image is not shown
        // for a member whose data changed.
        avatarImage.setImageUrl(null);
        mPresenter.requestData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering sticky delivers any pending FamilyModifiedEventMessage straight away; onStop
        // unregisters to match.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is released only here, when the fragment is destroyed and not when its
        // view is.
        mPresenter.onDestroy();
    }
}
