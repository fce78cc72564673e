/*
 * Declares no fields or methods of its own, so it carries only what BaseExtBean provides, as a
 * distinct type.
 */
package com.branezo.liveapp.live.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class MoreRecommendBean extends BaseExtBean {
}
