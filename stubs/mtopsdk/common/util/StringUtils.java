/* Stand-in for the mtop gateway SDK's string helper (the SDK is not published). */
package mtopsdk.common.util;

public class StringUtils {
    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
