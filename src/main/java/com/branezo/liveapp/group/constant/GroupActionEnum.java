/*
 * Group chat actions such as muting, closing chat, joining, leaving, dismissing and blacklisting,
 * each paired with an integer code and a Chinese label, with a lookup from code to label.
 */
package com.branezo.liveapp.group.constant;

/**
 * 群聊的相关状态,例如被禁言,关闭聊天,
 */
public enum GroupActionEnum {
    NO_TALK(1, "禁言"),
    CLOSE_ROOM(2, "房间关闭聊天"),
    NO_ALL_TALK(3, "全体禁言"),
    JOIN_GROUP(4, "入群通知"),
    OUT_GROUP(5, "退群通知"),
    GROUP_DISMISS(6, "群解散"),
    GROUP_BLACK(7, "拉黑用户"),
    GROUP_CANCEL_BLACK(8, "取消拉黑"),
    GROUP_CANCEL_TALK(9, "取消禁言"),
    GROUP_CANCEL_ALL_TALK(10, "取消全体禁言");
    public String value;

    public int key;

    GroupActionEnum(int key, String value) {
        this.value = value;
        this.key = key;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Scans values() in declaration order: key 7 returns the blacklist label, and an unmatched key
     * such as 0 or 11 returns an empty string, never null.
     */
    public static String getValueByKey(int key) {
        for (GroupActionEnum groupActionEnum : GroupActionEnum.values()) {
            if (groupActionEnum.getKey() == key) {
                return groupActionEnum.getValue();

            }
        }
        return "";
    }
}
