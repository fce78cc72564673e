package com.branezo.liveapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

import com.branezo.liveapp.score.fragment.MineFragment;
import com.branezo.liveapp.score.fragment.entity.UserCenterItemBean;

import org.robolectric.Robolectric;

/**
 * The user-centre tab (score.fragment.MineFragment) as the user reaches a screen from it: a tap on
 * an item or a header view, then the activity the tab asks for (implicit actions resolved through
 * the manifest's intent filters, as the system does).
 */
public final class MineTab {

    private MineTab() {
    }

    /** Shows the tab and waits until its item grid lists this item. */
    public static MineFragment show(String item) {
        MineFragment f = Host.show(new MineFragment());
        reveal(f, item);
        return f;
    }

    /** Scrolls the item grid to the named item, as a user would, until it is shown. */
    private static void reveal(MineFragment f, String item) {
        AppTest.waitFor(() -> {
            for (int i = 0; i < f.adapter_btn.getItemCount(); i++) {
                if (item.equals(((UserCenterItemBean) f.adapter_btn.getItems().get(i)).getItemName())) {
                    f.userRecyclerView.scrollToPosition(i);
                }
            }
            return Screen.find(f.getView(), item) != null;
        });
    }

    /** Taps the grid item with this name and starts the screen it asks for. */
    public static Activity tapItem(MineFragment f, String item) {
        reveal(f, item);
        View v = Screen.find(f.getView(), item);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        return started(f.requireActivity());
    }

    /** Taps a header view of the tab and starts the screen it asks for. */
    public static Activity tapView(MineFragment f, int id) {
        f.getView().findViewById(id).performClick();
        return started(f.requireActivity());
    }

    /** Starts the activity the given one asked for last, resolving an implicit intent as the system does. */
    public static Activity started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("nothing started from " + from.getClass().getSimpleName());
        }
        if (next.getComponent() == null) {
            ResolveInfo ri = from.getPackageManager().resolveActivity(next, 0);
            next.setClassName(ri.activityInfo.packageName, ri.activityInfo.name);
        }
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return Robolectric.buildActivity(cls, next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
