/*
 * Starts the chat program from ChatMainActivity under MyApplication and checks where the user
 * lands. Whether a UserInfo has been set on the application before the start is the only thing
 * that differs between the two tests, and it alone decides between LoginActivity and the main
 * screen with its two tabs.
 */
package com.dralario.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.Start;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.model.UserInfo;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** The chat program's start: its own Application; the main screen, or sign-in when no one is signed in. */
@Config(application = MyApplication.class)
public class ChatStartTest extends AppTest {

    @Test
    public void withoutSignInTheProgramShowsItsSignIn() {
        Activity shown = Start.run(ChatMainActivity.class);

        assertTrue(Screen.describe(shown), shown instanceof LoginActivity);
        // Non-empty texts on the top view show that the sign-in screen was laid out and filled,
        // not only created.
        assertFalse(Screen.texts(Screen.top(shown)).isEmpty());
    }

    @Test
    public void aSignedInUserReachesTheContactsAndMeTabs() {
        // Setting this user on the application before the start is what makes the program treat
        // the run as signed in, so no sign-in request is made.
        UserInfo user = new UserInfo();
        user.setId(42L);
        user.setNickName("Tester");
        user.setToken("chat-token");
        MyApplication.getApplication().setUserInfo(user);

        Activity shown = Start.run(ChatMainActivity.class);

        assertTrue(Screen.describe(shown), shown instanceof ChatMainActivity);
        ChatMainActivity main = (ChatMainActivity) shown;
        assertEquals(2, main.mViewPager.getAdapter().getCount());
        assertTrue(main.contactFragment.isResumed());
        assertFalse(server.requests("/imapi/contact/list").isEmpty());
        main.tvTabMine.performClick();
        Start.follow(main, 5);
        // Index 1 is the second of the two pages counted above, so the tap on the "me" tab
        // switched the pager.
        assertEquals(1, main.mViewPager.getCurrentItem());
        assertTrue(main.mineFragment.isResumed());
    }
}
