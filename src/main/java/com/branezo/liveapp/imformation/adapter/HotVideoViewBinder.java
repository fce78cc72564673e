/*
 * Reuses VideoItemViewBinder's binding of a room tile, then narrows the tile to half the screen
 * width less a 25dp gutter so that two tiles fit side by side.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branezo.liveapp.live.entity.RoomBean;
import com.branezo.liveapp.live.viewbinder.VideoItemViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;

public class HotVideoViewBinder extends VideoItemViewBinder {
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull final RoomBean room) {
        super.onBindViewHolder(holder, room);
        ViewGroup.LayoutParams param = holder.itemView.getLayoutParams();
        // For example, on a 1080px screen where 25dp is 75px, the width is (1080 - 75) / 2 =
        // 502px; integer division drops the half pixel.
        param.width = (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(25)) / 2;
    }
}
