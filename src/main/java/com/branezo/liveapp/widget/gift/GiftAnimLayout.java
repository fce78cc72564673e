/*
 * Shows live-stream gift banners stacked vertically, each sliding in from the start or end side
 * and then fading out. addGift queues a message, putting the logged-in user's own gifts first, and
 * at once shows the head of the queue. showGift either adds a new GiftLayout at the top or refills
 * the child at index childCount once that child has faded out, then starts its animation and a
 * reset timer. Each finished animation pulls the next queued message. childCount, giftQueue and
 * isDiffGift are shared by these calls and by a delayed reset that clears the views and queue
 * after five quiet seconds.
 */
package com.branezo.liveapp.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BusUtils;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.live.entity.GiftMessageBean;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;
import com.vise.log.ViseLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：礼物连击布局容器（平移进入动画、淡出动画）</p>
 */
public class GiftAnimLayout extends LinearLayout {

    public final String TAG = GiftAnimLayout.class.getSimpleName();
    public Context mContext;
    /**
     * Index of the child showGift tries to reuse, and the base of a new banner's combo number
     * (childCount + 1). It goes up by one per shown gift and is set to zero by updateCount and the
     * reset runnable.
     */
    public int childCount = 0;
    /**
     * While false, addGift only queues messages and finished animations do not show the next one.
     */
    public boolean showGif = true;
    public List<GiftMessageBean> giftQueue = new ArrayList<>();
    /**
     * Last flag given to addGift, kept so the animation-end callback shows queued messages in the
     * same mode.
     */
    public boolean isDiffGift = false;

    public GiftAnimLayout(Context context) {
        super(context);
        initView(context);
    }

