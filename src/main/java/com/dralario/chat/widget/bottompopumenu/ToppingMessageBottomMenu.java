/*
 * Bottom popup offering a single topping operation (topping, remove topping or replace topping)
 * plus a cancel button, with an optional description line above them. createView inflates the
 * layout, and helpYourself looks up the views, wires both buttons to onClick and applies desc and
 * type. The setters store their value and also update the views. setType and setReplaceMsg use the
 * views without null checks, so they expect helpYourself to have run. Either button reports to
 * clickListener and then dismisses the popup.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

/**
 * 置顶消息底部弹出选项
 */
public class ToppingMessageBottomMenu extends BottomPopupMenu implements View.OnClickListener{
    /**
     * These codes match the ones documented on setType; any other value takes the plain topping
     * branch.
     */
    public static final int TYPE_TOPPING=0;
    public static final int TYPE_REMOVE_TOPPING=1;
    public static final int TYPE_REPLACE_TOPPING=2;
    public String desc;
    public int type=TYPE_TOPPING;
    /**
     * Non-null default, so the replace description can be formatted before setReplaceMsg is
     * called.
     */
    public String replaceMsg="";
    public OnMenuClickListener clickListener;
    public TextView tvDesc;
    public TextView tvOperation;
    public View cutLineDesc;
    public TextView tvCancel;
    public interface OnMenuClickListener{
        void onCancel();
        void onClickOperation(int type);
    }
    public ToppingMessageBottomMenu(@NonNull Context context) {
        super(context);
    }

    @Override
    public void helpYourself() {
        tvDesc=findViewById(R.id.tv_desc);
        tvOperation=findViewById(R.id.tv_operation);
        cutLineDesc=findViewById(R.id.cut_line_desc);
        tvCancel=findViewById(R.id.tv_cancel);
        tvOperation.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The desc block runs first, but the type block below shows or hides tvDesc again and
        // always overwrites its text, so the type decides the final description.
        if(TextUtils.isEmpty(desc)){
            Utils.hideView(tvDesc,cutLineDesc);
        }else{
            Utils.showView(tvDesc,cutLineDesc);
            tvDesc.setText(desc);
        }
        // Remove mode hides both the description and its divider.
        if(type==TYPE_REMOVE_TOPPING){
            Utils.hideView(tvDesc,cutLineDesc);
            tvOperation.setText(R.string.remove_topping);
        }else{
            Utils.showView(tvDesc,cutLineDesc);
            if(type==TYPE_REPLACE_TOPPING){
                tvOperation.setText(R.string.replace_topping);
                // The replace description is the string resource formatted with replaceMsg.
                tvDesc.setText(ResourceUtils.getString(R.string.replace_topping_desc,replaceMsg));
            }else{
                tvOperation.setText(R.string.topping);
                tvDesc.setText(R.string.topping_desc);
            }
        }
    }

    @Override
    public View createView() {
        // Inflated with a null parent, so the root's XML layout params are not resolved against a
        // parent.
        return LayoutInflater.from(context).inflate(R.layout.topping_message_bottom_popup_menu,null);
    }

    @Override
    public void onClick(View v) {
        int vId=v.getId();
        if(vId==R.id.tv_operation){
            if(null!=clickListener) {
                clickListener.onClickOperation(this.type);
            }
        }else if(vId==R.id.tv_cancel){
           if(null!=clickListener){
               clickListener.onCancel();
           }
        }
        // Dismiss follows the callback for both buttons, and also for any other view that routes
        // its clicks here.
        dismiss();
    }

    /**
     * 设置点击回调
     * @param clickListener
     */
    public void setClickListener(OnMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 设置置顶描述
     * @param desc
     */
    public void setDesc(String desc) {
        // Stores desc so helpYourself can apply it if the views are not built yet; when they
        // exist, an empty desc hides the line and its divider.
        this.desc = desc;
        if(TextUtils.isEmpty(desc)){
            Utils.hideView(this.tvDesc,cutLineDesc);
        }else{
            Utils.showView(this.tvDesc,cutLineDesc);
            if(null!=this.tvDesc){
                this.tvDesc.setText(this.desc);
            }
        }
    }


    /**
     * 设置弹出菜单选项业务类型
     * @param topping 0.置顶
     *                1.移除置顶
     *                2.替换置顶消息
     */
    public void setType(int topping) {
        // Same branching as helpYourself, applied immediately; tvOperation and tvDesc must already
        // be found.
        this.type=topping;

        if(type==TYPE_REMOVE_TOPPING){
            Utils.hideView(tvDesc,cutLineDesc);
            tvOperation.setText(R.string.remove_topping);
        }else{
            Utils.showView(tvDesc,cutLineDesc);
            if(type==TYPE_REPLACE_TOPPING){
                tvOperation.setText(R.string.replace_topping);
                tvDesc.setText(ResourceUtils.getString(R.string.replace_topping_desc,replaceMsg));
            }else{
                tvOperation.setText(R.string.topping);
                tvDesc.setText(R.string.topping_desc);
            }
        }
    }

    /**
     * 替换一条置顶消息时，需要显示该要替换的消息内容
     * @param replaceMsg 要替换的消息摘要
     */
    public void setReplaceMsg(String replaceMsg){
        this.replaceMsg=replaceMsg;
        // The text changes only in replace mode with a non-empty message; otherwise the value is
        // kept for a later setType or helpYourself.
        if(type==TYPE_REPLACE_TOPPING) {
            if(!TextUtils.isEmpty(replaceMsg)){
                tvDesc.setText(ResourceUtils.getString(R.string.replace_topping_desc, replaceMsg));
            }
        }
    }
}
