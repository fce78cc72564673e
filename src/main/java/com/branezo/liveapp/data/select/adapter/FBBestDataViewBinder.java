/*
 * Binds FBBestDataModel items to ranked rows in a multitype list, where one row layout serves two
 * templates chosen by flag: 1 shows team data, and any other value shows player data with an extra
 * team-info block. The rank shown is the adapter position plus one, so the list order must already
 * be the ranking. Each of the three value columns is hidden when its data is missing. A row click
 * passes the model to an optional listener. setFlag switches the template and redraws the whole
 * list, so the binder must already be registered with an adapter.
 */
package com.branezo.liveapp.data.select.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.data.entity.FBBestDataModel;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;
import com.branezo.liveapp.utils.ImageUtils;

public class FBBestDataViewBinder extends ItemViewBinder<FBBestDataModel, FBBestDataViewBinder.Holder> {

    public FBBestDataViewBinder.OnItemClickListener listener;
    /**
     * Read on every bind rather than at creation, so a change takes effect as soon as rows are
     * rebound.
     */
    public int flag=1;//标志数据模板类型  1：球队数据  其他：球员数据

    @NonNull
    @Override
    public FBBestDataViewBinder.Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.item_fbl_best_data, parent, false);
        return new FBBestDataViewBinder.Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FBBestDataViewBinder.Holder holder, FBBestDataModel model) {
        // getPosition is zero-based, so the first row shows 1 and the fifth shows 5.
        final int rank = getPosition(holder) +1;
        holder.tvRanking.setText(""+rank);
        if(flag == 1){
            //球队数据模板
            holder.llTeamInfo.setVisibility(View.GONE);
            holder.tvPlayName.setText(model.getTeamShortNameZh());
            // Column one prefers teamValue, falls back to yellowCards, and is hidden when both are
            // empty; TextUtils.isEmpty treats null and "" alike. For example, teamValue "" with
            // yellowCards "3" shows 3.
            if(TextUtils.isEmpty(model.getTeamValue())){
                holder.rlOneCol.setVisibility(View.GONE);
                if(TextUtils.isEmpty(model.getYellowCards())){
                    holder.rlOneCol.setVisibility(View.GONE);
                }else{
                    holder.rlOneCol.setVisibility(View.VISIBLE);
                    holder.tvOneCol.setText(model.getYellowCards());
                }
            }else{
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(model.getTeamValue());
            }
            // Column two follows the same rule with compareValue first and redCards as fallback.
            if(TextUtils.isEmpty(model.getCompareValue())){
                holder.rlTwoCol.setVisibility(View.GONE);
                if(TextUtils.isEmpty(model.getRedCards())){
                    holder.rlTwoCol.setVisibility(View.GONE);
                }else{
                    holder.rlTwoCol.setVisibility(View.VISIBLE);
                    holder.tvTwoCol.setText(model.getRedCards());
                }
            }else{
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(model.getCompareValue());
            }
            // In the team template, rate hides column three when it is null or empty.
            if(TextUtils.isEmpty(model.getRate())){
                holder.rlThreeCol.setVisibility(View.GONE);
            }else{
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(model.getRate());
            }
            // The team template draws the app logo in the round image, while the player branch
            // below uses the player logo.
            ImageUtils.loadCircle(model.getAppLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        }else{
            //球员数据模板
            holder.llTeamInfo.setVisibility(View.VISIBLE);
            holder.tvPlayName.setText(model.getPlayerName());
            ImageUtils.loadImage(holder.ivTeamLogo,model.getTeamLogo(), R.mipmap.icon_user_header,R.mipmap.icon_user_header);
            holder.tvTeamName.setText(model.getTeamName());
            // Player columns are hidden only when the value is null; otherwise the value is
            // concatenated into a String, so 12 shows "12".
            if(model.getNum()==null){
                holder.rlOneCol.setVisibility(View.GONE);
            }else{
                holder.rlOneCol.setVisibility(View.VISIBLE);
                holder.tvOneCol.setText(""+model.getNum());
            }
            if(model.getNumColumn()==null){
                holder.rlTwoCol.setVisibility(View.GONE);
            }else{
                holder.rlTwoCol.setVisibility(View.VISIBLE);
                holder.tvTwoCol.setText(""+model.getNumColumn());
            }
            // Only null hides this column here, so an empty rate leaves it visible with blank
            // text.
            if(model.getRate()==null){
                holder.rlThreeCol.setVisibility(View.GONE);
            }else{
                holder.rlThreeCol.setVisibility(View.VISIBLE);
                holder.tvThreeCol.setText(model.getRate());
            }
            ImageUtils.loadCircle(model.getPlayerLogo(), R.mipmap.head_portrait, holder.civTeamImg);
        }

        // A new click handler is set on every bind, so a recycled row reports its current model.
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(model);
                }
            }
        });
    }

    public void setFlag(int flag){
        this.flag=flag;
        // notifyDataSetChanged rebinds every row, which re-runs onBindViewHolder under the new
        // template.
        getAdapter().notifyDataSetChanged();
    }

    /**
     * ButterKnife.bind in the constructor fills the annotated fields through the matching
     * _ViewBinding class.
     */
    public class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_ranking)
        public TextView tvRanking;//排名
        @BindView(R.id.tv_play_name)
        public TextView tvPlayName;//球队名称/球员名称
        @BindView(R.id.ll_team_info)
        public LinearLayout llTeamInfo;//球队信息
        @BindView(R.id.iv_team_logo)
        public ImageView ivTeamLogo;//球队logo
        @BindView(R.id.tv_team_name)
        public TextView tvTeamName;//球队名
        @BindView(R.id.tv_one_col)
        public TextView tvOneCol;//第一列
        /**
         * Container whose visibility shows or hides column one as a whole.
         */
        @BindView(R.id.rl_one_col)
        public RelativeLayout rlOneCol;
        @BindView(R.id.tv_two_col)
        public TextView tvTwoCol;//第二列
        @BindView(R.id.rl_two_col)
        public RelativeLayout rlTwoCol;
        @BindView(R.id.tv_three_col)
        public TextView tvThreeCol;//第三列
        @BindView(R.id.rl_three_col)
        public RelativeLayout rlThreeCol;
        @BindView(R.id.civ_team_img)
        public CircleImageView civTeamImg;//头像
        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bound model of a clicked row.
     */
    public interface OnItemClickListener {
        void onItemClick(FBBestDataModel item);
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null stops the callbacks.
     */
    public void setOnItemClickListener(FBBestDataViewBinder.OnItemClickListener listener) {
        this.listener = listener;
    }
}
