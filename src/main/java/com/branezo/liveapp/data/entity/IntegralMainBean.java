/*
 * Groups a title with a list of RankBean rows and a list of IntegralRes.DataBean.ColorsBean
 * entries; getters return the stored list references and setters keep the lists they are given
 * without copying.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class IntegralMainBean extends BaseExtBean {

  /**
   * Stays null until setColorsBeanList or a direct field assignment fills it.
   */
  public List<IntegralRes.DataBean.ColorsBean> colorsBeanList;
  public String title;
  public List<RankBean> integralList;

  public List<IntegralRes.DataBean.ColorsBean> getColorsBeanList() {
    return colorsBeanList;
  }

  public void setColorsBeanList(List<IntegralRes.DataBean.ColorsBean> colorsBeanList) {
    this.colorsBeanList = colorsBeanList;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public List<RankBean> getIntegralList() {
    return integralList;
  }

  public void setIntegralList(List<RankBean> integralList) {
    this.integralList = integralList;
  }
}
