/*
 * Checks the football tab's filter screen against a stubbed handicap answer with two lines whose
 * counts are 3 and 2. The test opens the filter from the tab's screen button, switches to the
 * handicap page, and reads the picked and total counters before and after one tap. At first both
 * lines count, so the counter shows 3 + 2 = 5 over a total of 5; tapping the count 3 drops that
 * line, leaving 2.
 */
package com.branezo.liveapp.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.competition.activity.FbFilterRaceActivity;
import com.branezo.liveapp.competition.fragment.CompetitionFragment;
import com.branezo.liveapp.score.ScoreScreens;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The football tab's filter: by handicap line, each line with its match count, the counter following the picks. */
@Config(qualifiers = "w411dp-h2400dp")
public class FbFilterRaceTest extends AppTest {

    @Test
    public void handicapTabCountsTheMatchesOfThePickedLines() {
        server.putBody("/live/football/v1_1/handicap", "{\"code\":200,\"data\":[{\"letter\":\"让球\",\"countList\":["
                + "{\"leagueName\":\"0.5\",\"count\":3},{\"leagueName\":\"1\",\"count\":2}]}]}");
        CompetitionFragment centre = Host.show(CompetitionFragment.getInstance());
        ScoreScreens.tap(centre.getView(), "足球");
        centre.getView().findViewById(R.id.img_fb_screen).performClick();
        FbFilterRaceActivity filter = (FbFilterRaceActivity) ScoreScreens.follow(centre.requireActivity());
        View root = filter.getWindow().getDecorView();

        ScoreScreens.tap(root, "让球");
        // Two conditions are awaited together: the pager must sit on page index 1, and the first
        // line's count must be drawn, because the list fills only after the stubbed answer
        // arrives.
        waitFor(() -> filter.mViewPager.getCurrentItem() == 1 && ScoreScreens.find(filter.mSecondFragment.getView(), "3") != null);
        View page = filter.mSecondFragment.getView();
        assertTrue(Screen.texts(page).toString(), Screen.texts(page).contains("2"));
        assertEquals("5", filter.mTvSelectCount.getText().toString());
        assertEquals("/5场", filter.mTvItemCount.getText().toString());

        // Tapping the text "3" hits the line with three matches, so the picked count falls from 5
        // to 2 while the total stays at 5.
        ScoreScreens.tap(page, "3");
        assertEquals("2", filter.mTvSelectCount.getText().toString());
        centre.getParentFragmentManager().beginTransaction().remove(centre).commitNow();
    }
}
