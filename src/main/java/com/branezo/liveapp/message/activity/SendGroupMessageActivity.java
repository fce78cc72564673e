/*
 * Lets the user compose one text, image or video message and send it to the list of contacts
 * handed over through the intent. initData reads the contacts and shows their count and names,
 * while initView wires two view models whose LiveData results drive the flow. Text goes straight
 * to GroupChatViewModel.sendFriendMessage. Picked or captured media is first uploaded through
 * CommonViewModel, and the returned URL is then sent the same way. pendingSendCount is shared by
 * these paths: it rises when a text send or media upload starts, falls on each upload failure or
 * send result, and the screen finishes only on a successful result that leaves it at zero.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.chat.model.LocalVideoMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionKit;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.keyborad.StickerItem;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.constant.Const;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.GroupChatViewModel;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.basketball.chat.util.SoftKeyBoardListener;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that sends one message to every contact passed in the intent. Each send targets all of
 * them at once as a list of ids, and the screen closes after a successful send once no other
 * send or upload is still pending.
 */
public class SendGroupMessageActivity extends BaseActivity {

    /**
     * Minimum gap in milliseconds between two text sends; a tap 1500 ms after the last accepted
     * send gives 1500 < 2000 and shows the too-frequently toast instead.
     */
    public static final int LIMIT_SEND_TIME = 2000;

    @BindView(R.id.ll_root)
    public LinearLayout llRoot;

    @BindView(R.id.ll_base_header)
    public LinearLayout llBaseHeader;

    @BindView(R.id.iv_voice)
    public ImageView ivVoice;

    @BindView(R.id.iv_more)
    public ImageView ivMore;

    @BindView(R.id.iv_emoji)
    public ImageView ivEmoji;

    @BindView(R.id.tv_send)
    public TextView tvSend;

    @BindView(R.id.edit_chat)
    public EditText etChat;
    @BindView(R.id.emotion_chat)
    public EmotionLayout emotionLayout;

    @BindView(R.id.more_menu)
    public LinearLayout moreMenu;

    @BindView(R.id.tv_photo)
    public TextView tvPhoto;

    @BindView(R.id.tv_camera)
    public TextView tvCamera;

    @BindView(R.id.tv_file)
    public TextView tvFile;

    @BindView(R.id.tv_message_title)
    public TextView tvMessageTitle;

    @BindView(R.id.tv_message_name)
    public TextView tvMessageName;

    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;

    public ArrayList<Contact> mContactList;

    public GroupChatViewModel viewModel;

    /**
     * Wall-clock time of the last accepted text send; starting at 0 lets the first send pass the
     * rate check.
     */
    public long lastSendTime = 0;

    /**
     * Count of text sends and media uploads still awaiting a result; the decrements are guarded so
     * it stays at zero or above.
     */
    private int pendingSendCount = 0;

    public CommonViewModel commonViewModel;

    public EmotionKeyBroad emotionKeyBroad;

    public SoftKeyBoardListener mSoftKeyBoardListener;

    /**
     * Bottom margin in pixels for inputLayout: the reported keyboard height while the system
     * keyboard is up, otherwise 0, and also 0 when the emoji button caused the change.
     */
    public int heightDifference;

    /**
     * Intent extra key that enterActivity writes the contact list under and initData reads back as
     * a Parcelable list.
     */
    public static String EXTRA_CONTACT_LIST = "contact_list";

