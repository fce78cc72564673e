/*
 * Fills an empty-state page chosen by an Integer code. NO_PLAN shows only a tip. NO_ATTENTION
 * shows a tip and a go-attention button. Any other value, including ATTENTION_NOT_LOGIN, shows a
 * login tip and a go-login button. Button taps go to the listener given at construction or later
 * through setOnClickListener, and the item is stretched to the full screen height.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

public class NoPlanViewBinder extends ItemViewBinder<Integer,NoPlanViewBinder.Holder> {

    public static final int NO_PLAN = 0;
    public static final int ATTENTION_NOT_LOGIN = 1;

    public static final int NO_ATTENTION = 2;

    /**
     * May be null; button taps then do nothing.
     */
    public OnClickListener onClickListener;

    public NoPlanViewBinder(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_no_plan, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Integer integer) {
        // The Integer is unboxed for each comparison.
        if(integer == NO_PLAN){
            holder.tvTips.setText(R.string.no_recommend_plan);
            holder.tvBtn.setVisibility(View.GONE);
        } else if(integer == NO_ATTENTION){
            holder.tvTips.setText(R.string.no_attention_tips_recommend_fragment);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText(R.string.go_attention);
            holder.tvBtn.setOnClickListener(v -> {
                if(onClickListener != null){
                    onClickListener.goAttention();
                }
            });
        }else {
            holder.tvTips.setText(R.string.login_tips_recommend_fragment);
            holder.tvBtn.setVisibility(View.VISIBLE);
            holder.tvBtn.setText(R.string.go_login);
            holder.tvBtn.setOnClickListener(v -> {
                if(onClickListener != null){
                    onClickListener.goLogin();
                }
            });
        }
        // Changes the existing layout params in place. They exist because onCreateViewHolder
        // inflates with the parent while not attaching to it.
        holder.itemView.getLayoutParams().height = ResourceUtils.getScreenHeight();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener{
        void goLogin();
        void goAttention();
    }
    public static class Holder extends RecyclerView.ViewHolder{

        public TextView tvTips;
        public TextView tvBtn;
        public Holder(@NonNull View itemView) {
            super(itemView);
            tvTips = itemView.findViewById(R.id.tv_tips);
            tvBtn = itemView.findViewById(R.id.tv_btn);
        }
    }
}
