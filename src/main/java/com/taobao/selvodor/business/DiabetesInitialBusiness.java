/*
 * Reads and creates a diabetes member's initial archive in two variants: a person archive under
 * the diabetes person APIs and a user archive under the customer userinfo APIs. Unlike the other
 * business classes here, it extends DianRemoteBusinessExt directly and takes an application
 * context. Every method explicitly sets ecode on and session off before calling startRequest. Both
 * reads return DiabetesGetArchiveOutData and both creates return DiabetesFlagOutData, and the
 * create methods copy fields from a DMInitialInfoModel into a new DiabetesCreateArchiveInData.
 */
package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.selvodor.business.in.DiabetesCreateArchiveInData;
import com.taobao.selvodor.business.in.DiabetesUserIdInData;
import com.taobao.selvodor.business.out.DiabetesFlagOutData;
import com.taobao.selvodor.business.out.DiabetesGetArchiveOutData;
import com.taobao.selvodor.model.DMInitialInfoModel;
import com.taobao.ecoupon.network.business.DianRemoteBusinessExt;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class DiabetesInitialBusiness extends DianRemoteBusinessExt {

    public final static String API_GET_ARCHIVE = "mtop.fmhealth.diabetes.person.getPersonArchive";
    public final static String API_CREATE_ARCHIVE = "mtop.fmhealth.diabetes.person.createSubjoinArchive";
    public final static String API_GET_USER_ARCHIVE = "mtop.fmhealth.customer.userinfo.getUserArchive";
    public final static String API_CREATE_USER_ARCHIVE = "mtop.fmhealth.customer.userinfo.createUserArchive";

    /**
     * These values overlap the request codes 10 to 13 in DiabetesDeviceBindBusiness.
     */
    public final static int REQUEST_TYPE_GET_ARCHIVE = 10;
    public final static int REQUEST_TYPE_CREATE_ARCHIVE = 11;
    public final static int REQUEST_TYPE_GET_USER_ARCHIVE = 12;
    public final static int REQUEST_TYPE_CREATE_USER_ARCHIVE = 13;

    public DiabetesInitialBusiness(Context appContext) {
        super(appContext);
    }

    /**
     * 获取个人建档信息
     */
    public RemoteBusiness getPersonalArchive(String memberUserId) {
        DiabetesUserIdInData inData = new DiabetesUserIdInData();
        inData.setAPI_NAME(API_GET_ARCHIVE);
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(false);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, DiabetesGetArchiveOutData.class, REQUEST_TYPE_GET_ARCHIVE);
    }
    
    /**
     * When data is null, the request carries only the API fields and memberUserId. The region
     * comes from getSaveArea, unlike createUserArchive.
     */
    public RemoteBusiness createPersonalArchive(DMInitialInfoModel data, String memberUserId) {
        DiabetesCreateArchiveInData data2 = new DiabetesCreateArchiveInData();
        data2.setAPI_NAME(API_CREATE_ARCHIVE);
        data2.setNEED_ECODE(true);
        data2.setNEED_SESSION(false);
        data2.setVERSION("1.0");

        if (data != null) {
            data2.setUserName(data.getSaveName());
            data2.setGender(data.getSaveGender());
            data2.setRegionCode(data.getSaveArea());
            data2.setHeight(data.getSaveHeight());
            data2.setWeight(data.getSaveWeight());
            data2.setBirthDate(data.getSaveBirthday());
            data2.setDiabetesType(data.getSaveIllType());
            data2.setWorkStrength(data.getSaveLabor());
        }
        
        // This is set outside the null check, so the member id is always sent, even without a
        // model.
        data2.setMemberUserId(memberUserId);
        
        return startRequest(data2, DiabetesFlagOutData.class, REQUEST_TYPE_CREATE_ARCHIVE);
    }

    /**
     * Reads the user archive into the same DiabetesGetArchiveOutData class that getPersonalArchive
     * uses.
     */
    public RemoteBusiness getUserArchive(String memberUserId) {
        DiabetesUserIdInData inData = new DiabetesUserIdInData();
        inData.setAPI_NAME(API_GET_USER_ARCHIVE);
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(false);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, DiabetesGetArchiveOutData.class, REQUEST_TYPE_GET_USER_ARCHIVE);
    }
    
    /**
     * Unlike createPersonalArchive, the region comes from getSaveAreaCode, and the id type and
     * number are also sent.
     */
    public RemoteBusiness createUserArchive(DMInitialInfoModel data) {
        DiabetesCreateArchiveInData data2 = new DiabetesCreateArchiveInData();
        data2.setAPI_NAME(API_CREATE_USER_ARCHIVE);
        data2.setNEED_ECODE(true);
        data2.setNEED_SESSION(false);
        data2.setVERSION("1.0");

        if (data != null) {
            data2.setUserName(data.getSaveName());
            data2.setGender(data.getSaveGender());
            data2.setRegionCode(data.getSaveAreaCode());
            data2.setHeight(data.getSaveHeight());
            data2.setWeight(data.getSaveWeight());
            data2.setBirthDate(data.getSaveBirthday());
            data2.setDiabetesType(data.getSaveIllType());
            data2.setWorkStrength(data.getSaveLabor());
            data2.setIdType(data.getSaveIdType());
            data2.setIdNo(data.getSaveIdNo());
            // The member id is taken from the model, so a null model sends a request with no
            // member id.
            data2.setMemberUserId(data.getSaveMemberUserId());
        }
        
        return startRequest(data2, DiabetesFlagOutData.class, REQUEST_TYPE_CREATE_USER_ARCHIVE);
    }
}
