/*
 * Holds a reply whose data part carries a menu object, an integer status and a list of tab-bar
 * strings, each readable both as a public field and through its getter and setter pair.
 */
package com.branezo.liveapp.entity;

import java.util.List;

public class MenuRes {

    public MenuRes.DataBean data;

    public MenuRes.DataBean getData() {
        return data;
    }

    public void setData(MenuRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public MenuBean menu;
        public int status;
        /**
         * Null until set; the list is stored as given, not copied.
         */
        public List<String> tabBar;

        public MenuBean getMenu() {
            return menu;
        }

        public void setMenu(MenuBean menu) {
            this.menu = menu;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<String> getTabBar() {
            return tabBar;
        }

        public void setTabBar(List<String> tabBar) {
            this.tabBar = tabBar;
        }
    }
}