    /**
     * A non-Activity context such as the application has no task of its own, so Android requires
     * FLAG_ACTIVITY_NEW_TASK to start the screen from it.
     */
    public static void enterActivity(Context activity,ArrayList<Contact> list) {
        Intent intent = new Intent(activity,SendGroupMessageActivity.class);
        intent.putExtra(EXTRA_CONTACT_LIST,list);
        if (activity instanceof Activity){
            activity.startActivity(intent);
        }else {
            activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_group_message_layout;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public void initView() {
        tvTitle.setText("群发");
        ivVoice.setVisibility(View.GONE);
        tvFile.setVisibility(View.GONE);
        llBaseHeader.setBackgroundColor(Color.WHITE);
        viewModel = new ViewModelProvider(this).get(GroupChatViewModel.class);
        // Outcome of a group send; the loading shown before sending is dismissed in every case. A
        // null result or a failure shows a toast, using the server message when there is one.
        // Success returns SEND_GROUP_MESSAGE_RESULT_CODE to the caller and closes the screen once
        // no other send or upload is pending.
        viewModel.sendFriendMessageResult().observe(this, (result) -> {
            dismissGlobalLoading();
            // Guard keeps the counter from going below zero when a result arrives with nothing
            // counted.
            if (pendingSendCount > 0) {
                pendingSendCount--;
            }
            if (result == null) {
                ToastUtils.showCenter(R.string.toast_message_send_fail);
            } else if (!result.isOk() && StringUtils.isNotNull(result.getMsg())) {
                ToastUtils.showCenter(result.getMsg());
            } else if (result.isOk()) {
                ToastUtils.showCenter("消息发送成功");
                setResult(Const.SEND_GROUP_MESSAGE_RESULT_CODE);
                // With three picked images the count starts at 3, and successive successful sends
                // take it to 2, then 1, then 0, so only the third closes the screen.
                if (pendingSendCount == 0) {
                    finish();
                }
            } else {
                ToastUtils.showCenter(R.string.toast_message_send_fail);
            }
        });

        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // Runs once per finished upload. A missing result or empty URL counts that upload as done.
        // A URL leaves the count unchanged, because the follow-up send's result will decrement it.
        commonViewModel.uploadPicsResult().observe(this, (pics) -> {
            if (pics == null || TextUtils.isEmpty(pics.getUrl())) {
                if (pendingSendCount > 0) {
                    pendingSendCount--;
                }
                if (pics != null) {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                } else {
                    ToastUtils.showCenter(R.string.toast_image_send_fail);
                }
            } else {
                // Builds the recipient ids from every contact in intent order, the same way
                // sendTextMessage does; with no contacts the uploaded URL is not sent.
                if (!Utils.isEmpty(mContactList)) {
                    List<Integer> list = new ArrayList<>();
                    for (int i = 0; i < mContactList.size(); i++) {
                        list.add(Integer.valueOf(mContactList.get(i).getId()));
                    }
                    // Shown per media send and dismissed by the send-result observer.
                    showGlobalLoading();
                    // 10001: uploaded media message
                    viewModel.sendFriendMessage(pics.getUrl(), 10001, list);
                }
            }
        });
        // Must run before setSoftKeyBoardListener, whose callbacks call emotionKeyBroad, which
        // this method creates.
        setEdtTextListener();

        setSoftKeyBoardListener();
    }

    private void setEdtTextListener() {
        // Lets long text wrap onto new lines instead of scrolling sideways.
        etChat.setHorizontallyScrolling(false);
        etChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Swaps the trailing button: send while there is text, the more button while the
                // field is empty.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    Utils.hideView(tvSend);
                    Utils.showView(ivMore);
                } else {
                    Utils.hideView(ivMore);
                    Utils.showView(tvSend);
                }
            }
        });

        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {
                return false;
            }
        };
        // Stickers skip both upload and the pending counter. The sticker's existing URL is wrapped
        // in an image message with a time-based id and passed to sendImageMessage.
        EmotionKit.setStickerListener((StickerItem item) ->{
            LocalImageMessage message = new LocalImageMessage();
            message.setUrl(item.getUrl());
            message.setId(System.currentTimeMillis());
            viewModel.sendImageMessage(message);
        });
        emotionKeyBroad.setRootView(llRoot).setInputLayout(inputLayout).setEmotionLayout(emotionLayout).setEditText(etChat)
                .setSwitchButton(ivEmoji, R.drawable.ic_dialogue_expression, R.drawable.ic_dialogue_keyborad).build(MyApp.getContext());

        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onRemoveEmoji() {
                // A DEL key-down goes through the EditText's normal key handling, so it deletes
                // the character or selection before the cursor.
                etChat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }

            @Override
            public void onEmojiClick(SpannableString spannableString) {
                int index = etChat.getSelectionStart();
                int end = etChat.getSelectionEnd();
                // A negative selection start means the field has no cursor, so the emoji is
                // appended. Otherwise it replaces the selection, and min/max handle a backwards
                // selection: start 7 and end 3 replace 3..7.
                if (index < 0) {
                    etChat.append(spannableString);
                } else {
                    etChat.getText().replace(Math.min(index, end), Math.max(index, end),
                            spannableString, 0, spannableString.length());
                }
            }

            @Override
            public void onSendClick() {
                sendTextMessage();
            }
        });
        emotionKeyBroad.setListener(new EmotionKeyBroad.Listener() {
            @Override
            public void onGetHeight(int height) {

            }

            @Override
            public void onClickBtn() {
                Utils.hideView(moreMenu);
                showInput();
                // Tells the soft-keyboard callbacks that this keyboard change came from the emoji
                // button; they read it once and reset it.
                isClickEmotionBtn = true;
            }

            @Override
            public void onShowKeyBroad() {
                Utils.hideView(moreMenu);
                showInput();
            }

            @Override
            public void onHideKeyBroad() {
            }
        });
    }

    private void setSoftKeyBoardListener() {
        mSoftKeyBoardListener = new SoftKeyBoardListener(this);
        mSoftKeyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // A change caused by the emoji button keeps the margin at 0. Any other change
                // lifts the input bar by the full keyboard height.
                if (isClickEmotionBtn) {
                    heightDifference = 0;
                } else {
                    heightDifference = height;
                }
                emotionKeyBroad.showKeyBoard();
                setEditViewMarginBottom();
                isClickEmotionBtn = false;
            }

            @Override
            public void keyBoardHide(int height) {
                // Keeps the emoji panel up when the keyboard closed because the emoji button was
                // tapped.
                if (!isClickEmotionBtn) {
                    emotionKeyBroad.hideKeyBroad();
                }
                heightDifference = 0;
                setEditViewMarginBottom();
                isClickEmotionBtn = false;
            }
        });
    }

    /**
     * Set by the emoji button callback and reset to false after every keyboard show or hide event.
     */
    public boolean isClickEmotionBtn = false;

    private void setEditViewMarginBottom() {
        // The cast requires inputLayout's parent to be a RelativeLayout; any other parent type
        // throws ClassCastException.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) inputLayout.getLayoutParams();
        //inputLayout距离底部的距离
        layoutParams.bottomMargin = heightDifference;
        inputLayout.setLayoutParams(layoutParams);
    }

    private void showInput() {
        etChat.setEnabled(true);
        // Puts the cursor after the last character.
        etChat.setSelection(etChat.length());
    }

    @Override
    public void initData() {
        // With a null or empty list the header texts stay as laid out, and text sends skip the
        // request.
        mContactList = getIntent().getParcelableArrayListExtra(EXTRA_CONTACT_LIST);
        if (!Utils.isEmpty(mContactList)) {
            tvMessageTitle.setText("你将发送消息给" + mContactList.size() + "位朋友：");
            StringBuilder builder = new StringBuilder();
            // Names are joined with ", " and no trailing separator, so contacts A, B and C show
            // "A, B, C".
            for (int i = 0; i < mContactList.size(); i++) {
                if (i == mContactList.size() - 1) {
                    builder.append(mContactList.get(i).getDisplayName());
                } else {
                    builder.append(mContactList.get(i).getDisplayName()).append(", ");
                }
            }
            tvMessageName.setText(builder);
        }
    }


    @OnClick(R.id.tv_send)
    public void sendTextMessage() {
        // Checks run in order: empty input first, then the rate limit. Only a send passing both
        // updates lastSendTime, so a rejected tap does not restart the 2-second window.
        if (Utils.isEditTextEmpty(etChat)) {
            ToastUtils.show(R.string.toast_chat_intput_empty);
            return;
        }

        if (System.currentTimeMillis() - lastSendTime < LIMIT_SEND_TIME) {
            ToastUtils.show(R.string.toast_chat_intput_too_frequently);
            return;
        }

        lastSendTime = System.currentTimeMillis();

        String content = etChat.getText().toString();
        if (!Utils.isEmpty(mContactList)) {
            List<Integer> list = new ArrayList<>();
            for (int i = 0; i < mContactList.size(); i++) {
                list.add(Integer.valueOf(mContactList.get(i).getId()));
            }
            // Counted before the request so the result observer has a send to decrement.
            pendingSendCount++;
            showGlobalLoading();
            // 10000: text message
            viewModel.sendFriendMessage(content, 10000, list);
        }
    }

    @OnClick(R.id.iv_more)
    public void showMoreMenu() {
        // Toggles the extra menu; opening it also hides the emoji panel through hideKeyBroadOnly.
        if (moreMenu.getVisibility() == View.VISIBLE) {
            Utils.hideView(moreMenu);
        } else {
            Utils.showView(moreMenu);
            emotionKeyBroad.hideKeyBroadOnly();
        }
    }

    @OnClick(R.id.tv_photo)
    public void onPickPic() {
        // Opens the gallery for up to 9 items with at most 1 video, mixing images and videos,
        // hiding files over 150 MB and limiting in-picker recordings to 20 seconds. Results come
        // back to onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofAll())
                .maxSelectNum(9)
                .minSelectNum(0)
                .maxVideoSelectNum(1)
                .isWithVideoImage(true)
                .isCompress(true)

                .isCamera(true)
                .recordVideoSecond(20)
                .filterMaxFileSize(150L * 1024 * 1024)
                .showFilterFile(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .isPreviewVideo(true)

                .selectionMode(PictureConfig.MULTIPLE)
                .isMaxSelectEnabledMask(true)
                .isUseCustomCamera(true)
                .isOriginalImageControl(true)//原图
                .isDisplayOriginalSize(false)
                .isPreviewImage(true).isPreviewVideo(true)
                .isEditorImage(true).setPictureUIStyle(Utils.picSelectorUiStyle())
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @OnClick(R.id.tv_camera)
    public void onPickCamera() {
        // Opens the custom camera for one photo or a video of up to 20 seconds, returned under
        // REQUEST_CAMERA.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofAll())
                .isCompress(true)
                .recordVideoSecond(20)
                .isUseCustomCamera(true)//自定义相机
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(PictureConfig.REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {//相册
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // Each selected item is counted up front, so a successful send result closes the
            // screen only after every item's upload or send has reported back.
            if (selectList.size() > 0) {
                pendingSendCount += selectList.size();
                for (LocalMedia media : selectList) {
                    // A MIME type containing "image/" is uploaded as an image message and anything
                    // else as a video message, both through uploadPics and both keyed by the
                    // current time.
                    if (media.getMimeType().contains("image/")) {
                        LocalImageMessage message = new LocalImageMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                        commonViewModel.uploadPics(message);
                    } else {
                        LocalVideoMessage message = new LocalVideoMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                        commonViewModel.uploadPics(message);
                    }
                }
            }
        } else if (resultCode == RESULT_OK && requestCode == PictureConfig.REQUEST_CAMERA) {//拍照
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() > 0) {
                // Only the first item is used; the camera flow yields one capture.
                LocalMedia media = selectList.get(0);
                pendingSendCount++;
                if (media.getMimeType().contains("image/")) {
                    LocalImageMessage message = new LocalImageMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                    commonViewModel.uploadPics(message);
                } else {
                    LocalVideoMessage message = new LocalVideoMessage(System.currentTimeMillis(), media.getNotEmptyPath());
                    commonViewModel.uploadPics(message);
                }
            }
        }
    }

}
