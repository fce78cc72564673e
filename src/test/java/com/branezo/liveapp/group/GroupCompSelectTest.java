/*
 * Opens the round selection screen with two stubbed matches in two leagues and checks that its
 * league-filter button sits above the match rows. The test follows that button into the
 * competition picker and taps the 英超 row, which should untick it, then submits. The picker's
 * result intent is handed back to the round screen by hand. Afterwards only the 西甲 match may
 * remain in the list.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.activity.GroupCompSelectActivity;
import com.branezo.liveapp.group.create.activity.SelectRoundActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/** Creating a group, choosing the prediction round: the competition picker keeps the matches of the ticked leagues. */
@Config(qualifiers = "w411dp-h891dp")
public class GroupCompSelectTest extends AppTest {

    @Test
    public void untickedLeagueLeavesTheRoundList() {
        // Both matches share one kick-off time. The league map, keyed by id, lists the same two
        // leagues that the picker offers.
        server.put("/tj/match", "{\"matches\":["
                + "{\"matchId\":1,\"matchType\":1,\"leagueId\":8,\"leagueName\":\"西甲\",\"home\":\"皇马\",\"away\":\"巴萨\",\"matchTime\":1700000000000},"
                + "{\"matchId\":2,\"matchType\":1,\"leagueId\":36,\"leagueName\":\"英超\",\"home\":\"曼联\",\"away\":\"利物浦\",\"matchTime\":1700000000000}],"
                + "\"league\":{\"8\":{\"id\":8,\"n\":\"西甲\",\"c\":1},\"36\":{\"id\":36,\"n\":\"英超\",\"c\":1}}}");
        Activity round = Robolectric.buildActivity(SelectRoundActivity.class, new Intent(MyApp.getContext(), SelectRoundActivity.class)).setup().get();
        View roundRoot = round.getWindow().getDecorView();
        waitForText(() -> roundRoot, "曼联");
        // The pick-by-league picture sits in the title bar above the rounds.
        int[] pick = new int[2], row = new int[2];
        round.findViewById(R.id.selectBtn).getLocationInWindow(pick);
        Screen.find(roundRoot, "曼联").getLocationInWindow(row);
        // A positive width shows the button was laid out, and a smaller y than the first row puts
        // it above.
        assertTrue(round.findViewById(R.id.selectBtn).getWidth() > 0 && pick[1] < row[1]);

        round.findViewById(R.id.selectBtn).performClick();
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(round).getNextStartedActivityForResult();
        // The filter button must start the competition picker as a request for a result.
        assertEquals(GroupCompSelectActivity.class.getName(), asked.intent.getComponent().getClassName());
        // The picker is built from the intent the round screen asked with, so it gets the same
        // extras.
        Activity picker = Robolectric.buildActivity(GroupCompSelectActivity.class, asked.intent).setup().get();
        View pickerRoot = picker.getWindow().getDecorView();
        waitFor(() -> Screen.find(pickerRoot, "英超") != null && Screen.find(pickerRoot, "西甲") != null);
        View league = Screen.find(pickerRoot, "英超");
        while (!(league.getParent() instanceof RecyclerView)) league = (View) league.getParent();
        // The climb stops at the RecyclerView's direct child, so the click lands on the whole item
        // view.
        league.performClick();
        picker.findViewById(R.id.submitBtn).getLocationInWindow(pick);
        league.getLocationInWindow(row);
        // The submit button must sit above the league rows.
        assertTrue(pick[1] < row[1]);
        picker.findViewById(R.id.submitBtn).performClick();
        assertTrue(picker.isFinishing());

        Intent result = Shadows.shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(picker).getResultCode());
        // The round screen receives the picker's intent as the reply to its own request.
        Shadows.shadowOf(round).receiveResult(asked.intent, Activity.RESULT_OK, result);
        // 曼联 belongs to the unticked 英超 match, while 皇马's 西甲 match must stay.
        waitFor(() -> !Screen.texts(roundRoot).contains("曼联"));
        assertTrue(Screen.texts(roundRoot).toString(), Screen.texts(roundRoot).contains("皇马"));
        assertFalse(Screen.texts(roundRoot).contains("利物浦"));
    }
}
