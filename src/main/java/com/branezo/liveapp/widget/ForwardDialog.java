/*
 * A confirmation dialog shown before forwarding chat messages to chosen contacts: it previews the
 * recipients' avatars and a summary of the messages, then reports cancel or confirm to
 * OnClickListener. setSelectedList and setChatMessageList must be called before the dialog is
 * first shown, because onCreate reads both once to build the preview views. ButterKnife fills the
 * @BindView fields and wires the @OnClick methods in onCreate; the binding is released on detach
 * and redone on the next attach. The views added to flIcon and flContent are built in code with
 * the application context.
 */
package com.branezo.liveapp.widget;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.dralario.chat.ui.chat.model.ChatMessage;
import com.dralario.chat.ui.chat.model.FileBean;
import com.dralario.chat.ui.contact.model.Contact;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.message.viewbinder.ForwardIconViewBinder;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

public class ForwardDialog extends AlertDialog {

    @BindView(R.id.tv_title_dialog)
    TextView tvTitle;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.fl_icon)
    FrameLayout flIcon;

    private OnClickListener onClickListener;
    private Unbinder unBinder;
    /**
     * Chosen recipients, read in SparseArray index order, which is ascending key order.
     */
    private SparseArray<Contact> selectedList;
    /**
     * Null skips the content preview; one image or video message gets a thumbnail, anything else a
     * text line.
     */
    private ArrayList<ChatMessage> chatMessageList;

    public void setSelectedList(SparseArray<Contact> selectedList) {
        this.selectedList = selectedList;
    }

    public void setChatMessageList(ArrayList<ChatMessage> chatMessageList) {
        this.chatMessageList = chatMessageList;
    }

    public ForwardDialog(@NonNull Context context) {
        // The baseDialog style supplies the theme; the content is set later in onCreate.
        super(context, R.style.baseDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_forward_dialog);
        // Must follow setContentView so the bound IDs exist in the window's decor view.
        unBinder = ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Stretches the window to the full screen width; the height stays as the theme and
            // layout set it.
            lp.width = ResourceUtils.getScreenWidth();
            dialogWindow.setAttributes(lp);
        }
        // Both read the setter fields once here, so values set after the first show are not picked
        // up.
        initIcons();
        initContent();
    }

    private void initIcons() {
        // A null or empty selection leaves flIcon empty.
        if (selectedList != null && selectedList.size() != 0) {
            if (selectedList.size() == 1) {
                ImageView i = new ImageView(MyApp.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ResourceUtils.dp2px(40), ResourceUtils.dp2px(40));
                params.topMargin = ResourceUtils.dp2px(12);
                i.setLayoutParams(params);
                // Runs once, since size is 1 here, loading the only avatar with 4dp corners.
                for (int j = 0; j < selectedList.size(); j++) {
                    ImageUtils.loadImageWithCorner(i, selectedList.valueAt(j).getHeadImg(), R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(4));
                }
                flIcon.addView(i);
            } else {
                RecyclerView recyclerView = new RecyclerView(MyApp.getContext());
                // Horizontal grid, so the span count is the row count: up to 4 contacts sit in one
                // row, 5 or more fill two rows, e.g. 6 contacts give 3 columns of 2.
                GridLayoutManager layoutManager = new GridLayoutManager(MyApp.getContext(), selectedList.size() > 4 ? 2 : 1);
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                recyclerView.setAdapter(adapter);
                // ForwardIconViewBinder draws each Contact; the raw list gets the SparseArray
                // values in index order.
                adapter.register(Contact.class, new ForwardIconViewBinder());
                List list = new ArrayList();
                for (int j = 0; j < selectedList.size(); j++) {
                    list.add(selectedList.valueAt(j));
                }
                adapter.setItems(list);
                adapter.notifyDataSetChanged();
                flIcon.addView(recyclerView);
            }
        }
    }

    private void initContent() {
        if (chatMessageList != null) {
            // 10001: image message, 10036: video message
            if (chatMessageList.size() == 1 && (chatMessageList.get(0).getMsgType() == 10001 ||
                    chatMessageList.get(0).getMsgType() == 10036)) {
                ImageView i = new ImageView(MyApp.getContext());
                i.setLayoutParams(new FrameLayout.LayoutParams(ResourceUtils.getDimen(R.dimen.width_image_chat), ResourceUtils.getDimen(R.dimen.height_image_chat)));
                i.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // The message content is passed as the image source, with 10dp corners.
                ImageUtils.loadImageWithCorner(i, chatMessageList.get(0).getContent(), R.drawable.shape_place_holder_chat_image, ResourceUtils.dp2px(10));
                flContent.addView(i);
                // A video also gets a centered 32dp play icon; FrameLayout draws later children
                // above earlier ones.
                if (chatMessageList.get(0).getMsgType() == 10036) {
                    ImageView btnPlay = new ImageView(MyApp.getContext());
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ResourceUtils.dp2px(32), ResourceUtils.dp2px(32));
                    params.gravity = Gravity.CENTER;
                    btnPlay.setLayoutParams(params);
                    ImageUtils.loadResImage(btnPlay, R.drawable.shape_btn_play_video, 0);
                    flContent.addView(btnPlay);
                }
            } else {
                // One non-media message shows its text or file name, several show a count; an
                // empty list also takes the count branch.
                String content;
                if (chatMessageList.size() == 1) {
                    content = chatMessageList.get(0).getContent();
                    // Content must be non-null here. A text that names both keys but is no FileBean
                    // JSON is shown as it is.
                    if (content.contains("fileName") && content.contains("fileUrl")) {
                        try {
                            FileBean fileBean = new Gson().fromJson(content, FileBean.class);
                            // A file message shows the bracketed file label then its name, e.g.
                            // label "File" and name "a.pdf" give "[File]a.pdf".
                            content = "[" + ResourceUtils.getString(R.string.file) + "]" + fileBean.getFileName();
                        } catch (JsonParseException e) {
                            // plain text that only names both keys
                        }
                    }
                } else {
                    // Formatted with the message count, e.g. 3 for three messages, or 0 for an
                    // empty list.
                    content = ResourceUtils.getString(R.string.title_forward_multi_message, chatMessageList.size());
                }
                TextView t = new TextView(MyApp.getContext());
                t.setText(content);
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                t.setTextColor(ResourceUtils.getColorById(R.color.forward_dialog_content));
                // The preview is capped at three lines, ending in an ellipsis.
                t.setMaxLines(3);
                t.setEllipsize(TextUtils.TruncateAt.END);
                flContent.addView(t);
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first attach finds the binding made in onCreate; this rebinds only after a detach
        // released it.
        if (unBinder == null) {
            unBinder = ButterKnife.bind(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clears the bound views and click listeners set up in onCreate or onAttachedToWindow.
        unBinder.unbind();
        // Null marks the binding as released, so onAttachedToWindow binds again.
        unBinder = null;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        // Dismisses before notifying, so the optional listener runs with the dialog already
        // closing.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onCancel();
        }
    }

    @OnClick(R.id.tv_confirm)
    public void onConfirm() {
        // Same order as onCancel: dismiss first, then the optional listener.
        dismiss();
        if (onClickListener != null) {
            onClickListener.onConfirm();
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Told which button closed the dialog.
     */
    public interface OnClickListener {

        void onCancel();

        void onConfirm();
    }

}
