/*
 * Shows one followed anchor from a FavorModel as a row: the avatar, a living tag shown only for
 * state 1, and the nickname. A click on the row passes the row's current adapter position and the
 * model to the listener set on this binder. Holders get their views from ButterKnife when they are
 * created.
 */
package com.branezo.liveapp.message.adapter;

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
import com.branezo.liveapp.message.entity.FavorModel;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class UserDetailAnchorListViewBinder extends ItemViewBinder<FavorModel, UserDetailAnchorListViewBinder.Holder> {
    /**
     * Shared by every row; it stays null until setOnItemClickListener is called, and clicks do
     * nothing while it is null.
     */
    public UserDetailAnchorListViewBinder.OnItemClickListener listener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_user_detail_anchor, parent, false);
        UserDetailAnchorListViewBinder.Holder holder = new UserDetailAnchorListViewBinder.Holder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final FavorModel favorModel) {
        // Falls back to the user-header placeholder drawable as the default image.
        ImageUtils.loadImage(holder.civAnchorHeader, favorModel.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // Both branches set the visibility, so a recycled row that once showed the tag hides it
        // when state is anything other than 1, for example 0 or 2.
        if (favorModel.getState() == 1) {
            holder.civLivingTag.setVisibility(View.VISIBLE);
        } else {
            holder.civLivingTag.setVisibility(View.GONE);
        }
        holder.tvAnchorName.setText(favorModel.getNickName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getPosition(holder) runs inside onClick, so it gives the row's position at
                    // click time. That value stays correct after items shift without the row being
                    // bound again.
                    listener.onItemClick(getPosition(holder), favorModel);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_anchor_header)
        public CircleImageView civAnchorHeader;
        @BindView(R.id.civ_living_tag)
        public CircleImageView civLivingTag;
        @BindView(R.id.tv_anchor_name)
        public TextView tvAnchorName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(UserDetailAnchorListViewBinder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * The position argument comes from getPosition at click time, not from the index when the
         * row was bound.
         */
        void onItemClick(int position, FavorModel favorModel);
    }
}
