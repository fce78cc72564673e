package com.branezo.liveapp;

/**
 * Build settings that the code reads. domainUrls are the domain-config addresses WelcomeActivity
 * asks in turn; they point at the back-end stand-in on this machine (stubs/server), on the port
 * the system property liveapp.domainUrl names, else 18080.
 */
public final class BuildConfig {
    public static final String[] domainUrls = {System.getProperty("liveapp.domainUrl", "http://127.0.0.1:18080")};
}
