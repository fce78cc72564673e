/*
 * Shows one Anchor as an avatar plus a name and reports taps through HotAnchorClickListener. The
 * name is either the plain nickname or, when a search word is present, the text Utils.searchLight
 * builds from the word and the nickname. The payload-aware bind performs the full bind when no
 * payload is given.
 */
package com.branezo.liveapp.live.viewbinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Anchor;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class HotAnchorItemViewBinder extends ItemViewBinder<Anchor, HotAnchorItemViewBinder.Holder> {

    public HotAnchorClickListener onClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        Holder holder = new Holder(layoutInflater.inflate(R.layout.item_hot_anchor, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Anchor item) {
        ImageUtils.loadImage(holder.icon, item.getHeadImg(), R.drawable.shape_oval_soild_d8d8d8_bg, R.drawable.shape_oval_soild_d8d8d8_bg);

        // Three cases: nickname set and word empty gives the nickname; nickname and word both set
        // gives the searchLight result; an empty nickname gives empty text, whatever the word is.
        if (!TextUtils.isEmpty(item.getNickName()) && TextUtils.isEmpty(item.getWord())) {
            holder.tvAnchorName.setText(item.getNickName());
        } else if (!TextUtils.isEmpty(item.getNickName())) {
            holder.tvAnchorName.setText(Utils.searchLight(item.getWord(), item.getNickName()));
        } else {
            holder.tvAnchorName.setText("");
        }

        // The listener field is read at tap time, so a listener set after binding still receives
        // taps; getPosition is also taken then, giving the holder's current position.
        holder.itemView.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    public void setOnClickListener(HotAnchorClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public void onBindViewHolder(@NotNull HotAnchorItemViewBinder.Holder holder, Anchor item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a full rebind; an Integer payload takes no further step
        // here.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            if (payloads.get(0) instanceof Integer) {
            }
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_hot_anchor)
        public CircleImageView icon;
        @BindView(R.id.tv_anchor_name)
        public TextView tvAnchorName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
