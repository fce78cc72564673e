/*
 * A TextView counterpart of the editable span view: it turns bracketed tags into inline images and
 * animates multi-frame ones by re-rendering the whole text every DELAYED ms. setSpanText clears
 * spanInfoList, parseText fills it with one SpanInfo per tag that EmojiManager maps to a non-zero
 * resource, and parseMessage draws the current frames and advances them. startPost and stopPost
 * manage the single TextRunnable posted on MyHandler; text without any known tag is set plainly
 * and stopPost is called.
 */
package com.branezo.keyborad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

@SuppressLint("AppCompatCustomView")
public class GifTextView extends TextView {
    public boolean isGif;
    public static final int DELAYED = 150;
    public TextRunnable rTextRunnable;
    public final MyHandler handler;
    public CharSequence myText;
    /**
     * Created once and emptied by each setSpanText call, so parseMessage can run even before any
     * text is set.
     */
    public ArrayList<SpanInfo> spanInfoList = new ArrayList<>();
    /**
     * Converted by Utils.dp2px into the width and height of every span image; the size_gif
     * attribute or constructor argument replaces 16.
     */
    public int SIZE_GIF = 16;

    public class SpanInfo {
        public ArrayList<Bitmap> mapList = new ArrayList<>();
        public int delay = 0;
        public int currentFrameIndex = 0;
        public int frameCount = 0;
        public int end = 0;
        public int start = 0;
    }

    public static final class TextRunnable implements Runnable {
        public final WeakReference<GifTextView> mWeakReference;

        public TextRunnable(GifTextView hiImageTextView) {
            mWeakReference = new WeakReference<>(hiImageTextView);
        }

        /**
         * Draws one frame step, then reposts after DELAYED ms while some span still has several
         * frames; a collected view ends the chain.
         */
        @Override
        public void run() {
            GifTextView hiImageTextView = mWeakReference.get();
            if (hiImageTextView != null) {
                boolean rtn = hiImageTextView.parseMessage(hiImageTextView);
                if (rtn) {
                    hiImageTextView.handler.postDelayed(this, DELAYED);
                }
            }
        }
    }

    public static class MyHandler extends Handler {
        public final WeakReference<GifTextView> mTbAdapter;

        public MyHandler(GifTextView tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        /**
         * Posted runnables bypass this method; once the view is collected it clears all queued
         * callbacks and messages.
         */
        @Override
        public void handleMessage(@NotNull Message msg) {
            GifTextView adapter = mTbAdapter.get();
            if (adapter == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context) {
        super(context);
        handler = new MyHandler(this);
    }

    public GifTextView(Context context, int size_gif) {
        super(context);
        handler = new MyHandler(this);
        SIZE_GIF = size_gif;
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MyHandler(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gift_text, 0, 0);
        SIZE_GIF = a.getInt(R.styleable.gift_text_size_gif, SIZE_GIF);
        a.recycle();
    }

    @SuppressLint("NewApi")
    public GifTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new MyHandler(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gift_text, defStyle, 0);
        SIZE_GIF = a.getInt(R.styleable.gift_text_size_gif, SIZE_GIF);
        a.recycle();
    }

    private boolean parseText(CharSequence content) {
        boolean Rtn = false;
        myText = content;
        //新表情解析算式[表情]
        Pattern pattern = Pattern.compile("\\[[^\\]]+\\]");
        Matcher matcher = pattern.matcher(content);

        int ResId;
        while (matcher.find()) {
            //取得匹配字符
            String key = matcher.group();
            ResId = EmojiManager.getIconByTag(key);

            if (ResId != 0) {
                if (isGif) {
                    parseGif(ResId, matcher.start(), matcher.end());
                } else {
                    parseBmp(ResId, matcher.start(), matcher.end());
                }
                // Only tags with a non-zero resource id count here, so text whose tags are all
                // unknown falls back to plain setText.
                Rtn = true;
            }
        }

        return Rtn;
    }

    private void parseBmp(int ResId, int start, int end) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), ResId);
        SpanInfo spanInfo = new SpanInfo();

