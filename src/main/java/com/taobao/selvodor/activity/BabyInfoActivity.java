/*
 * Runs a screen that adds or edits one baby profile (name, gender, birthday and head photo),
 * choosing add or edit mode by whether the launching intent carries an id. Intent extras seed the
 * old values, which the views display and which the change checks later compare against. Each edit
 * (typing, a gender tap, a picked date or a returned photo) recomputes whether the save action is
 * enabled. Saving either sends the create or modify request at once or first uploads the picked
 * photo and sends the request from the upload's finish callback with the returned URL. The request
 * listener callbacks set the activity result, finish the screen and post change events, or hide
 * loading and show an error.
 */
package com.taobao.selvodor.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BabyInfoBusiness;
import com.taobao.selvodor.business.out.BabyInfoOutData;
import com.taobao.selvodor.event.InfoChangeEvent;
import com.taobao.selvodor.eventBus.FamilyInfoEvent;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.upload.DdtFileUploadChain;
import com.taobao.selvodor.utils.GetImageHelper;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.selvodor.view.DateConfirmListener;
import com.taobao.selvodor.view.DatePickerDialog;
import com.taobao.selvodor.view.iconfont.IconFont;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.android.task.Coordinator;
import com.taobao.diandian.util.NetWork;
import com.taobao.diandian.util.SafeHandler;
import com.taobao.diandian.util.TaoLog;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;

import de.greenrobot.event.EventBus;

import java.util.Calendar;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.upload.FileUploadBaseListener;
import mtopsdk.mtop.upload.domain.UploadFileInfo;

/**
 * Acts as the click listener for every interactive view and as the request listener of mBusiness,
 * so both UI taps and server replies arrive in this class.
 */
public class BabyInfoActivity extends DdtBaseActivity implements View.OnClickListener, IRemoteBusinessRequestListener {

    public static final String TAG = "BabyInfoActivityLog";
    /**
     * Read from the launching intent in initData and also written into the result intent by
     * createResultIntent.
     */
    public static final String EXTRA_BABY_ID = "babyId";
    public static final String EXTRA_BABY_NAME = "name";
    public static final String EXTRA_BABY_GENDER = "gender";
    public static final String EXTRA_BABY_BIRTHDAY = "birthday";
    public static final String EXTRA_BABY_HEADPHOTOURL = "headPhotoUrl";
    /**
     * Used only in the result intent; it carries the size of the id list from the server reply.
     */
    public static final String EXTRA_BABY_NUM = "babyNum";

    /**
     * Returned after a removal whose reply lists more than one id, with no data intent; every
     * other success returns RESULT_OK with an id and a count.
     */
    public static final int RESULT_FINISH = 2;

    /**
     * Gender is held only as the text of these two icon-font views; isMale reads the male view's
     * text back instead of keeping a boolean field.
     */
    private IconFont mMaleRadio, mFemaleRadio;
    private EditText mNameEditView;
    private TextView mBirthdayTextView, mSaveButton, mDeleteButton;
    /**
     * The URL view shows an existing remote photo, the other shows the default drawable or a
     * locally picked bitmap; the code keeps exactly one of them visible.
     */
    private JKUrlImageView mHeadUrlImageView, mHeadImageView;

    private BabyInfoBusiness mBusiness;

    /**
     * Current birthday in the padded year-month-day form built by composeDateString, or null until
     * one comes from the intent or the picker.
     */
    private String mBirthdayString;
    /**
     * The mOld values are the intent values that edits are compared with; mUploadPicPath is the
     * local path of a newly picked photo, and once it is non-empty, saving uploads first.
     */
    private String mBabyId, mOldName, mOldGender, mOldBirthdayString, mOldHeadImgUrl, mUploadPicPath;
    /**
     * True when no id was passed in; it selects create or modify in the title, the checks and the
     * save path.
     */
    private boolean mAddBabyMode;

