/*
 * A reusable row that inflates an icon, name, description and divider into itself and sets each of
 * them from styled attributes in the constructor. Each attribute falls back to a default. The
 * public setters apply the same changes later, and any that resize a child do so through its
 * layout params and request a new layout.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;

public class CustomItemView extends LinearLayout {
    public ImageView mIconView;
    public TextView mNameView;
    public TextView mDescriptionView;
    public View mDividerView;

    public CustomItemView(Context context) {
        this(context, null);
    }

    public CustomItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // attachToRoot is true, so the layout's children join this view directly and the lookups
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.custom_item_view, this, true);
        mIconView = findViewById(R.id.icon_view);
        mNameView = findViewById(R.id.name_view);
        mDescriptionView = findViewById(R.id.description_view);
        mDividerView = findViewById(R.id.divider_view);

        // Reads attributes from the XML and the default style. The array is recycled once every
        // value is read.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomItemView, defStyleAttr, 0);
        setIcon(array.getDrawable(R.styleable.CustomItemView_civ_icon));
        // The width and the height must both be positive for either to apply.
        setIconSize(array.getDimensionPixelSize(R.styleable.CustomItemView_civ_iconWidth, 0),
                array.getDimensionPixelSize(R.styleable.CustomItemView_civ_iconHeight, 0));
        setName(array.getString(R.styleable.CustomItemView_civ_name));
        setDescription(array.getString(R.styleable.CustomItemView_civ_description));
        // The default is the layout's current size, so leaving the attribute out keeps it. The int
        // cast truncates, for example 42.5 px to 42.
        setNameSize(array.getDimensionPixelSize(R.styleable.CustomItemView_civ_nameSize, (int) mNameView.getTextSize()));
        // The default is opaque black in ARGB.
        setNameColor(array.getColor(R.styleable.CustomItemView_civ_nameColor, 0xFF000000));
        setDescriptionSize(array.getDimensionPixelSize(R.styleable.CustomItemView_civ_descriptionSize, (int) mDescriptionView.getTextSize()));
        setDescriptionColor(array.getColor(R.styleable.CustomItemView_civ_descriptionColor, 0xFF000000));
        setDividerColor(array.getColor(R.styleable.CustomItemView_civ_dividerColor, 0xFFCCCCCC));
        // Defaults to a 1 px divider.
        setDividerHeight(array.getDimensionPixelSize(R.styleable.CustomItemView_civ_dividerHeight, 1));
        setDividerVisible(array.getBoolean(R.styleable.CustomItemView_civ_dividerVisible, true));
        // Recycled only after the last read, since reading after recycle is not allowed.
        array.recycle();
    }

    public void setIcon(Drawable drawable) {
        mIconView.setImageDrawable(drawable);
    }

    /**
     * Values are pixels. A call such as (48, 0) changes nothing.
     */
    public void setIconSize(int w, int h) {
        if (w > 0 && h > 0) {
            mIconView.getLayoutParams().width = w;
            mIconView.getLayoutParams().height = h;
            mIconView.requestLayout();
        }
    }

    public void setName(String name) {
        mNameView.setText(name);
    }

    public void setDescription(String description) {
        mDescriptionView.setText(description);
    }

    /**
     * Pixel units match getDimensionPixelSize, so a value read from an attribute keeps its size.
     */
    public void setNameSize(int size) {
        mNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setNameColor(int color) {
        mNameView.setTextColor(color);
    }

    public void setDescriptionSize(int size) {
        mDescriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setDescriptionColor(int color) {
        mDescriptionView.setTextColor(color);
    }

    public void setDividerColor(int color) {
        mDividerView.setBackgroundColor(color);
    }

    /**
     * Writes the height in pixels straight into the divider's layout params, which come from the
     * inflated layout.
     */
    public void setDividerHeight(int height) {
        mDividerView.getLayoutParams().height = height;
        mDividerView.requestLayout();
    }

    public void setDividerVisible(boolean visible) {
        // GONE, not INVISIBLE, so a hidden divider takes no space in the row.
        mDividerView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
