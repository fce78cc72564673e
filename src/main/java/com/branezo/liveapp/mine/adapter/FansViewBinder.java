/*
 * Binds each Fans entry to a row with an avatar, a name and the date the fan followed. Holder's
 * fields are filled through ButterKnife.bind and the matching _ViewBinding class. There is no
 * click handling in this binder.
 */
package com.branezo.liveapp.mine.adapter;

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
import com.branezo.liveapp.mine.entity.Fans;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class FansViewBinder extends ItemViewBinder<Fans, FansViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_my_fans, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Fans item) {
        int position = getPosition(holder);
        // Only the first row hides its divider. Setting visibility on both branches resets
        // recycled holders that were earlier bound at position 0.
        holder.cutLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // Uses the header drawable as the fallback resource for the avatar load.
        ImageUtils.loadImage(holder.iconFans, item.getHeadImg(), R.drawable.ic_place_holder_user_header);
        holder.tvNameFans.setText(item.getNickName());
        // The creation time is placed into the args_date_attention_fans format string unchanged.
        holder.tvDateAttention.setText(ResourceUtils.getString(R.string.args_date_attention_fans, item.getCreateTime()));
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_fans)
        public CircleImageView iconFans;
        @BindView(R.id.tv_name_fans)
        public TextView tvNameFans;
        @BindView(R.id.tv_date_attention_fans)
        public TextView tvDateAttention;
        @BindView(R.id.cut_line)
        public View cutLine;

        /**
         * ButterKnife.bind fills every annotated field here, before any bind call uses them, and
         * throws if a bound id is missing from item_my_fans.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
