/*
 * Pairs a match's DTMain detail with a list of TextLiveBean entries (the same entry type
 * FBTextLiveItemViewBinder binds), as plain fields with getters and setters.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import java.util.List;

// 文字直播
public class TextLiveMainBean {

    public DTMain dtMain;

    public List<RadioDatailRes.DataBean.TextLiveBean> liveBeanList;


    public DTMain getDtMain() {
        return dtMain;
    }

    public void setDtMain(DTMain dtMain) {
        this.dtMain = dtMain;
    }

    public List<RadioDatailRes.DataBean.TextLiveBean> getLiveBeanList() {
        return liveBeanList;
    }

    public void setLiveBeanList(List<RadioDatailRes.DataBean.TextLiveBean> liveBeanList) {
        this.liveBeanList = liveBeanList;
    }
}
