/*
 * Shows one message record as a row of a multi-type list: the avatar, the sender name, the content
 * with the search words highlighted, and the send time. The host stores the search words and a
 * click listener on this binder. Every row bound after that reads both fields, and a click on a
 * row passes that row's record to the listener. Holders get their views through ButterKnife when
 * they are created.
 */
package com.branezo.liveapp.message.adapter;

import android.graphics.Color;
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
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

public class SearchGlobalDetailViewBinder extends ItemViewBinder<MessageRecordModel, SearchGlobalDetailViewBinder.Holder> {

    /**
     * Null until setOnItemClickListener is called, and row clicks do nothing while it is null.
     */
    public OnItemClickListener listener;

    /**
     * One value shared by every row this binder binds; a row reads it only at bind time.
     */
    public String words;

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_global_search_detail, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final MessageRecordModel model) {
        ImageUtils.loadImage(holder.civChatImg, model.getHeaderImg(), R.drawable.ic_place_holder_user_header);
        holder.tvChatName.setText(model.getFromName());
        // Content always goes through CommonUtils.highLight with words exactly as set, even when
        // it is null or empty, and the highlight color is the fixed #4591fb.
        holder.tvChatContent.setText(CommonUtils.highLight(model.getContent(), words, Color.parseColor("#4591fb")));
        holder.tvChatTime.setText(DateUtils.formatTimestamp(model.getSendTime()));
        // The listener is replaced on every bind. A recycled row therefore reports the record
        // bound to it last, not one from an earlier position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(model);
                }
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_chat_img)
        public CircleImageView civChatImg;
        @BindView(R.id.tv_chat_name)
        public TextView tvChatName;
        @BindView(R.id.tv_chat_content)
        public TextView tvChatContent;
        @BindView(R.id.tv_chat_time)
        public TextView tvChatTime;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * This stores the search words, not a color, whatever the name says. Rows bound before the
     * call keep their old highlighting until they are bound again.
     */
    public void setHighLightColor(String words) {
        this.words = words;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MessageRecordModel model);
    }
}
