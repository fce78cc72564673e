/*
 * Shows a table in which each row has a ranking, a team name and a horizontal strip of values in
 * its own nested RecyclerView, and all rows scroll sideways together. onBindViewHolder gives each
 * row a new adapter, fills it with values picked by the model's type, and records the holder in
 * mViewHolderList. Scrolling any row copies its x offset to every other recorded holder and stores
 * it in offestX. A one-time layout listener scrolls a newly bound holder to offestX, so rows that
 * come into view line up with the rest.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.data.entity.DataCustomModel;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class CustomDataViewBinder extends ItemViewBinder<DataCustomModel, CustomDataViewBinder.Holder> {


    public OnContentScrollListener onContentScrollListener;

    /**
     * Not used for binding; each row gets its own adapter and item list when bound.
     */
    public MultiTypeAdapter rightAdapter = new MultiTypeAdapter();
    public List rightItems = new ArrayList();


    /**
     * Work list shared by all binds. It is cleared, refilled, then copied into the row's own list,
     * so later binds do not change rows that are already bound.
     */
    public List<String> mDatas = new ArrayList<>();


    /**
     * ViewHolder的缓存池
     */
    public List<Holder> mViewHolderList = new ArrayList<>();
    /**
     * X轴偏移量
     */
    public int offestX = 0;


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View inflate = inflater.inflate(R.layout.item_fbl_data_custome, parent, false);
        return new Holder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, DataCustomModel dataCustomModel) {
        // A new binder, adapter and item list are created for each bind, so rows never share value
        // lists.
        DataCustomRightViewBinder rightViewBinder = new DataCustomRightViewBinder();
        MultiTypeAdapter rightAdapter = new MultiTypeAdapter();
        List rightItems = new ArrayList();
        holder.rvCustomRightData.setLayoutManager(new LinearLayoutManager(MyApp.getContext(), LinearLayoutManager.HORIZONTAL, false));
        rightAdapter.setItems(rightItems);
        holder.rvCustomRightData.setAdapter(rightAdapter);
        rightAdapter.register(String.class, rightViewBinder);

        // The ranking is the adapter position plus one, so the first row shows "1".
        int customRanking = getPosition(holder) + 1;
        holder.tvRanking.setText(customRanking + "");
        holder.tvTeamName.setText(dataCustomModel.getTeamName());

        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }

        // Types 0 and 1 each give five values. Any other type gives nine: the match count followed
        // by eight goal-count values.
        if (dataCustomModel.getType() == 0) {
            mDatas.add(dataCustomModel.getMatchCount());
            mDatas.add(dataCustomModel.getUpPan());
            mDatas.add(dataCustomModel.getDownPan());
            mDatas.add(dataCustomModel.getWin());
            mDatas.add(dataCustomModel.getLose());
        } else if (dataCustomModel.getType() == 1) {
            //进球大小
            mDatas.add(dataCustomModel.getMatchCount());
            mDatas.add(dataCustomModel.getBig());
            mDatas.add(dataCustomModel.getSmall());
            mDatas.add(dataCustomModel.getLessTwo());
            mDatas.add(dataCustomModel.getMoreThree());
        } else {
            //进球数
            mDatas.add(dataCustomModel.getMatchCount());
            mDatas.add(dataCustomModel.getZeroBall());
            mDatas.add(dataCustomModel.getOneBall());
            mDatas.add(dataCustomModel.getTwoBall());
            mDatas.add(dataCustomModel.getThreeBall());
            mDatas.add(dataCustomModel.getFourBall());
            mDatas.add(dataCustomModel.getFiveBall());
            mDatas.add(dataCustomModel.getSixBall());
            mDatas.add(dataCustomModel.getSevenBall());
        }


        // addAll copies the values out of the shared list before the next bind clears it, and then
        // the row's adapter redraws.
        rightItems.addAll(mDatas);
        rightAdapter.notifyDataSetChanged();


        // The contains check keeps a holder that is bound again from being recorded twice.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
        // 滚动一行时同步其余各行的横向位置
        holder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(@NonNull CustomHorizontalScrollView view, int l, int t, int oldl, int oldt) {
                //同时只能操作的一个 Item，所以并发的情况下可以不考虑线程安全
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    Holder viewHolder = mViewHolderList.get(i);
                    // The row that scrolled is already at l, so only the other rows are moved.
                    if (viewHolder != holder) {
                        viewHolder.horScrollview.scrollTo(l, 0);
                    }
                }
                // Outside code gets the same x offset, for example to move a header strip along
                // with the rows.
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(l);
                }
                //赋值,以便更新数据时刷新尾页滚动条位置
                offestX = l;
            }
        });


        // The listener removes itself on its first call, so it acts at most once per bind.
        holder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // The offset is restored only on a holder's first completed layout. After that,
                // the scroll listener keeps the holder in sync.
                if (!holder.isLayoutFinish) {
                    holder.horScrollview.scrollTo(offestX, 0);
                    holder.isLayoutFinish = true;
                }
            }
        });
    }

    /**
     * Returns the live list, so any change made by the caller affects which rows get synced.
     */
    public List<Holder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    /**
     * Last x offset reported by any row's scroll listener. It starts at 0.
     */
    public int getOffestX() {
        return offestX;
    }


    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_team_ranking)
        public TextView tvRanking;
        @BindView(R.id.tv_team_tag)
        public TextView tvTeamName;
        @BindView(R.id.rv_data_right)
        public RecyclerView rvCustomRightData;
        @BindView(R.id.hor_scrollview)
        public CustomHorizontalScrollView horScrollview;

        /**
         * Set to true after the first layout has applied offestX to this holder.
         */
        public boolean isLayoutFinish = false;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    /**
     * Receives the x offset of any row's horizontal scroll.
     */
    public interface OnContentScrollListener {
        void onScroll(int x);
    }
}
