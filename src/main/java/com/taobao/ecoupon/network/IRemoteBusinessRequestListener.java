package com.taobao.ecoupon.network;

import com.taobao.ecoupon.network.business.RemoteBusiness;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * Receives a request's reply on the main thread: the request type and context given to
 * startRequest, and the reply parsed into the out class (the reply's JSON text when none was
 * named).
 */
public interface IRemoteBusinessRequestListener {
    void onSuccess(RemoteBusiness business, Object requestContext, int requestType, Object outData);

    void onError(RemoteBusiness business, Object requestContext, int requestType, MtopResponse response);
}
