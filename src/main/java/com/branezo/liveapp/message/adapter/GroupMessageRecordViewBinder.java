/*
 * Shows one sent group message per row: either an image or text with emoji spans, the recipient
 * count, the recipient names and a send time shortened relative to today. The Holder finds its
 * views with findViewById when the row is created, and onBindViewHolder fills them. One
 * OnClickListener, shared by all rows, is told about image taps and about long presses on the
 * message body, the latter with the row's current position.
 */
package com.branezo.liveapp.message.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.message.entity.GroupMessageListBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * GroupMessageRecordViewBinder
 * 群发记录适配器
 */
public class GroupMessageRecordViewBinder extends ItemViewBinder<GroupMessageListBean, GroupMessageRecordViewBinder.GroupMessageRecordHolder> {

    /**
     * Read when a tap or long press happens; null disables both callbacks.
     */
    public OnClickListener mListener;

    @NonNull
    @Override
    public GroupMessageRecordHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        return new GroupMessageRecordHolder(inflater.inflate(R.layout.item_group_message_record_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupMessageRecordHolder holder, GroupMessageListBean groupMessageListBean) {

        // A null item skips all binding for this row.
        if (groupMessageListBean != null) {
            // Type 10001 passes content to the image loader and hides the text view; any other
            // type shows content as spanned text and hides the image.
            if (groupMessageListBean.getMsgType() == 10001){
                ImageUtils.load(groupMessageListBean.getContent(), R.drawable.shape_bg_group_icon, holder.ivMessageImg);
                holder.ivMessageImg.setVisibility(View.VISIBLE);
                holder.tvMessageContent.setVisibility(View.GONE);
            } else {
                holder.ivMessageImg.setVisibility(View.GONE);
                holder.tvMessageContent.setVisibility(View.VISIBLE);
                holder.tvMessageContent.setSpanText(groupMessageListBean.getContent(), true);
            }
            holder.tvMessageCount.setText(groupMessageListBean.getNum() + "位收信人");
            if (StringUtils.isNotNull(groupMessageListBean.getTargetNames())){
                holder.tvMessageName.setText(groupMessageListBean.getTargetNames());
            } else {
                holder.tvMessageName.setText("");
            }
            if (StringUtils.isNotNull(groupMessageListBean.getCreateTime())){
                // Compares the time with DateUtils.getDate() first, then with getYear(). A time
                // from today drops its first 11 characters, one from this year drops its first 5,
                // and any other time shows unchanged.
                if (groupMessageListBean.getCreateTime().startsWith(DateUtils.getDate())){
                    holder.tvMessageTime.setText(groupMessageListBean.getCreateTime().substring(11));
                } else if (groupMessageListBean.getCreateTime().startsWith(DateUtils.getYear())){
                    holder.tvMessageTime.setText(groupMessageListBean.getCreateTime().substring(5));
                } else {
                    holder.tvMessageTime.setText(groupMessageListBean.getCreateTime());
                }
            } else {
                holder.tvMessageTime.setText("");
            }

            // Returning false reports the long press as not consumed.
            holder.llMessageContent.setOnLongClickListener(v -> {
                if (mListener != null){
                    mListener.onRemoveClick(holder.llMessageContent, groupMessageListBean, getPosition(holder));
                }
                return false;
            });

            // Image taps report only the item, without a position.
            holder.ivMessageImg.setOnClickListener(v -> {
                if (mListener != null){
                    mListener.onImageClick(groupMessageListBean);
                }
            });
        }
    }

    /**
     * Views are looked up once per holder, so rebinding reuses them without searching again.
     */
    public static class GroupMessageRecordHolder extends RecyclerView.ViewHolder{
        public ImageView ivMessageImg;
        public GifTextView tvMessageContent;
        public TextView tvMessageCount;
        public TextView tvMessageName;
        public TextView tvMessageTime;
        public LinearLayout llMessageContent;

        public GroupMessageRecordHolder(@NonNull View itemView) {
            super(itemView);
            ivMessageImg = (ImageView) itemView.findViewById(R.id.iv_message_img);
            tvMessageContent = (GifTextView) itemView.findViewById(R.id.tv_message_content);
            tvMessageName = (TextView) itemView.findViewById(R.id.tv_message_name);
            tvMessageCount = (TextView) itemView.findViewById(R.id.tv_message_count);
            llMessageContent = (LinearLayout) itemView.findViewById(R.id.ll_message_content);
            tvMessageTime = (TextView) itemView.findViewById(R.id.tv_message_time);
        }
    }

    public void setOnClickListener(OnClickListener listener){
        mListener = listener;
    }

    public interface OnClickListener{
        void onImageClick(GroupMessageListBean item);
        void onRemoveClick(View view, GroupMessageListBean item, int position);
    }
}
