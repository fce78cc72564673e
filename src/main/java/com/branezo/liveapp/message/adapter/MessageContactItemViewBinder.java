/*
 * Renders a Contact as a row in a multitype RecyclerView: an avatar, a display name, an online
 * label and a divider that is hidden for the last contact. The display name is the remark when it
 * is non-empty and the nickname otherwise. When a search word has been stored through
 * setHighLightColor, the name goes through CommonUtils.highLight in blue. A partial bind whose
 * first payload is REFRESH_ONLINE_STATE updates only the online label. An empty payload list falls
 * back to a full bind. Row clicks reach the OnItemClick listener with the holder's current
 * position and its Contact.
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
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.CommonUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MessageContactItemViewBinder extends ItemViewBinder<Contact, MessageContactItemViewBinder.Holder> {

    /**
     * Payload key for notifying a change. The payload bind compares it case-insensitively and then
     * redraws only the online label, leaving the avatar and name untouched.
     */
    public static final String REFRESH_ONLINE_STATE = "refresh_online_state";
    /**
     * The search word for highlighting. Null or empty means names are shown plain. It is shared by
     * every row, so rows bound before it changes keep their old text until they are bound again.
     */
    public String words;
    /**
     * The view fields are filled by ButterKnife.bind in the constructor, through the generated
     * binding class.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.civ_contact_head_img)
        public CircleImageView civContactHeadImg;
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_online)
        public TextView tv_online;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_message_contact, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact contact) {
        ImageUtils.loadImage(holder.civContactHeadImg, contact.getHeadImg(), R.drawable.ic_place_holder_user_header);
        // The remark takes precedence over the nickname in both branches. Only the highlighting
        // differs between the outer branches.
        if (TextUtils.isEmpty(words)) {
            if (TextUtils.isEmpty(contact.getRemark())) {
                holder.tvName.setText(contact.getNickName());
            } else {
                holder.tvName.setText(contact.getRemark());
            }
        } else {
            if (TextUtils.isEmpty(contact.getRemark())) {
                holder.tvName.setText(CommonUtils.highLight(contact.getNickName(), words, Color.parseColor("#4591fb")));

            } else {
                holder.tvName.setText(CommonUtils.highLight(contact.getRemark(), words, Color.parseColor("#4591fb")));
            }
        }

        // isLast decides the divider, so the data list must mark the final contact for the divider
        // to disappear under it.
        holder.cutLine.setVisibility(contact.isLast() ? View.GONE : View.VISIBLE);
        // The listener is read at bind time. A row bound while it is null gets no click listener
        // from this method.
        if (null != listener) {
            // getPosition is evaluated when the click happens, so the reported index follows later
            // moves of the row rather than its position at bind time.
            holder.itemView.setOnClickListener(v -> listener.onItemClick(getPosition(holder), contact));
        }
//        1在线，否则离线
        holder.tv_online.setSelected(contact.getIsOnline() == 1);
        // An isOnline value of 1 means online. Any other value, including 0 or a negative, is
        // shown as offline in grey. The selected state is set alongside, so state-based drawables
        // follow it.
        if(contact.getIsOnline() == 1){
            holder.tv_online.setSelected(true);
            holder.tv_online.setText("[在线]");
            holder.tv_online.setTextColor(Color.parseColor("#4591fb"));
        }else {
            holder.tv_online.setSelected(false);
            holder.tv_online.setText("[离线]");
            holder.tv_online.setTextColor(Color.parseColor("#C8C8C8"));
        }

    }

    /**
     * Stores the search word used by the highlighting branches of onBindViewHolder. It does not
     * set a color, and the list must be refreshed for existing rows to show it.
     */
    public void setHighLightColor(String word) {
        words = word;
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact item, @NotNull List<?> payloads) {
        // No payloads means a full rebind, which also sets the avatar, the name and the divider.
        if (Utils.isEmpty(payloads)) {
            onBindViewHolder(holder, item);
        } else {
            // Only the first payload is checked, and it is cast to String, so payloads sent to
            // this binder must be strings. A payload other than REFRESH_ONLINE_STATE changes
            // nothing here apart from the click listener below.
            if (REFRESH_ONLINE_STATE.equalsIgnoreCase((String) payloads.get(0))) {
                holder.tv_online.setSelected(item.getIsOnline() == 1);
                if(item.getIsOnline() == 1){
                    holder.tv_online.setText("[在线]");
                    holder.tv_online.setTextColor(Color.parseColor("#4591fb"));
                }else {
                    holder.tv_online.setText("[离线]");
                    holder.tv_online.setTextColor(Color.parseColor("#C8C8C8"));
                }
            }
        }
        // The click listener is replaced on every bind and the null check happens at click time.
        // Rows therefore respond to a listener set after they were bound, including after partial
        // binds.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(getPosition(holder), item);
                }
            }
        });
    }

    /**
     * The receiver for row clicks. It is null until setOnItemClick is called.
     */
    public OnItemClick listener;

    public void setOnItemClick(OnItemClick listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position read at click time and the Contact bound to that row.
     */
    public interface OnItemClick {
        void onItemClick(int pos, Contact contact);
    }
}
