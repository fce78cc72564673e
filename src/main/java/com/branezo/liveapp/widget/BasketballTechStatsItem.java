/*
 * Builds one row of a two-sided comparison in code: a title centered at the top, optional left and
 * right progress bars meeting at the middle, and a value text on each outer side, optionally
 * stacked over a smaller sub-text. initView reads the title, hasSub and noProgress attributes
 * first, because every create step branches on them. It then adds the children and records all
 * their constraints in one ConstraintSet that is applied once at the end. The steps run title,
 * center anchor, bars, then the two sides, since each later step connects to ids made by earlier
 * ones. The public setters later change only texts and bar values, never the layout.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

public class BasketballTechStatsItem extends ConstraintLayout {


    /**
     * These sizes go to TextView.setTextSize(float), so they are in sp; they are read only while
     * the children are created, so changing them afterwards restyles nothing.
     */
    public float mainSize;         // 左右主要数据的默认字号
    public float titleSize;    // 标题字号
    public float subSize;    // 左右子数据字号
    /**
     * Colors are resolved from resources once in initView and, like the sizes, apply only to views
     * created there.
     */
    public int titleColor;
    public int mainColor;
    public int subColor;

    public TextView tvLeftMain;
    public LinearLayout llLeft;
    public TextView tvLeftSub;
    public TextView tvRightMain;
    public TextView tvRightSub;
    public LinearLayout llRight;

    public TextView tvTitle;
    /**
     * Texts that the side setters store alongside the views. During construction only mTitle can
     * already hold a value, from XML; the others are still null, so those views start empty.
     */
    public String mLeftMain;
    public String mRightMain;
    public String mLeftSub;
    public String mRightSub;
    public String mTitle;
    /**
     * Read only from XML attributes and only during construction; flipping them later does not
     * rebuild the layout.
     */
    public boolean hasSub = false;
    public boolean noProgress = false;
    /**
     * A plain 5dp by 1dp view with no background, so nothing is drawn. Both bars and both sides
     * attach to its edges, which leaves a 5dp gap between the halves.
     */
    public View centerView;
    /**
     * Both stay null when noProgress is set; the side builders and progress setters test them to
     * choose their layout or to do nothing.
     */
    public ProgressBar mLeftProgress;
    public ProgressBar mRightProgress;

    /**
     * Without attrs, the defaults apply: no title, no sub-texts, and bars are created because
     * noProgress stays false.
     */
    public BasketballTechStatsItem(Context context) {
        super(context);
        initView(context, null, 0);
    }

    public BasketballTechStatsItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs, 0);

    }

    public BasketballTechStatsItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }


    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        this.mainSize = 13;
        this.titleSize = 13;
        this.subSize = 11;
        this.titleColor = ResourceUtils.getColorById(R.color.colorPrimaryText_2);
        this.mainColor = ResourceUtils.getColorById(R.color.colorPrimaryTextDark);
        this.subColor = ResourceUtils.getColorById(R.color.text_gray);
        if (attrs != null) {
            // defStyleAttr is the default style; the TypedArray is recycled right after the three
            // reads so it returns to the shared pool.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BasketballTechStatsItem, defStyleAttr, 0);
            mTitle = a.getString(R.styleable.BasketballTechStatsItem_basketball_tech_stats_title);
            hasSub = a.getBoolean(R.styleable.BasketballTechStatsItem_basketball_tech_stats_hasSub, false);
            noProgress = a.getBoolean(R.styleable.BasketballTechStatsItem_basketball_tech_stats_noProgress, false);
            a.recycle();
        }

        // Every create step records into this one set, so each child gets an id before any connect
        // call names it.
        ConstraintSet constraintSet = new ConstraintSet();

        createTitle(context, constraintSet);
        createCenterView(context, constraintSet);
        // Without bars, the title is tied to the bottom as well as the top, each with a 6dp
        // margin, and that gives the row its height; with bars, they hang 4dp below the title
        // instead.
        if (noProgress) {
            constraintSet.connect(tvTitle.getId(), ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, ResourceUtils.dp2px(6));
        } else {
            createProgress(context, constraintSet);
        }
        createLeft(context, constraintSet);
        createRight(context, constraintSet);


        // Hands over all recorded constraints in one step, after every child has been added.
        setConstraintSet(constraintSet);

    }

    /**
     * The top is attached to the parent's bottom (0 is ConstraintSet.PARENT_ID), so the view sits
     * at the bottom edge, while start and end to the parent center it horizontally; only its x
     * position matters to the views that attach to it.
     */
    private void createCenterView(Context context, ConstraintSet constraintSet) {
        centerView = new View(context);
        centerView.setId(generateViewId());
        constraintSet.constrainWidth(centerView.getId(), ResourceUtils.dp2px(5));
        constraintSet.constrainHeight(centerView.getId(), ResourceUtils.dp2px(1));
        constraintSet.connect(centerView.getId(), ConstraintSet.TOP, 0, ConstraintSet.BOTTOM);
        constraintSet.connect(centerView.getId(), ConstraintSet.START, 0, ConstraintSet.START);
        constraintSet.connect(centerView.getId(), ConstraintSet.END, 0, ConstraintSet.END);
        addView(centerView);
    }

    /**
     * 创建进度条
     */
    private void createProgress(Context context, ConstraintSet constraintSet) {
        mLeftProgress = new ProgressBar(context);
        mLeftProgress.setId(generateViewId());
        // The default ProgressBar style is indeterminate-only, which would make
        // setIndeterminate(false) and setProgress below have no effect, so the field named here is
        // set to false first.
        Utils.setFieldValue(mLeftProgress, "mOnlyIndeterminate", false);
        mLeftProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow));
        mLeftProgress.setIndeterminate(false);
        // Shows 29 of 100 with the yellow fill until setLeftProgress replaces both the value and
        // the drawable.
        mLeftProgress.setMax(100);
        mLeftProgress.setProgress(29);
        // Each bar is 112dp by 6dp; 112 plus the 15dp text gap is the 127dp offset the sides use
        // when there are no bars.
        constraintSet.constrainWidth(mLeftProgress.getId(), ResourceUtils.dp2px(112));
        constraintSet.constrainHeight(mLeftProgress.getId(), ResourceUtils.dp2px(6));

        // Unlike the left bar, this one is built with ReverseProgressbarBlue as its default style
        // resource.
        mRightProgress = new ProgressBar(context, null, 0, R.style.ReverseProgressbarBlue);
        mRightProgress.setId(generateViewId());
        Utils.setFieldValue(mRightProgress, "mOnlyIndeterminate", false);
        mRightProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_blue));
        mRightProgress.setIndeterminate(false);
        mRightProgress.setMax(100);
        mRightProgress.setProgress(29);
        constraintSet.constrainWidth(mRightProgress.getId(), ResourceUtils.dp2px(112));
        constraintSet.constrainHeight(mRightProgress.getId(), ResourceUtils.dp2px(6));

        // The left bar ends at the anchor's start and the right bar starts at its end, so they
        // meet 5dp apart at the center; both sit 4dp below the title.
        constraintSet.connect(mLeftProgress.getId(), ConstraintSet.END, centerView.getId(), ConstraintSet.START);
        constraintSet.connect(mLeftProgress.getId(), ConstraintSet.TOP, tvTitle.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(4));

        constraintSet.connect(mRightProgress.getId(), ConstraintSet.START, centerView.getId(), ConstraintSet.END);
        constraintSet.connect(mRightProgress.getId(), ConstraintSet.TOP, tvTitle.getId(), ConstraintSet.BOTTOM, ResourceUtils.dp2px(4));
        addView(mLeftProgress);
        addView(mRightProgress);

    }

    private void createRight(Context context, ConstraintSet constraintSet) {
        if (hasSub) {
            if (llRight == null) {
                llRight = new LinearLayout(context);
                llRight.setId(generateViewId());
                llRight.setOrientation(LinearLayout.VERTICAL);
                // START gravity keeps both lines flush toward the center.
                llRight.setGravity(Gravity.START);
                constraintSet.constrainHeight(llRight.getId(), ConstraintSet.WRAP_CONTENT);
                constraintSet.constrainWidth(llRight.getId(), ConstraintSet.WRAP_CONTENT);
                // With bars, the column sits 15dp past the right bar and is centered on it by
                // tying top and bottom to the bar's. Without them, 127dp from the anchor (112 +
                // 15) puts it at the same x, centered vertically in the row.
                if (mRightProgress != null) {
                    constraintSet.connect(llRight.getId(), ConstraintSet.START, mRightProgress.getId(), ConstraintSet.END, ResourceUtils.dp2px(15));
                    constraintSet.connect(llRight.getId(), ConstraintSet.TOP, mRightProgress.getId(), ConstraintSet.TOP);
                    constraintSet.connect(llRight.getId(), ConstraintSet.BOTTOM, mRightProgress.getId(), ConstraintSet.BOTTOM);
                } else {
                    constraintSet.connect(llRight.getId(), ConstraintSet.START, centerView.getId(), ConstraintSet.END, ResourceUtils.dp2px(127));
                    constraintSet.connect(llRight.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(llRight.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                }
                addView(llRight);
            }

            // mRightMain is still null here during construction, so the text starts empty until
            // setRightMain.
            if (tvRightMain == null) {
                tvRightMain = new TextView(context);
                tvRightMain.setTextSize(mainSize);
                tvRightMain.setTextColor(mainColor);
                if (!TextUtils.isEmpty(mRightMain)) {
                    tvRightMain.setText(mRightMain);
                }
            }
            // Main text goes first in the vertical column and the sub-text below it; the
            // LinearLayout places both, so neither gets constraints.
            LinearLayout.LayoutParams paramsMain = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tvRightMain.setLayoutParams(paramsMain);
            llRight.addView(tvRightMain);

            if (tvRightSub == null) {
                tvRightSub = new TextView(context);
                tvRightSub.setId(generateViewId());
                tvRightSub.setTextSize(subSize);
                tvRightSub.setTextColor(subColor);
                if (!TextUtils.isEmpty(mRightSub)) {
                    tvRightSub.setText(mRightSub);
                }
                LinearLayout.LayoutParams paramsSub = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                tvRightSub.setLayoutParams(paramsSub);
                llRight.addView(tvRightSub);
            }
        } else {
            // Without a sub-text the main text is a direct child of the ConstraintLayout, so it
            // needs its own id and constraints.
            if (tvRightMain == null) {
                tvRightMain = new TextView(context);
                tvRightMain.setTextSize(mainSize);
                tvRightMain.setTextColor(mainColor);
                if (!TextUtils.isEmpty(mRightMain)) {
                    tvRightMain.setText(mRightMain);
                }
            }
            tvRightMain.setId(generateViewId());
            constraintSet.constrainWidth(tvRightMain.getId(), ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(tvRightMain.getId(), ConstraintSet.WRAP_CONTENT);
            // createProgress builds both bars together, so both are null or both exist; placement
            // matches the column in the hasSub branch.
            if (mLeftProgress != null) {
                constraintSet.connect(tvRightMain.getId(), ConstraintSet.START, mRightProgress.getId(), ConstraintSet.END, ResourceUtils.dp2px(15));
                constraintSet.connect(tvRightMain.getId(), ConstraintSet.TOP, mRightProgress.getId(), ConstraintSet.TOP);
                constraintSet.connect(tvRightMain.getId(), ConstraintSet.BOTTOM, mRightProgress.getId(), ConstraintSet.BOTTOM);
            } else {
                constraintSet.connect(tvRightMain.getId(), ConstraintSet.START, centerView.getId(), ConstraintSet.END, ResourceUtils.dp2px(127));
                constraintSet.connect(tvRightMain.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(tvRightMain.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }

            addView(tvRightMain);
        }
    }

    /**
     * Mirror of createRight: the column uses END gravity and sits 15dp before the left bar's
     * start, or 127dp before the anchor without bars, so the texts right-align toward the center.
     */
    private void createLeft(Context context, ConstraintSet constraintSet) {
        if (hasSub) {
            if (llLeft == null) {
                llLeft = new LinearLayout(context);
                llLeft.setId(generateViewId());
                llLeft.setOrientation(LinearLayout.VERTICAL);
                llLeft.setGravity(Gravity.END);
                constraintSet.constrainHeight(llLeft.getId(), ConstraintSet.WRAP_CONTENT);
                constraintSet.constrainWidth(llLeft.getId(), ConstraintSet.WRAP_CONTENT);
                if (mLeftProgress != null) {
                    constraintSet.connect(llLeft.getId(), ConstraintSet.END, mLeftProgress.getId(), ConstraintSet.START, ResourceUtils.dp2px(15));
                    constraintSet.connect(llLeft.getId(), ConstraintSet.TOP, mLeftProgress.getId(), ConstraintSet.TOP);
                    constraintSet.connect(llLeft.getId(), ConstraintSet.BOTTOM, mLeftProgress.getId(), ConstraintSet.BOTTOM);
                } else {
                    constraintSet.connect(llLeft.getId(), ConstraintSet.END, centerView.getId(), ConstraintSet.START, ResourceUtils.dp2px(127));
                    constraintSet.connect(llLeft.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                    constraintSet.connect(llLeft.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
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
            LinearLayout.LayoutParams paramsMain = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            tvLeftMain.setLayoutParams(paramsMain);
            llLeft.addView(tvLeftMain);

            if (tvLeftSub == null) {
                tvLeftSub = new TextView(context);
                tvLeftSub.setId(generateViewId());
                tvLeftSub.setTextSize(subSize);
                tvLeftSub.setTextColor(subColor);
                if (!TextUtils.isEmpty(mLeftSub)) {
                    tvLeftSub.setText(mLeftSub);
                }
                LinearLayout.LayoutParams paramsSub = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                tvLeftSub.setLayoutParams(paramsSub);
                llLeft.addView(tvLeftSub);
            }
        } else {
            if (tvLeftMain == null) {
                tvLeftMain = new TextView(context);
                tvLeftMain.setTextSize(mainSize);
                tvLeftMain.setTextColor(mainColor);
                if (!TextUtils.isEmpty(mLeftMain)) {
                    tvLeftMain.setText(mLeftMain);
                }
            }
            tvLeftMain.setId(generateViewId());
            constraintSet.constrainWidth(tvLeftMain.getId(), ConstraintSet.WRAP_CONTENT);
            constraintSet.constrainHeight(tvLeftMain.getId(), ConstraintSet.WRAP_CONTENT);
            if (mLeftProgress != null) {
                constraintSet.connect(tvLeftMain.getId(), ConstraintSet.END, mLeftProgress.getId(), ConstraintSet.START, ResourceUtils.dp2px(15));
                constraintSet.connect(tvLeftMain.getId(), ConstraintSet.TOP, mLeftProgress.getId(), ConstraintSet.TOP);
                constraintSet.connect(tvLeftMain.getId(), ConstraintSet.BOTTOM, mLeftProgress.getId(), ConstraintSet.BOTTOM);
            } else {
                constraintSet.connect(tvLeftMain.getId(), ConstraintSet.END, centerView.getId(), ConstraintSet.START, ResourceUtils.dp2px(127));
                constraintSet.connect(tvLeftMain.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(tvLeftMain.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
            }
            addView(tvLeftMain);
        }
    }

    /**
     * Centered by tying start and end to the parent with wrap_content width; the 6dp top margin
     * applies only without bars, pairing with the 6dp bottom margin set in initView.
     */
    private void createTitle(Context context, ConstraintSet constraintSet) {
        if (tvTitle != null) {
            return;
        }
        tvTitle = new TextView(context);
        tvTitle.setId(generateViewId());
        constraintSet.connect(tvTitle.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(tvTitle.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);
        constraintSet.connect(tvTitle.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, noProgress ? ResourceUtils.dp2px(6) : 0);
        constraintSet.constrainWidth(tvTitle.getId(), ConstraintSet.WRAP_CONTENT);
        constraintSet.constrainHeight(tvTitle.getId(), ConstraintSet.WRAP_CONTENT);
        tvTitle.setTextSize(titleSize);
        tvTitle.setTextColor(titleColor);
        // mTitle holds the XML attribute here; without it the title stays empty until setTitle.
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setText(mTitle);
        }
        addView(tvTitle);
    }

    /**
     * Fixes max at 100, so progress reads as a percentage.
     */
    public void setLeftProgress(int progress) {
        setLeftProgress(progress, 100);
    }

    /**
     * When this side's share is under half of max, or zero, the fill switches to the gray
     * drawable. For example, with max 100 a value of 40 turns gray (40 < 60) and 50 does not (50 <
     * 50 is false) and keeps the yellow drawable. Does nothing when the row was built with
     * noProgress.
     */
    public void setLeftProgress(int progress, int max) {
        if (mLeftProgress != null) {
            mLeftProgress.setMax(max);
            mLeftProgress.setProgress(progress);
            // The zero check matters when max is 0: for 0 of 0, 0 < 0 is false, yet the bar still
            // turns gray.
            if (progress < (max - progress) || progress == 0) {
                mLeftProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_right));
            } else {
                mLeftProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_yellow));
            }
        }
    }

    public void setRightProgress(int progress) {
        setRightProgress(progress, 100);
    }

    /**
     * Same rule as setLeftProgress, using the gray and blue drawables for the right side.
     */
    public void setRightProgress(int progress, int max) {
        if (mRightProgress != null) {
            mRightProgress.setMax(max);
            mRightProgress.setProgress(progress);
            // The right bar's gray fill is the left-variant drawable, while the left bar uses the
            // right-variant one.
            if (progress < (max - progress) || progress == 0) {
                mRightProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_gray_left));
            } else {
                mRightProgress.setProgressDrawable(ResourceUtils.getDrawableById(R.drawable.bg_progressbar_blue));
            }
        }
    }

    /**
     * Only the view changes; mTitle is not updated, unlike the side setters.
     */
    public void setTitle(String title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * The int goes to TextView.setText(int), so it must be a string resource id, not a number to
     * display.
     */
    public void setTitle(int title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * Keeps mLeftMain in step with the view's text.
     */
    public void setLeftMain(String leftMain) {
        mLeftMain = leftMain;
        if (tvLeftMain != null) {
            tvLeftMain.setText(leftMain);
        }
    }

    public void setRightMain(String rightMain) {
        mRightMain = rightMain;
        if (tvRightMain != null) {
            tvRightMain.setText(rightMain);
        }
    }

    /**
     * tvLeftSub exists only when hasSub was set; otherwise the text is stored but never shown.
     */
    public void setLeftSub(String leftSub) {
        mLeftSub = leftSub;
        if (tvLeftSub != null) {
            tvLeftSub.setText(leftSub);
        }
    }

    public void setRightSub(String rightSub) {
        mRightSub = rightSub;
        if (tvRightSub != null) {
            tvRightSub.setText(rightSub);
        }
    }
}