    public GiftAnimLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GiftAnimLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.mContext = context;
        setOrientation(VERTICAL);
    }

    public void addGift(GiftMessageBean msg, Boolean isDiffGift) {
        this.isDiffGift = isDiffGift;
        // A different gift drops every queued message and banner and posts a bus event before the
        // new message is queued, so older combos never appear after it.
        if (isDiffGift) {
            giftQueue.clear();
            removeAllViews();
            BusUtils.post("GIFT_RESET_SELECT");
        }
        // 自己送出的礼物优先展示
        if (LoginService.isAutoLogin() && msg.getUserId() == LoginService.getUser().getData().getId()) {
            giftQueue.add(0, msg);
        } else
            giftQueue.add(msg);
        if (showGif) {
            if (!giftQueue.isEmpty())
                showGift(giftQueue.remove(0), isDiffGift);
        }
    }

    public void showGift(GiftMessageBean giftMessageBean, Boolean isDiffGift) {
        GiftLayout giftView = (GiftLayout) getChildAt(childCount);
        if (giftView == null) {
            // For the same gift, the banner at index 0 is removed before a new one is added.
            // Traced from empty: count 1 is added, then the next gift finds no child at index 1,
            // removes the old banner and adds count 2, so one banner remains with a rising number.
            if (!isDiffGift && childCount > 0) {
                giftView = (GiftLayout) getChildAt(0);
                giftView.setVisibility(View.GONE);
                removeView(giftView);
            }
            giftView = createGifView(giftMessageBean, childCount);
            LinearLayout.LayoutParams lp = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, ResourceUtils.dp2px(20), 0, 0);
            lp.gravity = giftMessageBean.getPopDirection() == 1 ? Gravity.START : Gravity.END;
            // Index 0 puts the newest banner at the top of the vertical list.
            this.addView(giftView, 0, lp);
        } else {
            // A child still visible (alpha not 0) is not reused. The message goes back to the
            // front of the queue and is shown when the child's animation ends.
            if (giftView.getAlpha() != 0) {
                giftQueue.add(0, giftMessageBean);
                return;
            }
            giftView.setStyle(giftMessageBean.getPopDirection());
            giftView.setUser(giftMessageBean.getUser());
            giftView.setAction("送出");
            giftView.setTextGiftName(giftMessageBean.getGiftName());
            giftView.setIvIcon(giftMessageBean.getHeadImg());
            // Alpha 0 is left by a finished fade. Setting it back to 1 makes the banner visible
            // before the slide replays.
            giftView.setAlpha(1);
            giftView.setGiftCount(giftMessageBean.getCount());
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) giftView.getLayoutParams();
            lp.gravity = giftMessageBean.getPopDirection() == 1 ? Gravity.START : Gravity.END;
            // The reused view looks for the cached .gif or .png the same way createGifView does.
            String last = giftMessageBean.getGiftUrl() != null && giftMessageBean.getGiftUrl().endsWith(".gif") ? ".gif" : ".png";
            if (new File(MyApp.getContext().getExternalFilesDir("gift"), giftMessageBean.getId() + "_" + giftMessageBean.getGiftName() + last).exists()) {
                giftView.setGiftImageLocalPath(new File(MyApp.getContext().getExternalFilesDir("gift"), giftMessageBean.getId() + "_" + giftMessageBean.getGiftName() + last).getAbsolutePath());
            } else {
                giftView.setGiftImageUrl(giftMessageBean.getGiftUrl());
            }
        }
        // Each shown gift restarts the five-second reset window.
        startTimer();
        startAnimation(giftView, giftMessageBean.getPopDirection(), giftMessageBean.getShowAnimTime(), giftMessageBean.getStayTime());
        childCount++;
    }

    private void startAnimation(final GiftLayout view, int popDirection, int showAnimTime, int stayTime) {
        AnimatorSet as = new AnimatorSet();
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha",
                new float[]{1.0F, 0.0F});
        alphaAnim.setDuration(showAnimTime);
        alphaAnim.setStartDelay(stayTime);
        ObjectAnimator transAnim = ObjectAnimator.ofFloat(view, "translationX",
                new float[]{popDirection == 1 ? -view.getMeasuredWidth() : view.getMeasuredWidth(), 0.0F});
        transAnim.setDuration(showAnimTime);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        transAnim.setInterpolator(new AccelerateInterpolator());
        // The fade waits for the slide and then its own start delay. With showAnimTime 500 and
        // stayTime 2000, the slide runs 0–500 ms and the fade 2500–3000 ms.
        as.play(alphaAnim).after(transAnim);
        as.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Showing at most one queued message per finished animation drains the queue one
                // banner at a time.
                if (showGif && !giftQueue.isEmpty()) {
                    showGift(giftQueue.remove(0), isDiffGift);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        as.start();
    }

    /**
     * The cache file name joins id, underscore, gift name and an extension from the URL. Id 12,
     * name Rose and a URL ending in .gif give "12_Rose.gif" in the app's external "gift" folder;
     * without that file the URL is loaded instead.
     */
    private GiftLayout createGifView(GiftMessageBean giftMessageBean, int position) {
        GiftLayout view = new GiftLayout(mContext, giftMessageBean.getPopDirection(), position + 1);
        view.setUser(giftMessageBean.getUser());
        view.setAction("送出");
        view.setTextGiftName(giftMessageBean.getGiftName());
        view.setIvIcon(giftMessageBean.getHeadImg());
        view.setGiftCount(position + 1);
        boolean isGif = giftMessageBean.getGiftUrl().endsWith(".gif");
        if (new File(MyApp.getContext().getExternalFilesDir("gift"), giftMessageBean.getId() + "_" + giftMessageBean.getGiftName() + (isGif ? ".gif" : ".png")).exists()) {
            view.setGiftImageLocalPath(new File(MyApp.getContext().getExternalFilesDir("gift"), giftMessageBean.getId() + "_" + giftMessageBean.getGiftName() + (isGif ? ".gif" : ".png")).getAbsolutePath());
        } else {
            view.setGiftImageUrl(giftMessageBean.getGiftUrl());
        }
        return view;
    }

    /**
     * The next showGift then looks at child index 0, and a newly created banner carries count 1.
     */
    public void updateCount() {
        childCount = 0;
    }

    // 5秒内没有新礼物则清空所有礼物视图
    private void startTimer() {
        ViseLog.d("你是不是没走？");
        cancelTimer();
        resetHandler.postDelayed(resetRunnable, 5000);
    }

    private void cancelTimer() {
        resetHandler.removeCallbacks(resetRunnable);
    }

    /**
     * A Handler built without a Looper uses the looper of the thread that constructs this view, so
     * the reset runs on that thread.
     */
    public Handler resetHandler = new Handler();
    /**
     * Resetting childCount together with the views makes the next gift start a fresh combo at 1.
     */
    public Runnable resetRunnable = new Runnable() {
        @Override
        public void run() {
            GiftAnimLayout.this.removeAllViews();
            GiftAnimLayout.this.giftQueue.clear();
            GiftAnimLayout.this.childCount = 0;
        }
    };

}
