/*
 * Response wrapper whose data field holds one UserSpaceInfo.
 */
package com.branezo.liveapp.message.entity;

public class UserSpaceInfoResponse {
    public UserSpaceInfo data;

    public UserSpaceInfo getData() {
        return data;
    }
}
