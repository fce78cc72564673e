// Stand-in for the ShapeView library (not served by any registry here): only the members this app calls.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * Builds a view's background shape: solid colour or a two-colour gradient at an angle, corner
 * radii and a stroke. The view reads the shape_* attributes of its layout tag; code changes them
 * through the setters and applies them with intoBackground().
 */
public class ShapeDrawableBuilder {
    private static final String[] ATTRS = {
            "shape_shape", "shape_solidColor", "shape_strokeColor", "shape_strokeWidth", "shape_radius",
            "shape_topLeftRadius", "shape_topRightRadius", "shape_bottomLeftRadius", "shape_bottomRightRadius",
            "shape_solidGradientStartColor", "shape_solidGradientEndColor", "shape_angle"};

    private final View mView;
    private int mShape = GradientDrawable.RECTANGLE;
    private int mSolidColor;
    private int[] mGradientColors;
    private int mAngle;
    private int mStrokeColor;
    private int mStrokeWidth;
    private float mTopLeftRadius;
    private float mTopRightRadius;
    private float mBottomLeftRadius;
    private float mBottomRightRadius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        mView = view;
        if (attrs != null && readAttributes(view.getContext(), attrs)) {
            intoBackground();
        }
    }

    /** Reads the shape_* attributes the app's resources declare; true if the tag set any of them. */
    private boolean readAttributes(Context context, AttributeSet attrs) {
        Integer[] order = new Integer[ATTRS.length];
        int[] ids = new int[ATTRS.length];
        int n = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            // Attribute ids are looked up by name in the app's own package, so a shape_* attribute
            // takes effect only if the app's resources declare it, whereas the library ships and
            // declares its attributes itself.
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                ids[n] = id;
                order[n] = i;
                n++;
            }
        }
        if (n == 0) {
            return false;
        }
        final int[] found = Arrays.copyOf(ids, n);
        Integer[] index = Arrays.copyOf(order, n);
        Integer[] positions = new Integer[n];
        for (int i = 0; i < n; i++) {
            positions[i] = i;
        }
        Arrays.sort(positions, (a, b) -> Integer.compare(found[a], found[b]));
        int[] sorted = new int[n];
        for (int i = 0; i < n; i++) {
            sorted[i] = found[positions[i]];
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        boolean any = false;
        Integer startColor = null;
        Integer endColor = null;
        for (int i = 0; i < n; i++) {
            if (!a.hasValue(i)) {
                continue;
            }
            any = true;
            switch (ATTRS[index[positions[i]]]) {
                case "shape_shape":
                    mShape = a.getInt(i, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE;
                    break;
                case "shape_solidColor":
                    mSolidColor = a.getColor(i, 0);
                    break;
                case "shape_strokeColor":
                    mStrokeColor = a.getColor(i, 0);
                    break;
                case "shape_strokeWidth":
                    mStrokeWidth = a.getDimensionPixelSize(i, 0);
                    break;
                case "shape_radius":
                    float r = a.getDimension(i, 0);
                    mTopLeftRadius = mTopRightRadius = mBottomLeftRadius = mBottomRightRadius = r;
                    break;
                case "shape_topLeftRadius":
                    mTopLeftRadius = a.getDimension(i, 0);
                    break;
                case "shape_topRightRadius":
                    mTopRightRadius = a.getDimension(i, 0);
                    break;
                case "shape_bottomLeftRadius":
                    mBottomLeftRadius = a.getDimension(i, 0);
                    break;
                case "shape_bottomRightRadius":
                    mBottomRightRadius = a.getDimension(i, 0);
                    break;
                case "shape_solidGradientStartColor":
                    startColor = a.getColor(i, 0);
                    break;
                case "shape_solidGradientEndColor":
                    endColor = a.getColor(i, 0);
                    break;
                case "shape_angle":
                    mAngle = a.getInt(i, 0);
                    break;
                default:
                    break;
            }
        }
        a.recycle();
        if (startColor != null && endColor != null) {
            mGradientColors = new int[]{startColor, endColor};
        }
        return any;
    }

    public int getSolidColor() {
        return mSolidColor;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        mSolidColor = color;
        mGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        mGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setAngle(int angle) {
        mAngle = angle;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        mStrokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        return setRadius(radius, radius, radius, radius);
    }

    public ShapeDrawableBuilder setRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        mTopLeftRadius = topLeft;
        mTopRightRadius = topRight;
        mBottomLeftRadius = bottomLeft;
        mBottomRightRadius = bottomRight;
        return this;
    }

    /** Builds the shape and sets it as the view's background. */
    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(mShape);
        if (mGradientColors != null) {
            drawable.setColors(mGradientColors);
            drawable.setOrientation(orientation(mAngle));
        } else {
            drawable.setColor(mSolidColor);
        }
        drawable.setCornerRadii(new float[]{mTopLeftRadius, mTopLeftRadius, mTopRightRadius, mTopRightRadius,
                mBottomRightRadius, mBottomRightRadius, mBottomLeftRadius, mBottomLeftRadius});
        if (mStrokeWidth > 0 || mStrokeColor != 0) {
            int width = mStrokeWidth > 0 ? mStrokeWidth : Math.max(1, Math.round(mView.getResources().getDisplayMetrics().density));
            drawable.setStroke(width, mStrokeColor);
        }
        mView.setBackground(drawable);
    }

    /** Angle in degrees, counter-clockwise from left-to-right, as GradientDrawable angles are. */
    private static GradientDrawable.Orientation orientation(int angle) {
        switch (((angle % 360) + 360) % 360 / 45) {
            case 1:
                return GradientDrawable.Orientation.BL_TR;
            case 2:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 3:
                return GradientDrawable.Orientation.BR_TL;
            case 4:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 5:
                return GradientDrawable.Orientation.TR_BL;
            case 6:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 7:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
