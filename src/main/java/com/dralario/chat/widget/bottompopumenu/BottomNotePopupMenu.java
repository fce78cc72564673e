/*
 * A bottom sheet offering rename, delete and cancel for one named note. Clicks on the three
 * buttons go through onClick to an optional OnMenuClickListener, and the sheet is dismissed after
 * any of them.
 */
package com.dralario.chat.widget.bottompopumenu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dralario.chat.R;

public class BottomNotePopupMenu extends BottomPopupMenu implements View.OnClickListener {

    public TextView tvName;
    public TextView tvRename;
    public TextView tvDelete;
    public TextView tvCancel;
    public String name;
    public OnMenuClickListener onMenuClickListener;

    public BottomNotePopupMenu(@NonNull Context context, String noteName) {
        super(context);
        // This is assigned after the base constructor has already run helpYourself, which is why
        // the name is written to tvName in show and not there.
        name = noteName;
    }

    @Override
    public void helpYourself() {
        tvName = findViewById(R.id.tv_name);
        tvRename = findViewById(R.id.tv_rename);
        tvDelete = findViewById(R.id.tv_delete);
        tvCancel = findViewById(R.id.tv_cancel);
        tvRename.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // By now helpYourself has found tvName, so the text is set each time the sheet opens.
        tvName.setText(name);
    }

    @Override
    public View createView() {
        return LayoutInflater.from(context).inflate(R.layout.note_bottom_popup_menu, null);
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // The listener is optional; with none set, a click only dismisses the sheet.
        if(id == R.id.tv_rename){
            if(onMenuClickListener != null) onMenuClickListener.rename();

        }else if(id == R.id.tv_delete){
            if(onMenuClickListener != null) onMenuClickListener.delete();

        }else if(id == R.id.tv_cancel){
            if(onMenuClickListener != null) onMenuClickListener.cancel();

        }

        // This runs after every click, including ids outside the three handled, and after the
        // callback.
        dismiss();
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.onMenuClickListener = listener;
    }

    public interface OnMenuClickListener {

        void rename();

        void delete();

        void cancel();
    }
}
