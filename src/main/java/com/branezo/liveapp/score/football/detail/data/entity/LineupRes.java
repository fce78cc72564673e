/*
 * Holds one response tree under data. It has two incident lists, one for each side, plus four
 * objects for PlayerFillInBean lists, FirstBean lists, PlayerInjuryInfo lists and LineUpBean
 * strings, and a top-level first flag sits beside data. FirstBean items carry x and y ints and
 * their own incident lists. Every class only stores values in public fields with matching getters
 * and setters. Any object or list reference stays null when absent, and every int or boolean
 * defaults to 0 or false.
 */
package com.branezo.liveapp.score.football.detail.data.entity;

import java.util.List;

public class LineupRes {

    /**
     * Null until set; every reader of the nested parts has to check it first.
     */
    public LineupRes.DataBean data;
    /**
     * A plain flag beside data, false by default; nothing in this class reads it except isFirst.
     */
    public boolean first;

    public LineupRes.DataBean getData() {
        return data;
    }

    public void setData(LineupRes.DataBean data) {
        this.data = data;
    }

    public boolean isFirst() {
        return first;
    }

    public void setFirst(boolean first) {
        this.first = first;
    }

    public static class DataBean {

        /**
         * Home and away incidents are two separate top-level lists here, while the other parts
         * hold their home and away lists inside a wrapper object.
         */
        public List<LineupRes.DataBean.PlayerIncidentsBean> awayPlayerIncidentsList;
        /**
         * Wrapper for the home and away PlayerFillInBean lists; a null wrapper and an empty list
         * inside it are different cases for a reader.
         */
        public LineupRes.DataBean.ChangePlayerBean changePlayer;
        /**
         * Wrapper for the home and away FirstBean lists; like changePlayer, it stays null when
         * absent.
         */
        public LineupRes.DataBean.FirstPlayerBean firstPlayer;
        /**
         * Paired with awayPlayerIncidentsList; the two are independent, so one side can be null
         * while the other holds items.
         */
        public List<LineupRes.DataBean.PlayerIncidentsBean> homePlayerIncidentsList;
        /**
         * This InjuryBean is the nested LineupRes one holding PlayerInjuryInfo lists, not
         * InjuryRes.DataBean.InjuryBean; the simple names clash, so imports must pick the right
         * one.
         */
        public LineupRes.DataBean.InjuryBean injury;
        /**
         * One object, not a list: it carries both sides' names, logos, managers and formations as
         * paired home and away strings.
         */
        public LineupRes.DataBean.LineUpBean lineUp;

        public List<LineupRes.DataBean.PlayerIncidentsBean> getAwayPlayerIncidentsList() {
            return awayPlayerIncidentsList;
        }

        public void setAwayPlayerIncidentsList(List<LineupRes.DataBean.PlayerIncidentsBean> awayPlayerIncidentsList) {
            this.awayPlayerIncidentsList = awayPlayerIncidentsList;
        }

        public LineupRes.DataBean.ChangePlayerBean getChangePlayer() {
            return changePlayer;
        }

        public void setChangePlayer(LineupRes.DataBean.ChangePlayerBean changePlayer) {
            this.changePlayer = changePlayer;
        }

        public LineupRes.DataBean.FirstPlayerBean getFirstPlayer() {
            return firstPlayer;
        }

        public void setFirstPlayer(LineupRes.DataBean.FirstPlayerBean firstPlayer) {
            this.firstPlayer = firstPlayer;
        }

        public List<LineupRes.DataBean.PlayerIncidentsBean> getHomePlayerIncidentsList() {
            return homePlayerIncidentsList;
        }

        public void setHomePlayerIncidentsList(List<LineupRes.DataBean.PlayerIncidentsBean> homePlayerIncidentsList) {
            this.homePlayerIncidentsList = homePlayerIncidentsList;
        }

        public LineupRes.DataBean.InjuryBean getInjury() {
            return injury;
        }

        public void setInjury(LineupRes.DataBean.InjuryBean injury) {
            this.injury = injury;
        }

        public LineupRes.DataBean.LineUpBean getLineUp() {
            return lineUp;
        }

        public void setLineUp(LineupRes.DataBean.LineUpBean lineUp) {
            this.lineUp = lineUp;
        }

