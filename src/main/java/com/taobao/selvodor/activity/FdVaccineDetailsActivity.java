/*
 * Shows the details of one vaccine catalog entry whose id and name arrive in the intent. onCreate
 * builds the list and adapter and then requestDoctorInfo queries BabyBusiness; the result comes
 * back in onSuccess or onError for TYPE_GET_VACCINE_INFO. Info beans become adapter rows, and each
 * detail entry becomes an inflated header view above them. The first DEFAULT_COUNT headers appear
 * at once, and the rest sit behind a button that expands and collapses them. flagView keeps the
 * inflated headers in detail order so they can be removed and re-added, and mLoadMore records
 * whether the next click expands (true) or collapses (false).
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.TMPullToRefreshListView;
import com.taobao.selvodor.adapter.FdVaccineAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.in.FdVaccineDetailsInData;
import com.taobao.selvodor.business.out.FdVaccineDetailsListBean;
import com.taobao.selvodor.business.out.FdVaccineDetailsOutData;
import com.taobao.selvodor.business.out.FdVaccineInfoBean;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.selvodor.view.IExceptionalView;
import com.taobao.selvodor.view.JkExceptionView;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class FdVaccineDetailsActivity extends DdtBaseActivity implements View.OnClickListener, Handler.Callback,
        IRemoteBusinessRequestListener {

    private TMPullToRefreshListView mListView;
    private BabyBusiness mFamilyDoctorBusiness;

    private LinearLayout mRefreshLayout;
    private FdVaccineAdapter mFdVaccineAdapter;
    private List<FdVaccineDetailsListBean> mVacDetailList;
    /**
     * Starts empty rather than null so the size checks in getVaccineDetails work when the response
     * has no infos.
     */
    private List<FdVaccineInfoBean> mVaccineInfoBeanList = new ArrayList<>();
    private TextView mTxtFree;
    private ImageView mImageArrow;
    private TextView mTxtVaccineName;
    private TextView mTxtMade;
    private Button mBtnLoadMore;
    /**
     * Number of detail headers shown before the expand button.
     */
    public static final int DEFAULT_COUNT = 2;
    /**
     * Load-more container of the most recently inflated header; headerView reassigns it on each
     * inflation.
     */
    private LinearLayout mVaccineLoadMore;
    private View mHeader;
    private View mTitleHeader;
    /**
     * Set in getVaccineDetails to the container of the last header shown at first; packUpFunction
     * makes it visible again after a collapse.
     */
    private LinearLayout mLyMore;
    /**
     * Starts true, and changeShow flips it to false after expanding.
     */
    protected boolean mLoadMore = true;
    private String mVaccineId;
    private String mVaccineName;
    private String mTitle;
    private IExceptionalView completeEmptyView;
    private IExceptionalView normalEmptyView;
    private View mEmptyView;
    /**
     * Inflated detail headers; index i holds the header for detail i, so removal by detail index
     * finds the matching view.
     */
    private List<View> flagView = new ArrayList<View>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fdservice);
        if (getIntent() == null) {
            // Without an intent the activity closes before any view or business object is created.
            finish();
        } else {
            mVaccineId = getIntent().getStringExtra("vaccineCatalogId");
            mVaccineName = getIntent().getStringExtra("vaccineName");
            // The vaccine name from the intent becomes the title; without it the default title
            // string is used.
            if (!TextUtils.isEmpty(mVaccineName)) {
                showActionBar(mVaccineName);
            } else {
                mTitle = getResources().getString(R.string.fd_vaccinedetaile);
                getSupportActionBar().setTitle(mTitle);
            }
            initView();
            mFamilyDoctorBusiness = new BabyBusiness();
            requestDoctorInfo();
        }
    }

    private void requestDoctorInfo() {
        showLoading();
        FdVaccineDetailsInData mFdInData = new FdVaccineDetailsInData();
        mFdInData.setVaccineId(mVaccineId);
        // The listener is attached before the query so that the result reaches onSuccess or
        // onError.
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        mFamilyDoctorBusiness.getVaccineListData(mFdInData);
    }

    /**
     * Puts the vaccine id under the key "vaccineId"; the value is null when the intent had no id.
     */
    protected Map<String, String> getUTParams() {
        Map<String, String> proper = new HashMap<>();
        proper.put("vaccineId", mVaccineId);
        return proper;
    }

    public String getPageName() {
        return "Page_Selvodor_HomeDoc_Vaccine";
    }

    public void initView() {
        mVacDetailList = new ArrayList<>();
        mListView = (TMPullToRefreshListView) findViewById(R.id.service_list);
        // Pulling is disabled, so the list only scrolls.
        mListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mRefreshLayout = (LinearLayout) findViewById(R.id.fd_refresh_layout);
        mFdVaccineAdapter = new FdVaccineAdapter(this);
        mListView.setAdapter(mFdVaccineAdapter);
        setExcptionalViewContainer((ViewGroup) findViewById(R.id.error_container));

        // Both empty views share the error container: the one with blank text is used after
        // errors, and the one with the no-data text when a response is empty.
        completeEmptyView = new JkExceptionView((ViewGroup) findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText("");
        normalEmptyView = new JkExceptionView((ViewGroup) findViewById(R.id.error_container), JkExceptionView.ExceptionViewType.EMPTY)
                .setMessageText(getResources().getString(R.string.fd_no_data));
    }

    private void headerView() {
        // Each call inflates a new detail row and repoints all widget fields at it, so
        // addDataFunction must run before the next call to fill the right row.
        mHeader = View.inflate(this, R.layout.fd_vaccine_details_item, null);
        mTxtFree = (TextView) mHeader.findViewById(R.id.fd_txt_free);
        mImageArrow = (ImageView) mHeader.findViewById(R.id.fd_more_img);
        mTxtVaccineName = (TextView) mHeader.findViewById(R.id.fd_txt_vaccinename);
        mTxtMade = (TextView) mHeader.findViewById(R.id.fd_txt_vaccine_made);
        mVaccineLoadMore = (LinearLayout) mHeader.findViewById(R.id.fl_loadmore);
        mBtnLoadMore = (Button) mHeader.findViewById(R.id.btn_loadmore);
    }

    @Override
    public void onClick(View view) {
        int vid = view.getId();
        if (vid == R.id.title_bar_back_button) {
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mFamilyDoctorBusiness != null) {
            mFamilyDoctorBusiness.setRemoteBusinessRequestListener(null);
            mFamilyDoctorBusiness.destroy();
            mFamilyDoctorBusiness = null;
        }

    }

    @Override
    public boolean handleMessage(Message message) {

        // Returning false leaves every message unhandled.
        return false;
    }


    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType, MtopResponse apiResult) {
        switch (requestType) {
            case BabyBusiness.TYPE_GET_VACCINE_INFO:
                hideAllExceptionView();
                dismissLoading();
                // The old details and the content layout are cleared before any error view
                // appears.
                mVacDetailList.clear();
                mRefreshLayout.setVisibility(View.GONE);
                if (ErrorNetCheck(apiResult)) {
                    showNetErrorView();
                } else {
                    // When handleSidError does not handle the session error, the server message is
                    // shown and the empty view with blank text covers the screen.
                    if (!handleSidError(remoteBusiness, apiResult)) {
                        showError(apiResult.getRetMsg());
                        setEmptyView(completeEmptyView);
                        showEmptyView();
                    }
                }
                break;
        }
    }

    @Override
    public void onSuccess(RemoteBusiness business, Object context, int requestType, Object data) {
        switch (requestType) {
            case BabyBusiness.TYPE_GET_VACCINE_INFO:
                FdVaccineDetailsOutData tags = (FdVaccineDetailsOutData) data;
                if (tags != null) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    hideAllExceptionView();
                    dismissLoading();
                    getVaccineDetails(tags);
                } else {
                    // A null result shows the empty view with the no-data text.
                    setEmptyView(normalEmptyView);
                    showEmptyView();
                }
                break;
        }
    }

    private void getVaccineDetails(FdVaccineDetailsOutData vacOutData) {

        // A null list in the response keeps the previous list, which is empty at first.
        if (vacOutData.getDetailList() != null) {
            mVacDetailList = vacOutData.getDetailList();
        }
        if (vacOutData.getInfos() != null) {
            mVaccineInfoBeanList = vacOutData.getInfos();
        }
        // Both lists being empty shows the empty view; the code after it then adds no detail
        // headers because the detail list is empty.
        if (mVacDetailList.size() == 0 && mVaccineInfoBeanList.size() == 0) {
            setEmptyView(normalEmptyView);
            showEmptyView();
        }
        getVaccineInformation(mVaccineInfoBeanList);

        if (mVacDetailList.size() > 0) {
            // The title header is added once, above all detail headers.
            mTitleHeader = View.inflate(this, R.layout.fd_vaccine_title_heard, null);
            mListView.addHeaderView(mTitleHeader);
            // With 5 details, entries 0 and 1 are inflated and filled. For indices 2 to 4, the
            // loop only reveals the load-more container of the header for entry 1 and points its
            // button at changeShow, so those three headers are inflated on the first expand.
            for (int i = 0; i < mVacDetailList.size(); i++) {
                if (i < DEFAULT_COUNT) {
                    headerView();
                    mListView.addHeaderView(mHeader);
                    flagView.add(mHeader);
                    FdVaccineDetailsListBean item = mVacDetailList.get(i);
                    addDataFunction(item);
                }
                if (i >= DEFAULT_COUNT) {
                    mVaccineLoadMore.setVisibility(View.VISIBLE);
                    mLyMore = mVaccineLoadMore;
                    mBtnLoadMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            changeShow();
                        }
                    });
                }
            }
        }
    }

    /**
     * Fills whichever header headerView inflated last; a field that is empty in the item keeps the
     * layout's default text.
     */
    private void addDataFunction(FdVaccineDetailsListBean item) {

        if (!TextUtils.isEmpty(item.getFree())) {
            String free = item.getFree();
            // The label is matched against the free and cost resource strings, giving a green or a
            // red badge; any other value leaves the badge unset.
            if (getResources().getString(R.string.fd_free).equals(free)) {
                mTxtFree.setText(item.getFree());
                mTxtFree.setBackgroundColor(getResources().getColor(R.color.fd_vaccinelight_green));
            } else if (getResources().getString(R.string.fd_cost).equals(free)) {
                mTxtFree.setText(item.getFree());
                mTxtFree.setTextColor(getResources().getColor(R.color.fd_front_red));
                mTxtFree.setBackgroundColor(getResources().getColor(R.color.fd_light_red));
            }
        }
        // Both values give "name(nation)"; if either is empty, only the other is shown.
        if (!TextUtils.isEmpty(item.getVaccineName()) || !TextUtils.isEmpty(item.getNationality())) {
            String vaccineName = item.getVaccineName();
            String nation = item.getNationality();
            if (TextUtils.isEmpty(nation)) {
                mTxtVaccineName.setText(vaccineName);
            } else if (TextUtils.isEmpty(vaccineName)) {
                mTxtVaccineName.setText(nation);
            } else {
                mTxtVaccineName.setText(vaccineName + "(" + nation + ")");
            }
        }
        if (!TextUtils.isEmpty(item.getSupplyName())) {
            String supplyName = item.getSupplyName();
            mTxtMade.setText(supplyName);
        }
    }

    /**
     * Expands the hidden details. On the first call flagView holds only DEFAULT_COUNT views, so
     * headers for entries 2 onward are inflated and stored. On later calls, when flagView already
     * matches the detail count, the stored views are re-added instead. With 5 details, the first
     * call inflates 3 headers and the next call re-adds flagView entries 2 to 4.
     */
    private void changeShow() {
        mLyMore.setVisibility(View.GONE);
        if (flagView.size() == mVacDetailList.size()) {
            for (int i = DEFAULT_COUNT; i < flagView.size(); i++) {
                mListView.addHeaderView(flagView.get(i));
            }
        } else {
            //Display all
            for (int j = DEFAULT_COUNT; j < mVacDetailList.size(); j++) {
                headerView();
                mListView.addHeaderView(mHeader);
                flagView.add(mHeader);
                FdVaccineDetailsListBean item = mVacDetailList.get(j);
                addDataFunction(item);
            }
        }
        // mVaccineLoadMore and mBtnLoadMore now point at the last inflated header, so the button
        // shown sits below the last detail and its click goes to packUpFunction.
        mVaccineLoadMore.setVisibility(View.VISIBLE);
        mBtnLoadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                packUpFunction();
            }
        });
        // When mLoadMore is true the list has just expanded, so the label and arrow switch to
        // collapse. Otherwise the extra headers are removed again and the label returns to
        // view-all.
        if (mLoadMore) {
            mLoadMore = false;
            mBtnLoadMore.setText(getResources().getString(R.string.fd_packup));
            mImageArrow.setBackgroundResource(R.drawable.ddt_waimai_notice_less_arrow_icon);
        } else {
            mLoadMore = true;
            // Removal runs from the last detail down to DEFAULT_COUNT, using flagView's
            // detail-order indices.
            for (int i = mVacDetailList.size() - 1; i >= DEFAULT_COUNT; i--) {
                mListView.getRefreshableView().removeHeaderView(flagView.get(i));
            }
            mBtnLoadMore.setText(getResources().getString(R.string.fd_lookall));
            mImageArrow.setBackgroundResource(R.drawable.ddt_waimai_notice_more_arrow_icon);
        }
    }

    /**
     * Toggles the same state from the button in the last header; collapsing removes the headers
     * past DEFAULT_COUNT and shows mLyMore again so the list can be expanded.
     */
    private void packUpFunction() {
        if (mLoadMore) {
            mLoadMore = false;
            mBtnLoadMore.setText(getResources().getString(R.string.fd_packup));
            mImageArrow.setBackgroundResource(R.drawable.ddt_waimai_notice_less_arrow_icon);
        } else {
            mLoadMore = true;
            for (int i = mVacDetailList.size() - 1; i >= DEFAULT_COUNT; i--) {
                mListView.getRefreshableView().removeHeaderView(flagView.get(i));
            }
            mLyMore.setVisibility(View.VISIBLE);
        }
    }


    private void getVaccineInformation(List<FdVaccineInfoBean> vaccineInfoList) {

        // A null or empty info list leaves the adapter's current rows as they are.
        if (vaccineInfoList != null && vaccineInfoList.size() > 0) {
            mFdVaccineAdapter.setDataList(vaccineInfoList);
            mFdVaccineAdapter.notifyDataSetChanged();
        }
    }
}
