/*
 * Carries a list of ListBean entries, each giving an int barrage level, a barrage name and a
 * color.
 */
package com.branezo.liveapp.live.entity;

import java.util.List;

public class ColorfulListResponse {

    public List<ColorfulListResponse.ListBean> list;

    public List<ColorfulListResponse.ListBean> getList() {
        return list;
    }

    public void setList(List<ColorfulListResponse.ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested type, usable without an outer ColorfulListResponse instance.
     */
    public static class ListBean {

        public int barrageLevel;
        public String barrageName;
        /**
         * color is stored as a plain String; this class neither parses nor checks its format.
         */
        public String color;

        public int getBarrageLevel() {
            return barrageLevel;
        }

        public void setBarrageLevel(int barrageLevel) {
            this.barrageLevel = barrageLevel;
        }

        public String getBarrageName() {
            return barrageName;
        }

        public void setBarrageName(String barrageName) {
            this.barrageName = barrageName;
        }

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }
    }
}
