/*
 * Shows a child's full vaccination schedule for the "babyId" extra and scrolls to the age group
 * that matches the "serverAge" extra. The server returns groups by service age. onSuccess flattens
 * them into rows of three types: 0 for a group header, 1 for a vaccine and 2 for a group footer.
 * The adapter receives the same business object, and a successful vaccine-date update reported to
 * this listener reloads the list with position -1, which skips the scroll. The first flattened
 * list is kept as a baseline, and on back comparePreventData checks it against the latest list so
 * the caller gets RESULT_OK when any vaccine date has changed.
 */
package com.taobao.selvodor.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.taobao.selvodor.adapter.ChildVaccineListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.BabyBusiness;
import com.taobao.selvodor.business.out.FdChildUpdateVaccineDateResponseOutData;
import com.taobao.selvodor.business.out.FdChildVaccineDetailOutData;
import com.taobao.selvodor.business.out.FdChildVaccineListOutData;
import com.taobao.selvodor.business.out.FdChildVaccineListResponseOutData;
import com.taobao.selvodor.fd.baby.R;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * 儿童疫苗接种列表更多界面
 */
public class ChildVaccineListActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener,
        AdapterView.OnItemClickListener {

    private static final String TAG = "childcare";

    private BabyBusiness mFamilyDoctorBusiness;
    
    private ListView mVaccineList;
    
    private ChildVaccineListAdapter mChildVaccineListAdapter;
    /**
     * 宝宝id
     */
    private String mBabyId;
    
    private int mServerAge;
    
    /**
     * Row to scroll to after a load. requestData(0) asks for the matching age group to be found,
     * while -1 turns off both the search and the scroll.
     */
    private int mTargetPosition = 0;
    
    /**
     * Flattened rows from the latest successful list response.
     */
    private List<FdChildVaccineDetailOutData> mVaccineData;

    /**
     * Flattened rows from the first successful response, used as the baseline for change
     * detection.
     */
    private List<FdChildVaccineDetailOutData> mPreVaccineData;
    
    /**
     * Makes sure only the first successful list becomes the baseline.
     */
    private boolean mFirstGet = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.showActionBar(getString(R.string.ddt_fd_child_vacc));
        this.setContentView(R.layout.fd_activity_childcare_vaccine_list);
        mBabyId = this.getIntent().getStringExtra("babyId");
        mServerAge = this.getIntent().getIntExtra("serverAge", 0);
        // The business object must exist before initView, because the adapter built there is given
        // mFamilyDoctorBusiness.
        mFamilyDoctorBusiness = new BabyBusiness();
        mFamilyDoctorBusiness.setRemoteBusinessRequestListener(this);
        requestData(0);
        initView();
        showLoading();
    }

    @Override
    public void onBackPressed() {
        // comparePreventData returns false when something changed, and only then is RESULT_OK set
        // for the caller.
        boolean flag = comparePreventData();
        if (!flag) {
            this.setResult(RESULT_OK);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Returns true when nothing changed or when either list is still null. Lists of different
     * length count as changed. For lists of equal length that are not equal, only rows whose
     * baseline type is 1 are checked, by their actual-date strings. A null baseline date throws
     * inside the try, is caught and also counts as a change.
     */
    public boolean comparePreventData() {
        if (mPreVaccineData != null && mVaccineData != null) {
            if (!mPreVaccineData.equals(mVaccineData)) {//先比较
                if (mPreVaccineData.size() == mVaccineData.size()) {//再比较长度
                    for (int i = 0; i < mPreVaccineData.size(); i++) {//长度相等循环比对
                        try {
                            if (mPreVaccineData.get(i).getType() == 1) {//只比对疫苗条目
                                String preDateStr = mPreVaccineData.get(i).getPreventActualDateString();
                                String nowDateStr = mVaccineData.get(i).getPreventActualDateString();
                                if (!preDateStr.equals(nowDateStr)) {//day是否相同
                                    return false;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            return false;
                        }
                    }

                } else {//长度不相同
                    return false;
                }
            } else {//直接相等
                return true;
            }
        }

        return true;
    }

    @Override
    public void onRefreshBtnClicked(View view) {
        showLoading();
        // Retry reloads with position 0, so the age-group scroll is worked out again.
        requestData(0);
    }

    private void initView() {
        // The adapter is given the business object and the baby id.
        mChildVaccineListAdapter = new ChildVaccineListAdapter(this, mFamilyDoctorBusiness,mBabyId);
        mVaccineList = (ListView) findViewById(R.id.more_vacc_list);
        mVaccineList.setOnItemClickListener(this);
        mVaccineList.setAdapter(mChildVaccineListAdapter);
        this.setExcptionalViewContainer((ViewGroup) this.getTopView());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
    public void onError(RemoteBusiness remoteBusiness, Object context, int requestType, MtopResponse mtopResponse) {
        // A network failure shows the network error view. Any other error, unless handleSidError
        // takes over, dismisses loading and shows the empty view with the server's message.
        if(ErrorNetCheck(mtopResponse)){
            showNetErrorView();
        }else if(!handleSidError(remoteBusiness,mtopResponse)){
            dismissLoading();
            if(ErrorNetCheck(mtopResponse)){
                showNetErrorView();
            }else{
                showEmptyView();
                showError(mtopResponse.getRetMsg());
            }
        }
    }


    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object context, int requestType, Object data) {
        Log.i("childvacc", "className=" + ChildVaccineListActivity.class.getName() + ",requestType=" + requestType);
            // List responses rebuild the rows. Date-update responses only trigger a reload.
            if (BabyBusiness.TYPE_API_GET_ChildVaccList == requestType) {
                if (data != null && data instanceof FdChildVaccineListResponseOutData) {
                    dismissLoading();
                    hideAllExceptionView();
                    FdChildVaccineListResponseOutData mVaccOutData = (FdChildVaccineListResponseOutData) data;
                    List<FdChildVaccineListOutData> vaccineDataList = mVaccOutData.getData();

                    // When the response has no group list, the rows already shown are kept.
                    if (vaccineDataList != null) {
                        // 展开后列表中的位置（含分组头、条目和分组尾）
                        int index = -1;
                        // Target search, tracing serverAge 3 over groups aged 0, 1, 2 and 4. At
                        // age 2 the next group's age is 4, and 3 is greater than 2 and no more
                        // than 4, so targetAge becomes 4. When the age-4 group is reached, its
                        // header index becomes mTargetPosition.
                        int targetAge = 0;
                        int age = 0;
                        int i = 0;
                        List<FdChildVaccineDetailOutData> dListData = new ArrayList<FdChildVaccineDetailOutData>();
                        for (i = 0; i < vaccineDataList.size(); ++i) {
                            FdChildVaccineListOutData tempData = vaccineDataList.get(i);
                            age = tempData.getServiceAge();
                            index++;
                            FdChildVaccineListOutData curTempData = null;
                            // A position of -1 skips the lookahead, so no target is chosen during
                            // a reload after a date update.
                            if (mTargetPosition != -1 && i + 1 < vaccineDataList.size()) {
                                curTempData = vaccineDataList.get(i + 1);
                            }
                            if (curTempData!=null){
                            	int tempCurAge = curTempData.getServiceAge();
                            	if (mServerAge == age) {
                            		targetAge = age;
                            	} else if (mServerAge > age && mServerAge <= tempCurAge) {
                            		targetAge = tempCurAge;
                            	}
                            }

                            // Uses index at the header, so mTargetPosition is the header row of
                            // the target group.
                            if (targetAge == age && mTargetPosition != -1) {
                                mTargetPosition = index;
                            }
                            String head = tempData.getGroup();

                            // 类型 0：分组头
                            FdChildVaccineDetailOutData vData = new FdChildVaccineDetailOutData();
                            vData.setType(0);
                            vData.setGroup(head);
                            dListData.add(vData);

                            List<FdChildVaccineDetailOutData> vacList = tempData.getList();
                            if (vacList != null && vacList.size() > 0) {
                                // 类型 1：疫苗条目
                                for (FdChildVaccineDetailOutData vtempData : vacList) {
                                    // The server's detail objects are reused directly as rows, so
                                    // setType changes the response items themselves.
                                    vData = vtempData;
                                    vData.setType(1);
                                    index++;
                                    dListData.add(vData);
                                }
                                // 类型 2：分组尾
                                if (i < vaccineDataList.size() - 1) {
                                    vData = new FdChildVaccineDetailOutData();
                                    vData.setType(2);
                                    index++;
                                    dListData.add(vData);
                                }
                            }
                        }

                        mVaccineData = dListData;
                        if (mFirstGet) {
                            // The baseline keeps the first list object, while later responses
                            // build new lists that are compared against it.
                            mPreVaccineData = mVaccineData;
                            mFirstGet = false;
                        }
                        mChildVaccineListAdapter.setData(dListData);
                        mChildVaccineListAdapter.notifyDataSetChanged();
                        // A target of 0 (the first row) causes no scroll, and -1 keeps the current
                        // scroll after a reload.
                        if (mTargetPosition > 0 && dListData.size() > 0) {
                            mVaccineList.setSelection(mTargetPosition);
                        }
                    }

                }
            } else if (BabyBusiness.TYPE_API_GET_ChildModifyVaccDate == requestType) {
                if (data != null && data instanceof FdChildUpdateVaccineDateResponseOutData) {

                    // Reloads the whole schedule after a date change, keeping the scroll position.
                    requestData(-1);

                }

            }
    }

    /**
     * 调用sdk请求数据
     */
    public void requestData(int position) {
        // Stored before the request so that onSuccess can read it when the response arrives.
        mTargetPosition = position;
        mFamilyDoctorBusiness.getChildAllVaccineList(mBabyId);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No header rows are added to this ListView, so the position indexes the adapter directly.
        // Only vaccine rows (type 1) open the detail screen.
        FdChildVaccineDetailOutData vaccineOutData = mChildVaccineListAdapter.getItem(position);
        if (vaccineOutData != null && vaccineOutData.getType() == 1) {
            Intent intent = new Intent(this, FdVaccineDetailsActivity.class);
            intent.putExtra("vaccineCatalogId", vaccineOutData.getVaccineCatalogId());
            intent.putExtra("vaccineName", vaccineOutData.getVaccineName());
            startActivity(intent);
        }


    }

}
