/*
 * Wraps a single list of UserRes.DataBean items in a Serializable holder, exposed as a public
 * field and through a getter and setter.
 */
package com.branezo.liveapp.mine.entity;

import com.branezo.liveapp.mine.login.entity.UserRes;

import java.io.Serializable;
import java.util.List;

public class ManagerNicknameResponse implements Serializable {

    public List<UserRes.DataBean> list;

    public List<UserRes.DataBean> getList() {
        return list;
    }

    public void setList(List<UserRes.DataBean> DataList) {
        this.list = DataList;
    }
}
