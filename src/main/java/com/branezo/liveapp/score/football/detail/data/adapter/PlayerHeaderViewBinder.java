/*
 * Fills a player card from a PlayerHeader into item_player_header: two images loaded through
 * ImageUtils.loadImage and a set of text fields such as name, position, score and card counts. The
 * close image forwards taps to OnViewBinderListener.onPlayerDataClose, which the constructor
 * supplies. Views are looked up once in UIViewHolder and refilled by initData on every bind.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.data.entity.PlayerHeader;
import com.branezo.liveapp.utils.ImageUtils;

/**
 * 球员信息的UI
 */
@SuppressLint("SetTextI18n")
public class PlayerHeaderViewBinder extends ItemViewBinder<PlayerHeader, PlayerHeaderViewBinder.UIViewHolder> {

    /**
     * The close button calls this, so it must be non-null by the time the close image is tapped.
     */
    public OnViewBinderListener onViewBinderListener;

    public PlayerHeaderViewBinder(OnViewBinderListener onViewBinderListener){
        this.onViewBinderListener = onViewBinderListener;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_player_header, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull PlayerHeader item) {
        initData(holder, item);
    }

    /**
     * Both image loads pass icon_default_avatar as the drawable argument to ImageUtils.loadImage,
     * the country logo as well as the avatar.
     */
    private void initData(UIViewHolder holder, PlayerHeader bean){
        //头像
        ImageUtils.loadImage(holder.headerImg, bean.getHeaderImg(), R.drawable.icon_default_avatar);
        //国籍logo
        ImageUtils.loadImage(holder.playerCountryLogo, bean.getCountryImg(), R.drawable.icon_default_avatar);
        //球员姓名
        holder.playerName.setText(bean.getPlayerName());
        holder.playerCompany.setText(bean.getPlayerCompany());
        //球员位置
        holder.playerPosition.setText(bean.getPlayerPosition());
        // Every text field is overwritten on each bind, so a recycled card shows only the current
        // player's values.
        holder.playerScore.setText(bean.getPlayerScore());
        holder.time.setText(bean.getTime());
        holder.jinGong.setText(bean.getJinGong());
        holder.zhuGong.setText(bean.getZhuGong());
        holder.redYellowCard.setText(bean.getRedYellowCard());
        //关闭
        holder.img_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close tap carries no bean, so the listener only learns that the card should
                // be dismissed, not which player it showed.
                onViewBinderListener.onPlayerDataClose();
            }
        });
    }

    /**
     * The caller implements this; its single callback is invoked when the card's close image is
     * tapped.
     */
    public interface OnViewBinderListener {
        void onPlayerDataClose();
    }


    /**
     * Each view reference is found once in a field initialiser, which runs after super(itemView)
     * has set itemView.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public ImageView headerImg = itemView.findViewById(R.id.headerImg);
        public TextView playerName = itemView.findViewById(R.id.playerName);
        public TextView playerCompany = itemView.findViewById(R.id.playerCompany);
        public TextView playerPosition = itemView.findViewById(R.id.playerPosition);
        public TextView playerScore = itemView.findViewById(R.id.playerScore);
        public TextView time = itemView.findViewById(R.id.time);
        public TextView jinGong = itemView.findViewById(R.id.jinGong);
        public TextView zhuGong = itemView.findViewById(R.id.zhuGong);
        public TextView redYellowCard = itemView.findViewById(R.id.redYellowCard);
        public ImageView img_btn_close = itemView.findViewById(R.id.img_btn_close);
        public ImageView playerCountryLogo = itemView.findViewById(R.id.playerCountryLogo);

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
