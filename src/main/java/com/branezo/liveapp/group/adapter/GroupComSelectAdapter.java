/*
 * Adapter for the index-grouped list of competitions, built on the indexablerv library. The
 * library asks for title rows, which show the index label, and content rows, which show one
 * competition. A content row is drawn in the highlighted style when the entity's state equals
 * Const.SELECT_TRUE.
 */
package com.branezo.liveapp.group.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.score.select.entity.CompSelect;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * 赛事选择索引列表适配器
 */
public class GroupComSelectAdapter extends IndexableAdapter<CompSelect> {
    public LayoutInflater mInflater;

    public Context context;

    /**
     * The inflater is created once from the context and reused for both row types.
     */
    public GroupComSelectAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Title rows use the index layout; the library passes the index string to
        // onBindTitleViewHolder.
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
        ContentVH vh = (ContentVH) holder;
        // equals is called on the constant, so a null state falls into the unselected branch.
        // Background and text colour are both set in each branch, so recycled rows never keep the
        // old style.
        if (Const.SELECT_TRUE.equals(entity.getState())) {
            vh.tvName.setBackgroundResource(R.drawable.round_corner_1dp_selected);
            vh.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimary));

        } else {
            vh.tvName.setBackgroundResource(R.drawable.round_corner_1dp);
            vh.tvName.setTextColor(context.getResources().getColor(R.color.colorPrimaryText_2));
        }
        vh.tvName.setText(entity.getCompName());
        // The TextView with id tv_mobile shows the entity's getATOz value.
        vh.tvMobile.setText(entity.getATOz());
    }

    /**
     * Holds the single label of an index title row.
     */
    public class IndexVH extends RecyclerView.ViewHolder {
        public TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }


    /**
     * Holds the two labels of a competition row.
     */
    public class ContentVH extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tvMobile;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvMobile = (TextView) itemView.findViewById(R.id.tv_mobile);
        }
    }
}
