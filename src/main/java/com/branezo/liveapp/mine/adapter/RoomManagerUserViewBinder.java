/*
 * Shows a user row from a room-management search with avatar, nickname and one action button. The
 * button label depends on the search type given at construction and on the user's isAttent flag.
 * Tapping the button passes the row position and the user bean to OnAddBtnListener, and what the
 * tap means is left to that listener.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.login.entity.UserRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class RoomManagerUserViewBinder extends ItemViewBinder<UserRes.DataBean, RoomManagerUserViewBinder.ManagerViewHolder> {

    /**
     * Only 1 and 2 set the button label; with any other value the label is left as the layout or a
     * previous bind set it.
     */
    public int searchType;
    public OnAddBtnListener mListener;

    public RoomManagerUserViewBinder(int type) {
        this.searchType = type;
    }

    @NonNull
    @Override
    public ManagerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_room_manager_nickname_layout, parent, false);
        return new ManagerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerViewHolder holder, @NonNull UserRes.DataBean item) {
        // Uses ImageUtils.load with the URL first and the target view last, unlike loadImage in
        // the other binders here.
        ImageUtils.load(item.getPortrait(), R.drawable.ic_place_holder_user_header, holder.ivHeader);
        if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvUserName.setText(item.getNickName());
        } else {
            holder.tvUserName.setText("");
        }

        // Type 1 shows "撤销" (revoke) when isAttent is 1 and "添加" (add) otherwise. Type 2 shows
        // "解禁" (lift ban) when isAttent is 1 and "禁言" (mute) otherwise.
        if (searchType == 1) {
            if (item.getIsAttent() == 1) {
                holder.tvAddState.setText("撤销");
            } else {
                holder.tvAddState.setText("添加");
            }
        } else if (searchType == 2) {
            if (item.getIsAttent() == 1) {
                holder.tvAddState.setText("解禁");
            } else {
                holder.tvAddState.setText("禁言");
            }
        }

        // The tap is passed on the same way for every search type and label. The listener must
        // read isAttent itself to know which action was shown.
        holder.tvAddState.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAddState(getPosition(holder), item);
            }
        });
    }

    public static class ManagerViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivHeader;
        public TextView tvUserName;
        public TextView tvAddState;

        public ManagerViewHolder(@NonNull View itemView) {
            super(itemView);
            ivHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
            tvAddState = itemView.findViewById(R.id.tv_add_state);
        }
    }

    public void setOnAddBtnListener(OnAddBtnListener btnListener) {
        this.mListener = btnListener;
    }

    /**
     * Receives the row position at tap time and the bound user bean.
     */
    public interface OnAddBtnListener {
        void onAddState(int position, UserRes.DataBean userBean);
    }
}
