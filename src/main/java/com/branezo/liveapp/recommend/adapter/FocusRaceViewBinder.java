/*
 * Renders one match row in a vertical list: a tinted league badge, kickoff time and state text,
 * and home and away names around "vs". It also shows an optional recommendation badge and a
 * one-line handicap string with its middle value drawn in black. The state text color follows
 * FbUtils' classification of matchState. Row taps report the current adapter position and the item
 * to onItemClickListener.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.constant.CompEnum;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.FocusRace;
import com.branezo.liveapp.recommend.entity.ZhiBean;
import com.branezo.liveapp.score.football.util.FbUtils;
import com.branezo.liveapp.score.settings.entity.FbSysSettings;
import com.branezo.liveapp.score.settings.service.SettingsService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

import me.grantland.widget.AutofitTextView;

public class FocusRaceViewBinder extends ItemViewBinder<FocusRace, FocusRaceViewBinder.Holder> {

    /**
     * Loaded once when the class is initialized and shared by every instance.
     */
    public static FbSysSettings settings = SettingsService.getSettings();
    public OnItemClickListener onItemClickListener;


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return new Holder(layoutInflater.inflate(R.layout.item_focus_race_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FocusRace item) {
        holder.name.setText(item.getLeagueName());
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // text it cannot parse.
        if (StringUtils.isNotNull(item.getColor())) {
            holder.name.getShapeDrawableBuilder().setSolidColor(Color.parseColor(item.getColor())).intoBackground();
        }
        holder.time.setText(DateUtils.long2Time3(item.getMatchTime()));
        // The label comes from CompEnum's lookup of the numeric state key.
        String strTmp = CompEnum.getValueByKey(item.getMatchState());
        holder.round.setText(strTmp);
        // Normal not-started states and state 8 are gray and exception not-started states are red.
        // The final branch is also gray, so only the exception case changes color.
        if (FbUtils.isNormalNoStart(item.getMatchState()) || item.getMatchState() == 8) {
            holder.round.setTextColor(Color.parseColor("#9BA7BD"));
        } else if (FbUtils.isExceptionNoStart(item.getMatchState())) {
            holder.round.setTextColor(Color.parseColor("#F26565"));
        } else {
            holder.round.setTextColor(Color.parseColor("#9BA7BD"));
        }
        // Caps each name at 100dp converted to pixels for the screen density, for example 300 px
        // at density 3.
        holder.team_left.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
        holder.team_right.setMaxWidth(AppUtil.dp2px(MyApp.getContext(), 100));
        //设置主客队名
        holder.team_left.setText(item.getHome());
        holder.team_right.setText(item.getAway());
        // The score cell always shows the vs string; no live score is bound here.
        holder.score.setText(R.string.vs);
        if (item.getRecNum() > 0) {
            //有推荐
            holder.recNum.setVisibility(View.VISIBLE);
            holder.recNum.setText(ResourceUtils.getString(R.string.args_youliao, item.getRecNum()));
        } else {
            holder.recNum.setVisibility(View.GONE);
        }
        // 设置 让球
        if (item.getZhi() == null || item.getZhi().isEmpty() || item.getZhi().get("2") == null) {
            Utils.hideView(holder.tv_zhi);
        } else {
            //让球信息
            ZhiBean bean = item.getZhi().get("2");
            if (bean == null) {
                Utils.hideView(holder.tv_zhi);
            } else {
                Utils.showView(holder.tv_zhi);
                // Unlike FocusRaceItemViewBinder, the "-" is only removed from the middle value
                // and does not move it to another position.
                String left = Utils.clearZero(bean.getLeft()),
                        right = Utils.clearZero(bean.getRight()),
                        middle = Utils.clearZero(bean.getMiddle().replace("-",""));
                // Example: if clearZero yields left "0.9", middle "0.5" and right "1", the text is
                // "0.9 0.5 1". start = 3 + 1 = 4 and end = 4 + 3 = 7, so the span covers exactly
                // "0.5".
                SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(left).append(" ").append(middle).append(" ").append(right);
                // middle value starts right after "left "
                int start = left.length() + 1;
                int end = start + middle.length();
                // EXCLUSIVE_EXCLUSIVE keeps text inserted at either boundary outside the black
                // span.
                builder.setSpan(new ForegroundColorSpan(Color.BLACK),start,end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_zhi.setText(builder);
            }
        }
        // getPosition runs at tap time, so the reported position reflects inserts or removals made
        // after binding.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(getPosition(holder), item);
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, FocusRace item);
    }

    public static class Holder extends RecyclerView.ViewHolder {

        public ShapeTextView name;
        public TextView time;
        public TextView round;
        public ShapeTextView recNum;

        public TextView ranking_left, ranking_right;
        public AutofitTextView team_left, team_right;
        public TextView score;
        public TextView tv_zhi;

        public Holder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            time = itemView.findViewById(R.id.time);
            round = itemView.findViewById(R.id.round);
            recNum = itemView.findViewById(R.id.rec_num);
            ranking_left = itemView.findViewById(R.id.ranking_left);
            team_left = itemView.findViewById(R.id.team_left);
            team_right = itemView.findViewById(R.id.team_right);
            ranking_right = itemView.findViewById(R.id.ranking_right);
            tv_zhi = itemView.findViewById(R.id.tv_zhi);
            score = itemView.findViewById(R.id.score);
        }
    }
}
