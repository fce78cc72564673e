/*
 * Pairs one title string with a list of cup group ranking rows, reusing the nested ranking type
 * from CupRes, so one group's table travels with its heading. Both fields are public, unchecked
 * and may be null.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class GroupCompMainBean {

    /**
     * Returned and stored as the same list object, so changes made through one holder show up in
     * every holder of that list.
     */
    public List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList;
    public String title;

    public List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> getIntegralList() {
        return integralList;
    }

    public void setIntegralList(List<CupRes.DataBean.GroupRankResBean.CupGroupRankResBean> integralList) {
        this.integralList = integralList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
