/*
 * Binds DataTabsResponse to BasketBallDataTab elements and adds no members of its own.
 */
package com.branezo.liveapp.data.entity;

import java.io.Serializable;

public class BasketBallDataTabsResponse extends DataTabsResponse<BasketBallDataTab> implements Serializable {

}
