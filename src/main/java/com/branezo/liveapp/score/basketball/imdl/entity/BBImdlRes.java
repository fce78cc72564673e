/*
 * Wraps a list of BBImdlEntity items one level down, in data.result; either level may be null, so
 * callers check data before calling getResult.
 */
package com.branezo.liveapp.score.basketball.imdl.entity;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import java.util.List;

public class BBImdlRes {

    public BBImdlRes.DataBean data;

    public BBImdlRes.DataBean getData() {
        return data;
    }

    public void setData(BBImdlRes.DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        public List<BBImdlEntity> result;

        public List<BBImdlEntity> getResult() {
            return result;
        }

        public void setResult(List<BBImdlEntity> result) {
            this.result = result;
        }
    }
}
