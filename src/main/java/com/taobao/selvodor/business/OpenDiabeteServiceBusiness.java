/*
 * Looks up diabetes service goods for a member and applies for them. Each method builds its own
 * typed input object with API name, version 1.0, ecode on and the member id, then starts the
 * request. The class extends DianRemoteBusinessExt directly instead of BaseRemoteBusiness, and
 * uses request codes 1 and 2.
 */
package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.selvodor.business.in.DiabeteFindGoodsInData;
import com.taobao.selvodor.business.in.DiabeteServiceApplyInData;
import com.taobao.selvodor.business.out.DeabeteServiceApplyOutData;
import com.taobao.selvodor.business.out.DeabeteServiceOutData;
import com.taobao.ecoupon.network.business.DianRemoteBusinessExt;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class OpenDiabeteServiceBusiness extends DianRemoteBusinessExt {

    public static final String API_DIABETES_FINDGOODS = "mtop.fmhealth.diabetes.goods.findGoods";
    public static final String API_DIABETES_APPLYGOODS = "mtop.fmhealth.diabetes.goods.applyGoods";

    public static final int REQUEST_TYPE_DIABETES_FINDGOODS = 1;
    public static final int REQUEST_TYPE_DIABETES_APPLYGOODS = 2;

    public OpenDiabeteServiceBusiness (Context context) {
        super(context);
    }

    /**
     * The member id goes through the typed in-data's setter, not a generic data parameter. No
     * session flag is set, so the in-data's default applies.
     */
    public RemoteBusiness getGoods(String memberId){
        DiabeteFindGoodsInData data = new DiabeteFindGoodsInData();
        data.setAPI_NAME(API_DIABETES_FINDGOODS);
        data.setVERSION("1.0");
        data.setNEED_ECODE(true);
        data.setMemberUserId(memberId);
        return startRequest(data, DeabeteServiceOutData.class, REQUEST_TYPE_DIABETES_FINDGOODS);
    }

    /**
     * Sends the certificate code together with the member id; the response is parsed as
     * DeabeteServiceApplyOutData under code 2.
     */
    public RemoteBusiness applyGoods(String certNo, String memberId){
        DiabeteServiceApplyInData data = new DiabeteServiceApplyInData();
        data.setAPI_NAME(API_DIABETES_APPLYGOODS);
        data.setVERSION("1.0");
        data.setNEED_ECODE(true);
        data.setMemberUserId(memberId);
        data.setCertificateCode(certNo);
        return startRequest(data, DeabeteServiceApplyOutData.class, REQUEST_TYPE_DIABETES_APPLYGOODS);
    }
}
