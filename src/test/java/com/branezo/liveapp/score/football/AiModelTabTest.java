/*
 * Checks the 模型 page of FBAiModelFragment for match 101, once signed out and once signed in.
 * Signed out, the login prompt must lie wholly inside the window and no model value may appear.
 * Signed in, the passion detail response is stubbed, and each value is read from the text list
 * entry just after its label.
 */
package com.branezo.liveapp.score.football;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.score.fragment.FBAiModelFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The football detail's 模型 page: signed out only the login prompt, on screen; signed in the rates and the score grid, each value under its score. */
@Config(qualifiers = "w411dp-h891dp")
public class AiModelTabTest extends AppTest {

    @Test
    public void signedOutShowsOnlyTheLoginPrompt() {
        // No response is stubbed before this show, so what appears comes from the signed-out state
        // alone.
        View root = Host.show(FBAiModelFragment.getInstance(101, null, null)).getView();
        View prompt = Screen.find(root, "查看详情，请先登录！");
        int[] at = new int[2];
        prompt.getLocationInWindow(at);
        // The prompt's window y plus its height must not pass the root view's height, so a prompt
        // pushed below the screen fails.
        assertTrue(at[1] + prompt.getHeight() <= root.getRootView().getHeight());
        assertFalse(Screen.texts(root).toString(), Screen.texts(root).contains("6-0") || Screen.texts(root).contains("主胜"));
    }

    @Test
    public void signedInShowsRatesAndScoreGrid() {
        SignIn.signIn(server);
        server.put("/live/football/passion/detail", "{\"scoreMap\":{\"1-0\":0.12,\"0-0\":0.08},\"letMap\":{\"1\":0.2},"
                + "\"goalNumMap\":{\"0\":0.1,\"1\":0.2,\"2\":0.3,\"3\":0.2,\"4\":0.1,\"5\":0.05,\"6\":0.03,\"7\":0.02},"
                + "\"eruoMap\":{\"3\":0.45,\"1\":0.3,\"0\":0.25},\"goalForecast\":[],\"scoreForecast\":[]}");
        View root = Host.show(FBAiModelFragment.getInstance(101, null, null)).getView();
        // eruoMap "3" is 0.45 and is expected as "45.0%" with one decimal, while scoreMap "1-0" is
        // 0.12 and is expected as "12%" with none.
        waitForText(() -> root, "45.0%");
        List<String> shown = Screen.texts(root);
        int score = shown.indexOf("1-0");
        assertTrue(shown.toString(), shown.get(shown.indexOf("主胜") + 1).equals("45.0%") && shown.get(score + 1).equals("12%"));
        // letMap "1" is 0.2, so the entry after 主净胜1球 is expected to read "20%".
        assertTrue(shown.toString(), shown.get(shown.indexOf("主净胜1球") + 1).equals("20%") && !shown.contains("Home six to zero"));
    }
}
