/*
 * A reply with a balance string, a list of the user's nobilities and a list of identities, each
 * identity carrying logo, animation, text, pricing, level, count and colour fields.
 */
package com.branezo.liveapp.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Only the nested NobleIdentitiesBean implements Serializable; this outer class does not.
 */
public class NobleListResponse {
    /**
     * balance is a string, so any arithmetic on it needs parsing first.
     */
    public String balance;
    public List<UserNobilitiesBean> nobilities;
    public List<NobleIdentitiesBean> identities;

    public String getBalance() {
        return balance;
    }

    public List<UserNobilitiesBean> getNobilities() {
        return nobilities;
    }

    public List<NobleIdentitiesBean> getIdentities() {
        return identities;
    }

    /**
     * A static nested class, so an identity can be created or serialized without an outer
     * NobleListResponse instance.
     */
    public static class NobleIdentitiesBean implements Serializable {
        public String logo;
        public String animationImg;
        public String description;
        /**
         * discount, price and discountPrice are boxed Double, so they are null when absent, and
         * unboxing a null one into a double throws NullPointerException.
         */
        public Double discount;
        public String name;
        public Double price;
        public Double discountPrice;
        /**
         * The level and count fields are primitive ints, so an absent value reads as 0.
         */
        public int barrageLevel;
        public int bubbleLevel;
        public int bubbleNum;
        public String color;
        /**
         * isBroadcast is an int, not a boolean; callers decide what its values mean.
         */
        public int isBroadcast;
        public int hornNum;
        public int id;

        public String getLogo() {
            return logo;
        }

        public String getAnimationImg() {
            return animationImg;
        }

        public String getDescription() {
            return description;
        }

        public Double getDiscount() {
            return discount;
        }

        public String getName() {
            return name;
        }

        public Double getPrice() {
            return price;
        }

        public Double getDiscountPrice() {
            return discountPrice;
        }

        public int getBarrageLevel() {
            return barrageLevel;
        }

        public int getBubbleLevel() {
            return bubbleLevel;
        }

        public int getBubbleNum() {
            return bubbleNum;
        }

        public String getColor() {
            return color;
        }

        public int getIsBroadcast() {
            return isBroadcast;
        }

        public int getHornNum() {
            return hornNum;
        }

        public int getId() {
            return id;
        }
    }
}
