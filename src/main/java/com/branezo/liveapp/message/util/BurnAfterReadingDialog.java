/*
 * Dialog for turning burn-after-reading on and picking its duration from a three-column grid. The
 * switch image toggles isSelected and shows or hides the grid. The grid's binder keeps its own
 * selected position and reports each change through a listener, which updates the dialog's
 * selectIndex. After confirm, callers read the result through isSelected() as 1 or 0 and through
 * getSelectTime() as the list value at selectIndex.
 */
package com.branezo.liveapp.message.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.commom.dialog.BaseDialog;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.GridItemDecoration;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class BurnAfterReadingDialog extends BaseDialog {
    /**
     * Current switch state. It starts from the constructor argument and flips on each tap of
     * ivSwitch.
     */
    public boolean isSelected;
    public ImageView ivSwitch;
    public RecyclerView rvSection;
    /**
     * Index into list of the chosen duration. The section-change listener keeps it in step with
     * the binder's own selectIndex.
     */
    public int selectIndex;
    public ArrayList<Integer> list;


    public BurnAfterReadingDialog(@NonNull Context context, boolean isSelected, int selectIndex) {
        super(context);
        this.isSelected = isSelected;
        this.selectIndex = selectIndex;
    }


    @Override
    public View setContentView() {
        View contentView = View.inflate(getContext(), R.layout.dialog_burn_after_reading, null);
        ivSwitch = contentView.findViewById(R.id.image_switch);
        rvSection = contentView.findViewById(R.id.rv_section);

        ivSwitch.setSelected(isSelected);
        ivSwitch.setOnClickListener(v -> {
            isSelected = !isSelected;
            ivSwitch.setSelected(isSelected);
            rvSection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        });
        rvSection.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvSection.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .margin(0, 0)
                .color(R.color.transparent)
                .horSize(ResourceUtils.dp2px(12))
                .verSize(ResourceUtils.dp2px(12))
                .build());
        MultiTypeAdapter adapter = new MultiTypeAdapter();
        // The binder starts with the same index so that the initially chosen cell renders as
        // selected.
        SectionItemViewBinder binder = new SectionItemViewBinder(selectIndex);
        binder.setSectionChangeListener(selectIndex -> this.selectIndex = selectIndex);
        adapter.register(Integer.class, binder);
        list = new ArrayList<>();
        // Six duration options, each shown through Utils.formatSec. Their order matters because
        // selectIndex is a position in this list.
        list.add(10);
        list.add(30);
        list.add(60);
        list.add(300);
        list.add(1800);
        list.add(3600);
        adapter.setItems(list);
        rvSection.setAdapter(adapter);
        // Sets the initial visibility, so the grid is hidden when the dialog opens with the switch
        // off.
        rvSection.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        setHorizontalMargin(ResourceUtils.dp2px(22));
        setTitle(R.string.burn_after_reading);
        return contentView;
    }


    @Override
    public void onConfirm() {
        // The listener is notified before dismissing, so it can still read isSelected() and
        // getSelectTime() from this instance.
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
        dismiss();
    }

    /**
     * 是否选择阅后即焚
     */
    public int isSelected() {
        return isSelected ? 1 : 0;
    }

    /**
     * 获取阅后即焚时间
     */
    public int getSelectTime() {
        // Only valid after setContentView has built list. selectIndex must be 0 to 5, or
        // ArrayList.get throws.
        return list.get(selectIndex);
    }


    public static class SectionItemViewBinder extends ItemViewBinder<Integer, SectionItemViewBinder.Holder> {

        public int selectIndex;

        public SectionItemViewBinder(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        @NotNull
        @Override
        public SectionItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater layoutInflater, @NotNull ViewGroup viewGroup) {
            return new Holder(layoutInflater.inflate(R.layout.item_section_burn_after_read, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(@NotNull Holder holder, Integer integer) {
            int position = getPosition(holder);
            // Cell width is the screen width minus 54dp on each side, split three ways, and the
            // height keeps a 36:89 ratio. With a 1080px screen and dp2px(54) at 162, width is
            // (1080 - 324) / 3 = 252 and height is (int)(252 * 36 / 89) = 101.
            int itemWidth = (int) ((ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(54) * 2) / 3f);
            holder.tvSection.getLayoutParams().height = (int) (itemWidth * 36f / 89f);
            holder.tvSection.setText(Utils.formatSec(integer));
            // A cell is marked selected only when its adapter position equals the binder's
            // selectIndex.
            holder.tvSection.setSelected(position == selectIndex);
            holder.tvSection.setOnClickListener(v -> {
                // Tapping the cell that is already selected does nothing. Otherwise every cell
                // rebinds, so the old cell loses its selected state and the new one gains it, and
                // then the listener receives the new index.
                if (selectIndex == position) return;
                selectIndex = position;
                getAdapter().notifyDataSetChanged();
                if (sectionChangeListener != null) {
                    sectionChangeListener.onSectionChange(selectIndex);
                }
            });
        }

        public static class Holder extends RecyclerView.ViewHolder {


            public TextView tvSection;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvSection = itemView.findViewById(R.id.tv_section);

            }
        }

        public onSectionChangeListener sectionChangeListener;

        public void setSectionChangeListener(onSectionChangeListener sectionChangeListener) {
            this.sectionChangeListener = sectionChangeListener;
        }

        public interface onSectionChangeListener {
            void onSectionChange(int selectIndex);
        }
    }


}
