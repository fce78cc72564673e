/*
 * Sizes and draws the page marker for a banner carousel from the library's indicator config. The
 * constructor fills config with density-scaled sizes and two colours. onMeasure reserves room for
 * one selected bar plus the normal bars and the gaps between them, and onDraw walks the same
 * widths left to right, so the two methods must stay in step. With fewer than two pages the view
 * takes no space and draws nothing.
 */
package com.branezo.liveapp.imformation.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * Banner page indicator drawn as a row of rounded bars: the current page is a longer bar in the
 * selected colour, the others short bars in the normal colour.
 */
public class BannerIndicator extends BaseIndicator {
    /**
     * One rectangle is reused and reset for each bar, so drawing creates no new objects per frame.
     */
    private final RectF rect = new RectF();

    public BannerIndicator(Context context) {
        this(context, null);
    }

    public BannerIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Sizes are given in dp and scaled by density. For example, at density 3 the normal bar is
        // 18px, the selected bar 42px, the height 9px, the radius 6px and the gap 12px.
        float density = context.getResources().getDisplayMetrics().density;
        config.setNormalWidth((int) (6 * density));
        config.setSelectedWidth((int) (14 * density));
        config.setHeight((int) (3 * density));
        config.setRadius((int) (2 * density));
        config.setIndicatorSpace((int) (4 * density));
        // Colours are ARGB: the normal bars are white with alpha 0x88, so they are partly
        // transparent, and the selected bar is opaque white.
        config.setNormalColor(0x88FFFFFF);
        config.setSelectedColor(0xFFFFFFFF);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        // With zero or one page the indicator gets zero size, which hides it without changing its
        // visibility.
        if (count <= 1) {
            setMeasuredDimension(0, 0);
            return;
        }
        // For example, 5 pages at density 2 give 28 + 12×4 + 8×4 = 108px wide and 6px high.
        int width = config.getSelectedWidth() + config.getNormalWidth() * (count - 1)
                + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width, config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        float left = 0;
        for (int i = 0; i < count; i++) {
            // If the current position is outside 0 to count−1, no bar matches, so every bar is
            // drawn short and in the normal colour.
            boolean selected = i == config.getCurrentPosition();
            int width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            rect.set(left, 0, left + width, config.getHeight());
            canvas.drawRoundRect(rect, config.getRadius(), config.getRadius(), mPaint);
            // Each step advances by the bar's width plus the gap, which matches the sum used in
            // onMeasure.
            left += width + config.getIndicatorSpace();
        }
    }
}
