/*
 * Feeds an indexable list of CompSelect entries. IndexableAdapter asks for title rows, one per
 * index string, and content rows, and this adapter inflates and fills each kind. A content row
 * shows the entry's name and count, and its colours and check or uncheck icon depend on whether
 * the entry's state equals Const.SELECT_TRUE.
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
import com.branezo.liveapp.score.select.entity.CompSelect;
import com.branezo.liveapp.utils.ResourceUtils;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectA2BAdapter extends IndexableAdapter<CompSelect> {
    /**
     * Created once from the constructor's context and reused for every row inflation.
     */
    public LayoutInflater mInflater;
    public Context context;

    public SelectA2BAdapter(Context context) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use item_index_contact and are filled with the index string that
        // IndexableAdapter passes to onBindTitleViewHolder.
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
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CompSelect entity) {
        // The cast holds because onCreateContentViewHolder only returns ContentVH.
        ContentVH vh = (ContentVH) holder;

        // Both branches set the text colours and the icon, so a recycled holder does not keep the
        // look of the entry it showed before.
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
        // The count is shown in the tvMobile view and is turned into text by concatenation with an
        // empty string.
        vh.tvMobile.setText(entity.getCount() + "");
    }



    /**
     * Looks up the name, count and icon views of a content row once, so binding does not repeat
     * findViewById.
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

    public class IndexVH extends RecyclerView.ViewHolder {
        public TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }
}
