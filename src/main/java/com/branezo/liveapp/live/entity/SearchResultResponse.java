/*
 * Declares no members, so it adds nothing to BaseExtBean.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class SearchResultResponse extends BaseExtBean {
}
