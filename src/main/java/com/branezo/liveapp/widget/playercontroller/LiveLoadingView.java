/*
 * Draws a loading bar: a track bitmap with a thumb bitmap that slides along it in proportion to
 * progress out of max. start drives progress from 0 to 120 with a repeating linear ObjectAnimator
 * through setProgress, which redraws the view on each step, and cancel stops it. The thumb is
 * drawn only while progress is at most max, so each cycle ends with a stretch where only the track
 * shows.
 */
package com.branezo.liveapp.widget.playercontroller;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class LiveLoadingView extends View {

    public final String TAG = LiveLoadingView.class.getSimpleName();
    public Bitmap bgBitmap, thumbBitMap;
    public Paint mPaint;
    public int mWidth, mHeight;
    public int progress = 0;
    public int max = 100;
    public int mThumbWidth, mThumbHeight;

    public LiveLoadingView(Context context) {
        super(context);
        init();
    }

    public LiveLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LiveLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        //加载背景轨道图片
        bgBitmap = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.orbit_dark);
        //加载滑块图片
        thumbBitMap = BitmapFactory.decodeResource(ResourceUtils.getResource(), R.mipmap.icon_light);

        mThumbWidth = thumbBitMap.getWidth();
        mThumbHeight = thumbBitMap.getHeight();


        // Width is taken from the wider bitmap and mHeight from the shorter one; onDraw uses
        // mHeight only to centre the track vertically against the thumb.
        mWidth = Math.max(bgBitmap.getWidth(), mThumbWidth);
        mHeight = Math.min(bgBitmap.getHeight(), mThumbHeight);
        mPaint = new Paint();
        mPaint.setAntiAlias(true);


    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With a 30 px thumb and a 10 px track, mHeight is 10 and the track top is (30 - 10) / 2 =
        // 10, which centres it on the thumb.
        float mBgBitmapTop = (mThumbHeight - mHeight) / 2.0f;
        float mBgBitmapLeft = 0;
        //绘制背景轨道
        canvas.drawBitmap(bgBitmap, 0, mBgBitmapTop, mPaint);

        //进度超过 max 时不绘制滑块
        if (progress <= max) {
            //根据当前进度求出当前的滑块位移
            float x = progress * 1.0f / max * 1.0f * (mWidth - mThumbWidth);
            //起始位置
            float thumbLeft = x + mBgBitmapLeft;
            // With mWidth 200 and a 40 px thumb, progress 50 puts the thumb at 50 / 100 * 160 =
            // 80, and progress 100 puts it at 160, flush with the right end.
            canvas.drawBitmap(thumbBitMap, thumbLeft, 0, mPaint);

        }


    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is fixed to the bitmaps whatever the spec says, while height takes the size the
        // parent offers, which may be larger than the drawn bitmaps.
        setMeasuredDimension(mWidth, MeasureSpec.getSize(heightMeasureSpec));
    }

    public ObjectAnimator mTranslationY;

    public void start(long duration) {
        if (mTranslationY != null) {
            mTranslationY.cancel();
        }
        // ObjectAnimator sets the value by calling setProgress through its name, so that setter
        // must stay public and keep calling invalidate; running to 120 against a max of 100 leaves
        // the last sixth of each cycle, 250 ms of 1500, with no thumb.
        mTranslationY = ObjectAnimator.ofInt(this, "progress", 0, 120);
        mTranslationY.setDuration(duration);
        mTranslationY.setRepeatMode(ObjectAnimator.RESTART);
        mTranslationY.setRepeatCount(ValueAnimator.INFINITE);
        mTranslationY.setInterpolator(new LinearInterpolator());
        mTranslationY.start();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public void cancel() {
        if (mTranslationY != null) {
            mTranslationY.cancel();
        }
        // clearAnimation removes only view Animations, not the ObjectAnimator, which is why the
        // animator is cancelled separately above.
        this.clearAnimation();
    }
}
