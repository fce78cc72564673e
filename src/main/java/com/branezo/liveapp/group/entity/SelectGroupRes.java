/*
 * Wraps the response listing groups for a match: code and message, then data, whose list holds one
 * ListBean per group with its id, number, name, image, description, a count, a join flag and a
 * selected flag. All fields are public and their getters and setters add no logic, so the object
 * can be read and changed through either.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** The groups that talk about one match. */
public class SelectGroupRes extends BaseExtBean {
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it has no link back to the enclosing response and can be created alone.
     */
    public static class DataBean {
        /**
         * Stays null when never set; treat null and empty alike before iterating.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            public int id;
            public int groupNum;
            public String groupName;
            public String groupImg;
            public String desc;
            /**
             * Kept as the server sends it; nothing here recomputes it from the list.
             */
            public int groupCount;
            /**
             * An int code, not a boolean; this class attaches no meaning to its values.
             */
            public int isJoin;
            /**
             * The only boolean field; it is false until setSelected is called, so any selection
             * state lives in the list's items themselves.
             */
            public boolean selected;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(int groupNum) {
                this.groupNum = groupNum;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupImg() {
                return groupImg;
            }

            public void setGroupImg(String groupImg) {
                this.groupImg = groupImg;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getGroupCount() {
                return groupCount;
            }

            public void setGroupCount(int groupCount) {
                this.groupCount = groupCount;
            }

            public int getIsJoin() {
                return isJoin;
            }

            public void setIsJoin(int isJoin) {
                this.isJoin = isJoin;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
