package com.branezo.liveapp.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.message.activity.GroupChatActivity;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;

/**
 * Base of the message tests: reaches MainActivity's bottom tabs as the app does: the server menu (answered by the stand-in)
 * names the tabs, MainActivity opens, and a tab is tapped by its title.
 */
abstract class WithMessageTab extends AppTest {

    /** MainActivity opened with the message and ChatGPT tabs, the message tab ("消息") tapped; returns the tab once it is shown. */
    MessageRootFragment openMessageTab() {
        return MainTabs.open(server, "[\"message\",\"ChatGPT\"]", "消息", MessageRootFragment.class);
    }

    static final int GROUP = 55;

    /** The message tab lists group 55 ("Derby fans"); tapping its row opens the group chat. */
    GroupChatActivity openGroupChat() {
        server.put("/imapi/chat/list", "[{\"chatType\":1,\"chatId\":" + GROUP + ",\"displayName\":\"Derby fans\",\"nickName\":\"Alice\","
                + "\"msgType\":0,\"content\":\"Who is in the line-up?\",\"count\":0,\"msgState\":0,\"sendTime\":1700000000000}]");
        MessageRootFragment tab = openMessageTab();
        waitForText(tab::getView, "Derby fans");
        RecyclerView list = tab.mRecyclerView;
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        return next(tab.getActivity(), GroupChatActivity.class);
    }

    /** The activity the shown one started (it must be of this class), set up. */
    static <A extends Activity> A next(Activity from, Class<A> type) {
        Intent intent = Shadows.shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
