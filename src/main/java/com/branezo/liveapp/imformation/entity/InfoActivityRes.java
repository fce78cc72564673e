/*
 * Wraps a list of entries, each with an int id, a title and an int type; there are no setters, so
 * any change writes the public fields.
 */
package com.branezo.liveapp.imformation.entity;

import java.util.List;

public class InfoActivityRes {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String title;
        public int type;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }
}
