/*
 * Shows a group manager's avatar in a list cell. It falls back to the default avatar drawable when
 * the image is unavailable. The holder looks up the image view once, when the cell is created.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.GroupInfoResponse;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class GroupManagerViewBinder extends ItemViewBinder<GroupInfoResponse.FiveManagerBean, GroupManagerViewBinder.ManagerHolder> {

    @NonNull
    @Override
    public ManagerHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ManagerHolder(inflater.inflate(R.layout.item_group_manager_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ManagerHolder holder, GroupInfoResponse.FiveManagerBean item) {
        // Only the avatar is bound; the manager item's other data is not shown in this cell.
        ImageUtils.load(item.getHeadImg(), R.drawable.icon_default_avatar, holder.ivUserHeader);
    }

    public static class ManagerHolder extends RecyclerView.ViewHolder {
        public CircleImageView ivUserHeader;

        public ManagerHolder(@NonNull View itemView) {
            super(itemView);
            ivUserHeader = itemView.findViewById(R.id.iv_user_header);
        }

    }
}
