/*
 * Describes one team by a logo and two name strings, cnName and enName; either name may be null,
 * and nothing here picks between them.
 */
package com.branezo.liveapp.live.entity;

public class TeamListBean {

    public String cnName;
    public String enName;
    public String logo;

    public String getCnName() {
        return cnName;
    }

    public void setCnName(String cnName) {
        this.cnName = cnName;
    }

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
