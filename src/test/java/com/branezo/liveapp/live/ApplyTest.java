/*
 * Checks what the apply screens show for an earlier application's audit state, using canned server
 * answers. Each test turns the network on, signs in and stubs the endpoint the screen reads before
 * it opens the screen. The answer arrives after the activity starts, so each test waits for a
 * telling text before it asserts. The anchor test reaches its screen from the live tab; the
 * creator tests open it directly.
 */
package com.branezo.liveapp.live;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.MainTabs;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.R;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.SignIn;
import com.branezo.liveapp.live.subactivity.ApplyAnchorActivity;
import com.branezo.liveapp.live.subactivity.ApplyCreatorActivity;
import com.branezo.liveapp.message.ImServiceHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Applying to be an anchor (live tab) or a creator: the screen shows the state of an earlier application. */
public class ApplyTest extends AppTest {

    @Test
    public void refusedAnchorApplicationShowsReasonAndOffersTheFormAgain() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/api/nav/list", "{\"list\":[]}");
        new ImServiceHost(); // the signed-in main screen binds the IM service
        // applyState 1 with state 2 and a reason is the case the test treats as a refusal: the
        // reason text must reach the screen.
        server.put("/api/audit/info", "{\"applyState\":1,\"state\":2,\"reason\":\"身份证照片不清晰\",\"realName\":\"王五\"}");
        LiveFragment live = MainTabs.open(server, "[\"score\",\"live\"]", "直播", LiveFragment.class);
        live.getView().findViewById(R.id.iv_live_auth_info).performClick();
        Activity apply = Opened.next(ApplyAnchorActivity.class);
        View root = apply.getWindow().getDecorView();
        // Waits for the reason because the audit answer comes after the activity is up; asserting
        // at once could read a screen that has no status yet.
        waitFor(() -> Screen.texts(root).toString().contains("身份证照片不清晰"));
        System.out.println("[apply anchor] " + Screen.texts(root));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("重新申请"));

        // After this tap the refusal view must give way to the form.
        LiveSearchTest.click(root, "重新申请");
        // Checks both that the field exists and that it is shown, because before the tap it may be
        // missing or hidden.
        waitFor(() -> apply.findViewById(R.id.edt_real_name) != null && apply.findViewById(R.id.edt_real_name).isShown());
        // The form's fields say what to type; 提交 is there.
        assertTrue("请输入您的真实姓名".contentEquals(((android.widget.EditText) apply.findViewById(R.id.edt_real_name)).getHint()));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("提交") && Screen.texts(root).contains("真实姓名"));
    }

    @Test
    public void pendingCreatorApplicationShowsWaiting() {
        Online.wifi();
        SignIn.signIn(server);
        // auditStatus 1 is the pending case; the test below uses 3 for a refusal that carries no
        // reason.
        server.put("/inform/author/apply", "{\"auditStatus\":1}");
        // Starts the screen from the application context through the activity's own entry method,
        // with no tab in between.
        ApplyCreatorActivity.enterActivity(RuntimeEnvironment.getApplication());
        Activity apply = Opened.next(ApplyCreatorActivity.class);
        View root = apply.getWindow().getDecorView();
        waitFor(() -> Screen.texts(root).toString().contains("您的创作者申请"));
        List<String> texts = Screen.texts(root);
        System.out.println("[apply creator] " + texts);
        assertTrue(texts.toString(), texts.toString().contains("请耐心等待"));
    }

    /** A refused creator application that the server sends without a reason still shows the refusal and 重新申请. */
    @Test
    public void refusedCreatorApplicationWithoutReasonOffersTheFormAgain() {
        Online.wifi();
        SignIn.signIn(server);
        server.put("/inform/author/apply", "{\"auditStatus\":3}");
        ApplyCreatorActivity.enterActivity(RuntimeEnvironment.getApplication());
        Activity apply = Opened.next(ApplyCreatorActivity.class);
        View root = apply.getWindow().getDecorView();
        // 审核失败 must show even though the answer has no reason field.
        waitFor(() -> Screen.texts(root).toString().contains("审核失败"));
        assertTrue(Screen.texts(root).toString(), Screen.texts(root).contains("重新申请"));
    }
}
