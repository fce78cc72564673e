/*
 * Shows one of a group's top members as an avatar and a nickname in a list cell. The default
 * avatar drawable is used as the fallback image. The holder looks up both views once, when the
 * cell is created, and each bind sets both views.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.GroupInfoResponse;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class GroupMemberViewBinder extends ItemViewBinder<GroupInfoResponse.TopFiveBean, GroupMemberViewBinder.ManagerHolder> {

    @NonNull
    @Override
    public ManagerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ManagerHolder(inflater.inflate(R.layout.item_group_member_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerHolder holder, GroupInfoResponse.TopFiveBean item) {
        ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivUserHeader);
        // When the nickname check fails, the text is cleared explicitly, so a recycled cell never
        // shows the previous member's name.
        if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvUserName.setText(item.getNickName());
        } else {
            holder.tvUserName.setText("");
        }
    }

    public static class ManagerHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivUserHeader;
        public TextView tvUserName;

        public ManagerHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
            tvUserName = itemView.findViewById(R.id.tv_user_name);
        }
    }
}
