/*
 * Builds the create, modify and remove requests for a baby's profile, each with its own typed
 * input object. Every method sets the API name, version 1.0, the ecode flag on and the session
 * flag off, then fills the typed fields. It then calls startRequest with BabyInfoOutData as the
 * response class and its own request type code. This class passes a Context to its base
 * constructor.
 */
package com.taobao.selvodor.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.selvodor.business.in.CreateBabyInfoInData;
import com.taobao.selvodor.business.in.ModifyBabyInfoInData;
import com.taobao.selvodor.business.in.RemoveBabyInfoInData;
import com.taobao.selvodor.business.out.BabyInfoOutData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

/**
 * 创建、变更、删除宝宝信息
 */
public class BabyInfoBusiness extends BaseRemoteBusiness {

    public static final String API_CREATE_BABY_INFO = "mtop.fmhealth.customer.baby.createBaby";

    public static final String API_MODIFY_BABY_INFO = "mtop.fmhealth.customer.baby.modifyBaby";

    public static final String API_REMOVE_BABY_INFO = "mtop.fmhealth.customer.baby.removeBaby";

    /**
     * Type codes that tell the three requests apart when passed to startRequest; 11 is not used
     * here.
     */
    public static final int REQUEST_TYPE_CREATE_BABY = 10;
    public static final int REQUEST_TYPE_MODIFY_BABY = 12;
    public static final int REQUEST_TYPE_REMOVE_BABY = 13;

    public BabyInfoBusiness(Context context) {
        super(context);
    }

    public RemoteBusiness requestCreateBabyInfo(String babyName, String gender,
                                                String birthDay, String headPhotoUrl) {
        CreateBabyInfoInData inData = new CreateBabyInfoInData();
        inData.setAPI_NAME(API_CREATE_BABY_INFO);
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(false);
        inData.setVERSION("1.0");

        inData.setBabyName(babyName);
        inData.setGender(gender);
        inData.setBirthDay(birthDay);
        // setHeadPhotoUrl is called only for a non-null, non-empty URL. A baby created without a
        // photo never has the setter called.
        if (!TextUtils.isEmpty(headPhotoUrl)) {
            inData.setHeadPhotoUrl(headPhotoUrl);
        }

        return startRequest(inData, BabyInfoOutData.class,
                REQUEST_TYPE_CREATE_BABY);
    }

    /**
     * babyId picks the record to change. Name, gender and birthday are always set, even when null,
     * while the photo URL gets the same empty check as in creation.
     */
    public RemoteBusiness requestModifyBabyInfo(String babyId, String babyName,
                                                String gender, String birthDay, String headPhotoUrl) {
        ModifyBabyInfoInData inData = new ModifyBabyInfoInData();
        inData.setAPI_NAME(API_MODIFY_BABY_INFO);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(false);

        inData.setBabyId(babyId);
        inData.setBabyName(babyName);
        inData.setGender(gender);
        inData.setBirthDay(birthDay);
        if (!TextUtils.isEmpty(headPhotoUrl)) {
            inData.setHeadPhotoUrl(headPhotoUrl);
        }
        return startRequest(inData, BabyInfoOutData.class,
                REQUEST_TYPE_MODIFY_BABY);
    }

    /**
     * Only babyId is set, and the response class is the same BabyInfoOutData used for create and
     * modify.
     */
    public RemoteBusiness requestRemoveBabyInfo(String babyId) {
        RemoveBabyInfoInData inData = new RemoveBabyInfoInData();
        inData.setAPI_NAME(API_REMOVE_BABY_INFO);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(false);

        inData.setBabyId(babyId);
        return startRequest(inData, BabyInfoOutData.class,
                REQUEST_TYPE_REMOVE_BABY);
    }

}
