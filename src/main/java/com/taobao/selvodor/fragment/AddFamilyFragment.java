/*
 * Builds and drives the form for adding a family member or editing an existing one, with relation,
 * age, phone number, region and avatar. onCreate picks ADDNEW or MODIFY from the arguments and
 * creates the presenter. The fragment then acts as the contract view, so the presenter pushes data
 * in through the setters and reads the form back through the getters. Text watchers, focus
 * listeners and picker callbacks all call refershSaveButton, which recomputes saveEnabled. The
 * save click only reaches the presenter when saveEnabled is true. Region choice goes through an
 * area selector fragment, and relation choice goes through a picker dialog whose result arrives in
 * onConfirm.
 */
package com.taobao.selvodor.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.selvodor.address.AddressInitializer;
import com.taobao.selvodor.address.TMAreaSelectorFragment;
import com.taobao.selvodor.base.BaseFragment;
import com.taobao.selvodor.constants.FamilyHealthManageConst;
import com.taobao.selvodor.contract.AddFamilyContract;
import com.taobao.selvodor.event.InfoChangeEvent;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.presenter.AddFamilyPresenter;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.AvatarSetDialog;
import com.taobao.selvodor.view.AvatarSetUtil;
import com.taobao.selvodor.view.DiabetesCommonPickerDialog;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.tmall.wireless.address.bean.AddressInfo;
import com.tmall.wireless.address.bean.District;
import com.tmall.wireless.address.core.AddressEditPresenter;
import com.tmall.wireless.address.core.AddressEditView;
import com.tmall.wireless.ui.feature.customShape.TMFastCircleViewFeature;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as the MVP view, the avatar dialog's image listener, the click listener for its own buttons
 * and the relation picker's confirm listener. The form state lives in the fields below, and the
 * presenter reads it back through the getters.
 */
