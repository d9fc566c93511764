/* Stand-in for the mtop gateway SDK's HTTP method choice (the SDK is not published). */
package mtopsdk.mtop.domain;

public enum MethodEnum {
    GET, POST
}
