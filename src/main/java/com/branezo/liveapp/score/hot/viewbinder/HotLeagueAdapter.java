/*
 * Shows hot leagues in a RecyclerView, each with a logo, a Chinese short name and a close icon.
 * While showClose is on, the close icon appears only on entries whose hasEdit is 1. A caller can
 * switch modes by calling setShowClose and then notifying with the CLOSE_STATE payload, which
 * updates only the close icon and its listener without reloading logos or names. Both the close
 * and row listeners look up the adapter position at tap time, so after a drag reorders mHotList
 * they report the current index and entry.
 */
package com.branezo.liveapp.score.hot.viewbinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.HotLeagueBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

public class HotLeagueAdapter extends RecyclerView.Adapter<HotLeagueAdapter.HotViewHolder> {

    /**
     * Shared with the drag callback, which reorders it in place; it may be null, in which case the
     * item count is 0.
     */
    public List<HotLeagueBean> mHotList;
    public Context mContext;
    public OnRemoveListener mListener;
    /**
     * Edit mode flag. It is read during every bind, so a change shows up only on rows that are
     * bound again.
     */
    public boolean showClose = false;

    /**
     * Payload marker for a partial rebind that touches only the close icon. It is matched without
     * regard to case.
     */
    public final static String CLOSE_STATE = "close_state";
    public HotLeagueAdapter(Context mContext, List<HotLeagueBean> mList){
        this.mHotList = mList;
        this.mContext = mContext;
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the rows to change.
     */
    public void setHotList(List<HotLeagueBean> mHotList) {
        this.mHotList = mHotList;
    }

    @NonNull
    @Override
    public HotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_hot_league_layout, parent, false);
        return new HotViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position) {

        // A null entry binds nothing, so the holder keeps whatever it showed before.
        if (mHotList.get(position) != null) {
            ImageUtils.load(mHotList.get(position).getLogo(), R.drawable.ic_place_holder_user_header, holder.ivHotLogo);
            if (StringUtils.isNotNull(mHotList.get(position).getShortNameZh())) {
                holder.tvHotName.setText(mHotList.get(position).getShortNameZh());
            }
            // The close icon is shown only when edit mode is on and the entry has hasEdit == 1;
            // for example, an entry with hasEdit 0 stays hidden even in edit mode.
            if (showClose) {
                if (mHotList.get(position).getHasEdit() == 1) {
                    holder.ivClose.setVisibility(View.VISIBLE);
                } else {
                    holder.ivClose.setVisibility(View.GONE);
                }
            } else {
                holder.ivClose.setVisibility(View.GONE);
            }
            holder.ivClose.setOnClickListener(v -> {
                // The live adapter position is used rather than the bound one, so moved rows
                // report their new index; NO_POSITION, which occurs during removal or layout, is
                // ignored.
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onRemove(pos, mHotList.get(pos));
                }
            });

            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (mListener != null && pos != RecyclerView.NO_POSITION) {
                    mListener.onClick(pos, mHotList.get(pos));
                }
            });
        }

    }

    @Override
    public void onBindViewHolder(@NonNull HotViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload this falls back to a full bind.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, position);
            return;
        }
        // Only the first payload is examined; a non-String payload or any other string leaves the
        // row unchanged.
        if (payloads.get(0) instanceof String) {
            if (CLOSE_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                if (showClose) {
                    if (mHotList.get(position).getHasEdit() == 1) {
                        holder.ivClose.setVisibility(View.VISIBLE);
                    } else {
                        holder.ivClose.setVisibility(View.GONE);
                    }
                } else {
                    holder.ivClose.setVisibility(View.GONE);
                }
                // The close listener is re-set here too, so a partial rebind leaves the row with a
                // working remove action.
                holder.ivClose.setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (mListener != null && pos != RecyclerView.NO_POSITION) {
                        mListener.onRemove(pos, mHotList.get(pos));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        return Utils.isEmpty(mHotList) ? 0 : mHotList.size();
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    public static class HotViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView ivHotLogo;
        public ImageView ivClose;
        public TextView tvHotName;

        public HotViewHolder(@NonNull View itemView) {
            super(itemView);
            tvHotName = itemView.findViewById(R.id.tv_hot_name);
            ivHotLogo = itemView.findViewById(R.id.iv_hot_logo);
            ivClose = itemView.findViewById(R.id.iv_close_hot);
        }
    }

    /**
     * The same listener receives both row taps and close-icon taps, each with the position and
     * entry at the time of the tap.
     */
    public interface OnRemoveListener {
        void onClick(int position, HotLeagueBean league);
        void onRemove(int position, HotLeagueBean league);
    }

    public void setOnRemoveListener(OnRemoveListener listener) {
        mListener = listener;
    }
}
