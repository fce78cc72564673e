/*
 * Supplies the pages of a ViewPager for an emotion panel: page 0 is a grid of emoji entries and
 * each later page is a grid of one sticker category. Every page is built in instantiateItem as a
 * RelativeLayout wrapping a RecyclerView fed by a MultiTypeAdapter, and that layout is itself the
 * page key. The emoji click listener is kept in a field, handed to the emoji binder whenever page
 * 0 is built, and forwarded at once if page 0 already exists.
 */
package com.branezo.keyborad;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;

public class EmotionViewPagerAdapter extends PagerAdapter {
    /**
     * Page count from the constructor; positions above 0 read sticker category position - 1, so
     * the count has to stay within one more than the number of categories.
     */
    public int mCount;
    public EmojiViewBinder emojiViewBinder;
    public EmojiClickListener emojiClickListener;
    public final int emoji_columns;
    public final int sticker_columns;


    public EmotionViewPagerAdapter(int emoji_columns, int sticker_columns, int count) {
        this.emoji_columns = emoji_columns;
        this.sticker_columns = sticker_columns;
        mCount = count;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page's RelativeLayout itself, so identity comparison is
        // enough to match a page view to its key.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        RelativeLayout rl = new RelativeLayout(context);
        rl.setGravity(Gravity.CENTER);
        RecyclerView recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT);
        recyclerView.setLayoutParams(rlp);

        // A new EmojiViewBinder is made on each build of page 0 and stored, so
        // setEmojiClickListener reaches the current one.
        if (position == 0) {
            // emoji
            recyclerView.setLayoutManager(new GridLayoutManager(context, emoji_columns));
            MultiTypeAdapter emojiAdapter = new MultiTypeAdapter();
            emojiViewBinder = new EmojiViewBinder(emoji_columns);
            emojiViewBinder.setEmojiClickListener(emojiClickListener);
            emojiAdapter.register(EmojiEntry.class, emojiViewBinder);
            emojiAdapter.setItems(EmojiManager.getEmojiEntries());
            recyclerView.setAdapter(emojiAdapter);

            rl.addView(recyclerView);
        } else {
            // sticker
            int dp6 =  Utils.dp2px(context, 6);
            // rlp is the same params object already set on the RecyclerView, so these side margins
            // still apply to it.
            rlp.setMargins(dp6, 0, dp6, 0);
            recyclerView.setLayoutManager(new GridLayoutManager(context, sticker_columns));
            MultiTypeAdapter stickerAdapter = new MultiTypeAdapter();
            stickerAdapter.register(StickerItem.class, EmotionKit.getStickerLoader().getStickerViewBinder(sticker_columns));
            // Position 0 is taken by emoji, so position 2, for example, shows category 1.
            StickerCategory stick = StickerManager.getInstance().getStickerCategories().get(position - 1);
            List list = stick.getStickers();
            stickerAdapter.setItems(list);
            recyclerView.setAdapter(stickerAdapter);
            rl.addView(recyclerView);
        }
        container.addView(rl);
        return rl;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the RelativeLayout that instantiateItem returned for this page.
        container.removeView((View) object);
    }

    public void setEmojiClickListener(EmojiClickListener emojiClickListener1) {
        this.emojiClickListener = emojiClickListener1;
        if (emojiViewBinder != null) {
            emojiViewBinder.setEmojiClickListener(emojiClickListener);
        }
    }

}
