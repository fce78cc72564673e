/*
 * Renders system notices, showing each NoticesListBean as time, title and content, and forwards
 * taps on a row to a SystemMessageClickListener set through setItemClickListener. The content goes
 * through GifTextView.setSpanText rather than plain setText.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.keyborad.GifTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.entity.NoticesListBean;
import com.branezo.liveapp.mine.util.StringUtils;

public class SystemMessageViewBinder extends ItemViewBinder<NoticesListBean, SystemMessageViewBinder.Holder> {


    /**
     * May stay null; taps are ignored until a listener is set.
     */
    public SystemMessageClickListener mClickListener;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_system_message_mine,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull NoticesListBean item) {
        // A field gets its value when StringUtils.isNotNull reports one for it, else it is cleared.
        if (StringUtils.isNotNull(item.getPushTimeStr())) {
            holder.tvTime.setText(item.getPushTimeStr());
        } else {
            // Clearing matters because a recycled holder would otherwise still show the time of
            // the previous notice. The same holds for the title and the content.
            holder.tvTime.setText("");
        }
        if (StringUtils.isNotNull(item.getTitle())) {
            holder.tvTitle.setText(item.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        if (StringUtils.isNotNull(item.getContent())) {
            holder.tvContent.setSpanText(item.getContent(), true);

        } else {
            holder.tvContent.setText("");
        }

        // The lambda captures this item, so a tap reports the notice last bound to the row. The
        // listener is read at tap time.
        holder.itemView.setOnClickListener(view -> {
            if (mClickListener!=null){
                mClickListener.onItemClickListener(item);
            }
        });
    }


    public void setItemClickListener(SystemMessageClickListener listener) {
        mClickListener = listener;
    }

    public interface SystemMessageClickListener {

        void onItemClickListener(NoticesListBean bean);
    }


    public static class Holder extends RecyclerView.ViewHolder {
        public TextView tvTime, tvTitle,tvMessageCount;
        public GifTextView tvContent;

        /**
         * Views are looked up once per holder, so each bind only sets values.
         */
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvMessageCount = itemView.findViewById(R.id.tv_message_count);

        }
    }
}
