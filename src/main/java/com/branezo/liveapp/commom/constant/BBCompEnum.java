/*
 * Maps the numeric match status codes 0 to 15, counting quarters, breaks, overtime, end and
 * interruptions, to display labels. queryAll builds one single-entry map per constant, in
 * declaration order. getValueByKey scans values() and returns the label for a code, or an empty
 * string when none matches.
 */
package com.branezo.liveapp.commom.constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间转换枚举
 */
public enum BBCompEnum {
    STATUS0(0, "比赛异常"),
    STATUS1(1, "未"),
    STATUS2(2, "第一节"),
    STATUS3(3, "第一节 完"),
    STATUS4(4, "第二节"),
    STATUS5(5, "第二节 完"),
    /**
     * STATUS5_1 carries key 6; lookups go by key, so this constant answers for code 6.
     */
    STATUS5_1(6, "第三节"),
    STATUS7(7, "第三节 完"),
    STATUS8(8, "第四节"),
    STATUS9(9, "加时"),
    STATUS10(10, "完"),
    STATUS11(11, "中断"),
    STATUS12(12, "取消"),
    STATUS13(13, "推迟"),
    STATUS14(14, "腰斩"),
    STATUS15(15, "待定");

    public int key;
    public String value;

    /**
     * key and value are public and have setters, so a change made through any of them alters every
     * later lookup in the process.
     */
    private BBCompEnum(int key, String value) {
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
        // Each map holds one pair, so 16 constants give a list of 16 one-entry maps.
        List<Map<Integer, String>> list = new ArrayList<>();
        for (BBCompEnum ps : BBCompEnum.values()) {
            Map<Integer, String> map = new HashMap<>();
            map.put(ps.getKey(), ps.getValue());
            list.add(map);
        }
        return list;
    }

    //通过键找值
    public static String getValueByKey(int key) {
        // e.g. getValueByKey(6) returns the STATUS5_1 label, and 16 or -1 returns the empty
        // string.
        for (BBCompEnum ps : BBCompEnum.values()) {
            if (ps.getKey() == key) {
                return ps.getValue();
            }
        }
        return "";
    }

    /**
     * Prints all pairs and the label for key 1 to standard output.
     */
    public static void main(String[] args) {
        System.out.println(queryAll());
        System.out.println(getValueByKey(1));
    }
}
