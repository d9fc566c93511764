/*
 * Turns an in-data object into a gateway request, runs it with Mtop.syncRequest on the calling
 * thread, and posts the outcome to the main looper. Delivery is decided there by the owning
 * DianRemoteBusinessExt. toRequest copies the header values and the signed-in user id, then walks
 * the subclass chain up to DianApiInData, turning each instance field that is not transient or
 * synthetic and not null into one string entry. The extra data params are applied last.
 */
package com.taobao.ecoupon.network.business;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.taobao.ecoupon.network.DianApiInData;
import com.taobao.ecoupon.network.response.DdtResponseHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

import login.SignIn;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * One request to the gateway. The request is the in-data's API name, version and flags, its
 * fields by name (null fields left out) and its extra parameters. The reply reaches the owner's
 * listener on the main thread after startRequest has returned, unless the owner was destroyed.
 */
public class RemoteBusiness {
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Context context;
    private final IMTOPDataObject inData;

    private RemoteBusiness(Context context, IMTOPDataObject inData) {
        this.context = context;
        this.inData = inData;
    }

    public static RemoteBusiness build(Context context, IMTOPDataObject inData, String ttid) {
        return new RemoteBusiness(context, inData);
    }

    void send(final DianRemoteBusinessExt owner, final DdtResponseHelper helper, final int requestType,
              final Object requestContext) {
        final MtopResponse response = Mtop.syncRequest(context, toRequest((DianApiInData) inData));
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Checked when the posted runnable runs, not when the request was sent, so a
                // destroy() between the two drops the reply.
                if (owner.isDestroyed() || owner.getListener() == null) {
                    return;
                }
                // Only an API success is parsed by the helper; any other outcome hands the
                // unparsed response to onError.
                if (response.isApiSuccess()) {
                    owner.getListener().onSuccess(RemoteBusiness.this, requestContext, requestType,
                            helper.parse(response.getDataJson()));
                } else {
                    owner.getListener().onError(RemoteBusiness.this, requestContext, requestType, response);
                }
            }
        });
    }

    static MtopRequest toRequest(DianApiInData in) {
        MtopRequest request = new MtopRequest();
        request.apiName = in.getAPI_NAME();
        request.version = in.getVERSION();
        request.needEcode = in.isNEED_ECODE();
        request.needSession = in.isNEED_SESSION();
        request.userId = SignIn.userId();
        // Starts at the concrete class and stops before DianApiInData, so the base's own fields
        // are never read; because the nearer class is visited first, the containsKey check lets a
        // subclass field shadow a superclass field of the same name.
        for (Class<?> c = in.getClass(); c != DianApiInData.class && c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isSynthetic()
                        || request.data.containsKey(field.getName())) {
                    continue;
                }
                field.setAccessible(true);
                Object value;
                try {
                    value = field.get(in);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                // A null field is left out of the request instead of being sent as the text
                // "null".
                if (value == null) {
                    continue;
                }
                // Strings, numbers, booleans and chars go as plain text, e.g. an int 5 becomes
                // "5"; any other object, such as a list, is sent as its Gson JSON.
                boolean plain = value instanceof String || value instanceof Number
                        || value instanceof Boolean || value instanceof Character;
                request.data.put(field.getName(), plain ? String.valueOf(value) : GSON.toJson(value));
            }
        }
        // Applied after the fields, so a data param with a field's name overwrites that field's
        // value.
        for (Map.Entry<String, String> e : in.getDataParams().entrySet()) {
            request.data.put(e.getKey(), e.getValue());
        }
        return request;
    }
}
