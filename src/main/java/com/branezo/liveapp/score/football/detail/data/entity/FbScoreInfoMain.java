/*
 * Wraps either score info entries or injury entries under one type code, so a single list can
 * carry both kinds of row. By the field's note, type 0 pairs with infoBeans and type 1 with
 * injuryBeans, and nothing here enforces that only the matching list is set.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class FbScoreInfoMain {

    public int type; // 类型 0-比分详情 1-球员受伤
    public List<InjuryRes.DataBean.InjuryBean> injuryBeans;
    public List<ScoreInfoBean> infoBeans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<InjuryRes.DataBean.InjuryBean> getInjuryBeans() {
        return injuryBeans;
    }

    public void setInjuryBeans(List<InjuryRes.DataBean.InjuryBean> injuryBeans) {
        this.injuryBeans = injuryBeans;
    }

    public List<ScoreInfoBean> getInfoBeans() {
        return infoBeans;
    }

    public void setInfoBeans(List<ScoreInfoBean> infoBeans) {
        this.infoBeans = infoBeans;
    }
}
