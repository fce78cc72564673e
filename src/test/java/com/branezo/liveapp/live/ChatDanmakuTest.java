package com.branezo.liveapp.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.Online;
import com.branezo.liveapp.Screen;
import com.branezo.liveapp.live.liveroom.LiveRoomActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** A chat message that arrives over the room's socket also flies over the player as danmaku (ChatListener.onMessage). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatDanmakuTest extends AppTest {

    /** How many pixels of the view are not transparent, as drawn now. */
    static int drawnPixels(View v) {
        Bitmap bitmap = Screen.drawn(v);
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (Color.alpha(bitmap.getPixel(x, y)) != 0) count++;
            }
        }
        return count;
    }

    @Test
    public void chatMessageReachesTheDanmaku() {
        Online.wifi();
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        LiveRoomActivity room = (LiveRoomActivity) LiveRoomTest.openRoom(501);
        waitFor(() -> server.openSockets() > 0 && room.danmakuView.isPrepared());
        assertTrue(room.danmakuView.getWidth() > 0);
        assertEquals(0, drawnPixels(room.danmakuView));

        server.send("{\"type\":\"M01\",\"data\":{\"content\":\"进球了！\",\"user\":{\"userId\":5,\"nickName\":\"小李\"}}}");
        waitFor(() -> drawnPixels(room.danmakuView) > 0);
    }

    /** A message whose colour the app cannot read (the short "#fff") still shows, in the chat and as danmaku. */
    @Test
    public void messageWithUnreadableColourStillShows() {
        Online.wifi();
        server.put("/api/room/detail", LiveRoomTest.ROOM);
        server.put("/tj/operate/config", "[]");
        LiveRoomActivity room = (LiveRoomActivity) LiveRoomTest.openRoom(501);
        waitFor(() -> server.openSockets() > 0 && room.danmakuView.isPrepared());

        server.send("{\"type\":\"M01\",\"data\":{\"content\":\"好球\",\"color\":\"#fff\",\"user\":{\"userId\":5,\"nickName\":\"小李\"}}}");
        waitFor(() -> Screen.texts(room.getWindow().getDecorView()).contains("小李: 好球") && drawnPixels(room.danmakuView) > 0);
    }
}
