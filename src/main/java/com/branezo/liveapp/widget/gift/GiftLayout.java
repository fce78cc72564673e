/*
 * Builds a horizontal gift banner in code: a 250×40dp background image with a user icon, name and
 * action text, a gift name and a 68dp gift picture, plus an "x" icon followed by a row of digit
 * images when created with a positive gift count. initView creates every child, gives each a
 * generated id, and collects sizes and anchors in one ConstraintSet that is applied at the end.
 * Style 1 anchors the banner to the parent's start; any other value mirrors it against the
 * parent's end. The setters update the children afterwards, while setStyle discards and rebuilds
 * them, so the child fields are replaced whenever the style changes.
 */
package com.branezo.liveapp.widget.gift;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class GiftLayout extends ConstraintLayout {

    /**
     * Initial text of textUser. initView reads this field, so the value stored by setUser is shown
     * again after a setStyle rebuild.
     */
    public String user = "测试用户";
    /**
     * Written into textAction by initView, so the value stored by setAction also survives a
     * setStyle rebuild.
     */
    public String action = "送出";
    /**
     * Value 1 lays the banner out from the parent's start; every other value uses the mirrored
     * layout. Only initView reads it, so assigning it directly changes nothing until the views are
     * rebuilt through setStyle.
     */
    public int style = 1;
    /**
     * Only initView reads this: xView and countLayout are created only when it is above 0 at build
     * time and otherwise stay null. setGiftCount does not update it.
     */
    public int giftCount = 0;
    //用户名、动作和礼物名称
    public TextView textUser, textAction, textGiftName;
    //礼物图片和用户头像
    public ImageView ivGift, ivIcon;
    //背景图片
    public ImageView bgView;
    //礼物数值的布局
    public LinearLayout countLayout;
    //x图标
    public ImageView xView;
    /**
     * Kept for setGiftCount, which creates digit views after construction, and for the rebuild in
     * setStyle.
     */
    public Context    mContext;

    public GiftLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public GiftLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public GiftLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * The only constructor that sets style and giftCount before initView runs; the other three
     * build style 1 with no count views.
     */
    public GiftLayout(Context mContext,int style,int giftCount) {
        super(mContext);
        this.mContext = mContext;
        this.style = style;
        this.giftCount = giftCount;
        initView(mContext);
    }

    private void initView(Context context) {
        // Sizes and connections are only recorded here; nothing is positioned until
        // setConstraintSet applies them at the end. Each child gets a generated id first, because
        // ConstraintSet addresses views by id.
        ConstraintSet constraintSet = new ConstraintSet();

        textUser = new TextView(context);
        textUser.setId(ViewGroup.generateViewId());
        textUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textUser.setTextColor(Color.WHITE);
        textUser.setText(user);
        textUser.setSingleLine(true);
        textUser.setEllipsize(TextUtils.TruncateAt.END);

        textAction = new TextView(context);
        textAction.setId(ViewGroup.generateViewId());
        textAction.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textAction.setTextColor(Color.WHITE);
        textAction.setText(action);
        textAction.setSingleLine(true);
        textAction.setEllipsize(TextUtils.TruncateAt.END);

        textGiftName = new TextView(context);
        textGiftName.setId(ViewGroup.generateViewId());
        textGiftName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textGiftName.setTextColor(Color.parseColor("#FFEA51"));
        textGiftName.setSingleLine(true);
        textGiftName.setEllipsize(TextUtils.TruncateAt.END);

        ivGift = new ImageView(context);
        ivGift.setId(ViewGroup.generateViewId());
        ivGift.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        ivIcon = new ImageView(context);
        ivIcon.setId(ViewGroup.generateViewId());
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        bgView = new ImageView(context);
        bgView.setId(ViewGroup.generateViewId());
        bgView.setBackgroundResource(R.mipmap.suspension_gift_bg);

        //动态增加控件
        if (giftCount > 0) {
            // The count views exist only for a positive giftCount at build time. Later calls to
            // setGiftCount can show or hide them but never create them.
            xView = new ImageView(context);
            xView.setId(ViewGroup.generateViewId());
            xView.setImageResource(R.drawable.icon_gift_num_x);

            countLayout = new LinearLayout(context);
            countLayout.setId(ViewGroup.generateViewId());
            countLayout.setOrientation(LinearLayout.HORIZONTAL);

            addView(xView);
            constraintSet.constrainWidth(xView.getId(), ResourceUtils.dp2px(16));
            constraintSet.constrainHeight(xView.getId(), ResourceUtils.dp2px(16));

            addView(countLayout);
            constraintSet.constrainWidth(countLayout.getId(), ConstraintSet.WRAP_CONTENT);
            // WRAP_CONTENT width grows with the number of digit images. The 24dp minimum keeps a
            // 24dp slot even for a single digit.
            constraintSet.constrainMinWidth(countLayout.getId(), ResourceUtils.dp2px(24));
            constraintSet.constrainHeight(countLayout.getId(), ResourceUtils.dp2px(24));
        }
        // Children are drawn in the order they are added, so the background goes first and the
        // images and text added after it appear on top.
        addView(bgView);
        addView(ivGift);
        addView(ivIcon);
        addView(textAction);
        addView(textUser);
        addView(textGiftName);

        // ivGift is 68dp tall and the background 40dp. Both end up centred vertically on the
        // parent, so the gift picture overhangs the background by (68 - 40) / 2 = 14dp above and
        // below.
        constraintSet.constrainWidth(ivGift.getId(), ResourceUtils.dp2px(68));
        constraintSet.constrainHeight(ivGift.getId(), ResourceUtils.dp2px(68));
        constraintSet.constrainWidth(ivIcon.getId(), ResourceUtils.dp2px(36));
        constraintSet.constrainHeight(ivIcon.getId(), ResourceUtils.dp2px(36));
        // Width 0 makes the name fill the space between its start and end anchors, which the
        // ellipsis relies on to cut long names. In either style the name spans 250 - (4 + 36 + 4)
        // - (68 + 4) = 134dp.
        constraintSet.constrainWidth(textUser.getId(), 0);
        constraintSet.constrainHeight(textUser.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(textAction.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(textAction.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(textGiftName.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(textGiftName.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(bgView.getId(), ResourceUtils.dp2px(250));
        constraintSet.constrainHeight(bgView.getId(), ResourceUtils.dp2px(40));

        // Style 1 reads left to right: icon at the background's start, text after it, the gift
        // picture against the background's end, and the count views beyond that end.
        if (style == 1) {
            constraintSet.connect(bgView.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(bgView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            constraintSet.connect(bgView.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);

            // The 36dp icon is centred on the gift picture's vertical span, which also places it
            // at the banner's vertical centre.
            constraintSet.connect(ivIcon.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.START, bgView.getId(), ConstraintSet.START, ResourceUtils.dp2px(4));

            constraintSet.connect(ivGift.getId(), ConstraintSet.END, bgView.getId(), ConstraintSet.END);
            constraintSet.connect(ivGift.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(ivGift.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            constraintSet.connect(textUser.getId(), ConstraintSet.TOP, ivIcon.getId(), ConstraintSet.TOP);
            constraintSet.connect(textUser.getId(), ConstraintSet.START, ivIcon.getId(), ConstraintSet.END, ResourceUtils.dp2px(4));
            constraintSet.connect(textUser.getId(), ConstraintSet.END, ivGift.getId(), ConstraintSet.START, ResourceUtils.dp2px(4));
            // LEFT gravity keeps short names next to the icon inside the stretched 134dp text
            // area.
            textUser.setGravity(Gravity.LEFT);

            constraintSet.connect(textAction.getId(), ConstraintSet.START, ivIcon.getId(), ConstraintSet.END, ResourceUtils.dp2px(4));
            // textAction sits 2dp below the name. textGiftName shares its top and starts 6dp after
            // it, so the action and gift name read as one line.
            constraintSet.connect(textAction.getId(), ConstraintSet.TOP, textUser.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(2));

            constraintSet.connect(textGiftName.getId(), ConstraintSet.TOP, textAction.getId(), ConstraintSet.TOP);
            constraintSet.connect(textGiftName.getId(), ConstraintSet.START, textAction.getId(), ConstraintSet.END, ResourceUtils.dp2px(6));

            if (giftCount > 0) {
                // The "x" icon starts 15dp past the background's end, with its bottom 8dp above
                // the background's bottom. countLayout follows 3dp after it on the same bottom
                // line.
                constraintSet.connect(xView.getId(), ConstraintSet.START, bgView.getId(), ConstraintSet.END, ResourceUtils.dp2px(15));
                constraintSet.connect(xView.getId(), ConstraintSet.BOTTOM, bgView.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(8));

                constraintSet.connect(countLayout.getId(), ConstraintSet.START, xView.getId(), ConstraintSet.END, ResourceUtils.dp2px(3));
                constraintSet.connect(countLayout.getId(), ConstraintSet.BOTTOM, bgView.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(8));
            }

        } else {
            // Mirror of style 1. The background is pinned to the parent's end and takes its
            // vertical position from ivGift, which is centred in the parent. The icon now sits at
            // the background's end and the gift picture at its start.
            constraintSet.connect(bgView.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            constraintSet.connect(bgView.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(bgView.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

            constraintSet.connect(ivIcon.getId(), ConstraintSet.TOP, ivGift.getId(), ConstraintSet.TOP);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.BOTTOM, ivGift.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(ivIcon.getId(), ConstraintSet.END, bgView.getId(), ConstraintSet.END, ResourceUtils.dp2px(4));

            constraintSet.connect(ivGift.getId(), ConstraintSet.START, bgView.getId(), ConstraintSet.START);
            constraintSet.connect(ivGift.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(ivGift.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

            constraintSet.connect(textUser.getId(), ConstraintSet.TOP, ivIcon.getId(), ConstraintSet.TOP);
            constraintSet.connect(textUser.getId(), ConstraintSet.END, ivIcon.getId(), ConstraintSet.START, ResourceUtils.dp2px(4));
            constraintSet.connect(textUser.getId(), ConstraintSet.START, ivGift.getId(), ConstraintSet.END, ResourceUtils.dp2px(4));
            // RIGHT gravity keeps short names against the icon, which is on the right in this
            // layout.
            textUser.setGravity(Gravity.RIGHT);

            constraintSet.connect(textAction.getId(), ConstraintSet.END, ivIcon.getId(), ConstraintSet.START, ResourceUtils.dp2px(4));
            constraintSet.connect(textAction.getId(), ConstraintSet.TOP, textUser.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(2));

            constraintSet.connect(textGiftName.getId(), ConstraintSet.TOP, textAction.getId(), ConstraintSet.TOP);
            // The gift name now ends 6dp before textAction, so it reads to the left of the action
            // text.
            constraintSet.connect(textGiftName.getId(), ConstraintSet.END, textAction.getId(), ConstraintSet.START, ResourceUtils.dp2px(6));

            if (giftCount > 0) {
                // The count views grow leftwards here: "x" ends 15dp before the background's
                // start, and countLayout ends 3dp before the "x".
                constraintSet.connect(xView.getId(), ConstraintSet.END, bgView.getId(), ConstraintSet.START, ResourceUtils.dp2px(15));
                constraintSet.connect(xView.getId(), ConstraintSet.BOTTOM, bgView.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(8));

                constraintSet.connect(countLayout.getId(), ConstraintSet.END, xView.getId(), ConstraintSet.START, ResourceUtils.dp2px(3));
                constraintSet.connect(countLayout.getId(), ConstraintSet.BOTTOM, bgView.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(8));
            }
        }
        setConstraintSet(constraintSet);
    }


    public void setUser(String user) {
        this.user = user;
        if (textUser != null) {
            textUser.setText(user);
        }
    }

    public void setAction(String action) {
        this.action = action;
        if (textAction != null) {
            textAction.setText(action);
        }
    }

    /**
     * Unlike setIvIcon and setTextGiftName, this passes a null or empty url straight to ImageUtils
     * without checking it.
     */
    public void setGiftImageUrl(String url) {
        ImageUtils.loadImage(ivGift,url,R.drawable.picture_icon_placeholder,R.drawable.picture_icon_placeholder);
    }

    public void setGiftImageLocalPath(String imagePath) {
        ImageUtils.loadFileImage(ivGift, imagePath);
    }

    public void setTextGiftName(String giftName) {
        // A null or empty name returns early, so the previous gift name stays on screen. No field
        // keeps the name, so after a setStyle rebuild no gift name shows until this is called
        // again.
        if (TextUtils.isEmpty(giftName)) {
            return;
        }
        if (textGiftName != null) {
            textGiftName.setText(giftName);
        }
    }

    public void setIvIcon(String url) {
        // A null or empty url leaves the current icon in place rather than clearing it.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (ivIcon != null) {
            ImageUtils.loadCircle(url, R.mipmap.icon_user_header,ivIcon);
        }
    }

    /**
     * 设置礼物数值
     * @param giftNumber
     */
    public void setGiftCount(int giftNumber) {
        // Zero or a negative number hides the count views; a positive one rebuilds the digit row.
        // Because negatives never reach the loop, every character is a decimal digit.
        if (giftNumber > 0) {
            if (xView != null) xView.setVisibility(VISIBLE);
            if (countLayout != null) {
                // Each digit becomes one image: 25 gives '2' and '5', two ImageViews using
                // Utils.getGiftCountIconId("2") and ("5"). removeAllViews runs first so that a
                // shorter number, such as 9 after 25, leaves no old digits behind.
                char[] cs = String.valueOf(giftNumber).toCharArray();
                countLayout.removeAllViews();
                for (char c : cs){
                    // Uses mContext because this runs after construction, when no context argument
                    // is at hand.
                    ImageView imageView = new ImageView(mContext);
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
                    imageView.setImageResource(Utils.getGiftCountIconId(String.valueOf(c)));
                    countLayout.addView(imageView);
                }
                countLayout.setVisibility(VISIBLE);
            }

        } else {
            if (xView != null) xView.setVisibility(GONE);
            if (countLayout != null) countLayout.setVisibility(GONE);
        }
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        // The same style returns without rebuilding. Otherwise every child, including the count
        // views, is removed and recreated. Only the user, action and giftCount fields carry over
        // to the new views, so the gift name, images and digit row must be set again.
        if (this.style == style) {
            return;
        }
        this.style = style;
        removeAllViews();
        initView(mContext);
    }

}
