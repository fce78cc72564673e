/*
 * Data holder for the two domains that the domain-list request returns, apiDomain and
 * serverDomain, with getters and a toString that prints both.
 */
package com.dralario.chat.net;

import com.dralario.chat.base.model.BaseBean;

/**
 * ClassName: DynamicsHost
 * Description: 动态的基础服务地址
 */
public class DynamicsHost extends BaseBean {

    public String apiDomain;

    public String serverDomain;

    public String getApiDomain() {
        return apiDomain;
    }

    public String getServerDomain() {
        return serverDomain;
    }

    @Override
    public String toString() {
        return "DynamicsHost{" +
                "apiDomain='" + apiDomain + '\'' +
                ", serverDomain='" + serverDomain + '\'' +
                '}';
    }
}
