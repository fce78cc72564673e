/*
 * Binds one section of a points table: an optional title, a row of colored legend tags, and a
 * nested vertical list whose rows IntegralViewBinder draws. Each holder owns two lists that back
 * its nested adapters. Binding clears and refills those lists in place and then notifies the
 * adapters, so the adapters are never replaced. The title block and legend are shown or hidden
 * according to which fields the item carries.
 */
package com.branezo.liveapp.data.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.data.entity.IntegralMainBean;
import com.branezo.liveapp.data.entity.IntegralRes;
import com.branezo.liveapp.data.entity.RankBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class IntegralMainViewBinder extends ItemViewBinder<IntegralMainBean, IntegralMainViewBinder.UIViewHolder> {

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View root = inflater.inflate(R.layout.item_viewbinder_integral_main, viewGroup, false);
        return new UIViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder holder, @NonNull IntegralMainBean item) {
        initData(holder, item);
    }

    /**
     * The title is handled first, but when the item has no points list the whole title block is
     * hidden afterwards, so a title alone never shows.
     */
    private void initData(UIViewHolder holder, IntegralMainBean item) {
//        标题栏
        if (StringUtils.isNotNull(item.getTitle())) {
            // With a title the block turns white; without one the text is removed and the block
            // takes the primary background color.
            holder.title.setText(item.getTitle());
            holder.title.setVisibility(View.VISIBLE);
            holder.layout_title.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.white));
        } else {
            holder.title.setVisibility(View.GONE);
            holder.layout_title.setBackgroundColor(MyApp.getContext().getResources().getColor(R.color.colorPrimaryBg));
        }

        // A null points list empties the nested list and hides both the legend and the title
        // block; an empty but non-null list still shows the title block.
        if (item.getIntegralList() != null) {
            holder.list.clear();
            holder.list.addAll(item.getIntegralList());


//            颜色类型列表
            if (!Utils.isEmpty(item.getColorsBeanList())) {
                holder.colorsBeanList.clear();
                holder.colorsBeanList.addAll(item.getColorsBeanList());
                holder.colorsAdapter.notifyDataChanged();
                holder.flow_layout.setVisibility(View.VISIBLE);
            } else {
                holder.flow_layout.setVisibility(View.GONE);
            }
            holder.layout_title.setVisibility(View.VISIBLE);
        } else {
            holder.list.clear();
            holder.flow_layout.setVisibility(View.GONE);
            holder.layout_title.setVisibility(View.GONE);
        }
        // Runs in both branches so the nested list always matches the refilled or cleared backing
        // list.
        holder.adapter.notifyDataSetChanged();
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        /**
         * Backs the nested MultiTypeAdapter; only RankBean is registered there, so entries placed
         * here are expected to be RankBean objects.
         */
        public List<Object> list = new ArrayList<>();
        public List<IntegralRes.DataBean.ColorsBean> colorsBeanList = new ArrayList<>();

        public RecyclerView recycler_view;
        public MultiTypeAdapter adapter;

        public TagFlowLayout flow_layout;
        public TextView title;
        public LinearLayout layout_title;
        public TagAdapter colorsAdapter;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);

            recycler_view = itemView.findViewById(R.id.recycler_view);
            RecycleViewUtil.setLinearLayoutVertical(recycler_view);
            adapter = new MultiTypeAdapter();
            adapter.register(RankBean.class, new IntegralViewBinder());
            recycler_view.setAdapter(adapter);
            // The adapter is handed this list once; initData later changes its contents instead of
            // passing a new list.
            adapter.setItems(list);
            adapter.notifyDataSetChanged();

            title = itemView.findViewById(R.id.title);
            flow_layout = itemView.findViewById(R.id.flow_layout);
            layout_title = itemView.findViewById(R.id.layout_title);

            // Builds a new TextView for each legend entry, with a dot drawable tinted to the
            // entry's color to the left of its label.
            colorsAdapter = new TagAdapter<IntegralRes.DataBean.ColorsBean>(colorsBeanList) {
                @Override
                public View getView(FlowLayout parent, int position, IntegralRes.DataBean.ColorsBean item) {
                    TextView flowItem = new TextView(MyApp.getContext());

                    Drawable d = ResourceUtils.getDrawableById(R.drawable.round_all_orange_8dp);
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, so each entry's color must be a valid color string.
                    DrawableCompat.setTintList(d, ColorStateList.valueOf(Color.parseColor(item.getColor())));
                    // setCompoundDrawables draws using the drawable's current bounds, so they are
                    // set to its minimum size here; with empty bounds the dot would not appear.
                    d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
                    flowItem.setCompoundDrawables(d, null, null, null);
                    flowItem.setCompoundDrawablePadding(ResourceUtils.dp2px(8));

                    // The 30 dp right padding spaces each tag from the next one in the flow.
                    flowItem.setPadding(0, 0, ResourceUtils.dp2px(30), 0);
                    flowItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    flowItem.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryText_2));
                    flowItem.setText(item.getLabel());
                    return flowItem;
                }
            };
            flow_layout.setAdapter(colorsAdapter);

        }

    }
}
