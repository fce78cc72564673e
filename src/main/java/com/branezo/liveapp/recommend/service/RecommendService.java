package com.branezo.liveapp.recommend.service;

/**
 * Rules for showing expert figures on plan cards and plan detail.
 */
public class RecommendService {

    /** A consecutive-red count is shown only when there is a streak (as the expert page does). */
    public static boolean isRedShow(int maxHit) {
        return maxHit > 1;
    }
}
