// Stand-in for the IndexableRecyclerView library (not served by any registry here): only the members this app calls.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * A RecyclerView list grouped under letter titles (A..Z, then "#"), with a letter bar on the right:
 * touching a letter jumps to its group and shows the letter in an overlay.
 * Chinese texts are indexed by their pinyin.
 */
public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = Integer.MAX_VALUE - 1;
    private static final int TYPE_CONTENT = Integer.MAX_VALUE - 2;
    private static Transliterator sToLatin;

    private final RecyclerView mRecycler;
    private final LetterBar mBar;
    private final TextView mOverlay;
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode = 0;
    private boolean mShowOverlay = false;
    /** Rows as shown: a String is a title, an Integer the original position of an item. */
    private final List<Object> mRows = new ArrayList<>();
    private final List<String> mLetters = new ArrayList<>();
    private final Rows mRowsAdapter = new Rows();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No title row stays pinned at the top while scrolling in this stub; the library shows the
        // current group's title there by default.
        mRecycler = new RecyclerView(context);
        mRecycler.setLayoutManager(new LinearLayoutManager(context));
        addView(mRecycler, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mBar = new LetterBar(context);
        addView(mBar, new LayoutParams(dp(24), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        mOverlay = new TextView(context);
        mOverlay.setTextColor(Color.WHITE);
        mOverlay.setTextSize(36);
        mOverlay.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xAA000000);
        bg.setCornerRadius(dp(8));
        mOverlay.setBackground(bg);
        mOverlay.setVisibility(GONE);
        addView(mOverlay, new LayoutParams(dp(72), dp(72), Gravity.CENTER));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    /** A GridLayoutManager keeps the title rows across the whole width. */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position < mRows.size() && mRows.get(position) instanceof String ? grid.getSpanCount() : 1;
                }
            });
        }
        mRecycler.setLayoutManager(manager);
    }

    public void setAdapter(IndexableAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.setObserver(this::rebuild);
        mRecycler.setAdapter(mRowsAdapter);
        rebuild();
    }

    /** Shows the touched letter large in the middle of the list. */
    public void setOverlayStyle_Center() {
        mShowOverlay = true;
    }

    /** 0: items of one letter keep their order; 1: they are sorted by their whole pinyin. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        rebuild();
    }

    static String pinyin(String text) {
        if (text == null) return "";
        try {
            // android.icu.text.Transliterator exists only from Android 10 (API 29). On older
            // systems the lookup fails and the catch below returns the text unchanged, so Chinese
            // items fall under "#". The library instead turns Chinese characters into pinyin with
            // its own bundled converter.
            if (sToLatin == null) sToLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            return sToLatin.transliterate(text).trim();
        } catch (RuntimeException | LinkageError e) {
            return text.trim();
        }
    }

    private static String letterOf(String pinyin) {
        if (pinyin.isEmpty()) return "#";
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    private void rebuild() {
        mRows.clear();
        mLetters.clear();
        if (mAdapter != null) {
            List<?> items = mAdapter.getItems();
            List<Object[]> keyed = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                Object item = items.get(i);
                String py;
                if (item instanceof IndexableEntity) {
                    py = pinyin(((IndexableEntity) item).getFieldIndexBy());
                    ((IndexableEntity) item).setFieldPinyinIndexBy(py);
                } else {
                    py = pinyin(String.valueOf(item));
                }
                keyed.add(new Object[]{letterOf(py), py.toUpperCase(Locale.ROOT), i});
            }
            Collections.sort(keyed, (a, b) -> {
                String la = (String) a[0], lb = (String) b[0];
                if (!la.equals(lb)) {
                    if (la.equals("#")) return 1;
                    if (lb.equals("#")) return -1;
                    return la.compareTo(lb);
                }
                return mCompareMode == 1 ? ((String) a[1]).compareTo((String) b[1]) : 0;
            });
            String last = null;
            for (Object[] k : keyed) {
                if (!k[0].equals(last)) {
                    last = (String) k[0];
                    mRows.add(last);
                    mLetters.add(last);
                }
                mRows.add(k[2]);
            }
        }
        mRowsAdapter.notifyDataSetChanged();
        mBar.requestLayout();
        mBar.invalidate();
    }

    private void jumpTo(String letter) {
        int row = mRows.indexOf(letter);
        if (row < 0) return;
        RecyclerView.LayoutManager lm = mRecycler.getLayoutManager();
        if (lm instanceof LinearLayoutManager) ((LinearLayoutManager) lm).scrollToPositionWithOffset(row, 0);
        else mRecycler.scrollToPosition(row);
        if (mShowOverlay) {
            mOverlay.setText(letter);
            mOverlay.setVisibility(VISIBLE);
        }
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? mAdapter.onCreateTitleViewHolder(parent) : mAdapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = mRows.get(position);
            if (row instanceof String) {
                mAdapter.onBindTitleViewHolder(holder, (String) row);
            } else {
                bindContent(mAdapter, holder, (Integer) row);
            }
        }

        private <T> void bindContent(IndexableAdapter<T> adapter, RecyclerView.ViewHolder holder, int original) {
            T item = adapter.getItems().get(original);
            adapter.onBindContentViewHolder(holder, item);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener<T> l = adapter.getOnItemContentClickListener();
                if (l != null) l.onItemClick(v, original, holder.getBindingAdapterPosition(), item);
            });
        }
    }

    /** The column of letters on the right. */
    private class LetterBar extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        LetterBar(Context context) {
            super(context);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.GRAY);
            paint.setTextSize(dp(11));
        }

        private float rowHeight() {
            return dp(16);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int h = (int) (rowHeight() * mLetters.size()) + dp(8);
            setMeasuredDimension(getDefaultSize(dp(24), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float top = (getHeight() - rowHeight() * mLetters.size()) / 2f;
            for (int i = 0; i < mLetters.size(); i++) {
                canvas.drawText(mLetters.get(i), getWidth() / 2f, top + rowHeight() * (i + 0.75f), paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (mLetters.isEmpty()) return false;
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mOverlay.setVisibility(GONE);
                if (action == MotionEvent.ACTION_UP) performClick();
                return true;
            }
            float top = (getHeight() - rowHeight() * mLetters.size()) / 2f;
            int i = (int) ((event.getY() - top) / rowHeight());
            jumpTo(mLetters.get(Math.max(0, Math.min(mLetters.size() - 1, i))));
            return true;
        }

        @Override
        public boolean performClick() {
            return super.performClick();
        }
    }
}
