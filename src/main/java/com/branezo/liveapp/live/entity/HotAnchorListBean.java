package com.branezo.liveapp.live.entity;

/**
 * One entry of HotAnchorResponse.list. The app reads none of its members, so it maps no fields.
 */
public class HotAnchorListBean {
}
