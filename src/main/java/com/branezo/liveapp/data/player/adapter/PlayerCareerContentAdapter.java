/*
 * Supplies the body rows of a player career table. Each row holds a horizontally scrollable strip
 * of eleven stat cells, filled by a CareerScrollAdapter. Every bound ViewHolder is kept in a list.
 * When one row's CustomHorizontalScrollView scrolls, every other cached row is moved to the same
 * x, and the header is told through OnContentScrollListener. The last x is stored in offsetX, so a
 * row laid out later starts at the shared position and all columns stay aligned. Row clicks report
 * the row's FBCareerStatsModel to OnItemClickListener.
 */
package com.branezo.liveapp.data.player.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBCareerStatsModel;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 中间内容的适配器
 */
public class PlayerCareerContentAdapter extends RecyclerView.Adapter<PlayerCareerContentAdapter.ItemViewHolder> {
    /**
     * Source rows. Null until setDatas is called, and getItemCount then reports 0.
     */
    public List<FBCareerStatsModel> datas;

    /**
     * Holders are added on first bind and never removed, so the list only grows. Every holder that
     * has been bound receives scroll sync.
     */
    public List<ItemViewHolder> mViewHolderList = new ArrayList<>(); // 此ViewHolder缓存列表的作用是为了管理所有ViewHolder 使之滚动到相同位置
    /**
     * A scratch list shared across binds. It is cleared and refilled for each row, then copied
     * before it is handed to the row's adapter.
     */
    public List<String> mDatas = new ArrayList<>();
    public OnContentScrollListener onContentScrollListener;

    /**
     * Left scroll position last reported by any row. It is used to place rows laid out after the
     * user has scrolled.
     */
    public int offsetX = 0;
    //当前滚动的坐标 保存起来  目的是为了后面加载多少行后 滚动到缓存的位置 否则会显示错乱
    public Context context;


    public PlayerCareerContentAdapter(Context context) {
        this.context = context;
    }

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;

    }

    /**
     * Replaces the whole list and rebinds every row; no item-level diff is done.
     */
    public void setDatas(List<FBCareerStatsModel> datas) {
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
    public void onBindViewHolder(@NonNull final ItemViewHolder itemViewHolder, int position) {
        final FBCareerStatsModel model = datas.get(position);
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        // Cell order is fixed: year, league short name, team logo, matches, first, minutes, goals,
        // assists, yellow cards, red cards, rating. Empty strings and null numbers become "-", so
        // every row always has exactly eleven cells, matching the header columns.
        mDatas.add(TextUtils.isEmpty(model.getYear()) ? "-" : model.getYear());
        mDatas.add(TextUtils.isEmpty(model.getLeagueShortNameZh()) ? "-" : model.getLeagueShortNameZh());
        mDatas.add(TextUtils.isEmpty(model.getTeamLogo()) ? "-" : model.getTeamLogo());
        mDatas.add(model.getMatches() == null ? "-" : model.getMatches() + "");
        mDatas.add(model.getFirst() == null ? "-" : model.getFirst() + "");
        mDatas.add(model.getMinutesPlayed() == null ? "-" : model.getMinutesPlayed() + "");
        mDatas.add(model.getGoals() == null ? "-" : model.getGoals() + "");
        mDatas.add(model.getAssists() == null ? "-" : model.getAssists() + "");
        mDatas.add(model.getYellowCards() == null ? "-" : model.getYellowCards() + "");
        mDatas.add(model.getRedCards() == null ? "-" : model.getRedCards() + "");
        mDatas.add(model.getRatingDecimal() == null ? "-" : model.getRatingDecimal() + "");
        //把右侧数据填好
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);

        itemViewHolder.rvCustomRightData.setLayoutManager(layoutManager);
        itemViewHolder.rvCustomRightData.setHasFixedSize(true);
        CareerScrollAdapter adapter = new CareerScrollAdapter(context);
        // The copy matters: mDatas is cleared on the next bind, and without the copy every row's
        // adapter would end up showing the last bound row.
        adapter.setDatas(new ArrayList<>(mDatas));
        itemViewHolder.rvCustomRightData.setAdapter(adapter);
        // Holders are rebound many times; the contains check keeps each one in the list only once.
        if (!mViewHolderList.contains(itemViewHolder)) {
            mViewHolderList.add(itemViewHolder);
        }
        // 该监听事件的作用是为了让同一时刻 所有的 滚动视图 都 滚动同样的距离
        itemViewHolder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView view, int l, int t, int oldl, int oldt) {
                //让其他缓存的ViewHolder 滚动到同一位置
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ItemViewHolder holder = mViewHolderList.get(i);
                    if (holder != itemViewHolder) {
                        // Only x is copied. y is forced to 0 because the strip scrolls
                        // horizontally.
                        holder.horScrollview.scrollTo(l, 0);
                    }
                }
                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(l);
                }
                // Stored after the others have been moved, so rows laid out later start at this
                // same x.
                offsetX = l;

            }
        });
        // 加载视图树监听 当布局页面 加载完成时 滚动监听事件 把它滚到正确的位置

        ViewTreeObserver viewTreeObserver = itemViewHolder.horScrollview.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself on its first global layout, so it runs at most once
                // per bind.
                itemViewHolder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Only the first layout of a holder is restored to offsetX. After that the flag
                // stays true, and the holder is kept aligned through the scroll listener instead,
                // since it is in mViewHolderList.
                if (!itemViewHolder.isLayoutFinish()) {
                    itemViewHolder.horScrollview.scrollTo(offsetX, 0);
                    itemViewHolder.setLayoutFinish(true);
                }
            }
        });

        itemViewHolder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Reports the model captured at this bind, so a click gives the row's own
                    // data.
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
     * Returns the live list itself, not a copy; callers can scroll or change the cached holders
     * through it.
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
         * Set once the holder has been scrolled to offsetX after its first layout; never reset in
         * this file.
         */
        public boolean isLayoutFinish;

        public boolean isLayoutFinish() {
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


    /**
     * Optional; rows ignore clicks while it is null.
     */
    public OnItemClickListener listener;

    //点击事件监听器
    public interface OnItemClickListener {
        void onItemClick(FBCareerStatsModel item);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 滚动事件监听  这个接口是为了与头部的滚动事件联动
     */
    public interface OnContentScrollListener {
        /**
         * Receives the absolute left scroll position l from the row, not a change since the last
         * call.
         */
        void onScroll(int dx);
    }
}