        /**
         * Two lists of PlayerFillInBean, one per side; either may be null independently of the
         * other.
         */
        public static class ChangePlayerBean {

            public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> away;
            public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> home;

            public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> getAway() {
                return away;
            }

            public void setAway(List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> away) {
                this.away = away;
            }

            public List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> getHome() {
                return home;
            }

            public void setHome(List<LineupRes.DataBean.ChangePlayerBean.PlayerFillInBean> home) {
                this.home = home;
            }

            /**
             * The same six strings as FirstBean has, without id, incidentsList, x or y.
             */
            public static class PlayerFillInBean {

                public String logo;
                public String name;
                public String number;
                public String position;
                /**
                 * rating and ratingColor are both strings; nothing here ties one to the other, and
                 * any numeric or colour use needs parsing that tolerates null.
                 */
                public String rating;
                public String ratingColor;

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

                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getRatingColor() {
                    return ratingColor;
                }

                public void setRatingColor(String ratingColor) {
                    this.ratingColor = ratingColor;
                }
            }
        }

        /**
         * Two lists of FirstBean, one per side, shaped like ChangePlayerBean's lists but with the
         * richer FirstBean items.
         */
        public static class FirstPlayerBean {

            public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> away;
            public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> home;

            public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> getAway() {
                return away;
            }

            public void setAway(List<LineupRes.DataBean.FirstPlayerBean.FirstBean> away) {
                this.away = away;
            }

            public List<LineupRes.DataBean.FirstPlayerBean.FirstBean> getHome() {
                return home;
            }

            public void setHome(List<LineupRes.DataBean.FirstPlayerBean.FirstBean> home) {
                this.home = home;
            }

            /**
             * The richest player shape: an id, six strings, an incident list and the x and y ints.
             */
            public static class FirstBean {

                /**
                 * An int that defaults to 0, so an unset id cannot be told apart from a real 0.
                 */
                public int id;
                /**
                 * Holds this player's own IncidentsListBean items; unlike PlayerIncidentsBean they
                 * carry no player reference, so the owning FirstBean is the only link to the
                 * player.
                 */
                public List<LineupRes.DataBean.IncidentsListBean> incidentsList;
                public String logo;
                public String name;
                /**
                 * Number is a string, so values such as leading zeros or non-digits survive as
                 * delivered; sorting by it is textual unless parsed.
                 */
                public String number;
                /**
                 * position is a raw string; InjuryEnum.getValueByKey maps F, M, D and G to labels,
                 * but nothing here calls it.
                 */
                public String position;
                /**
                 * Same string pair as PlayerFillInBean; kept verbatim, with no parsing or format
                 * check here.
                 */
                public String rating;
                public String ratingColor;
                /**
                 * x and y are plain ints with no range check here; if unset, both read 0.
                 */
                public int x;
                public int y;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public List<LineupRes.DataBean.IncidentsListBean> getIncidentsList() {
                    return incidentsList;
                }

                public void setIncidentsList(List<LineupRes.DataBean.IncidentsListBean> incidentsList) {
                    this.incidentsList = incidentsList;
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

                public String getRating() {
                    return rating;
                }

                public void setRating(String rating) {
                    this.rating = rating;
                }

                public String getRatingColor() {
                    return ratingColor;
                }

                public void setRatingColor(String ratingColor) {
                    this.ratingColor = ratingColor;
                }

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }
        }

        /**
         * Three fields, the same as PlayerIncidentsBean minus its player; in this file it is used
         * only inside FirstBean.incidentsList.
         */
        public static class IncidentsListBean {

            /**
             * inOrOut and type are unconstrained ints defaulting to 0; their codes are not defined
             * in this class.
             */
            public int inOrOut;
            /**
             * minute is a string, so comparing or sorting incidents by it works on text unless it
             * is parsed first.
             */
            public String minute;
            public int type;

            public int getInOrOut() {
                return inOrOut;
            }

            public void setInOrOut(int inOrOut) {
                this.inOrOut = inOrOut;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }

        /**
         * Two PlayerInjuryInfo lists, one per side, wrapped the same way as FirstPlayerBean and
         * ChangePlayerBean wrap theirs.
         */
        public static class InjuryBean {