    /**
     * Static, so one handler serves every instance of this screen; it is handed to each upload
     * chain.
     */
    private static SafeHandler mHandler = new SafeHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baby_info);

        // Order matters: initData must set mAddBabyMode and the old values before initViews reads
        // them through initViewStatus.
        initData();
        initViews();
        initBusiness();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unInitBusiness sets mBusiness to null, an upload that finishes after this point
        // sends no request, since the finish callback checks mBusiness first.
        unInitBusiness();
    }

    /*
     * get data from previous UI
     */
    private void initData() {
        mBabyId = getIntent().getStringExtra(EXTRA_BABY_ID);
        mOldName = getIntent().getStringExtra(EXTRA_BABY_NAME);
        mOldGender = getIntent().getStringExtra(EXTRA_BABY_GENDER);
        mOldBirthdayString = getIntent().getStringExtra(EXTRA_BABY_BIRTHDAY);
        // Starting from the old value means an untouched birthday counts as unchanged in edit mode
        // and still satisfies the validity check.
        mBirthdayString = mOldBirthdayString;
        mOldHeadImgUrl = getIntent().getStringExtra(EXTRA_BABY_HEADPHOTOURL);
        // A null or empty id means add mode.
        mAddBabyMode = TextUtils.isEmpty(mBabyId) ? true : false;
        TaoLog.Logv(TAG, "initData(), mBabyId = " + mBabyId + ", mAddBabyMode = " + mAddBabyMode);
        TaoLog.Logv(TAG, "initData(), mOldName = " + mOldName + ", mOldGender = " + mOldGender + ", mOldBirthdayString = " + mOldBirthdayString + ", mOldHeadImgUrl = " + mOldHeadImgUrl);
    }

    private void initViews() {
        mHeadUrlImageView = (JKUrlImageView)findViewById(R.id.urlimage);
        mHeadUrlImageView.setFastCircleViewFeature();
        mHeadUrlImageView.setOnClickListener(this);

        mHeadImageView = (JKUrlImageView)findViewById(R.id.image);
        mHeadImageView.setFastCircleViewFeature();
        mHeadImageView.setOnClickListener(this);

        mNameEditView = (EditText)findViewById(R.id.name);
        mNameEditView.addTextChangedListener(mTextWatcher);

        mMaleRadio = (IconFont)findViewById(R.id.radio_male);
        mMaleRadio.setOnClickListener(this);

        mFemaleRadio = (IconFont)findViewById(R.id.radio_female);
        mFemaleRadio.setOnClickListener(this);

        mDeleteButton = (TextView)findViewById(R.id.delete_baby);
        mDeleteButton.setOnClickListener(this);

        mBirthdayTextView = (TextView)findViewById(R.id.birthday);
        mBirthdayTextView.setOnClickListener(this);

        // The save button is inflated on its own and only attached to the action bar in
        // onCreateOptionsMenu; onClick matches its taps by R.id.save.
        View view = getLayoutInflater().inflate(R.layout.menu_item_babyinfo_save, null);
        mSaveButton = (TextView)view;
        mSaveButton.setOnClickListener(this);
        // Must run after every findViewById above, because it sets text and visibility on those
        // views.
        initViewStatus();

        setExcptionalViewContainer((ViewGroup) getTopView());
    }

    private void initViewStatus() {
        //set default image resource
        mHeadImageView.setImageResource(R.drawable.fd_add_baby_head_img_default);
        if (mAddBabyMode == true) {
            showActionBar(getString(R.string.add_baby_info));

            //mHeadImageView display
            //mDeleteButton gone
            mDeleteButton.setVisibility(View.GONE);
            mHeadImageView.setVisibility(View.VISIBLE);
            mHeadUrlImageView.setVisibility(View.GONE);
        } else {
            showActionBar(getString(R.string.modify_baby_info));

            //mHeadImageView or mHeadUrlImageView display
            if (TextUtils.isEmpty(mOldHeadImgUrl) == false) {
                mHeadUrlImageView.setImageUrl(mOldHeadImgUrl);
                mHeadUrlImageView.setVisibility(View.VISIBLE);
                mHeadImageView.setVisibility(View.GONE);
            } else {
                mHeadImageView.setVisibility(View.VISIBLE);
                mHeadUrlImageView.setVisibility(View.GONE);
            }

            //mNameEditView
            if (TextUtils.isEmpty(mOldName) == false) {
                mNameEditView.setText(mOldName);
                Editable editable = mNameEditView.getText();
                // Puts the cursor after the prefilled name so typing continues at the end.
                Selection.setSelection(editable, mOldName.length());
            }

            //mMaleRadio or mFemaleRadio
            if (TextUtils.isEmpty(mOldGender) == false) {
                // Only "1" means male; any other non-empty value selects female. When no gender
                // came in, neither view's text is set here.
                boolean male = mOldGender.equals("1") ? true : false;
                changeBabyGender(male);
            }

            //mBirthdayTextView
            if (TextUtils.isEmpty(mBirthdayString) == false) {
                mBirthdayTextView.setText(mBirthdayString);
            }

            //mDeleteButton display
            mDeleteButton.setVisibility(View.VISIBLE);
        }
    }

    private void initBusiness() {
        // Guarded so that a repeated call reuses the single instance.
        if (mBusiness == null) {
            mBusiness = new BabyInfoBusiness(GlobalConfig.getApplication());
            mBusiness.setRemoteBusinessRequestListener(this);
        }
    }

    private void unInitBusiness() {
        if (mBusiness != null) {
            // The listener is detached before destroy so no reply reaches this activity while it
            // is being torn down.
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness.destroy();
            mBusiness = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item;

        item = menu.add(Menu.NONE, R.id.menu_id_save, Menu.NONE, R.string.save_baby_info);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // With the TextView as the action view, taps reach its own click listener and onClick, not
        // onOptionsItemSelected.
        item.setActionView(mSaveButton);

        // Save starts disabled whenever the menu is built; it turns on only after an edit calls
        // updateSaveButtonStatus.
        enableSaveButton(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        TaoLog.Logv(TAG, "onBackPressed()");

        //数据有改动时弹出对话框，确认是否放弃修改
        if (isBabyInfoChanged()) {
            showCancelConfirmDialog();
        } else {
            setResult(RESULT_CANCELED);
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        TaoLog.Logv(TAG, "BabyInfoActivity -- onActivityResult(), requestCode = " + requestCode + ", resultCode = " + resultCode);

        // Only RESULT_OK is handled, whatever the request code; the picked file's URI is read from
        // the extra key the album screen uses.
        if (resultCode == RESULT_OK) {
            Uri uri = data.getParcelableExtra("AlbumHandleActivity.file.uri");
            if (uri != null) {
                // Storing the path marks the photo as changed in both change checks and makes
                // saveBabyInfo upload before sending the request.
                mUploadPicPath = uri.getPath();
                initShowImg(mUploadPicPath);
            }

            TaoLog.Logv(TAG, "onActivityResult(), mUploadPicPath = " + mUploadPicPath);
            // Runs even when no URI came back, so the button always matches the current state.
            updateSaveButtonStatus();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Combines the validity and change rules of isSaveBtnEnabled and applies the result to the
     * button.
     */
    private void updateSaveButtonStatus() {
        boolean enabled = isSaveBtnEnabled();
        enableSaveButton(enabled);
    }

    private void enableSaveButton(boolean enabled) {
        TaoLog.Logv(TAG, "enableSaveButton(), enabled = " + enabled);

        if (enabled) {
            // Enabled and disabled states differ in background and text color; clickability is
            // toggled as well so a disabled button ignores taps.
            mSaveButton.setBackgroundResource(R.drawable.bg_baby_info_save);
            mSaveButton.setTextColor(getResources().getColor(R.color.save_enabled));
        } else {
            mSaveButton.setBackgroundColor(Color.TRANSPARENT);
            mSaveButton.setTextColor(getResources().getColor(R.color.save_disabled));
        }
        mSaveButton.setEnabled(enabled);
        mSaveButton.setClickable(enabled);
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            ;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            TaoLog.Logv(TAG, "onTextChanged(), s = " + s.toString());

            // Each keystroke recomputes the save state; because the name is trimmed, a
            // whitespace-only name keeps save disabled.
            updateSaveButtonStatus();
        }

        @Override
        public void afterTextChanged(Editable s) {
            ;
        }
    };

    /**
     * Of the upload callbacks, only the finish with a URL and the three-argument error act; the
     * rest only log.
     */
    private FileUploadBaseListener mUploadListener = new FileUploadBaseListener() {

        @Override
        public void onStart() {
            TaoLog.Logv(TAG, "onStart()");
        }

        @Override
        public void onProgress(int i) {
            TaoLog.Logv(TAG, "onProgress(), i = " + i);
        }

        @Override
        public void onFinish(UploadFileInfo uploadFileInfo, final String url) {
            TaoLog.Logv(TAG, "onFinish(), uploadFileInfo = " + uploadFileInfo.toString() + ", url = " + url.toString());

            // The follow-up request and any view work run on the UI thread; the mBusiness null
            // check skips the request if the screen was destroyed meanwhile.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mBusiness != null) {
                        // The uploaded file's URL becomes the head image URL of the create or
                        // modify request.
                        if (mAddBabyMode) {
                            createBabyInfo(url);
                        } else {
                            modifyBabyInfo(url);
                        }
                    }
                }
            });
        }

        @Override
        public void onFinish(String pfsId) {
            TaoLog.Loge(TAG, "onFinish() ----");
        }

        @Override
        public void onError(final String code, final String message, final String pfsId) {
            TaoLog.Loge(TAG, "error : " + code + ", " + message + ", " + pfsId);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The loading indicator shown by uploadHeadImgUrl is dismissed here, because
                    // no request follows a failed upload.
                    MessageUtils.showToast(BabyInfoActivity.this, getString(R.string.toast_message_network_error));
                    dismissLoading();
                }
            });
        }

        @Override
        public void onError(String s, String s1) {
            TaoLog.Loge(TAG, "onError() ----");
        }
    };

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse mtopResponse) {
        // Failures that ErrorNetCheck recognises show the base class's network error view; other
        // failures toast the server's message.
        if (ErrorNetCheck(mtopResponse)) {
            dismissLoading();
            showNetErrorView();
        } else {
            TaoLog.Loge(TAG, "onError(), requestType = " + requestType + ", mtopResponse.msg = " + mtopResponse.getRetMsg());
            dismissLoading();
            MessageUtils.showToast(mtopResponse.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int requestType, Object data) {
        TaoLog.Logv(TAG, "onSuccess(), requestType = " + requestType);

        // Loading is dismissed first so it closes whether or not the reply carries data.
        dismissLoading();
        if (data == null) {
            MessageUtils.showToast(R.string.toast_message_upload_data_error);
        } else {
            BabyInfoOutData outData = (BabyInfoOutData)data;
            // The reply is a list of baby ids; the first id and the list size are taken, so a
            // reply of ["a","b"] gives babyId "a" and babyNum 2, and an empty or null list gives
            // null and 0.
            List<String> babyIdList = outData.getResult();
            String babyId = null;
            int babyNum = 0;

            if (babyIdList != null && babyIdList.size() > 0) {
                babyId = babyIdList.get(0);
                babyNum = babyIdList.size();
            }

            TaoLog.Logv(TAG, "babyId = " + babyId + ", babyNum = " + babyNum);
            Intent it;
            switch (requestType) {
                // create baby info
                case BabyInfoBusiness.REQUEST_TYPE_CREATE_BABY:
                    TaoLog.Logv(TAG, "new babyId = " + babyId + ", babyNum = " + babyNum);
                    // After a create, the first id in the reply is returned as the new baby's id.
                    it = createResultIntent(babyId, babyNum);
                    setResult(RESULT_OK, it);
                    break;

                // modify baby info
                case BabyInfoBusiness.REQUEST_TYPE_MODIFY_BABY:
                    TaoLog.Logv(TAG, "modify babyId = " + babyId + ", babyNum = " + babyNum);
                    // After a modify, the id this screen was opened with is returned; only the
                    // count comes from the reply.
                    it = createResultIntent(mBabyId, babyNum);
                    setResult(RESULT_OK, it);
                    break;

                // remove baby info
                case BabyInfoBusiness.REQUEST_TYPE_REMOVE_BABY:
                    // After a removal, a reply with more than one id yields RESULT_FINISH without
                    // data; a reply of ["x"] yields RESULT_OK with "x" and 1, and an empty reply
                    // yields RESULT_OK with null and 0.
                    if (babyNum > 1) {
                        setResult(RESULT_FINISH);
                    } else {
                        it = createResultIntent(babyId, babyNum);
                        setResult(RESULT_OK, it);
                    }
                    break;

                default:
                    break;
            }
            // Finishing and both events happen for every request type, including unmatched ones;
            // the sticky InfoChangeEvent remains available to subscribers that register later.
            finish();
            EventBus.getDefault().postSticky(new InfoChangeEvent());
            EventBus.getDefault().post(new FamilyInfoEvent(4));
        }
    }

    @Override
    public void onClick(View v) {
        TaoLog.Logv(TAG, "onClick()");

        // Any click except one on the name field hides the soft keyboard first.
        if (v.getId() != R.id.name) {
            hideIMM();
        }

        if (v.getId() == R.id.urlimage || v.getId() == R.id.image) {
            choosePhoto();
        } else if (v.getId() == R.id.delete_baby) {
            showRemoveBabyDialog();
        } else if (v.getId() == R.id.radio_male) {
            changeBabyGender(true);
            // Gender taps recompute the save state directly, whereas the birthday picker does so
            // on confirm and the photo picker in onActivityResult.
            updateSaveButtonStatus();
        } else if (v.getId() == R.id.radio_female) {
            changeBabyGender(false);
            updateSaveButtonStatus();
        } else if (v.getId() == R.id.birthday) {
            showDatePickerDialog();
        } else if (v.getId() == R.id.save) {
            // Reached only while save is enabled, because enableSaveButton makes the view
            // unclickable otherwise.
            saveBabyInfo();
        }
    }

    private void choosePhoto() {
        TaoLog.Logv(TAG, "choosePhoto()");

        Bundle bundle = new Bundle();
        bundle.putBoolean("forResult", true);
        // Opens the album screen by class name with a forResult flag and request code 0; the
        // chosen file comes back through onActivityResult.
        ActivityJumpUtil.getInstance().switchPanelForResult(BabyInfoActivity.this, "com.taobao.alijk.activity.AlbumHandleActivity", bundle, 0);
        // Suppresses the transition animation for the screen switch.
        overridePendingTransition(0, 0);
    }

    /**
     * 删除宝贝弹窗
     */
    private void showRemoveBabyDialog() {
        MessageUtils.showDialog(this, null, getString(R.string.dialog_message_remove_baby), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // The removal request is sent without showLoading; its callbacks still call
                // dismissLoading.
                removeBabyInfo();
            }
        }, R.string.remove_baby_info, true);
    }

    /**
     * 取消弹窗(是否放弃新切换的状态)
     */
    private void showCancelConfirmDialog() {
        MessageUtils.showDialog(this, null, getString(R.string.dialog_message_confirm_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialog != null) {
                    dialog.dismiss();
                }

                // Confirming leaves without saving, returning RESULT_CANCELED.
                setResult(RESULT_CANCELED);
                finish();
            }
        }, true);
    }

    private void uploadHeadImgUrl(String path) {
        TaoLog.Logv(TAG, "uploadHeadImgUrl(), path = " + path);

        // The loading shown here stays up through the upload and the request that follows, until
        // an error callback or onSuccess dismisses it.
        showLoading();
        DdtFileUploadChain chain = new DdtFileUploadChain(path, mHandler);
        chain.startUpload(mUploadListener);
    }

    private void showDatePickerDialog() {
        TaoLog.Logv(TAG, "showDatePickerDialog");

        // The month is held 0-based here, as Calendar uses it, and converted back to 1-based
        // before the picker sees it.
        int year, month, day;
        Calendar calendar = Calendar.getInstance();
        if (TextUtils.isEmpty(mBirthdayString) == false) {
            // Expects the padded year-month-day form, so a string ending in "-03-07" yields month
            // 2 and day 7.
            String[] str = mBirthdayString.split("-");
            if (str == null) {
                MessageUtils.showToast(getString(R.string.toast_message_parse_birthday_error));
                return;
            }
            year = Integer.valueOf(str[0]);
            month = Integer.valueOf(str[1])-1;
            day = Integer.valueOf(str[2]);
        } else {
            //默认使用当前日期
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }

        // Adding 1 restores the 1-based month, so Calendar month 2 becomes "03" in the picker's
        // date string.
        String date = composeDateString(year, month+1, day);
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(this);
        builder.setDate(date);
        // The picker allows years up to one past the current year.
        builder.setMaxYear(calendar.get(Calendar.YEAR)+1);
        builder.setPositiveButton(new DateConfirmListener() {
            @Override
            public void onClick(DatePickerDialog dialog, int year, int month, int day) {
                // The picker reports a 1-based month, which is what isBirthdayValid expects; an
                // invalid date shows a toast and leaves the dialog open.
                if (isBirthdayValid(year, month, day) == false) {
                    MessageUtils.showToast(R.string.toast_message_old_baby);
                    return;
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Stored in the same padded form as the old value, so an equal date compares as
                // unchanged.
                mBirthdayString = composeDateString(year, month, day);
                TaoLog.Logv(TAG, "onClick(), birthday string = " + mBirthdayString + ", text = " + mBirthdayString);
                mBirthdayTextView.setText(mBirthdayString);

                updateSaveButtonStatus();
            }
        });

        DatePickerDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * In add mode save needs only a valid name and birthday; in edit mode it also needs at least
     * one field to differ from the old values.
     */
    private boolean isSaveBtnEnabled() {
        TaoLog.Logv(TAG, "isSaveBtnEnabled");

        // The trimmed name is used so leading or trailing spaces neither make a name valid nor
        // count as a change.
        String newname = mNameEditView.getText().toString();
        String name = "";
        if (TextUtils.isEmpty(newname) == false) {
            name = newname.trim();
        }
        String gender = isMale() ? "1" : "0";
        boolean ret = false;

        if (mAddBabyMode == true) {
            ret = isBabyInfoValid(name, mBirthdayString);
            TaoLog.Logv(TAG, "isBabyInfoValid = " + ret);
        } else {
            // An empty name never counts as a change here, and validity fails for it anyway.
            boolean isNameChanged = (!TextUtils.isEmpty(name) && !name.equals(mOldName)) ? true : false;
            // Compares the "1"/"0" code with the old gender; when no old gender was passed, equals
            // returns false, so this counts as changed.
            boolean isGenderChanged = !gender.equals(mOldGender) ? true : false;
            boolean isBirthdayChanged = (!TextUtils.isEmpty(mBirthdayString) && !mBirthdayString.equals(mOldBirthdayString)) ? true : false;
            // Any picked photo counts as a change, even if it matches the old one.
            boolean isHeadImgUrlChanged = !TextUtils.isEmpty(mUploadPicPath) ? true : false;

            ret = isBabyInfoValid(name, mBirthdayString);
            TaoLog.Logv(TAG, "isBabyInfoValid = " + ret + ", isNameChanged = " + isNameChanged + ", isGenderChanged = " + isGenderChanged + ", isBirthdayChanged = " + isBirthdayChanged + ", isHeadImgUrlChanged = " + isHeadImgUrlChanged);
            ret = ret && (isNameChanged || isGenderChanged || isBirthdayChanged || isHeadImgUrlChanged);
        }

        return ret;
    }

    /**
     * Decides whether leaving needs confirmation; unlike isSaveBtnEnabled it ignores validity and
     * only asks whether anything was touched.
     */
    private boolean isBabyInfoChanged() {
        boolean ret = false;

        TaoLog.Logv(TAG, "isBabyInfoChanged");
        String newname = mNameEditView.getText().toString();
        String name = "";
        if (TextUtils.isEmpty(newname) == false) {
            name = newname.trim();
        }
        String gender = isMale() ? "1" : "0";

        if (mAddBabyMode == true) {
            // In add mode any entered name, any birthday, any picked photo, or a gender other than
            // male selected counts as a change, since male is treated as the untouched state.
            boolean isNameChanged = !TextUtils.isEmpty(name) ? true : false;
            boolean isBirthdayChanged = !TextUtils.isEmpty(mBirthdayString) ? true : false;
            boolean isGenderChanged = !isMale() ? true : false;
            boolean isHeadImgUrlChanged = !TextUtils.isEmpty(mUploadPicPath) ? true : false;

            return isNameChanged || isBirthdayChanged || isGenderChanged || isHeadImgUrlChanged;
        } else {
            // In edit mode an emptied name counts as a change, unlike in isSaveBtnEnabled, so
            // clearing the name still prompts on back.
            boolean isNameChanged = (TextUtils.isEmpty(name) || !name.equals(mOldName)) ? true : false;
            boolean isGenderChanged = !gender.equals(mOldGender) ? true : false;
            boolean isBirthdayChanged = (!TextUtils.isEmpty(mBirthdayString) && !mBirthdayString.equals(mOldBirthdayString)) ? true : false;
            boolean isHeadImgUrlChanged = !TextUtils.isEmpty(mUploadPicPath) ? true : false;

            TaoLog.Logv(TAG, "isNameChanged = " + isNameChanged + ", isGenderChanged = " + isGenderChanged + ", isBirthdayChanged = " + isBirthdayChanged + ", isHeadImgUrlChanged = " + isHeadImgUrlChanged);
            ret = isNameChanged || isGenderChanged || isBirthdayChanged || isHeadImgUrlChanged;
        }
        return ret;
    }

    private boolean isBabyInfoValid(String name, String birthday) {
        // Both a non-empty trimmed name and a birthday are required; gender and photo are
        // optional.
        return !TextUtils.isEmpty(name) && !TextUtils.isEmpty(birthday);
    }

    private void initShowImg(final String picPath){
        // The image is decoded on a background task and the bitmap is applied on the UI thread.
        Coordinator.postTask(new Coordinator.TaggedRunnable("initShowImg") {
            @Override
            public void run() {
                TaoLog.Logv(TAG, "initShowImg(), picPath = " + picPath);

                int width = mHeadUrlImageView.getWidth();
                int height = mHeadUrlImageView.getHeight();
                // The larger side of the URL view is used and its square is passed as the decode
                // size; a 200 by 180 view gives 200 and thus 40000.
                final int length = Math.max(width, height);
                TaoLog.Logv(TAG, "initShowImg(), maxWidth = " + length);

                final Bitmap bitmap = GetImageHelper.decodeFile(picPath, length * length);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        TaoLog.Logv(TAG, "initShowImg(), bitmap == null ? " + (bitmap == null));
                        if (bitmap != null) {
                            // A decoded photo always goes into mHeadImageView with the URL view
                            // hidden; if decoding yields null, the old image stays while
                            // mUploadPicPath is already set.
                            mHeadUrlImageView.setVisibility(View.GONE);
                            mHeadImageView.setImageBitmap(bitmap);
                            mHeadImageView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        });
    }

    private void createBabyInfo(String headImgUrl) {
        // The trimmed name and a "1"/"0" gender code are sent, matching the values the change
        // checks use.
        String name = mNameEditView.getText().toString().trim();
        String gender = isMale() ? "1" : "0";
        String birthday = mBirthdayString;

        TaoLog.Logv(TAG, "createBabyInfo(), name = " + name + ", gender = " + gender + ", birthday = " + birthday + ", url = " + headImgUrl);
        // On the upload path loading is already showing from uploadHeadImgUrl, so it is shown
        // again here.
        showLoading();
        // The head image URL is null when no new photo was picked.
        mBusiness.requestCreateBabyInfo(name, gender, birthday, headImgUrl);
    }

    private void modifyBabyInfo(String headImgUrl) {
        String name = mNameEditView.getText().toString().trim();
        String gender = isMale() ? "1" : "0";
        String birthday = mBirthdayString;

        TaoLog.Logv(TAG, "modifyBabyInfo(), name = " + name + ", gender = " + gender + ", birthday = " + birthday + ", url = " + headImgUrl);
        showLoading();
        // Uses the id from the launching intent, since edit mode always has one.
        mBusiness.requestModifyBabyInfo(mBabyId, name, gender, birthday, headImgUrl);
    }

    private void removeBabyInfo() {
        TaoLog.Logv(TAG, "removeBabyInfo()");
        // No loading is shown before this request.
        mBusiness.requestRemoveBabyInfo(mBabyId);
    }

    private void saveBabyInfo() {
        TaoLog.Logv(TAG, "saveBabyInfo()");
        // Without a network only a toast appears and nothing is sent.
        if (!NetWork.isNetworkAvailable(BabyInfoActivity.this)) {
            MessageUtils.showToast(BabyInfoActivity.this, getString(R.string.toast_message_network_error));
        } else if (TextUtils.isEmpty(mUploadPicPath) == true) {//没有更改头像时，按照以下操作流程，直接调用接口就可以了。
            if (mAddBabyMode) {
                createBabyInfo(null);
            } else {
                modifyBabyInfo(null);
            }
        } else {
            // The request is sent later from the upload listener's finish callback, using the
            // returned URL.
            uploadHeadImgUrl(mUploadPicPath);
        }
    }

    /**
     * convert int values to string-like format
     * if month less than 10, add 0 at head
     * if day less than 10, add 0 at head
     */
    private String composeDateString(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");

        // month/10 < 1 holds for 0 to 9, so a single digit gets one leading zero; month 3 and day
        // 12 give "-03-12" after the year.
        if (month/10 < 1) {
            sb.append(0).append(month).append("-");
        } else {
            sb.append(month).append("-");
        }

        // Same padding for the day, so day 5 is written as "05".
        if (day/10 < 1) {
            sb.append(0).append(day);
        } else {
            sb.append(day);
        }

        return sb.toString();
    }

    /**
     * Builds the data intent for create, modify and single-result removal outcomes.
     */
    private Intent createResultIntent(String babyId, int babyNum) {
        Intent it = new Intent();
        it.putExtra(EXTRA_BABY_ID, babyId);
        it.putExtra(EXTRA_BABY_NUM, babyNum);
        return it;
    }

    private void changeBabyGender(boolean male) {
        // Selection is shown by swapping the selected and unselected glyph strings between the two
        // views.
        mMaleRadio.setText(male ? getString(R.string.jk_babyinfo_selected) : getString(R.string.jk_babyinfo_unselected));
        mFemaleRadio.setText(male ? getString(R.string.jk_babyinfo_unselected) : getString(R.string.jk_babyinfo_selected));
    }

    private boolean isMale() {
        String fontString = mMaleRadio.getText().toString();

        // Male only when the male view shows the selected glyph, so female and no selection both
        // map to gender "0".
        return (getString(R.string.jk_babyinfo_selected).equals(fontString)) ? true : false;
    }

    /*
     * a birthday more than 6 years before today is invalid (old baby)
     * in the next year, only dates up to today's date one year ahead are valid
     * month is 1-based
     */
    private boolean isBirthdayValid(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        int cYear = calendar.get(Calendar.YEAR);
        int cMonth = calendar.get(Calendar.MONTH);
        int cDay = calendar.get(Calendar.DAY_OF_MONTH);
        int yearGap = (cYear - year);
        // month - 1 turns the 1-based month into Calendar's 0-based month before the gap is taken.
        int monthGap = (cMonth - (month-1));
        int dayGap = (cDay - day);

        TaoLog.Logv(TAG, "yearGap = " + yearGap + ", monthGap = " + monthGap + ", dayGap = " + dayGap);
        // A 7-year gap is rejected; with a 6-year gap a day gap of 1 in the same month is rejected
        // while 0 is accepted, so exactly six years ago is the oldest valid day.
        if (yearGap > 6) {
            return false;
        } else if (yearGap == 6) {
            if (monthGap > 0) {
                return false;
            } else if (monthGap == 0) {
                return dayGap > 0 ? false : true;
            } else {
                return true;
            }
        } else if (yearGap == -1) {
            if (monthGap > 0) {
                return true;
            } else if (monthGap == 0) {
                return dayGap >= 0 ? true : false;
            } else {
                return false;
            }
        } else {
            // Year gaps from 0 to 5 reach this branch and are valid.
            return true;
        }
    }
}
