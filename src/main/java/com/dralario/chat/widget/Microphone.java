/*
 * Draws a microphone bitmap and fills its inside from the bottom up in white, in proportion to
 * progress over max, like a level meter. init sets the drawing box and builds the clip path once.
 * onDraw draws the bitmap at the top-left corner, then clips to that path and paints a rectangle
 * whose top edge rises with the ratio. setProgress and setMax only store the value and request a
 * redraw.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.uuzuche.lib_zxing.DisplayUtil;

public class Microphone extends View {
    public Bitmap micPhone;
    public Paint mPaint;
    /**
     * mWidth sets the right edge of both the path and the fill rectangle.
     */
    public int mWidth;
    public int mHeight;
    public Path path;
    /**
     * Read against max; at 0 the fill rectangle has zero height.
     */
    public float progress;
    public float max = 100f;

    public Microphone(Context context) {
        super(context);
        init(context, null,0);
    }

    public Microphone(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs,0);
    }

    public Microphone(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {

        mWidth = DisplayUtil.dip2px(context,46);

        mHeight = DisplayUtil.dip2px(context,56);

        initPaint();
        micPhone = BitmapFactory.decodeResource(getResources(), R.mipmap.img_micphone);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(ResourceUtils.dp2px(1));
        mPaint.setStyle(Paint.Style.FILL);

        // 话筒内部的填充区域：上半圆弧 + 竖边 + 下半圆弧
        path = new Path();

        // Both ovals are 18dp squares between x 14dp and mWidth - 14dp, so they are circles of
        // radius 9dp centred at x 23dp. The head circle is centred at y 14dp and the body circle
        // at y 29dp, so the two halves joined by straight sides outline a rounded column from y
        // 5dp to y 38dp.
        path.moveTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));

        RectF rectHead = new RectF();
        rectHead.top = ResourceUtils.dp2px(5);
        rectHead.bottom = ResourceUtils.dp2px(23);
        rectHead.left = ResourceUtils.dp2px(14);
        rectHead.right = mWidth - ResourceUtils.dp2px(14);

        // Sweeps the upper half clockwise from the left point over the top at y 5dp to the right
        // point; the line then runs down the right side to where the lower arc begins.
        path.addArc(rectHead, 180, 180);
        path.lineTo(rectHead.right, ResourceUtils.dp2px(29));

        RectF rectBody = new RectF();
        rectBody.top = ResourceUtils.dp2px(20);
        rectBody.bottom = ResourceUtils.dp2px(38);
        rectBody.left = ResourceUtils.dp2px(14);
        rectBody.right = mWidth - ResourceUtils.dp2px(14);

        // Lower half, from the right point at y 29dp through the bottom at y 38dp to the left
        // point; the next line climbs the left side back to the start.
        path.addArc(rectBody, 0, 180);
        path.lineTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (micPhone != null)
            canvas.drawBitmap(micPhone, 0, 0, mPaint);
        // save and restore bound the clip, so drawing that comes after this method is not limited
        // to the path.
        canvas.save();

        // 按进度从底部向上填充
        canvas.clipPath(path, Region.Op.INTERSECT);
        // The top edge is 38dp minus the ratio times 33dp, the path's full height. Progress 50 of
        // max 100 puts it at 38 - 16.5 = 21.5dp, and progress equal to max reaches 5dp; anything
        // higher is cut off by the clip.
        canvas.drawRect(ResourceUtils.dp2px(14), ResourceUtils.dp2px(38 - progress / max * 33), mWidth - ResourceUtils.dp2px(14), ResourceUtils.dp2px(38), mPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMax(float max) {
        // Changing max rescales the current fill without changing progress.
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
