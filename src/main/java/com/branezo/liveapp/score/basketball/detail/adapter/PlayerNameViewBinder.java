/*
 * Binds one row of a player statistics list. An ordinary row shows the player's number and
 * shortened name, while a row flagged as a total hides that layout and shows the total layout
 * instead. The first row also shows the title view, and rows alternate backgrounds by position.
 * The status given to the constructor is kept, and together with the player's isField flag it
 * decides whether a jersey icon follows the name.
 */
package com.branezo.liveapp.score.basketball.detail.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.NameUtil;
import com.branezo.liveapp.score.basketball.detail.entity.BBLiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;

public class PlayerNameViewBinder extends ItemViewBinder<BBLiveImdlRes.DataBean.PlayerStatistics, PlayerNameViewBinder.UIViewHolder> {

    /**
     * Compared with 10 when binding; any other status lets the jersey icon appear for players
     * whose isField is 0.
     */
    public int status;

    public PlayerNameViewBinder(int status) {
        this.status = status;
    }

    @NonNull
    @Override
    public PlayerNameViewBinder.UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_name, parent, false);
        return new PlayerNameViewBinder.UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull PlayerNameViewBinder.UIViewHolder holder, @NonNull BBLiveImdlRes.DataBean.PlayerStatistics item) {
        initData(holder, item);
    }

    /**
     * Every visibility, background and drawable is set in both branches because holders are reused
     * across rows. Any exception is printed and leaves the row partly bound.
     */
    private void initData(PlayerNameViewBinder.UIViewHolder holder, BBLiveImdlRes.DataBean.PlayerStatistics data) {
        try {
            if (getPosition(holder) == 0) {
                holder.layout_title.setVisibility(View.VISIBLE);
            } else {
                holder.layout_title.setVisibility(View.GONE);
            }

            // Odd positions get white and even ones colorPrimaryBg, so positions 0 and 2 share a
            // background while 1 differs.
            if (getPosition(holder) % 2 == 1) {
                holder.layout_value.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
            } else {
                holder.layout_value.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
            }
            // isTotal 0 marks a player row; any other value marks the total row.
            if (data.getIsTotal() == 0) {
                holder.layout_value.setVisibility(View.VISIBLE);
                holder.layout_total.setVisibility(View.GONE);
                holder.number.setText(data.getPlayerNumber());
                holder.name.setText(NameUtil.subLastName(data.getPlayerName()));
                if (data.getIsField() == 0 && status != 10) {
                    Drawable drawable = ResourceUtils.getDrawableById(R.drawable.icon_jersey);
                    // setCompoundDrawables draws the drawable at its current bounds, so the bounds
                    // must first be set to its minimum size or it shows with empty bounds.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());// 设置图片的大小
                    holder.name.setCompoundDrawables(null, null, drawable, null);
                    holder.name.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
                }else{
                    // Clears an icon that a reused holder may still show from an earlier row.
                    holder.name.setCompoundDrawables(null, null, null, null);
                }
            } else {
                holder.layout_value.setVisibility(View.GONE);
                holder.layout_total.setVisibility(View.VISIBLE);
                // The total layout repeats the alternating background because only the total
                // layout is visible here.
                if (getPosition(holder) % 2 == 1) {
                    holder.layout_total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
                } else {
                    holder.layout_total.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout layout_value;
        public LinearLayout layout_total;
        public TextView layout_title;
        public TextView number;
        public TextView name;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_value = (LinearLayout) itemView.findViewById(R.id.layout_value);
            layout_total = (LinearLayout) itemView.findViewById(R.id.layout_total);
            layout_title = (TextView) itemView.findViewById(R.id.layout_title);
            number = (TextView) itemView.findViewById(R.id.number);
            name = itemView.findViewById(R.id.name);
        }
    }

}
