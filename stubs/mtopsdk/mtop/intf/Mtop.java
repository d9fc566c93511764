/*
 * Stand-in for the mtop gateway SDK's client (the SDK and its server are not published): sends a
 * request to the gateway replacement in this process (stubs/gateway) and answers a network error
 * when the device has no connection.
 */
package mtopsdk.mtop.intf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import gateway.Gateway;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class Mtop {

    public static MtopResponse syncRequest(Context context, MtopRequest request) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return new MtopResponse(MtopResponse.NETWORK_ERROR, "网络不可用，请检查网络设置", null);
        }
        return Gateway.handle(request);
    }
}
