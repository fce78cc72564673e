/*
 * Shows a note-creation dialog: a name field capped at 20 characters, a horizontal row of colour
 * swatches, and cancel/confirm actions bound through ButterKnife. onCreate binds the views, sets
 * the window to full screen width with 22dp root margins, builds the swatch list and dims confirm
 * while the name is empty. show() rebinds if needed, focuses the field and raises the keyboard
 * after 100 ms. Confirm checks the name, passes the name and the adapter's selected NoteColor to
 * the listener, and dismisses. Bindings are released on detach and recreated in show, so the view
 * fields are null between those two calls.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.NoteColor;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

public class CreateNoteDialog extends AlertDialog {
    /**
     * These view fields are filled by ButterKnife.bind and set back to null by unbind.
     */
    @BindView(R.id.cl_Root)
    public ConstraintLayout mRootLayout;
    @BindView(R.id.edit_note_name)
    public EditText mEdit;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.recycler_view_color)
    public RecyclerView mRecyclerView;

    /**
     * A null value means the views are currently unbound; show() uses this to decide whether to
     * bind again.
     */
    public Unbinder unBinder;
    /**
     * Worked out once at construction: 22dp inset on each side of the full-width window.
     */
    public int horizontalMargin = ResourceUtils.dp2px(22);
    public OnClickListener onClickListener;

    public Adapter adapter;
    public final NoteColor[] noteColorArrays;

    public CreateNoteDialog(@NonNull Context context, NoteColor[] noteColorArrays) {
        super(context, R.style.baseDialog);
        this.noteColorArrays = noteColorArrays;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_create_note_dialog);
        // Binding must follow setContentView, because the bound views are looked up in the
        // dialog's content.
        unBinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = ResourceUtils.getScreenWidth();//设置dialog宽度为屏幕的宽度
            dialogWindow.setAttributes(params);
        }
        // The cast needs the root's parent to supply margin-capable layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRootLayout.getLayoutParams();
        layoutParams.setMargins(horizontalMargin, 0, horizontalMargin, 0);
        // AlertDialog windows can carry FLAG_ALT_FOCUSABLE_IM, which keeps the soft keyboard from
        // attaching to mEdit; clearing it lets the input method reach the field.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        initRecyclerView();
        InputFilter[] filters = {new InputFilter.LengthFilter(20)};
        mEdit.setFilters(filters);//最大输入长度20
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Alpha is only a visual cue, and confirm stays clickable; onConfirm does the real
                // emptiness check.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    tvConfirm.setAlpha(1);
                } else {
                    tvConfirm.setAlpha(0.5f);
                }
            }
        });
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);


    }

    public void initRecyclerView() {
        // Horizontal, not reversed, so swatch 0 sits at the leading edge.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new Adapter(getContext(), noteColorArrays);
        mRecyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // An empty name shows a centred toast and returns early, leaving the dialog open and the
        // listener uncalled.
        if (Utils.isEditTextEmpty(mEdit)) {
            ChatToastUtils.showCenter(R.string.toast_XXX_is_empty, ResourceUtils.getString(R.string.note_name));
            return;
        }
        if (onClickListener != null) {
            onClickListener.onConfirm(mEdit.getText().toString(), adapter.getSelectedColor());
        }
        // Dismisses even when no listener is set.
        dismiss();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // unbind nulls the bound fields and click listeners; clearing unBinder afterwards tells
        // show() to bind again.
        unBinder.unbind();
        unBinder = null;
    }

    @Override
    public void show() {
        super.show();
        // onCreate does not run again when a dismissed dialog is shown, so the views are bound here.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
        }
        // Focus is requested so the field can receive the keyboard shown below.
        mEdit.setFocusableInTouchMode(true);
        mEdit.requestFocus();
        // The local copy keeps the EditText reachable in the delayed task even if unbind nulls
        // mEdit during the 100 ms wait.
        final EditText edit = mEdit;
        edit.postDelayed(() -> {
            InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(edit, 0);
        }, 100);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * onCancel fires before dismissal; onConfirm fires only with a non-empty name.
     */
    public interface OnClickListener {

        void onCancel();

        void onConfirm(String note_name, NoteColor noteColor);
    }

    public static class Adapter extends RecyclerView.Adapter {
        public Context mContext;
        public final NoteColor[] noteColorArrays;
        /**
         * Starts at 0, so the first swatch is selected unless changed.
         */
        public int selectedIndex = 0;

        public Adapter(Context context, NoteColor[] noteColorArrays) {
            mContext = context;
            this.noteColorArrays = noteColorArrays;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_color_note_book_dialog, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Holder viewHolder = (Holder) holder;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) viewHolder.viewColor.getLayoutParams();
            // The first swatch has no leading margin and every swatch has a 9dp trailing margin,
            // so two neighbours sit 18dp apart (9 + 9).
            layoutParams.setMargins(position == 0 ? 0 : ResourceUtils.dp2px(9), 0,
                    ResourceUtils.dp2px(9), 0);
            if (position == selectedIndex) {
                // All eight corner radii are 100dp, large enough that both the outer and inner
                // outlines draw as fully rounded shapes.
                float[] r = new float[]{
                        ResourceUtils.dp2px(100), ResourceUtils.dp2px(100), ResourceUtils.dp2px(100),
                        ResourceUtils.dp2px(100), ResourceUtils.dp2px(100), ResourceUtils.dp2px(100),
                        ResourceUtils.dp2px(100), ResourceUtils.dp2px(100)

                };
                // A 6dp inset on each side cuts out the middle, leaving a ring 6dp thick.
                RectF inset = new RectF(ResourceUtils.dp2px(6), ResourceUtils.dp2px(6), ResourceUtils.dp2px(6), ResourceUtils.dp2px(6));
                RoundRectShape roundRectShape = new RoundRectShape(r, inset, r);
                ShapeDrawable shapeDrawable = new ShapeDrawable(
                        roundRectShape);
                // Color.parseColor throws IllegalArgumentException for a colour string it cannot
                // parse.
                shapeDrawable.getPaint().setColor(Color.parseColor(noteColorArrays[position].getColor()));
                shapeDrawable.getPaint().setStyle(Paint.Style.FILL);

                OvalShape ovalShape = new OvalShape();
                ShapeDrawable shapeDrawable1 = new ShapeDrawable(ovalShape);
                shapeDrawable1.getPaint().setColor(Color.parseColor(noteColorArrays[position].getColor()));
                shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
                // In a LayerDrawable, this 11dp padding insets the next layer, so the filled dot
                // sits 11dp inside the outer edge, leaving a 5dp gap inside the 6dp ring.
                shapeDrawable.setPadding(ResourceUtils.dp2px(11), ResourceUtils.dp2px(11),
                        ResourceUtils.dp2px(11), ResourceUtils.dp2px(11));
                Drawable[] array = new Drawable[]{
                        shapeDrawable,
                        shapeDrawable1
                };
                LayerDrawable layerDrawable = new LayerDrawable(array);
                viewHolder.viewColor.setBackground(layerDrawable);
            } else {
                // An unselected swatch is just a filled circle with no ring.
                OvalShape ovalShape = new OvalShape();
                ShapeDrawable shapeDrawable1 = new ShapeDrawable(ovalShape);
                shapeDrawable1.getPaint().setColor(Color.parseColor(noteColorArrays[position].getColor()));
                shapeDrawable1.getPaint().setStyle(Paint.Style.FILL);
                viewHolder.viewColor.setBackground(shapeDrawable1);
            }
            // Tapping stores the tapped position and rebinds every item, so the old ring is
            // removed and the new one is drawn.
            viewHolder.viewColor.setOnClickListener(v -> {
                selectedIndex = position;
                notifyDataSetChanged();
            });
        }

        @Override
        public int getItemCount() {
            // A null or empty colour array gives zero items.
            return Utils.isEmpty(noteColorArrays) ? 0 : noteColorArrays.length;
        }

        /**
         * Returns the colour at selectedIndex, which is 0 until a swatch is tapped.
         */
        public NoteColor getSelectedColor() {
            return noteColorArrays[selectedIndex];
        }

        /**
         * Does not notify the adapter, so the rings redraw only at the next bind.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }

        public static class Holder extends RecyclerView.ViewHolder {
            public View viewColor;

            public Holder(@NonNull View itemView) {
                super(itemView);
                viewColor = itemView.findViewById(R.id.view_color);
            }
        }
    }
}
