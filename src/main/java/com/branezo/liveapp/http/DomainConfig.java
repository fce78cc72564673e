/*
 * Plain bean holding four domain strings (sport, live TV, message API and message server), each
 * exposed both as a public field and through a getter and setter pair; it adds nothing to
 * BaseExtBean beyond these.
 */
package com.branezo.liveapp.http;

import com.branezo.liveapp.commom.entity.BaseExtBean;

/**
 * No setter validates its input, so null or empty strings are stored unchanged.
 */
public class DomainConfig extends BaseExtBean {
    // 体育域名
    public String sportDomain;

    // 直播域名
    public String tvDomain;

    // 消息中心域名
    public String msgApiDomain;

    // 消息中心通信服务器
    public String msgServerDomain;

    public String getSportDomain() {
        return sportDomain;
    }

    public void setSportDomain(String sportDomain) {
        this.sportDomain = sportDomain;
    }

    public String getTvDomain() {
        return tvDomain;
    }

    public void setTvDomain(String tvDomain) {
        this.tvDomain = tvDomain;
    }

    public String getMsgApiDomain() {
        return msgApiDomain;
    }

    public void setMsgApiDomain(String msgApiDomain) {
        this.msgApiDomain = msgApiDomain;
    }

    public String getMsgServerDomain() {
        return msgServerDomain;
    }

    public void setMsgServerDomain(String msgServerDomain) {
        this.msgServerDomain = msgServerDomain;
    }
}
