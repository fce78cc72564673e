package com.branezo.liveapp.activity.flagment;

/**
 * The second guide page (a full-screen picture).
 */
public class GuideTab02Fragment extends GuideTab01Fragment {

    public static GuideTab02Fragment getInstance(int imageRes, int index) {
        return withArgs(new GuideTab02Fragment(), imageRes, index);
    }
}
