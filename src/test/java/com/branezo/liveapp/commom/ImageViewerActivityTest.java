package com.branezo.liveapp.commom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.branezo.liveapp.AppTest;
import com.branezo.liveapp.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/** The picture viewer the community screens open: the chosen picture first, a page counter, a tap closes it. */
public class ImageViewerActivityTest extends AppTest {

    @Test
    public void opensAtTheChosenPictureCountsPagesAndTapCloses() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // Addresses that answer nothing: the viewer shows its placeholder for each (the stand-in would keep Glide's connections open).
        String host = "http://127.0.0.1:9/img/";
        ArrayList<String> pics = new ArrayList<>(Arrays.asList(host + "1.png", host + "2.png", host + "3.png"));
        ImageViewerActivity.enter(from, pics, 1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();

        assertEquals(1, viewer.previewViewPager.getCurrentItem());
        assertEquals("2/3", viewer.pageIndex.getText().toString());

        viewer.previewViewPager.setCurrentItem(2);
        assertEquals("3/3", viewer.pageIndex.getText().toString());

        // A single tap on the picture: down, up, then the double-tap wait passes.
        View photo = viewer.adapter.mCacheView.get(2).findViewById(R.id.image_viewer);
        long now = SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(viewer.isFinishing());
    }
}
