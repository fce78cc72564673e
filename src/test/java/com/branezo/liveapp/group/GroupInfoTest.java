/*
 * Covers the group info screen, reached from the groups tab and opened directly by group id. The
 * first test taps a recommended group, checks the started intent carries groupId 7, then builds
 * the info activity from that intent and reads the card, members and match block. It then opens a
 * group with no match and compares the full ordered list of texts. The second test sets a member
 * click listener after the avatars are bound and checks the index a tap reports.
 */
package com.branezo.liveapp.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.group.activity.GroupImfoActivity;
import com.branezo.liveapp.group.main.TabGroupActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** A recommended group tapped on the groups screen opens its info: card, notice, match and first members. */
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GroupInfoTest extends AppTest {

    @Test
    public void groupInfoShowsTheGroupCard() throws Exception {
        SignIn.signIn(server);
        // The join list is stubbed empty, and the recommended list holds GroupJoinTest.GROUP.
        server.put("/chat/group/tj", "{\"list\":[" + GroupJoinTest.GROUP + "]}");
        server.put("/chat/group/join", "[]");
        // isJoin 0 is expected to show 申请加入, topic 1 to show 赛事群, and the nonzero matchId to show
        // the match block.
        server.put("/chat/group/7", "{\"isJoin\":0,\"group\":{\"id\":7,\"groupNum\":1001,\"groupName\":\"英超球迷会\",\"desc\":\"英超每轮聊球\","
                + "\"notice\":\"周末一起看球\",\"groupCount\":12,\"topic\":1,\"matchId\":9001,\"matchType\":1,\"leagueName\":\"英超\","
                + "\"home\":\"阿森纳\",\"away\":\"切尔西\",\"matchTime\":1700000000000},"
                + "\"memberTopFive\":[{\"userId\":1,\"nickName\":\"甲\"},{\"userId\":2,\"nickName\":\"乙\"}]}");
        Activity groups = Robolectric.buildActivity(TabGroupActivity.class, new Intent(MyApp.getContext(), TabGroupActivity.class)).setup().get();
        View root = groups.getWindow().getDecorView();
        waitForText(() -> root, "英超每轮聊球");
        View row = Screen.find(root, "英超每轮聊球");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The click goes to the RecyclerView's direct child, the whole row.
        row.performClick();
        Intent started = Shadows.shadowOf(groups).getNextStartedActivity();
        assertEquals(GroupImfoActivity.class.getName(), started.getComponent().getClassName());
        // groupId must be 7. The default 0 would mean the extra was missing.
        assertEquals(7, started.getIntExtra("groupId", 0));

        GroupImfoActivity info = Robolectric.buildActivity(GroupImfoActivity.class, started).setup().get();
        View card = info.getWindow().getDecorView();
        // The group name arrives with the response, so waiting for it means the card has been
        // filled.
        waitFor(() -> Screen.texts(card).contains("英超球迷会"));
        List<String> texts = Screen.texts(card);
        assertTrue(texts.toString(), texts.contains("群号:1001") && texts.contains("赛事群") && texts.contains("周末一起看球"));
        assertTrue(texts.toString(), texts.contains("阿森纳") && texts.contains("切尔西") && texts.contains("申请加入"));
        // The two entries in memberTopFive give two adapter items.
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.recyclerView_member)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, info.findViewById(R.id.layout_match).getVisibility());
        assertTrue(Screen.texts(info.findViewById(R.id.layout_match)).toString(), Screen.texts(info.findViewById(R.id.layout_match)).containsAll(List.of("英超", "阿森纳", "切尔西")));
        Screen.shot(card, "group_info_match");

        // A group with no match: the match block stays hidden, no placeholder words show.
        server.put("/chat/group/8", "{\"isJoin\":1,\"group\":{\"id\":8,\"groupNum\":1002,\"groupName\":\"闲聊群\",\"desc\":\"随便聊\",\"groupCount\":3,\"topic\":0,\"matchId\":0}}");
        // The info activity is opened straight with groupId 8, without going through the list.
        GroupImfoActivity plain = Robolectric.buildActivity(GroupImfoActivity.class, new Intent(MyApp.getContext(), GroupImfoActivity.class).putExtra("groupId", 8)).setup().get();
        View plainCard = plain.getWindow().getDecorView();
        waitFor(() -> Screen.texts(plainCard).contains("闲聊群"));
        assertEquals(View.GONE, plain.findViewById(R.id.layout_match).getVisibility());
        // The exact ordered list allows no placeholder texts. The member line is the groupMember
        // string formatted with 3. A missing notice reads 暂无群公告, and isJoin 1 gives 进入群聊.
        assertEquals(List.of("返回", "群详情", "闲聊群", "群号:1002", "普通群", plain.getString(R.string.groupMember, 3), "随便聊", "暂无群公告", "进入群聊"), Screen.texts(plainCard));
        Screen.shot(plainCard, "group_info_plain");
    }

    /** A listener set once the member avatars are shown: a tap on one reports its place in the row. */
    @Test
    public void memberTapAfterListenerSet() throws Exception {
        server.put("/chat/group/9", "{\"isJoin\":0,\"group\":{\"id\":9,\"groupNum\":1003,\"groupName\":\"德比群\",\"groupCount\":2,\"topic\":0,\"matchId\":0},"
                + "\"memberTopFive\":[{\"userId\":1,\"nickName\":\"甲\"},{\"userId\":2,\"nickName\":\"乙\"}]}");
        GroupImfoActivity info = Robolectric.buildActivity(GroupImfoActivity.class, new Intent(MyApp.getContext(), GroupImfoActivity.class).putExtra("groupId", 9)).setup().get();
        RecyclerView members = info.findViewById(R.id.recyclerView_member);
        // Waiting for two attached children makes sure the rows are bound before the listener is
        // set.
        waitFor(() -> members.getChildCount() == 2);
        int[] tapped = {-1};
        // The listener is set after binding, so the check covers rows that were bound before it
        // existed.
        info.memberAdapter.setOnItemClickListener(position -> tapped[0] = position);
        members.getChildAt(1).performClick();
        // The second child reports position 1, its index in the row.
        assertEquals(1, tapped[0]);
    }
}
