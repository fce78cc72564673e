/*
 * Parcelable short video item: id, title, cover and video strings, poster fields, a push time
 * string, and int flags and counters for display, likes, comments, views, follow and collect
 * state. Objects are built empty, copied, built from a long argument list, or rebuilt from a
 * Parcel; writeToParcel and the Parcel constructor must handle the same fields in the same order,
 * which differs from the declaration order. Every field is an int or a String, so a copy shares
 * nothing that can change. No method alters a value beyond plain assignment.
 */
package com.branezo.liveapp.imformation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.branezo.liveapp.commom.entity.BaseExtBean;

public class ShortVideo extends BaseExtBean implements Parcelable {

    /**
     * id : 标识id
     * title : 标题
     * titlePage : 封面图
     * movieUrl : 视频url
     * userId : 用户id
     * nickName : 昵称
     * headImage : 用户头像
     * pushTime : 推送时间
     * hasShow : 是否展示到首页
     * starsNum : 点赞次数
     * hasHot ：是否展示到热门
     * type : 标签类型
     * labelStr 标签
     * checkNum : 查看次数
     * commentNum : 评论数量
     * hasStars ：是否点赞
     * hasFollow ：是否关注
     * collect ：是否收藏
     */
    public int id;
    public String title;
    public String titlePage;
    public String movieUrl;
    public int userId;
    public String nickName;
    public String headImage;
    public String pushTime;
    /**
     * The has- fields and collect are int flags rather than booleans, so they hold whatever
     * integer the source supplies; nothing here limits them to two values.
     */
    public int hasShow;
    public int starsNum;
    public int hasHot;
    public int type;
    /**
     * hasFollow and the fields after it are declared in a different order than the parcel layout,
     * where labelStr follows type; order matters only in the parcel methods, not here.
     */
    public int hasFollow;
    public int hasStars;
    public int commentNum;
    public int checkNum;
    public int collect;
    public String labelStr;

    /**
     * Leaves every int at 0 and every String null.
     */
    public ShortVideo() {
    }

    /**
     * Copies each of the eighteen fields declared here; Strings are shared, which is harmless
     * since they cannot change, while fields inherited from BaseExtBean are not assigned here. A
     * null argument throws NullPointerException on the first read.
     */
    public ShortVideo(ShortVideo shortVideo) {
        this.id = shortVideo.id;
        this.title = shortVideo.title;
        this.titlePage = shortVideo.titlePage;
        this.movieUrl = shortVideo.movieUrl;
        this.userId = shortVideo.userId;
        this.nickName = shortVideo.nickName;
        this.headImage = shortVideo.headImage;
        this.pushTime = shortVideo.pushTime;
        this.hasShow = shortVideo.hasShow;
        this.starsNum = shortVideo.starsNum;
        this.hasHot = shortVideo.hasHot;
        this.type = shortVideo.type;
        this.labelStr = shortVideo.labelStr;
        this.checkNum = shortVideo.checkNum;
        this.commentNum = shortVideo.commentNum;
        this.hasStars = shortVideo.hasStars;
        this.hasFollow = shortVideo.hasFollow;
        this.collect = shortVideo.collect;
    }

    /**
     * Parameters run in parcel order, not declaration order, and several adjacent ints such as
     * checkNum, commentNum, hasStars and hasFollow share a type, so swapped arguments compile
     * silently.
     */
    public ShortVideo(int id, String title, String titlePage, String movieUrl, int userId,
                      String nickName, String headImage, String pushTime, int hasShow, int starsNum,
                      int hasHot, int type, String labelStr, int checkNum, int commentNum, int hasStars, int hasFollow) {
        this.id = id;
        this.title = title;
        this.titlePage = titlePage;
        this.movieUrl = movieUrl;
        this.userId = userId;
        this.nickName = nickName;
        this.headImage = headImage;
        this.pushTime = pushTime;
        this.hasShow = hasShow;
        this.starsNum = starsNum;
        this.hasHot = hasHot;
        this.type = type;
        this.labelStr = labelStr;
        this.checkNum = checkNum;
        this.commentNum = commentNum;
        this.hasStars = hasStars;
        this.hasFollow = hasFollow;
        this.collect = collect;
    }

    /**
     * Reads in exactly the order writeToParcel writes: a Parcel carries no field names, so a value
     * read at the wrong position shifts every later read.
     */
    public ShortVideo(Parcel in) {
        id = in.readInt();
        title = in.readString();
        titlePage = in.readString();
        movieUrl = in.readString();
        userId = in.readInt();
        nickName = in.readString();
        headImage = in.readString();
        pushTime = in.readString();
        hasShow = in.readInt();
        starsNum = in.readInt();
        hasHot = in.readInt();
        type = in.readInt();
        labelStr = in.readString();
        checkNum = in.readInt();
        commentNum = in.readInt();
        hasStars = in.readInt();
        hasFollow = in.readInt();
        collect = in.readInt();
    }

    /**
     * Android unmarshals a Parcelable through this public static field named CREATOR; the array
     * factory lets typed arrays and lists of ShortVideo be rebuilt.
     */
    public static final Creator<ShortVideo> CREATOR = new Creator<ShortVideo>() {
        @Override
        public ShortVideo createFromParcel(Parcel in) {
            return new ShortVideo(in);
        }

        @Override
        public ShortVideo[] newArray(int size) {
            return new ShortVideo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitlePage() {
        return titlePage;
    }

    public void setTitlePage(String titlePage) {
        this.titlePage = titlePage;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public void setMovieUrl(String movieUrl) {
        this.movieUrl = movieUrl;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getPushTime() {
        return pushTime;
    }

    public void setPushTime(String pushTime) {
        this.pushTime = pushTime;
    }

    public int getHasShow() {
        return hasShow;
    }

    public void setHasShow(int hasShow) {
        this.hasShow = hasShow;
    }

    public int getStarsNum() {
        return starsNum;
    }

    public void setStarsNum(int starsNum) {
        this.starsNum = starsNum;
    }

    public int getHasHot() {
        return hasHot;
    }

    public void setHasHot(int hasHot) {
        this.hasHot = hasHot;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLabelStr() {
        return labelStr;
    }

    public void setLabelStr(String labelStr) {
        this.labelStr = labelStr;
    }

    public int getCheckNum() {
        return checkNum;
    }

    public void setCheckNum(int checkNum) {
        this.checkNum = checkNum;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getHasStars() {
        return hasStars;
    }

    public void setHasStars(int hasStars) {
        this.hasStars = hasStars;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    /**
     * Writes fields in the order the Parcel constructor reads them; when adding a field, insert
     * the write and the read at the same position. flags goes unused because no field is itself a
     * Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeString(titlePage);
        dest.writeString(movieUrl);
        dest.writeInt(userId);
        dest.writeString(nickName);
        dest.writeString(headImage);
        dest.writeString(pushTime);
        dest.writeInt(hasShow);
        dest.writeInt(starsNum);
        dest.writeInt(hasHot);
        dest.writeInt(type);
        dest.writeString(labelStr);
        dest.writeInt(checkNum);
        dest.writeInt(commentNum);
        dest.writeInt(hasStars);
        dest.writeInt(hasFollow);
        dest.writeInt(collect);
    }

    /**
     * Zero means no file descriptors are among the written values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
