/*
 * A bottom sheet with a cancel button and a vertical RecyclerView fed by a MultiTypeAdapter, with
 * an optional title view at the top of the menu layout. helpYourself runs from the base
 * constructor and builds the list, the adapter and an empty item list. Callers then register
 * binders on getAdapter or swap in their own adapter, and supply data through setItems.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.R;

import java.util.ArrayList;
import java.util.List;

public class BottomListPopupWindow extends BottomPopupMenu {
    public MultiTypeAdapter mAdapter;
    public List<Object> items;
    public RecyclerView mRecyclerView;
    public TextView tvCancel;
    public LinearLayout llMenu;
    /**
     * Id given to the current title view; 0 means no title has been added yet.
     */
    public int titleId;

    public BottomListPopupWindow(@NonNull Context context) {
        super(context);
    }

    public BottomListPopupWindow(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    public BottomListPopupWindow(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void helpYourself() {
        // This runs inside the superclass constructor, so these fields must have no field
        // initializers; an initializer would run afterwards and overwrite what is set here.
        llMenu = findViewById(R.id.ll_menu);
        mRecyclerView = findViewById(R.id.recyclerView_bottom_menu);
        tvCancel = findViewById(R.id.tv_cancel);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new MultiTypeAdapter();
        items = new ArrayList<>();
        mAdapter.setItems(items);
        mRecyclerView.setAdapter(mAdapter);

        tvCancel.setOnClickListener(v -> dismiss());
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.list_bottom_popup_menu, null);
    }

    public MultiTypeAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(MultiTypeAdapter mAdapter) {
        this.mAdapter = mAdapter;
        // Before helpYourself has run there is no RecyclerView to attach to, so only the field is
        // stored.
        if (mRecyclerView != null) {
            mAdapter.setItems(items);
            mRecyclerView.setAdapter(mAdapter);
        }
    }

    public List<Object> getItems() {
        return items;
    }

    public void setItems(List<Object> items) {
        this.items = items;
        if (mAdapter != null) {
            // Before helpYourself the adapter is null, so the list is only kept and is handed to
            // the adapter in helpYourself or setAdapter.
            mAdapter.setItems(items);
        }
    }

    public void setTitleView(View titleView){
        // The first call creates an id and inserts the view as child 0 of llMenu. Later calls
        // remove child 0, taken to be the previous title, and insert the new view there with the
        // same id. Needs llMenu from helpYourself.
        if (this.titleId == 0) {
            this.titleId = View.generateViewId();
            titleView.setId(this.titleId);
            llMenu.addView(titleView, 0);
        } else {
            titleView.setId(this.titleId);
            llMenu.removeViewAt(0);
            llMenu.addView(titleView, 0);
        }
    }
}
