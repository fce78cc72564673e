/*
 * Robolectric tests for the player detail screens. openPlayer routes through
 * PlayerDetailActivity.startActivity, checks which activity class it picked for the sport, and
 * then builds that class from the captured intent. Tests register answers with server.put before
 * opening. answerLate holds back one path's answer, pullUp sends a synthetic upward drag to load
 * the next page, and lastBody reads the raw request body.
 */
package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.data.player.activity.BBPlayerDetailActivity;
import com.branezo.liveapp.data.player.activity.FBPlayerCareerDetailActivity;
import com.branezo.liveapp.data.player.activity.FBPlayerDetailActivity;
import com.branezo.liveapp.data.player.activity.PlayerDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Player detail, opened as a squad row opens it (PlayerDetailActivity.startActivity). */
@Config(qualifiers = "w411dp-h891dp")
public class PlayerDetailTest extends AppTest {

    private static Activity openPlayer(int playerId, int sport, int leagueId, int teamId, Class<? extends Activity> expected) {
        PlayerDetailActivity.startActivity(MyApp.getContext(), playerId, sport, leagueId, teamId);
        // Takes the intent that startActivity recorded on the application's shadow. On its own it
        // would not launch anything under Robolectric.
        Intent started = Shadows.shadowOf(MyApp.getContext()).getNextStartedActivity();
        // Sport 1 is expected to reach the football activity and sport 2 the basketball one.
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /**
     * The stand-in answers this path a moment late, as a network does. The page asks for it in
     * onCreate; on a device onCreate, onStart and onResume run as one step, while Robolectric runs
     * posted work between them, so an instant answer would find the pages without views yet.
     */
    private static void answerLate(stubserver.StubServer server, String path) {
        try {
            // Reads StubServer's private field "server" by reflection to reach its MockWebServer.
            java.lang.reflect.Field f = stubserver.StubServer.class.getDeclaredField("server");
            f.setAccessible(true);
            okhttp3.mockwebserver.MockWebServer web = (okhttp3.mockwebserver.MockWebServer) f.get(server);
            // The current dispatcher is kept, so answers still come from the server.put entries.
            okhttp3.mockwebserver.Dispatcher answer = web.getDispatcher();
            web.setDispatcher(new okhttp3.mockwebserver.Dispatcher() {
                @Override
                public okhttp3.mockwebserver.MockResponse dispatch(okhttp3.mockwebserver.RecordedRequest request) throws InterruptedException {
                    okhttp3.mockwebserver.MockResponse response = answer.dispatch(request);
                    // The headers are delayed by 4000 ms only when the request path starts with
                    // the given prefix; queries after the path still match. Every other path is
                    // answered at once.
                    return request.getPath().startsWith(path) ? response.setHeadersDelay(4000, java.util.concurrent.TimeUnit.MILLISECONDS) : response;
                }
            });
        } catch (ReflectiveOperationException e) {
            // A renamed or missing field surfaces as an IllegalStateException that wraps the
            // reflection error.
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void footballPlayerShowsHeaderAndBasicInfo() {
        server.put("/live/fb-player/stats/player/basic", "{\"playerId\":7,\"teamId\":42,\"nameZh\":\"萨卡\",\"nameEn\":\"Bukayo Saka\",\"shirtNumber\":\"7\","
                + "\"position\":\"F\",\"height\":\"178\",\"weight\":\"72\",\"birthday\":\"2001-09-05\",\"marketValue\":\"1.4亿欧\"}");
        // The list of seasons; "2024" is expected among the screen's texts.
        server.put("/live/fb-player/stats/match/player/year", "[\"2024\",\"2023\"]");
        Activity player = openPlayer(7, 1, 39, 42, FBPlayerDetailActivity.class);
        View screen = player.getWindow().getDecorView();
        waitForText(() -> screen, "Bukayo Saka");
        // Height and weight are joined as "178cm/72kg".
        waitForText(() -> screen, "178cm/72kg");
        List<String> texts = Screen.texts(screen);
        assertTrue(texts.toString(), texts.contains("萨卡") && texts.contains("7") && texts.contains("2001-09-05") && texts.contains("1.4亿欧"));
        assertTrue(texts.toString(), texts.contains("概况") && texts.contains("比赛") && texts.contains("2024"));
        // The player id goes in the query of this request, not in a body.
        String sent = server.requests("/live/fb-player/stats/player/basic").get(0).query;
        assertTrue(sent, sent.contains("playerId=7"));
    }

    @Test
    public void basketballPlayerShowsHeaderAndBasicInfo() {
        server.put("/live/basket/db/player/info", "{\"playerId\":30,\"playerName\":\"塔图姆\",\"nameEn\":\"Jayson Tatum\",\"shirtNumber\":\"0\",\"position\":\"F\","
                + "\"height\":\"203\",\"weight\":\"95\",\"birthday\":\"1998-03-03\",\"drafted\":\"2017首轮第3顺位\",\"salary\":\"3400万\","
                + "\"seasons\":[{\"seasonId\":\"88\",\"year\":\"2024-2025\"}]}");
        // Must be installed before opening, because the info request is sent during onCreate.
        answerLate(server, "/live/basket/db/player/info");
        Activity player = openPlayer(30, 2, 1, 5, BBPlayerDetailActivity.class);
        View screen = player.getWindow().getDecorView();
        waitForText(() -> screen, "Jayson Tatum");
        waitForText(() -> screen, "203cm/95kg");
        List<String> texts = Screen.texts(screen);
        // Position "F" is expected on screen as "前锋".
        assertTrue(texts.toString(), texts.contains("塔图姆") && texts.contains("2017首轮第3顺位") && texts.contains("3400万") && texts.contains("前锋"));
        // The career request is only awaited after the info has arrived, and it carries the same
        // player id.
        waitFor(() -> !server.requests("/live/basket/db/player/career").isEmpty());
        assertTrue(server.requests("/live/basket/db/player/career").get(0).query.contains("playerId=30"));
    }

    /** Football overview, career table: each season's row shows all of its own figures. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void footballCareerRowsShowTheirOwnSeason() throws Exception {
        server.put("/live/fb-player/stats/player/basic", "{\"playerId\":7,\"teamId\":42,\"nameZh\":\"萨卡\",\"position\":\"F\"}");
        // Two career rows whose every figure differs, so a row showing another season's value
        // would fail.
        server.put("/live/fb-player/stats/player/statistics", "{\"totalNumber\":2,\"list\":["
                + "{\"year\":\"2024\",\"leagueShortNameZh\":\"英超\",\"matches\":\"30\",\"first\":\"28\",\"minutesPlayed\":\"2500\",\"goals\":\"16\",\"assists\":\"9\",\"yellowCards\":\"3\",\"redCards\":\"0\",\"ratingDecimal\":\"7.6\"},"
                + "{\"year\":\"2023\",\"leagueShortNameZh\":\"欧冠\",\"matches\":\"8\",\"first\":\"7\",\"minutesPlayed\":\"650\",\"goals\":\"4\",\"assists\":\"2\",\"yellowCards\":\"1\",\"redCards\":\"1\",\"ratingDecimal\":\"8.1\"}]}");
        Activity player = openPlayer(7, 1, 39, 42, FBPlayerDetailActivity.class);
        View screen = player.getWindow().getDecorView();
        waitForText(() -> screen, "欧冠");
        // Both views are climbed to their cl_root ancestor, the container of one career row.
        View newer = Screen.find(screen, "英超");
        View older = Screen.find(screen, "欧冠");
        while (newer.getId() != com.branezo.liveapp.R.id.cl_root) newer = (View) newer.getParent();
        while (older.getId() != com.branezo.liveapp.R.id.cl_root) older = (View) older.getParent();
        // A row's texts are expected in column order: year, league, matches, starts, minutes,
        // goals, assists, yellows, reds, rating.
        assertEquals(List.of("2024", "英超", "30", "28", "2500", "16", "9", "3", "0", "7.6"), Screen.texts(newer));
        assertEquals(List.of("2023", "欧冠", "8", "7", "650", "4", "2", "1", "1", "8.1"), Screen.texts(older));
        Screen.shot(screen, "player_career");
    }

    /**
     * Football career page: a failed next page can be asked again, and an empty next page after a
     * full one keeps the rows already shown.
     */
    @Test
    @Config(qualifiers = "w411dp-h400dp")
    public void footballCareerPageRetriesAFailedNextPageAndKeepsItsRows() {
        String path = "/live/fb-player/stats/player/statistics";
        StringBuilder rows = new StringBuilder();
        // Ten rows for the years 2015 to 2024; totalNumber 20 tells the page that a second page
        // exists.
        for (int i = 0; i < 10; i++) {
            rows.append(i == 0 ? "" : ",").append("{\"year\":\"").append(2015 + i).append("\",\"leagueShortNameZh\":\"英超\",\"matches\":\"30\"}");
        }
        server.put(path, "{\"totalNumber\":20,\"list\":[" + rows + "]}");
        // The career activity is opened directly with the extras it reads; headData holds the
        // column titles.
        Intent intent = new Intent(MyApp.getContext(), FBPlayerCareerDetailActivity.class)
                .putExtra("playerId", 7).putExtra("teamId", 42)
                .putStringArrayListExtra("headData", new java.util.ArrayList<>(List.of("赛季", "赛事")));
        Activity career = Robolectric.buildActivity(FBPlayerCareerDetailActivity.class, intent).setup().get();
        View screen = career.getWindow().getDecorView();
        waitForText(() -> screen, "2015");
        // The screen's list; it is scrolled to its end before the pull, so the last row loaded,
        // 2024, stays in view.
        androidx.recyclerview.widget.RecyclerView list = career.findViewById(com.branezo.liveapp.R.id.rv_Career_data);

        View refresh = career.findViewById(com.branezo.liveapp.R.id.refresh_layout);

        // The user scrolls to the end and pulls up for the next page, which fails.
        server.putBody(path, "{\"code\":500,\"message\":\"server busy\"}");
        // Scrolls far past the last row to reach the end of the list before the pull.
        list.scrollBy(0, 10000);
        pullUp(refresh);
        // Request two is the next-page request that fails; the first was the initial page.
        waitFor(() -> server.requests(path).size() == 2);
        assertTrue(lastBody(server, path), lastBody(server, path).contains("\"pageNum\":2"));

        // Pulling again asks for the same page; it comes back empty and the rows stay.
        server.put(path, "{\"totalNumber\":10,\"list\":[]}");
        // Each poll repeats the pull until a third request is recorded.
        waitFor(() -> {
            pullUp(refresh);
            return server.requests(path).size() == 3;
        });
        // The failed page was not counted, so the retry asks for page 2 again.
        assertTrue(lastBody(server, path), lastBody(server, path).contains("\"pageNum\":2"));
        // Lets posted work finish before checking that the first page's rows, ending in 2024, are
        // still shown.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(Screen.texts(screen).toString(), Screen.texts(screen).contains("2024"));
    }

    /** Football 比赛 tab: after a league was picked, another season starts again on "全部". */
    @Test
    public void footballMatchTabStartsANewSeasonOnAllLeagues() {
        server.put("/live/fb-player/stats/player/basic", "{\"playerId\":7,\"teamId\":42,\"nameZh\":\"萨卡\",\"position\":\"F\"}");
        server.put("/live/fb-player/stats/match/player/year", "[\"2024\",\"2023\"]");
        server.put("/live/fb-player/stats/match/player/league", "[{\"id\":39,\"leagueName\":\"英超\"},{\"id\":2,\"leagueName\":\"欧冠\"}]");
        String stats = "/live/fb-player/stats/match/player/statistics";
        // Match stats answer with no rows; only the queries they send are checked.
        server.put(stats, "[]");
        Activity player = openPlayer(7, 1, 39, 42, FBPlayerDetailActivity.class);
        View screen = player.getWindow().getDecorView();
        waitForText(() -> screen, "比赛");
        ScoreScreens.tap(screen, "比赛");
        waitForText(() -> screen, "欧冠");
        // Picking 欧冠 filters the match stats by its id, 2.
        ScoreScreens.tap(screen, "欧冠");
        waitFor(() -> server.requests(stats).stream().anyMatch(r -> r.query.contains("leagueId=2")));

        // The count is taken before the season change, so the wait below sees only the new
        // request.
        int before = server.requests(stats).size();
        ScoreScreens.tap(screen, "2024");
        // Value 1 selects "2023", the second entry of the year list.
        Picker.choose(player, 1);
        waitFor(() -> server.requests(stats).size() > before);
        String sent = server.requests(stats).get(server.requests(stats).size() - 1).query;
        // After the season change the query keeps the year but drops the league filter.
        assertTrue(sent, sent.contains("year=2023") && !sent.contains("leagueId"));
        // White text marks 全部 as the selected filter again.
        waitFor(() -> ((android.widget.TextView) Screen.find(screen, "全部")).getCurrentTextColor() == android.graphics.Color.WHITE);
    }

    /** A user's drag upwards over the list's lower half. */
    private static void pullUp(View layout) {
        long t = android.os.SystemClock.uptimeMillis();
        // The drag starts at the horizontal center, 10 px above the bottom edge.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 10;
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves 10 ms apart, each 40 px higher, for a drag of 400 px in all.
            layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 10, android.view.MotionEvent.ACTION_MOVE, x, y - i * 40, 0));
        }
        // The finger lifts at the last move's point, 120 ms after the down event.
        layout.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 120, android.view.MotionEvent.ACTION_UP, x, y - 400, 0));
    }

    private static String lastBody(stubserver.StubServer server, String path) {
        List<stubserver.StubServer.Req> reqs = server.requests(path);
        // Returns the raw body field, where the JSON pageNum is sent. With no recorded request
        // this throws.
        return reqs.get(reqs.size() - 1).body;
    }
}
