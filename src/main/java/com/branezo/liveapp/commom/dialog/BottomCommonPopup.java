/*
 * Shows a full-width popup at the bottom of the screen with a list of BottomItem rows, and dims
 * the host activity while it is open. The constructor inflates the layout, builds the list, sizes
 * and styles the window, and installs the dismiss handler. show then places the popup and dims the
 * background. Tapping a row closes the popup and reports the row position. Every dismissal
 * restores full brightness before calling onDismiss.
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
import com.branezo.liveapp.score.football.detail.data.adapter.BottomCommomSelectViewBinder;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.List;

public class BottomCommonPopup extends PopupWindow {

    public Context mContext;
    public List<BottomItem> itemList;
    public OnVideoSelectClickListener onVideoSelectClickListener;

    /**
     * context must be an Activity, because the dimming casts it to one. The listener must not be
     * null, because it is called without a check.
     */
    public BottomCommonPopup(Context context, List<BottomItem> list, OnVideoSelectClickListener eventDesc) {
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
        // The view is inflated with a null parent, so its root layout params are not applied; the
        // popup's size comes from initBaseSettings.
        View view = inflaterDl.inflate(R.layout.popup_window_live_layout, null);
        initRecycleView(view);
        initBaseSettings(view);
        initListener();
    }

    public void show(View showAtView) {
        int[] location = new int[2];
        showAtView.getLocationOnScreen(location);
        showAtLocation(showAtView, Gravity.BOTTOM, 0, 0);
        // Dims the whole activity window to half opacity; the dismiss listener sets it back to 1.
        setBackgroundAlpha(0.5f);
    }

    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) mContext).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) mContext).getWindow().setAttributes(lp);
    }

    private void initBaseSettings(View view) {
        setContentView(view);
        setWidth(AppUtil.getScreenWidth(mContext));
        // More than nine rows caps the height at nine 56dp rows, e.g. 12 items give 504dp and the
        // list scrolls. With nine or fewer rows, the popup keeps its default height.
        if (itemList.size() > 9) {
            setHeight(9 * AppUtil.dp2px(56));
        }
        setAnimationStyle(R.style.BottomDialog_Animation);
        setBackgroundDrawable(ResourceUtils.getDrawableById(R.drawable.round_corner_6dp_white_top));
        // Focusable lets the popup receive key events such as back.
        setFocusable(true);
        setOutsideTouchable(false);
    }

    private void initListener() {
        setOnDismissListener(() -> {
            setBackgroundAlpha(1f);
            onVideoSelectClickListener.onDismiss();
        });
    }

    private void initRecycleView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        RecycleViewUtil.setLinearLayoutVertical(recyclerView);
        recyclerView.setItemAnimator(null);
        MultiTypeAdapter mAdapter = new MultiTypeAdapter();
        mAdapter.register(BottomItem.class, new BottomCommomSelectViewBinder(position -> {
            // Selecting a row closes the popup first, which also fires the dismiss handler, and
            // then passes the adapter position on.
            dismiss();
            onVideoSelectClickListener.onItemSelect(position);
        }));
        mAdapter.setItems(itemList);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }

}
