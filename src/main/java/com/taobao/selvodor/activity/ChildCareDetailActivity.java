/*
 * Shows one child's care details: a header with name, age and photo, and one list of vaccine,
 * health-check and knowledge rows built from a single child-detail request. onCreate reads the
 * baby id and baby count from the intent, then asks BabyBusiness for the details, either at once
 * or after a re-login. Every success or failure comes back through onSuccess or onError on this
 * activity. fillDetailData flattens the response into typed rows for ChildDetailListAdapter and
 * keeps the last health entry's date and id, which the date picker uses to send a health-date
 * update. The edit, add-baby and vaccine-list screens return through onActivityResult, which
 * re-reads extras, sets a result for the caller and reloads the details.
 */
package com.taobao.selvodor.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.taobao.selvodor.adapter.ChildDetailListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.out.FdChildDetailData;
import com.taobao.selvodor.business.out.FdChildDetailInfoResponseOutData;
import com.taobao.selvodor.business.out.FdChildKnowledgeOutData;
import com.taobao.selvodor.business.out.FdChildPhysicalOutData;
import com.taobao.selvodor.business.out.FdChildVaccineCategoryOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.model.UserInfo;
import com.taobao.selvodor.reslocator.Util;
import com.taobao.selvodor.view.DateConfirmListener;
import com.taobao.selvodor.view.DatePickerDialog;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.selvodor.view.JkListView;
import com.taobao.selvodor.view.widget.JKUrlImageView;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;
import com.tmall.wireless.rewrite.TMRewriteEngineUtils;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 儿童保健
 *
 */
public class ChildCareDetailActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener, View.OnClickListener {
    /**
     * Request codes that let onActivityResult tell which launched screen is returning: editing
     * this baby, adding a baby, or the vaccine list.
     */
    private static final int EDIT_BABY_CODE = 1010;
    private static final int ADD_BABY_CODE = 1011;
    private static final int VACCINE_LIST_CODE = 1012;

    /**
     * 会传的参数
     */
    public static final String EXTRA_PUSH_BABY_ID = "chid";
    /**
     * Keys read in initData and put on intents for the edit screen; babyNum is the caller's baby
     * count and decides both the add menu and the result code sent back.
     */
    public static final String EXTRA_BABY_ID = "babyId";
    public static final String EXTRA_BABY_NUM = "babyNum";

    /**
     * Extras handed to the vaccine detail, vaccine list and knowledge screens that list rows open.
     */
    public static final String EXTRA_VACCINE_CATALOG_ID = "vaccineCatalogId";
    public static final String EXTRA_VACCINE_NAME = "vaccineName";
    public static final String EXTRA_SERVER_AGE = "serverAge";

    /**
     * Sent back when the caller should close too: set on back press or after an edit while exactly
     * one baby exists, and also obeyed when a launched screen returns it.
     */
    public static final int RESULT_FINISH = 2;
    private static final String TAG = "childcare";
    /**
     * Limit for the add-baby menu item: with mBabyNum at 3 the plus item shows, at 4 or more it
     * stays hidden.
     */
    private static final int MAX_BABY_NUM = 4;


    private ScrollView mScrollView;
    private JkListView mDetailList;
    private ChildDetailListAdapter mDetailListAdapter;

    private JKUrlImageView mChildIcon;
    private TextView mChildNameTv;
    private TextView mChildAgeTv;
    private RelativeLayout mEditChildInfo;

    private MenuItem mMenuItem;
    private String mVaccineDateStr;//疫苗日期
    /**
     * Set from the last health entry of the latest response or by the picker; the picker opens
     * only while this is non-empty.
     */
    private String mHealthDateStr;//体检日期
    /**
     * Set together with mHealthDateStr; while it is null the picker changes the date locally but
     * sends no update.
     */
    private String mHealthId;//体检id，更新时候用

    /**
     * Taken from intent extras; getInt gives 0 when the extra is absent, which leaves the add menu
     * visible.
     */
    private int mBabyNum;
    private BabyBusiness mFamilyDoctorBusiness;

    private String mBabyId;