            public List<LineupRes.DataBean.PlayerInjuryInfo> away;
            public List<LineupRes.DataBean.PlayerInjuryInfo> home;

            public List<LineupRes.DataBean.PlayerInjuryInfo> getAway() {
                return away;
            }

            public void setAway(List<LineupRes.DataBean.PlayerInjuryInfo> away) {
                this.away = away;
            }

            public List<LineupRes.DataBean.PlayerInjuryInfo> getHome() {
                return home;
            }

            public void setHome(List<LineupRes.DataBean.PlayerInjuryInfo> home) {
                this.home = home;
            }
        }

        /**
         * Ten strings, five per side, mirrored by prefix: formation, logo, manager, manager logo
         * and team name.
         */
        public static class LineUpBean {

            /**
             * Formations are stored as plain strings; splitting one into parts is left to whoever
             * reads it, and that reader must cope with null.
             */
            public String awayFormation;
            public String awayLogo;
            /**
             * Managers have both a name and a logo string per side, independent of the team name
             * and team logo.
             */
            public String awayManager;
            public String awayManagerLogo;
            public String awayTeamName;
            public String homeFormation;
            public String homeLogo;
            public String homeManager;
            public String homeManagerLogo;
            public String homeTeamName;

            public String getAwayFormation() {
                return awayFormation;
            }

            public void setAwayFormation(String awayFormation) {
                this.awayFormation = awayFormation;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public String getAwayManager() {
                return awayManager;
            }

            public void setAwayManager(String awayManager) {
                this.awayManager = awayManager;
            }

            public String getAwayManagerLogo() {
                return awayManagerLogo;
            }

            public void setAwayManagerLogo(String awayManagerLogo) {
                this.awayManagerLogo = awayManagerLogo;
            }

            public String getAwayTeamName() {
                return awayTeamName;
            }

            public void setAwayTeamName(String awayTeamName) {
                this.awayTeamName = awayTeamName;
            }

            public String getHomeFormation() {
                return homeFormation;
            }

            public void setHomeFormation(String homeFormation) {
                this.homeFormation = homeFormation;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public String getHomeManager() {
                return homeManager;
            }

            public void setHomeManager(String homeManager) {
                this.homeManager = homeManager;
            }

            public String getHomeManagerLogo() {
                return homeManagerLogo;
            }

            public void setHomeManagerLogo(String homeManagerLogo) {
                this.homeManagerLogo = homeManagerLogo;
            }

            public String getHomeTeamName() {
                return homeTeamName;
            }

            public void setHomeTeamName(String homeTeamName) {
                this.homeTeamName = homeTeamName;
            }
        }

        /**
         * An incident with its own PlayerBean attached, used for the top-level home and away lists
         * rather than inside a player.
         */
        public static class PlayerIncidentsBean {

            public int inOrOut;
            public String minute;
            /**
             * Null until set; readers check it before calling getName or getNumber.
             */
            public LineupRes.DataBean.PlayerIncidentsBean.PlayerBean player;
            public int type;

            public int getInOrOut() {
                return inOrOut;
            }

            public void setInOrOut(int inOrOut) {
                this.inOrOut = inOrOut;
            }

            public String getMinute() {
                return minute;
            }

            public void setMinute(String minute) {
                this.minute = minute;
            }

            public LineupRes.DataBean.PlayerIncidentsBean.PlayerBean getPlayer() {
                return player;
            }

            public void setPlayer(LineupRes.DataBean.PlayerIncidentsBean.PlayerBean player) {
                this.player = player;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            /**
             * Only logo, name and number: a smaller player shape than FirstBean or
             * PlayerFillInBean, with no position or rating.
             */
            public static class PlayerBean {

                public String logo;
                public String name;
                /**
                 * A string like the number fields of the other player shapes, so all of them
                 * compare consistently as text.
                 */
                public String number;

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
            }
        }

        /**
         * Five strings; type here is a String, whereas InjuryRes.DataBean.InjuryBean keeps type as
         * an int and adds a reason.
         */
        public static class PlayerInjuryInfo {

            public String logo;
            public String name;
            public String number;
            public String position;
            /**
             * Compare it as text, or parse it, before matching it against int codes.
             */
            public String type;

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
