/*
 * Binds one match card in a horizontal strip: the league name, a status line, and each side's
 * logo, name and score. The host sets an OnViewBinderInterface, and a tap anywhere on the card
 * passes the bound DataBean to onItemClick. The status line and both scores are chosen by asking
 * HotService about the bean's sport type and status S, so those checks decide which branch each
 * card takes. All view work runs inside one try block, so a failure at any step stops the rest of
 * that card's binding.
 */
package com.branezo.liveapp.imformation.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.branezo.liveapp.group.service.HotService;
import com.branezo.liveapp.imformation.entity.CompetitionRes;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.MenuUtil;
import com.branezo.liveapp.utils.ResourceUtils;

@SuppressLint("SetTextI18n")
public class FighterViewBinder extends ItemViewBinder<CompetitionRes.DataBean
        , FighterViewBinder.UIViewHolder> {
    /**
     * Stays null until setOnViewBinderInterface is called; taps made while it is null do nothing.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View v = inflater.inflate(R.layout.item_recyclerview_fight, parent, false);
        return new UIViewHolder(v);
    }

    /**
     * onItemClick receives the bean that was bound to the tapped card.
     */
    public interface OnViewBinderInterface {
        void onItemClick(CompetitionRes.DataBean bean);
        void onMoreClick();
    }


    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull final CompetitionRes.DataBean bean) {
        initData(holder, bean);
        // A new listener is set on every bind, so a recycled card reports the bean it now shows
        // rather than the one it held before; the null check runs at tap time, not at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(bean);
            }
        });
    }

    private void initData(UIViewHolder holder, CompetitionRes.DataBean bean) {
        try {
            // The card width comes from FbUtils on each bind and is written straight into the
            // view's existing layout params.
            holder.item_content.getLayoutParams().width = FbUtils.getInformationMatchItemWidth_parent_normal();

            holder.title.setText(bean.getL());
            // This branch runs when HotService.isNormalNoStart holds for this sport and status;
            // the line then shows the start time instead of a status.
            if (HotService.isNormalNoStart(bean.getSportType(), bean.getS())) {
                String time = bean.getMt();
                if (StringUtils.isNotNull(time)) {
                    // The slices assume the time reads like yyyy-MM-dd HH:mm. Characters 0 to 9
                    // are the date, compared with DateUtils.getTomorrow(); 11 to 15 are the hour
                    // and minute; 5 to 15 are month, day and time. A string shorter than 16
                    // characters throws, and the catch below ends the bind.
                    String strs=time.substring(0,10);
                    if(strs.equals(DateUtils.getTomorrow())){
                        // A match dated tomorrow shows the fixed tomorrow label followed by only
                        // the hour and minute.
                        holder.round.setText("明日"+time.substring(11,16));
                    }else {
                        holder.round.setText(bean.getMt().substring(5, 16));
                    }
                } else {
                    holder.round.setText("");
                }
                holder.round.setTextColor(Color.parseColor("#9BA7BD"));
                // The drawable is cleared because the holder may be reused from a card that showed
                // the live icon.
                holder.round.setCompoundDrawables(null, null, null, null);
            } else {
                Drawable zhibo = ResourceUtils.getDrawableById(R.drawable.icon_nor_live);
                // setCompoundDrawables draws a drawable only within its bounds, so the bounds are
                // set to its minimum size first.
                zhibo.setBounds(0, 0, zhibo.getMinimumWidth(), zhibo.getMinimumHeight());

                // The live icon and label appear only when HotService.isStarting holds and
                // MenuUtil.displayLive() allows it; otherwise the text from HotService.getStatus
                // is shown with no icon.
                if (HotService.isStarting(bean.getSportType(), bean.getS()) && MenuUtil.displayLive()) {
                    holder.round.setCompoundDrawablePadding(ResourceUtils.dp2px(4));
                    holder.round.setCompoundDrawables(zhibo, null, null, null);
                    holder.round.setText("视频直播");
                } else {
                    holder.round.setCompoundDrawables(null, null, null, null);
                    holder.round.setText(HotService.getStatus(bean.getSportType(), bean.getS()));
                }

                // The color is picked separately from the text. isExceptionNoStart gets its own
                // color, and every other case in this branch uses the same color as not-started
                // matches.
                if (HotService.isExceptionNoStart(bean.getSportType(), bean.getS())) {
                    holder.round.setTextColor(Color.parseColor("#F26565"));
                } else {
                    holder.round.setTextColor(Color.parseColor("#9BA7BD"));
                }
            }
            ImageUtils.load(MyApp.getContext(), bean.getHomeLogo(), R.drawable.icon_team_default, holder.img_top);
            holder.team_top.setText(bean.getH());

            // When isAllNoStart holds, a dash replaces the score; otherwise the number is shown,
            // and its color depends on isFinish.
            if (HotService.isAllNoStart(bean.getSportType(), bean.getS())) {
                holder.score_top.setText("-");
                holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color_gray));
            } else {
                // Building a String here means setText always gets text and never an int, which
                // TextView would read as a string resource id.
                String homeScore = "" + bean.getHs();
                holder.score_top.setText(homeScore);
                if (HotService.isFinish(bean.getSportType(), bean.getS())) {
                    holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_score_color_gray));
                } else {
                    holder.score_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            }

            ImageUtils.load(MyApp.getContext(), bean.getAwayLogo(), R.drawable.icon_team_default, holder.img_bottom);
            holder.team_bottom.setText(bean.getA());
            // Mirrors the home-score logic for the away side.
            if (HotService.isAllNoStart(bean.getSportType(), bean.getS())) {
                holder.score_bottom.setText("-");
                holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
            } else {
                String guestScore = "" + bean.getAs();
                holder.score_bottom.setText(guestScore);
                if (HotService.isFinish(bean.getSportType(), bean.getS())) {
                    holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                } else {
                    holder.score_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
                }
            }

        } catch (Exception e) {
            // Errors are only printed. Views set before the failure keep their new values, and the
            // rest keep whatever the reused holder last showed.
            e.printStackTrace();
        }

    }


    /**
     * Looks up every view once, when the card is inflated, so each bind reuses these references.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout item_content;
        public TextView title, round;
        public ImageView img_top;
        public TextView team_top, score_top;
        public ImageView img_bottom;
        public TextView team_bottom, score_bottom;

        public UIViewHolder(View itemView) {
            super(itemView);
            item_content = itemView.findViewById(R.id.item_content);
            title = itemView.findViewById(R.id.title);
            round = itemView.findViewById(R.id.round);
            img_top = itemView.findViewById(R.id.img_top);
            team_top =itemView.findViewById(R.id.team_top);
            score_top = itemView.findViewById(R.id.score_top);
            img_bottom = itemView.findViewById(R.id.img_bottom);
            team_bottom = itemView.findViewById(R.id.team_bottom);
            score_bottom =itemView.findViewById(R.id.score_bottom);
        }
    }

}
