/*
 * Shows a text block that folds to a fixed number of lines behind a toggle button, turning #…#
 * pairs into tappable links and *…* pairs into tap-to-copy ranges. After setText, a pre-draw
 * listener counts the laid-out lines; on the first count it clamps maxLines and shows the button
 * when the text exceeds expandLines, otherwise it hides the button. Each button tap flips isShrink
 * and starts a background thread that posts one maxLines step per sleepTime to the handler, which
 * applies them on the view's own thread.
 */
package com.branezo.liveapp.widget;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.URLUtil;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpandTextView extends LinearLayout implements View.OnClickListener {
    public int textColor;
    public int textContentColor;
    public int expandLines; //文本设置的展示行数
    public int textLines;//textContent  包含有text 的文本行数
    public boolean isShrink = false;//文本是否处于收起状态
    /**
     * True only until the first pre-draw pass; that pass alone decides folding, and since it is
     * never reset, a later setText keeps the earlier fold state and button.
     */
    public boolean isInitTextView = true;
    public TextView tvBtn;
    public TextView textContent;
    public float textContentSize;
    //展开/收起动画每行的间隔时间（毫秒）
    public long sleepTime = 22;
    public OnStateChangeListener onStateChangeListener;
    /**
     * Holds only the latest animation thread; each toggle replaces it with a new one.
     */
    public Thread thread;
    private ViewTreeObserver.OnPreDrawListener preDrawListener;
    /**
     * Message codes: WHAT_DO carries one step, and the end codes mark the last message a toggle
     * sends.
     */
    public static final int WHAT_EXPAND_END = 0;
    public static final int WHAT_CLOSE_END = 1;
    public static final int WHAT_DO = 2;
    /**
     * Created without a looper argument, so it binds to the thread that constructs the view and
     * runs setMaxLines there. Only WHAT_DO messages change anything, setting maxLines to arg1.
     */
    @SuppressLint("HandlerLeak") public Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (WHAT_DO == msg.what) {
                textContent.setMaxLines(msg.arg1);
                textContent.invalidate();
            }
        };
    };

    public ExpandTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before inflation because initView applies the colours and size they
        // yield.
        initValue(context, attrs);
        initView(context);
    }

    /**
     * Runs only when the first counted text needs folding, which is what makes the button visible
     * and tappable.
     */
    private void initClick() {
        tvBtn.setVisibility(VISIBLE);
        tvBtn.setOnClickListener(this);
    }

    private void initView(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_textview_expand, this);
        textContent = findViewById(R.id.tv_expand_text_content);
        textContent.setTextColor(textContentColor);
        // The size from getDimension is in pixels and goes onto the paint directly, for the
        // content and the button alike.
        textContent.getPaint().setTextSize(textContentSize);

        tvBtn = findViewById(R.id.tv_expand_text_btn);
        tvBtn.setTextColor(textColor);
        tvBtn.getPaint().setTextSize(textContentSize);

    }

    private void initValue(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewExpandableAnimation);
        // The defaults are 5 lines, and a text size of 14 px because getDimension returns pixels.
        expandLines = typedArray.getInteger(R.styleable.TextViewExpandableAnimation_tvea_expandLines, 5);
        textColor = typedArray.getColor(R.styleable.TextViewExpandableAnimation_tvea_textExpandColor, ResourceUtils.getColorById(R.color.colorPrimary));
        textContentColor = typedArray.getColor(R.styleable.TextViewExpandableAnimation_tvea_textContentColor, Color.parseColor(
            "#888888"));
        textContentSize = typedArray.getDimension(R.styleable.TextViewExpandableAnimation_tvea_textContentSize, 14);
        typedArray.recycle();
    }

    @Override public void onClick(View v) {
        if (v.getId() == R.id.tv_expand_text_btn) {
            clickImageToggle();
            // The listener gets the state after the flip: true means the text is now folded.
            if (null != onStateChangeListener) onStateChangeListener.onStateChange(isShrink);
        }
    }

    /**
     * isShrink true means folded, so this branch expands from expandLines to textLines and
     * relabels the button expand_close; the other branch folds back with see_more.
     */
    private void clickImageToggle() {
        if (isShrink) {
            tvBtn.setText(R.string.expand_close);
            doAnimation(expandLines, textLines, WHAT_EXPAND_END);
        } else {
            tvBtn.setText(R.string.see_more);
            doAnimation(textLines, expandLines, WHAT_CLOSE_END);
        }
        isShrink = !isShrink;
    }

    /**
     * Steps run on a new thread so the sleeps stay off the main thread. Expanding 5 to 8 lines
     * sends arg1 6, 7, 8 about 22 ms apart, folding 8 to 5 sends 7, 6, 5, and equal values skip
     * both loops. Either way a final message then carries endIndex.
     */
    private void doAnimation(final int startIndex, final int endIndex, final int what) {
        thread = new Thread(new Runnable() {
            @Override public void run() {
                if (startIndex < endIndex) {
                    for (int index = startIndex; index < endIndex; ++index) {
                        Message message = handler.obtainMessage();
                        message.what = WHAT_DO;
                        message.arg1 = index + 1;
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            // An interrupt only prints the trace; the step is still sent after it.
                            e.printStackTrace();
                        }
                        handler.sendMessage(message);
                    }
                } else if (startIndex > endIndex) {
                    for (int index = startIndex; index > endIndex; --index) {
                        Message message = handler.obtainMessage();
                        message.what = WHAT_DO;
                        message.arg1 = index - 1;
                        try {
                            Thread.sleep(sleepTime);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        handler.sendMessage(message);
                    }
                }
                // obtainMessage puts endIndex in arg1, so the last message always holds the target
                // line count.
                Message message = handler.obtainMessage(what, endIndex, 0);
                handler.sendMessage(message);
            }
        });
        thread.start();
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    public interface OnStateChangeListener {
        void onStateChange(boolean isShrink);
    }

    /***
     * 重新设置ExpandTextView的text
     */
    public void setText(CharSequence text) {
        // Markup is applied first, then the old pre-draw listener is swapped for a fresh one so
        // only the newest text's listener does the counting.
        setTextStyle(text);
        if (preDrawListener != null) textContent.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        textContent.getViewTreeObserver().addOnPreDrawListener(preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                // A replaced listener that the removal above missed (the view was detached) goes here.
                if (this != preDrawListener) {
                    textContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                // After the first pass only textLines is refreshed, and the toggle uses it as the
                // expanded height.
                if (!isInitTextView) {
                    textLines = textContent.getLineCount();
                    return true;
                }
                textLines = textContent.getLineCount();
                isInitTextView = false;
                // With expandLines 5, eight laid-out lines fold to five and show the button; five
                // or fewer hide it. Returning true lets the frame draw.
                if (textLines > expandLines) {
                    isShrink = true;
                    textContent.setMaxLines(expandLines);
                    textContent.invalidate();
                    initClick();
                } else {
                    isShrink = false;
                    tvBtn.setVisibility(GONE);
                }
                return true;
            }
        });
    }

    private void setTextStyle(CharSequence text) {
        String content = text.toString();
        List<Integer> indexsList = new ArrayList<>();///用来标记在文本中 # 号
        List<Integer> copyIndexList = new ArrayList<>();///用来标记在文本中 * 号

        for (int i=0 ;content.length()>i; i++)
        {
            if(String.valueOf(String.valueOf(text.charAt(i))).equalsIgnoreCase("#"))
            {
                indexsList.add(i);
                continue;
            }
            if(String.valueOf(String.valueOf(text.charAt(i))).equalsIgnoreCase("*"))
            {
                copyIndexList.add(i);
                continue;
            }
        }
        // Markup needs at least two # or two * to do anything; otherwise the text, with any spans
        // it carries, is set unchanged.
        if(indexsList.size()<=1&& copyIndexList.size()<=1)
        {
            textContent.setText(text);
            return;
        }

        // Each marker becomes a single space, keeping every collected index valid in finalStr;
        // once either kind pairs up, even a lone marker of the other kind is turned into a space.
        String result = content.replaceAll("#", " ");
        String finalStr = result.replaceAll("\\*"," ");

        SpannableStringBuilder builder = new SpannableStringBuilder(finalStr);
        crateClickSpannable(indexsList,finalStr,builder);
        crateCopySpannable(copyIndexList,finalStr,builder);
        // Without LinkMovementMethod the link and copy ranges would never receive taps.
        textContent.setMovementMethod(LinkMovementMethod.getInstance());

        textContent.setText(builder);
    }

    /**
     * Java picks this overload for a SpannableString argument, so such text skips markup parsing
     * and is shown as given; the folding listener works as in the CharSequence version.
     */
    public void setText(SpannableString text) {

        textContent.setText(text);
        if (preDrawListener != null) textContent.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
        textContent.getViewTreeObserver().addOnPreDrawListener(preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
            @Override public boolean onPreDraw() {
                // A replaced listener that the removal above missed (the view was detached) goes here.
                if (this != preDrawListener) {
                    textContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    return true;
                }
                if (!isInitTextView) {
                    textLines = textContent.getLineCount();
                    return true;
                }
                textLines = textContent.getLineCount();
                isInitTextView = false;
                if (textLines > expandLines) {
                    isShrink = true;
                    textContent.setMaxLines(expandLines);
                    textContent.invalidate();
                    initClick();
                } else {
                    isShrink = false;
                    tvBtn.setVisibility(GONE);
                }
                return true;
            }
        });
    }

    private void crateClickSpannable(List<Integer> indexsList ,String content,SpannableStringBuilder builder)
    {

        for (int s = 0; s < indexsList.size(); s+=2) {
            if(s+1<indexsList.size())
            {
                final int start =indexsList.get(s);
                final int end = indexsList.get(s+1);

                final String url = content.substring(start+1, end);
                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        // A valid URL opens through ACTION_VIEW with the view's context; anything
                        // else only shows a toast naming the text.
                        if(URLUtil.isValidUrl(url))
                        {
                            Uri uri = Uri.parse(url);
                            Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                            getContext().startActivity(intent);

                        } else{
                            Toast.makeText(getContext(),url+" 网址不合法",Toast.LENGTH_LONG
                            ).show();
                        }


                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // super applies the link style first, and the fixed colour and removed
                        // underline then replace it.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#238BFB"));  //设置文字颜色
                        ds.setUnderlineText(false);      //去掉下划线
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new android.text.style.StyleSpan( Typeface.BOLD_ITALIC),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


    }
    /**
     * Uses the same pairing as crateClickSpannable, but a tap copies the enclosed text to the
     * clipboard as plain text labelled "copy".
     */
    private void crateCopySpannable(List<Integer> indexsList ,String content,SpannableStringBuilder builder)
    {
        for (int s = 0; s < indexsList.size(); s+=2) {
            if(s+1<indexsList.size())
            {
                final int start =indexsList.get(s);
                final int end = indexsList.get(s+1);

                final String copy = content.substring(start+1, end);


                builder.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        ClipboardManager cm = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                        if(cm!=null)
                        {
                            ClipData textCd = ClipData.newPlainText("copy", copy);
                            cm.setPrimaryClip(textCd);
                        }
                        Toast.makeText(getContext(), "已复制到系统粘贴板", Toast.LENGTH_LONG
                        ).show();
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#FF5454"));  //设置文字颜色
                        ds.setUnderlineText(false);      //去掉下划线
                    }
                }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new android.text.style.StyleSpan( Typeface.BOLD_ITALIC),start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }
}
