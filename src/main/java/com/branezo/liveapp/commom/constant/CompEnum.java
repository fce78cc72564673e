/*
 * Maps match status codes 0 to 13, with no entry for 6, to labels for halves, half time, extra
 * time, penalties, end and interruptions. queryAll returns one single-entry map per constant, in
 * declaration order. getValueByKey scans values() and returns the label for a code, or an empty
 * string when no constant has it.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间转换枚举
 */
public enum CompEnum {
    STATUS0(0, "比赛异常"),
    /**
     * The label for key 1 is shorter than the one CompDetailEnum gives for the same key.
     */
    STATUS1(1, "未"),
    STATUS2(2, "上半场"),
    STATUS3(3, "中场"),
    STATUS4(4, "下半场"),
    STATUS5(5, "加时"),

    /**
     * Codes jump from 5 to 7, so getValueByKey(6) returns the empty string.
     */
    STATUS7(7, "点球决战"),
    STATUS8(8, "完"),
    STATUS9(9, "推迟"),
    STATUS10(10, "中断"),
    STATUS11(11, "腰斩"),
    STATUS12(12, "取消"),
    STATUS13(13, "待定");

    public int key;
    public String value;

    private CompEnum(int key, String value) {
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

    //寻找所有
    public static List<Map<Integer, String>> queryAll() {
        List<Map<Integer, String>> list = new ArrayList<>();
        for (CompEnum ps : CompEnum.values()) {
            Map<Integer, String> map = new HashMap<>();
            map.put(ps.getKey(), ps.getValue());
            list.add(map);
        }
        return list;
    }

    //通过键找值
    public static String getValueByKey(int key) {
        // The first constant whose key equals the argument supplies the label; keys are unique, so
        // the order does not matter.
        for (CompEnum ps : CompEnum.values()) {
            if (ps.getKey() == key) {
                return ps.getValue();
            }
        }
        return "";
    }

    public static void main(String[] args) {
        System.out.println(queryAll());
        System.out.println(getValueByKey(1));
    }
}
