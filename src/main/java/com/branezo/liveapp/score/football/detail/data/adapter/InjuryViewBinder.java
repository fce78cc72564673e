/*
 * Binds one absent player from lineup data into a row. The row shows a circular avatar, the last
 * part of the name, a position label, the shirt number, and a reason label with an icon chosen
 * from a string type. onCreateViewHolder inflates the layout, and UIViewHolder caches the views.
 * initData rewrites each view it uses on every bind, so recycled rows do not show leftovers.
 * Unlike the event binder, the type here is a String and is compared with equals.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.constant.InjuryEnum;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球员受伤的adapter 比赛 阵容数据
 */
@SuppressLint("SetTextI18n")
public class InjuryViewBinder extends ItemViewBinder<LineupRes.DataBean.PlayerInjuryInfo, InjuryViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_injury_layout, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes.DataBean.PlayerInjuryInfo item) {
        initData(holder, item);
    }

    private void initData(UIViewHolder holder, LineupRes.DataBean.PlayerInjuryInfo item) {
        // A present logo loads as a circle with the default avatar as placeholder. An absent logo
        // sets the default avatar directly, replacing any picture left by a recycled row.
        if (StringUtils.isNotNull(item.getLogo())) {
            ImageUtils.loadCircle(MyApp.getContext(), item.getLogo(), R.drawable.icon_default_avatar, holder.headerImg_home);
        } else {
            holder.headerImg_home.setImageResource(R.drawable.icon_default_avatar);
        }
        // Only the last middle-dot piece is shown, e.g. "A·B·C" gives "C". An all-dot name yields
        // an empty array, and then the full name is used.
        String[] names = item.getName().split("·");
        String na = "";
        if(names.length == 0){
            na = item.getName();
        }else{
            na = names[names.length-1];
        }
        holder.homeName.setText(na);
        // The position key is turned into a label through InjuryEnum. The result may be empty,
        // which the check below handles.
        String type = InjuryEnum.getValueByKey(item.getPosition());
        // The position text is only set when the key maps to a non-empty label; otherwise the view
        // is cleared.
        if (StringUtils.isNotNull(type)) {
            holder.playerPosition.setText(type);
        } else {
            holder.playerPosition.setText("");
        }
        // Appending an empty string makes text of the number, e.g. 10 becomes "10", instead of
        // passing a bare int that setText would read as a resource id.
        holder.homeDesc.setText(item.getNumber() + "");

        // Two type strings have their own label and icon. Any other string falls through to "其他"
        // and reuses the icon of type "1".
        if (item.getType().equals("1")) {
            holder.reason.setText("伤病缺席");
            holder.iv_injury_state.setImageResource(R.drawable.ic_player_injury_zr);
        } else if (item.getType().equals("2")) {
            holder.reason.setText("被规则禁赛");
            holder.iv_injury_state.setImageResource(R.drawable.icon_player_banned_zr);
        } else {
            holder.reason.setText("其他");
            holder.iv_injury_state.setImageResource(R.drawable.ic_player_injury_zr);
        }
    }

    /**
     * Holds the row's views, found once per inflated row.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView homeDesc;
        public LinearLayout layout_name;
        public ImageView headerImg_home;
        public ImageView iv_injury_state;
        public TextView homeName;
        public TextView playerPosition;
        public TextView reason;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            homeDesc = (TextView) itemView.findViewById(R.id.homeDesc);
            layout_name = (LinearLayout) itemView.findViewById(R.id.layout_name);
            headerImg_home = (ImageView) itemView.findViewById(R.id.headerImg_home);
            homeName = (TextView) itemView.findViewById(R.id.homeName);
            reason = (TextView) itemView.findViewById(R.id.tv_injury_reason);
            playerPosition = (TextView) itemView.findViewById(R.id.tv_player_position);
            iv_injury_state = (ImageView) itemView.findViewById(R.id.iv_injury_state);
        }
    }
}
