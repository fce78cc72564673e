/*
 * PageResponse of MsgFans entries plus one extra int, totalNumber, which stays 0 unless set.
 */
package com.branezo.liveapp.message.entity;

import com.branezo.liveapp.commom.PageResponse;

public class MsgFansResponse extends PageResponse<MsgFans> {

    public int totalNumber;

    public int getTotalNumber() {
        return totalNumber;
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }
}
