/*
 * Shows one group as a search-result row: the group image, the group name with the search words
 * highlighted, and the member total in parentheses. The host sets the search words and a click
 * listener on the binder. Each bind reads the words, and a click passes the GroupInfoModel to the
 * listener. Holders get their views from ButterKnife when they are created.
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

public class SearchGlobalGroupViewBinder extends ItemViewBinder<GroupInfoModel, SearchGlobalGroupViewBinder.Holder> {

    /**
     * Its type is GroupListViewBinder's listener interface, and setOnItemClickListener takes that
     * same type. Clicks do nothing while it is null.
     */
    public GroupListViewBinder.OnItemClickListener listener;

    /**
     * One value shared by all group rows; it decides whether a name is plain or highlighted at
     * bind time.
     */
    public String words;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_group, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final GroupInfoModel groupInfoModel) {
        ImageUtils.loadImage(holder.civGroupHeaderImg, groupInfoModel.getGroupImg(), R.drawable.ic_place_holder_user_header);
        // Null or empty words shows the raw name and skips CommonUtils.highLight entirely.
        if (TextUtils.isEmpty(words)) {
            holder.tvGroupName.setText(groupInfoModel.getGroupName());
        } else {
            holder.tvGroupName.setText(CommonUtils.highLight(groupInfoModel.getGroupName(), words, Color.parseColor("#4591fb")));
        }
        // A total of 0 blanks the count, while for example 12 shows as "(12)". Both branches set
        // the text, so a recycled row never keeps an old count.
        if (groupInfoModel.getTotal() == 0) {
            holder.tvCount.setText("");
        } else {
            holder.tvCount.setText("(" + groupInfoModel.getTotal() + ")");
        }
        // Replacing the listener on every bind ties the click to the group bound most recently.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(groupInfoModel);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_group_header_img)
        public CircleImageView civGroupHeaderImg;
        @BindView(R.id.tv_group_name)
        public TextView tvGroupName;
        @BindView(R.id.tv_count)
        public TextView tvCount;
        @BindView(R.id.cut_line)
        public View line;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This stores the search words, not a color. Rows already on screen change only after they are
     * bound again.
     */
    public void setHighLightColor(String words) {
        this.words = words;
    }

    public void setOnItemClickListener(GroupListViewBinder.OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(GroupInfoModel group);
    }
}
