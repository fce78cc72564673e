/*
 * An EditText that shows bracketed tags as inline images and animates those whose source has
 * several frames. setSpanText scans the text with a regex, asks EmojiManager for a resource id per
 * tag, and stores one SpanInfo per tag with its decoded frames and character range. parseMessage
 * rebuilds the whole text as a SpannableStringBuilder using each span's current frame, then
 * advances the frame counters. TextRunnable, posted on MyHandler, repeats this every DELAYED ms
 * while any span has more than one frame, and both helpers hold the view only through a
 * WeakReference.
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
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

@SuppressLint("AppCompatCustomView")
public class GifEditText extends EditText {
    /**
     * Set per setSpanText call: true reads each tag's resource through GifOpenHelper, false
     * decodes it as one still bitmap.
     */
    public boolean isGif;
    public static final int DELAYED = 150;
    public TextRunnable rTextRunnable;
    public final MyHandler handler;
    public CharSequence myText;
    /**
     * Stays null until setSpanText replaces it, so parseText and parseMessage expect that call to
     * have happened first.
     */
    public ArrayList<SpanInfo> spanInfoList = null;
    /**
     * Passed through Utils.dp2px and used as both width and height of every span image; the
     * size_gif attribute or constructor argument overrides 16.
     */
    public int SIZE_GIF = 16;

    /**
     * State for one matched tag: its frames, the [start, end) range it covers in myText and the
     * frame to draw next.
     */
    public class SpanInfo {
        public ArrayList<Bitmap> mapList = new ArrayList<Bitmap>();
        public int delay = 0;
        public int currentFrameIndex = 0;
        public int frameCount = 0;
        public int end = 0;
        public int start = 0;
    }

    public static final class TextRunnable implements Runnable {
        public final WeakReference<GifEditText> mWeakReference;

        public TextRunnable(GifEditText hiImageTextView) {
            mWeakReference = new WeakReference<>(hiImageTextView);
        }

        /**
         * Reposts itself after DELAYED ms only while parseMessage reports an animated span; once
         * the view has been collected the chain simply ends.
         */
        @Override
        public void run() {
            GifEditText hiImageTextView = mWeakReference.get();
            if (hiImageTextView != null) {
                boolean rtn = hiImageTextView.parseMessage(hiImageTextView);
                if (rtn) {
                    hiImageTextView.handler.postDelayed(this, DELAYED);
                }
            }
        }
    }

    public static class MyHandler extends Handler {
        public final WeakReference<GifEditText> mTbAdapter;

        public MyHandler(GifEditText tbAdapter) {
            mTbAdapter = new WeakReference<>(tbAdapter);
        }

        /**
         * Only messages arrive here, not the posted runnables; when the view is gone it drops
         * everything still queued.
         */
        @Override
        public void handleMessage(@NotNull Message msg) {
            GifEditText adapter = mTbAdapter.get();
            if (adapter == null) {
                this.removeCallbacksAndMessages(null);
            }
        }
    }

    @SuppressLint("NewApi")
    public GifEditText(Context context) {
        super(context);
        handler = new MyHandler(this);
        setFocusableInTouchMode(false);
    }

    public GifEditText(Context context, int size_gif) {
        super(context);
        handler = new MyHandler(this);
        SIZE_GIF = size_gif;
    }

    @SuppressLint("NewApi")
    public GifEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        handler = new MyHandler(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.gift_text, 0, 0);
        SIZE_GIF = a.getInt(R.styleable.gift_text_size_gif, SIZE_GIF);
        a.recycle();
        setFocusableInTouchMode(false);
    }

    @SuppressLint("NewApi")
    public GifEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        handler = new MyHandler(this);
        setFocusableInTouchMode(false);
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
            }
            // Set for every bracketed match, even when EmojiManager returns 0, so text whose tags
            // all lack an icon still takes the span path.
            Rtn = true;
        }

        return Rtn;
    }

    private void parseBmp(int ResId, int start, int end) {
        Bitmap bitmap = BitmapFactory.decodeResource(getContext().getResources(), ResId);
        SpanInfo spanInfo = new SpanInfo();

        spanInfo.currentFrameIndex = 0;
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
        // Frame 0 comes from getImage and frames 1 to frameCount - 1 from successive nextBitmap
        // calls, giving frameCount entries.
        spanInfo.mapList.add(helper.getImage());
        for (int i = 1; i < helper.getFrameCount(); i++) {
            spanInfo.mapList.add(helper.nextBitmap());
        }
        spanInfo.delay = helper.nextDelay();
        spanInfoList.add(spanInfo);
    }

    public void setSpanText(CharSequence content, boolean isGif) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Text equal to what is shown, compared without regard to case, is ignored, so repeated
        // calls do not restart parsing.
        if (getText() != null && getText().toString().equalsIgnoreCase(content.toString())) return;
        this.isGif = isGif;
        // A fresh list per call discards spans of earlier text before parseText refills it.
        spanInfoList = new ArrayList<SpanInfo>();
        if (parseText(content)) {
            boolean rtn = parseMessage(this);
            if (rtn) {
                this.startPost();
            }
        } else {
            setText(myText);
        }
    }

    public boolean parseMessage(GifEditText hiImageTextView) {
        if (hiImageTextView.myText == null || hiImageTextView.myText.equals("")) {
            return false;
        }
        SpannableStringBuilder ssb = new SpannableStringBuilder(hiImageTextView.myText);
        int count = 0;
        for (int i = 0; i < hiImageTextView.spanInfoList.size(); i++) {
            SpanInfo spanInfo = hiImageTextView.spanInfoList.get(i);

            // count tallies spans with more than one frame and alone decides the return value, so
            // text with only still images is drawn once and not reposted.
            if (spanInfo.mapList.size() > 1) {
                count++;
            }
            Bitmap map = spanInfo.mapList.get(spanInfo.currentFrameIndex);
            // Advance and wrap: with frameCount 3 the index cycles 0, 1, 2, 0; with frameCount 1
            // it stays at 0.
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

            // A range past the end of the text stops the loop, leaving this span and every later
            // one undrawn for this tick.
            if (spanInfo.end > ssb.length()) {
                break;
            }
            ssb.setSpan(span, spanInfo.start, spanInfo.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        hiImageTextView.setText(ssb);
        if (count == 0)
            return false;

        return true;
    }

    public void startPost() {
        // Cancels the runnable from an earlier call so one frame loop runs at a time; the new one
        // is posted with no delay.
        if (rTextRunnable != null) {
            handler.removeCallbacks(rTextRunnable);
        }
        rTextRunnable = new TextRunnable(this);
        handler.post(rTextRunnable);
    }
}
