/*
 * Wraps the remote calls for glucose-device binding: checking whether a member has a bound device,
 * creating and removing a binding, listing device types and already-bound devices, and reading one
 * device's details. Each method builds a fresh in-data object, sets an API name and version,
 * copies its arguments into it and passes it to startRequest with a reply class and a request code
 * from 10 to 15. The constructor hands its context to the superclass. None of these methods sets
 * the ecode or session flags, so those keep the in-data defaults.
 */
package com.taobao.selvodor.business;

import android.content.Context;

import com.taobao.selvodor.business.in.DiabetesCreateDeviceInData;
import com.taobao.selvodor.business.in.DiabetesDeviceListInData;
import com.taobao.selvodor.business.in.DiabetesQueryDeviceDetailInData;
import com.taobao.selvodor.business.in.DiabetesRemoveDeviceInData;
import com.taobao.selvodor.business.in.DiabetesUserIdInData;
import com.taobao.selvodor.business.out.DiabetesBindedDeviceListOutData;
import com.taobao.selvodor.business.out.DiabetesDeviceOutData;
import com.taobao.selvodor.business.out.DiabetesDeviceTypeListOutData;
import com.taobao.selvodor.business.out.DiabetesFlagOutData;
import com.taobao.selvodor.business.out.DiabetesQueryDeviceDetailOutData;
import com.taobao.ecoupon.network.business.RemoteBusiness;

public class DiabetesDeviceBindBusiness extends BaseRemoteBusiness {
    public static final String API_IS_BIND = "mtop.fmhealth.diabetes.device.isBindDiabetesDevice";
    public static final String API_REMOVE_DEVICE = "mtop.fmhealth.diabetes.device.removeDiabetesDevice";
    public static final String API_CREATE_DEVICE = "mtop.fmhealth.diabetes.device.createDiabetesDevice";
    public static final String API_DEVICE_TYPE_LIST = "mtop.fmhealth.diabetes.device.queryDefaultDevice";
    public static final String API_BINDED_DEVICE_LIST = "mtop.fmhealth.diabetes.device.queryBindDevice";
    public static final String API_QUERY_DEVICE_DETAIL = "mtop.fmhealth.diabetes.device.queryDeviceDetail";

    /**
     * Distinct within this class; DiabetesInitialBusiness reuses the values 10 to 13 for its own
     * requests.
     */
    public static final int REQUEST_TYPE_IS_BIND = 10;
    public static final int REQUEST_TYPE_REMOVE_DEVICE = 11;
    public static final int REQUEST_TYPE_CREATE_DEVICE = 12;
    public static final int REQUEST_TYPE_DEVICE_TYPE_LIST = 13;
    public static final int REQUEST_TYPE_BINDED_DEVICE_LIST = 14;
    public static final int REQUEST_TYPE_QUERY_DEVICE_DETAIL = 15;

    public DiabetesDeviceBindBusiness(Context context) {
        super(context);
    }

    /**
     * The reply is read as DiabetesDeviceOutData, the same class that createDevice uses.
     */
    public RemoteBusiness isBindDevice(String memberUserId) {
        DiabetesUserIdInData inData = new DiabetesUserIdInData();
        inData.setAPI_NAME(API_IS_BIND);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, DiabetesDeviceOutData.class, REQUEST_TYPE_IS_BIND);
    }

    /**
     * Both the member and the device id are sent, and the reply is read as DiabetesFlagOutData.
     */
    public RemoteBusiness removeDevice(String memberUserId, String deviceId) {
        DiabetesRemoveDeviceInData inData = new DiabetesRemoveDeviceInData();
        inData.setAPI_NAME(API_REMOVE_DEVICE);
        inData.setVERSION("1.0");
        inData.setDeviceId(deviceId);
        inData.setMemberUserId(memberUserId);
        return startRequest(inData, DiabetesFlagOutData.class, REQUEST_TYPE_REMOVE_DEVICE);
    }

    /**
     * Sent at version 1.1. The int scale argument goes into the in-data's type field, while
     * deviceType and deviceModel go in as strings.
     */
    public RemoteBusiness createDevice(String memberUserId, String deviceInfo, String deviceType, String deviceModel, int scale) {
        DiabetesCreateDeviceInData inData = new DiabetesCreateDeviceInData();
        inData.setAPI_NAME(API_CREATE_DEVICE);
        inData.setVERSION("1.1");
        inData.setMemberUserId(memberUserId);
        inData.setDeviceInfo(deviceInfo);
        inData.setDeviceType(deviceType);
        inData.setDeviceModel(deviceModel);
        inData.setType(scale);
        return startRequest(inData, DiabetesDeviceOutData.class, REQUEST_TYPE_CREATE_DEVICE);
    }

    /**
     * deviceType is sent in the category field; the list is paged by curPage and pageSize.
     */
    public RemoteBusiness queryDeviceTypeList(String memberUserId, String deviceType, int curPage, int pageSize) {
        DiabetesDeviceListInData inData = new DiabetesDeviceListInData();
        inData.setAPI_NAME(API_DEVICE_TYPE_LIST);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        inData.setCategory(deviceType);
        inData.setCurPage(curPage);
        inData.setPageSize(pageSize);
        return startRequest(inData, DiabetesDeviceTypeListOutData.class, REQUEST_TYPE_DEVICE_TYPE_LIST);
    }

    /**
     * Builds the same DiabetesDeviceListInData as queryDeviceTypeList; only the API name, the
     * reply class and the request code differ.
     */
    public RemoteBusiness queryBindedDeviceList(String memberUserId, String deviceType, int curPage, int pageSize) {
        DiabetesDeviceListInData inData = new DiabetesDeviceListInData();
        inData.setAPI_NAME(API_BINDED_DEVICE_LIST);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        inData.setCategory(deviceType);
        inData.setCurPage(curPage);
        inData.setPageSize(pageSize);
        return startRequest(inData, DiabetesBindedDeviceListOutData.class, REQUEST_TYPE_BINDED_DEVICE_LIST);
    }

    /**
     * Device detail lookup keyed by member and device id, with code 15.
     */
    public RemoteBusiness queryDeviceDetail(String memberUserId, String deviceId) {
        DiabetesQueryDeviceDetailInData inData = new DiabetesQueryDeviceDetailInData();
        inData.setAPI_NAME(API_QUERY_DEVICE_DETAIL);
        inData.setVERSION("1.0");
        inData.setMemberUserId(memberUserId);
        inData.setDeviceId(deviceId);
        return startRequest(inData, DiabetesQueryDeviceDetailOutData.class, REQUEST_TYPE_QUERY_DEVICE_DETAIL);
    }
}
