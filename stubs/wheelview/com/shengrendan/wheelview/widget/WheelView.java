// Stand-in for the WheelView library (not served by any registry here): only the members this app calls.
package com.shengrendan.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of text items: the selected one sits in the middle between two divider lines,
 * the others above and below. Dragging turns the wheel and it settles on the nearest item; a tap
 * on an item selects it. The listener hears about selections the user makes.
 */
public class WheelView extends View {

    public interface OnItemSelectListener {
        void onSelected(int index);
    }

    /** Divider look: ratio is the share of the width left out at each end of the lines. */
    public static class DividerConfig {
        public float ratio = 0.1f;

        public DividerConfig() {
        }

        public void setRatio(float ratio) {
            this.ratio = Math.max(0f, Math.min(0.5f, ratio));
        }
    }

    private final List<String> items = new ArrayList<>();
    private int selectedIndex = 0;
    private int visibleItemCount = 5;
    private float textSizeSp = 16f;
    private int textColorNormal = Color.GRAY;
    private int textColorFocus = Color.BLACK;
    private int dividerColor = Color.LTGRAY;
    private DividerConfig dividerConfig = new DividerConfig();
    private int gravity = Gravity.CENTER;
    private boolean cycleDisable = true;
    private boolean useWeight = false;
    private OnItemSelectListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;
    private float dragOffset;
    private boolean dragging;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the items' texts and selects the item at index (kept inside the list). */
    public void setItems(List<?> list, int index) {
        items.clear();
        if (list != null) for (Object o : list) items.add(String.valueOf(o));
        selectedIndex = clamp(index);
        requestLayout();
        invalidate();
    }

    public void setSelectedIndex(int index) {
        selectedIndex = clamp(index);
        invalidate();
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setOnItemSelectListener(OnItemSelectListener listener) {
        this.listener = listener;
    }

    /** Rows shown; an even count gets one more so the selected row stays in the middle. */
    public void setVisibleItemCount(int count) {
        visibleItemCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        setVisibleItemCount(Math.max(0, offset) * 2 + 1);
    }

    /** Text size in sp. */
    public void setTextSize(float sizeSp) {
        textSizeSp = sizeSp;
        requestLayout();
        invalidate();
    }

    /** false: turning past either end comes round to the other end. */
    public void setCycleDisable(boolean disable) {
        cycleDisable = disable;
    }

    /** Where the texts sit across the width (Gravity.LEFT, CENTER or RIGHT). */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config == null ? new DividerConfig() : config;
        invalidate();
    }

    /** true: the width comes from the layout (weight) rather than from the longest text. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
        requestLayout();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    public void setTextColor(int normalColor, int focusColor) {
        textColorNormal = normalColor;
        textColorFocus = focusColor;
        invalidate();
    }

    private int clamp(int index) {
        if (items.isEmpty()) return 0;
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float itemHeight() {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()) * 2.4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        float widest = 0;
        for (String s : items) widest = Math.max(widest, paint.measureText(s));
        int w = useWeight ? 0 : (int) widest + getPaddingLeft() + getPaddingRight() + (int) itemHeight();
        int h = (int) (itemHeight() * visibleItemCount) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float ih = itemHeight();
        float centerY = getHeight() / 2f;
        float inset = getWidth() * dividerConfig.ratio;
        paint.setColor(dividerColor);
        paint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        canvas.drawLine(inset, centerY - ih / 2, getWidth() - inset, centerY - ih / 2, paint);
        canvas.drawLine(inset, centerY + ih / 2, getWidth() - inset, centerY + ih / 2, paint);
        if (items.isEmpty()) return;

        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, getResources().getDisplayMetrics()));
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        float x;
        if (horizontal == Gravity.LEFT || horizontal == Gravity.START) {
            paint.setTextAlign(Paint.Align.LEFT);
            x = getPaddingLeft();
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            paint.setTextAlign(Paint.Align.RIGHT);
            x = getWidth() - getPaddingRight();
        } else {
            paint.setTextAlign(Paint.Align.CENTER);
            x = getWidth() / 2f;
        }
        int half = visibleItemCount / 2 + 1;
        int shift = Math.round(dragOffset / ih);
        for (int row = -half - Math.abs(shift); row <= half + Math.abs(shift); row++) {
            int index = indexAt(selectedIndex + row);
            if (index < 0) continue;
            float y = centerY + row * ih + dragOffset;
            if (y < -ih || y > getHeight() + ih) continue;
            float distance = Math.abs(y - centerY) / ih;
            paint.setColor(distance < 0.5f ? textColorFocus : textColorNormal);
            paint.setAlpha((int) (255 * Math.max(0.3f, 1f - distance * 0.2f)));
            canvas.drawText(items.get(index), x, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setAlpha(255);
    }

    /** The item at a position on the wheel, or -1 past the ends when it does not come round. */
    private int indexAt(int position) {
        int n = items.size();
        if (n == 0) return -1;
        if (!cycleDisable) return ((position % n) + n) % n;
        return position < 0 || position >= n ? -1 : position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || items.isEmpty()) return super.onTouchEvent(event);
        float ih = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragOffset = 0;
                dragging = false;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                dragOffset = event.getY() - downY;
                if (Math.abs(dragOffset) > ih / 4) dragging = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                int target;
                if (dragging) {
                    target = selectedIndex - Math.round(dragOffset / ih);
                } else {
                    target = selectedIndex + Math.round((event.getY() - getHeight() / 2f) / ih);
                    performClick();
                }
                dragOffset = 0;
                select(target);
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(int position) {
        int index = cycleDisable ? clamp(position) : indexAt(position);
        boolean changed = index != selectedIndex;
        selectedIndex = index;
        invalidate();
        if (changed && listener != null) listener.onSelected(index);
    }
}
