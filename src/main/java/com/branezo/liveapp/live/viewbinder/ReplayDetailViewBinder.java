/*
 * Binds each highlight clip to a name row. A full bind sets the name, the checked look and the
 * click handler. A bind with a payload only restyles the checked look, leaving the name and
 * listener as they are.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.ReplayDetailRes;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

/**
 * One highlight clip in the horizontal strip of the replay screen. The checked clip is drawn
 * selected; a tap hands the clip and its position to the listener.
 */
public class ReplayDetailViewBinder extends ItemViewBinder<ReplayDetailRes.DataBean.HighlightsBean, ReplayDetailViewBinder.Holder> {

    public interface OnItemClickListener {
        void onClickItem(int pos, ReplayDetailRes.DataBean.HighlightsBean highlightsBean);
    }

    public OnItemClickListener onItemClickListener;

    /**
     * The listener may be null; taps are then ignored.
     */
    public ReplayDetailViewBinder(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_replay_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull ReplayDetailRes.DataBean.HighlightsBean item) {
        // A clip without a title is named by its place in the strip: "1", "2", ...
        holder.tvName.setText(TextUtils.isEmpty(item.getTitle()) ? String.valueOf(getPosition(holder) + 1) : item.getTitle());
        // Called on full binds as well as payload binds, so the checked look always follows
        // item.getChecked() on a reused holder.
        setChecked(holder, item);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not at bind time, so it matches the
                // clip's current place in the strip.
                onItemClickListener.onClickItem(getPosition(holder), item);
            }
        });
    }

    /**
     * A payload (the screen sends 16) only redraws the checked state.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, ReplayDetailRes.DataBean.HighlightsBean item, @NonNull List<?> payloads) {
        // An empty payload list means a full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            setChecked(holder, item);
        }
    }

    private void setChecked(Holder holder, ReplayDetailRes.DataBean.HighlightsBean item) {
        // Checked clips get the selected state and colorPrimary text, others colorPrimaryTextDark;
        // both are set each time so a recycled row never keeps the previous clip's look.
        holder.tvName.setSelected(item.getChecked());
        holder.tvName.setTextColor(ResourceUtils.getColorById(item.getChecked() ? R.color.colorPrimary : R.color.colorPrimaryTextDark));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_replay_name);
        }
    }
}
