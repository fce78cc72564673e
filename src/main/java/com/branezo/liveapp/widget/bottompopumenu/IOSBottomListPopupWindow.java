/*
 * Bottom popup that shows a list in a vertical RecyclerView with a cancel button, using a
 * MultiTypeAdapter so that each item class is drawn by the ItemViewBinder registered for it.
 * helpYourself creates the adapter and hands it the items list, so register and addAll only work
 * after it has run. addAll appends to that same list and refreshes the whole adapter.
 */
package com.branezo.liveapp.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;
import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * ios风格底部切换列表PopupWindow
 */
public class IOSBottomListPopupWindow extends BottomPopupMenu {

    public RecyclerView mRecyclerView;
    public TextView tvCancel;

    public MultiTypeAdapter mAdapter;
    /**
     * Raw list, so items of different classes can be mixed; each class that is shown needs a
     * binder registered through register first.
     */
    public List items;

    public IOSBottomListPopupWindow(@NonNull Context context) {
        super(context);
    }

    public IOSBottomListPopupWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public IOSBottomListPopupWindow(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    public void helpYourself() {
        mRecyclerView = findViewById(R.id.recyclerView_bottom_menu);
        tvCancel = findViewById(R.id.tv_cancel);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration mDivider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // Rows are separated by the divider drawable set here instead of the default one.
        mDivider.setDrawable(ResourceUtils.getDrawableById(R.drawable.cut_line_bottom_menu_ios));
        mRecyclerView.addItemDecoration(mDivider);

        mAdapter = new MultiTypeAdapter();
        items = new ArrayList();
        // The adapter keeps this same list, so items that addAll appends appear once
        // notifyDataSetChanged runs.
        mAdapter.setItems(items);
        mRecyclerView.setAdapter(mAdapter);


        tvCancel.setOnClickListener(view -> dismiss());
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.list_bottom_popup_menu_ios, null);
    }

    public <T> void register(@NonNull Class<T> clazz, @NonNull ItemViewBinder<T, ?> binder) {
        mAdapter.register(clazz, binder);
    }

    /**
     * Appends without clearing, so calling this twice with the same data lists it twice.
     */
    public <T> void addAll(List<T> data) {
        items.addAll(data);
        mAdapter.notifyDataSetChanged();
    }


}
