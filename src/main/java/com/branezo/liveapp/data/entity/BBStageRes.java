/*
 * Nests stage data three levels deep: data holds a list, each list entry pairs an int matchType
 * with its stages, and each stage carries an int id, an int mode and a name text. Reaching a stage
 * name means walking getData().getList().get(i).getStages().get(j).getNameZh(). Any level left
 * unset is null, so each step needs a null check.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class BBStageRes {

    public BBStageRes.DataBean data;

    public BBStageRes.DataBean getData() {
        return data;
    }

    public void setData(BBStageRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<BBStageRes.DataBean.ListBean> list;

        public List<BBStageRes.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<BBStageRes.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * matchType is a primitive int, so an entry without one reads 0 rather than null.
             */
            public int matchType;
            public List<BBStageRes.DataBean.ListBean.StagesBean> stages;

            public int getMatchType() {
                return matchType;
            }

            public void setMatchType(int matchType) {
                this.matchType = matchType;
            }

            public List<BBStageRes.DataBean.ListBean.StagesBean> getStages() {
                return stages;
            }

            public void setStages(List<BBStageRes.DataBean.ListBean.StagesBean> stages) {
                this.stages = stages;
            }

            public static class StagesBean {

                /**
                 * id and mode default to 0 when not set, so a 0 cannot be told apart from a
                 * missing value.
                 */
                public int id;
                public int mode;
                public String nameZh;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getMode() {
                    return mode;
                }

                public void setMode(int mode) {
                    this.mode = mode;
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
