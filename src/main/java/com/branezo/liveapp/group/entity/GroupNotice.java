/*
 * Wraps a notifications response: a code and message beside data, whose list holds one ListBean
 * per notification with its id, type name, text, creation time and the group's name, number and
 * image. The nested classes are static, so each can be built on its own, and every field is public
 * with a matching getter and setter that add no logic.
 */
package com.branezo.liveapp.group.entity;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import java.util.List;

/** Group notifications. */
public class GroupNotice extends BaseExtBean {
    /**
     * Code and message are stored exactly as received; nothing here decides which code means
     * success.
     */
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

    public static class DataBean {
        /**
         * Null until set, so a reader must handle both a null list and an empty one.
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
            public String typeName;
            public String content;
            /**
             * A long, unlike the other numbers here; its unit is not fixed by this class.
             */
            public long createTime;
            public String groupName;
            /**
             * Held as a String, whereas SelectGroupRes keeps its groupNum as an int, so the two
             * cannot be copied across without a conversion.
             */
            public String groupNum;
            public String groupImg;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getGroupName() {
                return groupName;
            }

            public void setGroupName(String groupName) {
                this.groupName = groupName;
            }

            public String getGroupNum() {
                return groupNum;
            }

            public void setGroupNum(String groupNum) {
                this.groupNum = groupNum;
            }

            public String getGroupImg() {
                return groupImg;
            }

            public void setGroupImg(String groupImg) {
                this.groupImg = groupImg;
            }
        }
    }
}
