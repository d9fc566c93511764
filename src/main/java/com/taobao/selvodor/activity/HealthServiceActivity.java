/*
 * Lists all health services. onCreate attaches the adapter to an empty list and asks
 * FamilyInfoBusiness for every service. The reply arrives in onSuccess or onError, keyed by
 * GET_ALL_SERVICES_CODE. On success the measure list, minus its first entry of measure type 6,
 * goes to the adapter; an empty list shows the empty view instead.
 */
package com.taobao.selvodor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.taobao.selvodor.adapter.HealthServiceListAdapter;
import com.taobao.selvodor.base.DdtBaseActivity;
import com.taobao.selvodor.business.FamilyInfoBusiness;
import com.taobao.selvodor.business.out.HealthServiceData;
import com.taobao.selvodor.business.out.HealthServiceListOutData;
import com.taobao.selvodor.fd.relatives.R;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class HealthServiceActivity extends DdtBaseActivity implements IRemoteBusinessRequestListener {

    private ListView mListView;
    private HealthServiceListAdapter mAdapter;
    /**
     * Starts empty so the adapter can be built before any data arrives; later data replaces it
     * through updateData.
     */
    private List<HealthServiceData> mData = new ArrayList<HealthServiceData>();
    private FamilyInfoBusiness mBusiness;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selvodor_health_service_layout);
        View mainView = this.findViewById(android.R.id.content);
        mainView.setBackgroundResource(R.color.selvodor_ui_color_gray_eeeeee);
        showActionBar(getResources().getString(R.string.selvodor_all_services_title));
        if(getIntent() == null){
            // Without an intent the activity closes and no request is made.
            finish();
        }else{
            mListView = (ListView)findViewById(R.id.service_list);
            mAdapter = new HealthServiceListAdapter(this, mData, true);
            mListView.setAdapter(mAdapter);
            //register listener
            mBusiness = new FamilyInfoBusiness();
            mBusiness.setRemoteBusinessRequestListener(this);
            //request data
            mBusiness.getAllHealthServiceInfo();
            showLoading();
        }
    }

    @Override
    protected void onDestroy() {
        if (mBusiness != null) {
            // The listener is detached so that a reply arriving after destroy is not delivered to
            // this activity.
            mBusiness.setRemoteBusinessRequestListener(null);
            mBusiness = null;
        }
        super.onDestroy();
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int requestType,
                        MtopResponse mtopResponse) {
        dismissLoading();
        switch (requestType) {
            case FamilyInfoBusiness.GET_ALL_SERVICES_CODE:
                // handleSidError gets first chance at the response; only when it declines is the
                // server message shown.
                boolean handled=handleSidError(mtopResponse);
                if(!handled){
                    showError(mtopResponse.getRetMsg());
                }
                break;
        }

    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int requestType, Object outData) {
        dismissLoading();
        switch(requestType){
            case FamilyInfoBusiness.GET_ALL_SERVICES_CODE:
                // A null result, or a result with a null measure list, leaves the list unchanged.
                if(outData == null){
                    return;
                }
                HealthServiceListOutData listData = (HealthServiceListOutData)outData;
                if(listData.measureList != null){
                    if(listData.measureList.size() == 0){
                        showEmptyView();
                        return;
                    }
                    // Drop the first service of measure type 6
                    Iterator<HealthServiceData> iter = listData.measureList.iterator();
                    while(iter.hasNext()){
                        HealthServiceData data = iter.next();
                        if(data != null && data.measureType == 6){
                            listData.measureList.remove(data);
                            break;
                        }
                    }
                    // The filtered list replaces the adapter's contents.
                    mAdapter.updateData(listData.measureList);
                    return;
                }
        }

    }

}
