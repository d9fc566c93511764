/* Part of the gateway replacement (see Gateway): a refused request, with its code and message. */
package gateway;

public class GatewayException extends Exception {
    private final String code;

    public GatewayException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
