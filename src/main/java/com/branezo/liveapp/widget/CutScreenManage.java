/*
 * Overlays a drawer view on an activity through one lazily created shared instance. addEnter
 * inflates layout_cut_screen, adds it over the activity content and shifts it toward the lower
 * right. The close icon leads to hide and a tap on the view leads to show, and both begin by
 * checking isShown.
 */
package com.branezo.liveapp.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branezo.liveapp.R;

public class CutScreenManage {
    public static CutScreenManage screenManage;

    /**
     * Creates the instance on the first call and returns that same one afterwards.
     */
    public static CutScreenManage getScreenManage() {
        if (null == screenManage) screenManage = new CutScreenManage();
        return screenManage;
    }

    public boolean isShown = false;


    /**
     * 抽屉入场动画
     */
    public void addEnter(Activity act) {
        View view = View.inflate(act, R.layout.layout_cut_screen, null);
        act.addContentView(view, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The from and to deltas are equal, so nothing slides: the view is drawn at 90% of the
        // parent's width and 85% of its height, and setFillAfter keeps it there. A view animation
        // moves only the drawing, not the area that receives taps.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.9F, Animation.RELATIVE_TO_PARENT, 0.9F, Animation.RELATIVE_TO_PARENT, 0.85F, Animation.RELATIVE_TO_PARENT,0.85F);
        animation.setFillAfter(true);
        view.startAnimation(animation);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        view.setOnClickListener(v -> {
            show();
        });
    }

    /**
     * 展示抽屉
     */
    private void show() {
        if (isShown) {
            return;
        }
    }

    /**
     * 隐藏抽屉
     */
    private void hide() {
        if (!isShown) {
            return;
        }
    }
}
