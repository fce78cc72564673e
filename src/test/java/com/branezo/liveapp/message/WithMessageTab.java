package com.branezo.liveapp.message;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;

/**
 * Base of the message tests: reaches MainActivity's bottom tabs as the app does: the server menu (answered by the stand-in)
 * names the tabs, MainActivity opens, and a tab is tapped by its title.
 */
abstract class WithMessageTab extends AppTest {

    /** MainActivity opened with the message and ChatGPT tabs, the message tab ("消息") tapped; returns the tab once it is shown. */
    MessageRootFragment openMessageTab() {
        return MainTabs.open(server, "[\"message\",\"ChatGPT\"]", "消息", MessageRootFragment.class);
    }
}
