/*
 * Shows welcome messages as up to four stacked labels on the right. Each label slides in from the
 * right and then fades out. `addWelcome` puts messages into a `LimitQueue` built with capacity 4
 * and starts one at once. `showWelcome` cycles through four slots using `childCount`: it creates
 * each label the first time and reuses it later once it has faded to alpha 0. Each finished
 * animation pulls the next queued message, and the `showWelcome` flag gates all draining of the
 * queue.
 */
package com.branezo.liveapp.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class WelComeLayout extends LinearLayout {

    /**
     * This is the next slot index (0–3), not the number of child views; `showWelcome` wraps it
     * back to 0 at 4.
     */
    public int childCount = 0;
    public final String TAG = WelComeLayout.class.getSimpleName();
    /**
     * One background per slot, indexed by the slot number the label is created in.
     */
    public int[] bgRes = {
        R.drawable.shape_bg_welcome_first,
        R.drawable.shape_bg_welcome_second,
        R.drawable.shape_bg_welcome_third,
        R.drawable.shape_bg_welcome_forth,
    };
    public Context mContext;
    public LimitQueue<String> welcomeQueue = new LimitQueue<>(4);
    /**
     * When false, `addWelcome` only queues messages and finished animations do not start the next
     * one.
     */
    public boolean showWelcome = true;

    public WelComeLayout(Context context) {
        super(context);
        initView(context);
    }

    public WelComeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WelComeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * The new message is queued first and the head is then polled, so if older messages are
     * waiting, one of those is shown before `msg`.
     */
    public void addWelcome(String msg) {
        welcomeQueue.add(msg);
        if (showWelcome && !welcomeQueue.isEmpty()) {
            showWelcome(welcomeQueue.poll());
        }
    }

    public void showWelcome(String msg) {
        // After the fourth label (slot 3) `childCount` reaches 4 and is reset, so the fifth
        // message reuses the first label.
        if (childCount == 4) {
            childCount = 0;
        }
        // `getChildAt` returns null past the last child, so the first four calls create labels.
        // Later calls cast whatever child sits at the slot index.
        TextView view = (TextView) getChildAt(childCount);
        if (view == null) {
            view = createWelComeTextView(msg, childCount);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.setMargins(0, ResourceUtils.dp2px(10f), 0, 0);
            params.gravity = Gravity.END;
            int index = childCount;
            // Inserting at index `childCount` keeps each child's index equal to its slot number.
            addView(view, index, params);
        } else {
            // A label still visible (alpha not 0) is mid-animation: msg goes back to the queue and
            // childCount is not advanced.
            if (view.getAlpha() != 0) {
                welcomeQueue.add(msg);
                return;
            }
            view.setText(msg);
            // A reused label ended its last fade at alpha 0, so it is made opaque before animating
            // again.
            view.setAlpha(1);
        }
        startAnimation(view);
        childCount++;
    }

    /**
     * The slide starts offset by the text width plus 13 dp and moves to 0 over 1000 ms. The fade
     * from 1 to 0 follows it after its own 500 ms delay and lasts 1000 ms, so one label takes
     * about 2500 ms in total.
     */
    private void startAnimation(TextView view) {

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        alphaAnim.setDuration(1000);
        alphaAnim.setStartDelay(500);
        ObjectAnimator translateAnim = ObjectAnimator.ofFloat(view, "translationX", view.getPaint().measureText(view.getText().toString()) + ResourceUtils.dp2px(13f), 0f);
        translateAnim.setDuration(1000);
        translateAnim.setInterpolator(new AccelerateInterpolator());
        animatorSet.play(alphaAnim).after(translateAnim);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // This chains the queue: each finished label triggers the next queued message, as
                // long as the flag is still set.
                if (showWelcome && !welcomeQueue.isEmpty()) {
                    showWelcome(welcomeQueue.poll());
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * `index` selects the slot's background from `bgRes`, so it must be 0–3.
     */
    private TextView createWelComeTextView(String msg, int index) {
        TextView view = new TextView(mContext);
        view.setTextColor(Color.WHITE);
        view.setTextSize(13);
        view.setText(msg);
        view.setPadding(ResourceUtils.dp2px(8f), ResourceUtils.dp2px(5f), ResourceUtils.dp2px(5f), ResourceUtils.dp2px(5f));
        view.setBackgroundResource(bgRes[index]);
        return view;
    }
}
