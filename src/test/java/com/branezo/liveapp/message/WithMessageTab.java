package com.branezo.liveapp.message;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MainActivity;
import com.branezo.liveapp.fragmentation.view.BottomBarTab;
import com.branezo.liveapp.utils.MenuUtil;

import org.robolectric.Robolectric;

/**
 * Base of the message tests: reaches MainActivity's bottom tabs as the app does: the server menu (answered by the stand-in)
 * names the tabs, MainActivity opens, and a tab is tapped by its title.
 */
abstract class WithMessageTab extends AppTest {

    /** MainActivity with the message and ChatGPT tabs; its IM service is played by the host. */
    MainActivity main() {
        server.put("/inform/apk/menu", "{\"status\":0,\"tabBar\":[\"message\",\"ChatGPT\"]}");
        MenuUtil.getMenu();
        waitFor(() -> MenuUtil.getTabBar().contains("message"));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static void tap(MainActivity main, String title) {
        ViewGroup bar = main.findViewById(R.id.bottomBar);
        assertTrue(Screen.texts(bar).toString(), click(bar, title));
    }

    /** MainActivity opened, the message tab ("消息") tapped; returns the tab once it is shown. */
    MessageRootFragment openMessageTab() {
        MainActivity main = main();
        tap(main, "消息");
        waitFor(() -> shown(main, MessageRootFragment.class) != null);
        return shown(main, MessageRootFragment.class);
    }

    static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed() && f.getView() != null) return type.cast(f);
        }
        return null;
    }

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
}
