/*
 * Holder gathering a banner list, an info list and a competition response into one object, with no
 * logic of its own.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class InfoMainEntity {
    public List<BannerRes.DataBean> bannerList;

    public List<ImfoRes.DataBean.ListBean> imfoList;

    /**
     * The field shares its type's name; in type positions such as the getter's return type the
     * name still means the class, while the setter's bare assignment targets the field.
     */
    public CompetitionRes CompetitionRes;

    public List<ImfoRes.DataBean.ListBean> getImfoList() {
        return imfoList;
    }

    public void setImfoList(List<ImfoRes.DataBean.ListBean> imfoList) {
        this.imfoList = imfoList;
    }

    public List<BannerRes.DataBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerRes.DataBean> bannerList) {
        this.bannerList = bannerList;
    }

    public CompetitionRes getCompetitionRes() {
        return CompetitionRes;
    }

    public void setCompetitionRes(CompetitionRes competitionRes) {
        CompetitionRes = competitionRes;
    }
}
