/*
 * Builds a settings row as a ConstraintLayout whose children are all created in code: a title
 * pinned to the start, a content text filling the space after it, an optional round icon, one
 * right-side element chosen by the style attribute (arrow image, text or toggle image), and an
 * optional bottom divider. The constructor first reads every XML attribute into the public fields,
 * then initView builds the views from those fields and applies a single ConstraintSet, so the
 * fields are build-time configuration. After construction only the setters change what is shown;
 * assigning a field alone rebuilds nothing. Switch state is the toggle image's selected flag, and
 * each click reports the new value through SwitchChangeListener.
 */
package com.dralario.chat.widget;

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

import com.dralario.chat.R;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.UUID;

/**
 * @description 设置条目控件，支持4种样式
 */
public class SettingItem extends ConstraintLayout {
    public TextView tvTitle;
    public TextView tvContent;
    public TextView tvRight;
    public CircleImageView icon;
    public ImageView ivArrow;

    public ImageView switchButton;
    /**
     * Only called from the toggle's click handler, so setSwitch changes state without notifying
     * it.
     */
    public SwitchChangeListener onSwitchChangeListener;

    public int textColorTitle;
    public int textSizeTitle;
    public String textTitle;
    public Drawable drawableStartTitle;//标题左侧drawable
    public int drawablePaddingTitle;//标题左侧drawable内边距
    public int textColorRight;
    public int textSizeRight;
    public String textRight;
    public Drawable backgroundTextRight;//右侧文本背景
    public int textColorContent;
    public int textSizeContent;
    public String textContent;
    /**
     * Stored as an enum ordinal, so the XML setting_style value must follow the enum order: 0
     * arrow, 1 text, 2 switchButton, 3 none. Any other number falls through to the branch with no
     * right-side view.
     */
    public int settingStyle = SettingStyle.arrow.ordinal();
    public Drawable arrow;//箭头图标
    public int widthSwitchButton;//开关按钮宽
    public int heightSwitchButton;//开关按钮高
    /**
     * -1 means no src_icon_content attribute was given; initView then creates no icon and the icon
     * setters do nothing.
     */
    public int resIdIcon;
    public int sizeIcon;
    public int lineColor;
    public int lineHeight;
    public int paddingLeftLine;
    public int paddingRightLine;
    public boolean showLine;
    /**
     * Read by initView when the content text is built; setContentGravity updates both this field
     * and the live view.
     */
    public int contentGravity = Gravity.END;

