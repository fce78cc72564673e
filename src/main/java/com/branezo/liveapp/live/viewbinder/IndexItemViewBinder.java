/*
 * Renders one row of index data from a LiveImdlRes.ZhiBean in a multi-type RecyclerView list.
 * onCreateViewHolder inflates item_index, and the Holder fills its view fields through
 * ButterKnife. onBindViewHolder then fills the time, the score, a beginning triple of values and
 * an immediate triple of values. It also tints the time text and the immediate side cells, and
 * hides the divider on the adapter's last row. One click listener, set through setOnClickListener,
 * is shared by every row.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.expert.service.ExpertService;
import com.branezo.liveapp.score.football.detail.data.entity.LiveImdlRes;

public class IndexItemViewBinder extends ItemViewBinder<LiveImdlRes.ZhiBean, IndexItemViewBinder.Holder> {
    /**
     * Read on every bind, so a listener set after rows are on screen only reaches them once they
     * are rebound. Null leaves rows without a click handler.
     */
    public View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_index, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull LiveImdlRes.ZhiBean item) {
        holder.itemView.setOnClickListener(onClickListener);
        // The time text is colored by an exact match against two marker strings. Any other value,
        // including null, gets the default dark text color.
        if ("早".equals(item.getTime())){
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.green_ml));
        }else if ("未".equals(item.getTime())){
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.red_ml2));
        }else {
            holder.tvTime.setTextColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryTextDark));
        }
        holder.tvTime.setText(item.getTime());
        holder.tvScore.setText(item.getScore());
        // The left and right values become text by string concatenation. The middle values go
        // through Double.valueOf and are formatted by ExpertService.Goal2GoalCn3.
        holder.tvIndexBeginningLeft.setText("" + item.getLeft());
        holder.tvIndexBeginningMiddle.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getMiddle())));
        holder.tvIndexBeginningRight.setText("" + item.getRight());
        holder.tvIndexImmediatelyLeft.setText("" + item.getEndLeft());
        holder.tvIndexImmediatelyMiddle.setText(ExpertService.Goal2GoalCn3(Double.valueOf(item.getEndMiddle())));
        holder.tvIndexImmediatelyRight.setText("" + item.getEndRight());
        // A color of 0 means none and falls back to white. Any other value is used as a color
        // resource id, so it must name an existing resource or getColor throws.
        if (item.getLeftColor()==0){
            holder.tvIndexImmediatelyLeft.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }else {
            holder.tvIndexImmediatelyLeft.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getLeftColor()));
        }
        if (item.getRightColor()==0){
            holder.tvIndexImmediatelyRight.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        }else {
            holder.tvIndexImmediatelyRight.setBackgroundColor(MyApp.getContext().getResources().getColor(item.getRightColor()));
        }
        //最后一项隐藏 cut线
        holder.cutLine.setVisibility(getPosition(holder)==getAdapter().getItemCount()-1 ? View.GONE : View.VISIBLE);

    }

    /**
     * ButterKnife.bind in the constructor fills these annotated fields through
     * IndexItemViewBinder$Holder_ViewBinding, so each id must exist in item_index.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_score)
        public TextView tvScore;
        @BindView(R.id.tv_index_beginning_left)
        public TextView tvIndexBeginningLeft;
        @BindView(R.id.tv_index_beginning_middle)
        public TextView tvIndexBeginningMiddle;
        @BindView(R.id.tv_index_beginning_right)
        public TextView tvIndexBeginningRight;
        @BindView(R.id.tv_index_immediately_left)
        public TextView tvIndexImmediatelyLeft;
        @BindView(R.id.tv_index_immediately_middle)
        public TextView tvIndexImmediatelyMiddle;
        @BindView(R.id.tv_index_immediately_right)
        public TextView tvIndexImmediatelyRight;
        @BindView(R.id.cut_line)
        public View cutLine;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
