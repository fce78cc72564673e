/*
 * Opens football and basketball team pages through the app's own TeamDetailActivity.startActivity
 * route, with stubbed team endpoints. The tests check the header, the overview figures, the layout
 * of the comparison rows, the pie charts, scrolling, transfers, the season picker and the squad
 * tab. The static helpers are shared by these tests. openTeam checks which activity class the
 * route picked and builds it from the started intent. top and colourAt read a view's position and
 * pixels so layout and bar colours can be asserted.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.team.activity.BasketBallTeamDetailActivity;
import com.branezo.liveapp.data.team.activity.FootBallTeamDetailActivity;
import com.branezo.liveapp.data.team.activity.TeamDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Team detail, opened as a standings row opens it (TeamDetailActivity.startActivity). */
@Config(qualifiers = "w411dp-h891dp")
public class TeamDetailTest extends AppTest {

    /**
     * Index 1 of the pair from Screen.at is used as the view's vertical position, so two views on
     * one row give equal values.
     */
    static int top(Activity a, int id) {
        return Screen.at(a.findViewById(id))[1];
    }

    /** The colour a comparison bar draws at the given share of its track, half way down. */
    static int colourAt(View bar, double at) {
        android.graphics.Bitmap b = Screen.drawn(bar);
        // The x position is the left padding plus the given share of the width between the
        // paddings. For example, at 0.5 on a bar 400 wide with 20 padding on each side: 20 +
        // (int)(0.5 × 360) = 200. The y position is the middle row of the bar.
        return b.getPixel(bar.getPaddingLeft() + (int) (at * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())), bar.getHeight() / 2);
    }

    /** The larger side's bar fills in one colour, the smaller side's in another over the track: the home 2.1 against the away 0.6. */
    static void barsTellTheLargerSide(Activity a) {
        // The home bar is the larger side, so it is sampled mid-track and must be red_mile.
        assertEquals(a.getColor(R.color.red_mile), colourAt(a.findViewById(R.id.home_goal_count_01_seekbar), 0.5));
        // The away bar is sampled near its start (0.1) for its colorPrimary fill and near its end
        // (0.9) for the gray6 track, so its fill must stop between the two points.
        assertEquals(a.getColor(R.color.colorPrimary), colourAt(a.findViewById(R.id.away_goal_count_01_seekbar), 0.1));
        assertEquals(a.getColor(R.color.gray6), colourAt(a.findViewById(R.id.away_goal_count_01_seekbar), 0.9));
    }

    /** Starts the team page as the app does and builds the activity that was asked for. */
    static Activity openTeam(int type, int leagueId, int seasonId, int teamId, Class<? extends Activity> expected) {
        // openTeam takes type first, while startActivity takes leagueId first, so the call
        // reorders them. The tests pass type 1 for football and 2 for basketball.
        TeamDetailActivity.startActivity(MyApp.getContext(), leagueId, type, seasonId, teamId);
        // getNextStartedActivity takes the oldest intent off the application's queue, which here
        // is the one just started.
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        // The activity is built from the very intent the app started, so it sees the same extras.
        // setup takes it through create, start and resume.
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballTeamShowsItsHeaderAndOverview() throws Exception {
        // The basic stub feeds the header: the Chinese and English names and a season list whose
        // first entry, 2024, is expected on screen.
        server.put("/live/fb-team/stats/team/basic", "{\"id\":42,\"teamName\":\"阿森纳\",\"teamNameEn\":\"Arsenal\",\"years\":[\"2024\",\"2023\"],\"hasAttention\":0}");
        // The overview stub gives 10 of 38 matches played and 8 won. Its goal averages, 2.1 at
        // home against 0.6 away, drive the bars checked by barsTellTheLargerSide.
        server.put("/live/fb-team/stats/team/overview", "{\"matchEndNum\":10,\"matchNum\":38,\"winNum\":8,\"drawNum\":1,\"lostNum\":1,\"homeNum\":6,"
                + "\"homeDrawNum\":1,\"awayNum\":3,\"bigNum\":5,\"bigDrawNum\":0,\"smallNum\":5,\"homeGoalAvg\":\"2.1\",\"awayGoalAvg\":\"0.6\","
                + "\"managerNameZh\":\"阿尔特塔\",\"city\":\"伦敦\",\"venueNameZh\":\"酋长球场\",\"foundTime\":\"1886\",\"totalPlayers\":25,"
                + "\"maxGoalPlayerName\":\"萨卡\",\"maxGoalNum\":9,\"maxAssistsPlayerName\":\"厄德高\",\"maxAssistsNum\":6,"
                + "\"maxMatchPlayerName\":\"赖斯\",\"maxMatchNum\":10,\"matchRes\":[],\"honors\":[]}");
        Activity team = openTeam(1, 39, 2024, 42, FootBallTeamDetailActivity.class);
        View screen = team.getWindow().getDecorView();
        // The manager's name comes only from the overview response, so waiting for it means that
        // response has been rendered before the texts are collected.
        waitForText(() -> screen, "阿尔特塔");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("阿森纳") && texts.contains("Arsenal") && texts.contains("2024"));
        // The played count and the total are expected as separate texts, 已赛10/ and 38场 >, so both
        // pieces are checked.
        assertTrue(texts.toString(), texts.contains("酋长球场") && texts.contains("已赛10/") && texts.contains("38场 >") && texts.contains("8场"));
        assertTrue(texts.toString(), texts.contains("概况") && texts.contains("赛程") && texts.contains("阵容"));
        // The team id travels in the JSON body of the basic request.
        assertTrue(server.requests("/live/fb-team/stats/team/basic").get(0).body.contains("\"teamId\":42"));
        // The three rates each get their pie chart, with its word.
        assertTrue(texts.toString(), texts.containsAll(List.of("胜率", "赢盘率", "大球率")));
        // A size over 50 pixels each way shows the chart was laid out, not collapsed to nothing.
        for (int id : new int[]{com.branezo.liveapp.R.id.win_pieChart, com.branezo.liveapp.R.id.pan_pieChart, com.branezo.liveapp.R.id.big_pieChart}) {
            View chart = team.findViewById(id);
            assertTrue(chart.getWidth() + "x" + chart.getHeight(), chart.getHeight() > 50 && chart.getWidth() > 50);
        }
        // Each average reads as one row: its title above, home rate and bars and away rate side by side; rows 05-06 stay gone.
        assertTrue(texts.toString(), texts.containsAll(List.of("场均进球", "2.1", "0.6", "主教练", "阿尔特塔", "球员人数", "25人")));
        // A smaller top puts the title above the rates. Equal tops for the home and away rates put
        // them on one row.
        assertTrue(top(team, R.id.tv_title_01) < top(team, R.id.tv_home_goal_count_01_rate));
        assertEquals(top(team, R.id.tv_home_goal_count_01_rate), top(team, R.id.tv_away_goal_count_01_rate));
        assertTrue(!team.findViewById(R.id.tv_title_05).isShown() && !team.findViewById(R.id.tv_title_06).isShown());
        barsTellTheLargerSide(team);
        // The page scrolls down to the transfers at its end.
        View end = Screen.find(screen, "转会记录");
        // getLocalVisibleRect returns false while the transfers title lies outside the visible
        // area.
        assertTrue(!end.getLocalVisibleRect(new android.graphics.Rect()));
        // The view three parents up from the first row title is taken as the scrolling page. An
        // oversized y is used instead of the measured content height.
        View page = (View) team.findViewById(R.id.tv_title_01).getParent().getParent().getParent();
        page.scrollTo(0, 100000);
        assertTrue(end.getLocalVisibleRect(new android.graphics.Rect()));
        Screen.shot(screen, "fb_team_overview");
    }

    @Test
    public void basketballTeamShowsItsHeaderRecentMatchesAndPlayers() {
        // The info stub holds the names, the single season 88 and one finished match against 尼克斯
        // for the recent-matches list.
        server.put("/live/basket/db/team/info", "{\"teamId\":5,\"leagueId\":1,\"seasonId\":88,\"nameZh\":\"波士顿凯尔特人\",\"nameEn\":\"Boston Celtics\","
                + "\"year\":\"2024-2025\",\"follow\":0,\"seasons\":[{\"seasonId\":88,\"year\":\"2024-2025\"}],"
                + "\"matchList\":[{\"id\":9001,\"homeName\":\"凯尔特人\",\"awayName\":\"尼克斯\",\"homeScore\":\"112\",\"awayScore\":\"104\",\"matchTimes\":1729638000,\"follow\":0}]}");
        // The survey stub has no finished matches, a squad of 15 and one player averaging 26.9
        // points.
        server.put("/live/basket/db/team/survey", "{\"finishNum\":0,\"totalNum\":\"82\",\"playerNum\":\"15\",\"age\":\"27\",\"height\":\"201\",\"weight\":\"100\","
                + "\"ownerStats\":[],\"otherStats\":[],\"players\":[{\"playerName\":\"杰森·塔图姆\",\"points\":\"26.9\",\"playerLogo\":\"\"}]}");
        // Type 2 with league 1, season 88 and team 5 must route to the basketball activity.
        Activity team = openTeam(2, 1, 88, 5, BasketBallTeamDetailActivity.class);
        View screen = team.getWindow().getDecorView();
        waitForText(() -> screen, "波士顿凯尔特人");
        waitForText(() -> screen, "尼克斯");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("Boston Celtics") && texts.contains("2024-2025") && texts.contains("凯尔特人"));
        waitFor(() -> !server.requests("/live/basket/db/team/survey").isEmpty());
        // The survey request is read from its query string, not its body. Its ids must match the
        // season and team that were opened.
        String survey = server.requests("/live/basket/db/team/survey").get(0).query;
        assertTrue(survey, survey.contains("seasonIds=88") && survey.contains("teamId=5"));
        // The survey's players fill the overview's line-up.
        waitForText(() -> screen, "杰森·塔图姆");
        // Points are expected with the 得分 suffix and the player count with 人.
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("26.9得分") && Screen.texts(screen).contains("15人"));
    }

    @Test
    public void footballTeamTransfersOpenFromTheOverview() {
        // The basic stub has no overview fields. This test only needs the transfer stubs to drive
        // the overview's transfer block.
        server.put("/live/fb-team/stats/team/basic", "{\"id\":42,\"teamName\":\"阿森纳\",\"years\":[\"2024\"],\"hasAttention\":0}");
        server.put("/live/fb-team/stats/transfer", "[{\"nameZh\":\"热苏斯\",\"fromName\":\"曼城\",\"position\":\"F\",\"height\":\"175\",\"weight\":\"73\","
                + "\"type\":3,\"transferFee\":52000000,\"transferTime\":\"2022-07-04\"}]");
        // The transferYear stub offers 2022 first, which the transfers screen is expected to show.
        server.put("/live/fb-team/stats/transferYear", "[\"2022\",\"2021\"]");
        Activity team = openTeam(1, 39, 2024, 42, FootBallTeamDetailActivity.class);
        // The overview's transfer block gets its "more" arrow once the team's transfers arrived.
        View more = team.findViewById(com.branezo.liveapp.R.id.iv_right);
        // The arrow only turns visible after the transfer response, so the click must wait for it.
        waitFor(() -> more.getVisibility() == View.VISIBLE);
        more.performClick();
        // The activity started by the arrow tap is obtained from the team page through
        // ScoreScreens.follow.
        Activity transfers = com.branezo.liveapp.score.ScoreScreens.follow(team);
        View shown = transfers.getWindow().getDecorView();
        waitForText(() -> shown, "2022");
        waitForText(() -> shown, "热苏斯");
        assertTrue(Screen.texts(shown).toString(), Screen.texts(shown).contains("曼城"));
        // At least three transfer requests are awaited before the last two are inspected.
        waitFor(() -> server.requests("/live/fb-team/stats/transfer").size() >= 3);
        List<stubserver.StubServer.Req> sent = server.requests("/live/fb-team/stats/transfer");
        // The last two queries are joined so that type=1 and type=2 are both found, whichever
        // order they were sent in.
        String last = sent.get(sent.size() - 1).query + " " + sent.get(sent.size() - 2).query;
        assertTrue(last, last.contains("yearStr=2022") && last.contains("type=1") && last.contains("type=2") && last.contains("teamId=42"));
    }

    /** Team season picker: the chosen season reaches the overview through the app bus, which reloads it. */
    @Test
    public void footballTeamSeasonPickerReloadsTheOverview() {
        // Two years in the basic stub give the season picker its choices, with 2024 shown first.
        server.put("/live/fb-team/stats/team/basic", "{\"id\":42,\"teamName\":\"阿森纳\",\"years\":[\"2024\",\"2023\"],\"hasAttention\":0}");
        Activity team = openTeam(1, 39, 2024, 42, FootBallTeamDetailActivity.class);
        View screen = team.getWindow().getDecorView();
        waitForText(() -> screen, "2024");
        // Tapping the shown year opens the picker, and index 1 then chooses 2023.
        com.branezo.liveapp.score.ScoreScreens.tap(screen, "2024");
        Picker.choose(team, 1);
        waitForText(() -> screen, "2023");
        // Any overview request with year=2023 in its query counts as the reload, not only the
        // latest one.
        waitFor(() -> server.requests("/live/fb-team/stats/team/overview").stream().anyMatch(r -> r.query.contains("year=2023")));
    }

    /** Squad tab: each player row shows its own figures, and tapping a row opens that player. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballSquadRowOpensThePlayer() throws Exception {
        server.put("/live/fb-team/stats/team/basic", "{\"id\":42,\"teamName\":\"阿森纳\",\"years\":[\"2024\"],\"hasAttention\":0}");
        // The league stub gives the squad tab its league tabs. The lineup stub holds two players,
        // each with shirt, age, position code, goals and market value.
        server.put("/live/fb-team/stats/team/league", "[{\"id\":39,\"leagueName\":\"英超\"}]");
        server.put("/live/fb-team/stats/team/lineup", "{\"managers\":[],\"teamPlayers\":["
                + "{\"id\":7,\"nameZh\":\"萨卡\",\"shirtNumber\":7,\"age\":23,\"position\":\"F\",\"goals\":16,\"marketValue\":140},"
                + "{\"id\":41,\"nameZh\":\"赖斯\",\"shirtNumber\":41,\"age\":25,\"position\":\"M\",\"goals\":4,\"marketValue\":120}]}");
        Activity team = openTeam(1, 39, 2024, 42, FootBallTeamDetailActivity.class);
        View screen = team.getWindow().getDecorView();
        waitForText(() -> screen, "阵容");
        // Tapping 阵容 switches to the squad tab, whose rows carry the player names.
        com.branezo.liveapp.score.ScoreScreens.tap(screen, "阵容");
        waitForText(() -> screen, "赖斯");
        View saka = Screen.find(screen, "萨卡");
        View rice = Screen.find(screen, "赖斯");
        while (saka.getId() != com.branezo.liveapp.R.id.cl_root) saka = (View) saka.getParent();
        while (rice.getId() != com.branezo.liveapp.R.id.cl_root) rice = (View) rice.getParent();
        // The climbs up to cl_root keep each row's texts apart. Position codes F and M are
        // expected as 前锋 and 中场, after the age with 岁.
        assertTrue(Screen.texts(saka).toString(), Screen.texts(saka).containsAll(List.of("7", "23岁、前锋", "16", "140")));
        assertTrue(Screen.texts(rice).toString(), Screen.texts(rice).containsAll(List.of("41", "25岁、中场", "4", "120")));
        Screen.shot(screen, "team_squad");
        // The tap on Rice's row starts an activity from the team page.
        rice.performClick();
        Intent started = Shadows.shadowOf(team).getNextStartedActivity();
        // The PLAYER_ID extra must be 41, Rice's id. The default 0 would show the extra was
        // missing.
        assertEquals(41, started.getIntExtra(com.branezo.liveapp.data.player.activity.PlayerDetailActivity.PLAYER_ID, 0));
    }

    /** Basketball overview: the season survey's three rates each get their pie chart. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void basketballOverviewDrawsItsThreePieCharts() throws Exception {
        server.put("/live/basket/db/team/info", "{\"teamId\":5,\"leagueId\":1,\"seasonId\":88,\"nameZh\":\"波士顿凯尔特人\",\"year\":\"2024-2025\","
                + "\"follow\":0,\"seasons\":[{\"seasonId\":88,\"year\":\"2024-2025\"}],\"matchList\":[]}");
        // The survey gives the rate blocks euro, asia and bs at 60, 50 and 40 percent. It also has
        // six own and six opposing stats, which fill the comparison rows.
        server.put("/live/basket/db/team/survey", "{\"finishNum\":10,\"totalNum\":\"82\",\"euro\":{\"winNum\":6,\"winPercent\":\"60\"},"
                + "\"asia\":{\"winNum\":5,\"winPercent\":\"50\"},\"bs\":{\"winNum\":4,\"winPercent\":\"40\"},\"players\":[],"
                + "\"ownerStats\":[112.5,45.1,25.2,47.5,36.1,80.2],\"otherStats\":[104.2,42.3,23.9,45.1,35.2,78.4]}");
        Activity team = openTeam(2, 1, 88, 5, BasketBallTeamDetailActivity.class);
        View screen = team.getWindow().getDecorView();
        // 40% belongs to the third rate, so it is awaited before the texts are collected.
        waitForText(() -> screen, "40%");
        List<String> texts = Screen.texts(screen);
        // winPercent is shown with a percent sign, and winNum with 场.
        assertTrue(texts.toString(), texts.containsAll(List.of("60%", "6场", "50%", "5场", "4场", "已赛10/")));
        for (int id : new int[]{com.branezo.liveapp.R.id.win_pieChart, com.branezo.liveapp.R.id.pan_pieChart, com.branezo.liveapp.R.id.big_pieChart}) {
            View chart = team.findViewById(id);
            assertTrue(chart.getWidth() + "x" + chart.getHeight(), chart.getHeight() > 50 && chart.getWidth() > 50);
        }
        // 112.5 is the first own stat and 78.4 the last opposing stat, so both ends of the rows
        // are checked.
        assertTrue(texts.toString(), texts.containsAll(List.of("得分", "三分%", "112.5", "78.4", "主教练", "平均年龄")));
        // Row 06 is laid out for basketball, and its home and away rates must share a row.
        assertEquals(top(team, R.id.tv_home_goal_count_06_rate), top(team, R.id.tv_away_goal_count_06_rate));
        Screen.shot(screen, "bb_team_overview");
    }

    /** Squad tab: picking a league whose squad has no players clears the previous league's rows. */
    @Test
    public void footballSquadOfALeagueWithoutPlayersClearsTheRows() {
        server.put("/live/fb-team/stats/team/basic", "{\"id\":42,\"teamName\":\"阿森纳\",\"years\":[\"2024\"],\"hasAttention\":0}");
        // Two leagues give the squad tab a second league to switch to.
        server.put("/live/fb-team/stats/team/league", "[{\"id\":39,\"leagueName\":\"英超\"},{\"id\":45,\"leagueName\":\"足总杯\"}]");
        server.put("/live/fb-team/stats/team/lineup", "{\"managers\":[],\"teamPlayers\":["
                + "{\"id\":7,\"nameZh\":\"萨卡\",\"shirtNumber\":7,\"age\":23,\"position\":\"F\",\"goals\":16,\"marketValue\":140}]}");
        Activity team = openTeam(1, 39, 2024, 42, FootBallTeamDetailActivity.class);
        View screen = team.getWindow().getDecorView();
        waitForText(() -> screen, "阵容");
        com.branezo.liveapp.score.ScoreScreens.tap(screen, "阵容");
        waitForText(() -> screen, "萨卡");
        // The stub is swapped to an empty squad before the second league is picked, so the next
        // lineup response has no players.
        server.put("/live/fb-team/stats/team/lineup", "{\"managers\":[],\"teamPlayers\":[]}");
        // The 赛程 tab may show the same league names; the tap goes to the squad's own tabs.
        View squad = com.branezo.liveapp.score.ScoreScreens.page(((androidx.fragment.app.FragmentActivity) team).getSupportFragmentManager(),
                com.branezo.liveapp.data.team.fragment.FBTeamLineUpFragment.class);
        com.branezo.liveapp.score.ScoreScreens.tap(squad, "足总杯");
        // The switch is confirmed by a lineup request for leagueId=45 before the rows are checked.
        waitFor(() -> server.requests("/live/fb-team/stats/team/lineup").stream().anyMatch(r -> r.query.contains("leagueId=45")));
        // The previous league's 萨卡 row must disappear once the empty squad arrives.
        waitFor(() -> !Screen.texts(screen).contains("萨卡"));
    }
}
