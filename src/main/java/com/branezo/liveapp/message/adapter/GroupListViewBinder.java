/*
 * Renders GroupInfoModel entries as group rows that show the avatar, the name and the member
 * total, with the name optionally highlighted by a search term. The term set through
 * setHighLightColor is shared by all rows and read on each bind. Rows already on screen therefore
 * keep their old styling until they are bound again. A listener set through setOnItemClickListener
 * receives the tapped group.
 */
package com.branezo.liveapp.message.adapter;

import android.graphics.Color;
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
import com.branezo.liveapp.message.entity.GroupInfoModel;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * GroupListViewBinder
 * 群组列表适配器
 */
public class GroupListViewBinder extends ItemViewBinder<GroupInfoModel, GroupListViewBinder.Holder> {
    /**
     * Term to highlight in group names; null or empty shows plain names.
     */
    public String words;
    public OnItemClickListener listener;

    @NonNull
    @Override
    public GroupListViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new GroupListViewBinder.Holder(inflater.inflate(R.layout.item_message_group_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupListViewBinder.Holder holder, GroupInfoModel groupInfoModel) {
        // The divider appears above every row except the first; position 0 hides it.
        if (getPosition(holder) > 0) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        ImageUtils.loadImage(holder.civGroupHeaderImg, groupInfoModel.getGroupImg(), R.drawable.ic_place_holder_user_header);
        if (TextUtils.isEmpty(words)) {
            holder.tvGroupName.setText(groupInfoModel.getGroupName());
        } else {
            // Matches of words inside the group name are colored #4591fb through
            // CommonUtils.highLight.
            holder.tvGroupName.setText(CommonUtils.highLight(groupInfoModel.getGroupName(), words, Color.parseColor("#4591fb")));
        }
        // The total is wrapped in parentheses, so 12 shows as (12).
        holder.tvCount.setText("(" + groupInfoModel.getTotal() + ")");
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(groupInfoModel);
            }
        });
    }

    /**
     * Stores text as the term to highlight; it takes effect on each row's next bind.
     */
    public void setHighLightColor(String text) {
        words = text;
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.cut_line)
        public View line;

        @BindView(R.id.civ_group_header_img)
        public CircleImageView civGroupHeaderImg;

        @BindView(R.id.tv_count)
        public TextView tvCount;

        @BindView(R.id.tv_group_name)
        public TextView tvGroupName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        listener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(GroupInfoModel groupInfoModel);
    }
}
