/*
 * A LinearLayout that inflates the emoji panel: a ViewPager of emoji pages and possibly a sticker
 * page, a horizontal tab strip kept in step with the pager, and a delete button. XML attributes
 * set the column counts and whether only emoji or also the GIF page are shown. They are read in
 * the constructor before init, so they decide the page count and whether tabs exist. Emoji clicks
 * go to the EmojiClickListener that is set, and the delete button's selected state tracks whether
 * the paired text field has text.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

public class EmotionLayout extends LinearLayout {

    public Context mContext;
    public ViewPager mViewPager;
    public EmotionViewPagerAdapter emotionPagerAdapter;
    public EmojiClickListener emojiClickListener;
    public RecyclerView rvTabs;
    /**
     * Defaults used when the XML attributes are absent.
     */
    public int EMOJI_COLUMNS = 7;
    public int STICKER_COLUMNS = 4;
    public TabAdapter tabAdapter;
    public ImageView ivDel;

    public boolean showGifEomji = false;
    // 只显示 emoji，不显示标签栏
    public boolean showEomjiOnly = false;

    public EmotionLayout(Context context) {
        this(context, null);
    }

    public EmotionLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmotionLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.EmotionLayout, defStyleAttr, 0);
        EMOJI_COLUMNS = a.getInt(R.styleable.EmotionLayout_emoji_columns, EMOJI_COLUMNS);
        STICKER_COLUMNS = a.getInt(R.styleable.EmotionLayout_sticker_columns, STICKER_COLUMNS);
        showEomjiOnly = a.getBoolean(R.styleable.EmotionLayout_showEmojiOnly,false);
        showGifEomji = a.getBoolean(R.styleable.EmotionLayout_showGifEmoji, false);
        a.recycle();
        // init runs after the attributes are read, since the pager's page count and the tab strip
        // depend on them.
        init();
    }

    private void init() {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater no views are created, leaving the pager, tabs and delete button
        // null.
        if (inflater == null) return;
        inflater.inflate(R.layout.emotion_layout, this);
        mViewPager = findViewById(R.id.vpEmotioin);
        ivDel = findViewById(R.id.iv_del);
        ivDel.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onRemoveEmoji();
            }
        });
        rvTabs = findViewById(R.id.rv_tab);

        // Two pages only when tabs are allowed, GIF display is on and StickerManager has at least
        // one category; otherwise just the emoji page.
        emotionPagerAdapter = new EmotionViewPagerAdapter(EMOJI_COLUMNS, STICKER_COLUMNS,
                !showEomjiOnly && StickerManager.getInstance().getStickerCategories().size() > 0 && showGifEomji ? 2 : 1);
        // emojiClickListener is still null when this runs from the constructor;
        // setEmojiClickListener later passes the real listener to the adapter.
        emotionPagerAdapter.setEmojiClickListener(emojiClickListener);
        mViewPager.setAdapter(emotionPagerAdapter);

        // In emoji-only mode no tab adapter is created, which is why onPageSelected checks for
        // null.
        if (!showEomjiOnly) {
            initTabs();
        }
        initListener();
    }

    private void initTabs() {
        rvTabs.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        tabAdapter = new TabAdapter(mContext);
        tabAdapter.setShowEmojiOnly(showEomjiOnly);
        tabAdapter.setShowGifEmoji(showGifEomji);
        // Tab taps move the pager and page changes highlight the tab, keeping the two in step.
        tabAdapter.setOnItemClickListener(position -> mViewPager.setCurrentItem(position));
        rvTabs.setAdapter(tabAdapter);
    }

    private void initListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (tabAdapter != null) {
                    tabAdapter.notifyItemSelected(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first; the panel's own size is then replaced by
        // measureWidth and measureHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = measureWidth(widthMeasureSpec);
        int heightSize = measureHeight(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * 测量宽度的方法
     */
    private int measureWidth(int widthMeasureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(widthMeasureSpec);
        int specSize = MeasureSpec.getSize(widthMeasureSpec);
        // EXACTLY uses the given size; otherwise 200 dp, capped by the spec under AT_MOST. For
        // example, 200 dp at density 3 is 600 px, cut to 300 px by an AT_MOST of 300.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = Utils.dp2px(mContext, 200);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * 测量高度的方法
     */
    private int measureHeight(int heightMeasureSpec) {
        // Same rules as measureWidth; a fixed pixel height in the LinearLayout params, as
        // EmotionKeyBroad sets, arrives as EXACTLY and is used unchanged, including 0.
        int result = 200;
        int specMode = MeasureSpec.getMode(heightMeasureSpec);
        int specSize = MeasureSpec.getSize(heightMeasureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = Utils.dp2px(mContext, 200);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }

    /**
     * Stores the listener and, once the adapter exists, passes it on.
     */
    public void setEmojiClickListener(EmojiClickListener listener) {
        this.emojiClickListener = listener;
        if (emotionPagerAdapter != null) {
            emotionPagerAdapter.setEmojiClickListener(listener);
        }
    }

    public void onInputEmpty() {
        // The null check covers the case where init returned early without inflating.
        if (ivDel != null) {
            ivDel.setSelected(false);
        }
    }

    public void onInput() {
        if (ivDel != null) {
            ivDel.setSelected(true);
        }
    }


}