        spanInfo.currentFrameIndex = 0;
        // A single still frame; frameCount 1 keeps the index at 0 through the modulo in
        // parseMessage.
        spanInfo.frameCount = 1;
        spanInfo.start = start;
        spanInfo.end = end;
        spanInfo.delay = 100;
        spanInfo.mapList.add(bitmap);
        spanInfoList.add(spanInfo);
    }

    private void parseGif(int ResId, int start, int end) {
        GifOpenHelper helper = new GifOpenHelper();
        helper.read(getContext().getResources().openRawResource(ResId));
        SpanInfo spanInfo = new SpanInfo();

        spanInfo.currentFrameIndex = 0;
        spanInfo.frameCount = helper.getFrameCount();
        spanInfo.start = start;
        spanInfo.end = end;
        // First frame from getImage, the rest from nextBitmap, giving frameCount bitmaps indexed 0
        // to frameCount - 1.
        spanInfo.mapList.add(helper.getImage());
        for (int i = 1; i < helper.getFrameCount(); i++) {
            spanInfo.mapList.add(helper.nextBitmap());
        }
        spanInfo.delay = helper.nextDelay();
        spanInfoList.add(spanInfo);
    }

    public void setSpanText(CharSequence content, boolean isGif) {
        this.isGif = isGif;
        spanInfoList.clear();

        if (parseText(content)) {
            boolean rtn = parseMessage(this);
            if (rtn) {
                this.startPost();
            }
        } else {
            setText(myText);
            // Ends any frame loop left over from earlier text, since plain text has nothing to
            // animate.
            stopPost();
        }
    }

    /**
     * Returns true only if some span has more than one frame; TextRunnable uses that to decide
     * whether to repost.
     */
    public boolean parseMessage(GifTextView hiImageTextView) {
        if (hiImageTextView.myText == null || hiImageTextView.myText.equals("")) {
            return false;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder(hiImageTextView.myText);
        int count = 0;
        for (int i = 0; i < hiImageTextView.spanInfoList.size(); i++) {
            SpanInfo spanInfo = hiImageTextView.spanInfoList.get(i);

            if (spanInfo.mapList.size() > 1) {
                count++;
            }
            // Takes the current frame, then advances with wrap-around: frameCount 4 gives 0, 1, 2,
            // 3, 0.
            Bitmap map = spanInfo.mapList.get(spanInfo.currentFrameIndex);
            spanInfo.currentFrameIndex++;
            spanInfo.currentFrameIndex %= spanInfo.frameCount;

            int h = Utils.dp2px(hiImageTextView.getContext(), SIZE_GIF);
            int w = h;
            if (count != 0) {
                map = Bitmap.createScaledBitmap(map, h, w, true);
            } else {
                map = Bitmap.createScaledBitmap(map, h, w, true);
            }

            ImageSpan span = new ImageSpan(hiImageTextView.getContext(), map);

            // A range beyond the text stops the loop, so this span and all after it go unrendered
            // this tick.
            if (spanInfo.end > ssb.length()) {
                break;
            }
            ssb.setSpan(span, spanInfo.start, spanInfo.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Replacing the text each tick with freshly scaled frames is what makes the images appear
        // to move.
        hiImageTextView.setText(ssb);
        if (count == 0)
            return false;

        return true;
    }

    public void startPost() {
        // Cancel first so repeated setSpanText calls never leave two loops reposting.
        this.stopPost();

        rTextRunnable = new TextRunnable(this);
        handler.post(rTextRunnable);
    }

    public void stopPost() {
        // Null before the first startPost; removeCallbacks clears only this runnable instance.
        if (rTextRunnable != null) {
            handler.removeCallbacks(rTextRunnable);
        }
    }
}
