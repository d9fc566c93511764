/*
 * Builds the remote requests for child records: the baby list, one child's health details, vaccine
 * lists and details, age-based knowledge articles, and changes to the date of a health item or a
 * vaccination. Each method fills an input object with the API name, version 1.0 and the ecode
 * flag, adds its own parameters, and then calls startRequest with a response class and a request
 * type code. None of these calls set the session flag. getVaccineListData takes an input object
 * built by the caller and only stamps the API fields onto it.
 */
package com.taobao.selvodor.business;

import android.text.TextUtils;
import android.util.Log;

import com.taobao.selvodor.business.in.FamilyDoctoriInData;
import com.taobao.selvodor.business.in.FdVaccineDetailsInData;
import com.taobao.selvodor.business.out.FdBabyListOutData;
import com.taobao.selvodor.business.out.FdChildDetailInfoResponseOutData;
import com.taobao.selvodor.business.out.FdChildKnowledgeResponseOutData;
import com.taobao.selvodor.business.out.FdChildUpdateHealthDateResponseOutData;
import com.taobao.selvodor.business.out.FdChildUpdateVaccineDateResponseOutData;
import com.taobao.selvodor.business.out.FdChildVaccineListResponseOutData;
import com.taobao.selvodor.business.out.FdVaccineDetailsOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

@SuppressWarnings("FieldCanBeLocal")
public class BabyBusiness extends BaseRemoteBusiness {

    public static final String API_GET_FD_SERVICE_BABYLIST = "mtop.fmhealth.customer.baby.findBaby";
    public static final String API_GET_FD_GET_VACCINE_INFO = "mtop.fmhealth.customer.vaccine.getVaccineInfo";
    public static final String API_GET_FD_GET_BABY_KNOWLEDGE = "mtop.fmhealth.customer.wiki.queryBabyKnowledge";
    public static final String API_GET_ChildDetailInfo = "mtop.fmhealth.customer.baby.getBabyHealth";
    public static final String API_GET_ChildAllVaccineListInfo = "mtop.fmhealth.customer.vaccine.findVaccineInfo";
    public static final String API_GET_ChildModifyHealthDate = "mtop.fmhealth.customer.health.modifyHealthDate";
    public static final String API_GET_ChildModifyVaccDate = "mtop.fmhealth.customer.vaccine.modifyInjectDate";

    /**
     * Type codes passed to startRequest; getChildKnowLedgeList sends TYPE_DrugHelperService (21),
     * and no other method uses that code.
     */
    public static final int TYPE_DrugHelperService = 21;
    public static final int TYPE_GET_BABYLIST = 23;
    public static final int TYPE_GET_VACCINE_INFO = 24;
    public static final int TYPE_API_GET_ChildDetailInfo = 25;
    public static final int TYPE_API_GET_ChildModifyHealthDate = 32;
    public static final int TYPE_API_GET_ChildModifyVaccDate = 33;
    public static final int TYPE_API_GET_ChildVaccList = 34;


    public BabyBusiness() {
        super();
    }

    /**
     * 获取儿童详细信息
     */
    public RemoteBusiness getChildDetailInfo(String babyId) {
        FamilyDoctoriInData apiInData = new FamilyDoctoriInData();
        apiInData.setNEED_ECODE(true);
        apiInData.setAPI_NAME(API_GET_ChildDetailInfo);
        apiInData.setVERSION("1.0");
        // A null or empty babyId is sent as an empty string, so the parameter is always present.
        // For example, null becomes "". The other methods pass babyId exactly as given.
        if (TextUtils.isEmpty(babyId)) {
            apiInData.addDataParam("babyId", "");
        } else {
            apiInData.addDataParam("babyId", babyId);
        }
        return startRequest(apiInData, FdChildDetailInfoResponseOutData.class,
                TYPE_API_GET_ChildDetailInfo);
    }

