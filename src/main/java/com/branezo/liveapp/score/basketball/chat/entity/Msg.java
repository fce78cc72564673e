/*
 * Holds one chat message: the sender name, the text, a type string, and several level, identity
 * and display values. Only seven fields are filled by the single constructor, and the rest are set
 * afterwards through setters. Declaring that constructor means the class has no no-argument
 * constructor.
 */
package com.branezo.liveapp.score.basketball.chat.entity;

public class Msg {
    public String name;
    public String content;
    public String type;
    public int level;
    public String levelIcon;
    public int identityLevel;
    public String identityLogo;
    public int userType;
    public int atId;
    public String color;
    public int bubbleLevel;
    public String atName;

    /**
     * level has a getter but no setter, so after construction it changes only by writing the
     * public field directly.
     */
    public int getLevel() {
        return level;
    }

    /**
     * Sets name, content, type, level, level icon, identity level and identity logo. userType,
     * atId and bubbleLevel stay 0, and color and atName stay null, until their setters run. The
     * parameter order puts levelIcon before identityLevel, while the assignments run in a
     * different order.
     */
    public Msg(String name, String content, String type, int level, String levelIcon, int identityLevel, String identityLogo) {
        this.name = name;
        this.content = content;
        this.type = type;
        this.level = level;
        this.identityLevel = identityLevel;
        this.levelIcon = levelIcon;
        this.identityLogo = identityLogo;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public int getIdentityLevel() {
        return identityLevel;
    }

    public void setIdentityLevel(int identityLevel) {
        this.identityLevel = identityLevel;
    }

    public String getIdentityLogo() {
        return identityLogo;
    }

    public void setIdentityLogo(String identityLogo) {
        this.identityLogo = identityLogo;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getAtId() {
        return atId;
    }

    public void setAtId(int atId) {
        this.atId = atId;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public int getBubbleLevel() {
        return bubbleLevel;
    }

    public void setBubbleLevel(int bubbleLevel) {
        this.bubbleLevel = bubbleLevel;
    }

    public String getAtName() {
        return atName;
    }

    public void setAtName(String atName) {
        this.atName = atName;
    }
}
