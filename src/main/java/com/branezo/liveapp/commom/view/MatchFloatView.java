/*
 * Draws a small overlay window over other apps through WindowManager, showing a combined image of
 * the home-team logos for a list of matches. Callers add it to the window, then use addMatchView
 * and removeFloatView to keep matchList and the avatar's drawables in step. A tap opens
 * MatchFloatViewDetailsDialog on the top activity and hides the overlay; when the dialog closes,
 * MatchFloatViewUtils shows or closes the overlay depending on whether any matches remain. The
 * overlay can be dragged vertically: the touch handling takes over the gesture once the finger
 * passes the touch slop and then moves the window's y position.
 */
package com.branezo.liveapp.commom.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import cn.yiiguxing.compositionavatar.CompositionAvatarView;

import com.hjq.shape.layout.ShapeLinearLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.MatchFloatViewUtils;
import com.branezo.liveapp.competition.dialog.MatchFloatViewDetailsDialog;
import com.branezo.liveapp.entity.FloatMatchBean;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import xyz.doikki.videoplayer.util.PlayerUtils;

public class MatchFloatView extends FrameLayout {


    public Context mContext;
    //设置WindowManager
    public WindowManager.LayoutParams mParams;
    //获取系统WindowManager
    public WindowManager mWindowManager;

    public CompositionAvatarView mAvatarView;
    public int mDownX;
    /**
     * Finger offset inside the view, with the status bar height added, and subtracted from raw y
     * while dragging.
     */
    public int mDownY;
    public int mDownRawX;
    public int mDownRawY;

    /**
     * Its size is checked when the details dialog closes, to decide between showing and closing
     * the overlay.
     */
    public ArrayList<FloatMatchBean> matchList = new ArrayList<>();

    //与头像控件中图片顺序一致的比赛列表
    private final ArrayList<FloatMatchBean> drawableOwners = new ArrayList<>();


    public OnClickListener mClickListener;

    public MatchFloatView(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {

        // Inflating with this as the root makes the layout a child of this view.
        LayoutInflater layoutInflater = (LayoutInflater) MyApp.getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate = layoutInflater.inflate(R.layout.match_float_view_layout, this);
        mAvatarView = inflate.findViewById(R.id.avatar_view);


        ShapeLinearLayout llFloatLayout = inflate.findViewById(R.id.ll_float_layout);


        // The window manager and the layout params are created only if they are still null.
        if (null == mWindowManager) mWindowManager = (WindowManager) MyApp.getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        //进行参数设置
        if (null == mParams) {
            mParams = new WindowManager.LayoutParams();
        }

        //窗口层级（WindowManager.LayoutParams.TYPE_ypeXXX）
        //类型表明它出现在用户窗口之上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android O and later need the overlay type, while older versions use the system alert
            // type; both need the overlay permission.
            mParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }

        //格式
        mParams.format = PixelFormat.TRANSLUCENT;

        //窗口行为模式(WindowManager.LayoutParams.flags)
        //这不会使拥有焦点的窗口获得焦点
        mParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

        //动画
        mParams.windowAnimations = R.style.FloatWindowAnimation;

        // Because the origin is the top-left corner, x and y are pixel offsets. The window is 66
        // by 62 dp, and x sits flush with the right edge: with a width of 1080 px at density 3, x
        // is 1080 - 198 = 882.
        mParams.gravity = Gravity.START | Gravity.TOP;
        mParams.width = ResourceUtils.dp2px(66);
        mParams.height = ResourceUtils.dp2px(62);


        mParams.x = ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(66);
        mParams.y = ResourceUtils.getScreenHeight() / 2;
        llFloatLayout.setOnClickListener(view -> {
            if (MyApp.getContext().getTopActivity() != null) {
                Dialog dialog = new MatchFloatViewDetailsDialog(MyApp.getContext().getTopActivity(), matchList);
                dialog.show();
                // The dismiss listener is attached after show; it only decides what happens to the
                // overlay once the dialog closes.
                dialog.setOnDismissListener(di -> {
                    if (matchList.size() > 0) {
                        MatchFloatViewUtils.getInstance().showFloatWindow();
                    } else {
                        MatchFloatViewUtils.getInstance().closeFloatWindow();
                    }
                });
                // The overlay stays hidden while the details dialog is open.
                setVisibility(View.GONE);
            }
        });


    }