    /**
     * 获取儿童相关知识列表
     */
    public RemoteBusiness getChildKnowLedgeList(int age, int pageIndex, int pageSize) {
        FamilyDoctoriInData inData = new FamilyDoctoriInData();
        inData.setNEED_ECODE(true);
        inData.setAPI_NAME(API_GET_FD_GET_BABY_KNOWLEDGE);
        inData.setVERSION("1.0");
        // Paging goes through the input object's own curPage and pageSize setters, not through
        // data parameters. The age is sent as text under monthAge, so 6 becomes "6".
        inData.setCurPage(pageIndex);
        inData.setPageSize(pageSize);
        inData.addDataParam("monthAge", "" + age);
        return startRequest(inData, FdChildKnowledgeResponseOutData.class,
                TYPE_DrugHelperService);

    }

    /**
     * 获取所有的疫苗接种信息
     */
    public RemoteBusiness getChildAllVaccineList(String babyId) {
        FamilyDoctoriInData inData = new FamilyDoctoriInData();
        inData.setAPI_NAME(API_GET_ChildAllVaccineListInfo);
        inData.setVERSION("1.0");
        // No empty check here, unlike getChildDetailInfo; whatever the caller passes is sent.
        inData.addDataParam("babyId", babyId);
        inData.setNEED_ECODE(true);
        return startRequest(inData,
                FdChildVaccineListResponseOutData.class, TYPE_API_GET_ChildVaccList);
    }

    /**
     * 更新儿童某项发育指标的时间
     */
    public RemoteBusiness updateChildHealthDate(String babyId, String healthSysId, String dateStr) {
        FamilyDoctoriInData inData = new FamilyDoctoriInData();
        inData.setAPI_NAME(API_GET_ChildModifyHealthDate);
        inData.setVERSION("1.0");
        // dateStr is sent under healthDate and healthSysId under healthId. The date format is not
        // checked here.
        inData.addDataParam("babyId", babyId);
        inData.addDataParam("healthDate", dateStr);
        inData.addDataParam("healthId", healthSysId);
        inData.setNEED_ECODE(true);
        return startRequest(inData,
                FdChildUpdateHealthDateResponseOutData.class, TYPE_API_GET_ChildModifyHealthDate);
    }

    /**
     * 更新儿童某项防疫指标的接种时间
     */
    public RemoteBusiness updateChildVaccineDate(String babyId, String vaccineSysId, String dateStr, String catalogLittle) {
        FamilyDoctoriInData inData = new FamilyDoctoriInData();
        inData.setAPI_NAME(API_GET_ChildModifyVaccDate);
        inData.setVERSION("1.0");
        // vaccineSysId is sent under injectId and dateStr under injectDate, with catalogLittle
        // passed as given.
        inData.addDataParam("babyId", babyId);
        inData.addDataParam("injectId", vaccineSysId);
        inData.addDataParam("injectDate", dateStr);
        inData.addDataParam("catalogLittle", catalogLittle);
        inData.setNEED_ECODE(true);

        // Logs all four parameters at info level before the request starts.
        Log.i("updateChildVaccDate", "babyId=" + babyId + ",injectId=" + vaccineSysId + ",injectDate=" + dateStr + ",catalogLittle=" + catalogLittle);
        return startRequest(inData,
                FdChildUpdateVaccineDateResponseOutData.class, TYPE_API_GET_ChildModifyVaccDate);
    }

    /**
     * 获取宝贝列表
     */
    public RemoteBusiness getBabyListData() {

        // No data parameters are added, so the request carries only the API name, version and
        // ecode flag.
        DianApiInData inData = new DianApiInData();
        inData.setNEED_ECODE(true);
        inData.setAPI_NAME(API_GET_FD_SERVICE_BABYLIST);
        inData.setVERSION("1.0");

        return startRequest(inData, FdBabyListOutData.class,
                TYPE_GET_BABYLIST);

    }

    /**
     * Changes the object passed in, writing the ecode flag, API name and version over any earlier
     * values. Any data parameters have to be on the object already before this call.
     */
    public RemoteBusiness getVaccineListData(FdVaccineDetailsInData fdInData) {
        fdInData.setNEED_ECODE(true);
        fdInData.setAPI_NAME(API_GET_FD_GET_VACCINE_INFO);
        fdInData.setVERSION("1.0");

        return startRequest(fdInData, FdVaccineDetailsOutData.class,
                TYPE_GET_VACCINE_INFO);
    }

}
