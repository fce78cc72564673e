/*
 * Wraps one FBPlayerBasicModel in data, which is null until set.
 */
package com.branezo.liveapp.data.entity;

public class FBPlayerBasicResponse {

    public FBPlayerBasicModel data;

    public FBPlayerBasicModel getData() {
        return data;
    }

    public void setData(FBPlayerBasicModel data) {
        this.data = data;
    }
}
