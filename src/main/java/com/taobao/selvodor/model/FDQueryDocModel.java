/*
 * Sends a doctor query through an order business object, keeps the latest reply for getData and
 * reports outcomes to one optional listener. requestData starts the call; onSuccess stores the
 * reply before calling back, so the listener's success callback can read it through getData.
 * onError picks one of three failure callbacks.
 */
package com.taobao.selvodor.model;

import android.content.Context;

import com.taobao.selvodor.business.FDOrderBusiness;
import com.taobao.selvodor.business.in.FDQueryDocInData;
import com.taobao.selvodor.business.out.FdQuerySignDoctorOutData;
import com.taobao.selvodor.contract.FDQueryDocContract;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.business.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

public class FDQueryDocModel implements FDQueryDocContract.Model, IRemoteBusinessRequestListener {

    private FDQueryDocContract.DataListener mListener;

    private FDOrderBusiness mBusiness;

    /**
     * Overwritten by each query reply, a null one included, so getData returns null before any
     * reply arrives and after an empty one.
     */
    private FdQuerySignDoctorOutData mOutData;


    public FDQueryDocModel(Context context){
        mBusiness = new FDOrderBusiness(context);
        mBusiness.setRemoteBusinessRequestListener(this);
    }

    public boolean CheckNetError(MtopResponse response) {
        boolean result = false;
        if (response == null || response.isNetworkError()) {
            result = true;
        }
        return result;
    }

    public boolean CheckSesstionInvalid(MtopResponse response) {
        boolean result = false;
        if (response != null && response.isSessionInvalid()) {
            result = true;
        }
        return result;
    }

    @Override
    public void onDestroy() {
        if (mBusiness != null) {
            mBusiness.destroy();
            mBusiness = null;
        }

    }

    @Override
    public FdQuerySignDoctorOutData getData() {
        return mOutData;
    }

    @Override
    public void setListener(FDQueryDocContract.DataListener mDataListener) {
        this.mListener = mDataListener;
    }

    @Override
    public void requestData(FDQueryDocInData requestData) {
        // After onDestroy the business is null and the request is dropped without a callback.
        if(mBusiness != null){
            mBusiness.queryDoc(requestData);
        }
    }

    @Override
    public void onError(RemoteBusiness remoteBusiness, Object o, int reqType, MtopResponse mtopResponse) {
        // The network check comes first and covers a null response, so the session check and
        // getRetMsg only ever see non-null responses.
        if( CheckNetError( mtopResponse) ){
            if(mListener!=null){
                mListener.onNetError();
            }
        }else if( CheckSesstionInvalid( mtopResponse) ){
            if(mListener!=null){
                mListener.onSesstionFail();
            }
        }else{
            if(mListener!=null){
                mListener.onError(mtopResponse.getRetMsg());
            }
        }
    }

    @Override
    public void onSuccess(RemoteBusiness remoteBusiness, Object o, int reqType, Object responseData) {
        // Any other request type leaves mOutData unchanged and calls nothing.
        switch (reqType){
            // doctor query
            case FDOrderBusiness.REQEUST_QUERY_DOC:
                mOutData = (FdQuerySignDoctorOutData)responseData;
                if(mOutData == null){
                    if(mListener!=null){
                        mListener.onDataEmpty();
                    }
                }else{
                    if(mListener!=null){
                        mListener.onDataSuccess();
                    }
                }
                break;
            default:
                break;
        }

    }
}
