/*
 * Stand-in for the host program's sign-in service (not rebuilt): one signed-in account, read from
 * the setting login/account.properties on the class path. signOut/signIn switch it off and on.
 */
package login;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class SignIn {
    private static Properties sAccount;
    private static boolean sSignedIn = true;

    private static synchronized Properties account() {
        if (sAccount == null) {
            sAccount = new Properties();
            InputStream in = SignIn.class.getClassLoader().getResourceAsStream("login/account.properties");
            try {
                sAccount.load(in);
                in.close();
            } catch (IOException e) {
                throw new IllegalStateException("login/account.properties", e);
            }
        }
        return sAccount;
    }

    public static boolean isSignedIn() {
        return sSignedIn;
    }

    public static void signIn() {
        sSignedIn = true;
    }

    public static void signOut() {
        sSignedIn = false;
    }

    public static String userId() {
        return sSignedIn ? account().getProperty("userId") : null;
    }

    public static String nick() {
        return sSignedIn ? account().getProperty("nick") : null;
    }

    public static String sid() {
        return sSignedIn ? account().getProperty("sid") : null;
    }
}
