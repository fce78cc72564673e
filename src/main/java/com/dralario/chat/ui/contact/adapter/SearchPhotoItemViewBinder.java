/*
 * Shows an image chat message as a square cell in a four-column grid, with a selection overlay and
 * a select icon. A full bind loads the image, sizes the cell and wires the listeners. A bind that
 * carries payloads refreshes only the selection state. Both paths read the selection flag from the
 * message, so toggling it and then notifying with a payload updates the cell without reloading the
 * image.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchPhotoItemViewBinder extends ItemViewBinder<ChatMessage, SearchPhotoItemViewBinder.Holder> {

    public SearchPhotoItemViewBinder.OnItemClick onItemClick;

    public static final int LOAD_SELECTED = 1;

    @NotNull
    @Override
    public SearchPhotoItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
        return new SearchPhotoItemViewBinder.Holder(inflater.inflate(R.layout.item_search_photo, parent, false));
    }

    @Override
    public void onBindViewHolder(@NotNull SearchPhotoItemViewBinder.Holder holder, ChatMessage item) {
        // The message content is passed as the image source; the same drawable serves as both
        // placeholder and error image.
        ImageUtils.loadImage(holder.ivImg, item.getContent(), R.drawable.shape_bg_photo, R.drawable.shape_bg_photo);
        // Four equal columns: the screen width minus 27 dp, divided by 4, with the remainder
        // dropped. For example, 1080 px at density 3 gives (1080 − 81) / 4 = 249 px.
        int imgWidth = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(27.0F)) / 4;
        // This cast requires ivImg to sit in a RelativeLayout; any other parent type throws
        // ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.ivImg.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgWidth;
        if (onItemClick != null) {
            holder.itemView.setOnClickListener(v -> onItemClick.onItemClick(getPosition(holder), item));
            // A tap on the select icon is reported separately from a tap on the whole cell, so the
            // caller can tell toggling from opening.
            holder.ivSelect.setOnClickListener(v -> onItemClick.onItemSelected(getPosition(holder), item));
        }
        holder.ivSelect.setSelected(item.isSelected());
        // The overlay is visible only while the message is selected, and the icon's selected state
        // drives its own drawable.
        holder.viewBg.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(@NotNull SearchPhotoItemViewBinder.Holder holder, ChatMessage item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder, item, payloads);
        // An empty payload list means a full rebind. Any payload updates only the icon and
        // overlay, leaving the image and the listeners as they are.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            holder.ivSelect.setSelected(item.isSelected());
            holder.viewBg.setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        public ImageView ivImg;
        @BindView(R.id.view_bg)
        public View viewBg;
        @BindView(R.id.iv_select)
        public ImageView ivSelect;
        @BindView(R.id.layout_parent)
        public RelativeLayout layoutParent;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(SearchPhotoItemViewBinder.OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Both callbacks receive the position as read at click time, together with the bound message.
     */
    public interface OnItemClick {
        void onItemClick(int position, ChatMessage chatMessage);
        void onItemSelected(int position, ChatMessage chatMessage);
    }
}
