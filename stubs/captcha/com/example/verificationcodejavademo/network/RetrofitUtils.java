// Stand-in for the slider captcha module (com.example.verificationcodejavademo; not served by any registry here): only the members this app calls.
package com.example.verificationcodejavademo.network;

/** Holds the captcha service's base URL, which the app sets from its domain settings. */
public class RetrofitUtils {
    public static String BaseUrl_release = "";
}
