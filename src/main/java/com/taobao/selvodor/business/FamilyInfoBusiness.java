/*
 * Requests family health info, weather and the full health service list from remote APIs. Each
 * method sets only an API name and version on its input before calling startRequest with a
 * response class and request code. The ecode and session flags are left as the input object
 * already holds them.
 */
package com.taobao.selvodor.business;

import com.taobao.selvodor.business.in.FamilyInfoInData;
import com.taobao.selvodor.business.in.FiWeatherInfoInData;
import com.taobao.selvodor.business.out.FiHealthService;
import com.taobao.selvodor.business.out.FiHealthServiceList;
import com.taobao.selvodor.business.out.HealthServiceListOutData;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class FamilyInfoBusiness extends BaseRemoteBusiness {
    public static final int GET_FAMILY_INFO_CODE = 1000;
    public static final int GET_WEATHER_INFO_CODE = 101;
    public static final int GET_ALL_SERVICES_CODE = 102;

    public static final String GET_FAMILY_INFO = "mtop.health.healthmanager.healthInfos";
    public static final String GET_WEATHER_INFO = "mtop.health.healthapp.weather";
    public static final String GET_ALL_HEALTH_SERVICE = "mtop.selvodor.fmhealth.homepage.healthservice.get";

    /**
     * The request code is the base 1000 plus tabFrame, so tabFrame 2 gives 1002. The same API is
     * thus started under a separate code for each tab; the response is parsed as
     * FiHealthServiceList.
     */
    public RemoteBusiness getFamilyInfo(final FamilyInfoInData inData,int tabFrame) {
        inData.setAPI_NAME(GET_FAMILY_INFO);
        inData.setVERSION("4.3");
        return startRequest(inData, FiHealthServiceList.class, GET_FAMILY_INFO_CODE +tabFrame);
    }

    public RemoteBusiness getWeatherInfo(FiWeatherInfoInData inData) {
        inData.setAPI_NAME(GET_WEATHER_INFO);
        inData.setVERSION("1.0");
        return startRequest(inData, FiHealthService.class, GET_WEATHER_INFO_CODE);
    }

    /**
     * Needs no caller input, so it builds an empty DianApiInData carrying only the API name and
     * version 1.0.
     */
    public RemoteBusiness getAllHealthServiceInfo() {
        DianApiInData inData = new DianApiInData();
        inData.setAPI_NAME(GET_ALL_HEALTH_SERVICE);
        inData.setVERSION("1.0");
        return startRequest(inData, HealthServiceListOutData.class, GET_ALL_SERVICES_CODE);
    }
}
