/*
 * Binds a plan entry in a list of plans, reusing the parent's holder views with its own layout. It
 * fills avatar, name, level label, hit rate, a filter-dependent rate, a consecutive-red badge,
 * title, play method, read count, push time and free flag. The inherited filterType picks the rate
 * format: 2 a seven-day hit rate, 3 a consecutive count with a shrunken suffix, and anything else
 * a seven-day repay rate. Taps report the click-time position and the bean to the inherited
 * planItemClickListener.
 */
package com.branezo.liveapp.recommend.adapter;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;

/**
 * 所有比赛列表item
 */
public class RecommendMatchPlanViewBinder extends RecommendPlanSingleViewBinder {

    public static class Holder extends RecommendPlanSingleViewBinder.Holder {

        public  Holder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
          return new RecommendMatchPlanViewBinder.Holder(inflater.inflate(R.layout.item_recommend_plan_match, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecommendPlanSingleViewBinder.Holder holder, @NonNull RecListBean recListBean) {
        ImageUtils.loadCircle(recListBean.getExpertPic(), R.mipmap.icon_user_header, holder.ivIcon);
        holder.tvExpertName.setText(recListBean.getExpertName());

        if (recListBean.getExpertLevel() > 0) {
            // Expert level is 1-based, and values past the array clamp to the last entry. For
            // example, level 9 with 5 entries shows index 4. A level of 0 or less clears the
            // text.
            holder.tvExportLevel.setText(recListBean.getExpertLevel()-1 >= levelArrays.length ? levelArrays[levelArrays.length - 1] : levelArrays[recListBean.getExpertLevel() - 1]);
        } else {
            holder.tvExportLevel.setText("");
        }

        // Visibility is set on both branches because holders are recycled. The check uses
        // getSevenHit, while the text uses the seven-day total and hit values.
        if(recListBean.getSevenHit() == 0){
            holder.tvHitRate.setVisibility(View.GONE);
        }else{
            holder.tvHitRate.setText(ResourceUtils.getString(R.string.args_hit_rate, recListBean.getSevenDayTotal(), recListBean.getSevenDayHit()));
            holder.tvHitRate.setVisibility(View.VISIBLE);
        }

        if(filterType == 2){
            // The rate string is parsed with 0 as the fallback and scaled by 100 only when
            // needMultiplyHundred returns true. Here it returns false, so a value such as 85 goes
            // to formatRate unscaled, and %% adds a literal percent sign.
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(recListBean.getSevenHitRate(), 0) * (needMultiplyHundred() ? 100 : 1))));
        }else if(filterType == 3){
            String consecutiveStr = ResourceUtils.getString(R.string.postfix_consecutive_red, recListBean.getMaxHit());
            SpannableStringBuilder builder = new SpannableStringBuilder(consecutiveStr);
            // The last two characters get normal style at 0.55 relative size. The formatted string
            // must be at least two characters long, or start goes negative.
            int start = consecutiveStr.length() -2;
            //连红文字大小设置
            builder.setSpan(new StyleSpan(Typeface.NORMAL), start, consecutiveStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new RelativeSizeSpan(0.55f), start, consecutiveStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.tvRecentlyHitRate.setText(builder);
        }else{
            holder.tvRecentlyHitRate.setText(String.format("%s%%", Utils.formatRate(Utils.parseDouble(recListBean.getSevenRepayRate(), 0))));
        }

        // The badge appears only when RecommendService.isRedShow accepts the max-hit count.
        // Otherwise it is hidden, so a recycled holder does not carry over an old badge.
        if(!RecommendService.isRedShow(recListBean.getMaxHit())){
            holder.tvConsecutiveRed.setVisibility(View.GONE);
        }else{
            holder.tvConsecutiveRed.setText(ResourceUtils.getString(R.string.postfix_consecutive_red, recListBean.getMaxHit()));
            holder.tvConsecutiveRed.setVisibility(View.VISIBLE);
        }


        holder.tvDesc.setText(recListBean.getTitle());

        // tvPlayMethod is null-checked, so a holder without that view just skips it.
        if (holder.tvPlayMethod != null) {
            holder.tvPlayMethod.setText(ExpertService.getLotType(recListBean.getType(), recListBean.getLotType()));
        }

        holder.tvWatchCount.setText(String.valueOf(recListBean.getReads()));
        holder.tvPlanTime.setText(recListBean.getPushTimeStr());
        // A free value of exactly 1 shows the free label; any other value shows un_free.
        holder.tvType.setText(recListBean.getFree() == 1 ? R.string.free : R.string.un_free);

        holder.itemView.setOnClickListener(v -> {
            if (planItemClickListener != null) {
                planItemClickListener.onItemClickListener(getPosition(holder), recListBean);
            }
        });
    }

    @Override
    public boolean needMultiplyHundred(){
        return false;
    }
}
