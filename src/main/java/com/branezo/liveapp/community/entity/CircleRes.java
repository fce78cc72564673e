/*
 * Response wrapper whose data field holds a single Circle.
 */
package com.branezo.liveapp.community.entity;

public class CircleRes {
    public Circle data;

    public Circle getData() {
        return data;
    }
}
