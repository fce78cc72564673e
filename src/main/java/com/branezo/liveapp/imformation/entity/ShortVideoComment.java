/*
 * Parcelable comment on a short video, holding the poster's id, avatar and name, the text, a reply
 * flag, like state and counts, a push time both as a long and as a preformatted string, and a list
 * of ShortVideoReply children. The Parcel constructor and writeToParcel mirror each other field by
 * field, including the typed reply list, so a comment and its replies cross a Parcel together.
 * toString summarises replies by count only.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.commom.entity.BaseExtBean;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class ShortVideoComment extends BaseExtBean implements Parcelable {

    /**
     * id : 标识
     * userId : 发表的用户ID
     * userImg : 用户头像
     * userName : 用户名称
     * content : 发表的内容
     * pushTime : 时间戳
     * hasLike : 是否点赞
     * likeNum : 点赞数
     * replyNum : 回复数
     * showReply : 是否有子回复
     */
    public int id;
    /**
     * PostId is capitalised, so its accessors are getPostId and setPostId, and the setter assigns
     * without this.
     */
    public int PostId;
    public int userId;
    public String userImg;
    public String userName;
    public String content;
    public int showReply;
    public int hasLike;
    public int likeNum;
    public int replyNum;
    /**
     * pushTime is a long and pushTimeStr a separate string; nothing here derives one from the
     * other, so both must be set when either changes.
     */
    public long pushTime;
    public String pushTimeStr;
    /**
     * May be null; every element must be a ShortVideoReply, since the parcel methods use its
     * CREATOR.
     */
    public List<ShortVideoReply> children;

    public ShortVideoComment() {
    }

    /**
     * Reads in the exact order writeToParcel writes; pushTime uses readLong to match writeLong,
     * and mixing int and long calls would misalign every later value.
     */
    public ShortVideoComment(Parcel in) {
        id = in.readInt();
        PostId = in.readInt();
        userId = in.readInt();
        userImg = in.readString();
        userName = in.readString();
        content = in.readString();
        showReply = in.readInt();
        hasLike = in.readInt();
        likeNum = in.readInt();
        replyNum = in.readInt();
        pushTime = in.readLong();
        pushTimeStr = in.readString();
        // Builds a new ArrayList through ShortVideoReply.CREATOR; a list written as null comes
        // back as null rather than empty.
        children = in.createTypedArrayList(ShortVideoReply.CREATOR);
    }

    public static final Creator<ShortVideoComment> CREATOR = new Creator<ShortVideoComment>() {
        @Override
        public ShortVideoComment createFromParcel(Parcel in) {
            return new ShortVideoComment(in);
        }

        @Override
        public ShortVideoComment[] newArray(int size) {
            return new ShortVideoComment[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPostId() {
        return PostId;
    }

    public void setPostId(int postId) {
        PostId = postId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getShowReply() {
        return showReply;
    }

    public void setShowReply(int showReply) {
        this.showReply = showReply;
    }

    public int getHasLike() {
        return hasLike;
    }

    public void setHasLike(int hasLike) {
        this.hasLike = hasLike;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public long getPushTime() {
        return pushTime;
    }

    public void setPushTime(long pushTime) {
        this.pushTime = pushTime;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public void setPushTimeStr(String pushTimeStr) {
        this.pushTimeStr = pushTimeStr;
    }

    public List<ShortVideoReply> getChildren() {
        return children;
    }

    public void setChildren(List<ShortVideoReply> children) {
        this.children = children;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(PostId);
        dest.writeInt(userId);
        dest.writeString(userImg);
        dest.writeString(userName);
        dest.writeString(content);
        dest.writeInt(showReply);
        dest.writeInt(hasLike);
        dest.writeInt(likeNum);
        dest.writeInt(replyNum);
        dest.writeLong(pushTime);
        dest.writeString(pushTimeStr);
        // Writes the list length and then each reply through its own writeToParcel; a null list
        // writes a marker that the reader turns back into null.
        dest.writeTypedList(children);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Replies appear only as a count, so three children print children=3, and a list that
     * Utils.isEmpty reports as empty prints children=empty.
     */
    @Override
    public String toString() {
        return "ShortVideoComment{" +
                "id=" + id +
                ", PostId=" + PostId +
                ", userId=" + userId +
                ", userImg='" + userImg + '\'' +
                ", userName='" + userName + '\'' +
                ", content='" + content + '\'' +
                ", showReply=" + showReply +
                ", hasLike=" + hasLike +
                ", likeNum=" + likeNum +
                ", replyNum=" + replyNum +
                ", pushTime=" + pushTime +
                ", pushTimeStr='" + pushTimeStr + '\'' +
                ", children=" + (Utils.isEmpty(children) ? "empty" : children.size()) +
                '}';
    }
}
