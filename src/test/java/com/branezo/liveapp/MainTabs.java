package com.branezo.liveapp;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.fragmentation.view.BottomBarTab;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.SharedPreferencesUtil;

import org.robolectric.Robolectric;

import stubserver.StubServer;

/** Opens MainActivity with the server menu naming the given bottom tabs, taps one and returns its fragment. */
public final class MainTabs {

    private MainTabs() {
    }

    public static <F extends Fragment> F open(StubServer server, String menu, String title, Class<F> type) {
        server.put("/inform/apk/menu", "{\"status\":0,\"tabBar\":" + menu + "}");
        MenuUtil.getMenu();
        // The fetch answers on OkHttp's threads, so the stored menu is polled rather than read
        // once.
        AppTest.waitFor(() -> SharedPreferencesUtil.getInstance(MyApp.getContext()).getString(MenuUtil.KEY_MENU).contains("tabBar"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        // On failure the message lists the texts the bar shows.
        assertTrue(Screen.texts(bar).toString(), click(bar, title));
        // A resumed fragment may not have its view yet, so both are required before it is
        // returned.
        AppTest.waitFor(() -> find(main, type) != null && find(main, type).getView() != null);
        return find(main, type);
    }

    /**
     * Depth-first search: the first BottomBarTab whose texts contain the title is clicked, and
     * true stops the search so no second tab is tapped.
     */
    private static boolean click(View v, String title) {
        if (v instanceof BottomBarTab && Screen.texts(v).contains(title)) {
            v.performClick();
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), title)) return true;
            }
        }
        return false;
    }

    private static <F extends Fragment> F find(MainActivity main, Class<F> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a resumed instance counts, so an added fragment of that type that is not
            // resumed is skipped; null when none matches.
            if (type.isInstance(f) && f.isResumed()) return type.cast(f);
        }
        return null;
    }
}
