/*
 * BaseDialog whose content is an on/off switch and a three-column grid of six time choices (10,
 * 30, 60, 300, 1800, 3600) shown through Utils.formatSec. The constructor sets the starting switch
 * state and selected index; the switch toggles isSelected and the grid's visibility, and the
 * nested binder tracks the chosen cell and reports it back into selectIndex. On confirm the
 * listener runs before dismiss, and callers read the result through isSelected() and
 * getSelectTime().
 */
package com.dralario.chat.widget.dialog;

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
import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.GridItemDecoration;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

/**
 * @description 阅后即焚
 */
public class BurnAfterReadingDialog extends BaseDialog {
    /**
     * Switch state; the grid is visible only while it is true.
     */
    public boolean isSelected;
    /**
     * Index into list; the binder keeps its own copy and reports changes back through its
     * listener.
     */
    public int selectIndex;
    public ImageView ivSwitch;

    public ArrayList<Integer> list;
    public RecyclerView rvSection;

    public BurnAfterReadingDialog(@NonNull Context context,boolean selected,int index) {
        super(context);
        this.isSelected=selected;
        this.selectIndex=index;
    }

    @Override
    public View setContentView() {
        View view = View.inflate(getContext(), R.layout.dialog_burn_after_reading, null);
        ivSwitch = view.findViewById(R.id.image_switch);
        rvSection=view.findViewById(R.id.rv_section);
        // Reflects the state passed to the constructor.
        ivSwitch.setSelected(isSelected);
        ivSwitch.setOnClickListener(v -> {
            isSelected=!isSelected;
            ivSwitch.setSelected(isSelected);
            rvSection.setVisibility(isSelected?View.VISIBLE:View.GONE);
        });

        // Three columns, so the six choices fill two rows.
        rvSection.setLayoutManager(new GridLayoutManager(getContext(),3));
        rvSection.addItemDecoration(new GridItemDecoration.Builder(getContext())
                .margin(0,0)
                .color(R.color.transparent)
                .horSize(ResourceUtils.dp2px(12))
                .verSize(ResourceUtils.dp2px(12))
                .build());
        MultiTypeAdapter adapter=new MultiTypeAdapter();
        // The binder starts from the same index, and later taps update this dialog's field through
        // the listener.
        SectionItemViewBinder binder=new SectionItemViewBinder(selectIndex);
        binder.setSectionChangeListener(new SectionItemViewBinder.onSectionChangeListener() {
            @Override
            public void onSectionChange(int index) {
                selectIndex=index;
            }
        });
        adapter.register(Integer.class,binder);
        list=new ArrayList<>();
        list.add(10);
        list.add(30);
        list.add(60);
        list.add(300);
        list.add(1800);
        list.add(3600);

        // getSelectTime indexes this list, so selectIndex must stay between 0 and 5; the list
        // exists only after setContentView runs during onCreate.
        adapter.setItems(list);
        rvSection.setAdapter(adapter);
        rvSection.setVisibility(isSelected?View.VISIBLE:View.GONE);

        // Replaces the base 48dp margin with 22dp; this works because BaseDialog binds its views
        // before calling setContentView.
        setHorizontalMargin(ResourceUtils.dp2px(22));
        setTitle(R.string.burn_after_reading);
        return view;
    }

    @Override
    public void onConfirm() {
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
        dismiss();
    }

    /**
     * Returns the switch state as 1 or 0 rather than a boolean.
     */
    public int isSelected(){
        return isSelected?1:0;
    }

    public int getSelectTime(){
        // Example: selectIndex 3 returns 300.
        return list.get(selectIndex);
    }

    public static class SectionItemViewBinder extends ItemViewBinder<Integer,SectionItemViewBinder.Holder>{

        public int selectIndex;

        public onSectionChangeListener sectionChangeListener;
        public SectionItemViewBinder(int index){
                this.selectIndex=index;
        }
        @NotNull
        @Override
        public SectionItemViewBinder.Holder onCreateViewHolder(@NotNull LayoutInflater inflater, @NotNull ViewGroup parent) {
            return new Holder(inflater.inflate(R.layout.item_section_burn_after_read,parent,false));
        }

        @Override
        public void onBindViewHolder(@NotNull Holder holder, Integer item) {
            int position=getPosition(holder);
            // Cell width is (screen width minus 108dp) / 3, and only the height is set, at 36/89
            // of that width. Example: a 1080px screen at density 3 gives (1080 - 324) / 3 = 252
            // and a height of 101.
            int width=(int) ((ResourceUtils.getScreenWidth()-ResourceUtils.dp2px(54)*2)/3f);
            holder.tvSection.getLayoutParams().height=(int) (width*36f/89);
            holder.tvSection.setText(Utils.formatSec(item));
            holder.tvSection.setSelected(position==selectIndex);
            holder.tvSection.setOnClickListener(v -> {
                // Tapping the cell that is already selected does nothing.
                if(selectIndex==position){
                    return;
                }
                this.selectIndex=position;
                // The whole list is rebound so the old cell loses its selected state; the position
                // was captured at bind time, and the list here never changes.
                getAdapter().notifyDataSetChanged();
                if(null!=sectionChangeListener){
                    sectionChangeListener.onSectionChange(selectIndex);
                }
            });
        }

        public static class Holder extends RecyclerView.ViewHolder{

            public TextView tvSection;

            public Holder(@NonNull View itemView) {
                super(itemView);
                tvSection=itemView.findViewById(R.id.tv_section);
            }
        }

        public static interface onSectionChangeListener{
            void onSectionChange(int index);
        }

        public void setSectionChangeListener(onSectionChangeListener sectionChangeListener){
                this.sectionChangeListener=sectionChangeListener;
        }
    }
}
