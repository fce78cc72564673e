/*
 * Holds one user's profile snapshot as a flat, mutable record: counters, levels and flags as int,
 * text and image references as String, and one nested UserInfoSpaceNobilityModel. Every field is
 * public and also has a matching getter and setter, so writing the field and calling the setter
 * have the same effect; no accessor validates, converts or copies anything. An unassigned int
 * reads as 0 and an unassigned String or nobility reads as null, so a reader cannot tell a missing
 * value from a real zero. The nested type is also Serializable, so a whole instance, nobility
 * included, can go through Java serialization, and toString renders the whole record, nested
 * object included, as one line.
 */
package com.branezo.liveapp.recommend.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or retyping a field changes that id, and bytes written from the old shape then fail to
 * deserialize.
 */
public class UserInfoSpaceModel implements Serializable {
    /**
     * Renaming a field changes its public name, the names of its getter and setter, and its label
     * in toString, which is written by hand and must be edited separately.
     */
    public int anchorLevel;
    public String anchorLevelIcon;
    public int anchorPostNum;
    public int attentCount;
    /**
     * balance, gold and integral are plain ints: they hold whole numbers only, they can be
     * negative, and they stop at 2147483647, so a larger value wraps if it is computed in int
     * before it is stored here.
     */
    public int balance;
    /**
     * birthday is free text, not a date type, so no format is enforced and any parsing is up to
     * the reader.
     */
    public String birthday;
    public int commentNum;
    public String constellation;
    public String description;
    public int fansCount;
    public int gold;
    /**
     * The has* and is* values are ints rather than booleans; nothing here limits them to 0 or 1,
     * so whatever int is set is returned unchanged.
     */
    public int hasNotice;
    public int hasPassword;
    public int hasPayPsw;
    public int hasRealName;
    /**
     * id and roomId are ints, while selectedId and inviteCode are Strings; nothing here links or
     * converts one to another.
     */
    public int id;
    public int informCount;
    public int integral;
    public String inviteCode;
    public int isAnchor;
    public int isAttent;
    public int isAuthor;
    public int isExpert;
    public int isSign;
    public int joinDay;
    public int level;
    public String levelIcon;
    public String mobile;
    public int newFansCount;
    public String nickName;
    /**
     * The only field that holds another object: it stays null until set, and the getter hands back
     * the same reference that was stored, so a change made through that reference shows up in this
     * record too.
     */
    public UserInfoSpaceNobilityModel nobility;
    public String portrait;
    public int portraitAudit;
    public String portraitNew;
    public int postNum;
    public String province;
    public String realName;
    public int roomId;
    public String selectedId;
    public int sex;
    public int signNum;
    public int status;
    public String teamLogo;
    public String teamName;
    public int tjNum;
    public int updateCount;
    public int userType;

    /**
     * Each getter returns its field as is, and each setter overwrites it with no check, so passing
     * 0, a negative number or null simply stores that value.
     */
    public int getAnchorLevel() {
        return anchorLevel;
    }

    public void setAnchorLevel(int anchorLevel) {
        this.anchorLevel = anchorLevel;
    }

    public String getAnchorLevelIcon() {
        return anchorLevelIcon;
    }

    public void setAnchorLevelIcon(String anchorLevelIcon) {
        this.anchorLevelIcon = anchorLevelIcon;
    }

    public int getAnchorPostNum() {
        return anchorPostNum;
    }

    public void setAnchorPostNum(int anchorPostNum) {
        this.anchorPostNum = anchorPostNum;
    }

    public int getAttentCount() {
        return attentCount;
    }

    public void setAttentCount(int attentCount) {
        this.attentCount = attentCount;
    }

