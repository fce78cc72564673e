/*
 * Generic wrapper pairing an int code and a message with a list of T-typed data.
 */
package com.branezo.liveapp.data.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

public class Response<T> extends BaseExtBean {

  public int code;
  public String msg;
  public List<T> data;

  public List<T> getData() {
    return data;
  }
}
