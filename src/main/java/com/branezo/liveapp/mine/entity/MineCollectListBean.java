/*
 * One item of a collect list with its id, title, movieUrl, an image list, the user's id, image and
 * name, column and circle names, pushTimeStr and several integer counters, all read through
 * getters.
 */
package com.branezo.liveapp.mine.entity;

import java.util.List;

public class MineCollectListBean {
    /**
     * collect and hasLike are plain ints rather than booleans, so any flag meaning lies with the
     * code that reads them.
     */
    public int collect;
    public int commentNum;
    public int id;
    public String movieUrl;
    public String title;
    /**
     * imageList is null when not assigned, and its getter returns that same list, so callers
     * should check it before iterating and know that changes to it change this object.
     */
    public List<String> imageList;
    public int userId;
    public String userImg;
    public String userName;
    public int readCount;
    public String columnName;
    public String pushTimeStr;
    public String circleName;
    public int likeNum;
    public int hasLike;

    public int getCollect() {
        return collect;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getId() {
        return id;
    }

    public String getMovieUrl() {
        return movieUrl;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserImg() {
        return userImg;
    }

    public String getUserName() {
        return userName;
    }

    public int getReadCount() {
        return readCount;
    }

    public String getColumnName() {
        return columnName;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public String getCircleName() {
        return circleName;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getHasLike() {
        return hasLike;
    }
}
