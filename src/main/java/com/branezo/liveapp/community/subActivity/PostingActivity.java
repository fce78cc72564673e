/*
 * Composes a post that mixes text and images, optionally tied to a circle, and submits it.
 * initData reads the launch extras, then restores any draft stored under key_save_posting by
 * splitting its HTML into text and img pieces and rebuilding the editor on the main thread. Images
 * picked from the gallery are added both to the editor and to the images list; the delete
 * listener, the image viewer and the draft copier all rely on that list matching the editor.
 * Posting uploads the images first, swaps the editor's image paths for the returned srcs,
 * serialises the editor to HTML with getEditData and sends it. finish is overridden so that
 * non-empty content prompts to keep or drop a draft before closing.
 */
package com.branezo.liveapp.community.subActivity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shengrendan.xrich.RichTextEditor;
import com.branezo.keyborad.EmojiClickListener;
import com.branezo.keyborad.EmotionKeyBroad;
import com.branezo.keyborad.EmotionLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.community.entity.Circle;
import com.branezo.liveapp.community.entity.PostImagesRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.settings.entity.ResTrue;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.veldetor.statelayout.StateRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 发帖页面
 */
public class PostingActivity extends BaseActivity {
    /**
     * Intent extra keys; enterForResult writes both and initData reads both back.
     */
    public static final String POST_CIRCLE_INFO = "POST_CIRCLE_INFO";
    public static final String POST_TYPE = "POST_TYPE";
    @BindView(R.id.tv_select_topic)
    public TextView tv_select_topic;
    @BindView(R.id.tv_post)
    public TextView tvPost;
    @BindView(R.id.et_new_content)
    public RichTextEditor etNewContent;
    @BindView(R.id.btn_add_image)
    public ImageView btnAddImage;
    @BindView(R.id.btn_expression)
    public ImageView btnExpression;
    @BindView(R.id.input_layout)
    public LinearLayout inputLayout;
    @BindView(R.id.elEmotion)
    public EmotionLayout elEmotion;
    @BindView(R.id.state_layout_posting)
    public StateRelativeLayout stateLayoutPosting;
    @BindView(R.id.iv_circle_remove)
    public ImageView ivCircleRemove;
    @BindView(R.id.ll_select_circle)
    public LinearLayout llSelectCircle;
    public String title;
    /**
     * Last HTML produced by getEditData; checkContent refreshes it and submitAll sends whatever it
     * holds, so it must be recomputed after image paths are replaced.
     */
    public String content;
    /**
     * Image paths in the order they were added or restored. The editor's delete listener removes
     * entries, the viewer indexes into it, and finish rewrites entries to copied file paths.
     */
    public List<String> images = new ArrayList<>();
    /**
     * Subscription of the gallery-insert stream, disposed in onStop.
     */
    public Disposable subsInsert;
    /**
     * Subscription of the draft-restore stream, disposed in onStop.
     */
    public Disposable mDisposable;
    /**
     * Id sent with the post; it is 0 both by default and after clearCircle.
     */
    public int circleId;
    public Circle mCirCleBean;
    public EmotionKeyBroad emotionKeyBroad;
    /**
     * Read from the "matchId" extra, -1 when absent.
     */
    public int matchId;
    /**
     * Read from the "matchType" extra; the -1 default (extra absent) keeps the topic selector
     * visible.
     */
    public int type;
    /**
     * 0 shows the circle picker; any other value, including -1 when the extra is missing, hides
     * it. The value is forwarded to Api.requestPost.
     */
    public int mPostType;

