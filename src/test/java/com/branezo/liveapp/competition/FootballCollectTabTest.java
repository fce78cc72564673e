/*
 * Exercises the football tab's 收藏 sub-tab against a stubbed match endpoint. Each test but the
 * signed-out one signs in and stubs either a flat result list or a list grouped by league. It then
 * opens the tab through openTheTab and drives it with a tap on a row's star or with a SOCKET_MSG
 * broadcast carrying a JSON push. Checks read the texts on screen and the requests the server
 * recorded. Flags set on SelectService before opening choose league mode and score index mode.
 * Every test removes the match centre at the end.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The football tab's last sub-tab "收藏": the signed-in user's followed matches from the server. */
@Config(qualifiers = "w411dp-h2400dp")
public class FootballCollectTabTest extends AppTest {

    @Test
    public void signedInTheTabListsTheFollowedMatches() {
        SignIn.signIn(server);
        server.put("/live/football/v1_1/match", "{\"result\":[{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\","
                + "\"li\":7,\"hs\":2,\"as\":1,\"s\":4,\"mt\":\"2024-05-01 20:00:00\"}]}");
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        waitForText(() -> root, "阿森纳");
        assertTrue(Screen.texts(root).contains("切尔西"));
        // The tab's request is picked out by its query, which must hold type=2. On failure, the
        // message prints every recorded request.
        assertTrue(server.requests("/live/football/v1_1/match").toString(), server.requests("/live/football/v1_1/match").stream()
                .anyMatch(r -> r.query.contains("type=2")));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** League mode: a followed match taken off a league that keeps others leaves every league row in place. */
    @Test
    public void unfollowPushInALeagueKeepsTheOtherLeagues() {
        SignIn.signIn(server);
        // League mode is switched on before the tab opens, so the first list drawn is grouped by
        // league.
        com.branezo.liveapp.score.select.service.SelectService.updateCurrentLeagueMatch(true);
        // The second league holds four matches. Removing its first and last still leaves two, so
        // its header row has to stay.
        server.put("/live/football/v1_1/match", "{\"leagueMatch\":[{\"leagueName\":\"英超\",\"num\":\"1\",\"matchs\":["
                + "{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"}]},"
                + "{\"leagueName\":\"西甲\",\"num\":\"4\",\"matchs\":["
                + "{\"id\":201,\"h\":\"皇马\",\"a\":\"巴萨\",\"l\":\"西甲\",\"li\":8,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":202,\"h\":\"马竞\",\"a\":\"塞维利亚\",\"l\":\"西甲\",\"li\":8,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":203,\"h\":\"毕尔巴鄂\",\"a\":\"皇社\",\"l\":\"西甲\",\"li\":8,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":204,\"h\":\"赫塔费\",\"a\":\"赫罗纳\",\"l\":\"西甲\",\"li\":8,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"}]}]}");
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        // 赫塔费 is in the last match of the stub; waiting for it means both leagues are on screen
        // before any push.
        waitForText(() -> root, "赫塔费");
        // The first match of the second league, then its last, whose place in the league is past the league count.
        for (int id : new int[]{201, 204}) {
            // The push JSON is escaped inside the message's data string. Both pushes are sent
            // before any waiting.
            centre.requireActivity().sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG").putExtra("message",
                    "{\"data\":\"{\\\"id\\\":" + id + ",\\\"type\\\":60}\"}"));
        }
        // Both removed matches must be gone; the next check then makes sure nothing else went with
        // them.
        waitFor(() -> !Screen.texts(root).contains("皇马") && !Screen.texts(root).contains("赫塔费"));
        List<String> texts = Screen.texts(root);
        // The first league, whose only match was never touched, and the two middle matches of the
        // second league must remain, each under its league name.
        assertTrue(texts.toString(), texts.containsAll(List.of("英超", "阿森纳", "西甲", "马竞", "毕尔巴鄂")));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** Score index mode by league: a match unfollowed from its row leaves its league; the other league stays. */
    @Test
    public void unfollowInAnIndexLeagueKeepsTheOtherLeague() {
        SignIn.signIn(server);
        com.branezo.liveapp.score.select.service.SelectService.updateCurrentLeagueMatch(true);
        com.branezo.liveapp.score.select.service.SelectService.updateCurrentScoreModel(
                com.branezo.liveapp.score.select.utils.SelectConst.INDEX_SCORE);
        // The first league is kept in its own string so that the answer served after the tap can
        // be built from it alone.
        String premier = "{\"leagueName\":\"英超\",\"num\":\"1\",\"matchs\":["
                + "{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,\"s\":1,\"co\":1,\"mt\":\"2024-05-01 20:00:00\"}]}";
        server.put("/live/football/v1_1/match", "{\"leagueMatch\":[" + premier + ",{\"leagueName\":\"西甲\",\"num\":\"1\",\"matchs\":["
                + "{\"id\":201,\"h\":\"皇马\",\"a\":\"巴萨\",\"l\":\"西甲\",\"li\":8,\"s\":1,\"co\":1,\"mt\":\"2024-05-01 20:00:00\"}]}]}");
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        waitForText(() -> root, "皇马");
        // The stub is replaced before the tap, so any list fetched after unfollowing holds the
        // first league only.
        server.put("/live/football/v1_1/match", "{\"leagueMatch\":[" + premier + "]}");
        ScoreScreens.row(root, "皇马").findViewById(R.id.collect).performClick();
        waitFor(() -> !Screen.texts(root).contains("皇马"));
        List<String> texts = Screen.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("英超", "阿森纳")));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** The last followed match unfollowed by a push leaves the list. */
    @Test
    public void unfollowPushTakesTheLastMatchOffTheList() {
        SignIn.signIn(server);
        // Two matches are stubbed, so after the push the remaining one shows the list itself was
        // not emptied.
        server.put("/live/football/v1_1/match", "{\"result\":[{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\","
                + "\"li\":7,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"},{\"id\":102,\"h\":\"利物浦\",\"a\":\"埃弗顿\",\"l\":\"英超\","
                + "\"li\":7,\"s\":1,\"mt\":\"2024-05-01 22:00:00\"}]}");
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        waitForText(() -> root, "利物浦");
        centre.requireActivity().sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG").putExtra("message",
                "{\"data\":\"{\\\"id\\\":102,\\\"type\\\":60}\"}"));
        waitFor(() -> !Screen.texts(root).contains("利物浦"));
        assertTrue(Screen.texts(root).contains("阿森纳"));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** League mode: a goal pushed for a league's second match shows in its row. */
    @Test
    public void goalPushInALeagueShowsTheNewScore() {
        SignIn.signIn(server);
        com.branezo.liveapp.score.select.service.SelectService.updateCurrentLeagueMatch(true);
        // Kickoff is set ten minutes before now in epoch seconds (millis / 1000 - 600). Here it is
        // sent as a quoted string; the tick helper sends it as a number.
        long kickoff = System.currentTimeMillis() / 1000 - 600;
        server.put("/live/football/v1_1/match", "{\"leagueMatch\":[{\"leagueName\":\"英超\",\"num\":\"2\",\"matchs\":["
                + "{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"},"
                + "{\"id\":102,\"h\":\"利物浦\",\"a\":\"埃弗顿\",\"l\":\"英超\",\"li\":7,\"s\":4,\"hs\":0,\"as\":0,"
                + "\"ot\":\"" + kickoff + "\",\"mt\":\"2024-05-01 18:00:00\"}]}]}");
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        // Both scores of the second match are 0, so 0-0 is its score text; waiting for it means
        // that row is drawn before the goal arrives.
        waitForText(() -> root, "0-0");
        // A push for match 102 with home 1 and away 0; the row's text must become 1-0.
        centre.requireActivity().sendBroadcast(new Intent("android.receiver.action.SOCKET_MSG").putExtra("message",
                "{\"data\":\"{\\\"id\\\":102,\\\"type\\\":1,\\\"home\\\":1,\\\"away\\\":0}\"}"));
        waitForText(() -> root, "1-0");
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** Score index mode: a live match unfollowed from its row stays off the list when the clock next ticks. */
    @Test
    public void unfollowedLiveMatchStaysOffAfterTheClockTicks() {
        // The score model is set before the shared steps open the tab.
        com.branezo.liveapp.score.select.service.SelectService.updateCurrentScoreModel(
                com.branezo.liveapp.score.select.utils.SelectConst.INDEX_SCORE);
        unfollowTheFirstOfTwoLiveMatchesAndWaitATick();
    }

    /** Normal mode: the same. */
    @Test
    public void unfollowedLiveMatchStaysOffAfterTheClockTicksInNormalMode() {
        unfollowTheFirstOfTwoLiveMatchesAndWaitATick();
    }

    /**
     * Stubs two live matches with the same kickoff ten minutes back and unfollows the first from
     * its star. It then lets six seconds of wall time pass and checks that the first has not come
     * back while the second is still listed.
     */
    private void unfollowTheFirstOfTwoLiveMatchesAndWaitATick() {
        SignIn.signIn(server);
        long kickoff = System.currentTimeMillis() / 1000 - 600;
        server.put("/live/football/v1_1/match", "{\"result\":[{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,"
                + "\"s\":2,\"co\":1,\"ot\":" + kickoff + ",\"mt\":\"2024-05-01 20:00:00\"},{\"id\":102,\"h\":\"利物浦\",\"a\":\"埃弗顿\","
                + "\"l\":\"英超\",\"li\":7,\"s\":2,\"co\":1,\"ot\":" + kickoff + ",\"mt\":\"2024-05-01 20:00:00\"}]}");
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        waitForText(() -> root, "利物浦");
        ScoreScreens.row(root, "阿森纳").findViewById(R.id.collect).performClick();
        // The row must be gone before the wait starts; otherwise the final check could pass
        // without the unfollow having applied.
        waitFor(() -> !Screen.texts(root).contains("阿森纳"));
        // Six seconds from now is the time the test allows for the next clock tick; waitFor polls
        // until the wall clock has passed it.
        long nextTick = System.currentTimeMillis() + 6_000;
        waitFor(() -> System.currentTimeMillis() > nextTick);
        List<String> texts = Screen.texts(root);
        assertTrue(texts.toString(), !texts.contains("阿森纳") && texts.contains("利物浦"));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** The user opens the tab and leaves the app before the list answers: no odds are polled while away. */
    @Test
    public void listAnsweredAfterLeavingPollsNoOdds() {
        SignIn.signIn(server);
        server.put("/live/football/v1_1/match", "{\"result\":[{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\","
                + "\"li\":7,\"s\":1,\"mt\":\"2024-05-01 20:00:00\"}]}");
        CompetitionFragment centre = openTheTab();
        // performPause is called by reflection on the hosting activity, so the activity goes
        // through pause as if the user had left, while the fragment stays attached. This happens
        // before the list has been answered.
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.app.Activity.class, centre.requireActivity(), "performPause");
        View root = centre.getView();
        waitForText(() -> root, "阿森纳");
        long nextTick = System.currentTimeMillis() + 6_000;
        waitFor(() -> System.currentTimeMillis() > nextTick);
        // No request to the live-odds path after the wait is the sign checked; the message dumps
        // every request seen.
        assertTrue(server.requests().toString(), server.requests("/live/football/v1_1/live-odds").isEmpty());
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    @Test
    public void signedOutTheTabAsksToLogIn() {
        CompetitionFragment centre = openTheTab();
        View root = centre.getView();
        waitForText(() -> root, "登录后才可以查看您关注的内容哦");
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    /** The match centre's football tab, then its sub-tab 收藏, as a user opens them. */
    private static CompetitionFragment openTheTab() {
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        View root = centre.getView();
        ScoreScreens.tap(root, "足球");
        // The sub-tabs exist only once the football tab has built them, so 收藏 is waited for before
        // it is tapped.
        waitFor(() -> ScoreScreens.find(root, "收藏") != null);
        ScoreScreens.tap(root, "收藏");
        return centre;
    }
}
