package com.branezo.liveapp.commom.entity;

/**
 * The domain config as DomainConfigRes carries it: the fields of {@link com.branezo.liveapp.http.DomainConfig},
 * plus the single domain that a typed query (e.g. domainType=share) answers with.
 */
public class DomainConfig extends com.branezo.liveapp.http.DomainConfig {
    public String domain;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
