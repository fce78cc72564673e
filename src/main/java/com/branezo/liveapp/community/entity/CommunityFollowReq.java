/*
 * Request body for following or unfollowing a circle. It holds circle id, follow flag and platform
 * as plain ints, exposed both as public fields and through getters and setters.
 */
package com.branezo.liveapp.community.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class CommunityFollowReq extends BaseExtBean {

  /**circleId : 0
   * follow : 0
   * platform : 0
   */

  public int circleId;
  public int follow;
  public int platform;
  public int getCircleId() {
    return circleId;
  }

  public void setCircleId(int circleId) {
    this.circleId = circleId;
  }

  public int getFollow() {
    return follow;
  }

  public void setFollow(int follow) {
    this.follow = follow;
  }

  public int getPlatform() {
    return platform;
  }

  public void setPlatform(int platform) {
    this.platform = platform;
  }
}
