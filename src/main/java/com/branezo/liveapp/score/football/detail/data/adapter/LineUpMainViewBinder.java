/*
 * Binds one lineup entry (LineupRes) into the item_lineup layout of a multitype RecyclerView list.
 * The whole entry goes to the formation view, and text and image views show each side's formation,
 * manager name and manager picture. Player taps and the share button are forwarded to the
 * OnViewBinderInterface given at construction, so the host screen decides what to do with them.
 * The payload-aware bind decides whether the team logos are loaded before the common bind runs.
 * Sharing renders the lineup frame into a Bitmap at the size it has when tapped.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.LineupRes;
import com.branezo.liveapp.score.football.detail.view.BattleArrayWeight;
import com.branezo.liveapp.score.football.detail.view.ShareLineup;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.vise.log.ViseLog;

import java.util.List;

/**
 * The suppression covers the setText calls that join fixed labels with lineup values.
 */
@SuppressLint("SetTextI18n")
public class LineUpMainViewBinder extends ItemViewBinder<LineupRes, LineUpMainViewBinder.UIViewHolder> {

    public static int REFRESH_LIKE = 16;

    /**
     * Both click listeners call this without a null check, so it must be non-null by the time the
     * user taps a player or the share button.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public LineUpMainViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                              @NonNull ViewGroup parent) {
        // Inflating against the parent without attaching gives the row correct layout params and
        // leaves attachment to RecyclerView.
        View root = inflater.inflate(R.layout.item_lineup, parent, false);
        return new UIViewHolder(root);
    }

    /**
     * The plain bind runs only initData, so it never touches the two team logo views.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes item) {
        initData(holder, item);
    }

    /**
     * RecyclerView calls this payload-aware bind, which picks what to redo. A full bind of a
     * non-first entry (no payloads, isFirst false) loads both team logos, falling back to the
     * default avatar when a URL is empty, and then runs the common bind. The first entry gets the
     * common bind only, with the logos left as they are. When payloads are present on a non-first
     * entry, nothing is rebound.
     */
    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LineupRes item, @NonNull List<?> payloads) {
        if (payloads.isEmpty() && !item.isFirst()) {
            // getData().getLineUp() is read without null checks, so a non-first entry must carry
            // both.
            if (StringUtils.isNotNull(item.getData().getLineUp().getHomeLogo())) {
                ImageUtils.load(MyApp.getContext(), item.getData().getLineUp().getHomeLogo(), R.drawable.icon_default_avatar, holder.homeImg_zr);
            } else {
                holder.homeImg_zr.setImageResource(R.drawable.icon_default_avatar);
            }
            if (StringUtils.isNotNull(item.getData().getLineUp().getAwayLogo())) {
                ImageUtils.load(MyApp.getContext(), item.getData().getLineUp().getAwayLogo(), R.drawable.icon_default_avatar, holder.awayImg_zr);
            } else {
                holder.awayImg_zr.setImageResource(R.drawable.icon_default_avatar);
            }
            onBindViewHolder(holder, item);
        } else if (item.isFirst()) {
            onBindViewHolder(holder, item);
        }
    }

    /**
     * Every data write sits inside the null check, but the share listener below is installed
     * either way. Each text and image gets a value on every bind, falling back to a bare label or
     * the default avatar, so a recycled holder never shows the previous match's formation, manager
     * or picture.
     */
    private void initData(UIViewHolder holder, LineupRes lineup) {
        if (lineup != null) {
            // The formation view takes the whole entry, and its item click hands the tapped player
            // bean straight to the host callback.
            holder.lineupLayout.setData(lineup);
            holder.lineupLayout.setItemOnClickListener(bean -> {
                onViewBinderInterface.onPlayerItemClick(bean);
            });
            LineupRes.DataBean.LineUpBean lineUp = lineup.getData().getLineUp();
            if (StringUtils.isNotNull(lineUp.getHomeFormation())) {
                holder.teamNum_home.setText("阵型 " + lineUp.getHomeFormation());
            } else {
                holder.teamNum_home.setText("阵型 ");
            }
            if (StringUtils.isNotNull(lineUp.getHomeManager())) {
                holder.coachName_home.setText("教练：" + lineUp.getHomeManager());
            } else {
                holder.coachName_home.setText("教练：  ");
            }

            if (StringUtils.isNotNull(lineUp.getHomeManagerLogo())) {
                ImageUtils.load(MyApp.getContext(), lineUp.getHomeManagerLogo(), R.drawable.icon_default_avatar,
                        holder.homeCoachAvatar);
            }else {
                ImageUtils.load(R.drawable.icon_default_avatar,holder.homeCoachAvatar);
            }


            if (StringUtils.isNotNull(lineUp.getAwayFormation())) {
                holder.teamNum_away.setText("阵型 " + lineUp.getAwayFormation());
            } else {
                holder.teamNum_away.setText("阵型 ");

            }
            if (StringUtils.isNotNull(lineUp.getAwayManager())) {
                holder.coachName_awayName.setText("教练：" + lineUp.getAwayManager());
            } else {
                holder.coachName_awayName.setText("教练：");
            }
            if (StringUtils.isNotNull(lineUp.getAwayManagerLogo())) {
                ImageUtils.load(MyApp.getContext(), lineUp.getAwayManagerLogo(), R.drawable.icon_default_avatar,
                        holder.awayCoachAvatar);
            } else {
                ImageUtils.load(R.drawable.icon_default_avatar,holder.awayCoachAvatar);
            }
        }
        // Width and height are read when the button is tapped, not at bind time, so the bitmap
        // matches the frame as it is currently laid out.
        holder.iv_btn_shareLineUp.setOnClickListener(view -> {
            Bitmap bitmap = ShareLineup.createBitmap3(
                    holder.fl_lineup_layout,
                    holder.fl_lineup_layout.getMeasuredWidth(),
                    holder.fl_lineup_layout.getMeasuredHeight()
            );

            // These log lines compare the frame's measured size with the screen size and do not
            // change the bitmap.
            ViseLog.i("阵容 宽 :" + (holder.fl_lineup_layout.getMeasuredWidth()) + ";" + "屏幕 :" + AppUtil.getScreenWidth());
            ViseLog.i("阵容 高 :" + (holder.fl_lineup_layout.getMeasuredHeight()) + ";" + "屏幕 :" + AppUtil.getScreenHeight());

            // The bitmap goes to the host, and this binder keeps no reference to it.
            onViewBinderInterface.onShare(bitmap);
        });

    }

    /**
     * Each view is looked up once when the holder is created, so binds only write to cached
     * references.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout fl_lineup_layout;
        public ImageView iv_btn_shareLineUp;
        public TextView homeSameRecord, awaySameRecord;
        public TextView awayPlayerValue, homePlayerValue;
        public ImageView awayImg_zr, homeImg_zr;
        public BattleArrayWeight lineupLayout;
        public TextView teamNum_away, teamNum_home;
        public TextView coachName_awayName, coachName_home;
        public ImageView awayCoachAvatar,homeCoachAvatar;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            fl_lineup_layout = itemView.findViewById(R.id.fl_lineup_layout);
            iv_btn_shareLineUp = itemView.findViewById(R.id.iv_btn_shareLineUp);

            teamNum_away = itemView.findViewById(R.id.teamNum_away);
            homeSameRecord = itemView.findViewById(R.id.tv_home_same_record);
            coachName_awayName = itemView.findViewById(R.id.coachName_awayName);
            coachName_home = itemView.findViewById(R.id.coachName_home);
            teamNum_home = itemView.findViewById(R.id.teamNum_home);
            awaySameRecord = itemView.findViewById(R.id.tv_away_same_record);
            awayPlayerValue = itemView.findViewById(R.id.tv_away_player_value);
            homePlayerValue = itemView.findViewById(R.id.tv_home_player_value);
            awayImg_zr = itemView.findViewById(R.id.awayImg_zr);
            homeImg_zr = itemView.findViewById(R.id.homeImg_zr);
            lineupLayout = itemView.findViewById(R.id.lineupLayout);
            awayCoachAvatar = itemView.findViewById(R.id.iv_coachName_away_avatar);
            homeCoachAvatar = itemView.findViewById(R.id.iv_coachName_home_avatar);
        }
    }

    /**
     * onPlayerItemClick receives the player bean from the formation view's click, and onShare
     * receives the rendered lineup bitmap.
     */
    public interface OnViewBinderInterface {

        void onPlayerItemClick(LineupRes.DataBean.FirstPlayerBean.FirstBean player);

        void onShare(Bitmap bitmap);
    }


}
