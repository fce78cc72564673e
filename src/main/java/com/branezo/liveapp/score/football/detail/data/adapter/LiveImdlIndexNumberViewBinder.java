/*
 * Renders each LiveImdlRes.ZhiBean as a row of the item_live_imdl_rangqiu table and passes row
 * taps to OnViewBinderInterface.onItemClick. onCreateViewHolder inflates the layout, UIViewHolder
 * caches the cell views, and onBindViewHolder fills them through initData and then wires the
 * click. initData uses the holder's adapter position to show the title only on the first row and
 * to alternate gray6 and white backgrounds. Opening values go into the chu cells and closing
 * values into the ji cells, whose backgrounds can be overridden per bean. setColor holds a
 * separate rule that picks a text colour from how two numbers compare.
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

/**
 * 即时-让球
 */
@SuppressLint("SetTextI18n")
public class LiveImdlIndexNumberViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, LiveImdlIndexNumberViewBinder.UIViewHolder> {

    /**
     * Each row's click listener dereferences this, so it must be set to a non-null callback before
     * a row is tapped.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public LiveImdlIndexNumberViewBinder(OnViewBinderInterface onViewBinderInterface){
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
        initData(holder, item);
        // The listener is replaced on each bind and captures the current item, so a reused holder
        // never reports the bean from an earlier position.
        holder.itemView.setOnClickListener(v -> onViewBinderInterface.onItemClick(item));
    }

    private void initData(UIViewHolder holder, LiveImdlRes.ZhiBean bean){
        //第一行数据显示标题
        if (getPosition(holder) == 0) {
            // Only the row at adapter position 0 shows the header. Every other row hides it
            // explicitly, so a recycled first-row holder does not keep its title.
            holder.titleRow.setVisibility(View.VISIBLE);
        } else {
            holder.titleRow.setVisibility(View.GONE);
        }

        // The stripe alternates by position. For example, position 0 is white and position 1 is
        // gray6, and the ji1 and ji3 defaults below follow the same parity.
        if (getPosition(holder) % 2 == 1) {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
        } else {
            holder.layout_item.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
        }

        // A "早" time is drawn in green3 and a "未" time in red_mile3. Every other value, null
        // included, uses colorPrimaryTextDark, because the literal is on the left of equals.
        if ("早".equals(bean.getTime())) {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.green3));
        } else if ("未".equals(bean.getTime())) {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile3));
        } else {
            holder.time.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
        holder.time.setText(bean.getTime());
        holder.score.setText(bean.getScore());
        // Appending "" gives the text form of the number, so an opening value of 1.8 is shown as
        // "1.8".
        holder.chu1.setText(bean.getLeft() + "");//1.8
        // The middle handicap is converted with Double.valueOf and formatted by
        // ExpertService.Goal2GoalCn3; the closing middle on the ji2 cell goes through the same
        // path.
        holder.chu2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(bean.getMiddle())));//半球

        holder.chu3.setText(bean.getRight() + "");//0.8
        holder.ji1.setText(bean.getEndLeft() + "");
        holder.ji2.setText(ExpertService.Goal2GoalCn3(Double.valueOf(bean.getEndMiddle())));
        holder.ji3.setText(bean.getEndRight() + "");

        // The striped default is only used when the bean's colour is 0, so a zero colour is the
        // signal for "use the row's own background".
        if(bean.getLeftColor() == 0){ //未指定颜色，按行交替背景
            if (getPosition(holder) % 2 == 1) {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.gray6));
            } else {
                holder.ji1.setBackgroundColor(ResourceUtils.getColorById(R.color.white));
            }
        }else{ //使用指定颜色
            // The value is resolved as a colour resource id through Resources.getColor, which
            // throws Resources.NotFoundException if it is not a valid id.
            holder.ji1.setBackgroundColor(MyApp.getContext().getResources().getColor(bean.getLeftColor()));
        }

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

    /**
     * Picks the text colour from how the later value hou compares to the earlier qian: higher
     * gives red_mile, lower gives green_ml, and equal gives colorPrimaryTextDark. For example,
     * qian 0.85 and hou 0.90 gives red_mile.
     */
    private void setColor(TextView textView, double qian, double hou) {
        if (hou > qian)
            textView.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_mile));
        else if (hou < qian)
            textView.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
        else
            textView.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
    }

    public void setOnViewBinderInterface(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    /**
     * The caller implements this to receive the bean of whichever row was tapped.
     */
    public interface OnViewBinderInterface {
        void onItemClick(LiveImdlRes.ZhiBean bean);
    }


    /**
     * The findViewById calls run as field initialisers after the super constructor has stored
     * itemView, so each cell reference is found once when the holder is created.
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
