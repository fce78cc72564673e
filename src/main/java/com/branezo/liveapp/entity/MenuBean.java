/*
 * Carries a flat set of integer values under fixed names, one public int field per name, each
 * reachable either directly or through a matching getter and setter pair. No method reads one
 * field to compute another, so the fields are the only state and accessors can be called in any
 * order. Instances are Serializable, and default Java serialization writes every field, since none
 * is marked transient.
 */
package com.branezo.liveapp.entity;

import java.io.Serializable;

/**
 * There is no explicit constructor, so the implicit no-arg one is used and every field starts at
 * 0, either from its initializer or from the int default.
 */
public class MenuBean implements Serializable {

    /**
     * Fields with an explicit = 0 and those without one, such as recMenu below, start out equal,
     * because an int field defaults to 0; the initializers only make that value visible here.
     */
    public int news = 0;
    public int recMenu;
    public int newsData = 0;
    public int newsGroup = 0;
    public int live = 0;
    public int liveMatch = 0;
    public int endMatch = 0;
    public int futureMatch = 0;
    public int tuijian009;
    public int scoreFollow = 0;
    /**
     * ScoreListLive starts with a capital letter, and its setter relies on that to assign without
     * this, because the parameter scoreListLive differs from it in case.
     */
    public int ScoreListLive;
    public int hotMatch = 0;
    public int ongoingMatch = 0;
    public int zhibo004 = 0;
    public int tuijian008 = 0;
    public int football = 0;
    public int basket = 0;
    public int NBA;
    public int community;
    /**
     * Data, like ScoreListLive, differs from its setter's parameter only in case, and getData
     * returns this int, not an object.
     */
    public int Data;
    public int newsNBA;
    public int shortVideo;
    public int tvLive;

    public int lineup = 0;
    public int information = 0;
    public int analysis;
    public int zhishu;
    public int chatRoom = 0;
    public int recommend;
    public int liveGift = 0;
    public int situationMatch = 0;
    public int CamgirlLive;
    public int liveDate = 0;
    public int liveRoom = 0;
    public int anchorPage = 0;
    public int rankingList = 0;
    public int liveRecommend = 0;
    public int liveOthers = 0;
    public int personalOthers;
    public int personalMe;
    public int group;
    public int infoRecommend;
    public int messageVip;
    /**
     * AIpredictionMatch and AIPredictionInside differ only in the case of the P; their accessors
     * keep that exact casing, so callers must use getAIpredictionMatch for the first and
     * getAIPredictionInside for the second.
     */
    public int AIpredictionMatch=0;
    public int AIPredictionInside=0;
    public int TableChat=0;

    /**
     * Each getter returns its field unchanged and each setter overwrites it with no range check,
     * so a negative or any other int is stored as given; since the fields are public, direct
     * writes skip the setters with the same result.
     */
    public int getMessageVip() {
        return messageVip;
    }

    public void setMessageVip(int messageVip) {
        this.messageVip = messageVip;
    }

