/*
 * Full-width popup that lists rounds in a RecyclerView grid and reports the picked round number.
 * The constructor builds everything: it binds HotRound items to HotSelectViewBinder, which calls
 * back onItemClick on this popup. The popup then forwards the round to the caller's listener. It
 * calls onShowSuccess during construction, before the caller shows it, and calls onCancel on every
 * dismiss.
 */
package com.branezo.liveapp.commom.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.adapter.HotSelectViewBinder;
import com.branezo.liveapp.score.hot.entity.HotRound;
import com.branezo.liveapp.score.select.utils.LayoutUtil;
import com.branezo.liveapp.utils.AppUtil;

import java.util.List;

/**
 * 轮次选择弹窗
 */
public class HopSelectPopup extends PopupWindow implements HotSelectViewBinder.OnViewBinderInterface {

    public Context mContext;
    public List<HotRound> list;
    /**
     * Required: init and the click and dismiss paths call it with no null check, so a null
     * listener throws.
     */
    public OnItemClickListener onItemClickListener;
    public int height;

    public HopSelectPopup(Context mContext, List<HotRound> list, int height, OnItemClickListener onItemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.list = list;
        this.height = height;
        this.onItemClickListener = onItemClickListener;
        init();
    }

    private void init() {

        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_hot_select, null);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        LayoutUtil.setGridLayoutHorizontal(recyclerView, 5);

        MultiTypeAdapter adapter = new MultiTypeAdapter();

        adapter.register(HotRound.class, new HotSelectViewBinder(this));

        recyclerView.setAdapter(adapter);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();


        setContentView(view);
        this.setWidth(AppUtil.getScreenWidth(mContext));
        setHeight(AppUtil.dp2px(mContext, 247));
        this.setBackgroundDrawable(new ColorDrawable(mContext.getResources().getColor(R.color.white)));
        this.setFocusable(true);
        this.setOutsideTouchable(false);

        onItemClickListener.onShowSuccess();

        setOnDismissListener(() -> onItemClickListener.onCancel());
    }

    @Override
    public void onItemClick(HotRound item) {
        // Picking a round does not dismiss the popup; the listener receives only the item's round
        // number.
        onItemClickListener.onItem(item.getRound());
    }


    public interface OnItemClickListener {
        void onItem(int i);
        void onShowSuccess();
        void onCancel();
    }
}