    public SettingItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The TypedArray must be fully read before recycle, and every field must be set before
        // initView, because initView reads the fields and not the attributes.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem, defStyleAttr, 0);
        textColorTitle = ta.getColor(R.styleable.SettingItem_text_color_title, ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        // getDimensionPixelSize returns pixels, so the default is converted from sp here and the
        // views later apply the size as raw pixels.
        textSizeTitle = ta.getDimensionPixelSize(R.styleable.SettingItem_text_size_title, ResourceUtils.sp2px(14));
        textTitle = ta.getString(R.styleable.SettingItem_text_title);
        drawableStartTitle = ta.getDrawable(R.styleable.SettingItem_drawable_start);
        drawablePaddingTitle = ta.getDimensionPixelSize(R.styleable.SettingItem_drawable_padding, ResourceUtils.dp2px(9));
        arrow = ta.getDrawable(R.styleable.SettingItem_arrow);
        textColorRight = ta.getColor(R.styleable.SettingItem_text_color_right, ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
        textSizeRight = ta.getDimensionPixelSize(R.styleable.SettingItem_text_size_right, ResourceUtils.sp2px(14));
        textRight = ta.getString(R.styleable.SettingItem_text_right);
        backgroundTextRight = ta.getDrawable(R.styleable.SettingItem_background_text_right);
        textColorContent = ta.getColor(R.styleable.SettingItem_text_color_content, ResourceUtils.getColorById(R.color.colorPrimaryTextGray));
        textSizeContent = ta.getDimensionPixelSize(R.styleable.SettingItem_text_size_content, ResourceUtils.sp2px(14));
        textContent = ta.getString(R.styleable.SettingItem_text_content);
        // If no style is given the row gets an arrow.
        settingStyle = ta.getInt(R.styleable.SettingItem_setting_style, SettingStyle.arrow.ordinal());
        widthSwitchButton = ta.getDimensionPixelSize(R.styleable.SettingItem_width_switch_button, ResourceUtils.dp2px(40));
        heightSwitchButton = ta.getDimensionPixelSize(R.styleable.SettingItem_height_switch_button, ResourceUtils.dp2px(24));
        resIdIcon = ta.getResourceId(R.styleable.SettingItem_src_icon_content, -1);
        sizeIcon = ta.getDimensionPixelSize(R.styleable.SettingItem_size_icon_content, ResourceUtils.dp2px(44));
        lineHeight = ta.getDimensionPixelSize(R.styleable.SettingItem_height_line, ResourceUtils.dp2px(1));
        lineColor = ta.getColor(R.styleable.SettingItem_color_line, ResourceUtils.getColorById(R.color.colorPrimaryBg));
        paddingLeftLine = ta.getDimensionPixelSize(R.styleable.SettingItem_padding_left_line, 0);
        paddingRightLine = ta.getDimensionPixelSize(R.styleable.SettingItem_padding_right_line, 0);
        // Defaults to true, so every row has a divider unless showLine is set to false.
        showLine = ta.getBoolean(R.styleable.SettingItem_showLine, true);
        ta.recycle();
        initView(context);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * No XML attributes are given here, so every field takes the default used when an attribute
     * is missing.
     */
    public SettingItem(Context context) {
        // Passes a null AttributeSet, so every ta.get* call in the three-argument constructor
        // returns its fallback and the row becomes an arrow style with no title text and no icon.
        this(context, null);
    }

    /**
     * 创建view
     *
     * @param context
     */
    private void initView(Context context) {
        // Collects every child's constraints and is applied once at the end, after every child has
        // been added, because the constraints refer to the children's ids.
        ConstraintSet constraintSet = new ConstraintSet();
        tvTitle = new TextView(context);
        // Each child needs an id for ConstraintSet; API 17 and later use generateViewId, and older
        // levels use a random UUID's hash as the id.
        if (Build.VERSION.SDK_INT >= 17) {
            tvTitle.setId(ViewGroup.generateViewId());
        } else {
            tvTitle.setId(UUID.randomUUID().hashCode());
        }

        // The size is already in pixels, so COMPLEX_UNIT_PX stops TextView from scaling it a
        // second time as sp.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeTitle);
        tvTitle.setTextColor(textColorTitle);
        tvTitle.setText(textTitle);
        // Single line with an end ellipsis keeps the row one line high however long the title is.
        tvTitle.setSingleLine(true);
        tvTitle.setGravity(Gravity.CENTER_VERTICAL);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);


        if (drawableStartTitle != null) {
            tvTitle.setCompoundDrawablesWithIntrinsicBounds(drawableStartTitle, null, null, null);
            tvTitle.setCompoundDrawablePadding(drawablePaddingTitle);
        }

        addView(tvTitle);
        // Start, top and bottom links pin the title to the left edge and centre it vertically, and
        // WRAP_CONTENT lets it take only the width its text needs.
        constraintSet.connect(tvTitle.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(tvTitle.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(tvTitle.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.constrainWidth(tvTitle.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(tvTitle.getId(), ConstraintSet.WRAP_CONTENT);


        // The icon is centred vertically at a fixed square size, and its horizontal position comes
        // only from the end link set by the style branch below.
        if (resIdIcon != -1) {
            icon = new CircleImageView(context);
            if (Build.VERSION.SDK_INT >= 17) {
                icon.setId(ViewGroup.generateViewId());
            } else {
                icon.setId(UUID.randomUUID().hashCode());
            }

            addView(icon);
            constraintSet.connect(icon.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(icon.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(icon.getId(), sizeIcon);
            constraintSet.constrainHeight(icon.getId(), sizeIcon);
            // The bitmap is requested at sizeIcon so it matches the square the constraints give
            // the view.
            ImageUtils.loadResImage(icon, resIdIcon, sizeIcon);

        }

        if (tvContent != null) {
            removeView(tvContent);
            tvContent = null;
        }

        tvContent = new TextView(context);
        if (Build.VERSION.SDK_INT >= 17) {
            tvContent.setId(ViewGroup.generateViewId());
        } else {
            tvContent.setId(UUID.randomUUID().hashCode());
        }

        tvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeContent);
        tvContent.setTextColor(textColorContent);
        tvContent.setText(textContent);
        tvContent.setSingleLine(true);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
        tvContent.setGravity(contentGravity);

        addView(tvContent);
        // Starts 5dp after the title; with MATCH_CONSTRAINT width it stretches to whatever its end
        // is linked to in the style branches, so the text fills the gap between the title and the
        // right-side element.
        constraintSet.connect(tvContent.getId(), ConstraintSet.START, tvTitle.getId(), ConstraintSet.END, ResourceUtils.dp2px(5));
        constraintSet.connect(tvContent.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        constraintSet.connect(tvContent.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        constraintSet.constrainWidth(tvContent.getId(), ConstraintSet.MATCH_CONSTRAINT);
        constraintSet.constrainHeight(tvContent.getId(), ConstraintSet.WRAP_CONTENT);

        // Each style adds its own right-side view and chains the middle views to it from the end:
        // in arrow style, content then a 10dp gap, icon then a 2dp gap, arrow.
        if (settingStyle == SettingStyle.arrow.ordinal()) {
            ivArrow = new ImageView(context);
            if (Build.VERSION.SDK_INT >= 17) {
                ivArrow.setId(ViewGroup.generateViewId());
            } else {
                ivArrow.setId(UUID.randomUUID().hashCode());
            }
            // The arrow drawable comes only from the arrow attribute; without it the image is set
            // to null and has no intrinsic size.
            ivArrow.setImageDrawable(arrow);
            addView(ivArrow);
            constraintSet.connect(ivArrow.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(ivArrow.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(ivArrow.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(ivArrow.getId(), ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(ivArrow.getId(), ConstraintSet.WRAP_CONTENT);


            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ivArrow.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, ivArrow.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ivArrow.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            }
        } else if (settingStyle == SettingStyle.text.ordinal()) {

            // In text style the order from the end is tvRight, then icon 10dp before it, then
            // content 2dp before the icon.
            if (tvRight != null) {
                removeView(tvRight);
                tvRight = null;
            }

            tvRight = new TextView(context);
            if (backgroundTextRight != null)
                tvRight.setBackground(backgroundTextRight);
            if (Build.VERSION.SDK_INT >= 17) {
                tvRight.setId(ViewGroup.generateViewId());
            } else {
                tvRight.setId(UUID.randomUUID().hashCode());
            }

            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizeRight);
            tvRight.setTextColor(textColorRight);
            // A missing text_right attribute gives an empty string so the view still exists and
            // setRightText can fill it later.
            tvRight.setText(textRight == null ? "" : textRight);
            addView(tvRight);
            constraintSet.connect(tvRight.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(tvRight.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(tvRight.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(tvRight.getId(), ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(tvRight.getId(), ConstraintSet.WRAP_CONTENT);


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
            if (Build.VERSION.SDK_INT >= 17) {
                switchButton.setId(ViewGroup.generateViewId());
            } else {
                switchButton.setId(UUID.randomUUID().hashCode());
            }
            switchButton.setImageResource(R.drawable.selector_switch_button);

            addView(switchButton);
            constraintSet.connect(switchButton.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(switchButton.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(switchButton.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(switchButton.getId(), widthSwitchButton);
            constraintSet.constrainHeight(switchButton.getId(), heightSwitchButton);
            // Toggles the selected flag first, then passes the new value to the listener, so the
            // listener sees the state after the click.
            switchButton.setOnClickListener(view -> {
                switchButton.setSelected(!switchButton.isSelected());
                if (onSwitchChangeListener != null) {
                    onSwitchChangeListener.onSwitchChange(switchButton.isSelected());
                }
            });

            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, switchButton.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, switchButton.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, switchButton.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));
            }
        } else {
            if (tvContent != null && icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, icon.getId(), ConstraintSet.START, ResourceUtils.dp2px(10));
            } else if (tvContent != null) {
                constraintSet.connect(tvContent.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            } else if (icon != null) {
                constraintSet.connect(icon.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            }
        }

        // The divider is pinned to the bottom edge and spans the width between the parent's start
        // and end, less the left and right line indents.
        if (showLine) {
            View line = new View(context);
            if (Build.VERSION.SDK_INT >= 17) {
                line.setId(ViewGroup.generateViewId());
            } else {
                line.setId(UUID.randomUUID().hashCode());
            }
            line.setBackgroundColor(lineColor);
            line.setPadding(paddingLeftLine, 0, paddingRightLine, 0);
            addView(line);
            constraintSet.connect(line.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, paddingRightLine);
            constraintSet.connect(line.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, paddingLeftLine);
            constraintSet.connect(line.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.constrainWidth(line.getId(), ConstraintSet.MATCH_CONSTRAINT);
            constraintSet.constrainHeight(line.getId(), lineHeight);
        }
        // Applies every collected constraint to this layout in one step.
        setConstraintSet(constraintSet);
    }

    /**
     * Returns the content text as a String, or null when there is no content view or it has no
     * text.
     */
    public String getContent() {
        if (tvContent != null && tvContent.getText() != null) {
            return tvContent.getText().toString();
        }

        return null;
    }

    /**
     * Only sets the selected flag, so the listener is not notified; no effect outside switch
     * style.
     */
    public void setSwitch(boolean select) {
        if (switchButton != null)
            switchButton.setSelected(select);
    }

    /**
     * Reports false when the row is not in switch style because no toggle exists.
     */
    public boolean getSwitch() {
        if (switchButton != null)
            return switchButton.isSelected();
        return false;
    }

    /**
     * 隐藏箭头
     */
    public void hideArrow() {
        // INVISIBLE keeps the arrow's space, so the content and icon linked to its start keep
        // their positions.
        if (ivArrow != null)
            ivArrow.setVisibility(View.INVISIBLE);
    }

    /**
     * A null title shows as empty text.
     */
    public void setTitle(String title) {
        if (tvTitle != null)
            tvTitle.setText(title == null ? "" : title);
    }

    public void setContent(CharSequence content) {
        if (tvContent != null)
            tvContent.setText(content == null ? "" : content);
    }

    /**
     * The text is stored even when this row has no right text view, but it is shown only in text
     * style.
     */
    public void setRightText(String rightText) {
        this.textRight = rightText;
        if (tvRight != null)
            tvRight.setText(textRight == null ? "" : textRight);
    }


    /**
     * Has effect only in text style, where tvRight exists.
     */
    public void setRightTextClickListener(OnClickListener l) {
        if (tvRight != null)
            tvRight.setOnClickListener(l);
    }

    /**
     * Works only when an icon was configured at build time; loading shows the user-header
     * placeholder and requests the image at sizeIcon.
     */
    public void setIconUrl(String url) {
        if (icon != null) {
            ImageUtils.loadImageWithCorner(icon, url, R.drawable.ic_place_holder_user_header, sizeIcon);
        }
    }

    public void setContentGravity(int contentGravity) {
        this.contentGravity = contentGravity;
        if (tvContent != null)
            tvContent.setGravity(contentGravity);
    }

    /**
     * 设置本地图片文件路径
     *
     * @param iconFilePath
     */
    public void setIconFilePath(String iconFilePath) {
        // Same rule as setIconUrl: nothing happens without an icon view.
        if (icon != null) {
            ImageUtils.loadFileImageWithCorner(icon, iconFilePath, sizeIcon);
        }
    }

    public void setOnSwitchChangeListener(SwitchChangeListener onSwitchChangeListener) {
        this.onSwitchChangeListener = onSwitchChangeListener;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public TextView getTvContent() {
        return tvContent;
    }

    /**
     * 设置样式
     */
    public enum SettingStyle {
        arrow,//右侧箭头
        text, //右侧文字
        switchButton, //右侧开关按钮
        none //无右侧
    }

    /**
     * 开关切换监听
     */
    public interface SwitchChangeListener {
        /**
         * isOpen is the toggle's selected flag after the click.
         */
        void onSwitchChange(boolean isOpen);
    }
}
