// Stand-in for the Kuaishou TurboAgent SDK (service not rebuilt): only the members this app calls; nothing is sent.
package com.kwai.monitor.log;

public final class TurboAgent {

    private TurboAgent() {
    }

    public static void init(TurboConfig config) {
    }

    public static void onAppActive() {
    }

    public static void onRegister() {
    }

    public static void on24hStay() {
    }

    public static void onNextDayStay() {
    }

    public static void on2dayStay() {
    }

    public static void on3dayStay() {
    }

    public static void on4dayStay() {
    }

    public static void on5dayStay() {
    }

    public static void on6dayStay() {
    }

    public static void onWeekStay() {
    }

    public static void on14dayStay() {
    }

    public static void on30dayStay() {
    }
}
