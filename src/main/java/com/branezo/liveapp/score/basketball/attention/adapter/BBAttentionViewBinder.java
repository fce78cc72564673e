/*
 * Binds match rows through BBImdlViewBinder with 2 as its first constructor argument, and extends
 * the attention click so the row's position is also reported for deletion.
 */
package com.branezo.liveapp.score.basketball.attention.adapter;

import android.widget.ImageView;

import com.branezo.liveapp.score.basketball.attention.entity.BBImdlEntity;
import com.branezo.liveapp.score.basketball.result.adapter.BBImdlViewBinder;

public class BBAttentionViewBinder extends BBImdlViewBinder {

    public BBAttentionViewBinder(OnViewBinderInterface onViewBinderInterface) {
       super(2,onViewBinderInterface);
    }

    /**
     * 关注点击
     */
    @Override
    public void setHasAttention(ImageView attention, BBImdlEntity item, int position) {
        super.setHasAttention(attention, item,position);
        // Runs after the inherited click handling has finished.
        onViewBinderInterface.onDeletePosition(position);
    }
}
