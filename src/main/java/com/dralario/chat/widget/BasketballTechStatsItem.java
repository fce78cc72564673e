/*
 * Builds one row of a two-sided basketball statistics comparison entirely in code: a centred
 * title, an optional pair of progress bars on either side of a tiny centre spacer, and a value
 * text on each side that can be two lines. The constructors read title, hasSub and noProgress from
 * XML attributes, then initView creates the children in a fixed order and gathers all their
 * positions in one ConstraintSet that is applied at the end. Afterwards, callers push values
 * through the setters, which only touch views that were actually created; the progress setters
 * also pick the bar drawable from how large a side's share is.
 */
package com.dralario.chat.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * Field initializers run after super() returns and before initView, so the sizes and colours below
 * are ready when the children are built.
 */
public class BasketballTechStatsItem extends ConstraintLayout {

    /**
     * mTitle comes from the XML attribute; the four value strings have no initializer and are null
     * during construction, so the value TextViews start empty and get their text through the
     * setters.
     */
    public String mTitle;
    public String mLeftMain;
    public String mRightMain;
    public String mLeftSub;
    public String mRightSub;

    // 是否需要各显示两行文字（40.3% 19/56）
    public boolean hasSub = false;
    // 是否不需要显示ProgressBar
    // 在不需要显示ProgressBar时对其他View的间距
    public boolean noProgress = false;

    /**
     * Both bars stay null when noProgress is set, which is why the progress setters and the text
     * placement check them for null.
     */
    public ProgressBar mLeftProgress;
    public ProgressBar mRightProgress;
    public TextView tvTitle;
    public LinearLayout llLeft;
    public TextView tvLeftMain;
    public TextView tvLeftSub;
    public LinearLayout llRight;
    public TextView tvRightMain;
    public TextView tvRightSub;
    public View centerView;

    /**
     * These sizes go to TextView.setTextSize(float), so they are in sp; they are applied once when
     * each TextView is created and changing them later does not restyle existing views.
     */
    public float mainSize = 13;
    public float titleSize = 13;
    public float subSize = 11;
    /**
     * Colours are resolved once per instance while the fields are initialised.
     */
    public int titleColor = ResourceUtils.getColorById(R.color.colorPrimaryText_2);
    public int mainColor = ResourceUtils.getColorById(R.color.colorPrimaryTextDark);
    public int subColor = ResourceUtils.getColorById(R.color.text_gray);

