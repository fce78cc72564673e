/*
 * Abstract base that makes each subclass supply a value, a team name and a logo as Strings.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public abstract class TeamBean extends BaseExtBean {

  public abstract String getValue();

  public abstract String getTeamName();

  public abstract String getLogo();
}