    /**
     * Passes no POST_TYPE, so mPostType ends up -1. FLAG_ACTIVITY_NEW_TASK is added for
     * non-Activity contexts because Android requires it when starting an activity from outside an
     * activity task.
     */
    public static void enter(Context context) {
        Intent intent = new Intent(context, PostingActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void enterForResult(Activity context, int type, Circle bean, int requestCode) {
        Intent intent = new Intent(context, PostingActivity.class);
        intent.putExtra(POST_TYPE, type);
        intent.putExtra(POST_CIRCLE_INFO, bean);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_posting;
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
    public void initData() {
        // All extras are optional; missing ints fall back to -1 and a missing circle goes to
        // showSelectedCommunity as null, which shows the empty "select circle" state.
        Intent intent = getIntent();
        if (intent != null) {
            intent = getIntent();
            mPostType = intent.getIntExtra(POST_TYPE, -1);
            if (mPostType == 0) {
                tvTitle.setText(R.string.title_posting_activity);
                llSelectCircle.setVisibility(View.VISIBLE);
                Circle circle = intent.getParcelableExtra(POST_CIRCLE_INFO);
                showSelectedCommunity(circle);
            } else {
                tvTitle.setText("动态");
                llSelectCircle.setVisibility(View.GONE);
            }


            type = intent.getIntExtra("matchType", -1);
            matchId = intent.getIntExtra("matchId", -1);
            // A "picPath" extra seeds the editor with one image before any draft is applied.
            String path = intent.getStringExtra("picPath");
            if (!TextUtils.isEmpty(path)) {
                images.add(path);
                etNewContent.insertImage(path);
            }
        }
        tv_select_topic.setVisibility(type == -1 ? View.VISIBLE : View.GONE);
        // A saved draft replaces everything set up above: the editor and images are cleared, which
        // also drops a picPath image, and are then rebuilt asynchronously.
        String data = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_save_posting");
        if (!TextUtils.isEmpty(data)) {
            etNewContent.clearAllLayout();
            images.clear();
            showDataSync(data);
        }
    }

    /**
     * Splits the draft HTML on the io thread and emits each piece in order; onNext then appends
     * each one at the editor's last index on the main thread, so the original order is kept. For
     * example, "a<img src=\"p.jpg\">\nb" becomes text "a", image p.jpg, then text "\nb".
     */
    private void showDataSync(String html) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            List<String> textList = cutStringByImgTag(html);

            for (int i = 0; i < textList.size(); i++) {
                String text = textList.get(i);
                emitter.onNext(text);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(String text) {

                        try {
                            if (etNewContent != null) {
                                // A piece counts as an image only if it contains both "<img" and
                                // "src="; every other piece becomes a text segment.
                                if (text.contains("<img") && text.contains("src=")) {
                                    //imagePath就是图片的源
                                    String imagePath = getImgSrc(text);
                                    images.add(imagePath);
                                    etNewContent.addImageViewAtIndex(etNewContent.getLastIndex(), imagePath);
                                } else {
                                    etNewContent.addEditTextAtIndex(etNewContent.getLastIndex(), text);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
    /**
     * Scans every img tag in the string and keeps the src of the last tag that has a quoted src
     * attribute. For example, <img src="a.png"> gives group 2 as ' src="a.png"', from which group
     * 3 is a.png. The result is null when nothing matches.
     */
    private String getImgSrc(String htmlStr) {
        String img = null;
        Pattern p_image;
        Matcher m_image;
        String regEx_img = "<(img|IMG)(.*?)(/>|></img>|>)";
        p_image = Pattern.compile(regEx_img);
        m_image = p_image.matcher(htmlStr);
        boolean found = m_image.find();
        if (found) {
            for (; found; found = m_image.find()) {
                // 得到<img />中的属性数据
                String attrs = m_image.group(2);
                // 匹配<img>中的src数据
                Matcher m = Pattern.compile("(src|SRC)=(\"|')(.*?)(\"|')").matcher(attrs);
                if (m.find()) {
                    img = m.group(3);
                }
            }
        }
        return img;
    }
    /**
     * Splits the source into alternating plain-text and whole img-tag pieces. The tag pattern
     * needs a lowercase img and a double-quoted src, which is the format getEditData writes. Empty
     * text between adjacent tags is not emitted, and an empty source gives an empty list.
     */
    private List<String> cutStringByImgTag(String sourceString) {
        List<String> result = new ArrayList<>();
        //这个是用来匹配<img，然后取开始标签和结束标签中间所有字符串的
        String tagRegex = "<img.*?src=\"(.*?)\".*?>";

        Pattern pattern = Pattern.compile(tagRegex);
        Matcher matcher = pattern.matcher(sourceString);
        int startIndex = 0;
        while (matcher.find()) {
            //拿到当前匹配项的前面的普通字符串
            if (matcher.start() > startIndex) {
                result.add(sourceString.substring(startIndex, matcher.start()));
            }
            //把匹配的图片的img标签放进去
            result.add(sourceString.substring(matcher.start(), matcher.end()));
            startIndex = matcher.end();
        }

        // Trailing text after the last tag, or the whole string when there is no tag at all.
        if (startIndex != sourceString.length()) {
            //把结尾的非img标签的放进去
            result.add(sourceString.substring(startIndex, sourceString.length()));
        }
        return result;
    }

    @Override
    public void initView() {

        // Returning false stops the keyboard from popping up while the user switches to the emoji
        // panel.
        emotionKeyBroad = new EmotionKeyBroad() {
            @Override
            public boolean controlShowKeyBroad() {//控制键盘显示的回调
                //当点击切换表情时需要禁止显示键盘，否则可能会触发键盘的弹起，所以此时返回false
                return false;
            }
        };

        // The emoji panel is first bound to the editor's last focused EditText; the focus listener
        // set below rebinds it whenever another text segment gains focus.
        emotionKeyBroad.setRootView(stateLayoutPosting)
                .setInputLayout(inputLayout)//输入框容器
                .setEmotionLayout(elEmotion)//表情容器
                .setEditText(etNewContent.getLastFocusEdit())//输入框
                .setSwitchButton(btnExpression, R.drawable.icon_posting_expression, R.drawable.icon_posting_keyboard)//显示/切换键盘按钮
                .build(MyApp.getContext());

        emotionKeyBroad.setEmojiClickListener(new EmojiClickListener() {
            @Override
            public void onEmojiClick(SpannableString spannableString) {
                // Refuses a new emoji once the text segments already hold 10 emoji codes, and
                // shows the limit message instead.
                if (checkEmojiSize(10)) {
                    ToastUtils.showCenter(ResourceUtils.getString(R.string.toast_input_emoji_limit, 10));
                    return;
                }
                //设置表情
                // 获取当前获得焦点的View
                if (getCurrentFocus() == null || !(getCurrentFocus() instanceof EditText)) {
                    return;
                }
                EditText edit = (EditText) getCurrentFocus();
                int start = edit.getSelectionStart();
                int end = edit.getSelectionEnd();
                // A negative selection start means there is no cursor, so the emoji is appended.
                // Otherwise it replaces the selected range, and min/max handles a selection made
                // backwards.
                if (start < 0) {
                    edit.append(spannableString);
                } else {
                    // 编辑框设置数据
                    edit.getText().replace(Math.min(start, end), Math.max(start, end), spannableString, 0, spannableString.length());
                }
            }

            @Override
            public void onRemoveEmoji() {
                if (getCurrentFocus() != null) {
                    // 删除一个字符，keyCode:一直为删除健
                    KeyEvent keyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                    getCurrentFocus().dispatchKeyEvent(keyEvent);
                }
            }

            @Override
            public void onSendClick() {
            }
        });
        // Keeps images in step with the editor: remove(Object) drops the first entry equal to the
        // deleted path.
        etNewContent.setOnRtImageDeleteListener(path -> images.remove(path));
        // The viewer opens on the whole images list, starting at the clicked image's index; the
        // cast holds because the field is created as an ArrayList.
        etNewContent.setOnRtImageClickListener((view, imagePath) -> ImageViewerActivity.enter(PostingActivity.this, (ArrayList<String>) images, getImagePosition(imagePath)));
        etNewContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reserialises the whole editor through checkContent to set the
                // post button's selected state.
                PostingActivity.this.setSubmitBtnColor();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etNewContent.setOnFocusListener((view, hasFocus) -> {
            // Retargets emoji input to the text segment that just gained focus.
            if (hasFocus && getCurrentFocus() instanceof EditText) {
                emotionKeyBroad.setEditText(((EditText) getCurrentFocus()));
            }
        });
    }

    /**
     * 检测表情包小图
     */
    private boolean checkEmojiSize(int limit) {
        String input = getEditString();
        if (TextUtils.isEmpty(input) || input.length() < limit * 6) {
            return false;
        }

        return Utils.countNum("\\[+em+_+([1-9][0-9]{0,1}|100)]", input) >= limit;
    }

    /**
     * Matches paths ignoring case and falls back to 0 when the path is not in the list, so the
     * viewer still opens on the first image.
     */
    private int getImagePosition(String path) {
        for (int i = 0; i < images.size(); i++) {
            if (path.equalsIgnoreCase(images.get(i))) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 先上传图片
     */
    private void uploadImages() {
        if (checkContent()) {
            showGlobalLoading();
            if (Utils.isEmpty(images)) {
                submitAll();
            } else {
                Api.postImages(images, new UploadCallback<PostImagesRes>() {

                    @Override
                    public void inProgress(float progress, long total, int id) {

                    }

                    @Override
                    public void onSucceed(PostImagesRes bean) {
                        if (isDestroyed) return;
                        uploadResult(bean);

                    }

                    @Override
                    public void onFailed(int errorCode, String errorMessage) {
                        if (isDestroyed) return;
                        toast(errorMessage);
                        dismissGlobalLoading();
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) return;
                        toastError();
                        dismissGlobalLoading();
                    }

                });

            }
        }
    }

    /**
     * 图片上传结果回调
     */
    private void uploadResult(PostImagesRes bean) {
        if (isDestroyed) return;
        if (bean == null || bean.getData() == null || bean.getData().size() == 0 || bean.getCode() != 200) {
            toastError();
            dismissGlobalLoading();
        } else {
            ArrayList<String> result = new ArrayList<>();
            for (int i = 0; i < bean.getData().size(); i++) {
                String path = bean.getData().get(i).getSrc();
                result.add(path);
            }
            etNewContent.setImagePaths(result);
            content = getEditData();
            submitAll();
        }
    }

    /**
     * Has a side effect: it refreshes content as well as reporting whether it is non-empty.
     */
    private boolean checkContent() {
        content = getEditData();
        return StringUtils.isNotNull(content);
    }

    private void setSubmitBtnColor() {
        tvPost.setSelected(checkContent());
    }

    /**
     * 最终提交
     */
    private void submitAll() {
        Api.requestPost(content, circleId, mPostType, new RequestCallback<ResTrue>() {

            @Override
            public void onSucceed(ResTrue bean) {
                if (isDestroyed) return;
                dismissGlobalLoading();
                if (bean != null && bean.getCode() == 200) {
                    ToastUtils.showCenter("发帖成功");
                    SharedPreferencesUtil.putSP("key_save_posting", "");
                    setResult(RESULT_OK);
                    PostingActivity.super.finish();
                } else {
                    ToastUtils.showCenter("发帖失败，请稍后重试！");
                }

            }

            @Override
            public void onFailed(int errorCode, String errorMessage) {
                if (isDestroyed) return;
                ToastUtils.showCenter(TextUtils.isEmpty(errorMessage) ? "发帖失败，请稍后重试！" : errorMessage);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) return;
                ToastUtils.showCenter("发帖失败，请稍后重试！");
                dismissGlobalLoading();
            }

        });
    }


    /**
     * 获取编辑内容
     */
    private String getEditData() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    stringBuilder.append("<img src=\"");
                    stringBuilder.append(itemData.imagePath);
                    stringBuilder.append("\">");
                    stringBuilder.append("\n");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return stringBuilder.toString();
    }

    /**
     * 获取编辑内容
     */
    private String getEditString() {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = etNewContent.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    stringBuilder.append(itemData.inputStr);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the permission explanation shown by requestPermission once the system prompt
        // returns focus here.
        PermissionUtils.hidePermissionDesc();
        emotionKeyBroad.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        emotionKeyBroad.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188 is the request code openCamera passes to the picture selector.
        if (resultCode == RESULT_OK && requestCode == 188) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list != null && list.size() > 0) {
                insertImagesSync(list);
            }
        } else if (resultCode == RESULT_OK && requestCode == 289 && data != null) {
            Circle bean = data.getParcelableExtra("INTENT_BEAN");
            showSelectedCommunity(bean);
        }
    }

    /**
     * 显示选中圈子数据
     */
    private void showSelectedCommunity(Circle bean) {
        if (bean != null) {
            mCirCleBean = bean;
            circleId = bean.getId();
            tv_select_topic.setText(mCirCleBean.getTitle());
            ImageUtils.loadDrawableForTextView(mCirCleBean.getLogo(), tv_select_topic, R.drawable.icon_team_default, AppUtil.dp2px(14), 0);
            tv_select_topic.setSelected(true);
            ivCircleRemove.setVisibility(View.VISIBLE);
        } else {
            ImageUtils.loadLocalDrawableForTextView(0, tv_select_topic, 0);
            tv_select_topic.setText("选择圈子");
            ivCircleRemove.setVisibility(View.INVISIBLE);
            tv_select_topic.setSelected(false);
        }
        setSubmitBtnColor();
    }

    /**
     * 同步插入图片
     */
    private void insertImagesSync(final List<LocalMedia> photos) {
        Observable.create((ObservableOnSubscribe<String>) emitter -> {
            try {

                etNewContent.measure(0, 0);
                if (!Utils.isEmpty(photos)) {
                    for (LocalMedia photo : photos) {
                        if (!TextUtils.isEmpty(photo.getCompressPath())){
                            emitter.onNext(photo.getCompressPath());
                            images.add(photo.getCompressPath());
                            continue;
                        }

                        //适配android10
                        if (!TextUtils.isEmpty(photo.getAndroidQToPath())){
                            emitter.onNext(photo.getAndroidQToPath());
                            images.add(photo.getAndroidQToPath());
                            continue;
                        }

                        if (!TextUtils.isEmpty(photo.getPath())){
                            emitter.onNext(photo.getPath());
                            images.add(photo.getPath());

                        }
                    }
                }

                emitter.onComplete();
            } catch (Exception e) {
                e.printStackTrace();
                // Any exception ends the stream with onError, which shows the failure toast with
                // the exception message.
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        subsInsert = d;
                    }

                    @Override
                    public void onNext(String path) {
                        etNewContent.insertImage(path);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showCenter("图片插入失败：" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        ToastUtils.showCenter("图片插入成功");
                    }
                });

    }

    /**
     * Disposing stops pending restore and insert deliveries, so pieces not yet handed to the
     * editor are dropped once the activity is stopped.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (subsInsert != null && !subsInsert.isDisposed()) {
                subsInsert.dispose();
            }
            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.iv_circle_remove, R.id.tv_post, R.id.btn_add_image, R.id.tv_select_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back goes through the overridden finish, so non-empty content still triggers the
            // keep-draft dialog.
            case R.id.iv_back:
                setResult(Activity.RESULT_CANCELED);
                PostingActivity.this.finish();
                break;
            case R.id.tv_post:
                uploadImages();
                break;
            case R.id.tv_select_topic:
                SelectCircleActivity.enter(this, circleId);
                break;
            case R.id.btn_add_image:
                requestPermission();
                break;
            case R.id.iv_circle_remove:
                clearCircle();
                break;
        }
    }


    /**
     * On Android 13 and later READ_MEDIA_IMAGES takes the place of the storage permissions; CAMERA
     * is requested in both cases. When permission is granted the gallery opens. When it is denied,
     * a dialog offers to open this app's system settings page. The explanation banner stays up
     * during the system prompt and is hidden in onResume or onRequestPermissionsResult.
     */
    private void requestPermission() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    "android.permission.CAMERA",
                    "android.permission.READ_MEDIA_IMAGES"
            };
        } else {
            permissions = new String[]{
                    "android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"
            };
        }
        // 检查权限
        if (AndPermission.hasPermissions(this, permissions)) {
            openCamera();
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> openCamera())
                    .onDenied(data -> {
                        CustomDialog customDialog = new CustomDialog(this);
                        customDialog.setTitle("权限申请");
                        customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                        customDialog.setCancel("取消", dialog -> dialog.dismiss());
                        customDialog.setConfirm("确定", dialog -> {
                            dialog.dismiss();
                            // 跳转应用权限系统页面
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        });
                        customDialog.show();
                    })
                    .start();
        }
    }


    /**
     * 打开相册选择图片
     */
    private void openCamera() {
        PictureSelector.create(PostingActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(0)
                .isCompress(true)
                .compressQuality(70)
                .isCamera(false)
                .isGif(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);

    }

    /**
     * 清除关联圈子信息
     */
    private void clearCircle() {
        mCirCleBean = null;
        circleId = 0;
        showSelectedCommunity(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();

    }

    /**
     * Any non-empty serialised content, including an image-only post, asks whether to keep the
     * draft. Dropping it clears key_save_posting. Keeping it copies each image into the app's
     * external "image" folder under the same file name, points images and the editor at the
     * copies, and saves the rebuilt HTML for initData to restore. Both branches call super.finish
     * to close without asking again.
     */
    @Override
    public void finish() {
        if (getEditData().length() > 0) {
            CustomDialog customDialog = new CustomDialog(PostingActivity.this);
            customDialog.setTitle("");
            customDialog.setMessage("是否保留此次编辑");
            customDialog.setCancel("不保留", dialog -> {
                dialog.dismiss();
                SharedPreferencesUtil.putSP("key_save_posting", "");
                PostingActivity.super.finish();
            });
            customDialog.setConfirm("保留", dialog -> {
                dialog.dismiss();
                showGlobalLoading();
                if (!Utils.isEmpty(images)) {
                    for (int i = 0; i < images.size(); i++) {
                        String imagePath = images.get(i);
                        File sourceFile = new File(imagePath);
                        File parentFile = MyApp.getContext().getExternalFilesDir("image");
                        if (parentFile != null && !parentFile.exists()) {
                            parentFile.mkdirs();
                        }
                        String name = sourceFile.getName();
                        File destFile = new File(parentFile, name);
                        Utils.copy(sourceFile, destFile);
                        images.set(i, destFile.getAbsolutePath());
                    }
                    etNewContent.setImagePaths((ArrayList<String>) images);
                }

                content = getEditData();
                SharedPreferencesUtil.putSP("key_save_posting", content);
                dismissGlobalLoading();
                PostingActivity.super.finish();
            });
            customDialog.show();
        } else {
            // With nothing entered the activity closes at once and any earlier draft stays stored.
            super.finish();
        }
    }



}
