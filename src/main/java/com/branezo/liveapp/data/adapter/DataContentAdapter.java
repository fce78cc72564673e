/*
 * Builds the rows of a data table in which each row has a fixed rank and team name plus a
 * horizontally scrollable strip of values, and keeps every strip at the same horizontal offset.
 * Binding a row fills a shared scratch list with the columns for the model's type, copies it into
 * a fresh RightScrollAdapter, and records the holder in mViewHolderList. Scrolling any row scrolls
 * all other recorded rows, reports the offset to the optional listener and stores it in offsetX. A
 * row laid out for the first time is moved to offsetX so it lines up with the rest.
 */
package com.branezo.liveapp.data.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.DataCustomModel;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据中心数据内容adapter
 */
public class DataContentAdapter extends RecyclerView.Adapter<DataContentAdapter.ItemViewHolder> {

    public Context context;
    public List<DataCustomModel> datas;
    /**
     * Every holder that has been bound, each added once; the scroll listener walks this list to
     * keep rows aligned, and getViewHolderCacheList exposes it.
     */
    public List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    public OnContentScrollListener onContentScrollListener;
    /**
     * Scratch buffer reused by every bind and never handed to an adapter directly.
     */
    public List<String> mDatas = new ArrayList<>();

    /**
     * Last horizontal offset reached by any row; it is used to align rows on their first layout
     * and is read through getOffsetX.
     */
    public int offsetX = 0;
    public void setOnContentScrollListener(OnContentScrollListener listener){
        this.onContentScrollListener = listener;
    }

    public DataContentAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference, not copied, and the whole table is redrawn.
     */
    public void setDatas(List<DataCustomModel> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_fbl_data_custome, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int i) {

        DataCustomModel model = datas.get(i);
        // The rank is the position plus one, so item 0 shows 1.
        itemViewHolder.tvRanking.setText(i + 1 + "");
        itemViewHolder.tvTeamName.setText(model.getTeamName());

        // Cleared so that columns from the previously bound row do not carry over.
        if (!mDatas.isEmpty())
            mDatas.clear();

        // Type 0 and type 1 each give five columns with the match count first; any other type
        // gives nine: the match count, then the zero to seven ball counts.
        if (model.getType() == 0) {
            mDatas.add(model.getMatchCount());
            mDatas.add(model.getUpPan());
            mDatas.add(model.getDownPan());
            mDatas.add(model.getWin());
            mDatas.add(model.getLose());
        } else if (model.getType() == 1) {
            mDatas.add(model.getMatchCount());
            mDatas.add(model.getBig());
            mDatas.add(model.getSmall());
            mDatas.add(model.getLessTwo());
            mDatas.add(model.getMoreThree());
        } else {
            mDatas.add(model.getMatchCount());
            mDatas.add(model.getZeroBall());
            mDatas.add(model.getOneBall());
            mDatas.add(model.getTwoBall());
            mDatas.add(model.getThreeBall());
            mDatas.add(model.getFourBall());
            mDatas.add(model.getFiveBall());
            mDatas.add(model.getSixBall());
            mDatas.add(model.getSevenBall());
        }

        // A new horizontal layout manager and a new adapter are created on every bind, so the
        // inner strip never keeps the previous row's data.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        itemViewHolder.rvCustomRightData.setLayoutManager(manager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);

        RightScrollAdapter adapter = new RightScrollAdapter(context);
        // Copied because mDatas is cleared on the next bind; passing it directly would change this
        // row's values afterwards.
        adapter.setDatas(new ArrayList<>(mDatas));
        itemViewHolder.rvCustomRightData.setAdapter(adapter);

        // The contains check stops a recycled holder from being added twice.
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The row that scrolled is skipped; every other recorded row is set to its x, with
                // y fixed at 0.
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ItemViewHolder holder = mViewHolderList.get(i);
                    if (holder != itemViewHolder) {
                        holder.horScrollview.scrollTo(scrollX, 0);
                    }
                }
                if (onContentScrollListener != null){
                    onContentScrollListener.onScroll(scrollX);
                }
                // Stored after the other rows have moved, so that rows laid out later can align to
                // it.
                offsetX = scrollX;
            }
        });
        itemViewHolder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed on its first call, so this alignment runs only once per registration.
                itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                //首次布局完成后，把该行滚动到当前的横向偏移位置
                if (!itemViewHolder.isLayoutFinish() ) {
                    itemViewHolder.horScrollview.scrollTo(offsetX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before setDatas is called, counts as an empty table.
        return datas == null ? 0 : datas.size();
    }

    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRanking;
        public TextView tvTeamName;
        public RecyclerView rvCustomRightData;
        public CustomHorizontalScrollView horScrollview;
        /**
         * Marks that this holder has already been moved to offsetX after its first layout.
         */
        public boolean isLayoutFinish;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean isLayoutFinish) {
            this.isLayoutFinish = isLayoutFinish;
        }

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            horScrollview = itemView.findViewById(R.id.hor_scrollview);
            tvRanking = itemView.findViewById(R.id.tv_team_ranking);
            tvTeamName = itemView.findViewById(R.id.tv_team_tag);
            rvCustomRightData = itemView.findViewById(R.id.rv_data_right);
        }
    }

    public int getOffsetX() {
        return offsetX;
    }

    public interface OnContentScrollListener{
        void onScroll(int x);
    }
}
