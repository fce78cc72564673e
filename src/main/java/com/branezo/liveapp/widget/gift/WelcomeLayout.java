/*
 * Lays out one welcome row in code: a centre background image with the user name and a text line
 * on it, a lower background strip beneath it, and a gif image placed after the centre background
 * toward the parent's end. initView creates the five children with generated ids and applies a
 * ConstraintSet; only STYLE_LEFT has connections defined. The setters fill in the name, text, gif
 * and level backgrounds, and setStyle rebuilds all children, replacing the fields that point to
 * them. WelcomeAnimLayout reuses rows, so each setter call overwrites what the previous message
 * showed, except where a setter returns early.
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
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class WelcomeLayout extends ConstraintLayout {

    /**
     * The only style initView connects. With any other value the children get sizes but no
     * anchors.
     */
    public static final int STYLE_LEFT  = 1;

    public Context mContext;
    //动画显示的用户名称
    public String  user    = "";
    //样式
    public int     style   = STYLE_LEFT;
    //中间部分的背景
    public ImageView bgCenterIcon;
    //底部部分的背景
    public ImageView bgBottomView;
    // 用户动画
    public ImageView welcomeGif;
    //动画前的文本
    public TextView  textUser, textContent;

    public int getStyle() {
        return style;
    }

    /**
     * 设置样式
     * @param style
     */
    public void setStyle(int style) {
        // An unchanged style keeps the current children. Otherwise all are removed and recreated,
        // and the name, content, gif and level backgrounds must be set again.
        if (this.style == style) {
            return;
        }
        this.style = style;
        removeAllViews();
        initView(mContext);
    }

    public WelcomeLayout(Context context) {
        super(context);
        mContext = context;
        initView(context);
    }

    public WelcomeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(context);
    }

    public WelcomeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(context);
    }

    /**
     * The only constructor that chooses a style before initView; WelcomeAnimLayout calls it with
     * STYLE_LEFT.
     */
    public WelcomeLayout(Context mContext,int style) {
        super(mContext);
        this.mContext = mContext;
        this.style = style;
        initView(mContext);
    }

    private void initView(Context context) {
        ConstraintSet constraintSet = new ConstraintSet();

        textUser = new TextView(context);
        textUser.setId(ViewGroup.generateViewId());
        textUser.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textUser.setTextColor(Color.parseColor("#FCEC03"));
        textUser.setSingleLine(true);
        // Names wider than 80dp are ellipsized. This also bounds where textContent starts, since
        // it is anchored to the name's end.
        textUser.setMaxWidth(ResourceUtils.dp2px(80));
        textUser.setEllipsize(TextUtils.TruncateAt.END);

        textContent = new TextView(context);
        textContent.setId(ViewGroup.generateViewId());
        textContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textContent.setTextColor(Color.WHITE);
        textContent.setSingleLine(true);
        textContent.setEllipsize(TextUtils.TruncateAt.END);

        bgCenterIcon = new ImageView(context);
        bgCenterIcon.setId(ViewGroup.generateViewId());
        bgCenterIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        welcomeGif = new ImageView(context);
        welcomeGif.setId(ViewGroup.generateViewId());
        welcomeGif.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        bgBottomView = new ImageView(context);
        bgBottomView.setId(ViewGroup.generateViewId());
        bgBottomView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // Add order is drawing order, so the two backgrounds go first and the text and gif are
        // drawn over them.
        addView(bgCenterIcon);
        addView(bgBottomView);
        addView(textContent);
        addView(textUser);
        addView(welcomeGif);

        constraintSet.constrainWidth(welcomeGif.getId(), ResourceUtils.dp2px(133));
        constraintSet.constrainHeight(welcomeGif.getId(), ResourceUtils.dp2px(133));
        constraintSet.constrainWidth(bgCenterIcon.getId(), ResourceUtils.dp2px(214));
        constraintSet.constrainHeight(bgCenterIcon.getId(), ResourceUtils.dp2px(44));
        constraintSet.constrainWidth(bgBottomView.getId(), ResourceUtils.dp2px(208));
        constraintSet.constrainHeight(bgBottomView.getId(), ResourceUtils.dp2px(28));

        constraintSet.constrainWidth(textUser.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(textUser.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainWidth(textContent.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(textContent.getId(), ConstraintSet.WRAP_CONTENT);

        constraintSet.constrainWidth(welcomeGif.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(welcomeGif.getId(), ConstraintSet.WRAP_CONTENT);

        if (style == STYLE_LEFT) {

            // The centre background's bottom sits 23dp above the parent's bottom and its start
            // 20dp in from the parent's start. With its 44dp height it spans from 67dp to 23dp
            // above the bottom.
            constraintSet.connect(bgCenterIcon.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ResourceUtils.dp2px(23));
            constraintSet.connect(bgCenterIcon.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, ResourceUtils.dp2px(20));

            // The 28dp strip's bottom sits 15dp above the parent's bottom, so it spans 43dp to
            // 15dp. It overlaps the centre background's lowest 20dp and starts 2dp further in.
            constraintSet.connect(bgBottomView.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ResourceUtils.dp2px(15));
            constraintSet.connect(bgBottomView.getId(), ConstraintSet.START, bgCenterIcon.getId(), ConstraintSet.START, ResourceUtils.dp2px(2));

            // The name starts 20dp inside the centre background and is centred on it vertically.
            // textContent follows directly after the name on the same centre line.
            constraintSet.connect(textUser.getId(), ConstraintSet.START, bgCenterIcon.getId(), ConstraintSet.START, ResourceUtils.dp2px(20));
            constraintSet.connect(textUser.getId(), ConstraintSet.TOP, bgCenterIcon.getId(), ConstraintSet.TOP);
            constraintSet.connect(textUser.getId(), ConstraintSet.BOTTOM, bgCenterIcon.getId(), ConstraintSet.BOTTOM);

            constraintSet.connect(textContent.getId(), ConstraintSet.TOP, bgCenterIcon.getId(), ConstraintSet.TOP);
            constraintSet.connect(textContent.getId(), ConstraintSet.BOTTOM, bgCenterIcon.getId(), ConstraintSet.BOTTOM);
            constraintSet.connect(textContent.getId(), ConstraintSet.START, textUser.getId(), ConstraintSet.END);
            textUser.setGravity(Gravity.START);

            // Top and bottom anchors to the parent centre the gif vertically over the whole row.
            // Horizontally it lies between the centre background's end and the parent's end.
            constraintSet.connect(welcomeGif.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(welcomeGif.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
            constraintSet.connect(welcomeGif.getId(), ConstraintSet.START, bgCenterIcon.getId(), ConstraintSet.END, ResourceUtils.dp2px(-50));
            constraintSet.connect(welcomeGif.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        }

        setConstraintSet(constraintSet);
    }


    public void setUserName(String user) {
        this.user = user;
        if (textUser != null)
            textUser.setText(user);
    }

    /**
     * No field keeps this text, so a setStyle rebuild does not restore it.
     */
    public void setTextContent(String contentText) {
        if (textContent != null)
            textContent.setText(contentText);
    }

    /**
     * 设置动画
     * @param iconUrl
     */
    public void setAnimationGif(String iconUrl) {
        // On a reused row this replaces the previous user's gif in the view that WelcomeAnimLayout
        // moves and scales.
        if(welcomeGif!=null)
        ImageUtils.load(iconUrl, welcomeGif);
    }

    /**
     * 设置用户等级背景
     * @param id
     */
    public void setIdentityLevel(int id) {
        // A level of 0 or below loads nothing, so a reused row keeps the previous message's level
        // backgrounds. The resource ids come from Utils and go to ImageUtils.load.
        if (id > 0) {
            ImageUtils.load(Utils.getIdentityLevelCenterId(id), bgCenterIcon);
            ImageUtils.load(Utils.getIdentityLevelBottomId(id), bgBottomView);
        }
    }
    /**
     * Exposes the gif view so that WelcomeAnimLayout can animate its translation and scale
     * separately from the rest of the row.
     */
    public ImageView getWelcomeGif() {
        return welcomeGif;
    }

}
