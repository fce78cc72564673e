/*
 * Turns a JSON string into a T with fastjson. With no keys, the whole document is bound to clazz.
 * With keys, it walks down nested objects one key per step and returns early if a step lands on a
 * boolean, integer, string or array; otherwise it binds the final object to clazz and turns any
 * binding failure into a JSONException.
 */
package com.branezo.liveapp.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.util.TypeUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 使用fastjson的解析
 */
public class FastJsonResultParse<T> implements ResultParse<T> {

    public Class<T> clazz;
    /**
     * Path of object keys, outermost first; for example {"data"} on {"code":200,"data":{...}}
     * binds only the inner data object.
     */
    public String[] keys;

    public FastJsonResultParse(Class<T> clazz) {
        this(clazz, new String[0]);
    }

    public FastJsonResultParse(Class<T> clazz, String... keys) {
        this.clazz = clazz;
        this.keys = keys;
    }

    @Override
    public T parse(String json) throws JSONException {
        if (Utils.isEmpty(keys)) {
            return JSON.parseObject(json, clazz);
        }
        JSONObject obj = JSON.parseObject(json);
        for (String key : keys) {
            // Scalar hits are returned as they are under an unchecked cast that ignores clazz, so
            // a T that doesn't match only fails later, in the caller.
            if (obj.getInnerMap().get(key) instanceof Boolean) {
                return (T) TypeUtils.castToBoolean(obj.getInnerMap().get(key));
            } else if (obj.getInnerMap().get(key) instanceof Integer) {
                return (T) TypeUtils.castToInt(obj.getInnerMap().get(key));
            } else if (obj.getInnerMap().get(key) instanceof Character ||
                    obj.getInnerMap().get(key) instanceof String) {
                return (T) obj.getInnerMap().get(key);
            } else if (obj.getInnerMap().get(key) instanceof JSONArray) {
                JSONArray array = obj.getJSONArray(key);
                return array.toJavaObject(clazz);
            }
            // A missing key gives null here, which then fails on the next step or in toJavaObject.
            obj = obj.getJSONObject(key);
        }
        try {
            Object o = obj.toJavaObject(clazz);
            if (o == null) {
                throw new JSONException("json parse error");
            }
            return (T) o;
        } catch (Exception e) {
            e.printStackTrace();

            throw new JSONException(e.getMessage());
        }
    }
}
