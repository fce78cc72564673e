/*
 * Holds one gift's data: identity, price, display assets, pop animation timing, style, enabled
 * flag and a count. Every field is public and also has a getter and setter, so both access routes
 * read and write the same value. toString prints only part of this state.
 */
package com.branezo.liveapp.commom.entity;

public class GiftBean extends BaseExtBean {
    public int id;

    /**
     * Price value held as a double and paired with amountType; no code here interprets the type.
     */
    public double amount;
    public int amountType;

    public String description;
    public String gif;
    public String giftName;
    /**
     * Pop direction, pop time and keep time are plain ints with no unit or range checks; any value
     * is stored as given.
     */
    public int popDirection;
    public int popTime;
    public int keepTime;
    public int gold;
    public String img;
    /**
     * 样式ID
     */
    public String styleId;

    /**
     * 是否启用
     */
    public int isEnable;


    /**
     * count, like amount, amountType, description and gif, is not printed by toString, so a logged
     * bean will not show it.
     */
    public int count;

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getAmountType() {
        return amountType;
    }

    public void setAmountType(int amountType) {
        this.amountType = amountType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getGif() {
        return gif;
    }

    public void setGif(String gif) {
        this.gif = gif;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setPopDirection(int popDirection) {
        this.popDirection = popDirection;
    }

    public int getPopDirection() {
        return popDirection;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setKeepTime(int keepTime) {
        this.keepTime = keepTime;
    }

    public int getKeepTime() {
        return keepTime;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getGold() {
        return gold;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public String getStyleId() {
        return styleId;
    }

    public void setIsEnable(int isEnable) {
        this.isEnable = isEnable;
    }

    public int getIsEnable() {
        return isEnable;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Prints id, name, timing, gold, image, style and enabled flag; strings are wrapped in single
     * quotes and print as null when unset.
     */
    @Override
    public String toString() {
        return "GiftBean{" +
                "id=" + id +
                ", giftName='" + giftName + '\'' +
                ", popDirection=" + popDirection +
                ", popTime=" + popTime +
                ", keepTime=" + keepTime +
                ", gold=" + gold +
                ", img='" + img + '\'' +
                ", styleId='" + styleId + '\'' +
                ", isEnable=" + isEnable +
                '}';
    }
}
