/*
 * Binds one recommended-post title (FinePostBean) into a row and reports a tap on the row, with
 * its position and post id, to an optional OnItemClickListener. The click lambda reads mListener
 * when tapped, so a listener set after binding still receives taps.
 */
package com.branezo.liveapp.community.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.community.entity.FinePostBean;
import com.branezo.liveapp.mine.util.StringUtils;

/**
 * 推荐帖子 列表元素
 */
public class FinePostItemViewBinder extends ItemViewBinder<FinePostBean, FinePostItemViewBinder.FineHolder> {

    public OnItemClickListener mListener;

    @NonNull
    @Override
    public FineHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_fine_post_title_layout, parent, false);
        return new FineHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FineHolder holder, @NonNull FinePostBean item) {
        // A title failing the StringUtils.isNotNull check is set to empty so a recycled row does
        // not show an old title.
        if (StringUtils.isNotNull(item.getTitle())) {
            holder.tvTitle.setText(item.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is taken at tap time; the listener gets the post id rather than the
                // bean.
                mListener.onItemClick(getPosition(holder), item.getPostId());
            }
        });
    }

    public static class FineHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;

        public FineHolder(@NonNull View itemView) {
            super(itemView);
            // Plain findViewById; tvTitle stays null if the layout has no tv_title view.
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, int postId);
    }
}
