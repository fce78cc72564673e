/*
 * Covers the news tab, which loads the subscribed channels as tabs and fills each channel page
 * from the banner, news list, match and hot-live requests. It also covers the channel
 * customisation screen opened from the channel button. That screen must save an added channel to
 * the server and to the database, must treat a long press during a reload as editing, and must
 * still open when the first channel load failed. Each test registers only the answers its path
 * needs. Started activities are built by hand from the recorded intent.
 */
package com.branezo.liveapp.imformation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import com.branezo.liveapp.imformation.channel.activity.ChannelActivity;
import com.branezo.liveapp.imformation.channel.dao.ChannelDao;
import com.branezo.liveapp.imformation.fragment.InformationChildFragment;
import com.veldetor.statelayout.StateLayout;

import java.util.List;

/** A tall screen, so the banner and the first rows are laid out at once. */
@Config(qualifiers = "w360dp-h2000dp")
public class InformationFragmentTest extends AppTest {

    /** News tab: the subscribed channels as tabs; the first channel's page shows the banner and the news rows. */
    @Test
    public void channelsBannerAndNews() {
        // Two subscribed channels, both expected to appear as tabs.
        server.put("/inform/column/getSubscribed", "[{\"columnNo\":\"c1\",\"columnName\":\"Headlines\",\"sportType\":1},"
                + "{\"columnNo\":\"c2\",\"columnName\":\"Transfers\",\"sportType\":1}]");
        // An empty image address and jumpType 0 are enough for the banner to show its title.
        server.put("/inform/advert/v2/banner", "[{\"id\":1,\"title\":\"Cup final tonight\",\"bannerImg\":\"\",\"jumpType\":0}]");
        server.put("/inform/info/list", "{\"list\":[{\"id\":31,\"title\":\"Derby ends level\",\"columnName\":\"Headlines\","
                + "\"reads\":12,\"comments\":3,\"cover\":[]}],\"totalNumber\":1}");
        // The first channel page also asks for these, so they get answers too.
        server.put("/live/football/columnMatch", "[]");
        server.put("/api/room/hotAppRoom", "{\"list\":[{\"roomId\":5,\"title\":\"Live derby\",\"nickName\":\"Host A\"}]}");
        InformationFragment f = Host.show(InformationFragment.getInstance());
        waitFor(() -> Screen.texts(f.getView()).contains("Cup final tonight"));
        List<String> shown = Screen.texts(f.getView());
        assertTrue(shown.toString(), shown.contains("Headlines") && shown.contains("Transfers"));
        // The user scrolls the first channel's page down to the news.
        RecyclerView list = f.getView().findViewById(R.id.recycler_view);
        // Scrolling runs inside the wait, so each retry scrolls to the last item again. The
        // adapter can gain rows as later answers arrive, and only rows near the scroll position
        // are bound to views.
        waitFor(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return Screen.texts(list).contains("Derby ends level");
        });
    }

    /** The hot live request fails: the first channel's page shows the error view instead of loading for ever. */
    @Test
    public void hotLiveFailureShowsError() {
        server.put("/inform/column/getSubscribed", "[{\"columnNo\":\"c1\",\"columnName\":\"Headlines\",\"sportType\":1}]");
        server.put("/inform/info/list", "{\"list\":[{\"id\":31,\"title\":\"Derby ends level\",\"columnName\":\"Headlines\","
                + "\"reads\":12,\"comments\":3,\"cover\":[]}],\"totalNumber\":1}");
        // A raw reply carrying code 500 and null data is the error envelope the app must treat as
        // a failed request.
        server.putBody("/api/room/hotAppRoom", "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        InformationFragment f = Host.show(InformationFragment.getInstance());
        // The pages list and the first page's state layout are only created after loading, so both
        // are polled before use.
        waitFor(() -> f.mFragments != null && ((InformationChildFragment) f.mFragments.get(0)).mStateLayout != null);
        InformationChildFragment page = (InformationChildFragment) f.mFragments.get(0);
        waitFor(() -> page.mStateLayout.getCurrentState() == StateLayout.ERROR);
    }

    /** Channel customisation: a tapped channel of the others joins mine; going back saves the order to the stand-in and the database. */
    @Test
    public void addedChannelIsSaved() {
        server.put("/inform/column/getSubscribed", "[{\"columnNo\":\"c1\",\"columnName\":\"Headlines\",\"sportType\":1}]");
        server.put("/inform/column/getExtra", "[{\"columnNo\":\"c3\",\"columnName\":\"Esports\",\"sportType\":1}]");
        server.put("/inform/column/subscribe", "[]");
        InformationFragment f = Host.show(InformationFragment.getInstance());
        waitFor(() -> Screen.texts(f.getView()).contains("Headlines"));
        // The channel button starts the channel screen; the recorded intent is built into an
        // activity by hand.
        f.getView().findViewById(R.id.channel).performClick();
        Intent started = Shadows.shadowOf(f.requireActivity()).getNextStartedActivity();
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
        View root = channels.getWindow().getDecorView();
        waitForText(() -> root, "Esports");
        ((View) Screen.find(root, "Esports").getParent()).performClick();
        // Leaving the screen is what saves the channels, so both checks follow the back press.
        channels.onBackPressed();
        waitFor(() -> !server.requests("/inform/column/subscribe").isEmpty());
        // The saved order keeps the existing channel first and adds the tapped one after it:
        // c1,c3.
        assertTrue(server.requests("/inform/column/subscribe").get(0).body.contains("c1,c3"));
        // The first stored record holds both channels.
        assertEquals(2, ChannelDao.findAll().get(0).getData().size());
    }

    /** Channel customisation: a channel long-pressed while a pull reloads the list turns on editing instead of closing the screen. */
    @Test
    public void channelLongPressedDuringAReload() {
        server.put("/inform/column/getSubscribed", "[{\"columnNo\":\"c1\",\"columnName\":\"Headlines\",\"sportType\":1}]");
        server.put("/inform/column/getExtra", "[{\"columnNo\":\"c3\",\"columnName\":\"Esports\",\"sportType\":1}]");
        InformationFragment f = Host.show(InformationFragment.getInstance());
        waitFor(() -> Screen.texts(f.getView()).contains("Headlines"));
        f.getView().findViewById(R.id.channel).performClick();
        Intent started = Shadows.shadowOf(f.requireActivity()).getNextStartedActivity();
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
        View root = channels.getWindow().getDecorView();
        waitForText(() -> root, "Esports");
        View headlines = (View) Screen.find(root, "Headlines").getParent();
        // The reload is started just before the long press, so the press lands while it is
        // running.
        channels.mRefreshLayout.autoRefresh();
        headlines.performLongClick();
        // The flag is checked right away, before the reload finishes.
        assertTrue(channels.editable);
        waitForText(() -> root, "Esports");
    }

    /** The first load fails, so no channels are cached: the channel screen still opens with the other channels. */
    @Test
    public void channelsWithNothingCached() {
        // With the subscribed channels failing, nothing is stored to build tabs from.
        server.putBody("/inform/column/getSubscribed", "{\"code\":500,\"msg\":\"busy\",\"data\":null}");
        server.put("/inform/column/getExtra", "[{\"columnNo\":\"c3\",\"columnName\":\"Esports\",\"sportType\":1}]");
        InformationFragment f = Host.show(InformationFragment.getInstance());
        // Waiting for the request ensures the failed load has been tried before the channel screen
        // opens.
        waitFor(() -> !server.requests("/inform/column/getSubscribed").isEmpty());
        f.getView().findViewById(R.id.channel).performClick();
        Intent started = Shadows.shadowOf(f.requireActivity()).getNextStartedActivity();
        ChannelActivity channels = Robolectric.buildActivity(ChannelActivity.class, started).setup().get();
        waitForText(() -> channels.getWindow().getDecorView(), "Esports");
    }
}
