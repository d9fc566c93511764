/*
 * Holds the listener and the destroyed flag for the requests it starts, which decide whether their
 * replies still get delivered. Every startRequest overload ends in the private one, which builds a
 * RemoteBusiness and sends it with this object as owner. The first two overloads pass secure HTTP,
 * POST, no ttid and a DdtResponseHelper for the out class, and a null request context when none is
 * given. RemoteBusiness reads isDestroyed and getListener later, on the main thread, so the owner
 * should call destroy() when it goes away.
 */
package com.taobao.ecoupon.network.business;

import android.content.Context;

import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.IRemoteBusinessRequestListener;
import com.taobao.ecoupon.network.response.DdtResponseHelper;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.ProtocolEnum;

/**
 * Sends requests for one owner and hands their replies to the owner's listener; after destroy()
 * no reply is delivered.
 */
public class DianRemoteBusinessExt {
    protected Context mContext;
    private IRemoteBusinessRequestListener mListener;
    private boolean mDestroyed;

    public DianRemoteBusinessExt(Context context) {
        mContext = context;
    }

    public void setRemoteBusinessRequestListener(IRemoteBusinessRequestListener listener) {
        mListener = listener;
    }

    IRemoteBusinessRequestListener getListener() {
        return mListener;
    }

    boolean isDestroyed() {
        return mDestroyed;
    }

    /**
     * The flag is set as well as the listener cleared, so a reply already posted to the main
     * thread is dropped even if a listener is set again afterwards.
     */
    public void destroy() {
        mDestroyed = true;
        mListener = null;
    }

    protected RemoteBusiness startRequest(DianApiInData inData, Class<?> outClass, int requestType) {
        return startRequest(inData, outClass, requestType, null);
    }

    protected RemoteBusiness startRequest(DianApiInData inData, Class<?> outClass, int requestType, Object requestContext) {
        return startRequest(ProtocolEnum.HTTPSECURE, MethodEnum.POST, null, inData, new DdtResponseHelper(outClass),
                requestType, requestContext);
    }

    protected RemoteBusiness startRequest(ProtocolEnum protocol, MethodEnum method, String ttid, DianApiInData inData,
                                          DdtResponseHelper helper, int requestType) {
        return startRequest(protocol, method, ttid, inData, helper, requestType, null);
    }

    private RemoteBusiness startRequest(ProtocolEnum protocol, MethodEnum method, String ttid, DianApiInData inData,
                                        DdtResponseHelper helper, int requestType, Object requestContext) {
        RemoteBusiness business = RemoteBusiness.build(mContext, inData, ttid);
        // send runs the gateway call on the calling thread and only posts the reply, so the
        // returned object exists before any listener call.
        business.send(this, helper, requestType, requestContext);
        return business;
    }
}
