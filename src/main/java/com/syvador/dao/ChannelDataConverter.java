/*
 * Turns the channel list of a ChannelRes into a JSON array string for storage and parses it back
 * with fastjson, passing null through unchanged in both directions.
 */
package com.syvador.dao;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.imformation.entity.ChannelRes;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.util.List;

/**
 * Stores ChannelRes.data (the subscribed channel list) as one JSON text column.
 */
public class ChannelDataConverter implements PropertyConverter<List<ChannelRes.DataBean>, String> {

    @Override
    public List<ChannelRes.DataBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Each array element becomes a ChannelRes.DataBean, so a stored [] comes back as an empty
        // list, not as null.
        return JSON.parseArray(databaseValue, ChannelRes.DataBean.class);
    }

    @Override
    public String convertToDatabaseValue(List<ChannelRes.DataBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return JSON.toJSONString(entityProperty);
    }
}
