/*
 * Shows welcome entries as up to three stacked WelcomeLayout rows in a vertical LinearLayout, each
 * played by a fly-in and fade animation. addWelLayout queues a message and tries to show the head
 * of giftQueue at once. showGift picks the row at childCount, creating it on first use and later
 * reusing it only when its alpha is 0; otherwise it returns the message to the queue head. Each
 * finished animation pulls the next queued message, so the queue drains one message per completed
 * animation while showGif is true. childCount cycles through 0, 1 and 2, wrapping in showGift.
 */
package com.branezo.liveapp.widget.gift;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.branezo.liveapp.live.entity.WelComeMessage;
import com.branezo.liveapp.mine.login.service.LoginService;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeAnimLayout extends LinearLayout {

    public final String TAG = WelcomeAnimLayout.class.getSimpleName();
    public Context mContext;
    //下一个要使用的提示布局的位置
    public int childCount = 0;
    //用来控制暂停播放
    public boolean showGif = true;
    //礼物队列
    public List<WelComeMessage> giftQueue = new ArrayList<>();

    public WelcomeAnimLayout(Context context) {
        super(context);
        initView(context);
    }

    public WelcomeAnimLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WelcomeAnimLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Setting mContext here means every constructor path gives createWelView a context.
     */
    private void initView(Context context) {
        this.mContext = context;
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * 添加新的提示消息，加入队列中
     *
     * @param welComeMessage
     */
    public void addWelLayout(WelComeMessage welComeMessage) {
        // When logged in, a welcome for the current user goes to the front of giftQueue and every
        // other message is appended, so the user's own entry is shown before any backlog.
        if(LoginService.isAutoLogin()){//是否登录
            if(welComeMessage.getUser().getUserId() ==  LoginService.getUser().getData().getId()){
                giftQueue.add(0,welComeMessage);
            }else{
                giftQueue.add(welComeMessage);
            }
        }else{
            giftQueue.add(welComeMessage);
        }
        //如果允许播放动画，并且队列不为空
        if (showGif && !giftQueue.isEmpty()) {
            //取出第一条动画消息
            WelComeMessage welComeGift = giftQueue.remove(0);
            //展示消息动画
            showGift(welComeGift);
        }
    }

    /**
     * 显示进场动画
     *
     * @param welComeMessage
     */
    public void showGift(WelComeMessage welComeMessage) {
        //为了循环使用这三个动画，所以在这里判断
        if (childCount == 3) {
            // childCount reaches 3 only after the third row has been used. Resetting it here makes
            // the fourth message reuse row 0, the fifth row 1, and so on.
            childCount = 0;
        }
        //从父容器中找到已有子控件
        WelcomeLayout singleView = (WelcomeLayout) getChildAt(childCount);
        //如果不存在，添加动画
        if (singleView == null) {
            // On a row's first use, it is built, inserted at index childCount with full width and
            // a 20dp top margin, and animated immediately.
            singleView = createWelView(welComeMessage, childCount);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, ResourceUtils.dp2px(20), 0, 0);
            layoutParams.gravity = Gravity.START;
            addView(singleView, childCount, layoutParams);
            // Style 2 makes the gif enter from the right and from above. The 1500 ms is the move's
            // duration and 3000 ms the fade's own start delay.
            startAnimation(singleView, 2, 1500, 3000);
            childCount++;
        } else {//如果存在，重新设置内容，Gravity, 启动动画。
            // A row is reused only once its previous fade has left alpha at 0. Otherwise this
            // message goes back to the front of the queue and childCount does not advance.
            if (singleView.getAlpha() == 0) {//如果用户不可见才重新设置
                singleView.setUserName(welComeMessage.getUser().getNickName());
                singleView.setTextContent(welComeMessage.getContent());
                singleView.setAnimationGif(welComeMessage.getUser().getAnimationGif());
                singleView.setIdentityLevel(welComeMessage.getUser().getIdentityLevel());
                // The last fade left alpha at 0. It is set back to 1 so the row is visible while
                // the gif moves, before its new fade begins.
                singleView.setAlpha(1f);
                ((LayoutParams) singleView.getLayoutParams()).gravity = Gravity.START;
                startAnimation(singleView, 2, 1500, 3000);
                childCount++;
            } else {
                giftQueue.add(0, welComeMessage);
            }
        }
    }


    private void startAnimation(WelcomeLayout welcomeLayout, int style, int duration, int startDelay) {
        // Starts hidden; onAnimationStart makes it visible 200 ms after the set begins.
        welcomeLayout.setVisibility(INVISIBLE);
        AnimatorSet animatorSet = new AnimatorSet();
        // Alpha animates the whole row, while the move and scale animators act only on the row's
        // gif view, so the text and backgrounds stay in place as the gif flies in.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(welcomeLayout, "alpha", 1, 0);
        alphaAnimator.setInterpolator(new DecelerateInterpolator());
        alphaAnimator.setDuration(duration);
        alphaAnimator.setStartDelay(startDelay);

        int screenWidth = ResourceUtils.getScreenWidth();
        int screenHeight = ResourceUtils.getScreenHeight();
        ObjectAnimator moveXAnimator;
        ObjectAnimator moveYAnimator;
        ObjectAnimator scaleXAnimator;
        ObjectAnimator scaleYAnimator;
        // Style 1 starts the gif one screen width to the left and any other value one width to the
        // right. On a 1080-pixel-wide screen, style 2 starts at translationX 1080 and ends at 0.
        moveXAnimator = ObjectAnimator.ofFloat(welcomeLayout.getWelcomeGif(), "translationX",
                new float[]{style == 1 ? -screenWidth : screenWidth, 0});
        moveXAnimator.setDuration(duration);
        moveXAnimator.setInterpolator(new AccelerateInterpolator());

        moveYAnimator = ObjectAnimator.ofFloat(welcomeLayout.getWelcomeGif(), "translationY",
                new float[]{style == 1 ? screenHeight / 2 : -screenHeight / 2, 0});
        moveYAnimator.setDuration(duration);
        moveYAnimator.setInterpolator(new AccelerateInterpolator());
        // The gif grows from half to one and a half times its size during the move. Each new
        // animation restarts it at 0.5.
        scaleYAnimator = ObjectAnimator.ofFloat(welcomeLayout.getWelcomeGif(), "scaleY",
                new float[]{0.5f, 1.5f});
        scaleYAnimator.setDuration(duration);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());

        scaleXAnimator = ObjectAnimator.ofFloat(welcomeLayout.getWelcomeGif(), "scaleX",
                new float[]{0.5f, 1.5f});
        scaleXAnimator.setDuration(duration);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());

        animatorSet.playTogether(scaleXAnimator, scaleYAnimator, moveXAnimator, moveYAnimator);
        // The fade is ordered to follow after the move's duration and also carries its own 3000 ms
        // start delay. The row therefore stays fully shown after the gif lands, then fades to
        // alpha 0, the value showGift checks before reusing it.
        animatorSet.play(alphaAnimator).after(duration);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                try {
                    welcomeLayout.postDelayed(() -> welcomeLayout.setVisibility(VISIBLE), 200);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Chains playback, so the end of any row's animation shows the next queued
                // message. While showGif is false, queued messages stay in giftQueue.
                if (showGif && !giftQueue.isEmpty()) {
                    WelComeMessage welComeGift = giftQueue.remove(0);
                    showGift(welComeGift);
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    private WelcomeLayout createWelView(WelComeMessage welComeMessage, int id) {
        // Every row is built with STYLE_LEFT, the only style for which WelcomeLayout defines
        // constraints.
        WelcomeLayout animView = new WelcomeLayout(mContext, WelcomeLayout.STYLE_LEFT);
        animView.setUserName(welComeMessage.getUser().getNickName());
        animView.setTextContent(welComeMessage.getContent());
        animView.setAnimationGif(welComeMessage.getUser().getAnimationGif());
        animView.setIdentityLevel(welComeMessage.getUser().getIdentityLevel());
        return animView;
    }
}
