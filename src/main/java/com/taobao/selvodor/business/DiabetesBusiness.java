/*
 * Builds and sends the diabetes-care remote calls: knowledge and health-advice lists, hand-entered
 * readings, analysis charts, habit and disease archives, doctor lookup, region codes, member
 * detail and diagnosis history. Each public method fills an in-data object with an API name, a
 * version string and flags, then passes it to startRequest together with an out-data class and one
 * of the integer request codes declared here, and returns the RemoteBusiness from that call. The
 * methods share no state besides these constants, so they can be called in any order. Methods that
 * take a caller-built object overwrite that object's API name, version and flags before sending
 * it.
 */
package com.taobao.selvodor.business;

import android.text.TextUtils;

import com.taobao.selvodor.business.in.AnalysisReportInData;
import com.taobao.selvodor.business.in.BloodSugarDoctorInData;
import com.taobao.selvodor.business.in.FDSelecthospitalInData;
import com.taobao.selvodor.business.in.FamilyDoctoriInData;
import com.taobao.selvodor.business.in.HealthAdviceInData;
import com.taobao.selvodor.business.in.HealthRecordHabitsInData;
import com.taobao.selvodor.business.in.HealthRecordInData;
import com.taobao.selvodor.business.out.AnalysisReportOutData;
import com.taobao.selvodor.business.out.DescribeData;
import com.taobao.selvodor.business.out.DiabetesInfoOutData;
import com.taobao.selvodor.business.out.DiabetesInfoResponseOutData;
import com.taobao.selvodor.business.out.DiabetesKnowledgeResponseOutData;
import com.taobao.selvodor.business.out.DiagnoseInfoResponseOutData;
import com.taobao.selvodor.business.out.FdDoctorInfoDTOListOutData;
import com.taobao.selvodor.business.out.FdRegincodeoutData;
import com.taobao.selvodor.business.out.HabitsData;
import com.taobao.selvodor.business.out.HealthAdviceInfoOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class DiabetesBusiness extends BaseRemoteBusiness {
    /**
     * Remote API names; within this class each one is sent by a single request method, which pairs
     * it with its version string.
     */
    public static final String API_GET_FD_GET_DIABETES_KNOWLEDGE = "mtop.fmhealth.customer.wiki.queryDiabetesKnowledge";
    public static final String API_GET_FD_QUERY_HEALTH_SUGGEST = "mtop.fmhealth.diabetes.suggest.queryHealthSuggest";
    public static final String API_SAVE_HEALTH_RECORD = "mtop.fmhealth.diabetes.record.saveHealthRecord";
    public static final String API_GET_FD_GET_ANALYSIS_CHART_MEMBER = "mtop.fmhealth.diabetes.report.getAnalysisChartMember";
    public static final String API_GET_FD_GET_DIABETES_MANAGE = "mtop.fmhealth.diabetes.report.getMainDiatetesPage";
    public static final String API_GET_FD_CREATE_HABITS = "mtop.fmhealth.diabetes.person.createHabitArchive";
    public static final String API_GET_FD_GET_HABITS = "mtop.fmhealth.diabetes.person.getHabitArchive";
    public static final String API_GET_FD_CREATE_DESCRIBE = "mtop.fmhealth.diabetes.person.createDiseaseArchive";
    public static final String API_GET_FD_GET_DESCRIBE = "mtop.fmhealth.diabetes.person.getDiseaseArchive";
    public static final String API_GET_REGINCODE = "mtop.fmhealth.customer.userinfo.getRegionCode";
    public static final String API_GET_FD_QUERY_DIABETES_DOCTOR = "mtop.fmhealth.doctor.doctorinfo.queryDiabetesDoctor";
    static final String API_GET_FD_CREATE_USER_DESCRIBE = "mtop.fmhealth.customer.userinfo.createDiabetesCases";
    public static final String API_GET_FD_GET_USER_DESCRIBE = "mtop.fmhealth.customer.userinfo.getDiabetesCases";
    public static final String API_GET_FD_CREATE_USER_HABITS = "mtop.fmhealth.customer.userinfo.createLifeHabit";
    public static final String API_GET_FD_GET_USER_HABITS = "mtop.fmhealth.customer.userinfo.getLifeHabit";
    public static final String API_GET_FD_FIND_DIAGNOSE = "mtop.webmedical.diagnose.findDiagnoseByPage";
    /**
     * Private because only getUserDetailInfo sends it.
     */
    private static final String GET_USER_DETAIL_INFO = "mtop.fmhealth.diabetes.person.getPersonDetailArchive";


    /**
     * Request codes passed to startRequest, one per request method; the values are distinct within
     * this class but not contiguous.
     */
    public static final int TYPE_GET_REGINCODE = 20;
    public static final int TYPE_DrugHelperService = 21;
    public static final int TYPE_API_QUERY_HEALTH_SUGGEST = 35;//获取健康宣教
    public static final int TYPE_API_SAVE_HEALTH_RECORD = 36;
    public static final int TYPE_API_GET_ANALYSIS_CHART = 37;
    public static final int TYPE_API_SAVE_DESCRIBE_INFO = 38;
    public static final int TYPE_API_GET_DESCRIBE_INFO = 39;
    public static final int TYPE_API_SAVE_HABITS_INFO = 40;
    public static final int TYPE_API_GET_HABITS_INFO = 41;
    public static final int TYPE_GET_DIABETES_MANAGE = 49;
    public static final int TYPE_API_GET_QUERY_DIABETES_DOCTOR = 51;
    public static final int TYPE_API_SAVE_USER_HABITS_INFO = 52;
    public static final int TYPE_API_GET_USER_HABITS_INFO = 53;
    public static final int TYPE_API_SAVE_USER_DESCRIBE_INFO = 54;
    public static final int TYPE_API_GET_USER_DESCRIBE_INFO = 55;
    public static final int s_RT_GET_USER_DETAIL_INFO = 64;
    public static final int TYPE_GET_DIAGNOSE_RECORDS = 65;
    /**
     * The caller builds the FDSelecthospitalInData, and this method keeps the caller's parameters
     * but overwrites the ecode flag, API name and version on that same object. No session flag is
     * set here.
     */
    public RemoteBusiness setRequestReginCode(FDSelecthospitalInData dfInData) {
        dfInData.setNEED_ECODE(true);
        dfInData.setAPI_NAME(API_GET_REGINCODE);
        dfInData.setVERSION("1.0");
        return startRequest(dfInData, FdRegincodeoutData.class, TYPE_GET_REGINCODE);
    }

    /**
     * Paged by curPage and pageSize; the call is tagged with TYPE_DrugHelperService (21), so code
     * that handles reply code 21 receives these knowledge-list replies.
     */
    public RemoteBusiness getDiabetesKnowLedgeList(String memberUserId, int curPage, int pageSize) {
        FamilyDoctoriInData dfInData = new FamilyDoctoriInData();
        dfInData.setNEED_ECODE(true);
        dfInData.setAPI_NAME(API_GET_FD_GET_DIABETES_KNOWLEDGE);
        dfInData.setVERSION("1.0");
        dfInData.setMemberUserId(memberUserId);
        dfInData.setCurPage(curPage);
        dfInData.setPageSize(pageSize);
        return startRequest(dfInData, DiabetesKnowledgeResponseOutData.class, TYPE_DrugHelperService);
    }

    public RemoteBusiness getHealthAdviceList(String memberUserId, int curPage, int pageSize, String doctorId) {
        HealthAdviceInData dfInData = new HealthAdviceInData();
        dfInData.setNEED_ECODE(true);
        dfInData.setAPI_NAME(API_GET_FD_QUERY_HEALTH_SUGGEST);
        dfInData.setVERSION("1.0");
        dfInData.setMemberUserId(memberUserId);
        dfInData.setCurPage(curPage);
        dfInData.setPageSize(pageSize);
        // doctorId is copied only when it is neither null nor empty; for null or "" the field
        // keeps its in-data default and the request is still sent.
        if (!TextUtils.isEmpty(doctorId)) {
            dfInData.setDoctorId(doctorId);
        }
        return startRequest(dfInData, HealthAdviceInfoOutData.class, TYPE_API_QUERY_HEALTH_SUGGEST);
    }

    /** Stores a blood-sugar value recorded by hand; no data comes back. */
    public RemoteBusiness saveHealthRecord(HealthRecordInData inData) {
        inData.setAPI_NAME(API_SAVE_HEALTH_RECORD);
        inData.setVERSION("1.0");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        // A null out-data class is also passed by saveDiabetesDescribe and
        // saveUserDiabetesDescribe, the other save methods that send no reply class.
        return startRequest(inData, null, TYPE_API_SAVE_HEALTH_RECORD);
    }

    /**
     * The arguments are mapped crosswise: doctorId fills the member-user field and
     * memberUserRelationId fills the relation field. For example, getAnalysisReport("r1", "d9")
     * sends memberUserId "d9" and relationUserId "r1". Unlike most reads here, no session flag is
     * set.
     */
    public RemoteBusiness getAnalysisReport(String memberUserRelationId, String doctorId){
        AnalysisReportInData dfInData = new AnalysisReportInData();
        dfInData.setNEED_ECODE(true);
        dfInData.setAPI_NAME(API_GET_FD_GET_ANALYSIS_CHART_MEMBER);
        dfInData.setVERSION("1.0");
        dfInData.setMemberUserId(doctorId);
        dfInData.setRelationUserId(memberUserRelationId);
        return startRequest(dfInData, AnalysisReportOutData.class, TYPE_API_GET_ANALYSIS_CHART);
    }

    /**
     * The relation id argument is sent in the member-user field, with both session and ecode flags
     * on.
     */
    public RemoteBusiness getDiabetesManageData(String memberUserRelationId){
        FamilyDoctoriInData dfInData = new FamilyDoctoriInData();
        dfInData.setAPI_NAME(API_GET_FD_GET_DIABETES_MANAGE);
        dfInData.setVERSION("1.0");
        dfInData.setNEED_SESSION(true);
        dfInData.setNEED_ECODE(true);
        dfInData.setMemberUserId(memberUserRelationId);
        return startRequest(dfInData, DiabetesInfoResponseOutData.class, TYPE_GET_DIABETES_MANAGE);
    }

    /**
     * HabitsData is the request body here and also the reply class of getDiabetesHabits, while the
     * reply to this save is read as DiabetesInfoResponseOutData. Unlike getDiabetesHabits, no
     * session flag is set.
     */
    public RemoteBusiness saveDiabetesHabits(HabitsData inData) {
        inData.setAPI_NAME(API_GET_FD_CREATE_HABITS);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        return startRequest(inData, DiabetesInfoResponseOutData.class, TYPE_API_SAVE_HABITS_INFO);
    }

    public RemoteBusiness getDiabetesHabits(String memberUserId) {
        FamilyDoctoriInData inData = new FamilyDoctoriInData();
        inData.setAPI_NAME(API_GET_FD_GET_HABITS);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        return startRequest(inData, HabitsData.class, TYPE_API_GET_HABITS_INFO);
    }


    /**
     * Writes the same DescribeData type that getDiabetesDescribe reads back, with no reply class.
     */
    public RemoteBusiness saveDiabetesDescribe(DescribeData inData) {
        inData.setAPI_NAME(API_GET_FD_CREATE_DESCRIBE);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(true);
        return startRequest(inData, null, TYPE_API_SAVE_DESCRIBE_INFO);
    }

    public RemoteBusiness getDiabetesDescribe(String memberUserId) {
        FamilyDoctoriInData inData = new FamilyDoctoriInData();
        inData.setAPI_NAME(API_GET_FD_GET_DESCRIBE);
        inData.setVERSION("1.0");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, DescribeData.class, TYPE_API_GET_DESCRIBE_INFO);
    }

    /**
     * Same shape as saveDiabetesDescribe but sent to the customer-userinfo API under code 54. Its
     * read counterpart, getUserDiabetesDescribe, builds a HealthRecordHabitsInData rather than a
     * FamilyDoctoriInData.
     */
    public RemoteBusiness saveUserDiabetesDescribe(DescribeData inData) {
        inData.setAPI_NAME(API_GET_FD_CREATE_USER_DESCRIBE);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(true);
        return startRequest(inData, null, TYPE_API_SAVE_USER_DESCRIBE_INFO);
    }

    public RemoteBusiness getUserDiabetesDescribe(String memberUserId) {
        HealthRecordHabitsInData inData = new HealthRecordHabitsInData();
        inData.setAPI_NAME(API_GET_FD_GET_USER_DESCRIBE);
        inData.setVERSION("1.0");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, DescribeData.class, TYPE_API_GET_USER_DESCRIBE_INFO);
    }

    /**
     * This API is sent at version 1.1, while most calls in this class use 1.0. The caller's
     * BloodSugarDoctorInData keeps its search fields, and its API name, version and flags are
     * overwritten.
     */
    public RemoteBusiness queryDiabetesDoctor(BloodSugarDoctorInData inData) {
        inData.setAPI_NAME(API_GET_FD_QUERY_DIABETES_DOCTOR);
        inData.setVERSION("1.1");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        return startRequest(inData, FdDoctorInfoDTOListOutData.class, TYPE_API_GET_QUERY_DIABETES_DOCTOR);
    }

    /**
     * Uses the generic DianApiInData, so userId is added as a named data parameter rather than
     * through a typed setter. No session flag is set.
     */
    public RemoteBusiness getUserDetailInfo(String userId) {
        DianApiInData data = new DianApiInData();
        data.setAPI_NAME(GET_USER_DETAIL_INFO);
        data.setNEED_ECODE(true);
        data.setVERSION("1.0");
        data.addDataParam("userId", userId);
        return startRequest(data, DiabetesInfoOutData.class, s_RT_GET_USER_DETAIL_INFO);
    }

    /**
     * Counterpart of saveDiabetesHabits for the customer-userinfo API. It writes the HabitsData
     * type that getUserDiabetesHabits requests as its reply, and its own reply is read as
     * DiabetesInfoResponseOutData.
     */
    public RemoteBusiness saveUserDiabetesHabits(HabitsData inData) {
        inData.setAPI_NAME(API_GET_FD_CREATE_USER_HABITS);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        return startRequest(inData, DiabetesInfoResponseOutData.class, TYPE_API_SAVE_USER_HABITS_INFO);
    }

    public RemoteBusiness getUserDiabetesHabits(String memberUserId) {
        HealthRecordHabitsInData inData = new HealthRecordHabitsInData();
        inData.setAPI_NAME(API_GET_FD_GET_USER_HABITS);
        inData.setVERSION("1.0");
        inData.setNEED_SESSION(true);
        inData.setNEED_ECODE(true);
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, HabitsData.class, TYPE_API_GET_USER_HABITS_INFO);
    }

    /**
     * This is the only call here at version 2.0, and it pages with setPageNo, where the other list
     * calls use setCurPage. The request code is 65.
     */
    public RemoteBusiness getDiagnoseData(String memberUserId,int pageNo,int pageSize){
        FamilyDoctoriInData l_inData = new FamilyDoctoriInData();
        l_inData.setAPI_NAME(API_GET_FD_FIND_DIAGNOSE);
        l_inData.setVERSION("2.0");
        l_inData.setNEED_SESSION(true);
        l_inData.setNEED_ECODE(true);
        l_inData.setMemberUserId(memberUserId);
        l_inData.setPageNo(pageNo);
        l_inData.setPageSize(pageSize);
        return startRequest(l_inData, DiagnoseInfoResponseOutData.class, TYPE_GET_DIAGNOSE_RECORDS);

    }
}
