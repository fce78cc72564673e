/*
 * Checks the schedule and results pages of both sport tabs, and the basketball full page. Most
 * tests stub one match for today, open the match centre, tap the sport and then the page's tab,
 * and wait for team names inside the page's fragment, which is found by type through the centre's
 * child fragment manager. The type sent to the match endpoint is checked: 1 for the schedule page,
 * -1 for the results page. Further cases cover an empty success, the hot filter and back, a date
 * list without today, and where a results row places its texts.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.competition.fragment.FbRaceResultFragment;
import com.branezo.liveapp.competition.fragment.FbRaceScheduleFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.score.basketball.main.BBImdlFragment;
import com.branezo.liveapp.score.basketball.main.BBProcessFragment;
import com.branezo.liveapp.score.basketball.main.BBResultFragment;
import com.branezo.liveapp.utils.DateUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The football and basketball tabs' schedule and results pages: the matches of the day the server lists for each. */
@Config(qualifiers = "w411dp-h2400dp")
public class MatchScheduleTest extends AppTest {

    /**
     * Set by openPage and read by pageOf; each test opens the centre once.
     */
    private CompetitionFragment centre;

    /** The shown page of the given type inside the match centre (the football tab's pages are its children's children). */
    private View pageOf(Class<? extends Fragment> type) {
        // The lookup is by fragment type through the centre's child manager, so the same helper
        // serves either sport's pages.
        return ScoreScreens.page(centre.getChildFragmentManager(), type);
    }

    /**
     * match is spliced unquoted into the s field, so it must be a JSON number such as 1 or -1.
     */
    private void openFootballPage(String match, String page) {
        String today = DateUtils.getDate();
        server.put("/live/football/v1_1/match", "{\"dates\":{\"" + today + "\":\"今日\"},\"result\":["
                + "{\"id\":301,\"h\":\"利物浦\",\"a\":\"曼城\",\"l\":\"英超\",\"li\":7,\"hs\":3,\"as\":1,\"s\":" + match
                + ",\"mt\":\"" + today + " 20:00:00\"}]}");
        openPage("足球", page);
    }

    /**
     * state also goes in as a raw number. The fixed scores 99 and 97 are the totals the
     * results-row test looks for.
     */
    private void openBasketballPage(String state, String page) {
        String today = DateUtils.getDate();
        server.put("/live/basketball/match", "{\"dates\":{\"" + today + "\":\"今日\"},\"result\":[{\"id\":202,\"matchId\":202,"
                + "\"leagueId\":1,\"leagueName\":\"NBA\",\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":99,\"awayScore\":97,"
                + "\"state\":" + state + ",\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"" + today + " 09:30:00\"}]}");
        openPage("篮球", page);
    }

