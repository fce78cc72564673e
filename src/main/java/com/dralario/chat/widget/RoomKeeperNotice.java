/*
 * Builds a one-line notice banner in code: a trumpet icon drawn over the start of a rounded text
 * bar, with a tail piece after the text. show sets the text and slides the whole view across the
 * screen with a TranslateAnimation whose duration grows with the banner width. onMeasure sizes the
 * width from the text alone. show reuses that width, or computes it when no measure pass has run
 * yet.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;

public class RoomKeeperNotice extends RelativeLayout {

    public ImageView trumpet;
    public TextView tvNotice;

    /**
     * The notice text; it is null when the view is built from XML, and onMeasure treats null as
     * empty.
     */
    public String notice;

    /**
     * Banner width in px from onMeasure; show uses it as the distance travelled past the left
     * edge.
     */
    public int width;

    public RoomKeeperNotice(Context context, String notice) {
        super(context);
        // Newlines become spaces so the notice stays on one line.
        this.notice = notice.replace("\n", " ");
        initView(context);
    }

    public RoomKeeperNotice(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RoomKeeperNotice(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        // Clearing the children first lets initView run again without duplicating them.
        removeAllViews();
        trumpet = new ImageView(context);
        trumpet.setImageResource(R.mipmap.icon_announcement_live);
        trumpet.setId(View.generateViewId());

        addView(trumpet);

        tvNotice = new TextView(context);
        tvNotice.setId(View.generateViewId());
        tvNotice.setTextColor(Color.WHITE);
        tvNotice.setTextSize(13);
        if (!TextUtils.isEmpty(notice)) {
            tvNotice.setText(notice);
        }
        // The 34dp start padding keeps the text clear of the trumpet, which overlaps the start of
        // the bar.
        tvNotice.setPadding(ResourceUtils.dp2px(34), 0, 0, 0);
        tvNotice.setBackgroundResource(R.drawable.shape_bg_room_keeper_notice);
        tvNotice.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(26));
        params.addRule(RelativeLayout.ALIGN_START, trumpet.getId());
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.setMarginStart(ResourceUtils.dp2px(15));
        addView(tvNotice, params);

        View tail = new View(context);
        LayoutParams paramsTail = new LayoutParams(ResourceUtils.dp2px(29), ResourceUtils.dp2px(26));
        tail.setBackgroundResource(R.drawable.shape_bg_tail_room_keeper_notice);
        // The tail is anchored to the end of the text bar, so it follows the text's width.
        paramsTail.addRule(RelativeLayout.END_OF, tvNotice.getId());
        paramsTail.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(tail, paramsTail);

        // Brought to the front so the icon draws over the text bar's background.
        bringChildToFront(trumpet);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super measures the children first. The width is then replaced by the text width plus
        // 78dp (15dp margin + 34dp padding + 29dp tail), and the height is the spec size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 获得文字的宽度

        width = (int) (tvNotice.getPaint().measureText(notice == null ? "" : notice) + ResourceUtils.dp2px(78));
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void show(Animation.AnimationListener listener) {
        tvNotice.setText(notice);
        if (width == 0) {
            // width is still 0 when no measure pass has run; this uses the same formula as
            // onMeasure.
            width = (int) (tvNotice.getPaint().measureText(notice) + ResourceUtils.dp2px(78));
        }
        //正常上面内容没刷出来时，播放公告滚动动画走不了
        TranslateAnimation translateAnimation = new TranslateAnimation(ResourceUtils.getScreenWidth() * 3 / 4, -width, 0f, 0f);
        // The slide starts three quarters of the screen width to the right and ends at -width,
        // fully past the start. Duration scales with distance: on a 1080 px screen with a width of
        // 540, (1080+540)/1080*5000 = 7500 ms.
        translateAnimation.setDuration((long) ((ResourceUtils.getScreenWidth() + width) * 1.0f / ResourceUtils.getScreenWidth() * 5000));
        // The banner starts slowly and speeds up.
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        // The caller's listener is told when the slide starts and ends.
        translateAnimation.setAnimationListener(listener);
        startAnimation(translateAnimation);
    }
}
