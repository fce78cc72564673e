/*
 * Renders a contact-list header entry: icon, background, title, a divider hidden on the last
 * entry, and an unread badge. A click reports the holder's position to the listener when one is
 * set. A partial bind with the REFRESH_COUNT payload updates only the badge, so callers can
 * refresh counts without rebinding the whole row.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.contact.model.ContactHeader;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContactHeaderItemViewBinder extends ItemViewBinder<ContactHeader, ContactHeaderItemViewBinder.Holder> {

    public static final String REFRESH_COUNT = "refresh_count";

    public OnItemClickListener onItemClickListener;

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_contact_header, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ContactHeader contactHeader) {

        holder.ivIcon.setBackgroundResource(contactHeader.getBackId());
        holder.ivIcon.setImageResource(contactHeader.getRedId());
        holder.tvName.setText(contactHeader.getTitle());

        holder.cutLine.setVisibility(contactHeader.isLast() ? View.GONE : View.VISIBLE);

        // The position is read when the click happens, so it follows the row after items move;
        // with no listener set, clicks do nothing.
        holder.itemView.setOnClickListener(view -> {
            if(onItemClickListener != null){
                onItemClickListener.onItemClick(getPosition(holder));
            }
        });

        // A count of 0 hides the badge, and any other value shows it as text; for example, 5 shows
        // "5".
        if(contactHeader.getUnRead() == 0){
            holder.tvUnRead.setVisibility(View.GONE);
        }else{
            holder.tvUnRead.setText(String.valueOf(contactHeader.getUnRead()));
            holder.tvUnRead.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ContactHeader item, @NotNull List<?> payloads) {

        // An empty payload list means a full bind. Otherwise only the first payload is read, cast
        // to String, and any value other than REFRESH_COUNT leaves the row unchanged.
        if(Utils.isEmpty(payloads)){

            onBindViewHolder(holder,item);

        }else {

            if(REFRESH_COUNT.equalsIgnoreCase((String) payloads.get(0))){

                if(item.getUnRead() == 0){
                    holder.tvUnRead.setVisibility(View.GONE);
                }else{
                    holder.tvUnRead.setText(String.valueOf(item.getUnRead()));
                    holder.tvUnRead.setVisibility(View.VISIBLE);
                }

            }

        }

    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

        @BindView(R.id.tv_name)
        public TextView tvName;

        @BindView(R.id.tv_unread)
        public TextView tvUnRead;

        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{

        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