    public BasketballTechStatsItem(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BasketballTechStatsItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);
    }

    public BasketballTechStatsItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: the title and centre spacer must exist before the bars, because the bars
     * attach to their ids, and the bars must exist before the texts, because createLeft and
     * createRight pick their anchors by checking whether the bars are null.
     */
    private void initView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BasketballTechStatsItem,
                    defStyle, 0);
            mTitle = ta.getString(R.styleable.BasketballTechStatsItem_basketball_tech_stats_title);
            hasSub = ta.getBoolean(R.styleable.BasketballTechStatsItem_basketball_tech_stats_hasSub, false);
            noProgress = ta.getBoolean(R.styleable.BasketballTechStatsItem_basketball_tech_stats_noProgress, false);
            ta.recycle();
        }

        // A fresh ConstraintSet rather than a clone of this layout, so only the constraints added
        // in these methods take effect.
        ConstraintSet set = new ConstraintSet();
        createTitle(context, set);

        // 中间的分割浮标位置
        createCenterView(context, set);

        // 双向进度条
        if (noProgress) {
            // Without bars, the title is pinned 6dp from the bottom as well as 6dp from the top
            // (set in createTitle), so the title alone sets the row height.
            set.connect(tvTitle.getId(), ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, ResourceUtils.dp2px(6));
        } else {
            createProgress(context, set);
        }

        createLeft(context, set);
        createRight(context, set);

        // Applied only after every child has been added, so all the ids it refers to are present.
        setConstraintSet(set);
    }

    /**
     * 分割浮标
     */
    private void createCenterView(Context context, ConstraintSet set) {
        // A 5dp by 1dp spacer; the bars attach to its two edges, leaving a 5dp gap between them at
        // the horizontal centre.
        centerView = new View(context);
        centerView.setId(generateViewId());
        set.constrainWidth(centerView.getId(), ResourceUtils.dp2px(5));
        set.constrainHeight(centerView.getId(), ResourceUtils.dp2px(1));

        set.connect(centerView.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
        // Tying both start and end to the parent centres the spacer horizontally.
        set.connect(centerView.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(centerView.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        addView(centerView);
    }

    /**
     * 分别创建左右进度条
     */
    private void createProgress(Context context, ConstraintSet set) {
        mLeftProgress = new ProgressBar(context);
        mLeftProgress.setId(generateViewId());
        // A ProgressBar built with the default style is indeterminate-only, and in that state
        // setIndeterminate(false) does not take effect; clearing mOnlyIndeterminate first lets the
        // next calls switch the bar to determinate progress.
        Utils.setFieldValue(mLeftProgress,
                "mOnlyIndeterminate", false);
        mLeftProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow));
        mLeftProgress.setIndeterminate(false);
        mLeftProgress.setMax(100);
        // Starts at 29 of 100 with the yellow drawable set directly, so the gray-below-half rule
        // in setLeftProgress does not apply until that method is called.
        mLeftProgress.setProgress(29);

        // 112dp wide; the 127dp offsets used for text when there are no bars equal this width plus
        // the 15dp text gap.
        set.constrainWidth(mLeftProgress.getId(), ResourceUtils.dp2px(112));
        set.constrainHeight(mLeftProgress.getId(), ResourceUtils.dp2px(6));

        // Unlike the left bar, the right one is built with the four-argument constructor and its
        // own style resource.
        mRightProgress = new ProgressBar(context, null, 0, R.style.ReverseProgressbarBlue);
        mRightProgress.setId(generateViewId());
        Utils.setFieldValue(mRightProgress,
                "mOnlyIndeterminate", false);
        mRightProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_blue));
        mRightProgress.setIndeterminate(false);
        mRightProgress.setMax(100);
        mRightProgress.setProgress(29);

        set.constrainWidth(mRightProgress.getId(), ResourceUtils.dp2px(112));
        set.constrainHeight(mRightProgress.getId(), ResourceUtils.dp2px(6));

        // The left bar's end meets the spacer's start, and both bars sit 4dp below the title.
        set.connect(mLeftProgress.getId(), ConstraintSet.END,
                centerView.getId(), ConstraintSet.START);
        set.connect(mLeftProgress.getId(), ConstraintSet.TOP,
                tvTitle.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(4));

        set.connect(mRightProgress.getId(), ConstraintSet.START,
                centerView.getId(), ConstraintSet.END);
        set.connect(mRightProgress.getId(), ConstraintSet.TOP,
                tvTitle.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(4));

        addView(mLeftProgress);
        addView(mRightProgress);
    }

    /**
     * 创建右边文字
     */
    private void createRight(Context context, ConstraintSet set) {
        // 如果有两行文字需要显示
        if (hasSub && llRight == null) {
            // With two lines, both texts go into a vertical LinearLayout; START gravity aligns the
            // lines on the edge next to the bar, mirroring END on the left side.
            llRight = new LinearLayout(context);
            llRight.setId(generateViewId());
            llRight.setOrientation(LinearLayout.VERTICAL);
            llRight.setGravity(Gravity.START);
            set.constrainHeight(llRight.getId(), ConstraintSet.WRAP_CONTENT);
            set.constrainWidth(llRight.getId(), ConstraintSet.WRAP_CONTENT);
            // With bars, the block sits 15dp after the right bar and is vertically centred on it
            // through its top and bottom links. Without bars it sits 127dp (112 + 15) from the
            // spacer, the same horizontal spot it would take beside a bar, centred on the whole
            // row.
            if (mRightProgress != null) {
                set.connect(llRight.getId(), ConstraintSet.START,
                        mRightProgress.getId(), ConstraintSet.END, ResourceUtils.dp2px(15));
                set.connect(llRight.getId(), ConstraintSet.TOP,
                        mRightProgress.getId(), ConstraintSet.TOP);
                set.connect(llRight.getId(), ConstraintSet.BOTTOM,
                        mRightProgress.getId(), ConstraintSet.BOTTOM);
            } else {
                set.connect(llRight.getId(), ConstraintSet.START,
                        centerView.getId(), ConstraintSet.END, ResourceUtils.dp2px(127));
                set.connect(llRight.getId(), ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(llRight.getId(), ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            addView(llRight);
        }

        // Created only once; mRightMain is normally still null here, so the text usually stays
        // empty until setRightMain.
        if (tvRightMain == null) {
            tvRightMain = new TextView(context);
            tvRightMain.setTextSize(mainSize);
            tvRightMain.setTextColor(mainColor);
            if (!TextUtils.isEmpty(mRightMain)) {
                tvRightMain.setText(mRightMain);
            }
        }
        // Inside the LinearLayout the text needs no id because the LinearLayout places it;
        // otherwise it gets an id and its own constraints using the same anchor rule as the
        // two-line block.
        if (llRight != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvRightMain.setLayoutParams(params);
            llRight.addView(tvRightMain);
        } else {
            tvRightMain.setId(generateViewId());
            set.constrainWidth(tvRightMain.getId(), ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(tvRightMain.getId(), ConstraintSet.WRAP_CONTENT);
            if (mLeftProgress != null) {
                set.connect(tvRightMain.getId(), ConstraintSet.START,
                        mRightProgress.getId(), ConstraintSet.END, ResourceUtils.dp2px(15));
                set.connect(tvRightMain.getId(), ConstraintSet.TOP,
                        mRightProgress.getId(), ConstraintSet.TOP);
                set.connect(tvRightMain.getId(), ConstraintSet.BOTTOM,
                        mRightProgress.getId(), ConstraintSet.BOTTOM);
            } else {
                set.connect(tvRightMain.getId(), ConstraintSet.START,
                        centerView.getId(), ConstraintSet.END, ResourceUtils.dp2px(127));
                set.connect(tvRightMain.getId(), ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(tvRightMain.getId(), ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            addView(tvRightMain);
        }

        // Added after the main text, so it appears below it; llRight is non-null here because the
        // same hasSub condition created it.
        if (hasSub && tvRightSub == null) {
            tvRightSub = new TextView(context);
            tvRightSub.setId(generateViewId());
            tvRightSub.setTextSize(subSize);
            tvRightSub.setTextColor(subColor);
            if (!TextUtils.isEmpty(mRightSub)) {
                tvRightSub.setText(mRightSub);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvRightSub.setLayoutParams(params);
            llRight.addView(tvRightSub);
        }
    }

    /**
     * 创建左边文字
     */
    private void createLeft(Context context, ConstraintSet set) {
        // 如果有两行文字需要显示
        if (hasSub && llLeft == null) {
            // Mirror of createRight: END gravity keeps both lines aligned to the edge facing the
            // left bar.
            llLeft = new LinearLayout(context);
            llLeft.setId(generateViewId());
            llLeft.setOrientation(LinearLayout.VERTICAL);
            llLeft.setGravity(Gravity.END);
            set.constrainHeight(llLeft.getId(), ConstraintSet.WRAP_CONTENT);
            set.constrainWidth(llLeft.getId(), ConstraintSet.WRAP_CONTENT);
            // Anchors to the left bar's start with a 15dp gap, or to 127dp before the spacer when
            // there are no bars.
            if (mLeftProgress != null) {
                set.connect(llLeft.getId(), ConstraintSet.END,
                        mLeftProgress.getId(), ConstraintSet.START, ResourceUtils.dp2px(15));
                set.connect(llLeft.getId(), ConstraintSet.TOP,
                        mLeftProgress.getId(), ConstraintSet.TOP);
                set.connect(llLeft.getId(), ConstraintSet.BOTTOM,
                        mLeftProgress.getId(), ConstraintSet.BOTTOM);
            } else {
                set.connect(llLeft.getId(), ConstraintSet.END,
                        centerView.getId(), ConstraintSet.START, ResourceUtils.dp2px(127));
                set.connect(llLeft.getId(), ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(llLeft.getId(), ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            addView(llLeft);
        }
        if (tvLeftMain == null) {
            tvLeftMain = new TextView(context);
            tvLeftMain.setTextSize(mainSize);
            tvLeftMain.setTextColor(mainColor);
            if (!TextUtils.isEmpty(mLeftMain)) {
                tvLeftMain.setText(mLeftMain);
            }
        }
        // Same choice as on the right: a child of the LinearLayout when there are two lines,
        // otherwise a directly constrained view with its own id.
        if (llLeft != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLeftMain.setLayoutParams(params);
            llLeft.addView(tvLeftMain);
        } else {
            tvLeftMain.setId(generateViewId());
            set.constrainWidth(tvLeftMain.getId(), ConstraintSet.WRAP_CONTENT);
            set.constrainHeight(tvLeftMain.getId(), ConstraintSet.WRAP_CONTENT);
            if (mLeftProgress != null) {
                set.connect(tvLeftMain.getId(), ConstraintSet.END, mLeftProgress.getId(), ConstraintSet.START, ResourceUtils.dp2px(15));
                set.connect(tvLeftMain.getId(), ConstraintSet.TOP, mLeftProgress.getId(), ConstraintSet.TOP);
                set.connect(tvLeftMain.getId(), ConstraintSet.BOTTOM, mLeftProgress.getId(), ConstraintSet.BOTTOM);
            } else {
                set.connect(tvLeftMain.getId(), ConstraintSet.END,
                        centerView.getId(), ConstraintSet.START, ResourceUtils.dp2px(127));
                set.connect(tvLeftMain.getId(), ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                set.connect(tvLeftMain.getId(), ConstraintSet.BOTTOM,
                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            addView(tvLeftMain);
        }
        // Placed under the main text inside llLeft; without hasSub no sub view exists and
        // setLeftSub only stores the string.
        if (hasSub && tvLeftSub == null) {
            tvLeftSub = new TextView(context);
            tvLeftSub.setId(generateViewId());
            tvLeftSub.setTextSize(subSize);
            tvLeftSub.setTextColor(subColor);
            if (!TextUtils.isEmpty(mLeftSub)) {
                tvLeftSub.setText(mLeftSub);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            tvLeftSub.setLayoutParams(params);
            llLeft.addView(tvLeftSub);
        }
    }

    /**
     * 创建标题文字
     */
    private void createTitle(Context context, ConstraintSet set) {
        // Keeps a second call from adding another title view.
        if (tvTitle != null) {
            return;
        }

        tvTitle = new TextView(context);
        tvTitle.setId(generateViewId());

        set.connect(tvTitle.getId(), ConstraintSet.START,
                ConstraintSet.PARENT_ID, ConstraintSet.START);
        set.connect(tvTitle.getId(), ConstraintSet.END,
                ConstraintSet.PARENT_ID, ConstraintSet.END);
        // The 6dp top margin is used only without bars, matching the 6dp bottom margin added in
        // initView.
        set.connect(tvTitle.getId(), ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                noProgress ? ResourceUtils.dp2px(6) : 0);

        set.constrainWidth(tvTitle.getId(), ConstraintSet.WRAP_CONTENT);
        set.constrainHeight(tvTitle.getId(), ConstraintSet.WRAP_CONTENT);

        tvTitle.setTextSize(titleSize);
        tvTitle.setTextColor(titleColor);
        // mTitle is null or empty when the attribute is missing, and the title then stays blank.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }

        addView(tvTitle);
    }

    /**
     * Does nothing for a row built with noProgress. Max is set before progress so the value is
     * clamped against the new max: with max 200 and progress 150, setting progress first would
     * clamp it to the old max of 100.
     */
    public void setLeftProgress(int progress, int max) {
        if (mLeftProgress != null) {
            mLeftProgress.setMax(max);
            mLeftProgress.setProgress(progress);
            // Switches to the gray drawable when progress is under half of max, or zero. With max
            // 100, 40 < 60 turns gray, while 50 < 50 is false and uses the yellow drawable. With
            // max 0 and progress 0 the comparison is false, so the == 0 clause is what makes zero
            // gray.
            if (progress < max - progress || progress == 0) {
                mLeftProgress.setProgressDrawable(
                        ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_right));
            } else {
                mLeftProgress.setProgressDrawable(
                        ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow));
            }
        }
    }

    /**
     * Uses a max of 100, so progress reads as a percentage.
     */
    public void setLeftProgress(int progress) {
        setLeftProgress(progress, 100);
    }

    /**
     * Same threshold as setLeftProgress but with the right-hand drawables; for example, 30 of 60
     * gives 30 < 30, which is false, so the bar turns blue. A gray right bar uses the gray_left
     * drawable and a gray left bar uses gray_right.
     */
    public void setRightProgress(int progress, int max) {
        if (mRightProgress != null) {
            mRightProgress.setMax(max);
            mRightProgress.setProgress(progress);
            if (progress < max - progress || progress == 0) {
                mRightProgress.setProgressDrawable(
                        ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_left));
            } else {
                mRightProgress.setProgressDrawable(
                        ResourceUtils.getDrawableById(R.drawable.bg_progressbar_blue));
            }
        }
    }

    public void setRightProgress(int progress) {
        setRightProgress(progress, 100);
    }

    /**
     * Updates only the view, not mTitle; tvTitle is always created during construction, so the
     * null check only matters before initView has run.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Takes a string resource id.
     */
    public void setTitle(int resId) {
        if (tvTitle != null) {
            tvTitle.setText(resId);
        }
    }

    /**
     * Stores the string and updates the view if it exists; the stored field is otherwise read only
     * while the views are being created.
     */
    public void setLeftMain(String mLeftMain) {
        this.mLeftMain = mLeftMain;
        if (tvLeftMain != null) tvLeftMain.setText(mLeftMain);
    }

    public void setRightMain(String mRightMain) {
        this.mRightMain = mRightMain;
        if (tvRightMain != null) tvRightMain.setText(mRightMain);
    }

    /**
     * tvLeftSub exists only if hasSub was true at construction; otherwise the string is kept in
     * the field but never shown.
     */
    public void setLeftSub(String mLeftSub) {
        this.mLeftSub = mLeftSub;
        if (tvLeftSub != null) tvLeftSub.setText(mLeftSub);
    }

    /**
     * Same as setLeftSub for the right side, depending on tvRightSub.
     */
    public void setRightSub(String mRightSub) {
        this.mRightSub = mRightSub;
        if (tvRightSub != null) tvRightSub.setText(mRightSub);
    }
}
