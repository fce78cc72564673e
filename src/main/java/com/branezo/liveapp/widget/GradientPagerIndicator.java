/*
 * Draws the pager indicator's line with a horizontal gradient from startColor to endColor instead
 * of a single color.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class GradientPagerIndicator extends LinePagerIndicator {
    public int startColor=Color.RED;
    public int endColor=Color.BLUE;

    public GradientPagerIndicator(Context context) {
        super(context);
    }

    /**
     * invalidate makes the next onDraw build a gradient with the new color.
     */
    public void setStartColor(int startColor) {
        this.startColor = startColor;
        invalidate();
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The gradient runs across the padded width at half height, and CLAMP extends the end
        // colors past it. It is rebuilt on every draw, so size and color changes take effect.
        LinearGradient gradient=new LinearGradient(getPaddingLeft(),getHeight()/2,getWidth()-getPaddingRight(),getHeight()/2,startColor,endColor, Shader.TileMode.CLAMP);
        getPaint().setShader(gradient);
        super.onDraw(canvas);
    }
}
