/*
 * Builds the two remote requests used to add a relative: looking up a user by account and account
 * type, and sending a relation application to a user id. Each method fills a DianApiInData with
 * the API name, version 1.0, and the ecode and session flags set on. It then adds its own data
 * parameters and calls startRequest with a response class and a request type code.
 */
package com.taobao.selvodor.business;

import com.taobao.selvodor.business.out.ResultApplySendOutData;
import com.taobao.selvodor.business.out.TBUserInfoOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class AddRelativesBusiness extends BaseRemoteBusiness {
    /**
     * 获取淘宝用户信息
     */
    public static final String API_FIND_USER = "mtop.fmhealth.customer.family.applyfindtbuser";
    /**
     * 发送添加请求
     */
    public static final String API_SEND_APPLY = "mtop.fmhealth.customer.family.applyrelationsend";

    public static final String KEYWORD_TYPE_PHONE = "1";
    public static final String KEYWORD_TYPE_NICK = "2";

    /**
     * Type codes passed to startRequest with each request; 10 is also used by
     * REQUEST_TYPE_CREATE_BABY in BabyInfoBusiness.
     */
    public static final int TYPE_FIND_USER = 10;
    public static final int TYPE_SEND_APPLY = 11;

    public static final String KEY_TBUSER_INFO = "key_taobao_user_info";

    public AddRelativesBusiness() {
        super();
    }

    /**
     * Both the account string and its type are sent unchanged as data parameters, with
     * TBUserInfoOutData as the response class.
     */
    public RemoteBusiness searchTbUser(String tbAccount, String accountType) {
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(API_FIND_USER);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(true);

        inData.addDataParam("tbAccount", tbAccount);
        inData.addDataParam("accountType", accountType);

        return startRequest(inData, TBUserInfoOutData.class,
                TYPE_FIND_USER);
    }

    /**
     * Sends the target user id, relation code and applying name as given, with
     * ResultApplySendOutData as the response class.
     */
    public RemoteBusiness sendAddApply(String memberTbuserId,
                                       String relationCode, String applyName) {
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(API_SEND_APPLY);
        inData.setVERSION("1.0");
        inData.setNEED_ECODE(true);
        inData.setNEED_SESSION(true);

        inData.addDataParam("memberTbuserId", memberTbuserId);
        inData.addDataParam("relationCode", relationCode);
        inData.addDataParam("applyName", applyName);

        return startRequest(inData, ResultApplySendOutData.class,
                TYPE_SEND_APPLY);
    }
}
