/*
 * Drives a team lineup table. Each row has a fixed left part with the shirt number, avatar, name,
 * age and position. Its right part scrolls sideways and holds twelve stat cells, shown through a
 * nested RightScrollAdapter. Every bound holder is kept in mViewHolderList, so a sideways scroll
 * in one row is copied to all the other rows, reported to onContentScrollListener and saved in
 * offsetX. Rows laid out later jump once to that offset. setDatas supplies the players, and a tap
 * on a row hands that row's player to the click listener.
 */
package com.branezo.liveapp.data.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.adapter.RightScrollAdapter;
import com.branezo.liveapp.data.entity.FBTeamLineUpResponse;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.widget.CustomHorizontalScrollView;

import java.util.ArrayList;
import java.util.List;

public class LineUpContentAdapter extends RecyclerView.Adapter<LineUpContentAdapter.ItemViewHolder> {

    public Context context;
    public List<FBTeamLineUpResponse.TeamPlayersDTO> datas;
    /**
     * Each holder is added once and never removed, so the list grows to the number of holders the
     * RecyclerView has created. The scroll sync walks this list.
     */
    public List<ItemViewHolder> mViewHolderList = new ArrayList<>();
    /**
     * A single scratch list shared by all rows. Each bind clears it and refills it before handing
     * it to that row's new RightScrollAdapter.
     */
    public List<String> mDatas = new ArrayList<>();

    public OnItemClickListener listener;

    /**
     * The last horizontal offset reported by any row. Rows being laid out use it to line up with
     * the rest of the table.
     */
    public int offsetX = 0;
    public OnContentScrollListener onContentScrollListener;

    public void setOnContentScrollListener(OnContentScrollListener onContentScrollListener) {
        this.onContentScrollListener = onContentScrollListener;
    }

    public LineUpContentAdapter(Context context) {
        this.context = context;
    }

    public interface OnItemClickListener {
        void onItemClick(FBTeamLineUpResponse.TeamPlayersDTO detail);
    }

