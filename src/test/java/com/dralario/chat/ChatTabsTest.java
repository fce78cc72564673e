package com.dralario.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** The chat program's two tabs after sign-in: the contacts by letter, and "me" with its settings. */
@Config(application = MyApplication.class)
public class ChatTabsTest extends AppTest {

    @Test
    public void contactsTabListsTheContactsByLetter() {
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor, "{\"count\":2,\"contactList\":[{\"letter\":\"A\",\"relationList\":["
                + "{\"id\":8,\"chatId\":8,\"nickName\":\"Anna\",\"letter\":\"A\"}]},{\"letter\":\"B\",\"relationList\":["
                + "{\"id\":9,\"chatId\":9,\"nickName\":\"Ben\",\"letter\":\"B\"}]}]}");

        // If "Ben" never appears, the catch rethrows with the fragment's items listed, contacts as
        // C:nickName/displayName, so a failure shows whether the data arrived but was not drawn.
        try {
            waitForText(() -> main.contactFragment.getView(), "Ben");
        } catch (AssertionError e) {
            StringBuilder items = new StringBuilder();
            for (Object o : main.contactFragment.mItems) items.append(o instanceof com.dralario.chat.ui.contact.model.Contact ? "C:" + ((com.dralario.chat.ui.contact.model.Contact) o).getNickName() + "/" + ((com.dralario.chat.ui.contact.model.Contact) o).getDisplayName() : String.valueOf(o)).append(',');
            throw new AssertionError(e.getMessage() + " items " + items);
        }
        List<String> shown = Screen.texts(main.contactFragment.getView());
        // Besides the letter headers A and B from the JSON and the one contact under each, the
        // list must also show the Contacts and New friends texts.
        assertTrue(shown.toString(), shown.containsAll(List.of("Contacts", "New friends", "A", "Anna", "B", "Ben")));
    }

    @Test
    public void meTabShowsTheSignedInUserAndSettings() {
        // The overload without a list signs in with no contacts, so only the "me" tab's content
        // matters here.
        ChatMainActivity main = ChatSignIn.signIn(server, AppTest::waitFor);

        main.tvTabMine.performClick();
        // Chatter and 10077 are the nickName and number from the center/info answer that
        // ChatSignIn puts on the server, so they show the tab uses the signed-in user's data.
        waitForText(() -> main.mineFragment.getView(), "Chatter");
        List<String> shown = Screen.texts(main.mineFragment.getView());
        assertTrue(shown.toString(), shown.containsAll(List.of("Notifications", "App lock", "Notebook", "Clear cache")));
        // anyMatch with contains, because the number may be shown inside a longer label rather
        // than as a text of its own.
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.contains("10077")));
    }

    /** The chat's live-state bars made in code are white, as the styled default, not transparent. */
    @Test
    public void spectrumMadeInCodeDrawsWhiteBars() {
        com.dralario.chat.widget.SpectrumView bars = new com.dralario.chat.widget.SpectrumView(RuntimeEnvironment.getApplication());
        // The hex string is the failure message, so a wrong colour is shown plainly, for example 0
        // for transparent against ffffffff for white.
        assertEquals(Integer.toHexString(bars.mPaint.getColor()), android.graphics.Color.WHITE, bars.mPaint.getColor());
    }
}
