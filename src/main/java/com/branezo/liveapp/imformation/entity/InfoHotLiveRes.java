/*
 * Wraps a list of RoomBean entries inside a data holder. Both levels have only getters, and either
 * level is null when unset.
 */
package com.branezo.liveapp.imformation.entity;

import com.branezo.liveapp.live.entity.RoomBean;
import java.util.List;

public class InfoHotLiveRes {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public List<RoomBean> list;

        public List<RoomBean> getList() {
            return list;
        }
    }
}
