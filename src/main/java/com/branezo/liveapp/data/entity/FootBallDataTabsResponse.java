package com.branezo.liveapp.data.entity;

import java.io.Serializable;

/**
 * Fixes the generic tab response to football tabs and adds no fields of its own.
 */
public class FootBallDataTabsResponse extends DataTabsResponse<FootBallDataTab> implements Serializable {

}
