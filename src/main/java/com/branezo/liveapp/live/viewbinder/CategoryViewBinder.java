/*
 * Renders a category header row from the fields of a Category item: a title and an optional "see
 * more" link, each with an optional icon, plus an underline, a height and a top margin. Each bind
 * sets every property in both branches of its condition, which overwrites values a recycled holder
 * may still carry. When the item gives no height, the layout's own height, captured when the
 * holder is created, is used. Taps on the see-more text go to a listener that can be set at any
 * time through setOnClickListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.live.entity.Category;
import com.branezo.liveapp.utils.ResourceUtils;

public class CategoryViewBinder extends ItemViewBinder<Category, CategoryViewBinder.Holder> {

    /**
     * Read when the see-more text is tapped rather than at bind time, so a listener set later
     * still applies. A null listener ignores taps.
     */
    public OnClickListener onClickListener;

    public CategoryViewBinder() {
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_category_see_more, parent, false));
    }

    /**
     * Sets the title's text, size, typeface and start padding first. setTextSize with a plain
     * float reads the size as sp. Height, underline, margin, see-more text and icons follow.
     */
    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull Category item) {

        // 标题文本
        holder.tvTitle.setText(item.getCategory());
        // 标题字号
        holder.tvTitle.setTextSize(item.getTitleSize());
        // 标题字体
        holder.tvTitle.setTypeface(item.isBold() ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // 标题偏移量
        holder.tvTitle.setPadding(item.getTitleStartPadding(), 0, 0, 0);

        // 根布局高度
        if (item.getParentLayoutHeight() != 0) {
            ViewGroup.LayoutParams layoutParams = holder.layout_parent.getLayoutParams();
            // The item height is in dp and is converted to px here. A height of 0 falls back to
            // the original layout height that the holder kept.
            layoutParams.height = ResourceUtils.dp2px(item.getParentLayoutHeight());
        } else {
            holder.layout_parent.getLayoutParams().height = holder.parentLayoutHeight;
        }

        // 分割线
        if (item.isShowUnderLine()) {
            holder.underLine.setVisibility(View.VISIBLE);
        } else {
            holder.underLine.setVisibility(View.GONE);
        }

        // 设置根布局TopMargin
        if (item.getParentLayoutTopMargin() != 0) {
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.layout_parent.getLayoutParams();
            // The margin value is applied as given, with no dp conversion.
            layoutParams.topMargin = item.getParentLayoutTopMargin();
            holder.layout_parent.setLayoutParams(layoutParams);
        } else {
            ((ViewGroup.MarginLayoutParams) holder.layout_parent.getLayoutParams()).topMargin = 0;
        }

        // 查看更多文案
        if (item.getMoreTitle() != 0) {
            // 0 means no string resource, so the default text is shown.
            holder.tvSeeMore.setText(ResourceUtils.getString(item.getMoreTitle()));
        } else {
            holder.tvSeeMore.setText(R.string.more);
        }

        if (item.isShowSeeMore()) {
            holder.tvSeeMore.setVisibility(View.VISIBLE);
            holder.tvSeeMore.setOnClickListener(v -> {
                if (onClickListener != null) {
                    onClickListener.onClickSeeMore(getPosition(holder), item);
                }
            });
        } else {
            holder.tvSeeMore.setVisibility(View.GONE);
            // Clearing the listener keeps a hidden, recycled see-more view from holding the
            // previous item's callback.
            holder.tvSeeMore.setOnClickListener(null);
        }

        // 标题左侧ICON
        if (item.getDrawableStart() != -1) {
            // A drawable-start value of -1 means no title icon. Any other value is used as a
            // drawable resource id, shown with a 4dp gap before the text.
            holder.tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(4f));
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(item.getDrawableStart(), 0, 0, 0);
        } else {
            holder.tvTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // 查看更多右侧ICON
        if (item.getMoreIcon() != -1) {
            // The same -1 rule applies to the icon on the right of the see-more text, which uses a
            // 3dp gap.
            holder.tvSeeMore.setCompoundDrawablePadding(ResourceUtils.dp2px(3f));
            holder.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, item.getMoreIcon(), 0);
        } else {
            holder.tvSeeMore.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    public static class Holder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_see_more)
        public TextView tvSeeMore;
        @BindView(R.id.layout_parent)
        public RelativeLayout layout_parent;
        @BindView(R.id.underLine)
        public View underLine;

        /**
         * Height taken from the inflated layout's params before any item changes it. It is used
         * whenever an item's height is 0.
         */
        private final int parentLayoutHeight;


        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            parentLayoutHeight = layout_parent.getLayoutParams().height;
            // Sets the default see-more text as soon as the holder is created, before any bind.
            tvSeeMore.setText(R.string.more);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void onClickSeeMore(int position, Category category);
    }
}
