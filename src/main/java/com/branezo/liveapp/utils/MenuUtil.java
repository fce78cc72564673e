/*
 * Fetches a show/hide configuration from the server, caches the raw response in shared
 * preferences, and answers feature-visibility questions from that cache. getMenu only stores the
 * string. getBean and getTabBar read and parse the cache again on every call. They fall back to
 * the createMenu defaults or the fixed createTabBar list when the cache is empty, cannot be
 * parsed, or lacks the section. Each display method compares one MenuBean field with OPEN, so any
 * other value hides that feature. getStatus reads a separate status number from the same cache.
 */
package com.branezo.liveapp.utils;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.entity.MenuBean;
import com.branezo.liveapp.entity.MenuRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.mine.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MenuUtil {
    /**
     * Preference key that getMenu writes the raw response under, and that getBean, getTabBar and
     * getStatus read from.
     */
    public static final String KEY_MENU = "KEY_MENU";
    /**
     * OPEN (0) shows a feature; the display methods treat every other value, CLOSE (1) included,
     * as hidden.
     */
    public static final int OPEN = 0;
    public static final int CLOSE = 1;

    /**
     * 请求服务器显示隐藏配置表
     */
    public static void getMenu() {
        // Only a successful response writes the cache. Errors and failures keep whatever was
        // stored before, so visibility goes on using the last stored config, or the defaults if
        // nothing was ever stored.
        Api.getMenu(new RequestCallback<String>() {
            @Override
            public void onSucceed(String value) {
                // The string is stored without parsing, so a malformed body is only noticed later,
                // when it is read.
                SharedPreferencesUtil.getInstance(MyApp.getContext()).putSP(KEY_MENU, value);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });
    }

    /**
     * 解析显示隐藏信息
     */
    public static MenuBean getBean() {
        MenuBean data;
        try {
            // Runs on every display check, so each one costs a preference read and a full JSON
            // parse.
            String menuStr = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_MENU);
            if (StringUtils.isNotNull(menuStr)) {
                // Any exception from reading or parsing lands in the catch below and yields the
                // all-open defaults.
                MenuRes res = JSON.parseObject(menuStr, MenuRes.class);
                // A response that has data but no menu gets the full default bean, not a partial
                // one.
                data = (null != res.getData() && null != res.getData().getMenu()) ? res.getData().getMenu() : createMenu();
            } else {
                data = createMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = createMenu();
        }
        return data;
    }

    /**
     * 解析底部Tab标题信息，返回一个列表
     */
    public static List<String> getTabBar() {
        List<String> data;
        try {
            String menuStr = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_MENU);
            if (StringUtils.isNotNull(menuStr)) {
                MenuRes res = JSON.parseObject(menuStr, MenuRes.class);
                // The server list replaces the defaults as a whole; its order and entries are
                // returned as parsed.
                data = (null != res.getData() && null != res.getData().getTabBar()) ? res.getData().getTabBar() : createTabBar();
            } else {
                data = createTabBar();
            }
        } catch (Exception e) {
            e.printStackTrace();
            data = createTabBar();
        }
        return data;
    }

    /**
     * Default bottom-tab order, used when the cache supplies none; a new list is built on each
     * call.
     */
    public static List<String> createTabBar() {
        List<String> data = new ArrayList<>();
        data.add("score");
        data.add("news");
        data.add("live");
        data.add("ChatGPT");
        data.add("userCenter");
        return data;
    }

    /**
     * Opens every feature set here except tuijian009, which is set to 1. With no cached config,
     * displayHeadline therefore returns false while the other defaults return true.
     */
    public static MenuBean createMenu() {
        MenuBean bean = new MenuBean();
        bean.setBanner(OPEN);
        bean.setChatRoom(OPEN);
        bean.setEndMatch(OPEN);
        bean.setFootball(OPEN);
        bean.setLiveMatch(OPEN);
        bean.setLive(OPEN);
        bean.setLiveDate(OPEN);
        bean.setLiveRecommend(OPEN);
        bean.setScoreFollow(OPEN);
        bean.setLiveOthers(OPEN);
        bean.setFutureMatch(OPEN);
        bean.setInformation(OPEN);
        bean.setRankingList(OPEN);
        bean.setBasket(OPEN);
        bean.setOngoingMatch(OPEN);
        bean.setCamgirlLive(OPEN);
        bean.setNBA(OPEN);
        bean.setAnchorPage(OPEN);
        bean.setHotMatch(OPEN);
        bean.setNewsNBA(OPEN);
        bean.setSituationMatch(OPEN);
        bean.setLiveRoom(OPEN);
        bean.setTuijian009(1);
        bean.setScoreListLive(OPEN);
        bean.setNews(OPEN);
        bean.setAnalysis(OPEN);
        bean.setNewsData(OPEN);
        bean.setCommunity(OPEN);
        bean.setNewsGroup(OPEN);
        bean.setZhibo004(OPEN);
        bean.setTuijian008(OPEN);
        bean.setAIPredictionInside(OPEN);
        bean.setAIpredictionMatch(OPEN);
        bean.setMessageVip(OPEN);
        bean.setTableChat(OPEN);
        // Runs last, so its status is the final value for the fields it covers, community
        // included.
        initMenu(bean, OPEN);
        return bean;
    }

    /**
     * Applies one status to a fixed group of fields. community is in the group, so this call
     * overrides an earlier setCommunity on the same bean.
     */
    public static void initMenu(MenuBean bean, int status) {
        bean.setTvLive(status);
        bean.setZhishu(status);
        bean.setInfoRecommend(status);
        bean.setLineup(status);
        bean.setGroup(status);
        bean.setFollowExpert(status);
        bean.setRecMenu(status);
        bean.setRecommend(status);
        bean.setPreZS(status);
        bean.setBbLiveZS(status);
        bean.setCommunity(status);
        bean.setData(status);
        bean.setShortVideo(status);
    }

    /**
     * 赛事详情-推荐
     */
    public static boolean displayScoreRecommend() {
        // Each display method builds a whole bean through getBean, so every check repeats the
        // cache read and the parse.
        return (getBean().getRecommend() == OPEN);
    }

    /**
     * 赛事详情-阵容
     */
    public static boolean displayLineup() {
        return (getBean().getLineup() == OPEN);
    }

    /**
     * 赛事详情-集锦
     */
    public static boolean displayNewsGroup() {
        return (getBean().getNewsGroup() == OPEN);
    }

    /**
     * 赛事详情-视频
     */
    public static boolean displayLive() {
        return (getBean().getLive() == OPEN);
    }

    /**
     * 赛事详情-社区
     */
    public static boolean displayCommunity() {
        return (getBean().getCommunity() == OPEN);
    }

    /**
     * 资讯-资讯分析
     */
    public static boolean displayNewsData() {
        return (getBean().getNewsData() == OPEN);
    }

    /**
     * 赛事详情-即时指数
     */
    public static boolean displayPreZS() {
        return (getBean().getPreZS() == OPEN);
    }

    /**
     * 直播-即时指数
     */
    public static boolean displayBbLiveZS() {
        return (getBean().getBbLiveZS() == OPEN);
    }

    /**
     * 赛事详情-数据
     */
    public static boolean displayGroup() {
        return (getBean().getGroup() == OPEN);
    }

    /**
     * 资讯-推荐
     */
    public static boolean displayInfoRecommend() {
        return (getBean().getInfoRecommend() == OPEN);
    }

    /**
     * 首页-推荐
     */
    public static boolean displayMainTabRecommend() {
        return (getBean().getRecMenu() == OPEN);
    }

    /**
     * 首页-专家关注
     */
    public static boolean displayAttentionExpert() {
        return (getBean().getFollowExpert() == OPEN);
    }

    /**
     * 首页-新闻
     */
    public static boolean displayNews() {
        return (getBean().getNews() == OPEN);
    }

    /**
     * 首页-轮幻图
     */
    public static boolean displayBanner() {
        return (getBean().getBanner() == OPEN);
    }

    /**
     * 首页-足球可筛选
     */
    public static boolean displayFootball() {
        return (getBean().getFootball() == OPEN);
    }

    /**
     * 首页-足球直播未开始（LiveMatch）
     */
    public static boolean displayLiveMatch() {
        return (getBean().getLiveMatch() == OPEN);
    }

    /**
     * 首页-已结束
     */
    public static boolean displayEndMatch() {
        return (getBean().getEndMatch() == OPEN);
    }

    /**
     * 聊天室
     */
    public static boolean displayChatRoom() {
        return (getBean().getChatRoom() == OPEN);
    }

    /**
     * 赛事-电视直播
     */
    public static boolean displayTvLive() {
        return (getBean().getTvLive() == OPEN);
    }

    /**
     * 直播-赛事分析
     */
    public static boolean displayAnalysis() {
        return (getBean().getAnalysis() == OPEN);
    }

    /**
     * 赛事详情关注
     */
    public static boolean displayScoreFollow() {
        return (getBean().getScoreFollow() == OPEN);
    }

    /**
     * 赛事详情-数据
     */
    public static boolean displayLiveData() {
        // Reads the liveDate field, which createMenu sets through setLiveDate.
        return (getBean().getLiveDate() == OPEN);
    }

    /**
     * 军团
     */
    public static boolean displayLiveOthers() {
        return (getBean().getLiveOthers() == OPEN);
    }

    /**
     * 推荐
     */
    public static boolean displayLiveRecommend() {
        return (getBean().getLiveRecommend() == OPEN);
    }

    /**
     * 新闻
     */
    public static boolean displayInformation() {
        return (getBean().getInformation() == OPEN);
    }

    /**
     * 直播间
     */
    public static boolean displayLiveRoom() {
        return (getBean().getLiveRoom() == OPEN);
    }

    /**
     * 赛程
     */
    public static boolean displayFutureMatch() {
        return (getBean().getFutureMatch() == OPEN);
    }

    /**
     * 比分-篮球
     */
    public static boolean displayBasket() {
        return (getBean().getBasket() == OPEN);
    }

    /**
     * 积分-NBA
     */
    public static boolean displayNBA() {
        return (getBean().getNBA() == OPEN);
    }

    /**
     * 赛事-排行榜
     */
    public static boolean displayRankingList() {
        return (getBean().getRankingList() == OPEN);
    }

    /**
     * 推荐直播
     */
    public static boolean displayScoreListLive() {
        return (getBean().getScoreListLive() == OPEN);
    }

    /**
     * 赛事-进行中
     */
    public static boolean displayOngoingMatch() {
        return (getBean().getOngoingMatch() == OPEN);
    }

    /**
     * 首页直播可筛选-(女主播/休闲区/王者现场)
     */
    public static boolean displayCamgirlLive() {
        return (getBean().getCamgirlLive() == OPEN);
    }

    /**
     * 资讯-NBA
     */
    public static boolean displayNewsNBA() {
        return (getBean().getNewsNBA() == OPEN);
    }

    /**
     * 所有模块下方标签关注直播
     */
    public static boolean displayAnchorPage() {
        return (getBean().getAnchorPage() == OPEN);
    }

    /**
     * 所有模块下方标签热门赛事
     */
    public static boolean displayHotMatch() {
        return (getBean().getHotMatch() == OPEN);
    }

    /**
     * 所有模块下方标签，赛况比分
     */
    public static boolean displaySituationMatch() {
        return (getBean().getSituationMatch() == OPEN);
    }

    /**
     * 首页-头条
     */
    public static boolean displayHeadline() {
        // Maps to the tuijian009 field. Example: with an empty cache, createMenu sets it to 1, 1
        // is not OPEN (0), and the result is false.
        return (getBean().getTuijian009() == OPEN);
    }

    /**
     * 直播-指数
     */
    public static boolean displayZhishu() {
        return (getBean().getZhishu() == OPEN);
    }

    /**
     * 直播-数据
     */
    public static boolean displayData() {
        // This getData is the MenuBean status field that initMenu sets, not the response wrapper's
        // getData used in getBean.
        return (getBean().getData() == OPEN);
    }

    /**
     * 直播-轮播-商城
     */
    public static boolean displayLiveBanner() {
        return (getBean().getZhibo004() == OPEN);
    }

    /**
     * 推荐-轮播-商城
     */
    public static boolean displayRecommendBanner() {
        return (getBean().getTuijian008() == OPEN);
    }

    /**
     * 首页-短视频
     */
    public static boolean displayShortVideo() {
        return (getBean().getShortVideo() == OPEN);
    }

    /**
     * AI赛事预测
     */
    public static boolean displayAiMatch() {
        return (getBean().getAIpredictionMatch() == OPEN);
    }

    /**
     * AI投注预测
     */
    public static boolean displayAiInside() {
        return (getBean().getAIPredictionInside() == OPEN);
    }

    /**
     * vip 专属私信
     */
    public static boolean displayPrivateMessage() {
        return (getBean().getMessageVip() == OPEN);
    }

    /**
     * 返回配置中的状态值，无配置时返回0
     */
    public static int getStatus() {
        // Unlike getBean there is no catch here, so an exception from parsing a malformed cached
        // string reaches the caller.
        String menuStr = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(KEY_MENU);
        if (StringUtils.isNotNull(menuStr)) {
            MenuRes res = JSON.parseObject(menuStr, MenuRes.class);
            // Returns 0 both when nothing is cached and when data is missing, so the caller cannot
            // tell either case from a real status of 0.
            if (res != null && res.getData() != null) return res.getData().getStatus();
        }
        return 0;
    }

    /**
     * 直播间-礼物功能
     */
    public static boolean displayGift() {
        // liveGift is set neither by createMenu nor by initMenu, so with no cached config the
        // result depends on MenuBean's own initial value.
        return (getBean().getLiveGift() == OPEN);
    }

    /**
     * 个人中心-直播间，等菜单是否显示
     */
    public static boolean displayPersonalOthers() {
        // personalOthers is also absent from the defaults, so the same dependence on MenuBean's
        // initial value applies.
        return (getBean().getPersonalOthers() == OPEN);
    }

    /**
     * 是否开启底部消息聊天Tab
     */
    public static boolean displayMessageTab() {
        // createMenu opens tableChat, so the tab shows when no config is cached.
        return (getBean().getTableChat() == OPEN);
    }
}
