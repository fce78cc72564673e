/*
 * Carries a single integer reward, which is zero when never assigned.
 */
package com.branezo.liveapp.mine.entity;

public class ContinuousSignIn {
    public int reward;

    public int getReward() {
        return reward;
    }
}
