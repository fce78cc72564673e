/*
 * Binds one odds row per LiveImdlRes.ZhiBean into the item_live_imdl_rangqiu table layout and
 * passes row taps to OnViewBinderInterface.onTotalItemClick. onCreateViewHolder inflates the row,
 * UIViewHolder looks up its cells once, and onBindViewHolder calls initData to fill them before it
 * attaches the click listener. initData works out the title row, the row stripe and the default
 * cell backgrounds from the holder's adapter position, so the same bean can look different
 * depending on where it sits in the list. The left and right closing cells use a colour resource
 * from the bean when one is given.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;
import com.branezo.liveapp.utils.ResourceUtils;

@SuppressLint("SetTextI18n")
public class LiveImdlIndexNumberTotalViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, LiveImdlIndexNumberTotalViewBinder.UIViewHolder> {

    /**
     * Each row's click listener calls this, so it must be non-null before any row is tapped; the
     * constructor and setOnViewBinderInterface both replace it.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public LiveImdlIndexNumberTotalViewBinder(OnViewBinderInterface onViewBinderInterface){
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        View root = inflater.inflate(R.layout.item_live_imdl_rangqiu, parent, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull LiveImdlRes.ZhiBean item) {
        // Filling the cells and attaching the listener are both redone on every bind, because the
        // holder is reused for other beans as the list scrolls.
        initData(holder, item);
        // The lambda captures this bind's item, so a recycled row reports the bean it currently
        // shows rather than the one it was first bound to.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onTotalItemClick(item));
    }

    private void initData(UIViewHolder holder, LiveImdlRes.ZhiBean bean){
        //第一行数据显示标题
        if (getPosition(holder) == 0) {
            // Both branches set the visibility explicitly, because a recycled holder keeps
            // whatever state its previous bind left behind.
            holder.titleRow.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
        }

        // Odd positions get gray6 and even ones get white. For example, position 3 gives 3 % 2 = 1
        // and a gray row, while position 0 is white and also carries the title row.
        if (getPosition(holder) % 2 == 1) {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        // The time colour comes from an exact match on the time string: "早" gives green3, "未"
        // gives red_mile3, and anything else falls back to colorPrimaryTextDark, including null,
        // since "早".equals(null) is simply false.
        if ("早".equals(bean.getTime())){
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.green3));
        }else  if ("未".equals(bean.getTime())){
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile3));
        }else{
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
        holder.time.setText(bean.getTime());
        holder.score.setText(bean.getScore());
        // The + "" turns the value into its text form, so 1.8 is shown as "1.8".
        holder.chu1.setText(bean.getLeft() + "");//1.8
        // The middle value goes through Double.valueOf before Goal2GoalCn3 formats it. The chu
        // cells show the bean's opening values and the ji cells below show the End values.
        holder.chu2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(bean.getMiddle())));//半球

        holder.chu3.setText(bean.getRight() + "");//0.8
        holder.ji1.setText(bean.getEndLeft() + "");
        holder.ji2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(bean.getEndMiddle())));
        holder.ji3.setText(bean.getEndRight() + "");

        if(bean.getLeftColor() == 0){ //未指定颜色，按行交替背景
            if (getPosition(holder) % 2 == 1) {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            } else {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }
        }else{ //使用指定颜色
            // A non-zero getLeftColor() must be a colour resource id, not an ARGB value, because
            // Resources.getColor resolves it and throws Resources.NotFoundException for an unknown
            // id.
            holder.ji1.setBackgroundColor(MyApp.getContext().getResources().getColor(bean.getLeftColor()));
        }

        // This follows the same rule as the left cell and applies it to ji3 with getRightColor().
        if(bean.getRightColor() == 0){ //未指定颜色，按行交替背景
            if (getPosition(holder) % 2 == 1) {
                holder.ji3.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            } else {
                holder.ji3.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }
        }else{ //使用指定颜色
            holder.ji3.setBackgroundColor(MyApp.getContext().getResources().getColor(bean.getRightColor()));
        }
    }

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    /**
     * The caller implements this; onTotalItemClick receives the bean of the tapped row.
     */
    public interface OnViewBinderInterface {
        void onTotalItemClick(LiveImdlRes.ZhiBean bean);
    }


    /**
     * The cells are looked up in field initialisers, which Java runs right after super(itemView)
     * returns. So itemView is already set, and each lookup happens once per holder rather than
     * once per bind.
     */
    public static class UIViewHolder extends RecyclerView.ViewHolder {
        public TableRow layout_item = itemView.findViewById(R.id.layout_item);
        public TableRow titleRow = itemView.findViewById(R.id.titleRow);
        public View underline_title = itemView.findViewById(R.id.underline_title);
        public TextView time = itemView.findViewById(R.id.time);
        public TextView score = itemView.findViewById(R.id.score);
        public TextView chu1 = itemView.findViewById(R.id.chu1);
        public TextView chu2 = itemView.findViewById(R.id.chu2);
        public TextView chu3 = itemView.findViewById(R.id.chu3);
        public TextView ji1 = itemView.findViewById(R.id.ji1);
        public TextView ji2 = itemView.findViewById(R.id.ji2);
        public TextView ji3 = itemView.findViewById(R.id.ji3);

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
