/*
 * Draws one selectable button row. The text comes from the item's getCompNum, and the colour and
 * background come from isSelected. A tap reports the row's position through onBtnClick to the
 * TextListBtnInterface given at construction.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.score.basketball.detail.entity.BBTextLiveBtn;

public class TextLiveBtnViewBinder extends ItemViewBinder<BBTextLiveBtn, TextLiveBtnViewBinder.UIViewHolder> {
    /**
     * Called on every tap without a null check, so the constructor argument must be non-null
     * before any row is clicked.
     */
    public TextListBtnInterface textListBtnInterface;


    public TextLiveBtnViewBinder(TextListBtnInterface textListBtnInterface) {
        this.textListBtnInterface = textListBtnInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View layout = inflater.inflate(R.layout.item_text_live_btn, parent, false);
        return new UIViewHolder(layout);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull BBTextLiveBtn item) {
        initData(holder,item);
        // A new listener replaces the old one on each bind. The position is looked up through
        // getPosition when the tap happens, so it reflects where the row sits at that moment
        // rather than at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textListBtnInterface.onBtnClick(getPosition(holder));
            }
        });

    }

    private void initData(UIViewHolder holder, BBTextLiveBtn item) {
        holder.btn_first.setText(item.getCompNum());
        // Both branches set text colour and background, so a recycled holder never keeps the other
        // state's style.
        if(item.isSelected()){
            holder.btn_first.setTextColor(MyApp.getContext().getResources().getColor(R.color.white));
            holder.btn_first.setBackgroundResource(R.drawable.bg_bb_text_live_selected);
        }else{
            holder.btn_first.setTextColor(MyApp.getContext().getResources().getColor(R.color.c_9CA2AD));
            holder.btn_first.setBackgroundResource(R.drawable.round_corner_2dp_color_f7f8fc);
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout layout_parent;
        public TextView btn_first;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_parent = itemView.findViewById(R.id.layout_parent);
            btn_first = itemView.findViewById(R.id.btn_first);
        }
    }

    /**
     * pos is the adapter position of the tapped row, as returned by getPosition.
     */
    public interface TextListBtnInterface {
        void onBtnClick(int pos);
    }
}
