package com.branezo.liveapp.score.main;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.Screen;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

/** The "头条" bottom tab: its top tabs, the server's news columns, and the hot page's news list. */
// A tall phone: the generated layouts share height among weighted siblings, nested tab pages get little of it.
@Config(qualifiers = "w411dp-h2400dp")
public class HeadlinesTabTest extends AppTest {

    @Test
    public void headlinesTabShowsColumnsAndNews() {
        server.put("/inform/column/getColumnByType", "[{\"id\":5,\"columnName\":\"Transfers\",\"columnNo\":\"c5\"}]");
        server.put("/inform/info/list", "{\"list\":[{\"id\":31,\"title\":\"Derby ends level\",\"columnName\":\"Premier\",\"reads\":12,"
                + "\"comments\":3,\"cover\":[]}],\"totalNumber\":1}");
        Online.wifi();
        HeadlinesMainFragment tab = MainTabs.open(server, "[\"news\"]", "头条", HeadlinesMainFragment.class);
        View root = tab.getView();
        waitFor(() -> Screen.texts(root).contains("Derby ends level"));
        List<String> shown = Screen.texts(root);
        assertTrue(shown.toString(), shown.contains("社区") && shown.contains("热门") && shown.contains("Transfers"));
    }
}