    /**
     * Latest child-detail response; null until the first successful load, and read by the edit
     * click and the knowledge-title click.
     */
    private FdChildDetailInfoResponseOutData mDetailInfoOutData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showActionBar(getString(R.string.ddt_fd_child_care));
        // initView must run before initData, because initData writes into the name and age views
        // that initView looks up.
        setContentView(R.layout.fd_activity_childcare_detail);
        initView();
        initData(getIntent());

        // Loading shows before the login check, so both paths end in onSuccess or onError.
        showLoading();
        if (!UserInfo.getInstance().isLogin()) {
            // Without a login only re-login starts here; the detail request then comes from
            // onLoginSuccess.
            mLoginUtil.reLogin();
        } else {
            mFamilyDoctorBusiness = new BabyBusiness();
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(ChildCareDetailActivity.this);
            mFamilyDoctorBusiness.getChildDetailInfo(mBabyId);
        }
    }

    @Override
    public void onLoginSuccess() {
        // The business already exists if onCreate ran while logged in; otherwise it is created on
        // the first successful login.
        if (mFamilyDoctorBusiness == null) {
            mFamilyDoctorBusiness = new BabyBusiness();
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(ChildCareDetailActivity.this);
        }
        mFamilyDoctorBusiness.getChildDetailInfo(mBabyId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only stores the intent so later getIntent() calls return it; mBabyId and the list keep
        // their current values.
        setIntent(intent);
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        showLoading();
        mFamilyDoctorBusiness.getChildDetailInfo(mBabyId);
    }

    @Override
    public void onBackPressed() {
        // With a single baby the caller receives RESULT_FINISH; with any other count no result is
        // set here.
        if (mBabyNum == 1) {
            setResult(RESULT_FINISH);
        }
        finish();
        super.onBackPressed();
    }


    /**
     * Row type codes set on each FdChildDetailData; the string names next to them are what the
     * item-click handler compares. Rows it does not match (second vaccine title, first health
     * title, health rows, knowledge rows without a link) do nothing when tapped.
     */
    public static final int TYPE_COMMON_TITLE_FIRST = 0;
    public static final int TYPE_COMMON_TITLE_SECOND = 1;
    public static final int TYPE_VACCINE_LIST = 2;
    public static final int TYPE_HEALTH_LIST = 3;
    public static final int TYPE_KNOWLEDGE_LIST = 4;
    public static final String VACCINE_TITLE_FIRST = "VACCINE_TITLE0";
    public static final String VACCINE_TITLE_SECOND = "VACCINE_TITLE1";
    public static final String VACCINE_LIST = "VACCINE_LIST";
    public static final String HEALTH_TITLE_FIRST = "HEALTH_TITLE0";
    public static final String HEALTH_TITLE_SECOND = "HEALTH_TITLE1";
    public static final String HEALTH_LIST = "HEALTH_LIST";
    public static final String KNOWLEDGE_TITLE = "KNOWLEDGE_TITLE";
    public static final String KNOWLEDGE_LIST = "KNOWLEDGE_LIST";

    private void initView() {
        mScrollView = (ScrollView) findViewById(R.id.scroll_view);
        mDetailListAdapter = new ChildDetailListAdapter(this);
        // mBabyId is still unset at this point because initData runs after initView;
        // fillDetailData passes the id to the adapter again.
        mDetailListAdapter.setBabyId(mBabyId);
        mChildIcon = (JKUrlImageView) findViewById(R.id.child_icon);
        mChildIcon.setFastCircleViewFeature();
        mEditChildInfo = (RelativeLayout) findViewById(R.id.edit_child_info);
        mEditChildInfo.setOnClickListener(this);
        mChildNameTv = (TextView) findViewById(R.id.child_name_tv);
        mChildAgeTv = (TextView) findViewById(R.id.child_age_tv);

        mDetailList = (JkListView) findViewById(R.id.detail_list);
        mDetailList.setAdapter(mDetailListAdapter);
        mDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // A null item from the adapter makes the click a no-op.
                final FdChildDetailData data = (FdChildDetailData) mDetailListAdapter.getItem(position);
                if (null == data) {
                    return;
                }

                // Vaccine rows open the detail screen for that category, identified by catalog id
                // and name.
                if (data.getTypeName().equals(VACCINE_LIST)) {
                    FdChildVaccineCategoryOutData vaccineOutData = (FdChildVaccineCategoryOutData) data.getObject();
                    Intent intent = new Intent(ChildCareDetailActivity.this, FdVaccineDetailsActivity.class);
                    intent.putExtra(EXTRA_VACCINE_CATALOG_ID, vaccineOutData.getVaccineCatalogId());
                    intent.putExtra(EXTRA_VACCINE_NAME, vaccineOutData.getVaccineName());
                    ChildCareDetailActivity.this.startActivity(intent);
                } else if (data.getTypeName().equals(KNOWLEDGE_LIST)) {
                    FdChildKnowledgeOutData knowledgeOutData = (FdChildKnowledgeOutData) data.getObject();
                    // Knowledge rows with an empty link do nothing; otherwise the link goes to
                    // Util.openSelvodor.
                    if (!TextUtils.isEmpty(knowledgeOutData.getLinkUrl())) {
                        Bundle bundle = new Bundle();
                        bundle.putString(getString(R.string.browser_init_url),
                                knowledgeOutData.getLinkUrl());
                        bundle.putString(getString(R.string.recommend_extra_title), knowledgeOutData.getTitle());
                        bundle.putBoolean("fouceWebView", true);
                        Util.openSelvodor(ChildCareDetailActivity.this, knowledgeOutData.getLinkUrl(), false);
                    }
                } else if (data.getTypeName().equals(VACCINE_TITLE_FIRST)) {
                    // The vaccine list needs a baby id; the service age is added only once details
                    // have loaded, and the request code lets onActivityResult reload on RESULT_OK.
                    if (!TextUtils.isEmpty(mBabyId)) {
                        Intent intent = new Intent(ChildCareDetailActivity.this, ChildVaccineListActivity.class);
                        intent.putExtra(EXTRA_BABY_ID, mBabyId);
                        if (mDetailInfoOutData != null) {
                            intent.putExtra(EXTRA_SERVER_AGE, mDetailInfoOutData.getServiceAge());
                        }
                        startActivityForResult(intent, VACCINE_LIST_CODE);
                    }
                } else if (data.getTypeName().equals(KNOWLEDGE_TITLE)) {
                    Intent intent = new Intent(ChildCareDetailActivity.this, ChildGrowKnowledgeActivity.class);
                    intent.putExtra(EXTRA_SERVER_AGE, mDetailInfoOutData.getServiceAge());
                    ChildCareDetailActivity.this.startActivity(intent);
                } else if (data.getTypeName().equals(HEALTH_TITLE_SECOND)) {
                    DatePickerDialog.Builder builder = new DatePickerDialog.Builder(ChildCareDetailActivity.this);
                    // The picker opens only when the last loaded health entry had a date, and
                    // starts from that date.
                    if (!TextUtils.isEmpty(mHealthDateStr)) {
                        builder.setDate(mHealthDateStr);
                        builder.setPositiveButton(new DateConfirmListener() {
                            @Override
                            public void onClick(DatePickerDialog dialog, int year, int month, int day) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }

                                // Parts are joined with "-" and no zero padding; this same string
                                // goes into the update request and, on its success, into the
                                // adapter.
                                mHealthDateStr = year + "-" + month + "-" + day;
                                if (mHealthId != null) {
                                    mFamilyDoctorBusiness.updateChildHealthDate(mBabyId, mHealthId, mHealthDateStr);
                                }
                            }
                        });

                        DatePickerDialog dialog = builder.create();
                        dialog.show();
                    }
                }
            }
        });

        // The edit block stays hidden until onSuccess shows it, so onClick, which reads
        // mDetailInfoOutData, is reached only after a request has succeeded.
        mEditChildInfo.setVisibility(View.GONE);
        setExcptionalViewContainer((ViewGroup) getTopView());
        // Exception views attach to the top view; onError shows this empty view when the detail
        // request fails.
        setEmptyView(new JkExceptionView((ViewGroup) getTopView(), JkExceptionView.ExceptionViewType.EMPTY).setMessageText(getResources().getString(R.string.empty_info)));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.ddt_add, menu);
        mMenuItem = menu.findItem(R.id.action_plus);
        // Hidden until a request succeeds and initAddStatus decides from mBabyNum, before or
        // after the menu is made.
        mMenuItem.setVisible(false);
        if (mDetailInfoOutData != null) {
            // Covers details that arrived before the menu existed, so the item does not stay
            // hidden.
            initAddStatus();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // Adding opens BabyInfoActivity without baby extras; its result arrives as ADD_BABY_CODE.
        // The method returns false even though it handled the item.
        if (item.getItemId() == R.id.action_plus) {
            result = false;
            Intent intent = new Intent(ChildCareDetailActivity.this, BabyInfoActivity.class);
            startActivityForResult(intent, ADD_BABY_CODE);
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void initData(Intent intent) {
        // Extras are read only when present; otherwise the previous id and count stay, which
        // matters when onActivityResult passes a result intent.
        if (intent != null && intent.getExtras() != null) {
            mBabyId = intent.getExtras().getString(EXTRA_BABY_ID, "");
            mBabyNum = intent.getExtras().getInt(EXTRA_BABY_NUM);
            // An id in the "chid" query parameter of the intent data, as a push link carries,
            // replaces the babyId extra.
            String tempBabyId = TMRewriteEngineUtils.getQueryParameter(intent != null ? intent.getData() : null, EXTRA_PUSH_BABY_ID);
            if (!TextUtils.isEmpty(tempBabyId)) {
                mBabyId = TMRewriteEngineUtils.getQueryParameter(intent != null ? intent.getData() : null, EXTRA_PUSH_BABY_ID);
            }
        }

        // An empty id means no baby yet: the header shows the add prompts, and fillDetailData then
        // only sets the default head image.
        if (TextUtils.isEmpty(mBabyId)) {
            mChildNameTv.setText(R.string.ddt_fd_child_add);
            mChildAgeTv.setText(R.string.ddt_fd_child_born);
        }
        // From onCreate this is a no-op because the menu does not exist yet; after an add or edit
        // result it re-applies the limit with the new count.
        initAddStatus();
    }

    private void initAddStatus() {
        if (mMenuItem != null) {
            if (mBabyNum < MAX_BABY_NUM) {
                mMenuItem.setVisible(true);
            } else {
                mMenuItem.setVisible(false);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears this activity as listener before destroying the business, then drops the
        // reference.
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case EDIT_BABY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // The returned intent supplies the new id and count, e.g. count 1 gives
                    // RESULT_FINISH, 3 gives RESULT_OK, and 0 leaves the result unchanged.
                    initData(data);
                    if (mBabyNum == 1) {
                        setResult(RESULT_FINISH);
                    } else if (mBabyNum > 1) {
                        setResult(Activity.RESULT_OK);
                    }
                    showLoading();
                    mFamilyDoctorBusiness.getChildDetailInfo(mBabyId);
                } else if (resultCode == RESULT_FINISH) {
                    // The edit screen asked for this screen to close as well.
                    finish();
                }
                break;
            case ADD_BABY_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // After an add, the returned id becomes the shown baby; the caller is told of
                    // the change only when more than one baby exists.
                    initData(data);
                    showLoading();
                    mFamilyDoctorBusiness.getChildDetailInfo(mBabyId);
                    if (mBabyNum > 1) {
                        setResult(Activity.RESULT_OK);
                    }
                } else if (resultCode == RESULT_FINISH) {
                    finish();
                }
                break;
            case VACCINE_LIST_CODE:
                if (resultCode == Activity.RESULT_OK) {//疫苗完成时候需要更新数据
                    showLoading();
                    mFamilyDoctorBusiness.getChildDetailInfo(mBabyId);
                }
                break;
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object object, int requestType, MtopResponse response) {
        // Network failures show the net-error view; when handleSidError returns true nothing more
        // happens here. dismissLoading runs only in the last branch.
        if (ErrorNetCheck(response)) {
            showNetErrorView();
        } else if (handleSidError(remoteBusiness, response)) {
        } else {
            dismissLoading();
            if (ErrorNetCheck(response)) {
                showNetErrorView();
            } else {

                // Other errors show the server message; only a failed detail load switches to the
                // empty view, while a failed health update leaves the list as it is.
                showError(response.getRetMsg());
                if (requestType == BabyBusiness.TYPE_API_GET_ChildDetailInfo) { //获取儿童详情
                    showEmptyView();
                }
            }
        }
    }

    public void fillDetailData(Object data) {
        // Public and untyped: anything other than a FdChildDetailInfoResponseOutData is ignored
        // and the list keeps its rows.
        if (data != null && data instanceof FdChildDetailInfoResponseOutData) {
            mDetailInfoOutData = (FdChildDetailInfoResponseOutData) data;
            List<FdChildVaccineCategoryOutData> vaccineList = mDetailInfoOutData.getVaccineList();
            List<FdChildPhysicalOutData> healthList = mDetailInfoOutData.getHealthList();
            List<FdChildKnowledgeOutData> babyKnowledgeList = mDetailInfoOutData.getBabyKnowledgeList();
            // Rows are built in fixed order: two vaccine titles, vaccines, two health titles,
            // health entries, one knowledge title, knowledge items. E.g. 2 vaccines, 1 health
            // entry and no knowledge give 2+2+2+1+1 = 8 rows.
            List<FdChildDetailData> fdChildDetailData = new ArrayList<FdChildDetailData>();

            //疫苗数据
            FdChildDetailData vaccineTitleFirstData = new FdChildDetailData();
            vaccineTitleFirstData.setTypeName(VACCINE_TITLE_FIRST);
            vaccineTitleFirstData.setType(TYPE_COMMON_TITLE_FIRST);
            fdChildDetailData.add(vaccineTitleFirstData);
            FdChildDetailData vaccineTitleSecondData = new FdChildDetailData();
            vaccineTitleSecondData.setTypeName(VACCINE_TITLE_SECOND);
            vaccineTitleSecondData.setType(TYPE_COMMON_TITLE_SECOND);
            fdChildDetailData.add(vaccineTitleSecondData);
            if (vaccineList != null) {
                for (FdChildVaccineCategoryOutData vaccineData : vaccineList) {
                    FdChildDetailData vaccineItemData = new FdChildDetailData();
                    // Ends as the last vaccine's actual date; it is not reset first, so a null
                    // list keeps the value from an earlier load.
                    mVaccineDateStr = vaccineData.getPreventActualDate();
                    vaccineItemData.setType(TYPE_VACCINE_LIST);
                    vaccineItemData.setTypeName(VACCINE_LIST);
                    vaccineItemData.setObject(vaccineData);
                    fdChildDetailData.add(vaccineItemData);
                }
            }
            //体检数据
            FdChildDetailData healthTitleFirstData = new FdChildDetailData();
            healthTitleFirstData.setTypeName(HEALTH_TITLE_FIRST);
            healthTitleFirstData.setType(TYPE_COMMON_TITLE_FIRST);
            fdChildDetailData.add(healthTitleFirstData);
            FdChildDetailData healthTitleSecondData = new FdChildDetailData();
            healthTitleSecondData.setTypeName(HEALTH_TITLE_SECOND);
            healthTitleSecondData.setType(TYPE_COMMON_TITLE_SECOND);
            fdChildDetailData.add(healthTitleSecondData);
            // Reset before the loop so a reload without health entries does not keep the previous
            // entry's date and id.
            mHealthDateStr = null;
            mHealthId = null;
            if (healthList != null) {
                for (FdChildPhysicalOutData healthData : healthList) {
                    // Date and id end up as those of the last health entry, which is the one the
                    // picker edits; a null or empty list leaves them null.
                    mHealthDateStr = healthData.getHealthActualDate();
                    mHealthId = healthData.getBabyRefHealthId();
                    FdChildDetailData healthItemData = new FdChildDetailData();
                    healthItemData.setTypeName(HEALTH_LIST);
                    healthItemData.setType(TYPE_HEALTH_LIST);
                    healthItemData.setObject(healthData);
                    fdChildDetailData.add(healthItemData);
                }
            }
            //知识数据
            FdChildDetailData knowledgeTitleData = new FdChildDetailData();
            knowledgeTitleData.setTypeName(KNOWLEDGE_TITLE);
            knowledgeTitleData.setType(TYPE_COMMON_TITLE_FIRST);
            fdChildDetailData.add(knowledgeTitleData);
            if (babyKnowledgeList != null) {
                for (FdChildKnowledgeOutData knowledgeData : babyKnowledgeList) {
                    FdChildDetailData knowledgeItemData = new FdChildDetailData();
                    knowledgeItemData.setType(TYPE_KNOWLEDGE_LIST);
                    knowledgeItemData.setTypeName(KNOWLEDGE_LIST);
                    knowledgeItemData.setObject(knowledgeData);
                    fdChildDetailData.add(knowledgeItemData);
                }
            }

            //填充头部
            if (TextUtils.isEmpty(mBabyId)) {
                // No baby id: the name and age prompts from initData stay and only the default
                // image is set.
                mChildIcon.setImageResource(R.drawable.fd_add_baby_head_img_default);
            } else {
                mChildNameTv.setText(mDetailInfoOutData.getBabyName());
                mChildAgeTv.setText(mDetailInfoOutData.getAgeStage());
                // A photo URL loads with the default head image as placeholder, error and
                // load-fail image; without a URL the default is shown directly.
                if (!TextUtils.isEmpty(mDetailInfoOutData.getHeadPhotoUrl())) {
                    mChildIcon.setImageUrl(mDetailInfoOutData.getHeadPhotoUrl());
                    mChildIcon.setErrorImageResId(R.drawable.fd_add_baby_head_img_default);
                    mChildIcon.setPlaceHoldImageResId(R.drawable.fd_add_baby_head_img_default);
                    mChildIcon.setLoadFailImageResource(R.drawable.fd_add_baby_head_img_default);
                } else {
                    mChildIcon.setImageResource(R.drawable.fd_add_baby_head_img_default);
                }
            }
            // The adapter receives dates, baby id and health id before the rows, then redraws, and
            // the page scrolls back to the top.
            mDetailListAdapter.setHealthDate(mHealthDateStr);
            mDetailListAdapter.setVaccineDate(mVaccineDateStr);
            mDetailListAdapter.setBabyId(mBabyId);
            mDetailListAdapter.setHealthId(mHealthId);
            mDetailListAdapter.setData(fdChildDetailData);
            mDetailListAdapter.notifyDataSetChanged();
            mScrollView.smoothScrollTo(0, 0);
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object object, int requestType, Object response) {
        dismissLoading();
        // First success reveals the edit block, which from then on stays visible.
        if (mEditChildInfo.getVisibility() == View.GONE) {
            mEditChildInfo.setVisibility(View.VISIBLE);
        }
        hideAllExceptionView();
        // Re-applies the add-menu limit after every successful request.
        initAddStatus();
        if (requestType == BabyBusiness.TYPE_API_GET_ChildModifyHealthDate) { //更新体检日期
            // A successful health-date update only pushes the date the picker already stored; the
            // list is not reloaded.
            mDetailListAdapter.setHealthDate(mHealthDateStr);
            mDetailListAdapter.notifyDataSetChanged();
        } else if (requestType == BabyBusiness.TYPE_API_GET_ChildDetailInfo) { //获取儿童详情
            fillDetailData(response);
        }
    }

    @Override
    public String getPageName() {
        return "Page_Selvodor_HomeDoc_ChildHealth";
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.edit_child_info) {
            // Passes the loaded name, gender, birthday, photo and baby count to the edit screen;
            // its result arrives as EDIT_BABY_CODE.
            Intent intent = new Intent(ChildCareDetailActivity.this, BabyInfoActivity.class);
            intent.putExtra(EXTRA_BABY_ID, mBabyId);
            intent.putExtra("name", mDetailInfoOutData.getBabyName());
            intent.putExtra("gender", mDetailInfoOutData.getGender());
            intent.putExtra("birthday", mDetailInfoOutData.getBirthday());
            intent.putExtra("headPhotoUrl", mDetailInfoOutData.getHeadPhotoUrl());
            intent.putExtra(EXTRA_BABY_NUM, mBabyNum);
            startActivityForResult(intent, EDIT_BABY_CODE);
        }
    }
}
