/*
 * Describes a live room as a set of public fields with getters and setters, and makes it
 * Parcelable so it can be passed as a Parcel. writeToParcel writes the 36 declared fields in a
 * fixed order, and the Parcel constructor reads them back in that same order. The CREATOR rebuilds
 * a bean through that constructor. It is also used for tjRoomList, so recommended rooms travel as
 * nested RoomBeans. Two fields start with non-zero defaults, and getPlayUrl decides between the
 * two stream URLs at read time.
 */
package com.branezo.liveapp.live.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.branezo.liveapp.commom.entity.BaseExtBean;

import java.util.List;

/**
 * Parcelable is implemented by hand, so the parcel layout exists only as the matching sequence of
 * writes and reads below.
 */
public class RoomBean extends BaseExtBean implements Parcelable {
    public long roomId;
    public String roomNum;
    public long matchId;
    public int matchType;
    public long userId;
    public String title;
    public String notice;
    public int totalNum;
    public String finalShowNum;
    public String cover;
    public String nickName;
    public String pullUrl;
    public String pushUrl;
    public int navId;
    public String navName;
    public int attentionNum;
    public String headImg;
    public int isAttention;
    public String leagueName;
    public int userForbidState;//用户禁播状态
    public int state;//房间状态
    public int currentState;//主播当前的直播状态
    /**
     * These initializers run in both constructors. The no-arg constructor keeps 1 and 10, while
     * the Parcel constructor then replaces them with whatever was written.
     */
    public int is_pop_login = 1;//弹窗登录
    public int popTime = 10;//登录弹窗时间
    public String keyWord;//搜索词
    public String reserveDesc; //预约直播的描述
    /**
     * Holds beans of this same class, so a parcelled room carries its recommended rooms, and any
     * rooms they in turn recommend.
     */
    public List<RoomBean> tjRoomList; //推荐房间
    public int isLineUp; //是否排麦
    public String color;   //颜色
    public String bgColor; //背景颜色
    public String description;//主播描述
    public String levelLogo; //主播等级图标
    public int roomType; //房间类型
    public int micRoomOpen; //排麦是否开通
    public int isShowMsg; //是否展示站内信红点
    public int isForceLogin;//是否强制登陆才能观看

    /**
     * The reads must follow writeToParcel one for one, in order and in type. For example, reading
     * roomNum with readLong instead of readString would shift every value after it.
     */
    public RoomBean(Parcel in) {
        roomId = in.readLong();
        roomNum = in.readString();
        matchId = in.readLong();
        matchType = in.readInt();
        userId = in.readLong();
        title = in.readString();
        notice = in.readString();
        totalNum = in.readInt();
        finalShowNum = in.readString();
        cover = in.readString();
        nickName = in.readString();
        pullUrl = in.readString();
        pushUrl = in.readString();
        navId = in.readInt();
        navName = in.readString();
        attentionNum = in.readInt();
        headImg = in.readString();
        isAttention = in.readInt();
        leagueName = in.readString();
        userForbidState = in.readInt();
        state = in.readInt();
        currentState = in.readInt();
        // A written popTime of 0 comes back as 0, not 10, because the parcel value overwrites the
        // initializer default.
        is_pop_login = in.readInt();
        popTime = in.readInt();
        keyWord = in.readString();
        reserveDesc = in.readString();
        // Each list element is rebuilt through CREATOR and so through this same constructor. A
        // list written as null comes back as null, not as an empty list.
        tjRoomList = in.createTypedArrayList(CREATOR);
        isLineUp = in.readInt();
        color = in.readString();
        bgColor = in.readString();
        description = in.readString();
        levelLogo = in.readString();
        roomType= in.readInt();
        micRoomOpen = in.readInt();
        isShowMsg = in.readInt();
        // This last read pairs with the last write in writeToParcel. A new field must be added at
        // the same position in both methods.
        isForceLogin=in.readInt();
    }

