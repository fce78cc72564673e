/*
 * Shows a legend of match-event icons as one flow layout filled with labelled text views, each
 * with its icon on the left. Every bind installs a new TagAdapter over the fixed label array. That
 * adapter builds each label view from the Context passed to the constructor.
 */
package com.branezo.liveapp.live.viewbinder;

import android.content.Context;
import android.util.TypedValue;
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
import com.branezo.liveapp.utils.ResourceUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.Arrays;

public class EventIconDescViewBinder extends ItemViewBinder<String, EventIconDescViewBinder.Holder> {


    public Context mContext;

    public EventIconDescViewBinder(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Labels and icons are paired by index. Both arrays hold nine entries, so icons[position]
     * stays in range for every adapter position. Any new label needs a matching icon at the same
     * index.
     */
    public String[] iconDesc = {"进球", "点球", "点球未进", "乌龙球", "角球", "换人", "黄牌", "红牌", "两黄变红"};
    public int[] icons = {R.drawable.analysis_event_goal, R.drawable.analysis_event_point_icon,
            R.drawable.analysis_event_notinto, R.drawable.analysis_event_oolong
            , R.drawable.analysis_event_corner, R.drawable.analysis_event_in
            , R.drawable.analysis_event_yellow, R.drawable.analysis_event_red
            , R.drawable.analysis_event_turnred};

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.event_live_icon_desc, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull String item) {
        holder.eventIconLayout.setAdapter(new TagAdapter<String>(Arrays.asList(iconDesc)) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each label view is built in code with the constructor's Context: 11sp text, a
                // fixed color, and a 6dp gap between icon and label.
                TextView textView = new TextView(mContext);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f);
                textView.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
                textView.setCompoundDrawablePadding(ResourceUtils.dp2px(6f));
                textView.setText(s);
                // The drawable goes in the left slot only, sized to its intrinsic bounds.
                textView.setCompoundDrawablesWithIntrinsicBounds(ResourceUtils.getDrawableById(icons[position]), null, null, null);
                return textView;
            }
        });
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.flow_layout)
        public TagFlowLayout eventIconLayout;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
