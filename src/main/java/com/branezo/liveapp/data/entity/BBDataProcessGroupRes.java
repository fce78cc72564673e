/*
 * Describes a selection tree: one DataBean holds the current match type, month and stage id
 * alongside a list of ListBean entries. Each entry names a match type and carries its own lists of
 * MonthsBean and StagesBean choices. The cur values are stored apart from the list, so nothing
 * here checks that curMatchType or curStageId matches any entry. All fields are public with plain
 * accessors and start as null or 0.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBDataProcessGroupRes {

    public BBDataProcessGroupRes.DataBean data;

    public BBDataProcessGroupRes.DataBean getData() {
        return data;
    }

    public void setData(BBDataProcessGroupRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * curMatchType has the same int type as ListBean.matchType, and curStageId the same type
         * as StagesBean.id. curMonth is a String and MonthsBean carries only nameZh, so any match
         * against the current month must be made by text.
         */
        public int curMatchType;
        public String curMonth;
        public int curStageId;
        public List<BBDataProcessGroupRes.DataBean.ListBean> list;

        public int getCurMatchType() {
            return curMatchType;
        }

        public void setCurMatchType(int curMatchType) {
            this.curMatchType = curMatchType;
        }

        public String getCurMonth() {
            return curMonth;
        }

        public void setCurMonth(String curMonth) {
            this.curMonth = curMonth;
        }

        public int getCurStageId() {
            return curStageId;
        }

        public void setCurStageId(int curStageId) {
            this.curStageId = curStageId;
        }

        public List<BBDataProcessGroupRes.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<BBDataProcessGroupRes.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            public int matchType;
            public String matchTypeName;
            public List<BBDataProcessGroupRes.DataBean.ListBean.MonthsBean> months;
            public List<BBDataProcessGroupRes.DataBean.ListBean.StagesBean> stages;

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public String getMatchTypeName() {
                return matchTypeName;
            }

            public void setMatchTypeName(String matchTypeName) {
                this.matchTypeName = matchTypeName;
            }

            public List<BBDataProcessGroupRes.DataBean.ListBean.MonthsBean> getMonths() {
                return months;
            }

            public void setMonths(List<BBDataProcessGroupRes.DataBean.ListBean.MonthsBean> months) {
                this.months = months;
            }

            public List<BBDataProcessGroupRes.DataBean.ListBean.StagesBean> getStages() {
                return stages;
            }

            public void setStages(List<BBDataProcessGroupRes.DataBean.ListBean.StagesBean> stages) {
                this.stages = stages;
            }

            /**
             * Month entries expose only a display name, unlike StagesBean, which adds a numeric
             * id.
             */
            public static class MonthsBean {

                public String nameZh;

                public String getNameZh() {
                    return nameZh;
                }

                public void setNameZh(String nameZh) {
                    this.nameZh = nameZh;
                }
            }

            public static class StagesBean {

                /**
                 * Defaults to 0 when absent, which collides with a real stage id of 0 if one
                 * exists.
                 */
                public int id;
                public String nameZh;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getNameZh() {
                    return nameZh;
                }

                public void setNameZh(String nameZh) {
                    this.nameZh = nameZh;
                }
            }
        }
    }
}
