/*
 * Shows one row per career season, and each row holds a horizontal scroll view with a nested list
 * built by BBCareerScrollAdapter from eleven stat strings. Every bound holder is kept in
 * mViewHolderList. When any row scrolls, all other kept rows are moved to the same x, the content
 * listener is told, and offsetX stores it. A row that is laid out for the first time then starts
 * at that stored offset, so all visible columns stay lined up. Clicking a row's root passes that
 * row's model to the item click listener.
 */
package com.branezo.liveapp.data.player.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBPlayerCareerModel;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class BBPlayerCareerAdapter extends RecyclerView.Adapter<BBPlayerCareerAdapter.ItemViewHolder> {
    public Context context;
    public List<BBPlayerCareerModel> datas;
    /**
     * Every holder bound so far, each kept once, which the scroll sync walks. Nothing is ever
     * removed, so it can hold holders that are recycled or off screen.
     */
    public List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * Scratch list reused by every bind: it is cleared and refilled, so the nested adapter must
     * get a copy.
     */
    public List<String> mDatas = new ArrayList<>();
    // 记录item中的数据水平偏移量
    public int offsetX = 0;
    public OnContentScrollListener onContentScrollListener;
    public OnItemClickListener listener;

    public BBPlayerCareerAdapter(Context context) {
        this.context = context;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * Stores the list reference and rebinds every row.
     */
    public void setDatas(List<BBPlayerCareerModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fb_player_career_main, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder itemViewHolder, int position) {
        BBPlayerCareerModel model = datas.get(position);

        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }

        // Fixed column order: year, team, then nine counts turned into text by + "", so 12 becomes
        // "12".
        mDatas.add(model.getYear());
        mDatas.add(model.getTeamName());
        mDatas.add(model.getMatchs() + "");
        mDatas.add(model.getPoints() + "");
        mDatas.add(model.getRebounds() + "");
        mDatas.add(model.getAssists() + "");
        mDatas.add(model.getBlocks() + "");
        mDatas.add(model.getSteals() + "");
        mDatas.add(model.getTurnovers() + "");
        mDatas.add(model.getFouls() + "");
        mDatas.add(model.getMinutesPlayed() + "");

        // A new layout manager and nested adapter are created on every bind, so the inner row is
        // rebuilt rather than updated.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        itemViewHolder.rvCustomRightData.setLayoutManager(manager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);
        BBCareerScrollAdapter adapter = new BBCareerScrollAdapter(context);
        // Copying keeps this row's cells from changing when the next bind clears and refills
        // mDatas.
        adapter.setDatas(new ArrayList<>(mDatas));
        itemViewHolder.rvCustomRightData.setAdapter(adapter);
        // A recycled holder is rebound many times, and this check stops it being added twice.
        if (!mViewHolderList.contains(itemViewHolder))
            mViewHolderList.add(itemViewHolder);

        // 内容和批次数 滑动同步
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener((view, l, t, oldl, oldt) -> {
            for (int i = 0; i < mViewHolderList.size(); i++) {
                ItemViewHolder ih = mViewHolderList.get(i);
                // The row that produced the scroll is skipped, since it is already at offset l.
                if (ih != itemViewHolder) {
                    // Only x is shared, and y is always forced to 0.
                    ih.horScrollview.scrollTo(l, 0);
                }
            }
            if (onContentScrollListener != null) {
                onContentScrollListener.onScroll(l);
            }
            // Saved last, for example a scroll to 120 moves every other row to 120 and then sets
            // offsetX to 120 for rows laid out later.
            offsetX = l;
        });
        // Restore the shared horizontal offset once the row has been laid out
        itemViewHolder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once so the restore runs on the first layout pass only. Each bind
                // registers a fresh listener.
                itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The flag is never cleared in this adapter, so a holder restores offsetX only on
                // its first layout and skips it on later binds.
                if (!itemViewHolder.isLayoutFinish()) {

                    itemViewHolder.horScrollview.scrollTo(offsetX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
            }
        });

        itemViewHolder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    // Passes the model captured for this bind's position.
                    listener.onItemClick(model);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    /**
     * Returns the live list, so changes made by the caller affect the scroll sync.
     */
    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout clRoot;
        public CustomHorizontalScrollView horScrollview;
        public View line;
        public RecyclerView rvCustomRightData;
        /**
         * Set once the holder has applied the shared offset after its first layout.
         */
        public boolean isLayoutFinish;public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            clRoot = itemView.findViewById(R.id.cl_root);
            horScrollview = itemView.findViewById(R.id.hor_scrollview);
            line = itemView.findViewById(R.id.line);
            rvCustomRightData = itemView.findViewById(R.id.rv_data_right);
        }
    }

    //  内容水平滚动监听
    public interface OnContentScrollListener {
        void onScroll(int offsetX);
    }

    /**
     * A null listener makes row clicks do nothing.
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(BBPlayerCareerModel model);
    }
}
