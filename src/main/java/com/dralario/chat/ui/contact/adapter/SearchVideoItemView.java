/*
 * Displays video messages with the photo cell and adds a play icon at the cell's bottom. Recycled
 * holders are rebound many times, so a view tag marks the icon and prevents a second copy from
 * being added.
 */
package com.dralario.chat.ui.contact.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class SearchVideoItemView extends SearchPhotoItemViewBinder {
    private static final String VIDEO_ICON_TAG = "search_video_icon";

    @Override
    public void onBindViewHolder(@NotNull SearchPhotoItemViewBinder.Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // A holder that already has the icon keeps it, so each holder gets the icon only once.
        if (holder.layoutParent.findViewWithTag(VIDEO_ICON_TAG) != null) {
            return;
        }
        // The icon is created with the current activity as its context.
        ImageView playView = new ImageView(MyApplication.getApplication().getCurrentActivity());
        playView.setImageResource(R.mipmap.pic_icon_video);
        // The padding shifts the icon 11 dp from the left and 5 dp up from the bottom edge.
        playView.setPadding(ResourceUtils.dp2px(11.0F), 0, 0, ResourceUtils.dp2px(5.0F));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        playView.setLayoutParams(params);
        playView.setTag(VIDEO_ICON_TAG);
        holder.layoutParent.addView(playView);
    }
}
