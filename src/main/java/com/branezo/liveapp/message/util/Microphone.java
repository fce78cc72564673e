/*
 * Custom view that draws a microphone bitmap and fills a capsule-shaped area inside it from the
 * bottom up in proportion to progress/max, like a level meter. init decodes the bitmap and builds
 * the clip path once from fixed dp offsets. onDraw paints the bitmap, then the clipped white bar,
 * and setMax/setProgress store the value and call invalidate to redraw.
 */
package com.branezo.liveapp.message.util;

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

    /**
     * Progress is drawn as a fraction of max; neither value is clamped, and the clip path keeps an
     * overlarge bar inside the capsule.
     */
    public float max = 100;
    public float progress;
    public Bitmap micPhone;
    public Path path;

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
        // The path's right edge depends on mWidth (46 dp), so the capsule runs from x = 14 dp to
        // 32 dp; mWidth must be set before initPaint runs.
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

        path = new Path();
        // The outline is a top half-circle in the 5–23 dp box, a right edge down to 29 dp, a
        // bottom half-circle in the 20–38 dp box and a left edge back up. It spans y = 5 dp to 38
        // dp, 33 dp in all, which is the 33 used in onDraw.
        path.moveTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));
        RectF rectF = new RectF();
        rectF.top = ResourceUtils.dp2px(5);
        rectF.bottom = ResourceUtils.dp2px(23);
        rectF.left = ResourceUtils.dp2px(14);
        rectF.right = mWidth - ResourceUtils.dp2px(14);

        path.addArc(rectF, 180, 180);

        path.lineTo(rectF.right, ResourceUtils.dp2px(29));
        RectF rectF1 = new RectF();
        rectF1.top = ResourceUtils.dp2px(20);
        rectF1.bottom = ResourceUtils.dp2px(38);
        rectF1.left = ResourceUtils.dp2px(14);
        rectF1.right = mWidth - ResourceUtils.dp2px(14);
        path.addArc(rectF1, 0, 180);

        path.lineTo(ResourceUtils.dp2px(14), ResourceUtils.dp2px(14));

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (micPhone != null) {
            // The bitmap is drawn unclipped at the top-left corner with the same white paint; only
            // the bar below is clipped.
            canvas.drawBitmap(micPhone, 0, 0, mPaint);
        }
        // save/restore limit the clip to the bar, so later drawing on this canvas is not clipped.
        canvas.save();
        canvas.clipPath(path, Region.Op.INTERSECT);

        // The bar's top is 38 − progress/max × 33 dp, so with max 100 and progress 50 it spans
        // 21.5–38 dp, half the capsule; progress 0 gives zero height.
        canvas.drawRect(ResourceUtils.dp2px(14), ResourceUtils.dp2px(38 - progress / max * 33), mWidth - ResourceUtils.dp2px(14), ResourceUtils.dp2px(38), mPaint);
        canvas.restore();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measuring is left to View, so the view's size comes from its layout; mWidth only
        // positions the path.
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
