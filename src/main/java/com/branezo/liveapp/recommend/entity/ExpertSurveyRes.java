/*
 * Bundles two ExpertSurvey summaries, one in fifteenDays and one in sevenDays, with a hit
 * TrendData, a repay TrendData and an updateTime string. The accessors pass the same objects in
 * and out, so any of the four nested values may be null. A change to one of them is seen by every
 * holder of it.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ExpertSurveyRes extends BaseExtBean {
    public ExpertSurvey fifteenDays;
    public ExpertSurvey sevenDays;
    public TrendData hitTrend;
    public TrendData repayTrend;
    public String updateTime;

    public ExpertSurveyRes() {
    }

    public ExpertSurvey getFifteenDays() {
        return fifteenDays;
    }

    public void setFifteenDays(ExpertSurvey fifteenDays) {
        this.fifteenDays = fifteenDays;
    }

    public ExpertSurvey getSevenDays() {
        return sevenDays;
    }

    public void setSevenDays(ExpertSurvey sevenDays) {
        this.sevenDays = sevenDays;
    }

    public TrendData getHitTrend() {
        return hitTrend;
    }

    public void setHitTrend(TrendData hitTrend) {
        this.hitTrend = hitTrend;
    }

    public TrendData getRepayTrend() {
        return repayTrend;
    }

    public void setRepayTrend(TrendData repayTrend) {
        this.repayTrend = repayTrend;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
