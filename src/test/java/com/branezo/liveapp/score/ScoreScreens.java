package com.branezo.liveapp.score;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.robolectric.Robolectric;


/** Shared steps of the score tests: tapping a shown text, opening the screen an activity started. */
public final class ScoreScreens {

    private ScoreScreens() {
    }

    /** The first shown view whose text is exactly text. */
    public static View find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (or the nearest clickable parent; a tab strip's tab takes taps without a listener). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no \"" + text + "\" shown in " + com.branezo.liveapp.Screen.texts(root));
        }
        while (!v.hasOnClickListeners() && !(v instanceof com.google.android.material.tabs.TabLayout.TabView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** The view of the first fragment of the given type under fm (its fragments' own children included), or null. */
    public static View page(androidx.fragment.app.FragmentManager fm, Class<? extends androidx.fragment.app.Fragment> type) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            View v = type.isInstance(f) ? f.getView() : page(f.getChildFragmentManager(), type);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The list row (child of a RecyclerView) that shows the text. */
    public static View row(View root, String text) {
        View v = find(root, text);
        while (v != null && !(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null) {
            throw new AssertionError("no row shows \"" + text + "\" in " + com.branezo.liveapp.Screen.texts(root));
        }
        return v;
    }

    /**
     * Starts a match detail as MatchDetailActivity.enterMatchDetailActivity(context, id, type, tab)
     * does, on the named tab; the caller destroys it at the end (its pages poll on timers).
     */
    public static <A extends Activity> org.robolectric.android.controller.ActivityController<A> detail(Class<A> type, long id, String tab) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), type)
                .putExtra(com.branezo.liveapp.score.MatchDetailActivity.EXTRA_MATCH_ID, id)
                .putExtra(com.branezo.liveapp.score.MatchDetailActivity.EXTRA_SHOW_TAB, tab);
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The stand-in answers the detail header of football match 101 (Arsenal - Chelsea, 2-1, playing). */
    public static void answerFootballMatch(stubserver.StubServer server) {
        server.put("/live/fb/match/live/navigation/101", "{\"id\":101,\"matchId\":101,\"leagueId\":7,\"homeName\":\"Arsenal\","
                + "\"awayName\":\"Chelsea\",\"homeScore\":2,\"awayScore\":1,\"homeHalfScore\":1,\"awayHalfScore\":0,\"state\":4,"
                + "\"leagueName\":\"Premier League\",\"matchTime\":\"2024-05-01 20:00\",\"hasLineup\":1,\"hasInfo\":1,\"round\":30}");
    }

    /** The stand-in answers the detail header of basketball match 202 (Lakers - Celtics, 25-20, first quarter). */
    public static void answerBasketballMatch(stubserver.StubServer server) {
        server.put("/live/basket/match/detail/202", "{\"event\":{\"id\":202,\"shortNameZh\":\"NBA\",\"matchTime\":\"2024-05-01 09:30\","
                + "\"status\":2,\"timeLeft\":300},\"home\":{\"shortNameZh\":\"Lakers\",\"nameZh\":\"Lakers\",\"score\":25,\"half\":25},"
                + "\"away\":{\"shortNameZh\":\"Celtics\",\"nameZh\":\"Celtics\",\"score\":20,\"half\":20}}");
    }

    /** The user comes back to the activity from one it started: it pauses and resumes, as the system runs it. */
    public static void backTo(Activity activity) {
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, false),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(String.class, "back"));
    }

    /** Opens the activity the given one started last, as the system would. */
    public static Activity follow(Activity from) {
        return com.branezo.liveapp.MineTab.started(from);
    }

    /** The views a, b and c lie left to right on one line. */
    public static boolean inLine(View a, View b, View c) {
        int[] p = com.branezo.liveapp.Screen.at(a), q = com.branezo.liveapp.Screen.at(b), r = com.branezo.liveapp.Screen.at(c);
        return p[0] < q[0] && q[0] < r[0] && Math.abs(p[1] - q[1]) < 10 && Math.abs(q[1] - r[1]) < 10;
    }
}