    public int getBalance() {
        return balance;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFansCount() {
        return fansCount;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public int getHasNotice() {
        return hasNotice;
    }

    public void setHasNotice(int hasNotice) {
        this.hasNotice = hasNotice;
    }

    public int getHasPassword() {
        return hasPassword;
    }

    public void setHasPassword(int hasPassword) {
        this.hasPassword = hasPassword;
    }

    public int getHasPayPsw() {
        return hasPayPsw;
    }

    public void setHasPayPsw(int hasPayPsw) {
        this.hasPayPsw = hasPayPsw;
    }

    public int getHasRealName() {
        return hasRealName;
    }

    public void setHasRealName(int hasRealName) {
        this.hasRealName = hasRealName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInformCount() {
        return informCount;
    }

    public void setInformCount(int informCount) {
        this.informCount = informCount;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public int getIsAnchor() {
        return isAnchor;
    }

    public void setIsAnchor(int isAnchor) {
        this.isAnchor = isAnchor;
    }

    public int getIsAttent() {
        return isAttent;
    }

    public void setIsAttent(int isAttent) {
        this.isAttent = isAttent;
    }

    public int getIsAuthor() {
        return isAuthor;
    }

    public void setIsAuthor(int isAuthor) {
        this.isAuthor = isAuthor;
    }

    public int getIsExpert() {
        return isExpert;
    }

    public void setIsExpert(int isExpert) {
        this.isExpert = isExpert;
    }

    public int getIsSign() {
        return isSign;
    }

    public void setIsSign(int isSign) {
        this.isSign = isSign;
    }

    public int getJoinDay() {
        return joinDay;
    }

    public void setJoinDay(int joinDay) {
        this.joinDay = joinDay;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getNewFansCount() {
        return newFansCount;
    }

    public void setNewFansCount(int newFansCount) {
        this.newFansCount = newFansCount;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public UserInfoSpaceNobilityModel getNobility() {
        return nobility;
    }

    /**
     * Replaces the nested reference without copying it; passing null clears it, after which
     * toString prints nobility=null.
     */
    public void setNobility(UserInfoSpaceNobilityModel nobility) {
        this.nobility = nobility;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public int getPortraitAudit() {
        return portraitAudit;
    }

    public void setPortraitAudit(int portraitAudit) {
        this.portraitAudit = portraitAudit;
    }

    public String getPortraitNew() {
        return portraitNew;
    }

    public void setPortraitNew(String portraitNew) {
        this.portraitNew = portraitNew;
    }

    public int getPostNum() {
        return postNum;
    }

    public void setPostNum(int postNum) {
        this.postNum = postNum;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getSignNum() {
        return signNum;
    }

    public void setSignNum(int signNum) {
        this.signNum = signNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public int getTjNum() {
        return tjNum;
    }

    public void setTjNum(int tjNum) {
        this.tjNum = tjNum;
    }

    public int getUpdateCount() {
        return updateCount;
    }

    public void setUpdateCount(int updateCount) {
        this.updateCount = updateCount;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * The text is built by plain concatenation in declaration order, and only fields listed here
     * appear in it.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes and int fields appear bare, so a null
        // nickName shows as nickName='null' while anchorLevel 3 shows as anchorLevel=3; nobility
        // is printed through its own toString, or as bare null when unset.
        return "UserInfoSpaceModel{" +
                "anchorLevel=" + anchorLevel +
                ", anchorLevelIcon='" + anchorLevelIcon + '\'' +
                ", anchorPostNum=" + anchorPostNum +
                ", attentCount=" + attentCount +
                ", balance=" + balance +
                ", birthday='" + birthday + '\'' +
                ", commentNum=" + commentNum +
                ", constellation='" + constellation + '\'' +
                ", description='" + description + '\'' +
                ", fansCount=" + fansCount +
                ", gold=" + gold +
                ", hasNotice=" + hasNotice +
                ", hasPassword=" + hasPassword +
                ", hasPayPsw=" + hasPayPsw +
                ", hasRealName=" + hasRealName +
                ", id=" + id +
                ", informCount=" + informCount +
                ", integral=" + integral +
                ", inviteCode='" + inviteCode + '\'' +
                ", isAnchor=" + isAnchor +
                ", isAttent=" + isAttent +
                ", isAuthor=" + isAuthor +
                ", isExpert=" + isExpert +
                ", isSign=" + isSign +
                ", joinDay=" + joinDay +
                ", level=" + level +
                ", levelIcon='" + levelIcon + '\'' +
                ", mobile='" + mobile + '\'' +
                ", newFansCount=" + newFansCount +
                ", nickName='" + nickName + '\'' +
                ", nobility=" + nobility +
                ", portrait='" + portrait + '\'' +
                ", portraitAudit=" + portraitAudit +
                ", portraitNew='" + portraitNew + '\'' +
                ", postNum=" + postNum +
                ", province='" + province + '\'' +
                ", realName='" + realName + '\'' +
                ", roomId=" + roomId +
                ", selectedId='" + selectedId + '\'' +
                ", sex=" + sex +
                ", signNum=" + signNum +
                ", status=" + status +
                ", teamLogo='" + teamLogo + '\'' +
                ", teamName='" + teamName + '\'' +
                ", tjNum=" + tjNum +
                ", updateCount=" + updateCount +
                ", userType=" + userType +
                '}';
    }
}
