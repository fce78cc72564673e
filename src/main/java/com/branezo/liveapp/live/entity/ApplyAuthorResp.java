/*
 * Wraps a DataBean holding an int audit status and a failure reason; data stays null until set, so
 * reading data.auditStatus first needs a null check.
 */
package com.branezo.liveapp.live.entity;

public class ApplyAuthorResp {

    public ApplyAuthorResp.DataBean data;

    public ApplyAuthorResp.DataBean getData() {
        return data;
    }

    public void setData(ApplyAuthorResp.DataBean data) {
        this.data = data;
    }

    /**
     * Static nested type, so it can be built on its own without an outer instance.
     */
    public static class DataBean {

        public int auditStatus;
        public String failReason;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getFailReason() {
            return failReason;
        }

        public void setFailReason(String failReason) {
            this.failReason = failReason;
        }
    }
}
