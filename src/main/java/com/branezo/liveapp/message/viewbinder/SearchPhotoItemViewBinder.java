/*
 * Shows chat messages as a grid of square image thumbnails with a selection marker, for the
 * multitype list adapter. Each full bind loads the message content as an image, sizes the
 * thumbnail from the screen width, wires taps to the optional OnItemClick callback and shows the
 * message's selected flag on the select icon and the background overlay. Partial rebinds that
 * carry a payload update only the selection state.
 */
package com.branezo.liveapp.message.viewbinder;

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
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class SearchPhotoItemViewBinder extends ItemViewBinder<ChatMessage, SearchPhotoItemViewBinder.Holder> {

    public static final int LOAD_SELECTED=1;
    public OnItemClick onItemClick;

    public SearchPhotoItemViewBinder() {
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @NotNull
    @Override
    public Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_search_photo, viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        ImageUtils.loadImage(holder.ivImg, item.getContent(), R.drawable.shape_bg_photo, R.drawable.shape_bg_photo);
        // four square cells per row
        int widthHeight=(ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(27))/4;
        // The cast needs ivImg to sit inside a RelativeLayout; with a 1080 px screen and dp2px(27)
        // returning 81, each side is (1080 - 81) / 4 = 249 px after integer division.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) (holder.ivImg.getLayoutParams());
        layoutParams.width=widthHeight;
        layoutParams.height=widthHeight;
        if (onItemClick!=null) {
            // The position is read at click time through getPosition(holder), not captured at
            // bind, so it stays correct after items move; with no callback set, no listeners are
            // attached.
            holder.itemView.setOnClickListener(v-> onItemClick.onItemClick(getPosition(holder),item));
            holder.ivSelect.setOnClickListener(v-> onItemClick.onItemSelected(getPosition(holder),item));
        }
        holder.ivSelect.setSelected(item.isSelected());
        holder.viewBg.setVisibility(item.isSelected()? View.VISIBLE:View.GONE);
    }

    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item, @NotNull List<?> payloads) {
        super.onBindViewHolder(holder,item,payloads);
        // An empty payload list means a full rebind; any payload, whatever its value, only
        // refreshes the selection marker and overlay and skips the image reload and resizing.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, item);
        } else {
            holder.ivSelect.setSelected(item.isSelected());
            holder.viewBg.setVisibility(item.isSelected()? View.VISIBLE:View.GONE);
        }
    }

    public interface OnItemClick{
        void onItemClick(int position, ChatMessage item);
        void onItemSelected(int position, ChatMessage item);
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
            ButterKnife.bind(this,itemView);
        }
    }
}
