/*
 * Renders a fixed room notice line in a multi-type list. The view is a TextView built in code that
 * already holds the room_notice text, so the Integer item carries no content and binding does
 * nothing.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.utils.ResourceUtils;

public class RoomNoticeViewBinder extends ItemViewBinder<Integer, RoomNoticeViewBinder.Holder> {
    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        TextView textView = new TextView(MyApp.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 10dp on both sides and 8dp on top, with none below; the text size of 13 is in
        // sp.
        textView.setPadding(ResourceUtils.dp2px(10), ResourceUtils.dp2px(8), ResourceUtils.dp2px(10), 0);
        textView.setTextSize(13);
        textView.setTextColor(ResourceUtils.getColorById(R.color.c_4486fe));
        textView.setBackgroundColor(ResourceUtils.getColorById(R.color.c_FEFFFE));
        textView.setText(R.string.room_notice);
        return new Holder(textView);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer integer) {

    }

    public static class Holder extends RecyclerView.ViewHolder {

        public Holder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
