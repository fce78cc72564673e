/*
 * Offers a small notes menu: create a note, edit, and sort by update or by creation time. On
 * construction the popup reads the stored sort order and puts a check drawable beside the matching
 * item. It only reads that value; onSwitchOrder hands the user's choice to the listener. All four
 * items share one click handler that dispatches on view id to OnMenuClickListener and then
 * dismisses, which unbinds the views.
 */
package com.dralario.chat.widget.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;

public class NoteEditPopup extends PopupWindow {

    public Context context;
    public OnMenuClickListener onMenuClickListener;
    public Unbinder mBinder;

    @BindView(R.id.tv_order_by_update)
    public TextView tvByUpdate;
    @BindView(R.id.tv_order_by_create)
    public TextView tvByCreate;
    @BindView(R.id.tv_create_new)
    public TextView tvCreateNew;


    public NoteEditPopup(Context context, OnMenuClickListener onMenuClickListener){
        super(context);
        this.context = context;
        init();
        this.onMenuClickListener = onMenuClickListener;
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_note_edit, null, false);
        mBinder = ButterKnife.bind(this, view);
        setContentView(view);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        // A missing key reads as 0, and any stored value other than 0 puts the check on the
        // creation-order item, so 1 and 5 look the same.
        int orderType = MMKVUtils.getInt("key_note_cate_order", 0);
        if (orderType == 0){
            // The check drawable goes in the right slot, and all four drawable slots of the other
            // item are cleared.
            tvByUpdate.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.check_box_login_agreement_selected), null);
            tvByCreate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }else {
            tvByUpdate.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvByCreate.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.check_box_login_agreement_selected), null);
        }
    }

    /**
     * tv_edit has no field, only this handler. The listener is called without a null check, so the
     * constructor needs a non-null one.
     */
    @OnClick({R.id.tv_create_new,R.id.tv_edit,R.id.tv_order_by_update,R.id.tv_order_by_create})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_create_new:
                onMenuClickListener.onCreateNote();
                break;
            case R.id.tv_edit:
                onMenuClickListener.onEdit();
                break;
            case R.id.tv_order_by_update:
                // The indexes 0 and 1 match the two cases init() distinguishes when reading
                // key_note_cate_order.
                onMenuClickListener.onSwitchOrder(0);
                break;
            case R.id.tv_order_by_create:
                onMenuClickListener.onSwitchOrder(1);
                break;
        }
        dismiss();
    }

    /**
     * Unbinding here nulls the view fields, so an instance is good for one showing. A second
     * dismiss() finds the binder cleared and does not unbind again.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (mBinder != null){
            mBinder.unbind();
            mBinder = null;
        }
    }

    /**
     * res is a string resource id; call this before dismiss(), since unbinding nulls tvCreateNew.
     */
    public void setCreateNewText(int res) {
        tvCreateNew.setText(res);
    }

    public interface OnMenuClickListener{

        void onCreateNote();

        void onEdit();

        /**
         * 切换排序
         * @param index 0:修改排序 1:创建排序
         */
        void onSwitchOrder(int index);
    }
}
