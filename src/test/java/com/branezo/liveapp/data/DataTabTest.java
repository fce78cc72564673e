package com.branezo.liveapp.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.select.main.FootballLeagueDetailsActivity;
import com.branezo.liveapp.data.select.main.LeagueDetailsActivity;
import com.branezo.liveapp.score.hot.fragment.HeadlinesDatabaseFragment;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.List;

/** The "数据" bottom tab: hot leagues on top, football regions with their countries; a league opens its detail. */
@Config(qualifiers = "w411dp-h891dp")
public class DataTabTest extends AppTest {

    @Test
    public void dataTabShowsHotLeaguesAndCountriesAndOpensALeague() {
        server.put("/live/database", "[{\"leagueId\":39,\"sportId\":1,\"curSeasonId\":2024,\"shortNameZh\":\"英超\",\"hasEdit\":0},"
                + "{\"leagueId\":1,\"sportId\":2,\"curSeasonId\":88,\"shortNameZh\":\"NBA\",\"hasEdit\":1}]");
        server.put("/live/basket/league/hot", "[]");
        server.put("/live/fb/league/names", "{\"hots\":[],\"list\":[{\"name\":\"欧洲\",\"countrys\":[{\"name\":\"英格兰\",\"leagueNames\":"
                + "[{\"leagueId\":39,\"name\":\"英格兰超级联赛\",\"curSeasonId\":2024,\"type\":1}]},{\"name\":\"西班牙\",\"leagueNames\":[]}]},"
                + "{\"name\":\"亚洲\",\"countrys\":[{\"name\":\"日本\",\"leagueNames\":[]}]}]}");
        HeadlinesDatabaseFragment tab = MainTabs.open(server, "[\"DataMenu\",\"recMenu\"]", "数据", HeadlinesDatabaseFragment.class);
        waitFor(() -> Screen.texts(tab.getView()).contains("西班牙") && Screen.texts(tab.getView()).contains("NBA"));
        List<String> texts = Screen.texts(tab.getView());
        assertTrue(texts.toString(), texts.contains("英超"));
        assertTrue(texts.toString(), texts.contains("欧洲"));
        assertTrue(texts.toString(), texts.contains("亚洲"));
        assertTrue(texts.toString(), texts.contains("1个赛事"));

        View england = Screen.find(tab.getView(), "英格兰");
        while (england.getId() != R.id.layout_title) england = (View) england.getParent();
        england.performClick();
        waitFor(() -> Screen.texts(tab.getView()).contains("英格兰超级联赛"));
        View league = Screen.find(tab.getView(), "英格兰超级联赛");
        while (!(league.getParent() instanceof RecyclerView)) league = (View) league.getParent();
        league.performClick();
        Intent started = Shadows.shadowOf(MyApp.getContext().getTopActivity()).getNextStartedActivity();
        assertEquals(FootballLeagueDetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(39, started.getIntExtra(LeagueDetailsActivity.EXTRA_LEAGUE_ID, 0));
        assertEquals(2024, started.getIntExtra(LeagueDetailsActivity.EXTRA_CUR_SEASON_ID, 0));
    }

}
