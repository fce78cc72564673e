/*
 * Models a replay detail reply: the outer object holds data, and data holds a list of playable
 * highlights with title, url, play type and a checked flag, one match summary with teams, logos,
 * scores, league, time and sport id, and two lists of id, title and image items, newHighlights and
 * relevantHighlights. Every class only stores and returns values; no method filters, sorts or
 * validates, and any list or object left unset stays null.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class ReplayDetailRes {

    /**
     * Null until set; every part is reached through getData() first, so a missing data object must
     * be checked before going deeper.
     */
    public ReplayDetailRes.DataBean data;

    public ReplayDetailRes.DataBean getData() {
        return data;
    }

    public void setData(ReplayDetailRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Highlight entries carry their own url and playType, unlike the image-only items in the
         * two lists below.
         */
        public List<ReplayDetailRes.DataBean.HighlightsBean> highlights;
        /**
         * A single object, not a list: one match summary per reply.
         */
        public ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsRes;
        public List<ReplayDetailRes.DataBean.NewHighlightsBean> newHighlights;
        /**
         * relevantHighlights reuses the NewHighlightsBean type, so both lists hold the same id,
         * title and image shape and can share code that reads them.
         */
        public List<ReplayDetailRes.DataBean.NewHighlightsBean> relevantHighlights;

        public List<ReplayDetailRes.DataBean.HighlightsBean> getHighlights() {
            return highlights;
        }

        public void setHighlights(List<ReplayDetailRes.DataBean.HighlightsBean> highlights) {
            this.highlights = highlights;
        }

        public ReplayDetailRes.DataBean.MovieHighlightsResBean getMovieHighlightsRes() {
            return movieHighlightsRes;
        }

        public void setMovieHighlightsRes(ReplayDetailRes.DataBean.MovieHighlightsResBean movieHighlightsRes) {
            this.movieHighlightsRes = movieHighlightsRes;
        }

        public List<ReplayDetailRes.DataBean.NewHighlightsBean> getNewHighlights() {
            return newHighlights;
        }

        public void setNewHighlights(List<ReplayDetailRes.DataBean.NewHighlightsBean> newHighlights) {
            this.newHighlights = newHighlights;
        }

        public List<ReplayDetailRes.DataBean.NewHighlightsBean> getRelevantHighlights() {
            return relevantHighlights;
        }

        public void setRelevantHighlights(List<ReplayDetailRes.DataBean.NewHighlightsBean> relevantHighlights) {
            this.relevantHighlights = relevantHighlights;
        }

        public static class HighlightsBean {

            /**
             * Starts false on every new instance; its accessor is getChecked rather than
             * isChecked, so code that looks for an is-prefixed boolean getter finds none.
             */
            public boolean checked;
            public String title;
            public String url;
            /**
             * playType is an int code whose values are neither named nor checked here, and it
             * defaults to 0.
             */
            public int playType;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getPlayType() {
                return playType;
            }

            public void setPlayType(int playType) {
                this.playType = playType;
            }

            public boolean getChecked() {
                return checked;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }
        }

        /**
         * Carries the same match fields as ReplayListRes.DataBean.RecordsBean except id, date and
         * week; the two types are separate, so values must be copied field by field between them.
         */
        public static class MovieHighlightsResBean {

            public String away;
            public String awayLogo;
            public String awayScore;
            public String home;
            public String homeLogo;
            public String homeScore;
            public String league;
            public String matchTime;
            /**
             * sportId is an int defaulting to 0, while the scores above are strings that are never
             * parsed here.
             */
            public int sportId;

            public String getAway() {
                return away;
            }

            public void setAway(String away) {
                this.away = away;
            }

            public String getAwayLogo() {
                return awayLogo;
            }

            public void setAwayLogo(String awayLogo) {
                this.awayLogo = awayLogo;
            }

            public String getAwayScore() {
                return awayScore;
            }

            public void setAwayScore(String awayScore) {
                this.awayScore = awayScore;
            }

            public String getHome() {
                return home;
            }

            public void setHome(String home) {
                this.home = home;
            }

            public String getHomeLogo() {
                return homeLogo;
            }

            public void setHomeLogo(String homeLogo) {
                this.homeLogo = homeLogo;
            }

            public String getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(String homeScore) {
                this.homeScore = homeScore;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public int getSportId() {
                return sportId;
            }

            public void setSportId(int sportId) {
                this.sportId = sportId;
            }
        }

        /**
         * Shared by newHighlights and relevantHighlights; its int id defaults to 0 until set.
         */
        public static class NewHighlightsBean {

            public int id;
            public String title;
            public String img;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
