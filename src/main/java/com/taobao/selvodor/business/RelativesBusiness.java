/*
 * Builds and starts the remote calls for family members, the user's own profile, health
 * configuration, SMS codes and member phone numbers. Each public method takes a request object, or
 * creates one in the case of getUserInfo. It writes the API name, the ECODE flag, a version and in
 * some cases the session flag into that object. It then hands the object to the inherited
 * startRequest together with a result class (null for uploadHealthConfig) and an int type code.
 * The request object is changed in place, so a caller that reuses one finds these settings already
 * written, and the class keeps no instance state of its own.
 */
package com.taobao.selvodor.business;

import android.util.Log;

import com.taobao.selvodor.business.in.FamilyHealthConfigUploadInData;
import com.taobao.selvodor.business.in.FamilyHealthInfoListInData;
import com.taobao.selvodor.business.in.FamilyHealthMemberInData;
import com.taobao.selvodor.business.in.FamilyMemberInfoInData;
import com.taobao.selvodor.business.in.FamilyMemberUpdateInfoInData;
import com.taobao.selvodor.business.in.FamilyMobilePhoneInfoInData;
import com.taobao.selvodor.business.in.FamilyRequestInfoInData;
import com.taobao.selvodor.business.in.FamilySecurityCodeInData;
import com.taobao.selvodor.business.in.FdMobilePhoneInfoInData;
import com.taobao.selvodor.business.in.Fd_smsInData;
import com.taobao.selvodor.business.in.UserUpdateInfoInData;
import com.taobao.selvodor.business.out.AddFamilyResultOutData;
import com.taobao.selvodor.business.out.FamilyHealthInfoListOutData;
import com.taobao.selvodor.business.out.FamilyMemberInfoOutData;
import com.taobao.selvodor.business.out.FamilyMobilePhoneInfoOutData;
import com.taobao.selvodor.business.out.FamilySecurityCodeOutData;
import com.taobao.selvodor.business.out.FdMemberAcceptOutData;
import com.taobao.selvodor.business.out.Fd_smsOutData;
import com.taobao.selvodor.business.out.RelativesGetHealthConfigOutData;
import com.taobao.selvodor.business.out.ResultNewOutData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class RelativesBusiness extends BaseRemoteBusiness {

    /**
     * 获取家庭成员信息
     */
    public static final String API_GET_FAMILY_MEMBER_INFO = "mtop.fmhealth.customer.family.getFamilyMember";
    /**
     * Every API call is paired with an int type code that goes to startRequest. The fifteen codes
     * in this class (8, 54, 57 and 64 through 73, 80, 81) all differ from one another, so a new
     * one should not reuse any of them.
     */
    public static final int TYPE_GET_FAMILY_MEMBER_INFO = 64;
    /**
     * 删除某个家庭成员的信息
     */
    public static final String API_DELETE_FAMILY_MEMBER = "mtop.fmhealth.customer.family.removeFamilyMember";
    public static final int TYPE_DELETE_FAMILY_MEMBER = 65;
    /**
     * 添加新的家庭成员
     */
    public static final String API_ADD_NEW_FAMILY = "mtop.fmhealth.customer.family.createFamilyMember";
    public static final int TYPE_ADD_NEW_FAMILY = 66;
    /**
     * 获取家庭成员的身体状况数据(全部家庭成员)
     */
    public static final String API_GET_ALL_FAMILY_HEALTH_INFO_LIST = "mtop.health.healthmanager.healthInfoList";
    public static final int TYPE_GET_FAMILY_HEALTH_INFO_LIST = 57;
    /**
     * 获取单个家庭成员的配置
     */
    public static final String API_GET_INDIVIDUAL_HEALTH_CONFIG = "mtop.health.healthconfig.queryHealthConfig";
    public static final int TYPE_GET_INDIVIDUAL_HEALTH_CONFIG = 67;
    /**
     * 上传单个家庭成员的配置
     */
    public static final String API_UPLOAD_INDIVIDUAL_HEALTH_CONFIG = "mtop.health.healthconfig.configHealth";
    public static final int TYPE_UPLOAD_INDIVIDUAL_HEALTH_CONFIG = 68;

    /**
     * 获取“我”的基础信息
     */
    public static final String API_GET_MINE_INFO = "mtop.fmhealth.customer.userinfo.getUserBaseInfo";
    public static final int TYPE_GET_MINE_INFO = 69;

    /**
     * 更新“我”的基础信息
     */
    public static final String API_UPDATE_MINE_INFO = "mtop.fmhealth.customer.userinfo.modifyUserBaseInfo";
    public static final int TYPE_UPDATE_MINE_INFO = 70;

    /**
     * 更新家庭成员信息
     */
    public static final String API_UPDATE_FAMILY_MEMBER_INFO = "mtop.fmhealth.customer.family.modifyFamilyMember";
    public static final int TYPE_UPDATE_FAMILY_MEMBER_INFO = 71;


    /**
     * 新增家庭成身份判断
     */
    public static final int TYPE_ADD_WHETHER_NEW_FAMILY = 72;


    /****
     * 获取短信验证码
     */
    public static final String API_GET_SMS = "mtop.fmhealth.customer.userinfo.getSmsCode";
    public static final int TYPE_GET_GETSMSINFO = 8;
    /**
     * This code has no API constant of its own; getSecuritycode sends it with API_GET_SMS, the
     * same API name getSmsInfo uses with code 8.
     */
    public static final int TYPE_GET_SECURITY_CODE = 73;


    /**
     * 家庭成员添加带口令的手机号码
     */
    public static final String API_GET_FD_GET_MEMBER_PHONE = "mtop.fmhealth.care.familymember.createMemberInfo";
    public final static int TYPE_API_GET_MEMBER_SAVE_PHONE = 54;



    /**
     * 修改家庭成员电话号码发送口令
     */
    // 调用接口API名称
    public final static String API_GET_MODIFY_MEMBER_PHONE = "mtop.selvodor.fmhealth.user.modifyphonenum";
    // 调用结果类型（mtop）
    public final static int TYPE_API_MODIFY_MEMBER_PHONE = 80;




    /**
     * 	提醒家庭成员填写手机号码
     */
    public final static String API_NOTIFY_SUPPLEMENT_PHONE_NUM = "mtop.fmhealth.customer.family.sendmessage";
    public final static int TYPE_NOTIFY_SUPPLEMENT_PHONE_NUM = 81;



    /**
     * Used only by the Log.d calls in deleteFamilyMember, getFamilyHealthInfoList and
     * getFamilyMemberInfo.
     */
    private static final String TAG = "mtopachelous";
    /**
     * 上传健康配置信息
     * @param apiInData
     * @return
     */
    public RemoteBusiness uploadHealthConfig(FamilyHealthConfigUploadInData apiInData) {
        // These setters write onto the caller's own object rather than a copy, so the API name and
        // flags stay set on it after the call returns.
        apiInData.setAPI_NAME(API_UPLOAD_INDIVIDUAL_HEALTH_CONFIG);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        // Version "4.3" is also used by getIndividualHealthConfig and getFamilyHealthInfoList;
        // createWhetherNewFamily uses "2.0", and all other calls use "1.0".
        apiInData.setVERSION("4.3");
        // This is the only method that passes null as the result class and passes the request
        // object again as a fourth argument.
        return startRequest(apiInData, null, TYPE_UPLOAD_INDIVIDUAL_HEALTH_CONFIG, apiInData);
    }




    /**
     * 更新家庭成员信息
     * @param apiInData
     * @return
     */
    public RemoteBusiness updateFamilyMemberInfo(FamilyMemberUpdateInfoInData apiInData) {
        apiInData.setAPI_NAME(API_UPDATE_FAMILY_MEMBER_INFO);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("1.0");
        // updateFamilyMemberInfo, updateUserInfo and deleteFamilyMember all name ResultNewOutData
        // as their result class and differ only in type code (71, 70, 65).
        return startRequest(apiInData, ResultNewOutData.class, TYPE_UPDATE_FAMILY_MEMBER_INFO);
    }




    /**
     * 更新“我”的基本信息
     * @param apiInData
     * @return
     */
    public RemoteBusiness updateUserInfo(UserUpdateInfoInData apiInData) {
        apiInData.setAPI_NAME(API_UPDATE_MINE_INFO);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("1.0");
        return startRequest(apiInData, ResultNewOutData.class, TYPE_UPDATE_MINE_INFO);
    }




    /**
     * 获取“我”的基本信息
     * @return
     */
    public RemoteBusiness getUserInfo() {
        // Creates its own request instead of taking one, so nothing but the API name, flags and
        // version is set on what is sent.
        FamilyRequestInfoInData apiInData = new FamilyRequestInfoInData();
        apiInData.setAPI_NAME(API_GET_MINE_INFO);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("1.0");
        // Shares FamilyMemberInfoOutData with getFamilyMemberInfo, so only the type code, 69 here
        // against 64 there, separates the two results.
        return startRequest(apiInData, FamilyMemberInfoOutData.class, TYPE_GET_MINE_INFO);
    }




    /**
     * 获取单个造病情况
     * @param apiInData
     * @return
     */
    public RemoteBusiness getIndividualHealthConfig(FamilyHealthMemberInData apiInData) {
        apiInData.setAPI_NAME(API_GET_INDIVIDUAL_HEALTH_CONFIG);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("4.3");
        return startRequest(apiInData, RelativesGetHealthConfigOutData.class, TYPE_GET_INDIVIDUAL_HEALTH_CONFIG);
    }




    /**
     * 添加新的家庭成员
     * @param apiInData
     * @return
     */
    public RemoteBusiness createNewFamily(FamilyMemberInfoInData apiInData) {
        apiInData.setAPI_NAME(API_ADD_NEW_FAMILY);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("1.0");
        return startRequest(apiInData, AddFamilyResultOutData.class, TYPE_ADD_NEW_FAMILY);
    }


    /**
     * 家庭成员身份判断
     * @param apiInData
     * @return
     */
    public RemoteBusiness createWhetherNewFamily(FamilyMemberInfoInData apiInData) {
        // Sends the same API name as createNewFamily; the two calls differ only in version ("2.0"
        // against "1.0") and type code (72 against 66).
        apiInData.setAPI_NAME(API_ADD_NEW_FAMILY);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("2.0");
        return startRequest(apiInData, AddFamilyResultOutData.class, TYPE_ADD_WHETHER_NEW_FAMILY);
    }


    /**
     * 删除家庭成员接口
     * @param apiInData
     * @return
     */
    public RemoteBusiness deleteFamilyMember(FamilyRequestInfoInData apiInData) {
        // This method and the two reads below it never set NEED_SESSION, unlike the create, update
        // and config calls, so the request keeps whatever session flag it already carries.
        Log.d(TAG, "request");
        apiInData.setAPI_NAME(API_DELETE_FAMILY_MEMBER);
        apiInData.setVERSION("1.0");
        apiInData.setNEED_ECODE(true);
        return startRequest(apiInData, ResultNewOutData.class, TYPE_DELETE_FAMILY_MEMBER);
    }


    /**
     * 获取全部家庭成员状况
     * @param apiInData
     * @return
     */
    public RemoteBusiness getFamilyHealthInfoList(FamilyHealthInfoListInData apiInData) {
        Log.d(TAG, "request");
        apiInData.setAPI_NAME(API_GET_ALL_FAMILY_HEALTH_INFO_LIST);
        apiInData.setVERSION("4.3");
        apiInData.setNEED_ECODE(true);
        return startRequest(apiInData, FamilyHealthInfoListOutData.class, TYPE_GET_FAMILY_HEALTH_INFO_LIST);
    }


    /**
     * 获取单个家庭成员信息
     * @param apiInData
     * @return
     */
    public RemoteBusiness getFamilyMemberInfo(FamilyRequestInfoInData apiInData) {
        Log.d(TAG, "request");
        apiInData.setAPI_NAME(API_GET_FAMILY_MEMBER_INFO);
        apiInData.setVERSION("1.0");
        apiInData.setNEED_ECODE(true);
        return startRequest(apiInData, FamilyMemberInfoOutData.class, TYPE_GET_FAMILY_MEMBER_INFO);
    }

    /**
     * 获取短信验证码接口
     *
     * @param apiInData
     * @return
     */
    public RemoteBusiness getSmsInfo(Fd_smsInData apiInData) {
        apiInData.setNEED_ECODE(true);
        apiInData.setAPI_NAME(API_GET_SMS);
        apiInData.setVERSION("1.0");
        // The result is parsed as Fd_smsOutData under type code 8, the lowest code in this class.
        return startRequest(apiInData, Fd_smsOutData.class, TYPE_GET_GETSMSINFO);
    }


    /**
     * 绑定成员手机口令发送接口
     * @return
     */
    public RemoteBusiness getSaveMobilePhone(FdMobilePhoneInfoInData fdBody)
    {
        fdBody.setAPI_NAME(API_GET_FD_GET_MEMBER_PHONE);
        fdBody.setVERSION("1.0");
        fdBody.setNEED_ECODE(true);

        fdBody.setPhoneNum(fdBody.getPhoneNum());
        fdBody.setSecurityCode(fdBody.getSecurityCode());

        // The result is parsed as FdMemberAcceptOutData under type code 54; NEED_SESSION is not
        // set for this call.
        return startRequest(fdBody, FdMemberAcceptOutData.class, TYPE_API_GET_MEMBER_SAVE_PHONE);

    }

    /**
     * 家庭成员获取验证码
     * @param apiInData
     * @return
     */
    public RemoteBusiness getSecuritycode(FamilySecurityCodeInData apiInData) {
        apiInData.setNEED_ECODE(true);
        // Reaches the same API as getSmsInfo but with a different input class,
        // FamilySecurityCodeOutData as the result class, and type code 73.
        apiInData.setAPI_NAME(API_GET_SMS);
        apiInData.setVERSION("1.0");
        return startRequest(apiInData,FamilySecurityCodeOutData.class,TYPE_GET_SECURITY_CODE);
    }

    /**
     * 修改成员手机号
     * @param inData
     * @return
     */
    public RemoteBusiness modifyPhoneNum(FamilyMobilePhoneInfoInData inData) {
        inData.setAPI_NAME(API_GET_MODIFY_MEMBER_PHONE);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        // Shares FamilyMobilePhoneInfoOutData with NotifyMemberSupplementPhoneNum, and type codes
        // 80 and 81 keep the two calls apart.
        return startRequest(inData,FamilyMobilePhoneInfoOutData.class, TYPE_API_MODIFY_MEMBER_PHONE);
    }



    /**
     * 提醒家庭成员填写手机号
     * @param apiInData
     * @return
     */
    public RemoteBusiness NotifyMemberSupplementPhoneNum(FamilyHealthMemberInData apiInData) {
        // Takes the same input class as getIndividualHealthConfig, so a caller fills in memberId,
        // relationCode or memberUserId before handing it over.
        apiInData.setAPI_NAME(API_NOTIFY_SUPPLEMENT_PHONE_NUM);
        apiInData.setNEED_ECODE(true);
        apiInData.setNEED_SESSION(true);
        apiInData.setVERSION("1.0");
        return startRequest(apiInData, FamilyMobilePhoneInfoOutData.class, TYPE_NOTIFY_SUPPLEMENT_PHONE_NUM);
    }


}
