/*
 * Binds one RecListBean into a compact row (rv_item_recommend_main_more) and sends row taps to the
 * OnViewBinderInterface given at construction. onCreateViewHolder inflates the row. UIViewHolder
 * looks up its views once and records the layout's own colour and typeface for the two vs labels.
 * onBindViewHolder then calls initData, which fills the play type, match time, reads, price, up to
 * two events and the title. Holders are recycled, so initData sets visibility and styling in both
 * branches of each check, and a row never keeps state left from an earlier bean.
 */
package com.branezo.liveapp.score.basketball.result.adapter;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.TextViewUtil;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.utils.DateUtils;

@SuppressLint("SetTextI18n")
public class RecommendChildViewBinder extends ItemViewBinder<RecListBean, RecommendChildViewBinder.UIViewHolder> {
    /**
     * Receives the bound bean when a row is tapped. The row listener calls it without a null
     * check, so it must be non-null before the first tap.
     */
    public OnViewBinderInterface onViewBinderInterface;

    /**
     * The single callback for this binder; it passes the whole bean rather than a position, so the
     * receiver does not need to look the item up again.
     */
    public interface OnViewBinderInterface {
        void onItemClick(RecListBean bean);
    }

    public RecommendChildViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params,
        // while RecyclerView attaches the view itself.
        View view = layoutInflater.inflate(R.layout.rv_item_recommend_main_more, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RecListBean recListBean) {
        getPosition(holder);
        initData(holder, recListBean);
        // The listener is replaced on every bind so that it captures the current bean, not a bean
        // from an earlier use of this holder.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemClick(recListBean);
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, RecListBean bean) {
        // Any exception, for example get(0) on an empty events list, is printed and stops the rest
        // of the fill. Views after the failing step keep whatever they showed before.
        try {
            holder.chuan.setText(ExpertService.getLotType(bean.getType(), bean.getLotType()));
            holder.dateTime.setText(DateUtils.long2Date(bean.getMatchTime()));
            holder.eyes_val.setText(bean.getReads() + "");
            // getFree() equal to 1 shows a fixed label and hides the coin icon. Any other value
            // shows the price formatted by ExpertService.formatDouble with a suffix, and shows the
            // icon.
            if (bean.getFree() == 1) {
                holder.bi_val.setText("免费");
                holder.bi_img.setVisibility(View.GONE);
            } else {
                holder.bi_val.setText(ExpertService.formatDouble(Double.valueOf(bean.getPrice())) + "币");
                holder.bi_img.setVisibility(View.VISIBLE);
            }
// 第一个
            holder.teamName_top.setText(bean.getEvents().get(0).getLeagueName());
            holder.homeName_top.setText(bean.getEvents().get(0).getHome());
            // Status 2 or 3 shows the score as home-away; for example 98 and 87 give "98-87", in
            // red_ml2 and bold. Any other status shows "VS" with the colours and typeface captured
            // in the holder, which undoes a red bold score left by a recycled bind.
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                holder.vs_top.setText(bean.getEvents().get(0).getHomeScore() + "-" + bean.getEvents().get(0).getAwayScore());
                holder.vs_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                holder.vs_top.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.vs_top.setText("VS");
                holder.vs_top.setTextColor(holder.vs_top_colors);
                holder.vs_top.setTypeface(holder.vs_top_typeface);
            }
            holder.awayName_top.setText(bean.getEvents().get(0).getAway());
            // 第二个
            if (bean.getEvents().size() > 1) {
                holder.teamName_bottom.setText(bean.getEvents().get(1).getLeagueName());
                holder.homeName_bottom.setText(bean.getEvents().get(1).getHome());
                if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                    holder.vs_bottom.setText(bean.getEvents().get(1).getHomeScore() + "-" + bean.getEvents().get(1).getAwayScore());
                    holder.vs_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                    holder.vs_bottom.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    holder.vs_bottom.setText("VS");
                    holder.vs_bottom.setTextColor(holder.vs_bottom_colors);
                    holder.vs_bottom.setTypeface(holder.vs_bottom_typeface);
                }
                holder.awayName_bottom.setText(bean.getEvents().get(1).getAway());
                holder.layout_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.layout_bottom.setVisibility(View.GONE);
            }

            // A title that passes StringUtils.isNotNull goes to TextViewUtil.setMaxEcplise with a
            // limit of 2. Otherwise the text is cleared and the view hidden, so a recycled row
            // does not keep the old title.
            if (StringUtils.isNotNull(bean.getTitle())) {
                TextViewUtil.setMaxEcplise(holder.des, 2, bean.getTitle());
                holder.des.setVisibility(View.VISIBLE);
            } else {
                holder.des.setText("");
                holder.des.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Caches every view of the row once per holder, so binds avoid repeated findViewById lookups.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TextView eyes_val;
        public View line_vertical2;
        public RelativeLayout layout_bottom;
        public TextView more;
        public ImageView grade;
        public TextView chuan;
        public TextView dateTime;
        public ImageView bi_img;
        public TextView bi_val;
        public TextView teamName_top;
        public TextView homeName_top;
        public TextView vs_top;
        public TextView awayName_top;
        public TextView teamName_bottom;
        public TextView homeName_bottom;
        public TextView vs_bottom;
        public TextView awayName_bottom;
        public TextView des;
        public ColorStateList vs_top_colors;
        public Typeface vs_top_typeface;
        public ColorStateList vs_bottom_colors;
        public Typeface vs_bottom_typeface;

        public UIViewHolder(View itemView) {
            super(itemView);
            eyes_val = itemView.findViewById(R.id.eyes_val);
            line_vertical2 = itemView.findViewById(R.id.line_vertical2);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            more = itemView.findViewById(R.id.more);
            grade = itemView.findViewById(R.id.grade);
            chuan = itemView.findViewById(R.id.chuan);
            dateTime = itemView.findViewById(R.id.dateTime);
            bi_img = itemView.findViewById(R.id.bi_img);
            bi_val = itemView.findViewById(R.id.bi_val);
            teamName_top = itemView.findViewById(R.id.teamName_top);
            homeName_top = itemView.findViewById(R.id.homeName_top);
            vs_top = itemView.findViewById(R.id.vs_top);
            awayName_top = itemView.findViewById(R.id.awayName_top);
            teamName_bottom = itemView.findViewById(R.id.teamName_bottom);
            homeName_bottom = itemView.findViewById(R.id.homeName_bottom);
            vs_bottom = itemView.findViewById(R.id.vs_bottom);
            awayName_bottom = itemView.findViewById(R.id.awayName_bottom);
            des = itemView.findViewById(R.id.des);
            // These are read right after lookup, before any bind changes them, so they hold the
            // layout's default vs styling for initData to restore.
            vs_top_colors = vs_top.getTextColors();
            vs_top_typeface = vs_top.getTypeface();
            vs_bottom_colors = vs_bottom.getTextColors();
            vs_bottom_typeface = vs_bottom.getTypeface();
        }
    }
}
