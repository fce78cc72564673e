package com.branezo.liveapp.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Host;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.community.subFragment.CommunityCircleFragment;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

import java.util.Arrays;

@Config(qualifiers = "w360dp-h2000dp")
public class CommunityCircleFragmentTest extends AppTest {

    /** Circle directory: categories and their circles (with their fan counts) from the stand-in; follow on a circle reaches it and the button turns to followed. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void categoriesCirclesAndFollow() throws Exception {
        SignIn.signIn(server);
        server.put("/inform/circle/list", "[{\"title\":\"Mine\",\"children\":[]},"
                + "{\"title\":\"Ball games\",\"children\":[{\"id\":3,\"title\":\"Football Talk\",\"fans\":30,\"follow\":0},"
                + "{\"id\":4,\"title\":\"Hoops\",\"fans\":12,\"follow\":0}]}]");
        server.put("/inform/circle/follow", "true");
        CommunityCircleFragment f = Host.show(CommunityCircleFragment.getInstance(0));
        waitForText(f::getView, "Ball games");
        waitForText(f::getView, "Football Talk");
        // The category names take their width beside the indicator.
        View cate = Screen.find(f.getView(), "Ball games");
        assertTrue(cate.getWidth() > 0 && cate.getHeight() > 0);
        // The circle's row shows its fan count.
        // Each row's views sit in layout_parent, the part the binder paints.
        for (String[] circle : new String[][]{{"Football Talk", "30"}, {"Hoops", "12"}}) {
            View row = Screen.find(f.getView(), circle[0]);
            while (row.getId() != R.id.layout_parent) row = (View) row.getParent();
            // The first row's picture is white, as its name says (case 23), not a coloured band.
            if (circle[1].equals("30")) assertEquals(android.graphics.Color.WHITE, ((android.graphics.drawable.BitmapDrawable) row.getBackground()).getBitmap().getPixel(4, 4));
            assertEquals(List.of(circle[0], f.getString(R.string.prefix_args_attention_num, Integer.parseInt(circle[1])), f.getString(R.string.add_attention)), Screen.texts(row));
        }
        Screen.shot(f.getView(), "circle_directory");
        // "Mine" has no circles: its empty state replaces the list instead of showing under it.
        tap(Screen.find(f.getView(), "Mine"));
        waitForText(f::getView, "您还没有关注的圈子哦~");
        assertFalse(Screen.texts(f.getView()).toString(), f.getView().findViewById(R.id.recycler_view).isShown());
        // The empty state holds just its picture and message (no loading or error words).
        assertEquals(Arrays.asList("您还没有关注的圈子哦~"), Screen.texts((View) f.mStateLayout));
        assertTrue(f.getView().findViewById(R.id.iv_no_data).getWidth() > 0);
        Screen.shot(f.getView(), "circle_directory_mine_empty");
        tap(Screen.find(f.getView(), "Ball games"));
        waitForText(f::getView, "Football Talk");

        String follow = f.getString(R.string.add_attention);
        Screen.find(f.getView(), follow).performClick();
        waitFor(() -> !server.requests("/inform/circle/follow").isEmpty());
        String body = server.requests("/inform/circle/follow").get(0).body;
        assertTrue(body, body.contains("3"));
        waitForText(f::getView, f.getString(R.string.added_attention));
    }

    /** Taps the category row that holds the word (its title sits inside the row's painted part). */
    private static void tap(View word) {
        while (!word.hasOnClickListeners()) word = (View) word.getParent();
        word.performClick();
    }
}
