/*
 * Plain data holders for one match's detail payload. A root object holds a single DataBean, which
 * groups environment readings, a list of incidents, per-type home/away statistics, text-live
 * entries and a two-series trend. Every class is mutable, with public fields and matching getters
 * and setters, so direct field access and the accessors read the same state. Nothing sets defaults
 * or checks values, so every reference field stays null and every int stays 0 until assigned, and
 * readers must null-check before iterating.
 */
package com.branezo.liveapp.score.football.detail.imdl.entity;

import java.util.List;

public class RadioDatailRes {

    /**
     * The only content of the root; it is null until set, so getData().getIncidents() and similar
     * chains need a null check at each step.
     */
    public RadioDatailRes.DataBean data;

    public RadioDatailRes.DataBean getData() {
        return data;
    }

    public void setData(RadioDatailRes.DataBean data) {
        this.data = data;
    }

    /**
     * Groups the five sections of the detail; any of them may be null independently, since none is
     * created here.
     */
    public static class DataBean {

        public RadioDatailRes.DataBean.EnvironmentBean environment;
        /**
         * IncidentBean is declared directly in RadioDatailRes rather than inside DataBean like the
         * other element types, so it is written RadioDatailRes.IncidentBean.
         */
        public List<RadioDatailRes.IncidentBean> incidents;
        public List<RadioDatailRes.DataBean.StatisticBean> statistic;
        public List<RadioDatailRes.DataBean.TextLiveBean> textLive;
        public RadioDatailRes.DataBean.LiveTrendBean trend;

        public RadioDatailRes.DataBean.EnvironmentBean getEnvironment() {
            return environment;
        }

        public void setEnvironment(RadioDatailRes.DataBean.EnvironmentBean environment) {
            this.environment = environment;
        }

        public List<RadioDatailRes.IncidentBean> getIncidents() {
            return incidents;
        }

        public void setIncidents(List<RadioDatailRes.IncidentBean> incidents) {
            this.incidents = incidents;
        }

        public List<RadioDatailRes.DataBean.StatisticBean> getStatistic() {
            return statistic;
        }

        public void setStatistic(List<RadioDatailRes.DataBean.StatisticBean> statistic) {
            this.statistic = statistic;
        }

        public List<RadioDatailRes.DataBean.TextLiveBean> getTextLive() {
            return textLive;
        }

        public void setTextLive(List<RadioDatailRes.DataBean.TextLiveBean> textLive) {
            this.textLive = textLive;
        }

        public RadioDatailRes.DataBean.LiveTrendBean getTrend() {
            return trend;
        }

        public void setTrend(RadioDatailRes.DataBean.LiveTrendBean trend) {
            this.trend = trend;
        }

        /**
         * All five readings are kept as raw strings, so units and formats are passed through as
         * received and never parsed here.
         */
        public static class EnvironmentBean {

            public String humidity;
            public String pressure;
            public String temperature;
            public String weather;
            public String wind;

            public String getHumidity() {
                return humidity;
            }

            public void setHumidity(String humidity) {
                this.humidity = humidity;
            }

            public String getPressure() {
                return pressure;
            }

            public void setPressure(String pressure) {
                this.pressure = pressure;
            }

            public String getTemperature() {
                return temperature;
            }

            public void setTemperature(String temperature) {
                this.temperature = temperature;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public String getWind() {
                return wind;
            }

            public void setWind(String wind) {
                this.wind = wind;
            }
        }

        /**
         * Two series of boxed Integer; elements may be null, and nothing ties the lengths of first
         * and second together, so code that pairs them by index must bound itself by the shorter
         * list.
         */
        public static class LiveTrendBean {

            public List<Integer> first;
            public List<Integer> second;

            public List<Integer> getFirst() {
                return first;
            }

            public void setFirst(List<Integer> first) {
                this.first = first;
            }

            public List<Integer> getSecond() {
                return second;
            }

            public void setSecond(List<Integer> second) {
                this.second = second;
            }
        }

        /**
         * home and away are primitive ints, so a missing count reads as 0 and cannot be told apart
         * from a real zero; typeDescription is carried alongside the numeric type as its text.
         */
        public static class StatisticBean {

            public int away;
            public int home;
            public int type;
            public String typeDescription;

            public int getAway() {
                return away;
            }

            public void setAway(int away) {
                this.away = away;
            }

            public int getHome() {
                return home;
            }

            public void setHome(int home) {
                this.home = home;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTypeDescription() {
                return typeDescription;
            }

            public void setTypeDescription(String typeDescription) {
                this.typeDescription = typeDescription;
            }
        }

        /**
         * Unlike IncidentBean.time, time here is a String, while position and type are ints that
         * default to 0.
         */
        public static class TextLiveBean {

            public String data;
            public int position;
            public String time;
            public int type;

            public String getData() {
                return data;
            }

            public void setData(String data) {
                this.data = data;
            }

            public int getPosition() {
                return position;
            }

            public void setPosition(int position) {
                this.position = position;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }

    /**
     * One match event; which player fields are filled depends on the event, so any of the name
     * strings may be null.
     */
    public static class IncidentBean {

        public String assistPlayerName;
        public String awayScore;
        public String changeDownPlayerName;
        public String changeUpPlayerName;
        /**
         * A primitive int, so an absent value reads as 0.
         */
        public int eventParty;
        /**
         * Scores are strings, not numbers, so arithmetic or comparison needs parsing first.
         */
        public String homeScore;
        public String playerName;
        /**
         * Event time as a primitive int, defaulting to 0 when not set.
         */
        public int time;
        /**
         * Boxed, so it can be null; unboxing it into an int, for example in a switch, throws
         * NullPointerException when it is null.
         */
        public Integer type;
        /**
         * Boxed like type and may be null; compare with equals or null-check before unboxing.
         */
        public Integer varResult;

        public String getAssistPlayerName() {
            return assistPlayerName;
        }

        public void setAssistPlayerName(String assistPlayerName) {
            this.assistPlayerName = assistPlayerName;
        }

        public String getAwayScore() {
            return awayScore;
        }

        public void setAwayScore(String awayScore) {
            this.awayScore = awayScore;
        }

        public String getChangeDownPlayerName() {
            return changeDownPlayerName;
        }

        public void setChangeDownPlayerName(String changeDownPlayerName) {
            this.changeDownPlayerName = changeDownPlayerName;
        }

        public String getChangeUpPlayerName() {
            return changeUpPlayerName;
        }

        public void setChangeUpPlayerName(String changeUpPlayerName) {
            this.changeUpPlayerName = changeUpPlayerName;
        }

        public int getEventParty() {
            return eventParty;
        }

        public void setEventParty(int eventParty) {
            this.eventParty = eventParty;
        }

        public String getHomeScore() {
            return homeScore;
        }

        public void setHomeScore(String homeScore) {
            this.homeScore = homeScore;
        }

        public String getPlayerName() {
            return playerName;
        }

        public void setPlayerName(String playerName) {
            this.playerName = playerName;
        }

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getVarResult() {
            return varResult;
        }

        public void setVarResult(Integer varResult) {
            this.varResult = varResult;
        }
    }
}
