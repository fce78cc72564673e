/*
 * Holds per-side lists under data.home and data.away, each item an InjuryBean with five strings
 * and an int type. Any level may be null, so a reader checks data and each list before iterating.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class InjuryRes {

    public InjuryRes.DataBean data;

    public InjuryRes.DataBean getData() {
        return data;
    }

    public void setData(InjuryRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<InjuryRes.DataBean.InjuryBean> away;
        public List<InjuryRes.DataBean.InjuryBean> home;

        public List<InjuryRes.DataBean.InjuryBean> getAway() {
            return away;
        }

        public void setAway(List<InjuryRes.DataBean.InjuryBean> away) {
            this.away = away;
        }

        public List<InjuryRes.DataBean.InjuryBean> getHome() {
            return home;
        }

        public void setHome(List<InjuryRes.DataBean.InjuryBean> home) {
            this.home = home;
        }

        /**
         * Differs from LineupRes.DataBean.PlayerInjuryInfo: this one has a reason field and stores
         * type as an int, so the two cannot be converted by plain field copying.
         */
        public static class InjuryBean {

            public String logo;
            public String name;
            public String number;
            /**
             * A raw key; InjuryEnum.getValueByKey turns F, M, D or G into its label and returns an
             * empty string for anything else, including null.
             */
            public String position;
            public String reason;
            /**
             * Defaults to 0 when unset, so an absent value reads the same as a real 0.
             */
            public int type;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public String getPosition() {
                return position;
            }

            public void setPosition(String position) {
                this.position = position;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