public class AddFamilyFragment extends BaseFragment implements AvatarSetDialog.ImageSetListener,
        AddFamilyContract.View, View.OnClickListener, DiabetesCommonPickerDialog.Builder.IConfirmListener {

    // 视图相关
    private View mContentView;
    /**
     * Lazily looked up by showNoLoginView on the first logged-out resume; hideNoLoginView
     * tolerates it still being null.
     */
    private View mViewNoLoginView;
    private View mViewNoLoginButton;

    /**
     * Save is a plain LinearLayout that stays clickable when "disabled"; enableSaveBtn only
     * recolours it, and onClick checks saveEnabled before saving.
     */
    private LinearLayout saveBtn;
    private RelativeLayout relativeBtn;
    private LinearLayout avatarBtn;
    private RelativeLayout placeSelectBtn;
    private TextView phoneNumHintTextView;

    private EditText ageEditText;
    private EditText phoneNumEditText;
    private TextView relationNameTextView;
    private TextView ageHintTextView;

    private TextView regionTextView;
    /**
     * Public so callers outside can reach the avatar dialog; it is created in initView and also
     * receives activity results.
     */
    public AvatarSetDialog mPhotoUtil;
    private TextView saveBtnTextTextView;
    /**
     * Full-screen mask whose touch listener clears focus from the two inputs when the user taps
     * elsewhere.
     */
    private FrameLayout loseFocusLayout;
    private JKUrlImageView avatarImage;

    // 变量相关
    private boolean relationFlag = false;
    /**
     * Set to true by refershSaveButton once mRegionCode is non-empty; nothing in this class sets
     * it back to false.
     */
    private boolean livingPlaceFlag = false;
    /**
     * Result of the last refershSaveButton run; both save paths (button and dialog cancel) read it
     * to decide whether to call the presenter.
     */
    private boolean saveEnabled;
    private String mPhotoPath;
    /**
     * Division code of the chosen area; set by the area selector callback or by the presenter
     * through setRegionCode, and handed to the presenter through getRegionCode.
     */
    private String mRegionCode;
    /**
     * Display name of the relation; it is the key used in RELATIONNAME2CODE to get the relation
     * code.
     */
    private String mRelationName;
    private AddressInfo mAddressInfo = new AddressInfo();
    private String memberUserId;
    /**
     * Becomes true once the user picks an image; from then on relation changes no longer replace
     * the avatar with the relation's default.
     */
    private boolean modifiedAvatar = false;
    private String fixRelationName;
    /**
     * True when a valid fixed relation was passed in; onClick then ignores taps on the relation
     * row.
     */
    private boolean fixRelationNameFlag = false;
    private AddFamilyContract.Presenter mPresenter;
    private boolean mIsRelogin = false;
    /**
     * ADDNEW when no member id was passed, MODIFY otherwise; it decides titles, button text,
     * whether the relation row is tappable and whether content starts hidden.
     */
    private PageMode mMode;


    /**
     * Instance method, so callers need an existing fragment to call it; it returns a new fragment
     * carrying the given bundle as arguments.
     */
    public AddFamilyFragment newInstance(final Bundle bundle) {
        AddFamilyFragment familyFragment = new AddFamilyFragment();
        familyFragment.setArguments(bundle);
        return familyFragment;
    }

    /**
     * Reads the arguments before any view exists, because initView and initListeners rely on
     * mMode, mRelationName and fixRelationName. The presenter is built last, with the resolved
     * mode and the raw bundle.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();

        if (bundle != null) {
            memberUserId = bundle.getString("bundle_memberUserId");
            // Presence of "bundle_memberUserId" is the only switch between the two modes; without
            // it the page adds a new member.
            mMode = memberUserId == null ? PageMode.ADDNEW : PageMode.MODIFY;
            mRelationName = bundle.getString("relationCode");
            fixRelationName = bundle.getString("fixRelationName");
        } else {
            mMode = PageMode.ADDNEW;
        }

        // The address data is initialised here, before the area selector can be opened from
        // showPlaceSelect.
        AddressInitializer.ensureInit();
        mPresenter = new AddFamilyPresenter(this, mMode, bundle);
    }

    /**
     * The inflated view is cached in mContentView and reused when the fragment's view is
     * recreated. Listeners and init therefore run only once per fragment instance.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        if (mContentView == null) {
            mContentView = inflater.inflate(R.layout.selvodor_fd_relatives_frg_add_family, null);
            initView();
            initActionBar();
            initListeners(); //设置各种listener
        } else {
            // A reused view may still be attached to its previous container. Android refuses to
            // add a view that already has a parent, so it is detached first.
            ViewParent parent = mContentView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(mContentView);
            }
        }

        // In edit mode the form is hidden behind the loading page until the presenter's data
        // arrives and showContent(true) reveals it.
        if (mMode == PageMode.MODIFY) {
            mContentView.findViewById(R.id.content_container).setVisibility(View.GONE);
            showLoadingPageView();
        }

        return mContentView;
    }

    /**
     * The title is the generic add-member string in ADDNEW mode and the passed relation name in
     * MODIFY mode. Back and cancel both route to onClick, which finishes the activity.
     */
    private void initActionBar() {
        TextView titleTxt = (TextView)mContentView.findViewById(R.id.fd_title);
        titleTxt.setText(mMode == PageMode.ADDNEW ?
                getResources().getString(R.string.selvodor_fd_relatives_profile_addmember_title) :
                mRelationName);

        IconFont backBtn = (IconFont)mContentView.findViewById(R.id.left_back);
        backBtn.setOnClickListener(this);

        TextView cancelBtn = (TextView)mContentView.findViewById(R.id.right_txt);
        cancelBtn.setText(getString(R.string.selvodor_fd_relatives_calcel_button_text));
        cancelBtn.setOnClickListener(this);
    }

    /**
     * Finds the form views and wires the avatar dialog to the avatar image and to this fragment as
     * listener. It also registers the content container with the base class's exception-view
     * handling.
     */
    private void initView() {

        mPhotoUtil = new AvatarSetDialog(this); //实例化类
        loseFocusLayout = (FrameLayout)mContentView.findViewById(R.id.lose_focus_mask);
        saveBtn = (LinearLayout)mContentView.findViewById(R.id.save_button);
        relativeBtn = (RelativeLayout)mContentView.findViewById(R.id.relation_container);
        placeSelectBtn = (RelativeLayout)mContentView.findViewById(R.id.place_container);
        avatarBtn = (LinearLayout)mContentView.findViewById(R.id.avatar_button);
        ageEditText = (EditText)mContentView.findViewById(R.id.age_input);
        phoneNumEditText = (EditText)mContentView.findViewById(R.id.phone_num_input);
        relationNameTextView = (TextView)mContentView.findViewById(R.id.relation_selection);
        regionTextView = (TextView)mContentView.findViewById(R.id.living_place);

        avatarImage = (JKUrlImageView)mContentView.findViewById(R.id.avatar);
        // Adds TMFastCircleViewFeature to the avatar image view.
        avatarImage.addFeature(new TMFastCircleViewFeature());

        mPhotoUtil.setImageContainer(avatarImage);
        mPhotoUtil.setImageSetListener(this);

        saveBtnTextTextView = (TextView)mContentView.findViewById(R.id.save_text);
        saveBtnTextTextView.setText(mMode == PageMode.ADDNEW ?
                getResources().getString(R.string.selvodor_fd_relatives_profile_save_button_text) :
                getResources().getString(R.string.selvodor_fd_relatives_profile_affirm_button_text));

        ageHintTextView = (TextView)mContentView.findViewById(R.id.age_hint);
        phoneNumHintTextView = (TextView)mContentView.findViewById(R.id.phone_num_hint);

        setExcptionalViewContainer((ViewGroup)mContentView.findViewById(R.id.content_container));

        // A fixed relation is applied only if it is non-empty and is a known key in
        // RELATIONNAME2CODE. An unknown name is ignored, so the user still picks a relation
        // normally.
        if (fixRelationName != null && !"".equals(fixRelationName) && FamilyHealthManageConst.RELATIONNAME2CODE.get
                (fixRelationName) != null) {
            mRelationName = fixRelationName;
            relationNameTextView.setText(mRelationName);
            relationNameTextView.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
            fixRelationNameFlag = true;
        }
    }

    /**
     * Hooks up validation on both inputs and the click targets. It ends with one refershSaveButton
     * so the button colour matches any prefilled relation before the user types.
     */
    private void initListeners() {
        ageEditText.setOnFocusChangeListener(ageFocus);
        ageEditText.addTextChangedListener(ageWatcher);
        phoneNumEditText.setOnFocusChangeListener(phoneNumFocus);
        phoneNumEditText.addTextChangedListener(phoneNumWatcher);

        // The relation row is clickable only when adding. In edit mode it gets no click listener
        // and is greyed out, so the relation cannot change.
        if (mMode == PageMode.ADDNEW) {
            relativeBtn.setOnClickListener(this);
        } else {
            TextView relationNameTitle = (TextView)mContentView.findViewById(R.id.relation_name);
            relationNameTitle.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));

            TextView rightHint = (TextView)relativeBtn.findViewById(R.id.relation_selection);
            rightHint.setTextColor(getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));

        }

        saveBtn.setOnClickListener(this);
        avatarBtn.setOnClickListener(this);
        placeSelectBtn.setOnClickListener(this);
        // Tap-outside handling: on ACTION_DOWN, a focused input is checked against the touch
        // point. If the touch falls outside its visible rectangle, focus is cleared and the
        // keyboard hidden. Clearing focus also fires the focus listeners below, which re-validate
        // and refresh the save button.
        loseFocusLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (ageEditText.isFocused()) {
                        Rect outRect = new Rect();
                        ageEditText.getGlobalVisibleRect(outRect);
                        //点击在edittext外部
                        if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                            ageEditText.clearFocus();
                            InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context
                                    .INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }

                    if (phoneNumEditText.isFocused()) {
                        Rect outRect = new Rect();
                        phoneNumEditText.getGlobalVisibleRect(outRect);
                        //点击在edittext外部
                        if (!outRect.contains((int)event.getRawX(), (int)event.getRawY())) {
                            phoneNumEditText.clearFocus();
                            InputMethodManager imm = (InputMethodManager)v.getContext().getSystemService(Context
                                    .INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }

                // Returning false leaves the touch unconsumed, so the tap still reaches whatever
                // is under it.
                return false;
            }
        });

        refershSaveButton();

    }

    /**
     * The save state is true only when all four hold: a valid age, a valid phone number, a
     * relation and a region. For example, age "30", phone "13812345678", relation chosen and no
     * region gives false, so the button is greyed.
     */
    private void refershSaveButton() {

        if (!TextUtils.isEmpty(mRelationName)) {
            relationFlag = true;
        }
        if (!TextUtils.isEmpty(mRegionCode)) {
            livingPlaceFlag = true;
        }

        if (!verifyAge(ageEditText.getText().toString()) ||
                !verifyPhoneNum(phoneNumEditText.getText().toString()) ||
                !relationFlag ||
                !livingPlaceFlag) {
            enableSaveBtn(false);
        } else {
            enableSaveBtn(true);
        }
    }

    /**
     * Re-checks login on every resume, so an expired session shows the no-login overlay over the
     * form instead of letting the user fill it in.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!UserInfo.getInstance().isLogin()) {
            // 登录失效
            showNoLoginView();
        } else {
            hideNoLoginView();
            if (mIsRelogin) {
                mIsRelogin = false;
            }
        }
    }

    /**
     * The overlay views are looked up and the button wired only on first use. The button calls the
     * base class's mLoginUtil.reLogin().
     */
    private void showNoLoginView() {
        if (mViewNoLoginView == null) {
            mViewNoLoginView = mContentView.findViewById(R.id.ddt_order_nologin_error_page_wrapper);
            mViewNoLoginButton = mContentView.findViewById(R.id.ddt_nologin_button);
            mViewNoLoginButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLoginUtil.reLogin();
                }
            });
        }
        mViewNoLoginView.setVisibility(View.VISIBLE);
    }

    private void hideNoLoginView() {
        if (mViewNoLoginView != null) {
            mViewNoLoginView.setVisibility(View.GONE);
        }
    }

    /**
     * Changes only saveEnabled and the colours: white text on the main colour when enabled, grey
     * on light grey otherwise.
     */
    private void enableSaveBtn(boolean flag) {
        if (flag) {
            saveEnabled = true;
            saveBtnTextTextView.setTextColor(
                    getResources().getColor(R.color.selvodor_ui_color_white));
            saveBtn.setBackgroundColor(
                    getResources().getColor(R.color.selvodor_ui_color_main));
        } else {
            saveEnabled = false;
            saveBtnTextTextView.setTextColor(
                    getResources().getColor(R.color.selvodor_ui_color_gray_cccccc));
            saveBtn.setBackgroundColor(
                    getResources().getColor(R.color.selvodor_ui_color_gray_eeeeee));
        }
    }

    /**
     * Retry path: it switches to the loading page, clears any exception view and asks the
     * presenter to fetch the member again. The outcome then comes back through showContent and the
     * setters.
     */
    public void onRefreshBtnClick() {
        showLoadingPageView();
        hideAllExceptionView();
        mPresenter.requestFamilyMemberData();
    }



    public void onSaveInstanceState(Bundle outState) {

    }

    /**
     * Validates after every edit. The button refresh runs first, then the age hint shows or hides
     * to match the same verifyAge check.
     */
    private TextWatcher ageWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            refershSaveButton();
            if (!verifyAge(s.toString())) {
                showFamiliesAgeHint(getResources().getString(R.string.selvodor_fd_relatives_age_hint));
            } else {
                hideFamiliesAgeHint();
            }
        }
    };

    /**
     * Accepts whole numbers 1 to 120 with no leading zero: the alternatives cover 1–9, 10–99,
     * 100–119 and 120. matches() needs the entire string, so "0", "05", "121" and "" all fail.
     */
    private boolean verifyAge(String data) {
        Pattern pattern = Pattern.compile("^[1-9]$|^[1-9][0-9]$|^[1][0-1][0-9]$|120");
        Matcher matcher = pattern.matcher(data);
        return matcher.matches();
    }

    /**
     * Same pattern as ageWatcher but for the phone field: refresh the button, then show or hide
     * the phone hint.
     */
    private TextWatcher phoneNumWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refershSaveButton();
            if (!verifyPhoneNum(s.toString())) {
                showPhoneNumberHint(getResources().getString(R.string.selvodor_fd_relatives_phonenum_hint));
            } else {
                hidePhoneNumberHint();
            }
        }
    };

    /**
     * Validates only when focus leaves the field, so the hint appears after the user moves on; the
     * touch mask's clearFocus triggers this too.
     */
    private View.OnFocusChangeListener ageFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (!verifyAge(ageEditText.getText().toString())) {
                    showFamiliesAgeHint(getResources().getString(R.string.selvodor_fd_relatives_age_hint));
                } else {
                    hideFamiliesAgeHint();
                }
                refershSaveButton();
            }
        }
    };

    private View.OnFocusChangeListener phoneNumFocus = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (!verifyPhoneNum(phoneNumEditText.getText().toString())) {
                    showPhoneNumberHint(getResources().getString(R.string.selvodor_fd_relatives_phonenum_hint));
                } else {
                    hidePhoneNumberHint();
                }
                refershSaveButton();
            }
        }
    };

    /**
     * Accepts exactly eleven digits starting with 1; for example "13812345678" passes, while
     * "2381234567" and "1381234567a" fail.
     */
    private boolean verifyPhoneNum(String data) {
        Pattern pattern = Pattern.compile("^[1][0-9]{10}$");
        Matcher matcher = pattern.matcher(data);
        return matcher.matches();
    }

    /**
     * Adapter passed to AddressEditPresenter in showPlaceSelect. It exposes mAddressInfo as the
     * address being edited and stores the finished address back into it.
     */
    private AddressEditView mAddressEditView = new AddressEditView() {
        @Override
        public AddressInfo editingAddress() {
            return mAddressInfo;
        }

        @Override
        public void finishEdit(AddressInfo address) {
            mAddressInfo = address;
        }

        @Override
        public void loading(String s) {

        }

        @Override
        public void dismissLoading() {

        }

        @Override
        public void toast(String s) {

        }

        @Override
        public boolean alive() {
            return false;
        }

        @Override
        public Context context() {
            return getActivity();
        }

        @Override
        public void onBackPressed() {

        }

        @Override
        public void notifyEvent(int i, Object o, Object o1) {

        }
    };

    /**
     * Called by the presenter to show the default avatar for a relation. It does nothing once the
     * user has picked an own image (modifiedAvatar) or when the name is null.
     */
    @Override
    public void setAvatarByRelationName(String relationName) {
        if (avatarImage != null && relationName != null && !modifiedAvatar) {
            AvatarSetUtil.setAvatar(avatarImage,relationName);
        }
    }

    @Override
    public void setRelationName(String relationName) {
        relationNameTextView.setText(relationName);
    }

    @Override
    public String getMemberUserId() {
        return this.memberUserId;
    }

    /**
     * Posts a sticky InfoChangeEvent before closing. With greenrobot EventBus a sticky event is
     * kept and also delivered to subscribers that register later.
     */
    @Override
    public void finishActivity() {
        EventBus.getDefault().postSticky(new InfoChangeEvent());
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Asks whether to link the found account. Confirm hands tbUserId to the presenter's
     * addTbMember. Cancel re-runs the same validation as the save button and, if still valid,
     * falls back to the presenter's plain save().
     */
    @Override
    public void showWhetherAddTaoMemberDialog(final String tbUserId, String tbUserName) {
        String strTip = String.format(getString(R.string.selvodor_fd_relatives_bind_taobao_account_tip), tbUserName);

        AlertDialog whetherAddTaoMemberDialog = MessageUtils.createDialog(getActivity(), getString(R.string
                .selvodor_fd_relatives_bind_taobao_account), strTip, R.string.selvodor_fd_relatives_bind, new DialogInterface
                .OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                AddFamilyFragment.this.mPresenter.addTbMember(tbUserId);
            }
        }, R.string.selvodor_fd_relatives_calcel_button_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                refershSaveButton();
                refreshHint();
                if (saveEnabled) {
                    mPresenter.save();
                }
            }
        });
        whetherAddTaoMemberDialog.show();
    }

    @Override
    public Context getContextFromView() {
        return getActivity();
    }

    /**
     * Shows or hides the form container. It returns early when the fragment is no longer attached,
     * because a presenter callback can arrive after the fragment is removed.
     */
    @Override
    public void showContent(boolean flag) {
        if (!isAdded()) {
            return;
        }
        if (flag) {
            if (mContentView != null) {
                mContentView.findViewById(R.id.content_container).setVisibility(View.VISIBLE);
            }
        } else {
            if (mContentView != null) {
                mContentView.findViewById(R.id.content_container).setVisibility(View.GONE);
            }
        }
    }

    /**
     * The presenter reports an expired session here, and the fragment starts re-login when the
     * base class's mLoginUtil is present.
     */
    @Override
    public void onSesstionFail() {
        if (mLoginUtil != null) {
            mLoginUtil.reLogin();
        }
    }

    /**
     * Opens a picker over the given relation names, starting at the first entry. The choice comes
     * back through onConfirm.
     */
    @Override
    public void showRelation(final List<String> relationList) {

        int size = relationList.size();
        final String[] dataList = relationList.toArray(new String[size]);

        DiabetesCommonPickerDialog.Builder builder = new DiabetesCommonPickerDialog.Builder(getContext(), dataList, 0);
        builder.setCurrentIndex(0);
        builder.setIConfirmListener(this);
        DiabetesCommonPickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the area selector, seeded with the current mRegionCode. A selection replaces the
     * region text and code and refreshes the save state.
     */
    @Override
    public void showPlaceSelect() {

        AddressEditPresenter presenter = new AddressEditPresenter(mAddressEditView, true);
        presenter.setDivisionCode(mRegionCode);
        new TMAreaSelectorFragment();
        final TMAreaSelectorFragment fragment = TMAreaSelectorFragment.newInstance(presenter);
        fragment.setOnAreaSelectListener(new TMAreaSelectorFragment.OnAreaSelectListener() {
            @Override
            public void onAreaSelect(District address) {
                // Selections without a division are ignored, so the region keeps its previous
                // value. Missing province, city or area parts are treated as empty strings; for
                // example province "A", no city and area "C" are shown as "AC".
                if (address.division() != null) {
                    String divisionCode = address.division().divisionCode;
                    String province = "";
                    if (address.province() != null) {
                        province = address.province().divisionName;
                    }
                    String city = "";
                    if (address.city() != null) {
                        city = address.city().divisionName;
                    }
                    String area = "";
                    if (address.area() != null) {
                        area = address.area().divisionName;
                    }
                    String post = "";
                    if (address.area() != null) {
                        post = address.area().post;
                    }
                    String strTotalAddress = province + city + area;
                    regionTextView.setText(strTotalAddress);
                    mRegionCode = divisionCode;
                    refershSaveButton();
                }
            }
        });

        fragment.show(getFragmentManager(), null);
    }

    @Override
    public void showAvatarSelect() {
        if (mPhotoUtil != null) {
            mPhotoUtil.showDialog();
        }
    }

    /**
     * Shows the phone hint with the given message; the text view is null-checked because the
     * presenter may call this at any time.
     */
    @Override
    public void showPhoneNumberHint(String msg) {
        if (phoneNumHintTextView != null) {
            phoneNumHintTextView.setVisibility(View.VISIBLE);
            phoneNumHintTextView.setText(msg);
        }
    }

    @Override
    public void hidePhoneNumberHint() {
        if (phoneNumEditText != null) {
            phoneNumHintTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the age hint text; the method does nothing if the hint view is not yet created.
     */
    @Override
    public void showFamiliesAgeHint(String msg) {
        if (ageHintTextView != null) {
            ageHintTextView.setVisibility(View.VISIBLE);
            ageHintTextView.setText(msg);
        }
    }

    @Override
    public void hideFamiliesAgeHint() {
        if (ageHintTextView != null) {
            ageHintTextView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the local path of the image the user picked, or null if none was picked; the
     * presenter can check modifiedAvatar() to tell the two cases apart.
     */
    @Override
    public String getAvatarUrl() {
        return mPhotoPath;
    }


    @Override
    public String getRelationName() {
        return mRelationName;
    }

    /**
     * Parses the field text as it is; empty or non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    @Override
    public int getAge() {
        String strAge = ageEditText.getText().toString();
        return Integer.valueOf(strAge);
    }

    @Override
    public String getRegionCode() {
        return mRegionCode;
    }

    @Override
    public String getPhoneNum() {
        return phoneNumEditText != null ? phoneNumEditText.getText().toString() : null;
    }

    /**
     * Looks up the current relation name in RELATIONNAME2CODE; a name that is not a key there
     * yields null.
     */
    @Override
    public String getRelationCode() {
        return (String) FamilyHealthManageConst.RELATIONNAME2CODE.get(getRelationName());
    }

    @Override
    public void setRegionName(String province) {
        if (regionTextView != null) {
            regionTextView.setText(province);
        }
    }

    @Override
    public void setPhoneNum(String phoneNum) {
        if (phoneNumEditText != null) {
            phoneNumEditText.setText(phoneNum);
        }
    }

    @Override
    public void setAvatar(String avatarUrl) {
        if (avatarImage != null) {
            avatarImage.setImageUrl(avatarUrl);
        }
    }

    /**
     * Setting the text fires ageWatcher, so a prefilled age also updates the hint and the save
     * state.
     */
    @Override
    public void setAge(String age) {
        if (ageEditText != null) {
            ageEditText.setText(age);
        }
    }

    @Override
    public boolean modifiedAvatar() {
        return modifiedAvatar;
    }

    @Override
    public void setRegionCode(String regionCode) {
        mRegionCode = regionCode;
    }

    /**
     * Replaces the presenter created in onCreate; every later click and callback goes to the new
     * one.
     */
    @Override
    public void setPresenter(AddFamilyContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void showLoadingPageView() {
        showLoading(mContentView);
    }

    @Override
    public void showToastHint(String msg) {
        MessageUtils.showToast(getActivity(), msg);
    }

    /**
     * Dispatches by view id. Relation taps are ignored when the relation is fixed. Back and cancel
     * both just finish the activity without saving.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == relativeBtn.getId()) {
            if (!fixRelationNameFlag) {
                mPresenter.openRelationSelect();
            }
        } else if (v.getId() == placeSelectBtn.getId()) {
            mPresenter.openLivingPlaceSelect();
        } else if (v.getId() == avatarBtn.getId()) {
            mPresenter.openAvatarSelect();
        } else if (v.getId() == saveBtn.getId()) {
            refershSaveButton();
            refreshHint();
            if (saveEnabled) {
                mPresenter.saveTbMember();
            }
        } else if(v.getId() == R.id.left_back || v.getId() == R.id.right_txt) {
            getActivity().finish();
        }
    }

    /**
     * Unlike the watchers, this only shows hints and never hides them. It does nothing if either
     * input is missing.
     */
    private void refreshHint() {
        if (phoneNumEditText == null || ageEditText == null) {
            return;
        }
        if (!verifyPhoneNum(phoneNumEditText.getText().toString())) {
            showPhoneNumberHint(getResources().getString(R.string.selvodor_fd_relatives_phonenum_hint));
        }
        if (!verifyAge(ageEditText.getText().toString())) {
            showFamiliesAgeHint(getResources().getString(R.string.selvodor_fd_relatives_age_hint));
        }
    }

    /**
     * Passes every activity result unchanged to the avatar dialog.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        mPhotoUtil.handleOnActivieResult(requestCode, resultCode, data);
    }

    /**
     * Picker result: the name becomes the relation, the label updates and the save state is
     * re-evaluated. The avatar switches to the relation default unless the user already picked an
     * image.
     */
    @Override
    public void onConfirm(String data, int index) {
        mRelationName = data;
        relationNameTextView.setText(data);
        refershSaveButton();
        if (!modifiedAvatar) {
            AvatarSetUtil.setAvatar(avatarImage,data);
        }
    }

    /**
     * Records the user's own image. The flag blocks relation-based avatar changes from then on,
     * and the path becomes what getAvatarUrl returns.
     */
    @Override
    public void imageSetSuccess(String photoPath) {
        modifiedAvatar = true;
        mPhotoPath = photoPath;
    }

    /**
     * The presenter's onDestroy is called as well, so it can end its own work together with the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter.onDestroy();
    }

}
