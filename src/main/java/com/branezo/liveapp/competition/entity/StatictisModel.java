package com.branezo.liveapp.competition.entity;

import java.io.Serializable;

/**
 * One entry of AiListModel.totals. The app reads none of its members, so it maps no fields; it is
 * Serializable because AiListModel is.
 */
public class StatictisModel implements Serializable {
}
