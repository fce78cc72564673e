/*
 * Holds bbList, fbList, a fives list and a recNum count, and derives lists of leagues whose
 * getHot() is 1. getHotFb and getHotBb build their lists on first request and cache them in hotFb
 * and hotBb. Once a non-empty list is cached, later setter calls are not reflected in it.
 */
package com.branezo.liveapp.recommend.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LeagueFilter extends BaseExtBean {
    public List<LeagueBean> bbList;
    public List<LeagueBean> fbList;
    public List<LeagueBean> fives;
    public int recNum;

    public List<LeagueBean> hotFb;
    public List<LeagueBean> hotBb;


    public void setBbList(List<LeagueBean> bbList) {
        this.bbList = bbList;
    }

    public List<LeagueBean> getBbList() {
        return bbList;
    }

    public void setFbList(List<LeagueBean> fbList) {
        this.fbList = fbList;
    }

    public List<LeagueBean> getFbList() {
        return fbList;
    }

    public void setFives(List<LeagueBean> fives) {
        this.fives = fives;
    }

    public List<LeagueBean> getFives() {
        return fives;
    }

    public void setRecNum(int recNum) {
        this.recNum = recNum;
    }

    public int getRecNum() {
        return recNum;
    }

    public List<LeagueBean> getHotFb() {
        // Rebuilds only when Utils.isEmpty reports the cached list empty, so when no league is hot
        // the work repeats on every call. For example, fbList hot values 1, 0, 1 and a fives hot
        // value of 1 give three entries, with the fbList ones first. A league present in both
        // lists is added twice.
        if (Utils.isEmpty(hotFb)) {
            hotFb = new ArrayList<>();
            if (!Utils.isEmpty(fbList)) {
                for (LeagueBean leagueBean: fbList) {
                    if (leagueBean.getHot() == 1) {
                        hotFb.add(leagueBean);
                    }
                }
            }
            if (!Utils.isEmpty(fives)) {
                for (LeagueBean leagueBean: fives) {
                    if (leagueBean.getHot() == 1) {
                        hotFb.add(leagueBean);
                    }
                }
            }
        }
        return hotFb;
    }

    public List<LeagueBean> getHotBb() {
        // Works the same way as getHotFb, but only bbList is scanned and fives is not added.
        if (Utils.isEmpty(hotBb)) {
            hotBb = new ArrayList<>();
            if (!Utils.isEmpty(bbList)) {
                for (LeagueBean leagueBean: bbList) {
                    if (leagueBean.getHot() == 1) {
                        hotBb.add(leagueBean);
                    }
                }
            }

        }
        return hotBb;
    }
}
