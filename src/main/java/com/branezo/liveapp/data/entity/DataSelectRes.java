/*
 * Models a selection response in which data holds a hots list of flat entries and a list of named
 * groups. Each group holds countrys, and each country holds leagueNames. HotsBean and
 * LeagueNamesBean carry the same curSeasonId, leagueId, name and type fields, and HotsBean adds a
 * logo, yet they are separate types, so code that handles both must map them by hand. Every field
 * is public with a matching getter and setter, and nothing is validated or copied. Each list level
 * may be null, so a walk from data to a league name must check every step.
 */
package com.branezo.liveapp.data.entity;

import java.util.List;

public class DataSelectRes {

    /**
     * A single object rather than a list; if it is null, neither hots nor list can be reached.
     */
    public DataSelectRes.DataBean data;

    public DataSelectRes.DataBean getData() {
        return data;
    }

    public void setData(DataSelectRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both lists start null and are returned by reference, so edits made through a getter
         * change this object.
         */
        public List<DataSelectRes.DataBean.HotsBean> hots;
        public List<DataSelectRes.DataBean.ListBean> list;

        public List<DataSelectRes.DataBean.HotsBean> getHots() {
            return hots;
        }

        public void setHots(List<DataSelectRes.DataBean.HotsBean> hots) {
            this.hots = hots;
        }

        public List<DataSelectRes.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<DataSelectRes.DataBean.ListBean> list) {
            this.list = list;
        }

        public static class HotsBean {

            /**
             * Ids are int, so an absent id reads as 0 instead of null.
             */
            public int curSeasonId;
            public int leagueId;
            public String logo;
            public String name;
            /**
             * type is a bare int with no range check, and nothing here interprets it.
             */
            public int type;

            public int getCurSeasonId() {
                return curSeasonId;
            }

            public void setCurSeasonId(int curSeasonId) {
                this.curSeasonId = curSeasonId;
            }

            public int getLeagueId() {
                return leagueId;
            }

            public void setLeagueId(int leagueId) {
                this.leagueId = leagueId;
            }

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

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        public static class ListBean {

            /**
             * A league name is reached by
             * getData().getList().get(i).getCountrys().get(j).getLeagueNames().get(k).getName();
             * any of the three lists may be null or shorter than the index.
             */
            public List<DataSelectRes.DataBean.ListBean.CountrysBean> countrys;
            public String name;

            public List<DataSelectRes.DataBean.ListBean.CountrysBean> getCountrys() {
                return countrys;
            }

            public void setCountrys(List<DataSelectRes.DataBean.ListBean.CountrysBean> countrys) {
                this.countrys = countrys;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public static class CountrysBean {

                public List<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean> leagueNames;
                public String logo;
                public String name;
                /**
                 * Starts false until setDisplay or a direct write changes it; nothing else in
                 * these classes reads it.
                 */
                public boolean display;

                public List<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean> getLeagueNames() {
                    return leagueNames;
                }

                public void setLeagueNames(List<DataSelectRes.DataBean.ListBean.CountrysBean.LeagueNamesBean> leagueNames) {
                    this.leagueNames = leagueNames;
                }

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

                public boolean isDisplay() {
                    return display;
                }

                public void setDisplay(boolean display) {
                    this.display = display;
                }

                /**
                 * Same four fields as HotsBean without logo; no shared supertype or conversion
                 * exists between the two.
                 */
                public static class LeagueNamesBean {

                    public int curSeasonId;
                    public int leagueId;
                    public String name;
                    public int type;

                    public int getCurSeasonId() {
                        return curSeasonId;
                    }

                    public void setCurSeasonId(int curSeasonId) {
                        this.curSeasonId = curSeasonId;
                    }

                    public int getLeagueId() {
                        return leagueId;
                    }

                    public void setLeagueId(int leagueId) {
                        this.leagueId = leagueId;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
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
    }
}
