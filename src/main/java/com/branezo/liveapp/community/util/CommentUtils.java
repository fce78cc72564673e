/*
 * Holds shared constants for comment screens and post types, plus a lookup that maps a circle's
 * display name to its bundled logo drawable.
 */
package com.branezo.liveapp.community.util;

import com.branezo.liveapp.R;

public class CommentUtils {
    public static final String COMMENT_REPLY_LIKE_NUM = "COMMENT_REPLY_LIKE_NUM";
    public static final int COMMENT_REPLY_LIKE_REQUEST_CODE = 1001;
    public static final int COMMENT_REPLY_LIKE_RESULT_CODE = 1002;
    //评论类型
    public static final String COMMENT_TYPE_COMMENT_LIST = "COMMENT_LIST";//评论列表--评论
    public static final String COMMENT_TYPE_ANCHOR_POST = "ANCHOR_POST";//主播帖子--评论
    public static final String COMMENT_TYPE_COMMENT_OTHER = "COMMENT_OTHER";

    public static final int POST_TYPE_CIRCLE = 0;//圈子
    public static final int POST_TYPE_TRENDS = 1;//动态

    /**
     * Matches the exact name string, and any name not listed falls back to the football logo. A
     * null name throws NullPointerException, because a switch on a String calls hashCode.
     */
    public static int getCircleLogoDrawable(String circleName) {
        switch (circleName) {
            case "足球圈":
                return R.drawable.icon_football_circle_logo;
            case "篮球圈":
                return R.drawable.icon_basketball_circle_logo;
            case "大神圈":
                return R.drawable.icon_expert_circle_logo;
            case "电竞圈":
                return R.drawable.icon_game_circle_logo;
            case "大杂烩":
                return R.drawable.icon_mix_circle_logo;
            default:
                return R.drawable.icon_football_circle_logo;

        }
    }
}
