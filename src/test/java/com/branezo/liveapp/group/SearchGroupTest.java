/*
 * Starts on the topic-groups screen and checks that its search button starts SearchGroupActivity.
 * That activity is then run from the captured intent. Before a query it lists the recommended
 * GROUP; a search posts the query and swaps the list for the results. Joining a result goes
 * through the same slider as GroupJoinTest. All server answers are put before either activity is
 * built.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.activity.SearchGroupActivity;
import com.branezo.liveapp.group.main.TabGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** Group search from the groups screen: recommended groups first, then the results; a found group is joined after the slider. */
@Config(qualifiers = "w411dp-h891dp")
public class SearchGroupTest extends AppTest {

    @Test
    public void searchFindsAGroupAndJoinsItAfterTheSlider() {
        SignIn.signIn(server);
        // Reuses GroupJoinTest.GROUP; its description 英超每轮聊球 marks first that recommendations
        // showed, then that they were replaced.
        server.put("/chat/group/tj", "{\"list\":[" + GroupJoinTest.GROUP + "]}");
        server.put("/chat/group/join", "[]");
        server.put("/chat/group/query", "{\"list\":[{\"id\":9,\"groupNum\":3003,\"groupName\":\"德甲战术板\",\"desc\":\"拜仁多特\",\"groupCount\":5,\"topic\":0,\"isJoin\":0}]}");
        server.put("/chat/group/member", "true");
        Activity groups = Robolectric.buildActivity(TabGroupActivity.class, new Intent(MyApp.getContext(), TabGroupActivity.class)).setup().get();
        groups.findViewById(R.id.searchBtn).performClick();
        // Robolectric only records the started intent, so the search screen is built from that
        // recorded intent, extras included.
        Intent started = Shadows.shadowOf(groups).getNextStartedActivity();
        assertEquals(SearchGroupActivity.class.getName(), started.getComponent().getClassName());

        SearchGroupActivity search = Robolectric.buildActivity(SearchGroupActivity.class, started).setup().get();
        View root = search.getWindow().getDecorView();
        waitFor(() -> Screen.texts(root).contains("英超每轮聊球"));
        EditText input = search.findViewById(R.id.search_et);
        input.setText("德甲");
        // The search is fired through the editor action, as the keyboard's search key does, not by
        // a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> Screen.texts(root).contains("拜仁多特"));
        assertTrue(server.requests("/chat/group/query").get(0).body.contains("\"query\":\"德甲\""));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("搜索结果"));
        // The results replace the recommendations rather than being added below them.
        assertFalse(Screen.texts(root).contains("英超每轮聊球"));
        int[] box = new int[2], found = new int[2];
        input.getLocationInWindow(box);
        Screen.find(root, "拜仁多特").getLocationInWindow(found);
        // The search field has a width and lies above the found row in window coordinates.
        assertTrue(input.getWidth() > 0 && box[1] < found[1]);

        Screen.find(root, "加入").performClick();
        GroupJoinTest.slide();
        // The row's label must change to 已加入, and the member body carries the result's id 9, not
        // GROUP's 7.
        waitFor(() -> Screen.texts(root).contains("已加入"));
        assertTrue(server.requests("/chat/group/member").get(0).body.contains("\"groupId\":9"));
    }
}
