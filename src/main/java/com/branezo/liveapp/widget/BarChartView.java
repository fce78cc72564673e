/*
 * Custom view that draws one vertical bar per value, scaled against the largest value, with a
 * category label under each bar and text from CommonUtils.convertToPercentageWithOne above it.
 * Values and categories are paired by index. Each setter stores its field, updates the matching
 * Paint where there is one, and calls invalidate so onDraw repaints. The layout reserves 40dp of
 * height in total, and bars stand 20dp above the bottom edge to leave room for labels.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.branezo.liveapp.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BarChartView extends View {

    public Paint barPaint;
    public Paint categoryTextPaint;
    public Paint valueTextPaint;

    public List<Double> values;
    public List<String> categories;

    public int barColor;
    public int barSpacing;
    public int categoryTextColor;
    public int valueTextColor;
    public int categoryTextSize;
    public int valueTextSize;

    public Rect textBounds;

    public BarChartView(Context context) {
        super(context);
        init();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        values = new ArrayList<>();
        categories = new ArrayList<>();
        barColor = 0xFF2196F3; // 默认颜色
        barSpacing = 8; // 默认间隔
        categoryTextColor = 0xFF000000; // 默认分类文字颜色
        valueTextColor = 0xFF000000; // 默认柱上文字颜色
        categoryTextSize = 14; // 默认分类文字大小
        valueTextSize = 14; // 默认柱上文字大小

        barPaint = new Paint();
        barPaint.setColor(barColor);

        categoryTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        categoryTextPaint.setColor(categoryTextColor);
        // Text sizes are stored in sp and converted to pixels only when given to the Paint.
        categoryTextPaint.setTextSize(sp(categoryTextSize));

        valueTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        valueTextPaint.setColor(valueTextColor);
        valueTextPaint.setTextSize(sp(valueTextSize));

        textBounds = new Rect();
    }

    public void setValues(List<Double> values) {
        // The list reference is stored directly, so later changes to it appear on the next draw.
        // It must not be null, since onDraw calls size() on it.
        this.values = values;
        invalidate();
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
        invalidate();
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        barPaint.setColor(barColor);
        invalidate();
    }

    public void setBarSpacing(int barSpacing) {
        this.barSpacing = barSpacing;
        invalidate();
    }

    public void setCategoryTextColor(int categoryTextColor) {
        this.categoryTextColor = categoryTextColor;
        categoryTextPaint.setColor(categoryTextColor);
        invalidate();
    }

    public void setValueTextColor(int valueTextColor) {
        this.valueTextColor = valueTextColor;
        valueTextPaint.setColor(valueTextColor);
        invalidate();
    }

    public void setCategoryTextSize(int categoryTextSize) {
        this.categoryTextSize = categoryTextSize;
        categoryTextPaint.setTextSize(sp(categoryTextSize));
        invalidate();
    }

    public void setValueTextSize(int valueTextSize) {
        this.valueTextSize = valueTextSize;
        valueTextPaint.setTextSize(sp(valueTextSize));
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn if either list is empty. The loop reads categories by the values index,
        // so categories must be at least as long as values.
        if (values.size() == 0 || categories.size() == 0) {
            return;
        }

        float maxValue = getMaxValue();
        // getMaxValue returns 0 when every value is zero or negative, and replacing it with 1
        // avoids a division by zero below.
        if (maxValue == 0) {
            maxValue = 1;
        }
        // This is integer arithmetic, so remainders are dropped: a width of 500, spacing of 8 and
        // 4 values gives (500 - 24) / 4 = 119.
        float barWidth = (getWidth() - (barSpacing * (values.size() - 1))) / values.size();
        // The ratio here is 1 whenever the maximum is positive, so the cap equals the full height
        // minus 40dp. It becomes 0 only when the maximum was 0.
        float maxBarHeight = (getHeight() - dp(40)) * (getMaxValue() / maxValue);

        for (int i = 0; i < values.size(); i++) {
            Double value = values.get(i);
            // With a height of 400px at density 1, a max of 0.5 and a value of 0.25, this gives
            // (400 - 40) * 0.5 = 180px.
            float barHeight = (float)((getHeight() - dp(40)) * (value / maxValue));
            if (barHeight > maxBarHeight) {
                barHeight = maxBarHeight;
            }
            // Bar i starts after i bars and i gaps: with i = 2, width 119 and spacing 8, it starts
            // at 2 * 127 = 254.
            float left = i * (barWidth + barSpacing);
            // Every bar shares a baseline 20dp above the bottom, and the category label's baseline
            // sits lower, at 5dp above the bottom.
            float top = getHeight() - barHeight - dp(20);
            float right = left + barWidth;
            float bottom = getHeight() - dp(20);

            // 绘制柱
            canvas.drawRect(left, top, right, bottom, barPaint);

            // 绘制底部分类名称
            String category = categories.get(i);
            categoryTextPaint.getTextBounds(category, 0, category.length(), textBounds);
            // Centres the measured label over the bar. textBounds.width() / 2 is integer division.
            float categoryTextX = left + (barWidth / 2) - (textBounds.width() / 2);
            float categoryTextY = getHeight() - dp(5);
            canvas.drawText(category, categoryTextX, categoryTextY, categoryTextPaint);

            // 绘制柱上的数值
            String valueText = CommonUtils.convertToPercentageWithOne(value);
            valueTextPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
            float valueTextX = left + (barWidth / 2) - (textBounds.width() / 2);
            // Places the value text's baseline half the text height above the bar top.
            float valueTextY = top - (textBounds.height() / 2);
            canvas.drawText(valueText, valueTextX, valueTextY, valueTextPaint);
        }
    }

    /**
     * The maximum starts at 0, so negative values never raise it, and a list of only negatives
     * returns 0.
     */
    private float getMaxValue() {
        float maxValue = 0;
        for (Double value : values) {
            if (value > maxValue) {
                maxValue = value.floatValue();
            }
        }
        return maxValue;
    }

    private float dp(float dp) {
        // dp scales by display density, while sp uses scaledDensity, which also follows the user's
        // font-size setting.
        return dp * getResources().getDisplayMetrics().density;
    }

    private float sp(float sp) {
        return sp * getResources().getDisplayMetrics().scaledDensity;
    }
}
