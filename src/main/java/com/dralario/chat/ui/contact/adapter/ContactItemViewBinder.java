/*
 * Renders one contact row: a rounded avatar with a placeholder, the display name, a divider hidden
 * on the last contact, and an online or offline label. A click reports the position and contact to
 * the listener. A partial bind with the REFRESH_ONLINE_STATE payload updates only the online
 * label, so presence changes do not reload the avatar.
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
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ContactItemViewBinder extends ItemViewBinder<Contact, ContactItemViewBinder.Holder> {

    public static final String REFRESH_ONLINE_STATE = "refresh_online_state";

    public OnItemClick onItemClick;

    @NotNull
    @Override
    public ContactItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_contact, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, Contact contact) {

        // The avatar corners are rounded by 4 dp converted to pixels, and the placeholder shows
        // until the image loads.
        ImageUtils.loadImageWithCorner(holder.ivIcon,
                contact.getHeadImg(),
                R.drawable.ic_place_holder_user_header,
                ResourceUtils.dp2px(4.0F));

        holder.tvName.setText(contact.getDisplayName());

        holder.cutLine.setVisibility(contact.isLast() ? View.GONE : View.VISIBLE);

        // The click listener is attached only if a listener was set before this bind; rows bound
        // earlier get it only when they are rebound.
        if(onItemClick != null){

            holder.itemView.setOnClickListener(view -> onItemClick.onItemClick(getPosition(holder),contact));

        }
        holder.tv_online.setSelected(contact.getIsOnline()==1);
        // Only an isOnline value of 1 counts as online; any other value shows the offline text and
        // the unselected state.
        if (contact.getIsOnline()==1) {
            holder.tv_online.setSelected(true);
            holder.tv_online.setText(ResourceUtils.getString(R.string.online));
        } else {
            holder.tv_online.setSelected(false);
            holder.tv_online.setText(ResourceUtils.getString(R.string.offline));
        }

    }

    @Override
    public void onBindViewHolder(@NotNull ContactItemViewBinder.Holder holder, Contact item, @NotNull List<?> payloads) {

        // Without payloads the row is fully rebound. Otherwise only the first payload is read as a
        // String, and anything other than REFRESH_ONLINE_STATE changes nothing.
        if(Utils.isEmpty(payloads)){

            onBindViewHolder(holder,item);

        }else {

            if(REFRESH_ONLINE_STATE.equalsIgnoreCase((String) payloads.get(0))){

                holder.tv_online.setSelected(item.getIsOnline()==1);
                holder.tv_online.setText(ResourceUtils.getString(item.getIsOnline()==1 ? R.string.online : R.string.offline));

            }

        }

    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView ivIcon;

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

    public interface OnItemClick{

        void onItemClick(int position,Contact contact);
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

}
