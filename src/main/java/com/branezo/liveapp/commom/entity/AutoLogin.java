package com.branezo.liveapp.commom.entity;

import java.util.Date;

/**
 * The signed-in account kept in the local database (table AUTO_LOGIN, see AutoLoginDao).
 * LoginService stores at most one row and reads its token and user id for every request.
 */
public class AutoLogin extends BaseExtBean {

    public Long id;
    public String token;
    public Integer userId;
    public String phone;
    public int auto;        //是否自动登录
    public Date date;       //登录时间

    public AutoLogin(Long id, String token, Integer userId, String phone, int auto, Date date) {
        this.id = id;
        this.token = token;
        this.userId = userId;
        this.phone = phone;
        this.auto = auto;
        this.date = date;
    }

    public AutoLogin() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getToken() {
        return this.token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Integer getUserId() {
        return this.userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAuto() {
        return this.auto;
    }

    public void setAuto(int auto) {
        this.auto = auto;
    }

    public Date getDate() {
        return this.date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
