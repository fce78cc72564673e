package com.branezo.liveapp.activity.flagment;

/**
 * The third guide page (a full-screen picture).
 */
public class GuideTab03Fragment extends GuideTab01Fragment {

    public static GuideTab03Fragment getInstance(int imageRes, int index) {
        return withArgs(new GuideTab03Fragment(), imageRes, index);
    }
}