    private void openPage(String sport, String page) {
        centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), sport);
        // The sport's own tabs (both sports have a schedule and a results page).
        View root = ("足球".equals(sport) ? centre.mFootballFragment : centre.mBasketballFragment).getView();
        waitFor(() -> ScoreScreens.find(root, page) != null);
        ScoreScreens.tap(root, page);
    }

    @Test
    public void schedulePageListsTheComingMatches() {
        openFootballPage("1", "赛程");
        waitForText(() -> pageOf(FbRaceScheduleFragment.class), "利物浦");
        assertTrue(Screen.texts(pageOf(FbRaceScheduleFragment.class)).contains("曼城"));
        assertTrue(server.requests("/live/football/v1_1/match").stream().anyMatch(r -> r.query.contains("type=1")));
    }

    @Test
    public void resultsPageListsTheFinishedMatches() {
        openFootballPage("-1", "赛果");
        waitForText(() -> pageOf(FbRaceResultFragment.class), "利物浦");
        assertTrue(Screen.texts(pageOf(FbRaceResultFragment.class)).contains("曼城"));
        assertTrue(server.requests("/live/football/v1_1/match").stream().anyMatch(r -> r.query.contains("type=-1")));
    }

    @Test
    public void resultsPageWithNoDataShowsTheEmptyMessage() {
        openFootballPage("-1", "赛果");
        waitForText(() -> pageOf(FbRaceResultFragment.class), "利物浦");
        // Picking the day again gets a success that carries no data at all.
        server.put("/live/football/v1_1/match", "null");
        // Tapping 今日 asks again for the same day, which now gets the empty answer.
        ScoreScreens.tap(pageOf(FbRaceResultFragment.class), "今日");
        waitForText(() -> pageOf(FbRaceResultFragment.class), "没有相关比赛哦~");
    }

    @Test
    public void basketballSchedulePageListsTheComingMatches() {
        openBasketballPage("1", "赛程");
        waitForText(() -> pageOf(BBProcessFragment.class), "Lakers");
        assertTrue(Screen.texts(pageOf(BBProcessFragment.class)).contains("Celtics"));
        assertTrue(server.requests("/live/basketball/match").stream().anyMatch(r -> r.query.contains("type=1")));
    }

    /** The full page filtered to 热门 without a hot match, then back to 全部: each match is listed once. */
    @Test
    public void basketballFullPageBackFromAnEmptyHotFilterListsEachMatchOnce() {
        openBasketballPage("1", "完整");
        waitForText(() -> pageOf(BBImdlFragment.class), "Lakers");
        View page = pageOf(BBImdlFragment.class);
        // The stub's only match has no leagueHot field, so the hot filter leaves the list without
        // it.
        page.findViewById(R.id.fb_tv_hot).performClick();
        waitFor(() -> !Screen.texts(pageOf(BBImdlFragment.class)).contains("Lakers"));
        page.findViewById(R.id.fb_tv_all).performClick();
        waitForText(() -> pageOf(BBImdlFragment.class), "Lakers");
        java.util.List<String> shown = Screen.texts(pageOf(BBImdlFragment.class));
        // indexOf equal to lastIndexOf means the name, already known to be present, appears
        // exactly once; a doubled list would fail this.
        assertTrue(shown.toString(), shown.indexOf("Lakers") == shown.lastIndexOf("Lakers"));
    }

    /** A date list that leaves today out: the 今日 tab still asks for today's matches. */
    @Test
    public void basketballScheduleTodayTabWhenTheDatesLeaveTodayOut() {
        // Tomorrow is derived from today with LocalDate, so the dates map holds only the day
        // after, while the match itself is set on today.
        String today = DateUtils.getDate(), tomorrow = java.time.LocalDate.parse(today).plusDays(1).toString();
        server.put("/live/basketball/match", "{\"dates\":{\"" + tomorrow + "\":\"周六\"},\"result\":[{\"id\":202,\"matchId\":202,"
                + "\"leagueId\":1,\"leagueName\":\"NBA\",\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"state\":1,"
                + "\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"" + today + " 09:30:00\"}]}");
        openPage("篮球", "赛程");
        waitForText(() -> pageOf(BBProcessFragment.class), "Lakers");
        // The request count before the tap marks where the 今日 request lands, so get(asked) reads
        // exactly that request.
        int asked = server.requests("/live/basketball/match").size();
        ScoreScreens.tap(pageOf(BBProcessFragment.class), "今日");
        waitFor(() -> server.requests("/live/basketball/match").size() > asked);
        String sent = server.requests("/live/basketball/match").get(asked).query;
        assertTrue(sent, sent.contains("date=" + today));
    }

    @Test
    public void basketballResultsPageListsTheFinishedMatches() {
        // State 10 is passed so the results page lists the match.
        openBasketballPage("10", "赛果");
        waitForText(() -> pageOf(BBResultFragment.class), "Lakers");
        assertTrue(Screen.texts(pageOf(BBResultFragment.class)).contains("Celtics"));
        // Each team's line holds its name and, to its right, its total; the home line sits under the away line.
        View row = ScoreScreens.row(pageOf(BBResultFragment.class), "Celtics");
        // Screen positions of the away name, the away total 97 and the home name, each measured at
        // its vertical centre.
        int[] away = at(row, "Celtics"), awayTotal = at(row, "97"), home = at(row, "Lakers");
        // The away name and its total must be on one line within 10 px, with the total to the
        // right, and the home name must sit lower on screen.
        assertTrue(away[0] < awayTotal[0] && Math.abs(away[1] - awayTotal[1]) < 10 && home[1] > away[1]);
        assertTrue(server.requests("/live/basketball/match").stream().anyMatch(r -> r.query.contains("type=-1")));
    }

    /** Where the view showing text lies on screen (its centre line). */
    private static int[] at(View root, String text) {
        View v = ScoreScreens.find(root, text);
        int[] xy = Screen.at(v);
        // Half the view's height is added to the y that Screen.at gives, so texts of different
        // heights on one line compare by their centres.
        xy[1] += v.getHeight() / 2;
        return xy;
    }
}