    /**
     * 添加View到WindowsManager
     */
    public void addToWindow() {
        // Adding is skipped when the view is already attached or has a parent, because
        // WindowManager throws if the same view is added twice.
        if (mWindowManager != null) {
            if (Build.VERSION.SDK_INT >= 19) {
                if (!isAttachedToWindow()) {
                    mWindowManager.addView(this, mParams);
                }
            } else {
                try {
                    if (getParent() == null) {
                        mWindowManager.addView(this, mParams);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * The match joins the list at once, while its logo is loaded on a background thread and posted
     * back to the main thread. The contains check drops a logo whose match was removed in the
     * meantime. The drawables are appended in the order loading finishes, not in call order, which
     * is why drawableOwners records which match owns each index. If the logo comes back null, the
     * match is listed with no image.
     */
    public void addMatchView(FloatMatchBean value) {
        matchList.add(value);
        if (mAvatarView != null) {
            new Thread(() -> {
                Drawable drawable = ImageUtils.getDrawable(value.getHomeLogo());
                if (drawable != null) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if (!matchList.contains(value)) return;
                        mAvatarView.addDrawable(drawable);
                        drawableOwners.add(value);
                    });
                }
            }).start();
        }

        // Every add makes the overlay visible, including after a tap hid it.
        setVisibility(View.VISIBLE);
    }

    /**
     * Matches are found by matchId. Only the first match in the list is removed, along with the
     * drawable at the same index in drawableOwners. If its logo has not loaded yet, only the list
     * entry goes, and the pending post then drops the logo.
     */
    public void removeFloatView(FloatMatchBean value) {
        for (int i = 0; i < matchList.size(); i++) {

            if (Objects.equals(matchList.get(i).getMatchId(), value.getMatchId())) {
                for (int j = 0; j < drawableOwners.size(); j++) {
                    if (Objects.equals(drawableOwners.get(j).getMatchId(), value.getMatchId())) {
                        mAvatarView.removeDrawableAt(j);
                        drawableOwners.remove(j);
                        break;
                    }
                }
                matchList.remove(i);
                break;
            }
        }

    }

    /**
     * Returns the live list itself, so callers' changes affect this view.
     */
    public List<FloatMatchBean> getMatchList() {
        return matchList;
    }

    /**
     * 从WindowsManager移除View
     */
    public void removeFromWindow() {
        // The view is removed at once, and only while attached; the match list is cleared in
        // either case.
        try {
            if (null != mWindowManager && isAttachedToWindow()) {
                mWindowManager.removeViewImmediate(this);
            }
            matchList.clear();
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // On DOWN the start point is recorded and false is returned, so the inner layout still
        // gets taps. On MOVE the gesture is intercepted once the vertical distance passes the
        // touch slop, for example 30 px against a slop of 24 px. After that, events go to
        // onTouchEvent for dragging.
        boolean intercepted = false;
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                //getY()是在框框里面的坐标，加上系统状态栏的高度
                mDownY = (int) (ev.getY() + PlayerUtils.getStatusBarHeight(getContext()));
                //这里通过getRawY()可以获取在屏幕中的坐标
                mDownRawY = (int) ev.getRawY();
                //一般为false
                intercepted = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = Math.abs(ev.getRawY() - mDownRawY);
                //当两个相近点像素只差超过一个阈值，我们则认为这是拖动操作。这里0就是x轴不作像素间隔判断。
                if (0 > ViewConfiguration.get(getContext()).getScaledTouchSlop() || deltaY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    intercepted = true;
                } else {
                    intercepted = false;
                }
                break;
            case MotionEvent.ACTION_UP://一般都为false
                intercepted = false;
                break;
        }
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                //获取相对屏幕的坐标，即以屏幕左上角为原点
                int y = (int) event.getRawY();
                //只沿y轴拖动
                mParams.y = y - mDownY;
                //设置窗口参数变更后的布局位置
                mWindowManager.updateViewLayout(this, mParams);
                break;
            case MotionEvent.ACTION_UP:
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * This overloads View's setter with the nested listener type and only stores it in
     * mClickListener.
     */
    public void setOnClickListener(OnClickListener listener) {
        mClickListener = listener;
    }

    public interface OnClickListener {
        void onClickView();

    }
}
