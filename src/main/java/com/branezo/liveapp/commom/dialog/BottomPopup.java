/*
 * Bottom list popup with the same layout, sizing, dimming and dismiss handling as
 * BottomCommonPopup. Its rows are drawn by VideoSelectViewBinder, and a row tap only reports the
 * position. The popup stays open after a selection, so the listener decides when to call dismiss.
 * dismiss then restores the background and calls onDismiss.
 */
package com.branezo.liveapp.commom.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.score.football.detail.data.adapter.VideoSelectViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class BottomPopup extends PopupWindow {

    public Context mContext;
    public List<BottomItem> itemList;
    public OnVideoSelectClickListener onVideoSelectClickListener;

    /**
     * context must be an Activity for the dimming cast, and the listener must not be null because
     * both callbacks call it without a check.
     */
    public BottomPopup(Context context, List<BottomItem> list, OnVideoSelectClickListener eventDesc) {
        super(context);
        mContext = context;
        itemList = list;
        onVideoSelectClickListener = eventDesc;
        init();
    }

    public interface OnVideoSelectClickListener {

        void onDismiss();

        void onItemSelect(int position);
    }

    private void init() {
        LayoutInflater inflaterDl = LayoutInflater.from(MyApp.getContext().getCurrentActivity());
        View view = inflaterDl.inflate(R.layout.popup_window_live_layout, null);
        initRecycleView(view);
        initBaseSettings(view);
        initListener();
    }

    public void show(View showAtView) {
        int[] location = new int[2];
        showAtView.getLocationOnScreen(location);
        // Anchors to the bottom of the window that owns showAtView; with zero x and y offsets, the
        // popup sits flush with the screen edge.
        showAtLocation(showAtView, Gravity.BOTTOM, 0, 0);
        setBackgroundAlpha(0.5f);
    }

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        // The changed attributes are written back with setAttributes so the new alpha takes
        // effect.
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initBaseSettings(View view) {
        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        // With more than nine items, the height is fixed at nine 56dp rows, e.g. 504dp for 20
        // items, and the list scrolls. Nine or fewer items keep the default height.
        if (itemList.size() > 9) {
            setHeight(9 * AppUtil.dp2px(56));
        }
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top));
        setFocusable(true);
        setOutsideTouchable(false);
    }

    private void initListener() {
        setOnDismissListener(() -> {
            // Brightness is restored before onDismiss runs, so the listener sees the activity at
            // full opacity.
            setBackgroundAlpha(1f);
            onVideoSelectClickListener.onDismiss();
        });
    }

    private void initRecycleView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setItemAnimator(null);
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();
        mAdapter.register(BottomItem.class, new VideoSelectViewBinder(position -> {
            onVideoSelectClickListener.onItemSelect(position);
        }));
        mAdapter.setItems(itemList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
