/*
 * Binds a RecListBean as a full recommendation card: expert header, price and reads, up to two
 * events, title, and an expandable nested list of further plans. onBindViewHolder runs initData,
 * which fills the views and then wires the clickable areas through setItemClick and more. It then
 * runs initMoreRecycleView, which fills the nested list, and finally tags the clickable views with
 * the position and sets the row click. Every tap goes to
 * OnViewBinderInterface.onItemClick(position, id). Each holder owns a nested MultiTypeAdapter that
 * draws items with RecommendChildViewBinder and opens PlanDetailActivity on tap.
 */
package com.branezo.liveapp.score.basketball.result.adapter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.mine.expert.detail.activity.PlanDetailActivity;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.entity.RecListBean;
import com.branezo.liveapp.recommend.service.RecommendService;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.DateUtils;
import com.branezo.liveapp.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("SetTextI18n")
public class RecommendMainViewBinder extends ItemViewBinder<RecListBean, RecommendMainViewBinder.UIViewHolder> {
    /**
     * Tab selector set once at construction. The value 4 switches the header statistic to the
     * seven-day hit rate and its label; any other value uses the seven-day repay rate.
     */
    public int mTabNum;
    /**
     * Target of all taps. The whole-row listener calls it without a null check; the list, expert
     * and more listeners skip the call when it is null.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public interface OnViewBinderInterface {
        /**
         * id holds the bean id for a whole-row tap. For the list, expert and more areas it holds
         * R.id.layout_list, R.id.layout_expert or R.id.layout_more, so receivers must tell the two
         * kinds apart.
         */
        void onItemClick(int position, int id);
    }

    public RecommendMainViewBinder(int tabNum,OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
        mTabNum = tabNum;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Parent passed with attachToRoot false so the card gets the parent's layout params;
        // RecyclerView attaches it.
        View view = layoutInflater.inflate(R.layout.rv_item_recommend_main2, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull RecListBean recListBean) {
        // The adapter position is read once at bind. Every listener set during this bind reports
        // this value, not the position at tap time.
        final int position = getPosition(holder);
        initData(holder, recListBean);
        // Rebuilt on every bind, so a recycled holder never shows the previous bean's extra plans.
        initMoreRecycleView(holder, recListBean);

        // The same position is stored as a tag on each clickable view; the expert and more
        // listeners read that tag back on tap.
        holder.itemView.setTag(position);
        holder.layout_list.setTag(position);
        holder.layout_expert.setTag(position);
        holder.layout_more.setTag(position);

        // A whole-row tap reports the bean id from getId() as the second argument.
        holder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemClick(position, recListBean.getId());
        });
    }

    @SuppressLint("SetTextI18n")
    private void initData(UIViewHolder holder, RecListBean bean) {
        try {
            // The expert header is filled only when an expert name is present; otherwise the whole
            // layout_expert is hidden and its children are left as they were.
            if (StringUtils.isNotNull(bean.getExpertName())) {
                ImageUtils.loadCircle(MyApp.getContext(), bean.getExpertPic(), R.mipmap.my_nor_head, holder.icon);
                holder.name.setText(bean.getExpertName());
                // A hit count of 0 hides blueText. Otherwise it shows total, then a fixed
                // character, then hits; for example 7 total and 5 hits give "7中5".
                if (bean.getSevenDayHit() == 0) {
                    holder.blueText.setVisibility(View.GONE);
                } else {
                    holder.blueText.setText(bean.getSevenDayTotal() + "中" + bean.getSevenDayHit());
                    holder.blueText.setVisibility(View.VISIBLE);
                }

                // Whether the streak label shows is decided by RecommendService.isRedShow on
                // getMaxHit(); when shown, the count is followed by a fixed suffix.
                if (!RecommendService.isRedShow(bean.getMaxHit())) {
                    holder.redText.setVisibility(View.GONE);
                } else {
                    holder.redText.setText(bean.getMaxHit() + "连红");
                    holder.redText.setVisibility(View.VISIBLE);
                }
                // The label and the value are chosen by the same mTabNum test, so they always
                // agree. For example, a rate of 60 shows "60%".
                String huibaoText = mTabNum == 4 ? "7场命中率" : "周盈利率";
                if (mTabNum == 4){
                    holder.huibaolu_val.setText(bean.getSevenDayHitRate() + "%");
                }else{
                    holder.huibaolu_val.setText(bean.getSevenRepayRate() + "%");
                }
                holder.huibaolu_des.setText(huibaoText);
                holder.layout_expert.setVisibility(View.VISIBLE);
            } else {
                holder.layout_expert.setVisibility(View.GONE);
            }

            holder.chuan.setText(ExpertService.getLotType(bean.getType(), bean.getLotType()));
            holder.dateTime.setText(DateUtils.long2Date(bean.getMatchTime()));
            holder.eyes_val.setText(bean.getReads() + "");
            // getFree() equal to 1 shows a fixed label and hides the coin icon; otherwise the
            // formatted price with a suffix, and the icon shown.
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
            // Status 2 or 3 shows "home-away" in red_ml2 bold. Other statuses reset to "VS" in
            // text_gray with NORMAL style, fixed resources rather than layout defaults, so
            // recycled cards lose a previous score's styling.
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                holder.vs_top.setText(bean.getEvents().get(0).getHomeScore() + "-" + bean.getEvents().get(0).getAwayScore());
                holder.vs_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
                holder.vs_top.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.vs_top.setText("VS");
                holder.vs_top.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                holder.vs_top.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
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
                    holder.vs_bottom.setTextColor(MyApp.getContext().getResources().getColor(R.color.text_gray));
                    holder.vs_bottom.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                holder.awayName_bottom.setText(bean.getEvents().get(1).getAway());
                holder.layout_bottom.setVisibility(View.VISIBLE);
            } else {
                holder.layout_bottom.setVisibility(View.GONE);
            }

            // Unlike the nested row, the title is set directly, with no line-limit helper.
            if (StringUtils.isNotNull(bean.getTitle())) {
                holder.des.setText(bean.getTitle());
                holder.des.setVisibility(View.VISIBLE);
            } else {
                holder.des.setText("");
                holder.des.setVisibility(View.GONE);
            }
            // Inside the try: if an earlier step throws, the list, expert and more listeners and
            // the more toggle are not set on this bind.
            setItemClick(holder, bean,getPosition(holder));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initMoreRecycleView(UIViewHolder holder, RecListBean bean) {
        // The checks are ordered so that each getter runs only on a non-null result. The list
        // shows only when showMore is true and the nested recList is non-empty; any failed check
        // hides it.
        if (bean.getMoreRes() != null && bean.getShowMore() && bean.getMoreRes().getData() != null
                && bean.getMoreRes().getData().getRecList() != null && bean.getMoreRes().getData().getRecList().size() != 0) {
            // The list is refilled in place because the nested adapter holds this exact list
            // object from setItems. Assigning a new list would leave the adapter showing the old
            // one.
            holder.moreList.clear();
            holder.moreList.addAll(bean.getMoreRes().getData().getRecList());

            // A full refresh, since the whole content may differ from the previous bean.
            holder.adapter.notifyDataSetChanged();

            holder.recycler_view_more.setVisibility(View.VISIBLE);
        } else {
            holder.recycler_view_more.setVisibility(View.GONE);
        }

    }

    /**
     * Sets the three area listeners and the more toggle. Each listener captures the position
     * passed in at this bind.
     */
    private void setItemClick(UIViewHolder holder, RecListBean bean,int position) {
        holder.layout_list.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                onViewBinderInterface.onItemClick(position, R.id.layout_list);
            }
        });

        holder.layout_expert.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                ((Integer) view.getTag()).intValue();
                onViewBinderInterface.onItemClick(position, R.id.layout_expert);
            }
        });

        // Called before the listener is set so the toggle's text, icon and height already match
        // the bean's state.
        more(holder, position, bean);
        holder.layout_more.setOnClickListener(view -> {
            if (onViewBinderInterface != null) {
                ((Integer) view.getTag()).intValue();
                onViewBinderInterface.onItemClick(position, R.id.layout_more);
            }
        });
    }

    /**
     * getHasMore() equal to 1 shows the toggle. Its label and icon depend on whether more results
     * are loaded and showMore is set, that is, whether the nested list is currently open.
     */
    private void more(UIViewHolder holder, int positio, RecListBean bean) {
        if (bean.getHasMore() == 1) {
            Drawable drawable;
            if (bean.getMoreRes() != null && bean.getShowMore()) {
                holder.more.setText("收起");
                drawable = MyApp.getContext().getResources().getDrawable(R.drawable.icon_plan_closed);
            } else {
                holder.more.setText("更多方案");
                drawable = MyApp.getContext().getResources().getDrawable(R.drawable.icon_plan_expand);
            }
            // setCompoundDrawables draws using the drawable's existing bounds, so bounds are set
            // to its intrinsic minimum size first; without this the icon has empty bounds.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

            holder.more.setCompoundDrawables(null, null, drawable, null);
            //调整距离
            ViewGroup.LayoutParams lp = holder.more.getLayoutParams();
            // With the toggle, the view is 38dp high. Without it (below), it shrinks to 16dp and
            // turns INVISIBLE rather than GONE, so a fixed gap stays at the bottom of the card.
            lp.height = AppUtil.dp2px(MyApp.getContext(), 38);
            holder.more.setLayoutParams(lp);

            holder.more.setVisibility(View.VISIBLE);
        } else {
            ViewGroup.LayoutParams lp = holder.more.getLayoutParams();
            lp.height = AppUtil.dp2px(MyApp.getContext(), 16);
            holder.more.setLayoutParams(lp);

            holder.more.setCompoundDrawables(null, null, null, null);
            // The icon is removed as well, so a recycled holder does not keep the previous arrow.
            holder.more.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Caches the card's views and owns the nested list machinery: one MultiTypeAdapter per holder,
     * reused across binds.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recycler_view_more;
        /**
         * Shared with the nested adapter through setItems; initMoreRecycleView mutates it in place
         * and must not replace it.
         */
        public List<RecListBean> moreList = new ArrayList<>();
        public MultiTypeAdapter adapter;
        public View more_space;
        public LinearLayout layout_list;
        public TextView eyes_val;
        public RelativeLayout layout_expert;
        public View line_vertical2;
        public RelativeLayout layout_bottom;
        public RelativeLayout layout_more;
        public TextView more;
        public ImageView icon;
        public TextView name;
        public ImageView grade;
        public TextView blueText;
        public TextView redText;
        public TextView huibaolu_val;
        public TextView huibaolu_des;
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

        public UIViewHolder(View itemView) {
            super(itemView);

            recycler_view_more = itemView.findViewById(R.id.recycler_view_more);
            // RecycleViewUtil.setLinearLayoutVertical configures the nested list before the
            // adapter is attached.
            RecycleViewUtil.setLinearLayoutVertical(recycler_view_more);
            adapter = new MultiTypeAdapter();
            // A tap on a nested row starts PlanDetailActivity from the activity that MyApp returns
            // as current, passing the row's code under the "code" extra.
            adapter.register(RecListBean.class, new RecommendChildViewBinder(bean -> {
                Intent intent = new Intent(MyApp.getContext().getCurrentActivity(), PlanDetailActivity.class);
                intent.putExtra("code", bean.getCode());
                MyApp.getContext().getCurrentActivity().startActivity(intent);
            }));
            recycler_view_more.setAdapter(adapter);
            // The still-empty list is attached here. initMoreRecycleView fills it later, on each
            // bind.
            adapter.setItems(moreList);
            adapter.notifyDataSetChanged();

            more_space = itemView.findViewById(R.id.more_space);
            eyes_val = itemView.findViewById(R.id.eyes_val);
            layout_expert = itemView.findViewById(R.id.layout_expert);
            layout_list = itemView.findViewById(R.id.layout_list);
            line_vertical2 = itemView.findViewById(R.id.line_vertical2);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            layout_more = itemView.findViewById(R.id.layout_more);
            more = itemView.findViewById(R.id.more);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
            grade = itemView.findViewById(R.id.grade);
            blueText = itemView.findViewById(R.id.blueText);
            redText = itemView.findViewById(R.id.redText);
            huibaolu_val = itemView.findViewById(R.id.huibaolu_val);
            huibaolu_des = itemView.findViewById(R.id.huibaolu_des);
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
        }
    }

}
