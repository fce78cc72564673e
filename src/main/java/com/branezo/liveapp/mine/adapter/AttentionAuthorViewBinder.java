/*
 * Binds followed-author rows with an avatar, a name, a content count and a fans count. The
 * followType given to the constructor chooses which content count is shown: 4 shows articles and 1
 * shows posts. Taps on the remove icon report the click-time position and the bean, while row taps
 * report only the bean. Both go through one OnRemoveClickListener.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.AttentionListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class AttentionAuthorViewBinder extends ItemViewBinder<AttentionListBean, AttentionAuthorViewBinder.Holder> {

    public OnRemoveClickListener onRemoveClickListener;
    /**
     * Only the values 4 and 1 set tvAuthorCount. With any other value, the count view keeps its
     * layout text or the text from the row this holder showed before.
     */
    public int followType;

    public AttentionAuthorViewBinder(int followType) {
        this.followType = followType;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_attention_author, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull AttentionListBean data) {
        // The first row hides its separator, and every other row shows it, including recycled
        // holders that move away from position 0.
        if (getPosition(holder) == 0) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }
        if (StringUtils.isNotNull(data.getNickName())) {
            holder.tvAuthorName.setText(data.getNickName());
        } else {
            holder.tvAuthorName.setText("");
        }
        if (followType == 4) {
            holder.tvAuthorCount.setText("文章数 " + data.getArticleCount());
        } else if (followType == 1) {
            holder.tvAuthorCount.setText("帖子数 " + data.getPostCount());
        }
        holder.tvFansCount.setText("粉丝数 " + data.getFansCount());
        // An empty head image sets the default avatar directly, so a recycled holder never keeps
        // another author's picture.
        if (StringUtils.isNotNull(data.getHeadImg())) {
            ImageUtils.loadImage(holder.authorIcon, data.getHeadImg(), R.mipmap.my_nor_head);
        } else {
            holder.authorIcon.setImageResource(R.mipmap.my_nor_head);
        }
        holder.ivRemove.setOnClickListener(v -> {
            if (onRemoveClickListener != null) {
                // The position is read when the icon is tapped, so after earlier rows are removed
                // the index given to the listener still matches this row's current place.
                onRemoveClickListener.onClickRemove(getPosition(holder), data);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onRemoveClickListener != null) {
                onRemoveClickListener.onClickItem(data);
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public CircleImageView authorIcon;
        public ImageView ivRemove;
        public TextView tvAuthorCount;
        public TextView tvFansCount;
        public TextView tvAuthorName;
        public View mLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            authorIcon = itemView.findViewById(R.id.icon_author);
            ivRemove = itemView.findViewById(R.id.iv_btn_remove_attention);
            tvAuthorCount = itemView.findViewById(R.id.tv_author_count);
            tvFansCount = itemView.findViewById(R.id.tv_fans_count);
            tvAuthorName = itemView.findViewById(R.id.tv_name_author);
            mLine = itemView.findViewById(R.id.cut_line);
        }
    }

    public interface OnRemoveClickListener {

        void onClickItem(AttentionListBean data);

        void onClickRemove(int position, AttentionListBean data);

    }

    public void setOnRemoveClickListener(OnRemoveClickListener onRemoveClickListener) {
        this.onRemoveClickListener = onRemoveClickListener;
    }
}
