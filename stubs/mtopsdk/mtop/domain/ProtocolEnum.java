/* Stand-in for the mtop gateway SDK's protocol choice (the SDK is not published). */
package mtopsdk.mtop.domain;

public enum ProtocolEnum {
    HTTP, HTTPSECURE
}
