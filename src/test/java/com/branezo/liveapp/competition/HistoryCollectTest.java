/*
 * Covers the screens of followed matches for football and basketball. Two tests reach them as a
 * user does, through the tab's tv_back_check button and the activity it starts. The others build
 * the activity directly with Robolectric and read its fields: the date list and calendar dialog,
 * and the basketball match list fed a push through onReceive. Every stub lists today, from
 * DateUtils.getDate(), among its dates, and request queries are checked for the day asked. Signed
 * out, the button starts nothing and shows a toast instead.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.competition.activity.BBHistoryCollectActivity;
import com.branezo.liveapp.competition.activity.HistoryCollectActivity;
import com.branezo.liveapp.competition.dialog.CalendarDialog;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;
import com.branezo.liveapp.utils.DateUtils;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The match centre's "关注" on the football and basketball tabs: the followed matches of the day, for a signed-in user only. */
@Config(qualifiers = "w411dp-h2400dp")
public class HistoryCollectTest extends AppTest {

    @Test
    public void signedInItListsTheFollowedMatchesOfTheDay() {
        SignIn.signIn(server);
        String today = DateUtils.getDate();
        // The dates map holds an earlier day and today. Today's label is the 今日 text the test
        // looks for, and the match time is set on today so it belongs to that day.
        server.put("/live/football/v1_1/match", "{\"dates\":{\"2024-04-30\":\"周二\",\"" + today + "\":\"今日\"},\"result\":["
                + "{\"id\":101,\"h\":\"阿森纳\",\"a\":\"切尔西\",\"l\":\"英超\",\"li\":7,\"hs\":2,\"as\":1,\"s\":-1,\"mt\":\"" + today + " 20:00:00\"}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "足球");
        centre.getView().findViewById(R.id.tv_back_check).performClick();
        HistoryCollectActivity history = (HistoryCollectActivity) ScoreScreens.follow(centre.requireActivity());
        View root = history.getWindow().getDecorView();
        waitForText(() -> root, "阿森纳");
        assertTrue(Screen.texts(root).contains("切尔西"));
        assertTrue(Screen.texts(root).contains("今日"));
        assertTrue(server.requests("/live/football/v1_1/match").toString(), server.requests("/live/football/v1_1/match").stream()
                .anyMatch(r -> r.query.contains("type=2") && r.query.contains("date=" + today)));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    @Test
    public void dayPickedInTheCalendarIsLoaded() throws Exception {
        SignIn.signIn(server);
        String today = DateUtils.getDate();
        server.put("/live/football/v1_1/match", "{\"dates\":{\"" + today + "\":\"今日\"},\"result\":[]}");
        HistoryCollectActivity history = Robolectric.buildActivity(HistoryCollectActivity.class).setup().get();
        // The date list fills only after the answer arrives, so the calendar is opened once today
        // is in it.
        waitFor(() -> history.mDateList.contains(today));

        history.mImgCalender.performClick();
        CalendarDialog calendar = history.dialog;
        assertTrue(calendar.isShowing());
        // The user taps 30 April 2024: the calendar reports the day to the listener the dialog gave it.
        Field delegateField = CalendarView.class.getDeclaredField("mDelegate");
        delegateField.setAccessible(true);
        Object delegate = delegateField.get(calendar.mCalendar);
        Field listenerField = delegate.getClass().getDeclaredField("mOnDateChangeListener");
        listenerField.setAccessible(true);
        ((CalendarView.OnDateChangeListener) listenerField.get(delegate)).onSelectedDayChange(calendar.mCalendar, 2024, 3, 30);
        assertTrue(Screen.texts(calendar.getWindow().getDecorView()).toString(),
                Screen.texts(calendar.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("2024年4月30日")));
        // Confirming must make the activity ask the server for the picked day, store it as
        // mDateValues and close the dialog; the three checks below cover each of these.
        calendar.findViewById(R.id.tv_dialog_enter).performClick();

        waitFor(() -> server.requests("/live/football/v1_1/match").stream().anyMatch(r -> r.query.contains("date=2024-04-30")));
        assertEquals("2024-04-30", history.mDateValues);
        assertFalse(calendar.isShowing());
    }

    @Test
    public void basketballTabListsTheFollowedBasketballMatches() {
        SignIn.signIn(server);
        String today = DateUtils.getDate();
        server.put("/live/basketball/match", "{\"dates\":{\"" + today + "\":\"今日\"},\"result\":[{\"id\":202,\"matchId\":202,"
                + "\"leagueName\":\"NBA\",\"homeName\":\"Lakers\",\"awayName\":\"Celtics\",\"homeScore\":25,\"awayScore\":20,"
                + "\"homeOneScore\":25,\"awayOneScore\":20,\"progressTime\":300,\"state\":2,\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"" + today + " 09:30:00\"}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "篮球");
        centre.getView().findViewById(R.id.tv_back_check).performClick();
        BBHistoryCollectActivity history = (BBHistoryCollectActivity) ScoreScreens.follow(centre.requireActivity());
        View root = history.getWindow().getDecorView();
        waitForText(() -> root, "Lakers");
        assertTrue(Screen.texts(root).contains("Celtics"));
        // The basketball list's request is checked only for carrying today's date.
        assertTrue(server.requests("/live/basketball/match").stream().anyMatch(r -> r.query.contains("date=" + today)));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }

    @Test
    public void basketballPushThatEndsAGameScoresThatGame() {
        SignIn.signIn(server);
        String today = DateUtils.getDate();
        String game = "{\"id\":%d,\"matchId\":%d,\"leagueName\":\"NBA\",\"homeName\":\"%s\",\"awayName\":\"%s\",\"homeScore\":30,\"awayScore\":20,"
                + "\"progressTime\":300,\"state\":8,\"isAnimation\":0,\"isTv\":0,\"isInfo\":0,\"matchTime\":\"" + today + " 09:30:00\"}";
        server.put("/live/basketball/match", "{\"dates\":{\"" + today + "\":\"今日\"},\"result\":["
                + String.format(game, 202, 202, "Lakers", "Celtics") + "," + String.format(game, 203, 203, "Bulls", "Heat") + "]}");
        BBHistoryCollectActivity history = Robolectric.buildActivity(BBHistoryCollectActivity.class).setup().get();
        // Both games must be in the list before the push, or the order checks below would read a
        // half-filled list.
        waitFor(() -> history.matchs.size() == 2);

        // The Lakers game ends with a new home score: it moves to the end, and its score changes.
        history.onReceive("{\"data\":\"{\\\"id\\\":202,\\\"type\\\":1,\\\"state\\\":10,\\\"event\\\":0,\\\"score\\\":99}\"}");
        // After the push, the untouched game comes first and keeps its home score of 30, while the
        // ended game is second with the pushed 99.
        assertEquals(203, (int) history.matchs.get(0).getId());
        assertEquals(Integer.valueOf(30), history.matchs.get(0).getHomeScore());
        assertEquals(202, (int) history.matchs.get(1).getId());
        assertEquals(Integer.valueOf(99), history.matchs.get(1).getHomeScore());
        // The ended game's home event field reads 1 once the push with event 0 is applied.
        assertEquals(1, history.matchs.get(1).getEvent_home_6());
    }

    @Test
    public void signedOutItOnlyAsksToLogIn() {
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "足球");
        centre.getView().findViewById(R.id.tv_back_check).performClick();
        // Signed out, the tap starts no activity, so the next started activity is null.
        assertNull(Shadows.shadowOf(centre.requireActivity()).getNextStartedActivity());
        // Idling the main looper runs pending work, so a toast shown from it is recorded before
        // the shown toasts are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .anyMatch(t -> Screen.texts(t.getView()).contains("登录后才可以查看您关注的内容哦")));
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