    /**
     * Parcelable needs this public static field named CREATOR. createFromParcel delegates to the
     * Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<RoomBean> CREATOR = new Creator<RoomBean>() {
        @Override
        public RoomBean createFromParcel(Parcel in) {
            return new RoomBean(in);
        }

        @Override
        public RoomBean[] newArray(int size) {
            return new RoomBean[size];
        }
    };

    /**
     * Leaves is_pop_login at 1 and popTime at 10; every other field holds its Java default.
     */
    public RoomBean() {
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public void setMatchType(int matchType) {
        this.matchType = matchType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public String getFinalShowNum() {
        return finalShowNum;
    }

    public void setFinalShowNum(String finalShowNum) {
        this.finalShowNum = finalShowNum;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    /**
     * Returns pullUrl whenever it is non-empty, and falls back to pushUrl only otherwise.
     * TextUtils.isEmpty treats both null and "" as empty. For example, pullUrl "" with pushUrl "x"
     * gives "x", while pullUrl "p" gives "p" whatever pushUrl holds. This is the only read
     * accessor touching pullUrl.
     */
    public String getPlayUrl() {
        if (!TextUtils.isEmpty(pullUrl)) {
            return pullUrl;
        } else {
            return pushUrl;
        }
    }

    /**
     * Whatever is stored here decides the result of getPlayUrl, because a non-empty value wins
     * over pushUrl.
     */
    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    /**
     * Affects getPlayUrl only while pullUrl is null or empty.
     */
    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public int getNavId() {
        return navId;
    }

    public void setNavId(int navId) {
        this.navId = navId;
    }

    public String getNavName() {
        return navName;
    }

    public void setNavName(String navName) {
        this.navName = navName;
    }

    public int getAttentionNum() {
        return attentionNum;
    }

    public void setAttentionNum(int attentionNum) {
        this.attentionNum = attentionNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public int getUserForbidState() {
        return userForbidState;
    }

    public void setUserForbidState(int userForbidState) {
        this.userForbidState = userForbidState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getCurrentState() {
        return currentState;
    }

    public void setCurrentState(int currentState) {
        this.currentState = currentState;
    }

    public int getIs_pop_login() {
        return is_pop_login;
    }

    public void setIs_pop_login(int is_pop_login) {
        this.is_pop_login = is_pop_login;
    }

    public int getPopTime() {
        return popTime;
    }

    public void setPopTime(int popTime) {
        this.popTime = popTime;
    }

    public String getReserveDesc() {
        return reserveDesc;
    }

    public void setReserveDesc(String reserveDesc) {
        this.reserveDesc = reserveDesc;
    }

    public List<RoomBean> getTjRoomList() {
        return tjRoomList;
    }

    public void setTjRoomList(List<RoomBean> tjRoomList) {
        this.tjRoomList = tjRoomList;
    }

    public int getIsLineUp() {
        return isLineUp;
    }

    public void setIsLineUp(int isLineUp) {
        this.isLineUp = isLineUp;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public void setLevelLogo(String levelLogo) {
        this.levelLogo = levelLogo;
    }

    public int getRoomType() {
        return roomType;
    }

    public void setRoomType(int roomType) {
        this.roomType = roomType;
    }

    public int getMicRoomOpen() {
        return micRoomOpen;
    }

    public void setMicRoomOpen(int micRoomOpen) {
        this.micRoomOpen = micRoomOpen;
    }

    public int getIsShowMsg() {
        return isShowMsg;
    }

    public void setIsShowMsg(int isShowMsg) {
        this.isShowMsg = isShowMsg;
    }

    public int getIsForceLogin() {
        return isForceLogin;
    }

    public void setIsForceLogin(int isForceLogin) {
        this.isForceLogin = isForceLogin;
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order and types here are the parcel format: long, String, long, int, long, and so on
        // through isForceLogin. The constructor must read them back in exactly this sequence.
        dest.writeLong(roomId);
        dest.writeString(roomNum);
        dest.writeLong(matchId);
        dest.writeInt(matchType);
        dest.writeLong(userId);
        dest.writeString(title);
        dest.writeString(notice);
        dest.writeInt(totalNum);
        dest.writeString(finalShowNum);
        dest.writeString(cover);
        dest.writeString(nickName);
        dest.writeString(pullUrl);
        dest.writeString(pushUrl);
        dest.writeInt(navId);
        dest.writeString(navName);
        dest.writeInt(attentionNum);
        dest.writeString(headImg);
        dest.writeInt(isAttention);
        dest.writeString(leagueName);
        dest.writeInt(userForbidState);
        dest.writeInt(state);
        dest.writeInt(currentState);
        dest.writeInt(is_pop_login);
        dest.writeInt(popTime);
        dest.writeString(keyWord);
        dest.writeString(reserveDesc);
        // Writes each recommended room through its own writeToParcel. A null list is written as a
        // null marker, which createTypedArrayList reads back as null.
        dest.writeTypedList(tjRoomList);
        dest.writeInt(isLineUp);
        dest.writeString(color);
        dest.writeString(bgColor);
        dest.writeString(description);
        dest.writeString(levelLogo);
        dest.writeInt(roomType);
        dest.writeInt(micRoomOpen);
        dest.writeInt(isShowMsg);
        dest.writeInt(isForceLogin);
    }

    @Override
    public String toString() {
        // Prints only roomId, roomNum, title and nickName; URLs, states and the recommended list
        // are left out.
        return "RoomBean{" +
                "roomId=" + roomId +
                ", roomNum='" + roomNum + '\'' +
                ", title='" + title + '\'' +
                ", nickName='" + nickName + '\'' +
                '}';
    }

}
