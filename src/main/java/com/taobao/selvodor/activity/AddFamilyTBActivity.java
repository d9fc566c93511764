/*
 * Looks up a Taobao account by member name or mobile number and opens FamilyTBDetailActivity with
 * the returned user info. Typing toggles the search button, and both that button and the keyboard
 * search action call search(). Input that is not a mobile number goes straight to
 * AddRelativesBusiness with type "2". A mobile number first needs READ_CONTACTS and must be found
 * in the device contacts; only then is it sent with type "1". Results return through onSuccess and
 * onError, which both hide the loading indicator, and mPhoneNum carries the number across the
 * runtime permission request.
 */
package com.taobao.selvodor.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.selvodor.GlobalConfig;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.AddRelativesBusiness;
import com.taobao.selvodor.business.out.TBUserInfoOutData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.utils.MessageUtils;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.taobao.mobile.dipei.util.ActivityJumpUtil;
import com.taobao.mobile.dipei.util.StringUtils;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 新增淘宝用户，输入淘宝会员名 或手机号
 */
public class AddFamilyTBActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener,
        View.OnClickListener {
    private EditText mKeywordET;
    private TextView mSearchTV;
    private TextView mTipTV;
    /**
     * Created once in initView; onDestroy destroys it, clears its listener and nulls the field, so
     * callbacks cannot reach a destroyed activity.
     */
    private AddRelativesBusiness mBusiness;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_fd_relatives_act_add_familytb);
        showActionBar(getString(R.string.selvodor_fd_relatives_add));
        initView();
        // Starts disabled because the field is empty until the text watcher first fires.
        setSearchState(false);
    }

    private void initView() {
        // The guard keeps a single business instance and listener even if initView runs again.
        if (mBusiness == null) {
            mBusiness = new AddRelativesBusiness();
            mBusiness.setRemoteBusinessRequestListener(this);
        }
        mKeywordET = (EditText) findViewById(R.id.relatives_keyword);
        mSearchTV = (TextView) findViewById(R.id.relatives_search);
        mTipTV = (TextView) findViewById(R.id.relatives_tips3);
        mSearchTV.setOnClickListener(this);
        mTipTV.setOnClickListener(this);

        mKeywordET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty: "  " trims to length 0 and disables the
                // button.
                if (s.toString().trim().length() == 0) {
                    setSearchState(false);
                } else {
                    setSearchState(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mKeywordET.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; returning false lets other editor
                // actions keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    /* 处理事件 */
                    search();
                    return true;
                }
                return false;
            }
        });

        // The tip text is rendered from HTML markup in the string resource; tapping it opens the
        // help page in onClick.
        mTipTV.setText(Html.fromHtml(getString(R.string.selvodor_fd_relatives_add_tips3)));
    }

    private void setSearchState(boolean isEnable) {
        // The null check covers calls made before initView has looked up the view.
        if (mSearchTV != null) {
            mSearchTV.setEnabled(isEnable);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBusiness != null) {
            mBusiness.destroy();
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
    }

    @Override
    public void onError(RemoteBusiness business, Object reqContext, int errCode, MtopResponse response) {
        dismissLoading();
        if (handleSidError(business, response)) {
            showError(response.getRetMsg());
        } else {
            showError(response.getRetMsg());
        }
    }

    @Override
    public void onSuccess(RemoteBusiness business, Object reqContext, int sucCode, Object outData) {
        dismissLoading();
        // A null payload, or one with an empty Taobao user id, is treated as "not found" and shown
        // as the search error.
        if (outData != null) {
            TBUserInfoOutData tbUserInfo = (TBUserInfoOutData)outData;
            if (!TextUtils.isEmpty(tbUserInfo.getTbUserId())) {
                getToTBDetail(tbUserInfo);
            } else {
                showError(getResources().getString(R.string.selvodor_fd_relatives_search_error));
            }
        } else {
            showError(getResources().getString(R.string.selvodor_fd_relatives_search_error));
        }
    }

    private void getToTBDetail(TBUserInfoOutData userInfo) {
        Bundle bundle = new Bundle();
        // The user info travels as a Parcelable under the key key_taobao_user_info.
        bundle.putParcelable("key_taobao_user_info", userInfo);
        ActivityJumpUtil.getInstance().switchPanel(this, FamilyTBDetailActivity.class, bundle);
    }

    private void search() {
        // Trimming is used only for the emptiness check; the raw text, surrounding spaces
        // included, goes to isMobile and to the request.
        String keywoard = mKeywordET.getText().toString();
        if (!TextUtils.isEmpty(keywoard.trim())) {
            // A mobile number takes the contacts route and may ask for permission first; anything
            // else is searched directly as type "2".
            if (StringUtils.isMobile(keywoard)) {
                requestPermission(keywoard);
            } else {
                searchRequest(keywoard, "2");
            }
        }
    }

    /**
     * From API 23, READ_CONTACTS is granted at runtime. When it is missing it is asked for, and a
     * refusal shows the dialog pointing to app settings. Below 23 the lookup runs directly.
     */
    private void requestPermission(String keywoard) {
        if (Build.VERSION.SDK_INT >= 23) {
            int checkCallPhonePermission = PermissionChecker.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                // Saved because the grant arrives later in onRequestPermissionsResult, which has
                // no other way to get the keyword.
                mPhoneNum = keywoard;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_CODE_ASK_READ_CONTACTS);
            } else {
                // isCheck is true here, so a contacts miss re-probes read access before choosing
                // between the settings dialog and a toast.
                doSearchPhone(keywoard, true);
            }
        } else {
            doSearchPhone(keywoard, true);
        }
    }

    /**
     * Request code that lets onRequestPermissionsResult tell this contacts request apart; other
     * codes go to the superclass.
     */
    private static final int REQUEST_CODE_ASK_READ_CONTACTS = 1;
    private String mPhoneNum;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case REQUEST_CODE_ASK_READ_CONTACTS:
                // An empty grantResults array, which Android returns when the request is
                // interrupted, is handled as a denial and leads to the settings dialog.
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    //用户授权读取联系人权限
                    doSearchPhone(mPhoneNum, false);
                }else{
                    showPermissionRequestDialog();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode,permissions,grantResults);
                break;
        }
    }

    private void showPermissionRequestDialog() {
        // The dialog has an empty title. Its positive button opens this package's app-details
        // settings page, where the user can grant the permission by hand; the cancel button only
        // dismisses.
        MessageUtils.createDialog(this,
                "",
                getString(R.string.selvodor_fd_relatives_search_contact_permission_request),
                R.string.selvodor_fd_relatives_search_gotosetup,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // startActivity is wrapped so that a missing settings screen only prints a
                        // stack trace instead of crashing.
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },
                R.string.confirm_cancel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Sends the number only when PhoneLookup finds it in contacts. On a miss with isCheck set, an
     * unreadable or empty contacts table is taken as missing permission and the settings dialog is
     * shown; otherwise a toast reports the search error.
     */
    private void doSearchPhone(String keywoard, boolean isCheck) {
        if (isContactExist(keywoard)) {
            searchRequest(keywoard, "1");
        } else {
            if (isCheck && !isHaveContactReadPermission() ) {
                showPermissionRequestDialog();
            } else {
                MessageUtils.showToast(this, getString(R.string.selvodor_fd_relatives_search_error));
            }
        }
    }

    private void searchRequest(String keywoard, String type) {
        showLoading();
        mBusiness.searchTbUser(keywoard, type);
    }

    private boolean isHaveContactReadPermission() {
        // Infers read access by querying every contact data row. A null cursor or zero rows
        // returns false, and any row returns true, so a device with no contacts also yields false.
        Cursor cursor = getContentResolver().query(ContactsContract.Data.CONTENT_URI, null, null, null,null);
        if(cursor == null){
            return false;
        } else if(cursor.getCount() > 0){
            cursor.close();
            return true;
        } else {
            cursor.close();
            return  false;
        }
    }

    /**
     * 检查号码是否存在于通讯录中
     */
    private boolean isContactExist(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) {
            return false;
        }

        // Uri.encode escapes characters such as '+' or spaces, so the number stays a single valid
        // path segment of the PhoneLookup filter URI.
        Uri uri = Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(phoneNumber));
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr
                .query(uri, new String[] {
                        PhoneLookup.DISPLAY_NAME
                }, null, null, null);

        // Any matching row counts as existing; the cursor is closed on both the match and no-match
        // paths.
        if (cursor != null && cursor.moveToFirst()) {
            cursor.getString(0);
            cursor.close();
            return true;
        }
        if (cursor != null) {
            cursor.close();
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.relatives_search) {
            // The keyboard is hidden before searching so it does not cover the loading indicator
            // or the result.
            hideIMM();
            search();
        } else if (R.id.relatives_tips3 == v.getId()) {
            // The environment placeholder is inserted into the help URL; DAILY is mapped to
            // PREVIEW's placeholder, and every other environment uses its own.
            String env = GlobalConfig.APP_ENVIRONMENT.placeholder;
            if (GlobalConfig.APP_ENVIRONMENT ==  GlobalConfig.AppEnvironment.DAILY) {
                env = GlobalConfig.AppEnvironment.PREVIEW.placeholder;
            }
            Util.openSelvodor(this,  getString(R.string.selvodor_fd_relatives_url_help, env), false);
        }
    }

}
