/*
 * Abstract contract a match detail data type implements: whether its data is missing, a teams
 * string, match type and id, and flags for video, animation and collection.
 */
package com.branezo.liveapp.score;

public abstract class MatchDetailBean {

    /**
     * 判断数据请求是否异常  bean是否为null
     */
    public abstract boolean dataIsNull();

    /**
     * 获取具体的有关队伍信息
     */
    public abstract String getTeams();

    /**
     * 获取matchType  matchType
     */
    public abstract int getMatchType();

    /**
     * 获取matchId
     */
    public abstract int getMatchId();

    /**
     * 判断是否有视频   hasVideo
     */
    public abstract boolean hasVideo();

    /**
     * 判断时候有动画  hasAnim
     */
    public abstract boolean hasAnim();

    /**
     * 判断是否被收藏
     */
    public abstract boolean hasCollect();

}
