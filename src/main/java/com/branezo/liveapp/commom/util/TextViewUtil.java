/*
 * TextView helpers. setMarquee makes a single line scroll endlessly within a fixed width.
 * setMaxEcplise cuts text to a line limit with "...". It sets the full text first, because the
 * line count is only known after layout, and it trims inside a global-layout listener. The
 * listener stays registered while it trims and removes itself on the first pass where the text
 * fits.
 */
package com.branezo.liveapp.commom.util;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.vise.log.ViseLog;

public class TextViewUtil {

    /**
     * 设置跑马灯效果
     * @param id 跑马灯控件
     * @param width 控件宽度
     */
    public static void setMarquee(TextView id,int width) {
        // Width is in pixels and goes straight into the existing layout params, so the view must
        // already have params.
        id.getLayoutParams().width = width;
        id.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        id.setSingleLine(true);
        // The marquee scrolls only while the view is selected; a repeat limit of -1 repeats
        // forever.
        id.setSelected(true);
        id.setFocusable(true);
        id.setFocusableInTouchMode(true);
        id.setMarqueeRepeatLimit(-1);
    }

    public static void setMaxEcplise(TextView mTextView, int maxLines, String content){
        mTextView.setText(content);
        // Waits for layout, because getLineCount and getLayout have no valid values before the
        // text is laid out.
        mTextView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                                                                      @Override
                                                                      public void onGlobalLayout() {
                                                                          ViseLog.i("mTextView " + "行数：" + mTextView.getLineCount());
                                                                          //如果字段的行数大于我们所限制的最大行数，那么进行截断
                                                                          if (mTextView.getLineCount() > maxLines) {
                                                                              // End offset of the last permitted line (index
                                                                              // maxLines − 1), e.g. maxLines 2 with the second
                                                                              // line ending at 40 keeps content[0, 37) plus "...".
                                                                              int lineEndIndex = mTextView.getLayout().getLineEnd(maxLines - 1);
                                                                              // Needs lineEndIndex ≥ 3; setText triggers another
                                                                              // layout, so the listener runs again and removes
                                                                              // itself once the line count is within maxLines.
                                                                              String text = content.subSequence(0, lineEndIndex - 3) + "...";
                                                                              mTextView.setText(text);
                                                                          } else {
                                                                              //反之，并不执行截断操作
                                                                              removeGlobalOnLayoutListener(mTextView.getViewTreeObserver(), this);
                                                                          }
                                                                      }
                                                                  }
        );

    }

    @SuppressLint("NewApi")
    public static void removeGlobalOnLayoutListener(ViewTreeObserver observer, ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (observer == null) {
            return;
        }
        // Below API 16 only the older method name exists; from 16 on the renamed method is used.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {//API 版本小于 16
            observer.removeGlobalOnLayoutListener(listener);
        } else {
            observer.removeOnGlobalLayoutListener(listener);
        }
    }
}
