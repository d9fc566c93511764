/* Part of the gateway replacement (see Gateway): one request's API name, parameters and user. */
package gateway;

import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;

public class GatewayRequest {
    private final MtopRequest request;

    GatewayRequest(MtopRequest request) {
        this.request = request;
    }

    public String version() {
        return request.version;
    }

    /** The signed-in user's id, or null when nobody is signed in. */
    public String userId() {
        return request.userId;
    }

    public Map<String, String> params() {
        return request.data;
    }

    public String param(String name) {
        return request.data.get(name);
    }

    public int intParam(String name, int def) {
        String v = request.data.get(name);
        try {
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public long longParam(String name, long def) {
        String v = request.data.get(name);
        try {
            return v == null || v.isEmpty() ? def : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
