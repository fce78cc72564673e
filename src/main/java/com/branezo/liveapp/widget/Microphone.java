/*
 * Draws a microphone image with a white fill rising inside its head to show a level between 0 and
 * max. A fixed outline path is built once from dp offsets, and onDraw clips to it before painting
 * a rectangle whose top moves up as progress grows; setProgress and setMax only store the value
 * and redraw.
 */
package com.branezo.liveapp.widget;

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

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;
import com.uuzuche.lib_zxing.DisplayUtil;

public class Microphone extends View {
    public int mWidth;
    public int mHeight;
    public Paint mPaint;

    public Path path;

    public float progress;
    public float max = 100.0f;

    public Bitmap micPhone;

    public Microphone(Context context) {
        super(context);
        init(context, null, 0);
    }

    public Microphone(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public Microphone(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The 46dp width places the right edge of the outline at 46 - 14 = 32dp.
        mWidth = DisplayUtil.dip2px(context, 46);
        mHeight = DisplayUtil.dip2px(context, 56);
        initPaint();

        micPhone = BitmapFactory.decodeResource(getResources(), R.mipmap.img_micphone);
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(ResourceUtils.dp2px(1));
        mPaint.setStyle(Paint.Style.FILL);

        // Outline of the microphone head: top arc, right side, bottom arc, back to start
        path = new Path();

        path.moveTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
        RectF rectF = new RectF();
        rectF.top = ResourceUtils.dp2px(5);
        rectF.bottom = ResourceUtils.dp2px(23);
        rectF.left = ResourceUtils.dp2px(14);
        rectF.right = mWidth - ResourceUtils.dp2px(14);
        // Start 180 with sweep 180 traces the upper half of the 5–23dp oval from left to right.
        path.addArc(rectF, 180, 180);

        path.lineTo(rectF.right, ResourceUtils.dp2px(29));

        RectF rectF1 = new RectF();
        rectF1.top = ResourceUtils.dp2px(20);
        rectF1.bottom = ResourceUtils.dp2px(38);
        rectF1.left = ResourceUtils.dp2px(14);
        rectF1.right = mWidth - ResourceUtils.dp2px(14);
        // Start 0 with sweep 180 traces the lower half of the 20–38dp oval from right to left, so
        // the head reaches down to 38dp.
        path.addArc(rectF1, 0, 180);

        path.lineTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (micPhone != null) {

            // The bitmap is drawn first, at the top left, so the fill lands over it.
            canvas.drawBitmap(micPhone, 0, 0, mPaint);
        }
        // save and restore limit the clip to this fill, so later drawing on the canvas is not
        // clipped.
        canvas.save();
        canvas.clipPath(path, Region.Op.INTERSECT);
        // The fill top is 38dp minus progress/max of the 33dp head height: progress 0 gives 38dp
        // (empty), 50 of 100 gives 21.5dp, 100 gives 5dp, the top of the upper arc; the clip keeps
        // the rectangle inside the outline.
        canvas.drawRect(ResourceUtils.dp2px(14), ResourceUtils.dp2px(38f - progress / max * 33), mWidth - ResourceUtils.dp2px(14),
                ResourceUtils.dp2px(38f), mPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
