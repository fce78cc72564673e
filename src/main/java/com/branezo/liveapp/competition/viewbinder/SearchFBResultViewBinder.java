/*
 * Binds one match search-result row. onCreateViewHolder inflates the row and ResultViewHolder
 * looks up its views once. Each bind runs initData to fill the live badge, name, start time,
 * status column, team names, logos, scores and viewer count from an Imdl, then sets a click
 * listener that passes the item to OnImdlInterface. setMinutes owns the status column, switching
 * between a running-minute display for statuses 2 and 4 and a status label for all others. The
 * divider under a row is hidden for the adapter's last item.
 */
package com.branezo.liveapp.competition.viewbinder;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.entity.Imdl;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;

import me.grantland.widget.AutofitTextView;

import pl.droidsonroids.gif.GifImageView;

public class SearchFBResultViewBinder extends ItemViewBinder<Imdl, SearchFBResultViewBinder.ResultViewHolder> {

    public OnImdlInterface onImdlInterface;

    public SearchFBResultViewBinder(OnImdlInterface onImdlInterface) {
        this.onImdlInterface = onImdlInterface;
    }

    @NonNull
    @Override
    public ResultViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_result_layout, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ResultViewHolder holder, @NonNull Imdl imdl) {
        initData(holder, imdl);
        // The listener is replaced on each bind, so a recycled holder reports the Imdl it
        // currently shows.
        holder.itemView.setOnClickListener(view -> {
            onImdlInterface.onItemClick(imdl);
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData(ResultViewHolder holder, Imdl imdl) {
        // Any exception in these steps, including inside setMinutes, is caught and printed; views
        // after the failing step keep the previous row's content.
        try {
            // Badge precedence: a room image first, then getIt() 1 when live display is enabled,
            // then getIa() 1. With none of these, both the badge and the anchor frame become
            // INVISIBLE and keep their space.
            if (imdl.getRoom() != null && imdl.getRoom().getImg() != null) {
                ImageUtils.loadCircle(imdl.getRoom().getImg(), R.drawable.icon_default_avatar, holder.live_status);
                holder.live_status.setVisibility(View.VISIBLE);
                holder.gif_anchor_bg.setVisibility(View.VISIBLE);
            } else if (imdl.getIt() == 1 && MenuUtil.displayLive()) {
                holder.live_status.setImageResource(R.drawable.score_live_video);
                holder.live_status.setVisibility(View.VISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            } else if (imdl.getIa() == 1) {
                holder.live_status.setImageResource(R.mipmap.icon_fb_green_foot);
                holder.live_status.setVisibility(View.VISIBLE);
                holder.gif_anchor_bg.setVisibility(View.GONE);
            } else {
                holder.live_status.setVisibility(View.INVISIBLE);
                holder.gif_anchor_bg.setVisibility(View.INVISIBLE);
            }
            holder.name.setText(imdl.getL());
            holder.time.setText(ProcessViewBinder.clockTime(imdl.getMt()));
            setMinutes(holder, imdl);
            // Team names are capped at 150dp, converted to pixels for the screen density.
            holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 150));
            holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 150));
            holder.team_left.setText(imdl.getH());
            holder.team_right.setText(imdl.getA());
            // Matches that FbUtils reports as not started show "-" for both sides in grey;
            // otherwise the numeric scores use the score colour resource. Colours are set in both
            // branches, so recycled rows are reset.
            if (FbUtils.isAllNoStart(imdl.getS())) {
                holder.tv_score_hs.setText("-");
                holder.tv_score_as.setText("-");
                holder.tv_score_hs.setTextColor(Color.parseColor("#A0A7B6"));
                holder.tv_score_as.setTextColor(Color.parseColor("#A0A7B6"));
            } else {
                holder.tv_score_hs.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.tv_score_as.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color));
                holder.tv_score_hs.setText(imdl.getHs() + "");
                holder.tv_score_as.setText(imdl.getAs() + "");
            }
            holder.tvHasInfo.setVisibility(imdl.getRe_num() > 0 ? View.VISIBLE : View.GONE);
            // 10000 viewers shows "9999+" in red with the hot GIF; 9999 shows the number in grey
            // with the static icon.
            if (imdl.getViewers() > 9999) {
                holder.tvViewerCount.setText("9999+");
                holder.tvViewerCount.setTextColor(Color.parseColor("#F26565"));
                holder.gifViewerHot.setVisibility(View.VISIBLE);
                holder.ivViewerCount.setVisibility(View.GONE);
            } else {
                holder.tvViewerCount.setText(imdl.getViewers() + "");
                holder.tvViewerCount.setTextColor(Color.parseColor("#A0A7B6"));
                holder.gifViewerHot.setVisibility(View.GONE);
                holder.ivViewerCount.setVisibility(View.VISIBLE);
            }
            // A missing logo loads the default team drawable rather than skipping the load, so a
            // recycled ImageView never keeps another team's logo.
            if (StringUtils.isNotNull(imdl.getHomeLogo())) {
                ImageUtils.load(imdl.getHomeLogo(), holder.iv_team_left);
            } else {
                ImageUtils.load(R.drawable.icon_team_default, holder.iv_team_left);
            }
            if (StringUtils.isNotNull(imdl.getAwayLogo())) {
                ImageUtils.load(imdl.getAwayLogo(), holder.iv_team_right);
            } else {
                ImageUtils.load(R.drawable.icon_team_default, holder.iv_team_right);
            }
            // Hides the divider only at the adapter's final position, e.g. with 5 items the row at
            // position 4 has no line.
            if (getPosition(holder) == (getAdapter().getItemCount() - 1)) {
                holder.line.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Statuses 2 and 4 show the minute text from getMinutes() in red with the animated GIF, plus
     * the extra marker when getPlus() is 1. Any other status shows its CompEnum label, grey for
     * FbUtils normal or exception not-started states and for status 8, red for the rest, with the
     * GIF and the marker hidden.
     */
    private void setMinutes(ResultViewHolder holder, Imdl imdl) {
        if (imdl.getS() == 2 || imdl.getS() == 4) {
            if (imdl.getPlus() == 1) {
                holder.plus.setVisibility(View.VISIBLE);
            } else {
                holder.plus.setVisibility(View.GONE);
            }
            holder.round.setText((imdl.getMinutes()));
            holder.gif.setVisibility(View.VISIBLE);
            holder.round.setTextColor(Color.parseColor("#F26565"));
        } else {
            holder.round.setText(CompEnum.getValueByKey(imdl.getS()));
            if (FbUtils.isNormalNoStart(imdl.getS()) || imdl.getS() == 8) {
                holder.round.setTextColor(Color.parseColor("#9BA7BD"));
            } else if (FbUtils.isExceptionNoStart(imdl.getS())) {
                holder.round.setTextColor(Color.parseColor("#9BA7BD"));
            } else {
                holder.round.setTextColor(Color.parseColor("#F26565"));
            }
            holder.gif.setVisibility(View.GONE);
            holder.plus.setVisibility(View.GONE);
        }
    }

    /**
     * Row-tap callback; receives the Imdl bound at click time.
     */
    public interface OnImdlInterface {
        void onItemClick(Imdl item);
    }

    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public ImageView live_status;
        public GifImageView gif_anchor_bg;
        public TextView name;
        public TextView time;
        public TextView round;
        public TextView plus;
        public GifImageView gif;
        public GifImageView gifViewerHot;
        public ImageView ivViewerCount;
        public TextView tvViewerCount;
        public TextView tvHasInfo;
        public ImageView iv_team_left;
        public AutofitTextView team_left;
        public ImageView iv_team_right;
        public AutofitTextView team_right;
        public TextView tv_score_hs;
        public TextView tv_score_as;
        public View line;

        public ResultViewHolder(View itemView) {
            super(itemView);
            live_status = itemView.findViewById(R.id.live_status);
            gif_anchor_bg = itemView.findViewById(R.id.gif_anchor_bg);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            round = itemView.findViewById(R.id.round);
            plus = itemView.findViewById(R.id.plus);
            gif = itemView.findViewById(R.id.gif);
            gifViewerHot = itemView.findViewById(R.id.gif_viewer_hot);
            ivViewerCount = itemView.findViewById(R.id.iv_viewer_count);
            tvViewerCount = itemView.findViewById(R.id.tv_fb_person);
            tvHasInfo = itemView.findViewById(R.id.tv_has_info);
            iv_team_left = itemView.findViewById(R.id.iv_team_left);
            team_left = itemView.findViewById(R.id.team_left);
            iv_team_right = itemView.findViewById(R.id.iv_team_right);
            team_right = itemView.findViewById(R.id.team_right);
            tv_score_hs = itemView.findViewById(R.id.tv_score_hs);
            tv_score_as = itemView.findViewById(R.id.tv_score_as);
            // The divider has its own id, item_search_result_line, and its visibility is set on
            // each bind from the row's position.
            line = itemView.findViewById(R.id.item_search_result_line);
        }
    }
}
