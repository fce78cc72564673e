/*
 * Reuses the photo grid binding for video results and adds a video badge pinned to the bottom of
 * each cell's parent layout.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dralario.chat.ui.chat.model.ChatMessage;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

import org.jetbrains.annotations.NotNull;

public class SearchVideoItemView extends SearchPhotoItemViewBinder{
    private static final String VIDEO_ICON_TAG = "search_video_icon";
    @Override
    public void onBindViewHolder(@NotNull Holder holder, ChatMessage item) {
        super.onBindViewHolder(holder, item);
        // Holders are recycled, so a badge added on an earlier bind is found by its tag and not
        // added again; without this check every rebind would stack another icon.
        if (holder.layoutParent.findViewWithTag(VIDEO_ICON_TAG) != null) {
            return;
        }
        // The badge is built with the app's current activity as its context.
        ImageView imageView =new ImageView(MyApp.getContext().getCurrentActivity());
        imageView.setImageResource(R.mipmap.pic_icon_video);
        imageView.setPadding(ResourceUtils.dp2px(11),0,0,ResourceUtils.dp2px(5));
        RelativeLayout.LayoutParams layoutParams=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        imageView.setLayoutParams(layoutParams);
        imageView.setTag(VIDEO_ICON_TAG);
        holder.layoutParent.addView(imageView);
    }
}
