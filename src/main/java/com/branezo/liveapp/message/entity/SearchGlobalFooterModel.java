/*
 * Footer row of a global search list, holding a name and an int flag.
 */
package com.branezo.liveapp.message.entity;

public class SearchGlobalFooterModel {
    public String footerName;
    public int flag;

    /**
     * The no-argument form leaves footerName null and flag at 0.
     */
    public SearchGlobalFooterModel() {
    }

    public SearchGlobalFooterModel(String footerName, int flag) {
        this.footerName = footerName;
        this.flag = flag;
    }

    public String getFooterName() {
        return footerName;
    }

    public int getFlag() {
        return flag;
    }
}
