/*
 * Shows one conversation in the message search results: the avatar, the nickname, and either a
 * match count or the single matching content with the search words highlighted. The host sets the
 * search words and a click listener on this binder. A click hands the listener the chat type, the
 * match count and the record, so it can act on the count without reading the model. Holders get
 * their views from ButterKnife when they are created.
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
import com.branezo.liveapp.message.entity.MessageRecordModel;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class SearchGlobalMessageViewBinder extends ItemViewBinder<MessageRecordModel, SearchGlobalMessageViewBinder.Holder> {

    /**
     * Null until setOnItemClickListener is called, and clicks do nothing while it is null.
     */
    public OnItemClickListener listener;

    /**
     * Shared by all rows; it matters only for rows that show content rather than a count.
     */
    public String words;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_global_search_message, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final MessageRecordModel messageRecordModel) {
        ImageUtils.loadImage(holder.civChatImg, messageRecordModel.getHeaderImg(), R.drawable.ic_place_holder_user_header);
        // A count above 1 replaces the content with a count label, so 3 shows "3条相关记录". A count of
        // 1 or 0 falls through and shows the content instead.
        if (messageRecordModel.getCount() > 1) {
            holder.tvChatCount.setText(messageRecordModel.getCount() + "条相关记录");
        } else {
            // Null or empty words shows the content plain, without calling CommonUtils.highLight.
            if (TextUtils.isEmpty(words)) {
                holder.tvChatCount.setText(messageRecordModel.getContent());
            } else {
                holder.tvChatCount.setText(CommonUtils.highLight(messageRecordModel.getContent(), words, Color.parseColor("#4591fb")));
            }
        }
        // The name comes from getNickname, while the detail binder reads getFromName for the same
        // model type.
        holder.tvChatName.setText(messageRecordModel.getNickname());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The count is read again at click time from the same model that was bound, so
                    // it matches what the row displayed.
                    listener.onItemClick(messageRecordModel.getChatType(), messageRecordModel.getCount(), messageRecordModel);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_chat_img)
        public CircleImageView civChatImg;
        @BindView(R.id.tv_chat_name)
        public TextView tvChatName;
        @BindView(R.id.tv_chat_count)
        public TextView tvChatCount;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This stores the search words, not a color. Already bound rows keep their old text until they
     * are bound again.
     */
    public void setHighLightColor(String words) {
        this.words = words;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int type, long count, MessageRecordModel model);
    }
}
