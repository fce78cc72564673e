// Stand-in for the slider captcha module (com.example.verificationcodejavademo; not served by any registry here): only the members this app calls.
package com.example.verificationcodejavademo.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * A slider puzzle: a picture with a missing square, and a piece the user drags with the slider.
 * Letting go with the piece over the gap passes (the dialog closes and the listener gets the
 * verification string); a miss shows a new gap.
 */
public class BlockPuzzleDialog extends Dialog {
    private static final int AREA_WIDTH_DP = 280;
    private static final int AREA_HEIGHT_DP = 150;
    private static final int PIECE_DP = 44;
    private static final int TOLERANCE = 3;

    private final Random mRandom = new Random();
    private OnResultsListener mOnResultsListener;
    private ImageView mPicture;
    private View mGap;
    private View mPiece;
    private SeekBar mSlider;
    private TextView mTip;
    private int mTargetProgress;
    private int mPieceTop;

    public BlockPuzzleDialog(Context context) {
        super(context);
    }

    public void setOnResultsListener(OnResultsListener onResultsListener) {
        mOnResultsListener = onResultsListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(context);
        title.setText("请完成安全验证");
        title.setTextSize(16);
        title.setTextColor(Color.BLACK);
        root.addView(title);

        FrameLayout area = new FrameLayout(context);
        mPicture = new ImageView(context);
        mPicture.setScaleType(ImageView.ScaleType.FIT_XY);
        area.addView(mPicture, new FrameLayout.LayoutParams(dp(AREA_WIDTH_DP), dp(AREA_HEIGHT_DP)));
        mGap = new View(context);
        mGap.setBackground(square(0x99000000, Color.WHITE));
        area.addView(mGap, new FrameLayout.LayoutParams(dp(PIECE_DP), dp(PIECE_DP)));
        mPiece = new View(context);
        area.addView(mPiece, new FrameLayout.LayoutParams(dp(PIECE_DP), dp(PIECE_DP)));
        LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(dp(AREA_WIDTH_DP), dp(AREA_HEIGHT_DP));
        areaParams.topMargin = dp(12);
        root.addView(area, areaParams);

        mSlider = new SeekBar(context);
        mSlider.setMax(100);
        LinearLayout.LayoutParams sliderParams = new LinearLayout.LayoutParams(dp(AREA_WIDTH_DP), LinearLayout.LayoutParams.WRAP_CONTENT);
        sliderParams.topMargin = dp(12);
        root.addView(mSlider, sliderParams);

        mTip = new TextView(context);
        mTip.setGravity(Gravity.CENTER);
        mTip.setText("向右拖动滑块填充拼图");
        root.addView(mTip, new LinearLayout.LayoutParams(dp(AREA_WIDTH_DP), LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);

        mSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPiece.setTranslationX(travel() * progress / 100f);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check(seekBar.getProgress());
            }
        });
        newPuzzle();
    }

    /** Draws a new picture and places the gap somewhere on its right two thirds. */
    private void newPuzzle() {
        mTargetProgress = 30 + mRandom.nextInt(61);
        mPieceTop = dp(8) + mRandom.nextInt(dp(AREA_HEIGHT_DP - PIECE_DP - 16));
        float hue = mRandom.nextInt(360);
        int from = Color.HSVToColor(new float[]{hue, 0.5f, 0.9f});
        int to = Color.HSVToColor(new float[]{(hue + 120) % 360, 0.6f, 0.6f});
        Bitmap bitmap = Bitmap.createBitmap(dp(AREA_WIDTH_DP), dp(AREA_HEIGHT_DP), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new LinearGradient(0, 0, bitmap.getWidth(), bitmap.getHeight(), from, to, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, bitmap.getWidth(), bitmap.getHeight(), paint);
        paint.setShader(null);
        for (int i = 0; i < 12; i++) {
            paint.setColor(Color.HSVToColor(90, new float[]{mRandom.nextInt(360), 0.4f, 1f}));
            canvas.drawCircle(mRandom.nextInt(bitmap.getWidth()), mRandom.nextInt(bitmap.getHeight()), dp(6 + mRandom.nextInt(20)), paint);
        }
        mPicture.setImageBitmap(bitmap);
        mPiece.setBackground(square(to, Color.WHITE));
        mGap.setTranslationX(travel() * mTargetProgress / 100f);
        mGap.setTranslationY(mPieceTop);
        mPiece.setTranslationY(mPieceTop);
        mSlider.setProgress(0);
    }

    /**
     * This stub decides the match on the device: the drop passes within three slider steps of the
     * gap. The verification string is a random UUID, then "---", then the drop point. The real
     * captcha module instead gets its picture and token from the captcha service at the
     * RetrofitUtils base URL and has that service check the drop.
     */
    private void check(int progress) {
        if (Math.abs(progress - mTargetProgress) <= TOLERANCE) {
            mTip.setText("验证成功");
            String point = String.format(Locale.US, "{\"x\":%.1f,\"y\":%.1f}",
                    mPiece.getTranslationX() / getContext().getResources().getDisplayMetrics().density,
                    mPieceTop / getContext().getResources().getDisplayMetrics().density);
            String verification = UUID.randomUUID().toString().replace("-", "") + "---" + point;
            dismiss();
            if (mOnResultsListener != null) {
                mOnResultsListener.onResultsClick(verification);
            }
        } else {
            mTip.setText("验证失败，请重试");
            newPuzzle();
        }
    }

    private float travel() {
        return dp(AREA_WIDTH_DP - PIECE_DP);
    }

    private GradientDrawable square(int fill, int stroke) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fill);
        drawable.setCornerRadius(dp(4));
        drawable.setStroke(dp(2), stroke);
        return drawable;
    }

    private int dp(int value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnResultsListener {
        /** Gets the verification string to send with the request the captcha guards. */
        void onResultsClick(String result);
    }
}
