/*
 * Tests of the data screens: the "数据" bottom tab, a news channel's "积分榜" row, the league select
 * screen, TabDataMainActivity's basketball and football tabs, and DataFragment's league tabs. Each
 * test stubs the server paths its screen reads, then opens the screen either through a static
 * startActivity whose recorded intent is built with Robolectric.buildActivity, or through
 * Host.show for fragments. It waits for texts before checking what is shown, the extras of the
 * next started activity, or the query and body of recorded requests. Tests run with native
 * graphics also compare on-screen positions and save an image through Screen.shot, and Picker
 * chooses rows in the wheel pickers.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.select.main.FootballLeagueDetailsActivity;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.data.select.main.TabDataMainActivity;
import com.branezo.liveapp.imformation.main.InformationFragment;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;
import com.branezo.liveapp.widget.bottompopumenu.SingleWheelPopupWindow;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The "数据" bottom tab: hot leagues on top, football regions with their countries; a league opens its detail. */
@Config(qualifiers = "w411dp-h891dp")
public class DataTabTest extends AppTest {

    @Test
    public void dataTabShowsHotLeaguesAndCountriesAndOpensALeague() {
        // One football and one basketball database entry; the basketball one's shortNameZh "NBA"
        // must appear among the hot leagues at the top of the tab.
        server.put("/live/database", "[{\"leagueId\":39,\"sportId\":1,\"curSeasonId\":2024,\"shortNameZh\":\"英超\",\"hasEdit\":0},"
                + "{\"leagueId\":1,\"sportId\":2,\"curSeasonId\":88,\"shortNameZh\":\"NBA\",\"hasEdit\":1}]");
        server.put("/live/basket/league/hot", "[]");
        // Region "欧洲" holds England with one league and Spain with none, and "亚洲" holds Japan;
        // England's single league is where the expected "1个赛事" count comes from.
        server.put("/live/fb/league/names", "{\"hots\":[],\"list\":[{\"name\":\"欧洲\",\"countrys\":[{\"name\":\"英格兰\",\"leagueNames\":"
                + "[{\"leagueId\":39,\"name\":\"英格兰超级联赛\",\"curSeasonId\":2024,\"type\":1}]},{\"name\":\"西班牙\",\"leagueNames\":[]}]},"
                + "{\"name\":\"亚洲\",\"countrys\":[{\"name\":\"日本\",\"leagueNames\":[]}]}]}");
        // Opens the bottom tab "数据" with a server menu that includes "DataMenu", returning the
        // data fragment it shows.
        HeadlinesDatabaseFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "数据", HeadlinesDatabaseFragment.class);
        // The hot leagues and the regions come from different requests, so the wait needs a text
        // from each before checking.
        waitFor(() -> Screen.texts(tab.getView()).contains("西班牙") && Screen.texts(tab.getView()).contains("NBA"));
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("英超"));
        assertTrue(texts.toString(), texts.contains("欧洲"));
        assertTrue(texts.toString(), texts.contains("亚洲"));
        assertTrue(texts.toString(), texts.contains("1个赛事"));

        // The loop walks parents from the country's text up to the row titled layout_title, which
        // takes the click that opens the country.
        View england = Screen.find(tab.getView(), "英格兰");
        while (england.getId() != R.id.layout_title) england = (View) england.getParent();
        england.performClick();
        // Clicking the title shows the country's leagues, so the full league name appears only
        // after it.
        waitFor(() -> Screen.texts(tab.getView()).contains("英格兰超级联赛"));
        // Walks up to the direct child of a RecyclerView, the item view that carries the league's
        // click.
        View league = Screen.find(tab.getView(), "英格兰超级联赛");
        while (!(league.getParent() instanceof RecyclerView)) league = (View) league.getParent();
        league.performClick();
        // The started intent is read from the top activity's shadow, since the league row starts
        // it from there.
        Intent started = Shadows.shadowOf(MyApp.getContext().getTopActivity()).getNextStartedActivity();
        assertEquals(FootballLeagueDetailsActivity.class.getName(), started.getComponent().getClassName());
        // League id 39 and season come from England's leagueNames entry in the stub.
        assertEquals(39, started.getIntExtra(LeagueDetailsActivity.EXTRA_LEAGUE_ID, 0));
        assertEquals(2024, started.getIntExtra(LeagueDetailsActivity.EXTRA_CUR_SEASON_ID, 0));
    }

    /** A news channel of a league: its "积分榜" row opens the league's data tabs on the current season's table. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void newsChannelRankingRowOpensTheLeagueTable() throws Exception {
        // One subscribed column for league 39, so the news page builds that league's channel with
        // its "积分榜" row.
        server.put("/inform/column/getSubscribed", "[{\"columnNo\":\"c1\",\"columnName\":\"英超\",\"sportType\":1,"
                + "\"leagueId\":39,\"curSeasonId\":2024,\"leagueType\":1}]");
        server.put("/live/football/columnMatch", "[]");
        server.put("/inform/info/list", "{\"list\":[],\"totalNumber\":0}");
        // Two seasons, only one flagged isCurrent 1; that one is what the data screen opens on and
        // sends.
        server.put("/live/fb-player/stats/season/year", "[{\"seasonId\":2024,\"year\":\"2024-2025\",\"isCurrent\":1},"
                + "{\"seasonId\":2023,\"year\":\"2023-2024\",\"isCurrent\":0}]");
        // Two ranked teams; Arsenal's 8 wins, 1 draw, 1 loss and 25 points are what the row check
        // below expects as "8/1/1" and "25".
        server.put("/live/football/league/rank/league-rank", "{\"leagueRank\":["
                + "{\"ranking\":1,\"teamId\":42,\"teamName\":\"阿森纳\",\"total\":10,\"win\":8,\"draw\":1,\"lose\":1,\"point\":25},"
                + "{\"ranking\":2,\"teamId\":49,\"teamName\":\"切尔西\",\"total\":10,\"win\":7,\"draw\":1,\"lose\":2,\"point\":22}]}");
        InformationFragment news = Host.show(InformationFragment.getInstance());
        waitForText(news::getView, "积分榜");
        ((View) Screen.find(news.getView(), "积分榜").getParent()).performClick();
        // The row starts TabDataMainActivity from the news host activity, so its shadow records
        // the intent.
        Intent started = Shadows.shadowOf(news.requireActivity()).getNextStartedActivity();
        assertEquals(TabDataMainActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent is only stored by Robolectric, so it is built and set up here to get
        // the screen.
        TabDataMainActivity data = Robolectric.buildActivity(TabDataMainActivity.class, started).setup().get();
        View screen = data.getWindow().getDecorView();
        // The current season's label appears in short form once the seasons answer has been
        // applied.
        waitForText(() -> screen, "24-25");
        waitForText(() -> screen, "切尔西");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("阿森纳") && texts.contains("球员榜") && texts.contains("英超"));
        // The rank request carries the season in its JSON body, not in the query.
        assertTrue(server.requests("/live/football/league/rank/league-rank").get(0).body.contains("\"seasonId\":2024"));
        // A table row's cells sit side by side under the column words: rank, team, games, record, points.
        View team = Screen.find(screen, "阿森纳");
        View points = ((View) team.getParent()).findViewById(com.branezo.liveapp.R.id.integral);
        // a receives the team cell's screen position and b the points cell's, as x then y.
        int[] a = new int[2], b = new int[2];
        team.getLocationOnScreen(a);
        points.getLocationOnScreen(b);
        // Points must lie right of the team (larger x) and on the same line, within 10 pixels in
        // y.
        assertTrue(texts.toString(), texts.containsAll(List.of("胜/平/负", "8/1/1", "25")) && b[0] > a[0] && Math.abs(b[1] - a[1]) < 10);
        Screen.shot(screen, "news_league_table");
    }

    /** League select: the hot leagues show above the regions' pages; one opens its league data. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void leagueSelectShowsHotLeaguesAndOpensOne() throws Exception {
        // Two hot leagues above two regions that have no countries, so the hot list is the only
        // clickable content.
        server.put("/live/fb/league/names", "{\"hots\":[{\"leagueId\":39,\"name\":\"英超\",\"curSeasonId\":2024,\"type\":1},"
                + "{\"leagueId\":140,\"name\":\"西甲\",\"curSeasonId\":2024,\"type\":1}],\"list\":[{\"name\":\"欧洲\",\"countrys\":[]},"
                + "{\"name\":\"亚洲\",\"countrys\":[]}]}");
        // Started from the application context; the shadow records the intent, which is then built
        // into the activity.
        com.branezo.liveapp.data.select.main.DataSelectActivity.startActivity(MyApp.getContext());
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        android.app.Activity select = Robolectric.buildActivity(com.branezo.liveapp.data.select.main.DataSelectActivity.class, started).setup().get();
        View screen = select.getWindow().getDecorView();
        waitForText(() -> screen, "西甲");
        View hot = select.findViewById(R.id.recycler_view_hot);
        // A height above zero shows the hot list was laid out and not collapsed.
        assertTrue(hot.getHeight() > 0);
        Screen.shot(screen, "league_select");
        View league = Screen.find(screen, "西甲");
        while (league.getParent() != hot) league = (View) league.getParent();
        // The row clicked is the direct child of the hot list that holds "西甲", found by walking
        // parents.
        league.performClick();
        Intent opened = Shadows.shadowOf(select).getNextStartedActivity();
        assertEquals(TabDataMainActivity.class.getName(), opened.getComponent().getClassName());
        // 140 is the "西甲" entry's leagueId in the hots stub.
        assertEquals(140, opened.getIntExtra(TabDataMainActivity.EXTRA_LEAGUE_ID, 0));
    }

    /** League select with more regions than its seven first slots: every region gets its tab. */
    @Test
    public void leagueSelectShowsATabForEveryRegion() {
        // Eight regions, one more than the seven the test's name counts; a comma goes before each
        // entry but the first.
        StringBuilder regions = new StringBuilder();
        for (String name : List.of("欧洲", "亚洲", "美洲", "非洲", "大洋洲", "国际", "洲际", "其他")) {
            regions.append(regions.length() == 0 ? "" : ",").append("{\"name\":\"").append(name).append("\",\"countrys\":[]}");
        }
        server.put("/live/fb/league/names", "{\"hots\":[{\"leagueId\":39,\"name\":\"英超\",\"curSeasonId\":2024,\"type\":1}],\"list\":[" + regions + "]}");
        com.branezo.liveapp.data.select.main.DataSelectActivity.startActivity(MyApp.getContext());
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        android.app.Activity select = Robolectric.buildActivity(com.branezo.liveapp.data.select.main.DataSelectActivity.class, started).setup().get();
        View screen = select.getWindow().getDecorView();
        waitForText(() -> screen, "英超");
        // "其他" is the eighth region, past the seven, so waiting for it checks that the extra
        // region got a tab.
        waitForText(() -> screen, "其他");
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).containsAll(List.of("欧洲", "大洋洲", "其他")));
    }

    /** A basketball league's data tabs: the 球队榜 tab lists the teams ranked, each with its value. */
    @Test
    public void basketballTeamTabListsTheRankedTeams() {
        // Ranking values are sent as strings and must show exactly as sent.
        server.put("/live/bb-team/stats/season/rank", "[{\"teamName\":\"湖人\",\"num\":\"118.5\"},{\"teamName\":\"勇士\",\"num\":\"116.2\"}]");
        // The league's seasons: without any the tab pages give way to the empty state.
        server.put("/live/bb-player/stats/season/year", "[{\"seasonId\":88,\"year\":\"2024-2025\",\"isCurrent\":1}]");
        TabDataMainActivity.startActivity(MyApp.getContext(), "NBA", 1, 88, false, 2, 1);
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        TabDataMainActivity data = Robolectric.buildActivity(TabDataMainActivity.class, started).setup().get();
        View screen = data.getWindow().getDecorView();
        waitForText(() -> screen, "球队榜");
        // The team tab is opened by clicking its title text.
        Screen.find(screen, "球队榜").performClick();
        waitForText(() -> screen, "勇士");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("湖人") && texts.contains("118.5") && texts.contains("116.2"));
    }

    /** Basketball 赛程 tab that opens on a month while a later type's stage has the starting stage id: the month stays chosen and loads. */
    @Test
    public void basketballScheduleOpensOnTheServersMonth() {
        server.put("/live/bb-player/stats/season/year", "[{\"seasonId\":88,\"year\":\"2024-2025\",\"isCurrent\":1}]");
        // curMatchType 1 with month "11月" comes with curStageId 7, which is the id of a stage
        // under type 5; the page must keep the type 1 month instead of switching to that stage.
        server.put("/live/basket/league/v1/stage", "{\"curMatchType\":1,\"curMonth\":\"11月\",\"curStageId\":7,\"list\":["
                + "{\"matchType\":1,\"matchTypeName\":\"常规赛\",\"months\":[{\"nameZh\":\"10月\"},{\"nameZh\":\"11月\"}]},"
                + "{\"matchType\":5,\"matchTypeName\":\"附加赛\",\"stages\":[{\"id\":7,\"nameZh\":\"首轮\"}]}]}");
        server.put("/live/basket/matchs", "[]");
        TabDataMainActivity.startActivity(MyApp.getContext(), "NBA", 1, 88, false, 2, 1);
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        TabDataMainActivity data = Robolectric.buildActivity(TabDataMainActivity.class, started).setup().get();
        View screen = data.getWindow().getDecorView();
        waitForText(() -> screen, "赛程");
        Screen.find(screen, "赛程").performClick();
        // The first matches request is the one sent on opening the tab.
        waitFor(() -> !server.requests("/live/basket/matchs").isEmpty());
        String sent = server.requests("/live/basket/matchs").get(0).query;
        // It must already carry type 1 and month "11月" taken from the stage answer.
        assertTrue(sent, sent.contains("matchType=1") && sent.contains("month=11月"));
        // The picker's title joins the type's name and the month with a space.
        waitForText(() -> screen, "常规赛 11月");
    }

    /** Basketball 赛程 tab: picking a stage type that the server sends without stages keeps the page on its choice. */
    @Test
    public void basketballSchedulePickOfATypeWithoutStagesKeepsTheChoice() {
        server.put("/live/bb-player/stats/season/year", "[{\"seasonId\":88,\"year\":\"2024-2025\",\"isCurrent\":1}]");
        // Type 2 is sent with an empty stages list and curStageId 0.
        server.put("/live/basket/league/v1/stage", "{\"curMatchType\":1,\"curMonth\":\"11月\",\"curStageId\":0,\"list\":["
                + "{\"matchType\":1,\"matchTypeName\":\"常规赛\",\"months\":[{\"nameZh\":\"10月\"},{\"nameZh\":\"11月\"}]},"
                + "{\"matchType\":2,\"matchTypeName\":\"季后赛\",\"stages\":[]}]}");
        server.put("/live/basket/matchs", "[]");
        TabDataMainActivity.startActivity(MyApp.getContext(), "NBA", 1, 88, false, 2, 1);
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        TabDataMainActivity data = Robolectric.buildActivity(TabDataMainActivity.class, started).setup().get();
        View screen = data.getWindow().getDecorView();
        waitForText(() -> screen, "赛程");
        Screen.find(screen, "赛程").performClick();
        waitForText(() -> screen, "常规赛 11月");
        Screen.find(screen, "常规赛 11月").performClick();
        // The wheel shows only after the title is tapped, so the test waits for it.
        waitFor(() -> Picker.wheel(screen) != null);
        // Index 1 is the second type, "季后赛", the one without stages.
        Picker.choose(data, 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The title still reads the earlier choice after picking the empty type.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("常规赛 11月"));
    }

    /** Basketball cup 积分榜: after a stage is picked, another season opens on that season's own first stage. */
    @Test
    public void basketballCupTableTakesTheNewSeasonsStage() {
        // Season 88 is current, 87 the other one the season picker offers.
        server.put("/live/bb-player/stats/season/year", "[{\"seasonId\":88,\"year\":\"2024-2025\",\"isCurrent\":1},"
                + "{\"seasonId\":87,\"year\":\"2023-2024\",\"isCurrent\":0}]");
        // Two cup stages, 7 and 8, under matchType 5 for the first season.
        server.put("/live/basket/league/v1/stage", "{\"list\":[{\"matchType\":5,\"stages\":["
                + "{\"id\":7,\"nameZh\":\"小组赛\",\"mode\":1},{\"id\":8,\"nameZh\":\"淘汰赛\",\"mode\":1}]}]}");
        server.put("/live/basket/rank/league", "{\"list\":[]}");
        TabDataMainActivity.startActivity(MyApp.getContext(), "亚洲杯", 5, 88, false, 2, 2);
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        TabDataMainActivity data = Robolectric.buildActivity(TabDataMainActivity.class, started).setup().get();
        View screen = data.getWindow().getDecorView();
        waitForText(() -> screen, "小组赛");
        Screen.find(screen, "小组赛").performClick();
        waitFor(() -> Picker.wheel(screen) != null);
        // Index 1 picks "淘汰赛", stage 8.
        Picker.choose(data, 1);
        waitForText(() -> screen, "淘汰赛");
        // The 2023-2024 season has a stage of its own.
        server.put("/live/basket/league/v1/stage", "{\"list\":[{\"matchType\":5,\"stages\":[{\"id\":5,\"nameZh\":\"资格赛\",\"mode\":1}]}]}");
        // Stage requests made so far are counted so the check below looks only at those after the
        // season pick.
        int asked = server.requests("/live/basket/league/v1/stage").size();
        screen.findViewById(R.id.dateSelector).performClick();
        SingleWheelPopupWindow seasons = (SingleWheelPopupWindow) ShadowDialog.getLatestDialog();
        // Index 1 is the second season in the wheel, 87.
        seasons.mWheel.setSelectedIndex(1);
        seasons.findViewById(R.id.tv_confirm).performClick();
        // Waits for the third rank request, which the check below reads as the one for the newly
        // picked season.
        waitFor(() -> server.requests("/live/basket/rank/league").size() == 3);
        // Every stage list asked for since the pick is the picked season's.
        List<stubserver.StubServer.Req> stages = server.requests("/live/basket/league/v1/stage");
        // Only the stage requests after the count taken before the pick are checked, and each must
        // name season 87.
        assertTrue(stages.toString(), stages.subList(asked, stages.size()).stream().allMatch(r -> r.query.contains("seasonId=87")));
        String sent = server.requests("/live/basket/rank/league").get(2).query;
        // stageId=5 is the new season's own first stage, not stage 8 picked for the old season.
        assertTrue(sent, sent.contains("seasonId=87") && sent.contains("stageId=5"));
        waitForText(() -> screen, "资格赛");
    }

    /** Football data tabs: the league tabs and, beside them on screen, the "全部" channel that opens the league select. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballDataTabsShowTheChannelToTheLeagueSelect() throws Exception {
        // Two football columns; the fragment below is created with 140, the id matching the "西甲"
        // column's leagueId.
        server.put("/inform/match-column", "[{\"id\":1,\"leagueId\":39,\"name\":\"英超\",\"sportId\":1,\"curSeasonId\":2024,\"type\":1},"
                + "{\"id\":2,\"leagueId\":140,\"name\":\"西甲\",\"sportId\":1,\"curSeasonId\":2024,\"type\":1}]");
        com.branezo.liveapp.data.subFragment.DataFragment data = Host.show(com.branezo.liveapp.data.subFragment.DataFragment.newInstance(1, false, 140));
        waitForText(data::getView, "西甲");
        // R.id.channel is the "全部" entry beside the league tabs.
        View channel = data.getView().findViewById(R.id.channel);
        assertTrue(Screen.texts(data.getView()).toString(), Screen.texts(data.getView()).containsAll(List.of("英超", "全部")));
        int[] at = new int[2];
        channel.getLocationOnScreen(at);
        // The channel must have a height and its bottom edge must not pass the fragment view's
        // height; the message prints both numbers if it fails.
        assertTrue(at[1] + channel.getHeight() + " of " + data.getView().getHeight(), channel.getHeight() > 0 && at[1] + channel.getHeight() <= data.getView().getHeight());
        Screen.shot(data.getView(), "football_data_tabs");
        channel.performClick();
        Intent started = Shadows.shadowOf(data.requireActivity()).getNextStartedActivity();
        // The channel opens the league select screen.
        assertEquals(com.branezo.liveapp.data.select.main.DataSelectActivity.class.getName(), started.getComponent().getClassName());
    }

    /**
     * Football 赛程 tab of a league whose stages span two seasons: the picker opens on the current
     * stage, the title names its round, and a stage of the second season loads that stage.
     */
    @Test
    public void footballScheduleStagePickerReachesTheSecondSeasonsStages() {
        // A single season, flagged current, for the football league.
        server.put("/live/fb-player/stats/season/year", "[{\"seasonId\":2024,\"year\":\"2024-2025\",\"isCurrent\":1}]");
        // The league data spans two seasons' stages; curStageId 601 with round 5 is what the
        // picker's title starts on, and stage 602 is only in the second season's list.
        server.put("/live/fb/league/leagueData", "{\"curStageId\":601,\"curRound\":1,\"type\":1,\"seasons\":["
                + "{\"seasonId\":2023,\"stageRes\":[{\"id\":501,\"nameZh\":\"联赛\",\"mode\":1,\"rounds\":[1,2,3]}]},"
                + "{\"seasonId\":2024,\"stageRes\":[{\"id\":601,\"nameZh\":\"小组赛\",\"mode\":1,\"rounds\":[5,6]},"
                + "{\"id\":602,\"nameZh\":\"决赛\",\"mode\":2,\"rounds\":[9]}]}]}");
        server.put("/live/fb/match/leagueMatches", "[]");
        server.put("/live/fb/match/outMatches", "[]");
        TabDataMainActivity.startActivity(MyApp.getContext(), "欧冠", 2, 2024, false, 1, 2);
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        TabDataMainActivity data = Robolectric.buildActivity(TabDataMainActivity.class, started).setup().get();
        View screen = data.getWindow().getDecorView();
        waitForText(() -> screen, "赛程");
        Screen.find(screen, "赛程").performClick();
        // The title joins the current stage's name with its first round.
        waitForText(() -> screen, "小组赛 第5轮");

        Screen.find(screen, "小组赛 第5轮").performClick();
        waitFor(() -> Picker.wheel(screen) != null);
        // The wheel starts at index 1, the current stage 601, after stage 501 of the other season
        // at index 0.
        assertEquals(1, Picker.wheel(screen).getValue());
        // Index 2 is stage 602 of the second season.
        Picker.choose(data, 2);
        waitFor(() -> !server.requests("/live/fb/match/outMatches").isEmpty());
        String sent = server.requests("/live/fb/match/outMatches").get(0).query;
        // The stage picked must be the one requested.
        assertTrue(sent, sent.contains("stageId=602"));
    }

    /** A league whose seasons have none flagged current: its page still shows its content, not the error state. */
    @Test
    public void leagueWithoutACurrentSeasonStillShowsItsPage() {
        server.put("/inform/match-column", "[{\"id\":1,\"leagueId\":39,\"name\":\"英超\",\"sportId\":1,\"curSeasonId\":2024,\"type\":1}]");
        // Neither season is flagged current, which is the case under test.
        server.put("/live/fb-player/stats/season/year", "[{\"seasonId\":2024,\"year\":\"2024-2025\",\"isCurrent\":0},"
                + "{\"seasonId\":2023,\"year\":\"2023-2024\",\"isCurrent\":0}]");
        com.branezo.liveapp.data.subFragment.DataFragment data = Host.show(com.branezo.liveapp.data.subFragment.DataFragment.newInstance(1, false, 39));
        waitForText(data::getView, "英超");
        // Waits for a league page whose mYearsRes has been set, so the seasons answer has been
        // taken in before the state is read.
        waitFor(() -> data.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof com.branezo.liveapp.data.subFragment.DataChildFragment
                && ((com.branezo.liveapp.data.subFragment.DataChildFragment) f).mYearsRes != null));
        com.branezo.liveapp.data.subFragment.DataChildFragment league = (com.branezo.liveapp.data.subFragment.DataChildFragment) data.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.branezo.liveapp.data.subFragment.DataChildFragment).findFirst().get();
        // Lets main-looper work posted within 100 ms run before reading the page's state.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        // The page must show its content state even without a current season.
        assertEquals(com.veldetor.statelayout.StateLayout.CONTENT, league.mStateLayout.getCurrentState());
    }

    /** Football data tabs whose request fails: the error state with its retry, not made-up league tabs. */
    @Test
    public void footballDataTabsFailureShowsTheErrorState() {
        // The column request answers with an error envelope, code 500 and null data.
        server.putBody("/inform/match-column", "{\"code\":500,\"msg\":\"busy\",\"message\":\"busy\",\"ok\":false,\"data\":null}");
        com.branezo.liveapp.data.subFragment.DataFragment data = Host.show(com.branezo.liveapp.data.subFragment.DataFragment.newInstance(1, false, 140));
        // Waits until the fragment's own state layout switches to ERROR.
        waitFor(() -> data.mStateLayout.getCurrentState() == com.veldetor.statelayout.StateLayout.ERROR);
        assertTrue(Screen.texts(data.getView()).toString(), !Screen.texts(data.getView()).contains("世界杯"));
    }
}
