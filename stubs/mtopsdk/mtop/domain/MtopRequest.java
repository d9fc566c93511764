/*
 * Stand-in for the mtop gateway SDK's request (the SDK is not published): API name, version,
 * the signing and session flags, the parameters, and the session of the signed-in user.
 */
package mtopsdk.mtop.domain;

import java.util.LinkedHashMap;
import java.util.Map;

public class MtopRequest {
    public String apiName;
    public String version;
    public boolean needEcode;
    public boolean needSession;
    public String userId;
    public final Map<String, String> data = new LinkedHashMap<String, String>();
}