    public void setDatas(List<FBTeamLineUpResponse.TeamPlayersDTO> datas) {
        // Replaces the whole list and redraws every row. A null list gives zero rows, because
        // getItemCount checks for null.
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.item_team_line_up_custome, parent, false);
        return new ItemViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {

        FBTeamLineUpResponse.TeamPlayersDTO model = datas.get(position);
        holder.tvRanking.setText(model.getShirtNumber() + "");
        ImageUtils.loadCircle(model.getImage(), R.drawable.ic_user_head_default, holder.ivPlayerHeader);
        holder.tvPlayerName.setText(model.getNameZh());
        String position_ = "";
        if ("F".equals(model.getPosition())) {
            position_ = "前锋";
        } else if ("M".equals(model.getPosition())) {
            position_ = "中场";
        } else if ("D".equals(model.getPosition())) {
            position_ = "后卫";
        } else {
            position_ = "守门员";
        }
        holder.tvPlayerInfo.setText(model.getAge() + "岁、" + position_);
        // The list is cleared first so that it holds exactly this player's twelve cells, not
        // entries left over from an earlier bind.
        if (!mDatas.isEmpty()) {
            mDatas.clear();
        }
        // Cells go in a fixed order: rating, goals, assists, matches, first, yellow cards, red
        // cards, shots, pass accuracy, duels won, a constant dash, then market value. A null stat
        // shows "-"; for example, a null rating and 3 goals give "-" and "3".
        mDatas.add(model.getRating() == null ? "-" : model.getRating() + "");
        mDatas.add(model.getGoals() == null ? "-" : model.getGoals() + "");
        mDatas.add(model.getAssists() == null ? "-" : model.getAssists() + "");
        mDatas.add(model.getMatches() == null ? "-" : model.getMatches() + "");
        mDatas.add(model.getFirst() == null ? "-" : model.getFirst() + "");
        mDatas.add(model.getYellowCards() == null ? "-" : model.getYellowCards() + "");
        mDatas.add(model.getRedCards() == null ? "-" : model.getRedCards() + "");
        mDatas.add(model.getShots() == null ? "-" : model.getShots() + "");
        mDatas.add(model.getPassesAccuracy() == null ? "-" : model.getPassesAccuracy() + "");
        mDatas.add(model.getDuelsWon() == null ? "-" : model.getDuelsWon() + "");
        mDatas.add("-");
        mDatas.add(model.getMarketValue() == null ? "-" : model.getMarketValue() + "");
        // A new horizontal layout manager and a new adapter are created on every bind, so a
        // recycled row never keeps the previous player's cells.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rvCustomRightData.setLayoutManager(mLinearLayoutManager);
        holder.rvCustomRightData.setHasFixedSize(true);
        RightScrollAdapter mAdapter = new RightScrollAdapter(context);
        mAdapter.setDatas(mDatas);
        mAdapter.setType(1);
        holder.rvCustomRightData.setAdapter(mAdapter);
        // The contains check stops a recycled holder from being listed twice when it is bound
        // again.
        if (!mViewHolderList.contains(holder)) {
            mViewHolderList.add(holder);
        }
        // This replaces any earlier listener on the holder, so the holder it captures is always
        // the one being bound now.
        holder.horScrollview.setOnCustomScrollChangeListener(new CustomHorizontalScrollView.OnCustomScrollChangeListener() {
            @Override
            public void onCustomScrollChange(CustomHorizontalScrollView scrollView, int l, int t, int oldl, int oldt) {

                //同步右边表格滚动
                for (int i = 0; i < mViewHolderList.size(); i++) {
                    ItemViewHolder holder2 = mViewHolderList.get(i);
                    // The row that scrolled is skipped because it is already at l. Every other row
                    // is moved to the same x offset, with y kept at 0.
                    if (holder2 != holder) {
                        holder2.horScrollview.scrollTo(l, 0);
                    }
                }

                if (onContentScrollListener != null) {
                    onContentScrollListener.onScroll(l);
                }

                // The offset is saved after syncing so that rows laid out later can align to it
                // through the one-shot layout listener below.
                offsetX = l;
            }
        });


        // This runs once per bind: the listener removes itself on the first layout pass. The flag
        // is only ever set to true, so each holder is aligned to offsetX through this path at most
        // once. After that it stays aligned through the scroll sync.
        holder.horScrollview.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                holder.horScrollview.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (!holder.isLayoutFinish()) {
                    holder.horScrollview.scrollTo(offsetX, 0);
                    holder.setLayoutFinish(true);
                }
            }
        });

        // The click hands over the model captured in this bind, which is the player currently
        // shown in the row.
        holder.clRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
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
     * Views are looked up by id in the constructor. The layout flag records whether the
     * first-layout alignment to offsetX has already been done.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout clRoot;
        public CustomHorizontalScrollView horScrollview;
        public TextView tvRanking;
        public ImageView ivPlayerHeader;
        public TextView tvPlayerName;
        public TextView tvPlayerInfo;
        public RecyclerView rvCustomRightData;
        public View line;

        public boolean isLayoutFinish;

        public boolean isLayoutFinish() {
            return isLayoutFinish;
        }

        public void setLayoutFinish(boolean layoutFinish) {
            isLayoutFinish = layoutFinish;
        }

        public ItemViewHolder(@NonNull View item) {
            super(item);
            clRoot = item.findViewById(R.id.cl_root);
            horScrollview = item.findViewById(R.id.hor_scrollview);
            tvRanking = item.findViewById(R.id.tv_player_ranking);
            ivPlayerHeader = item.findViewById(R.id.iv_player_header);
            tvPlayerName = item.findViewById(R.id.tv_player_name);
            tvPlayerInfo = item.findViewById(R.id.tv_player_info);
            line = item.findViewById(R.id.line);
            rvCustomRightData = item.findViewById(R.id.rv_data_right);
        }
    }

    /**
     * Returns the live holder list, not a copy, so callers see holders that are added later.
     */
    public List<ItemViewHolder> getViewHolderCacheList() {
        return mViewHolderList;
    }

    /**
     * Gives the last synced horizontal offset, for example so another view can scroll to the same
     * place as the rows.
     */
    public int getOffsetX() {
        return offsetX;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnContentScrollListener {
        void onScroll(int offsetX);
    }
}
