/*
 * The gateway replacement: stands in for the health server (not published) in this process.
 * It answers each API name the business classes send, computed from the request and the state
 * it keeps. The state starts from the data files gateway/<part>.json and changes only through
 * the requests; each part registers its API handlers in its own module (FamilyApis, ...).
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public final class Gateway {

    /** One API's handler: the reply's data (a JsonElement or an object Gson turns into one). */
    public interface Api {
        Object call(GatewayRequest request) throws GatewayException;
    }

    private static final Gson GSON = new Gson();
    private static final Map<String, Api> APIS = new HashMap<String, Api>();
    private static final Map<String, JsonObject> DATA = new HashMap<String, JsonObject>();

    static {
        FamilyApis.register();
        DiabetesApis.register();
        ArchiveApis.register();
        BabyApis.register();
        OrderApis.register();
    }

    private Gateway() {
    }

    public static void register(String apiName, Api api) {
        APIS.put(apiName, api);
    }

    /** The mutable state of one part, loaded from gateway/<part>.json on first use. */
    public static synchronized JsonObject data(String part) {
        JsonObject data = DATA.get(part);
        if (data == null) {
            InputStream in = Gateway.class.getClassLoader().getResourceAsStream("gateway/" + part + ".json");
            if (in == null) {
                throw new IllegalStateException("no data file gateway/" + part + ".json");
            }
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            DATA.put(part, data);
        }
        return data;
    }

    /** Forgets every change: the next request starts again from the data files. */
    public static synchronized void reset() {
        DATA.clear();
    }

    public static synchronized MtopResponse handle(MtopRequest request) {
        Api api = APIS.get(request.apiName);
        if (api == null) {
            return new MtopResponse("FAIL_SYS_API_NOT_FOUNDED", "API不存在: " + request.apiName, null);
        }
        if (request.needSession && request.userId == null) {
            return new MtopResponse(MtopResponse.SESSION_EXPIRED, "登录已过期，请重新登录", null);
        }
        try {
            Object reply = api.call(new GatewayRequest(request));
            JsonElement data = reply instanceof JsonElement ? (JsonElement) reply : GSON.toJsonTree(reply);
            return new MtopResponse(MtopResponse.SUCCESS, "调用成功", data == null || data.isJsonNull() ? "{}" : data.toString());
        } catch (GatewayException e) {
            return new MtopResponse(e.getCode(), e.getMessage(), null);
        }
    }
}
