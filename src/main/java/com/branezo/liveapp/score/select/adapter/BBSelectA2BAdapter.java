/*
 * Indexable adapter for BBCompSelect rows. Each content row shows a selected-state image, a
 * formatted count label and a name whose width is capped from the screen width. The count is set
 * and measured before the name, because the name's maximum width depends on the label's pixel
 * width.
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

public class BBSelectA2BAdapter extends IndexableAdapter<BBCompSelect> {
    public LayoutInflater mInflater;

    public BBSelectA2BAdapter(Context context) {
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
        // This toggles the image's selected state instead of swapping drawables, so how it looks
        // depends on the image resource.
        vh.img_status.setSelected(Const.SELECT_TRUE.equals(entity.getState()));
        String count = ResourceUtils.getString(R.string.count_select_item, entity.getCount()) ;
        vh.tv_count.setText(count);
        // The width is measured with the label's own Paint, so it matches the rendered text size
        // in pixels.
        float len = vh.tv_count.getPaint().measureText(count);
        // name width: a third of the usable screen width minus the count label
        int w = (int)((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(47))/3 - ResourceUtils.dp2px(40) - len);
        // The cap is applied before setText, so the new name is laid out within the width just
        // computed for this row.
        vh.tvName.setMaxWidth(w);
        vh.tvName.setText(entity.getCompName());
    }


    /**
     * A static holder, so it holds no reference to the adapter.
     */
    public static class IndexVH extends RecyclerView.ViewHolder {
        public TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    public static class ContentVH extends RecyclerView.ViewHolder {
        public TextView tvName;
        public TextView tv_count;
        public ImageView img_status;

        public ContentVH(View itemView) {
            super(itemView);
            tv_count = (TextView) itemView.findViewById(R.id.tv_count);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            img_status = (ImageView) itemView.findViewById(R.id.img_avatar);
        }
    }
}
