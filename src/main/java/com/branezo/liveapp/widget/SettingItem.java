/*
 * Builds a settings row in code. The three-argument constructor reads the SettingItem XML
 * attributes into public fields, and initView then creates the child views from those fields and
 * ties them together with one ConstraintSet. A title sits on the left and a content text fills the
 * space to its right. An optional round icon sits before the right-hand part, which is an arrow, a
 * text, a toggle image or nothing, chosen by settingStyle. An optional divider runs along the
 * bottom. The setters afterwards only change views that initView created; none of them rebuilds
 * the layout.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.UUID;

public class SettingItem extends ConstraintLayout {

    public TextView tvTitle;
    public TextView tvContent;
    /**
     * Created only when resIdIcon is not -1, so it stays null for rows without the
     * src_icon_content attribute.
     */
    public CircleImageView icon;
    /**
     * Of tvRight, ivArrow and switchButton, only the one matching settingStyle is created; the
     * others stay null.
     */
    public TextView tvRight;
    public ImageView ivArrow;
    public ImageView switchButton;
    /**
     * Called with the new checked state after each tap on the switch image; while null, taps only
     * toggle the image.
     */
    public SwitchChangeListener onSwitchChangeListener;
    // 默认右侧箭头样式
    public int settingStyle = SettingStyle.arrow.ordinal();

    public String textTitle;
    public int textColorTitle;
    public int textSizeTitle;
    public Drawable drawableStartTitle;
    public int drawablePaddingTitle;

    public Drawable arrow;

    public Drawable backgroundTextRight;
    public int textColorRight;
    public int textSizeRight;
    public String textRight;

    public int textColorContent;
    public int textSizeContent;

    public String textContent;

    public int widthSwitchButton;
    public int heightSwitchButton;
    /**
     * Horizontal insets of the divider in pixels, applied as its start and end margins; both
     * default to 0.
     */
    public int paddingLeftLine;
    public int paddingRightLine;

    /**
     * Drawable resource for the icon, or -1 when the attribute is absent; only a value other than
     * -1 makes initView create the icon.
     */
    public int resIdIcon;
    /**
     * Side of the square icon in pixels, default 44dp; it is also handed to the image loaders as
     * the target size.
     */
    public int sizeIcon;

    /**
     * Divider thickness in pixels, default 1dp.
     */
    public int lineHeight;
    public int lineColor;
    public boolean showLine;

    // 设置右侧样式
    public enum SettingStyle {
        /**
         * initView compares the integer setting_style attribute with these ordinals, so arrow is
         * 0, text 1, switchButton 2 and none 3. Reordering the constants changes which style an
         * XML value selects.
         */
        arrow, text, switchButton, none
    }

    /**
     * No XML attributes are given here, so every field takes the default used when an attribute
     * is missing.
     */
    public SettingItem(Context context) {
        this(context, null);
    }

    /**
     * Used for XML inflation; it passes defStyleAttr 0, so no theme default style is applied.
     */
    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Field initialisers run after the superclass constructor and before the rest of the
     * constructor body, so this END value is already set when initView applies it to the content
     * text.
     */
    public int contentGravity = Gravity.END;

    /**
     * Every attribute falls back to a default when absent; for example, a missing text_size_title
     * gives sp2px(14). All sizes are kept in pixels.
     */
    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItem, defStyleAttr, 0);
        textColorTitle = typedArray.getColor(R.styleable.SettingItem_text_color_title, ResourceUtils.getColorById(R.color.common_black_text));
        textSizeTitle = typedArray.getDimensionPixelSize(R.styleable.SettingItem_text_size_title, ResourceUtils.sp2px(14));
        textTitle = typedArray.getString(R.styleable.SettingItem_text_title);
        Drawable drawableStart = typedArray.getDrawable(R.styleable.SettingItem_drawable_start);
        drawableStartTitle = drawableStart;
        drawablePaddingTitle = typedArray.getDimensionPixelSize(R.styleable.SettingItem_drawable_padding, ResourceUtils.dp2px(9));
        arrow = typedArray.getDrawable(R.styleable.SettingItem_arrow);

        textColorRight = typedArray.getColor(R.styleable.SettingItem_text_color_right, ResourceUtils.getColorById(R.color.common_gray_text));
        textSizeRight = typedArray.getDimensionPixelSize(R.styleable.SettingItem_text_size_right, ResourceUtils.sp2px(14));
        textRight = typedArray.getString(R.styleable.SettingItem_text_right);
        backgroundTextRight = typedArray.getDrawable(R.styleable.SettingItem_background_text_right);

        textColorContent = typedArray.getColor(R.styleable.SettingItem_text_color_content, ResourceUtils.getColorById(R.color.common_gray_text));
        textSizeContent = typedArray.getDimensionPixelSize(R.styleable.SettingItem_text_size_content, ResourceUtils.sp2px(14));
        textContent = typedArray.getString(R.styleable.SettingItem_text_content);

        // Read as a plain integer and matched against SettingStyle ordinals in initView; any value
        // other than 0, 1 or 2 gets the layout with no right-hand widget.
        settingStyle = typedArray.getInt(R.styleable.SettingItem_setting_style, SettingStyle.arrow.ordinal());
        widthSwitchButton = typedArray.getDimensionPixelSize(R.styleable.SettingItem_width_switch_button, ResourceUtils.dp2px(40));
        heightSwitchButton = typedArray.getDimensionPixelSize(R.styleable.SettingItem_height_switch_button, ResourceUtils.dp2px(24));

        resIdIcon = typedArray.getResourceId(R.styleable.SettingItem_src_icon_content, -1);
        sizeIcon = typedArray.getDimensionPixelSize(R.styleable.SettingItem_size_icon_content, ResourceUtils.dp2px(44));

        lineHeight = typedArray.getDimensionPixelSize(R.styleable.SettingItem_height_line, ResourceUtils.dp2px(1));
        lineColor = typedArray.getColor(R.styleable.SettingItem_color_line, ResourceUtils.getColorById(R.color.underline_ml5));
        paddingLeftLine = typedArray.getDimensionPixelSize(R.styleable.SettingItem_padding_left_line, 0);
        paddingRightLine = typedArray.getDimensionPixelSize(R.styleable.SettingItem_padding_right_line, 0);


        // Defaults to true, so a divider is added unless the attribute is set to false.
        showLine = typedArray.getBoolean(R.styleable.SettingItem_showLine, true);
        // Recycled only after the last read; from here on the fields hold everything initView
        // needs.
        typedArray.recycle();

        initView(context);
    }

    /**
     * Creates each child, gives it an id, adds it, and records its constraints in one
     * ConstraintSet that is applied at the end. Constraints are tied by id, so every view gets an
     * id before connect is called on it.
     */
    private void initView(Context context) {
        ConstraintSet constraintSet = new ConstraintSet();
        // 设置标题
        tvTitle = new TextView(context);
        tvTitle.setId(View.generateViewId());
        // The sizes were read as pixels, so the unit here is PX; SP would scale them a second
        // time.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTitle);
        tvTitle.setTextColor(textColorTitle);
        tvTitle.setText(textTitle);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Without a start drawable the title is plain text and drawablePaddingTitle goes unused.
        if (drawableStartTitle != null) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableStartTitle, null, null, null);
            tvTitle.setCompoundDrawablePadding(drawablePaddingTitle);
        }
        addView(tvTitle);

        constraintSet.connect(tvTitle.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(tvTitle.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(tvTitle.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // The title has no end constraint, so it keeps its own width and the content begins right
        // after it.
        constraintSet.constrainWidth(tvTitle.getId(), LayoutParams.WRAP_CONTENT);
        constraintSet.constrainHeight(tvTitle.getId(), LayoutParams.WRAP_CONTENT);

        // 设置图标
        if (resIdIcon != -1) {
            // 头像控件
            icon = new CircleImageView(context);
            // On API 17 and up the framework id generator is used; older versions fall back to the
            // hash of a random UUID.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                icon.setId(View.generateViewId());
            } else {
                icon.setId(UUID.randomUUID().hashCode());
            }
            addView(icon);

            constraintSet.connect(icon.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(icon.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(icon.getId(), sizeIcon);
            constraintSet.constrainHeight(icon.getId(), sizeIcon);

            // 本地资源文件
            ImageUtils.loadResImage(icon, resIdIcon, sizeIcon);
        }

        // 设置内容
        if (tvContent != null) {
            removeView(tvContent);
            tvContent = null;
        }
        tvContent = new TextView(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            tvContent.setId(View.generateViewId());
        } else {
            tvContent.setId(UUID.randomUUID().hashCode());
        }
        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeContent);
        tvContent.setTextColor(textColorContent);
        tvContent.setText(textContent);
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        // The default END alignment pushes short content against the right-hand widget.
        tvContent.setGravity(contentGravity);

        addView(tvContent);

        // Leaves a 5dp gap between the end of the title and the content.
        constraintSet.connect(tvContent.getId(), ConstraintSet.START, tvTitle.getId(), ConstraintSet.END, ResourceUtils.dp2px(5));
        constraintSet.connect(tvContent.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(tvContent.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // A width of 0 means match constraints, so the content stretches between its start and the
        // end anchor that the style branch below chooses.
        constraintSet.constrainWidth(tvContent.getId(), 0);
        constraintSet.constrainHeight(tvContent.getId(), LayoutParams.WRAP_CONTENT);


        // 设置右侧样式
        if (settingStyle == SettingStyle.arrow.ordinal()) {
            ivArrow = new ImageView(context);
            ivArrow.setId(View.generateViewId());
            ivArrow.setImageDrawable(arrow);
            addView(ivArrow);

            constraintSet.connect(ivArrow.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(ivArrow.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(ivArrow.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(ivArrow.getId(), LayoutParams.WRAP_CONTENT);
            constraintSet.constrainHeight(ivArrow.getId(), LayoutParams.WRAP_CONTENT);

            // With an icon the chain runs content, 10dp gap, icon, 2dp gap, arrow. Without an icon
            // the content ends 2dp before the arrow.
            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ivArrow.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, ivArrow.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ivArrow.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            }
        } else if (settingStyle == SettingStyle.text.ordinal()) {
            // Any earlier right-hand text view is removed first, so only one is attached.
            if (tvRight != null) {
                removeView(tvRight);
                tvRight = null;
            }
            tvRight = new TextView(context);
            if (backgroundTextRight != null) {
                tvRight.setBackground(backgroundTextRight);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                tvRight.setId(View.generateViewId());
            } else {
                tvRight.setId(UUID.randomUUID().hashCode());
            }
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRight);
            tvRight.setTextColor(textColorRight);
            // A missing text_right attribute shows an empty label.
            tvRight.setText(textRight != null ? textRight : "");
            addView(tvRight);

            constraintSet.connect(tvRight.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(tvRight.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(tvRight.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(tvRight.getId(), LayoutParams.WRAP_CONTENT);
            constraintSet.constrainHeight(tvRight.getId(), LayoutParams.WRAP_CONTENT);

            // The gaps are swapped compared with the arrow style: content, 2dp gap, icon, 10dp
            // gap, right-hand text.
            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, tvRight.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, tvRight.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, tvRight.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            }
        } else if (settingStyle == SettingStyle.switchButton.ordinal()) {
            switchButton = new ImageView(context);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                switchButton.setId(View.generateViewId());
            } else {
                switchButton.setId(UUID.randomUUID().hashCode());
            }
            // The selected flag of this image is the switch's only state; getSwitch and setSwitch
            // read and write it.
            switchButton.setImageResource(R.drawable.selector_switch_button);
            addView(switchButton);

            constraintSet.connect(switchButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(switchButton.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(switchButton.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            // Fixed size taken from the attributes, 40dp by 24dp by default.
            constraintSet.constrainWidth(switchButton.getId(), widthSwitchButton);
            constraintSet.constrainHeight(switchButton.getId(), heightSwitchButton);

            // Toggles the state first and then reports the new value, so the listener sees the
            // state after the tap.
            switchButton.setOnClickListener(v -> {
                switchButton.setSelected(!switchButton.isSelected());
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onSwitchChange(switchButton.isSelected());
                }
            });

            // Same chain and gaps as the text style, but ending at the switch.
            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, switchButton.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, switchButton.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, switchButton.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            }
        } else {
            // With no right-hand widget, the icon ends at the parent's end if there is one, and
            // the content otherwise.
            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            }
        }

        // 设置分割线
        if (showLine) {
            View lineView = new View(context);
            lineView.setId(generateViewId());
            lineView.setBackgroundColor(lineColor);
            lineView.setPadding(paddingLeftLine, 0, paddingRightLine, 0);
            addView(lineView);

            // The margins inset the divider; for example, a paddingLeftLine of 16px starts it 16px
            // from the left edge, and width 0 makes it span what remains.
            constraintSet.connect(lineView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, paddingRightLine);
            constraintSet.connect(lineView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, paddingLeftLine);
            constraintSet.connect(lineView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(lineView.getId(), 0);
            constraintSet.constrainHeight(lineView.getId(), lineHeight);
        }
        // Applied once, after every child is added, so each id in the set belongs to a view
        // already in the layout.
        setConstraintSet(constraintSet);
    }

    /**
     * Returns null only when there is no content view; empty content gives an empty string.
     */
    public String getContent() {
        return tvContent != null && tvContent.getText() != null ? tvContent.getText().toString() : null;
    }

    /**
     * Sets the state without calling onSwitchChangeListener. Does nothing unless the style is
     * switchButton.
     */
    public void setSwitch(boolean isChecked) {
        if (switchButton != null) {
            switchButton.setSelected(isChecked);
        }
    }

    /**
     * INVISIBLE keeps the arrow's space, so the content and icon constrained to it stay where they
     * are.
     */
    public void hideArrow() {
        if (ivArrow != null) ivArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * A null title is shown as empty text.
     */
    public void setTitle(String text) {
        if (tvTitle != null) {
            tvTitle.setText(text != null ? text : "");
        }
    }

    public void setContent(CharSequence text) {
        if (tvContent != null) {
            tvContent.setText(text != null ? text : "");
        }
    }


    public void setContentTextColor(int color) {
        tvContent.setTextColor(color);
    }

    /**
     * The text is stored in textRight in every style, but only the text style has a view to
     * display it.
     */
    public void setRightText(String text) {
        this.textRight = text;
        if (tvRight != null) {
            tvRight.setText(text != null ? text : "");
        }
    }

    public void setArrowStyle(int viewId) {
        ivArrow.setImageResource(viewId);
    }

    /**
     * Only the text style has a right-hand text view; in any other style the listener is not
     * attached.
     */
    public void setRightTextClickListener(View.OnClickListener listener) {
        if (tvRight != null) {
            tvRight.setOnClickListener(listener);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param url 远程图片url
     */
    public void setIconUrl(String url) {
        // The icon exists only when src_icon_content was set, so without it the URL is ignored. A
        // placeholder drawable and sizeIcon are passed to the loader.
        if (icon != null) {
            ImageUtils.loadImageWithCorner(icon, url, R.drawable.ic_place_holder_user_header, sizeIcon);
        }
    }

    /**
     * Stores the gravity as well as applying it to the current content view.
     */
    public void setContentGravity(int gravity) {
        this.contentGravity = gravity;
        if (tvContent != null) {
            tvContent.setGravity(contentGravity);
        }
    }

    /**
     * 加载圆角图片
     *
     * @param filePath 本地图片
     */
    public void setIconFilePath(String filePath) {
        if (icon != null) {
            ImageUtils.loadFileImageWithCorner(icon, filePath, sizeIcon);
        }
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * Returns false when there is no switch, which is the case in every style except switchButton.
     */
    public boolean getSwitch() {
        return switchButton != null && switchButton.isSelected();
    }

    public void setOnSwitchChangeListener(SwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    /**
     * Receives the state the switch holds after the tap.
     */
    public interface SwitchChangeListener {
        void onSwitchChange(boolean check);
    }
}
