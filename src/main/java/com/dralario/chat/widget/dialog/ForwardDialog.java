/*
 * Shows a confirmation dialog before messages are forwarded. The caller hands it the chosen
 * contacts and messages, then shows it. `onCreate` inflates the layout, binds the views, stretches
 * the window to screen width, then fills `flIcon` with recipient avatars and `flContent` with a
 * preview of what is being sent. Cancel and confirm both dismiss the dialog before telling the
 * listener. The view binding is released on detach and re-created on the next attach.
 */
package com.dralario.chat.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.contact.adapter.ForwardIconViewBinder;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ForwardDialog extends AlertDialog {
    @BindView(R.id.tv_title_dialog)
    public TextView tvTitle;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    @BindView(R.id.tv_confirm)
    public TextView tvConfirm;
    @BindView(R.id.fl_content)
    public FrameLayout flContent;
    @BindView(R.id.fl_icon)
    public FrameLayout flIcon;

    public OnClickListener onClickListener;
    public Unbinder unBinder;

    /**
     * Read only once, by `initIcons` during `onCreate`, so it must be set before the first
     * `show()`; later changes are not reflected. Keys are ignored; values are read in index order.
     */
    public SparseArray<Contact> selectedList;
    /**
     * Read only once, by `initContent` during `onCreate`, so it must be set before the first
     * `show()`.
     */
    public ArrayList<ChatMessage> chatMessageList;


    public void setSelectedList(SparseArray<Contact> selectedList) {
        this.selectedList = selectedList;
    }

    public void setChatMessageList(ArrayList<ChatMessage> messageList) {
        this.chatMessageList = messageList;
    }

    public ForwardDialog(@NonNull Context context) {
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_forward_dialog);
        unBinder = ButterKnife.bind(this);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Overrides the theme's default width so the dialog spans the whole screen
            // horizontally; height is left as the theme gives it.
            layoutParams.width = ResourceUtils.getScreenWidth();
            window.setAttributes(layoutParams);
        }
        initIcons();
        initContent();
    }

    private void initIcons() {
        // With no recipients, `flIcon` stays empty and no avatar area is built.
        if (selectedList == null || selectedList.size() == 0) {
            return;
        }
        // A single recipient gets one 40dp avatar with 4dp rounded corners and a 12dp top margin;
        // the loop below runs exactly once.
        if (selectedList.size() == 1) {
            ImageView imageView = new ImageView(MyApplication.getApplication());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(40), ResourceUtils.dp2px(40));
            layoutParams.topMargin = ResourceUtils.dp2px(12);
            imageView.setLayoutParams(layoutParams);
            for (int i = 0; i < selectedList.size(); i++) {
                ImageUtils.loadImageWithCorner(imageView, selectedList.valueAt(i).getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
            }
            flIcon.addView(imageView);
        } else {
            RecyclerView recyclerView = new RecyclerView(MyApplication.getApplication());
            // Five or more recipients use two spans, fewer use one: 4 contacts give 1, 5 give 2.
            int spanCount = selectedList.size() > 4 ? 2 : 1;
            LinearLayoutManager linearLayoutManager = new GridLayoutManager(MyApplication.getApplication(), spanCount);
            // In a horizontal grid the spans are rows, so 6 contacts lay out as 2 rows of 3
            // columns and 3 contacts as a single row.
            linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            MultiTypeAdapter adapter = new MultiTypeAdapter();
            recyclerView.setAdapter(adapter);
            // The `Contact` binder is registered before `setItems`, so the adapter can bind every
            // item it is given.
            adapter.register(Contact.class, new ForwardIconViewBinder());
            List<Contact> list = new ArrayList<>();
            for (int i = 0; i < selectedList.size(); i++) {
                list.add(selectedList.valueAt(i));
            }
            adapter.setItems(list);
            adapter.notifyDataSetChanged();
            flIcon.addView(recyclerView);
        }
    }

    private void initContent() {
        // A null list leaves `flContent` empty. An empty list falls to the text branch and shows
        // the multi-message title with a count of 0.
        if (chatMessageList == null) {
            return;
        }
        // Only a lone message of one of these two types gets an image preview, and its content is
        // used as the image source; every other case is shown as text.
        if (chatMessageList.size() == 1 && (chatMessageList.get(0).getMsgType() == 10001 ||
                chatMessageList.get(0).getMsgType() == 10036)) {
            // 单个图片或视频消息
            ImageView imageView = new ImageView(MyApplication.getApplication());
            imageView.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.getDimen(R.dimen.width_image_chat), ResourceUtils.getDimen(R.dimen.height_image_chat)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            ImageUtils.loadImageWithCorner(imageView, chatMessageList.get(0).getContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(10));
            flContent.addView(imageView);
            // `FrameLayout` stacks its children, so for type 10036 this 32dp icon is centred on
            // top of the preview added just before it.
            if (chatMessageList.get(0).getMsgType() == 10036) {
                ImageView play = new ImageView(MyApplication.getApplication());
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ResourceUtils.dp2px(32), ResourceUtils.dp2px(32));
                layoutParams.gravity = Gravity.CENTER;
                play.setLayoutParams(layoutParams);
                ImageUtils.loadResImage(play, R.drawable.shape_btn_play_video, 0);
                flContent.addView(play);
            }
        } else {
            String content;
            if (chatMessageList.size() == 1) {
                content = chatMessageList.get(0).getContent();
                if (content.contains("fileName") && content.contains("fileUrl")) {
                    // 判断是否为文件
                    Gson gson = new Gson();
                    try {
                        FileBean fileBean = gson.fromJson(content, FileBean.class);
                        content = "[" + ResourceUtils.getString(R.string.file) + "]" + fileBean.getFileName();
                    } catch (JsonParseException e) {
                        // plain text that only names both keys
                    }
                }
            } else {
                // Reached for zero or two-plus messages, e.g. 3 messages fill the count
                // placeholder of the multi-message title with 3.
                content = ResourceUtils.getString(R.string.title_forward_multi_message, chatMessageList.size());
            }
            TextView textView = new TextView(MyApplication.getApplication());
            textView.setText(content);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setTextColor(ResourceUtils.getColorById(R.color.forward_dialog_content));
            // Long text is capped at three lines and cut with an ellipsis at the end.
            textView.setMaxLines(3);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            flContent.addView(textView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On the first attach after `onCreate`, the binder from `onCreate` is still set, so
        // nothing is bound twice; rebinding happens only after a detach has cleared it.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
        }
    }

    /**
     * Releases the bound views, which onAttachedToWindow binds again when the dialog is shown again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unBinder.unbind();
        unBinder = null;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // The dialog is dismissed before the callback runs, so the listener sees it already
        // closing; with no listener, the tap just closes the dialog.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        dismiss();
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callbacks fired from the two buttons, each after the dialog has been dismissed.
     */
    public interface OnClickListener {

        void onCancel();

        void onConfirm();
    }
}
