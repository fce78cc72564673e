package com.dralario.chat.constant;

/**
 * Server addresses of the chat library. The default host is the back-end stand-in on this machine
 * (system property liveapp.domainUrl, else http://127.0.0.1:18080), the same one the app's
 * BuildConfig names; a host saved in MMKV (key_base_host / dynamics host, set from the app's
 * domain config) takes over where the callers read it.
 */
public class Constants {
    public static final String DEFAULT_HOST = System.getProperty("liveapp.domainUrl", "http://127.0.0.1:18080");

    public static String getBaseUrl() {
        return DEFAULT_HOST;
    }

    public static String getBaseMessageUrl() {
        return DEFAULT_HOST;
    }
}
