package com.telnovan.diebetes_plus_sdk;

/**
 * Build switches of the glucose-meter SDK. ForAli: only the meter models of this build (Bayer,
 * Roche) are accepted. LOG_ABLE: the exchange log is written to external storage.
 */
public final class BuildConfig {
    public static boolean LOG_ABLE = false;
    public static boolean ForAli = true;
}
