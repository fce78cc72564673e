/*
 * Draws a blurred copy of RoundCornerIndicator's line as a shadow, offset from it by shadowXOffset
 * and shadowYOffset. onPageScrolled rebuilds the shadow paint and rectangle from the parent's
 * mPaint and mLineRect after they update. onDraw paints the shadow after the parent's drawing.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.branezo.liveapp.utils.ResourceUtils;

public class MaskRoundCornerIndicator extends RoundCornerIndicator {
    public Paint maskPaint;
    public int shadowXOffset = -2;
    public int shadowYOffset = -2;
    /**
     * Zero means no separate shadow color, so the shadow keeps mPaint's color and shader.
     */
    public int shadowColor;
    public RectF mShadowRect = new RectF();

    public MaskRoundCornerIndicator(Context context) {
        super(context);
    }

    public void setShadowXOffset(int shadowXOffset) {
        this.shadowXOffset = shadowXOffset;
    }

    public void setShadowYOffset(int shadowYOffset) {
        this.shadowYOffset = shadowYOffset;
    }

    public void setShadowOffset(int shadowXOffset, int shadowYOffset) {
        this.shadowXOffset = shadowXOffset;
        this.shadowYOffset = shadowYOffset;
    }

    public void setShadowColor(int shadowColor) {
        this.shadowColor = shadowColor;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        maskPaint = new Paint(mPaint);
        // shadowColor applies here only if it is already set when init runs; onPageScrolled
        // applies it again on every scroll.
        maskPaint.setMaskFilter(new BlurMaskFilter(1.2F, BlurMaskFilter.Blur.NORMAL));
        if (shadowColor!=0) {
            maskPaint.setColor(shadowColor);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Until the first onPageScrolled, mShadowRect is all zeros, so this draws nothing.
        canvas.drawRoundRect(mShadowRect, mRoundRadius, mRoundRadius, maskPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels);
        maskPaint.set(mPaint);
        maskPaint.setMaskFilter(new BlurMaskFilter(ResourceUtils.dp2px(4), BlurMaskFilter.Blur.NORMAL));
        if (shadowColor!=0) {
            // The shader is cleared so the solid shadow color shows instead of any gradient copied
            // from mPaint.
            maskPaint.setShader(null);
            maskPaint.setColor(shadowColor);
        }
        // The shadow rect is the line rect shifted by the offsets; with the default offsets of -2,
        // a line at left 10, top 20, right 50, bottom 24 gives 8, 18, 48, 22.
        mShadowRect.bottom = mLineRect.bottom + shadowYOffset;
        mShadowRect.top = mLineRect.top + shadowYOffset;
        mShadowRect.left = mLineRect.left + shadowXOffset;
        mShadowRect.right = mLineRect.right + shadowXOffset;
    }
}
