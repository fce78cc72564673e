/*
 * Response wrapper whose data field is a list of circles.
 */
package com.branezo.liveapp.community.entity;

import java.util.List;

public class HotCircleRes {
    public List<Circle> data;

    public List<Circle> getData() {
        return data;
    }
}
