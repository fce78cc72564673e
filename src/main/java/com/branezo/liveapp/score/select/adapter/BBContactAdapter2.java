/*
 * Binds BBCompSelect rows into an indexable list with two view types. Title rows show the index
 * string, and content rows show the competition name and count. IndexableAdapter decides which
 * create/bind pair runs for each position. Selection comes only from whether the entity's state
 * equals Const.SELECT_TRUE.
 */
package com.branezo.liveapp.score.select.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.entity.BBCompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class BBContactAdapter2 extends IndexableAdapter<BBCompSelect> {
    /**
     * Built once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater mInflater;
    public Context context;

    public BBContactAdapter2(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH vh = (IndexVH) holder;
        vh.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, BBCompSelect entity) {
        ContentVH vh = (ContentVH) holder;
        // Both branches set the same three views, so a recycled holder never keeps colours or icon
        // from the row it showed before.
        if (Const.SELECT_TRUE.equals(entity.getState())) {
            vh.tvMobile.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
            vh.tvName.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
            vh.ivAvatar.setImageResource(R.drawable.ic_filter_race_check);
        } else {
            vh.tvMobile.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
            vh.tvName.setTextColor(ResourceUtils.getColorById(R.color.c_B6BCCB));
            vh.ivAvatar.setImageResource(R.drawable.ic_filter_race_uncheck);
        }
        vh.tvName.setText(entity.getCompName());
        // Whatever getCount returns, the concatenation gives a String, so the text overload of
        // setText is used.
        vh.tvMobile.setText(entity.getCount() + "");
    }

    /**
     * An inner holder for index headers; tv shows the section title passed to
     * onBindTitleViewHolder.
     */
    public class IndexVH extends RecyclerView.ViewHolder {
        public TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    /**
     * tvMobile shows the count, not a phone number, and ivAvatar shows the check or uncheck icon.
     */
    public class ContentVH extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvMobile;
        public ImageView ivAvatar;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
            ivAvatar = (ImageView) itemView.findViewById(R.id.img_avatar);
        }
    }

}