    public int getNews() {
        return news;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public int getRecMenu() {
        return recMenu;
    }

    public void setRecMenu(int recMenu) {
        this.recMenu = recMenu;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public int getInfoRecommend() {
        return infoRecommend;
    }

    public void setInfoRecommend(int infoRecommend) {
        this.infoRecommend = infoRecommend;
    }

    public int getNewsData() {
        return newsData;
    }

    public void setNewsData(int newsData) {
        this.newsData = newsData;
    }

    public int getNewsGroup() {
        return newsGroup;
    }

    public void setNewsGroup(int newsGroup) {
        this.newsGroup = newsGroup;
    }

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public int getLiveMatch() {
        return liveMatch;
    }

    public void setLiveMatch(int liveMatch) {
        this.liveMatch = liveMatch;
    }

    public int getEndMatch() {
        return endMatch;
    }

    public void setEndMatch(int endMatch) {
        this.endMatch = endMatch;
    }

    public int getFutureMatch() {
        return futureMatch;
    }

    public void setFutureMatch(int futureMatch) {
        this.futureMatch = futureMatch;
    }

    public int getScoreFollow() {
        return scoreFollow;
    }

    /**
     * getTuijian009 and its setter sit between the scoreFollow getter and setter; the order of
     * methods in the class has no effect on behavior.
     */
    public int getTuijian009() {
        return tuijian009;
    }

    public void setTuijian009(int tuijian009) {
        this.tuijian009 = tuijian009;
    }

    public void setScoreFollow(int scoreFollow) {
        this.scoreFollow = scoreFollow;
    }

    public int getHotMatch() {
        return hotMatch;
    }

    public void setHotMatch(int hotMatch) {
        this.hotMatch = hotMatch;
    }

    public int getOngoingMatch() {
        return ongoingMatch;
    }

    public void setOngoingMatch(int ongoingMatch) {
        this.ongoingMatch = ongoingMatch;
    }

    public int getScoreListLive() {
        return ScoreListLive;
    }

    /**
     * The parameter scoreListLive differs in case from the field, so the bare name on the left
     * resolves to the field; renaming the parameter to ScoreListLive would turn this into a
     * self-assignment that leaves the field unchanged.
     */
    public void setScoreListLive(int scoreListLive) {
        ScoreListLive = scoreListLive;
    }

    public int getZhibo004() {
        return zhibo004;
    }

    public void setZhibo004(int zhibo004) {
        this.zhibo004 = zhibo004;
    }

    public int getTuijian008() {
        return tuijian008;
    }

    public void setTuijian008(int tuijian008) {
        this.tuijian008 = tuijian008;
    }

    public int getFootball() {
        return football;
    }

    public void setFootball(int football) {
        this.football = football;
    }

    public int getBasket() {
        return basket;
    }

    public void setBasket(int basket) {
        this.basket = basket;
    }

    public int getNBA() {
        return NBA;
    }

    /**
     * Here the parameter has exactly the field's name NBA, so this. is required to reach the
     * field.
     */
    public void setNBA(int NBA) {
        this.NBA = NBA;
    }

    public int getCommunity() {
        return community;
    }

    public void setCommunity(int community) {
        this.community = community;
    }

    public int getData() {
        return Data;
    }

    /**
     * The bare Data resolves to the field because the parameter is lowercase data; giving both the
     * same name would require this.Data.
     */
    public void setData(int data) {
        Data = data;
    }

    public int getNewsNBA() {
        return newsNBA;
    }

    public void setNewsNBA(int newsNBA) {
        this.newsNBA = newsNBA;
    }

    public int getShortVideo() {
        return shortVideo;
    }

    public void setShortVideo(int shortVideo) {
        this.shortVideo = shortVideo;
    }

    public int getTvLive() {
        return tvLive;
    }

    public void setTvLive(int tvLive) {
        this.tvLive = tvLive;
    }

    public int getLineup() {
        return lineup;
    }

    public void setLineup(int lineup) {
        this.lineup = lineup;
    }

    public int getInformation() {
        return information;
    }

    public void setInformation(int information) {
        this.information = information;
    }

    public int getAnalysis() {
        return analysis;
    }

    public void setAnalysis(int analysis) {
        this.analysis = analysis;
    }

    public int getZhishu() {
        return zhishu;
    }

    public void setZhishu(int zhishu) {
        this.zhishu = zhishu;
    }

    public int getChatRoom() {
        return chatRoom;
    }

    public void setChatRoom(int chatRoom) {
        this.chatRoom = chatRoom;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getLiveGift() {
        return liveGift;
    }

    public void setLiveGift(int liveGift) {
        this.liveGift = liveGift;
    }

    public int getSituationMatch() {
        return situationMatch;
    }

    public void setSituationMatch(int situationMatch) {
        this.situationMatch = situationMatch;
    }

    public int getCamgirlLive() {
        return CamgirlLive;
    }

    /**
     * Same case-based name resolution as setData: camgirlLive is the parameter, CamgirlLive the
     * field.
     */
    public void setCamgirlLive(int camgirlLive) {
        CamgirlLive = camgirlLive;
    }

    public int getLiveDate() {
        return liveDate;
    }

    public void setLiveDate(int liveDate) {
        this.liveDate = liveDate;
    }

    public int getLiveRoom() {
        return liveRoom;
    }

    public void setLiveRoom(int liveRoom) {
        this.liveRoom = liveRoom;
    }

    public int getAnchorPage() {
        return anchorPage;
    }

    public void setAnchorPage(int anchorPage) {
        this.anchorPage = anchorPage;
    }

    public int getRankingList() {
        return rankingList;
    }

    public void setRankingList(int rankingList) {
        this.rankingList = rankingList;
    }

    public int getLiveRecommend() {
        return liveRecommend;
    }

    public void setLiveRecommend(int liveRecommend) {
        this.liveRecommend = liveRecommend;
    }

    public int getLiveOthers() {
        return liveOthers;
    }

    public void setLiveOthers(int liveOthers) {
        this.liveOthers = liveOthers;
    }

    public int getPersonalOthers() {
        return personalOthers;
    }

    public void setPersonalOthers(int personalOthers) {
        this.personalOthers = personalOthers;
    }

    public int getPersonalMe() {
        return personalMe;
    }

    public void setPersonalMe(int personalMe) {
        this.personalMe = personalMe;
    }
    /**
     * followExpert is declared among the methods rather than with the other fields; instance field
     * initializers run in textual order before the constructor body, and since each one here is a
     * constant, its position changes nothing.
     */
    public int followExpert=0;

    public int getFollowExpert() {
        return followExpert;
    }

    public void setFollowExpert(int followExpert) {
        this.followExpert = followExpert;
    }

    /**
     * preZS, bbLiveZS and banner, like followExpert, start at 0 and have ordinary getter and
     * setter pairs below.
     */
    public int preZS=0;
    public int bbLiveZS=0;
    public int banner=0;

    public int getPreZS() {
        return preZS;
    }

    public void setPreZS(int preZS) {
        this.preZS = preZS;
    }

    public int getBbLiveZS() {
        return bbLiveZS;
    }

    public void setBbLiveZS(int bbLiveZS) {
        this.bbLiveZS = bbLiveZS;
    }

    public int getBanner() {
        return banner;
    }

    public void setBanner(int banner) {
        this.banner = banner;
    }

    public int getAIpredictionMatch() {
        return AIpredictionMatch;
    }

    public void setAIpredictionMatch(int AIpredictionMatch) {
        this.AIpredictionMatch = AIpredictionMatch;
    }

    public int getAIPredictionInside() {
        return AIPredictionInside;
    }

    public void setAIPredictionInside(int AIPredictionInside) {
        this.AIPredictionInside = AIPredictionInside;
    }

    public int getTableChat() {
        return TableChat;
    }

    /**
     * As with the other capitalized fields, the lowercase parameter tableChat lets the bare
     * TableChat name the field.
     */
    public void setTableChat(int tableChat) {
        TableChat = tableChat;
    }

}
