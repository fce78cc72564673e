/*
 * Lists video review outcomes with codes 1 to 10, plus UNKNOWN as 0. The static lookups scan
 * values() and return the code or the text for a matching key.
 */
package com.branezo.liveapp.commom.constant;

public enum VarResultEnum {
    GOAL_VALID(1,"进球有效"),
    GOAL_INVALID(2,"进球无效"),
    PENALTY_INVALID(3,"点球有效"),
    PENALTY_CANCEL(4,"点球取消"),
    RED_VALID(5,"红牌有效"),
    RED_CANCEL(6,"红牌取消"),
    TWO_YELLOW_TO_RED(7,"两黄变红"),
    TWO_YELLOW_TO_RED_CANCEL(8,"两黄变红取消"),
    KEEP_JUDGMENT(9,"维持原判"),
    JUDGMENT_UPDATE(10,"判罚更改"),
    UNKNOWN(0,"未知");

    public Integer getCode() {
        return code;
    }
    public String getDesc() {
        return desc;
    }

    public Integer code;

    public String desc;

    VarResultEnum(int code, String desc){
        this.code = code;
        this.desc = desc;
    }

    /**
     * Returns the number it was given when it matches a constant, e.g. 7 gives 7, and returns 0
     * for any other key.
     */
    public static Integer getCode(Integer key){
        for (VarResultEnum vre : values()){
            if(vre.getCode() == key){
                return vre.getCode();
            }
        }
        return 0;
    }

    /**
     * Key 0 matches UNKNOWN and yields its text. A key with no match, such as 11, yields an empty
     * string.
     */
    public static String getDesc(Integer key){
        for (VarResultEnum vre : values()){
            if(vre.getCode() == key){
                return vre.getDesc();
            }
        }
        return "";
    }

}
