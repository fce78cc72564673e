/*
 * Nests three levels. data holds a home side and an away side. Each side holds team statistics
 * plus a list of score entries, and each entry holds a score string with a count and a result
 * code. Reading a value means walking data, then home or away, then the field. Each step can be
 * null, since nothing here fills defaults.
 */
package com.branezo.liveapp.score.football.entity;

import java.util.List;

public class FbHotScoreRes {

    public FbHotScoreRes.DataBean data;

    public FbHotScoreRes.DataBean getData() {
        return data;
    }

    public void setData(FbHotScoreRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Both sides use the same HotScoreBean type, so code written for one side works for the
         * other.
         */
        public FbHotScoreRes.DataBean.HotScoreBean away;
        public FbHotScoreRes.DataBean.HotScoreBean home;

        public FbHotScoreRes.DataBean.HotScoreBean getAway() {
            return away;
        }

        public void setAway(FbHotScoreRes.DataBean.HotScoreBean away) {
            this.away = away;
        }

        public FbHotScoreRes.DataBean.HotScoreBean getHome() {
            return home;
        }

        public void setHome(FbHotScoreRes.DataBean.HotScoreBean home) {
            this.home = home;
        }

        public static class HotScoreBean {

            /**
             * Double and Integer are boxed, so a missing statistic stays null rather than becoming
             * zero. Unboxing a null throws NullPointerException, so sums or ratios need a null
             * check first.
             */
            public Double card;
            /**
             * Integer while its sibling statistics are Double, so it holds whole numbers only.
             */
            public Integer control;
            public Double corner;
            /**
             * Per-score entries for this side; null when absent.
             */
            public List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> hotScores;
            public Double onGoal;
            public Double shot;
            public String teamName;

            public Double getCard() {
                return card;
            }

            public void setCard(Double card) {
                this.card = card;
            }

            public Integer getControl() {
                return control;
            }

            public void setControl(Integer control) {
                this.control = control;
            }

            public Double getCorner() {
                return corner;
            }

            public void setCorner(Double corner) {
                this.corner = corner;
            }

            public List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> getHotScores() {
                return hotScores;
            }

            public void setHotScores(List<FbHotScoreRes.DataBean.HotScoreBean.HotScoreListBean> hotScores) {
                this.hotScores = hotScores;
            }

            public Double getOnGoal() {
                return onGoal;
            }

            public void setOnGoal(Double onGoal) {
                this.onGoal = onGoal;
            }

            public Double getShot() {
                return shot;
            }

            public void setShot(Double shot) {
                this.shot = shot;
            }

            public String getTeamName() {
                return teamName;
            }

            public void setTeamName(String teamName) {
                this.teamName = teamName;
            }

            public static class HotScoreListBean {

                /**
                 * A primitive int defaults to 0 when unset, so an absent count reads the same as a
                 * real zero.
                 */
                public int count;
                /**
                 * An int code whose values are not defined in this class; it also reads 0 when
                 * absent.
                 */
                public int result;
                /**
                 * The score is kept as text, and nothing here parses it into numbers.
                 */
                public String score;

                public int getCount() {
                    return count;
                }

                public void setCount(int count) {
                    this.count = count;
                }

                public int getResult() {
                    return result;
                }

                public void setResult(int result) {
                    this.result = result;
                }

                public String getScore() {
                    return score;
                }

                public void setScore(String score) {
                    this.score = score;
                }
            }
        }
    }
}
