/*
 * Binds one BBTeamLineUpModel per row in a team's player list for a MultiType adapter.
 * onCreateViewHolder inflates the row layout, the Holder's constructor fills its fields through
 * ButterKnife, and onBindViewHolder writes the number, avatar, name, age with position, height,
 * weight and career age. A tap on the row goes to an optional OnItemClickListener held in a public
 * field.
 */
package com.branezo.liveapp.data.team.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.BBTeamLineUpModel;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球队阵容之球员数据
 */
public class BBTeamPlayerLineUpViewBinder extends ItemViewBinder<BBTeamLineUpModel, BBTeamPlayerLineUpViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_bb_team_player_line_up, parent, false);
        return new Holder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, BBTeamLineUpModel item) {

        // Prefixing with "" makes setText receive a String, so a numeric shirt number is shown as
        // text instead of being taken as a resource id.
        holder.tvPlayerNum.setText(""+item.getShirtNumber());
        ImageUtils.loadImage(holder.ivPlayerHeader,item.getPlayerLogo(), R.drawable.ic_user_head_default);
        holder.tvPlayerName.setText(item.getPlayerName());
        // The code maps "F", "C", "SF" and "SG" to their labels, and any other value falls to
        // 组织后卫, including null or "PG". Calling equals on the literal keeps a null position from
        // throwing.
        String position ="F".equals(item.getPosition()) ? "前锋":"C".equals(item.getPosition()) ? "中锋":
                "SF".equals(item.getPosition()) ? "小前锋":"SG".equals(item.getPosition()) ? "得分后卫":"组织后卫";
        // Age and position are joined with "、", for example 25 and "C" give "25、中锋".
        holder.tvPlayerInfo.setText(item.getAge() +"、"+position);
        holder.tvPlayerHeight.setText(""+item.getHeight());
        holder.tvPlayerWeight.setText(""+item.getWeight());
        holder.tvBallAge.setText(""+item.getLeagueCareerAge());

        // The listener field is read at click time, so a listener set after rows are bound still
        // receives the clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(item);
                }
            }
        });
    }

    /**
     * Holder is non-static, so every instance keeps a reference to the binder that created it.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_player_num)
        public TextView tvPlayerNum;
        @BindView(R.id.iv_player_header)
        public ImageView ivPlayerHeader;
        @BindView(R.id.tv_player_name)
        public TextView tvPlayerName;
        @BindView(R.id.tv_player_info)
        public TextView tvPlayerInfo;
        @BindView(R.id.tv_player_height)
        public TextView tvPlayerHeight;
        @BindView(R.id.tv_player_weight)
        public TextView tvPlayerWeight;
        @BindView(R.id.tv_ball_age)
        public TextView tvBallAge;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    public interface OnItemClickListener{

        void onItemClick(BBTeamLineUpModel item);
    }

    /**
     * The field is public and can also be assigned directly, not only through
     * setOnItemClickListener.
     */
    public OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
