/*
 * Shows one follower row with nickname, follow date and avatar. The divider above the first row is
 * hidden. A tap on a row is reported with its current position and its MyFansListBean.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.MyFansListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class MyFansViewBinder extends ItemViewBinder<MyFansListBean, MyFansViewBinder.Holder> {

    /**
     * Read when a row is bound, so only rows bound after this is set get a click handler.
     */
    public OnItemClickListener onItemClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_fans, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull MyFansListBean item) {
        // getPosition gives the row's adapter position, so only the row at position 0 has no
        // divider; every other row shows it.
        if (getPosition(holder) == 0) {
            holder.mLine.setVisibility(View.GONE);
        } else {
            holder.mLine.setVisibility(View.VISIBLE);
        }

        if (StringUtils.isNotNull(item.getNickName())) {
            holder.tvFansName.setText(item.getNickName());
        } else {
            holder.tvFansName.setText("");
        }
        if (StringUtils.isNotNull(item.getCreateTime())) {
            // The date goes through a format string resource that takes createTime as its
            // argument.
            holder.tvTime.setText(ResourceUtils.getString(R.string.args_date_attention_fans, item.getCreateTime()));
        }
        // An empty head image URL shows the default head image directly. Otherwise the default is
        // passed to ImageUtils.loadImage along with the URL.
        if (StringUtils.isNotNull(item.getHeadImg())) {
            ImageUtils.loadImage(holder.userHeader, item.getHeadImg(), R.mipmap.my_nor_head);
        } else {
            holder.userHeader.setImageResource(R.mipmap.my_nor_head);
        }

        // The position is read again inside onClick, so it matches the row's place at tap time
        // even if rows have moved since the bind.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(getPosition(holder), item);
                }
            });
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvFansName;
        public TextView tvTime;
        public CircleImageView userHeader;
        public View mLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            userHeader = itemView.findViewById(R.id.icon_fans);
            tvFansName = itemView.findViewById(R.id.tv_name_fans);
            tvTime = itemView.findViewById(R.id.tv_date_attention_fans);
            mLine = itemView.findViewById(R.id.cut_line);
        }
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }

    /**
     * Receives the row position and the bound follower item.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, MyFansListBean item);
    }
}
