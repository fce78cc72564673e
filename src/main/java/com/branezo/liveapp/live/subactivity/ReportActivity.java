/*
 * Screen for reporting a live room. The user enters a room id and a description, which are both
 * required, and can add a contact method and up to three images before submitting. initView sets
 * up the title spans, the length filters, the text watchers and an image preview list backed by
 * imagePath, whose last entry is an empty placeholder for the add slot. The commit button's
 * selected state serves as its enabled flag and is recomputed by ableCommit on each required edit.
 * On commit, any images are uploaded first through uploadPic and the returned URLs are passed to
 * doCommit; with no images, doCommit is called directly with null.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.live.entity.ImageUploadResponse;
import com.branezo.liveapp.live.viewbinder.FeedBackPreviewImageViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 直播间举报
 */
public class ReportActivity extends BaseActivity {

    @BindView(R.id.tv_title_room_id) public TextView tvTitleRoomId;
    @BindView(R.id.edit_room_id) public EditText editRoomId;

    @BindView(R.id.tv_title_content) public TextView tvTitleContent;
    @BindView(R.id.tv_length) public TextView tvLength;
    @BindView(R.id.edit_web_address) public EditText editContent;
    @BindView(R.id.tv_title_add_picture) public TextView tvTitleAddPicture;
    @BindView(R.id.recyclerView_preview) public RecyclerView recyclerViewPreview;

    @BindView(R.id.tv_contact_method) public TextView tvContactMethod;
    @BindView(R.id.edit_contact_method) public EditText editContactMethod;

    @BindView(R.id.tv_commit) public TextView tvCommit;

    @BindView(R.id.scroll_view) public ScrollView scrollView;
    @BindView(R.id.ll_content) public LinearLayout llContent;
    @BindView(R.id.state_layout_report) public StateLinearLayout stateLayout;

    public MultiTypeAdapter mAdapter;

    /**
     * Maximum characters for each input, enforced by the LengthFilters set at the end of initView;
     * the feedback limit also feeds the hint, the counter text and the shake threshold.
     */
    public final static int LIMIT_LENGTH_ROOM_ID_INPUT = 20;
    public final static int LIMIT_LENGTH_FEED_BACK_INPUT = 200;
    public final static int LIMIT_LENGTH_CONTACT_METHOD_INPUT = 50;

    /**
     * Backing list of the preview adapter: picked paths in order, then one empty string shown as
     * the add slot, e.g. [""] at start, [A, ""] after one pick, [A, B, C] once full with no
     * placeholder.
     */
    public List<String> imagePath = new ArrayList<>();

    /**
     * Height hidden below the visible frame on the first layout pass, kept as the no-keyboard
     * baseline; hasInitial stops later passes from overwriting it.
     */
    public int initial = 0;
    public boolean hasInitial = false;

    /**
     * Sent as the first argument of Api.addReport alongside the typed room id; nothing in this
     * class changes it.
     */
    public long roomId = 4;

    /**
     * An Activity can start another in its own task, but any other Context needs
     * FLAG_ACTIVITY_NEW_TASK or startActivity throws.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, ReportActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_report_live_room;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        tvTitle.setText(R.string.report);

        //标题
        SpannableStringBuilder builder = new SpannableStringBuilder(ResourceUtils.getString(R.string.title_room_id_report));
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#DE3434"));
        // Colours only the first character red, so the title string must be non-empty or setSpan
        // throws.
        builder.setSpan(blackSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTitleRoomId.setText(builder);

        SpannableStringBuilder contentBuilder = new SpannableStringBuilder(ResourceUtils.getString(R.string.title_content_report));
        ForegroundColorSpan contentSpan = new ForegroundColorSpan(Color.parseColor("#DE3434"));
        contentBuilder.setSpan(contentSpan, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvTitleContent.setText(contentBuilder);

        SpannableStringBuilder addPictureBuilder = new SpannableStringBuilder(ResourceUtils.getString(R.string.title_add_picture_report));
        ForegroundColorSpan addPictureSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.text_gray));
        // Greys characters 4 to 12 and bolds 0 to 4, so this string needs at least 12 characters
        // or setSpan throws IndexOutOfBoundsException.
        addPictureBuilder.setSpan(addPictureSpan, 4, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        addPictureBuilder.setSpan(boldSpan, 0, 4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        tvTitleAddPicture.setText(addPictureBuilder);

        editContent.setHint(ResourceUtils.getString(R.string.args_hint_content_report, LIMIT_LENGTH_FEED_BACK_INPUT));

        // Shows (0/200) before any typing, because the watcher only fires on changes.
        showInputLenght(0);

        recyclerViewPreview.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        // The adapter shares this list instance, so the placeholder added next still shows and
        // later edits to imagePath only need notify calls.
        mAdapter.setItems(imagePath);
        imagePath.add("");

        FeedBackPreviewImageViewBinder imageViewBinder = new FeedBackPreviewImageViewBinder();

        imageViewBinder.setItemListener(new FeedBackPreviewImageViewBinder.ItemListener() {
            @Override
            public void onClick(int position, String item) {
                // Only real paths go to the viewer; since the placeholder is last, the clicked
                // position indexes the same image in this filtered list.
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < imagePath.size(); i++) {
                    if (!TextUtils.isEmpty(imagePath.get(i))) {
                        images.add(imagePath.get(i));
                    }
                }
                ImageViewerActivity.enter(ReportActivity.this, images, position);
            }

            @Override
            public void onAdd() {
                showPic();
            }

            @Override
            public void onDelete(int position, String item) {
                // With one item left it is blanked back to the placeholder instead of removed, so
                // the list is never empty.
                if (mAdapter.getItemCount() == 1) {
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // A real path at the end means the list was full with no placeholder, so one
                    // is re-added, e.g. deleting A from [A, B, C] gives [B, C], then [B, C, ""].
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    // Rebinds whatever now sits last so it redraws in its current role after the
                    // shift.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });

        mAdapter.register(String.class, imageViewBinder);

        recyclerViewPreview.setAdapter(mAdapter);

        // Runs on each layout pass: while the keyboard is shown, the area below the visible frame
        // grows by its height relative to the first-pass baseline.
        stateLayout.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            stateLayout.getWindowVisibleDisplayFrame(r);
            int rootInvisibleHeight = stateLayout.getRootView().getHeight() - r.bottom;
            if (!hasInitial) {
                initial = rootInvisibleHeight;
                hasInitial = true;
            }
            int scrollOffset = (rootInvisibleHeight - initial);
            if (scrollOffset != 0) {
                // A non-zero offset is reduced by 78dp plus 17sp before use, e.g. 800px hidden
                // over a baseline of 0 becomes 800 minus those two; with no keyboard it stays 0
                // and resets the padding.
                scrollOffset = scrollOffset - ResourceUtils.dp2px(66 + 12) - ResourceUtils.sp2px(17);
            }
            int padding = scrollOffset;
            // Only focus in the contact field pads the content and scrolls it up; with focus
            // elsewhere, padding is left as it was.
            if (editContactMethod.hasFocus()) {
                llContent.setPadding(0, 0, 0, padding);
                scrollView.scrollBy(0, padding);
            }
        });

        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    showInputLenght(editable.length());
                    // The filter stops input at 200, so reaching it shakes the counter; below it
                    // any running shake is cleared.
                    if (editable.length() >= LIMIT_LENGTH_FEED_BACK_INPUT) {
                        tipAnim();
                    } else {
                        tvLength.clearAnimation();
                    }
                    tvCommit.setSelected(ableCommit());
                } else {
                    showInputLenght(0);
                    tvCommit.setSelected(ableCommit());
                }
            }
        });

        editRoomId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                    // Only the room id and description watchers refresh the button; the contact
                    // field is optional and has no watcher.
                    tvCommit.setSelected(ableCommit());
            }
        });

        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_LENGTH_FEED_BACK_INPUT)});

        editRoomId.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_LENGTH_ROOM_ID_INPUT)});

        editContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_LENGTH_CONTACT_METHOD_INPUT)});
    }

    /**
     * True only when both required fields are non-empty; stored as tvCommit's selected state and
     * checked in onCommitClicked.
     */
    private boolean ableCommit() {
        return !Utils.isEditTextEmpty(editRoomId) && !Utils.isEditTextEmpty(editContent);
    }

    /**
     * Builds the counter as (n/200) and colours only the digits of n, e.g. 37 gives "(37/200)"
     * with the span over indexes 1 to 3.
     */
    private void showInputLenght(int currentLength) {
        String lengthText = String.valueOf(currentLength);
        SpannableStringBuilder builder = new SpannableStringBuilder("(");
        builder.append(lengthText).append("/").append(String.valueOf(LIMIT_LENGTH_FEED_BACK_INPUT)).append(")");
        // 设置字体前景色
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));
        builder.setSpan(blackSpan, 1, 1 + lengthText.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvLength.setText(builder);
    }

    /**
     * Opens the gallery for up to three images with compression and a camera button; the picks
     * return through onActivityResult with CHOOSE_REQUEST.
     */
    private void showPic() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(3)// 最大图片选择数量 int
                .minSelectNum(0)// 最小选择数量
                .isCompress(true)// 是否压缩
                .isCamera(true)// 是否显示拍照按钮
                .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                if (images != null && images.size() > 0) {
                    for (LocalMedia localMedia : images) {
                        String currentPath = getPath(localMedia);

                        if (!TextUtils.isEmpty(currentPath)) {
                            // Three entries means no placeholder is left, so each further pick
                            // overwrites the third image; otherwise it goes just before the
                            // placeholder, e.g. [A, ""] plus B gives [A, B, ""], and then C gives
                            // [A, B, C].
                            if (imagePath.size() == 3) {
                                imagePath.set(2, currentPath);
                            } else {
                                imagePath.add(imagePath.size() - 1 < 0 ? 0 : imagePath.size() - 1, currentPath);
                            }
                        }
                    }
                    // One full refresh after the loop, since inserts and overwrites shift
                    // positions in more than one way.
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Returns the first non-empty of the compressed, Android Q copy, plain, original and real
     * paths, or null, which the caller skips.
     */
    private String getPath(LocalMedia localMedia) {
        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
            return localMedia.getCompressPath();
        } else if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
            return localMedia.getAndroidQToPath();
        } else if (!TextUtils.isEmpty(localMedia.getPath())) {
            return localMedia.getPath();
        } else if (!TextUtils.isEmpty(localMedia.getOriginalPath())) {
            return localMedia.getOriginalPath();
        } else if (!TextUtils.isEmpty(localMedia.getRealPath())) {
            return localMedia.getRealPath();
        }
        return null;
    }

    /**
     * Moves the counter back and forth horizontally by up to 10px through two sine cycles over
     * 500ms, ending where it started.
     */
    private void tipAnim() {
        float x = 10;//水平移动
        //创建TranslateAnimation:平移动画，ABSOLUTE x，y为绝对数值，RELATIVE_TO_SELF x，y是以自己为参照物
        Animation translateAnimation = new TranslateAnimation(0, x, 0, 0);
        //设置插值器，通过插值器来控制速度,CycleInterpolator:循环播放指定次数的动画。
        CycleInterpolator cycleInterpolator = new CycleInterpolator(2f);
        translateAnimation.setInterpolator(cycleInterpolator);
        //设置动画持续时间
        translateAnimation.setDuration(500);
        tvLength.setAnimation(translateAnimation);
        //启动动画
        translateAnimation.start();
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @OnClick(R.id.tv_commit)
    public void onCommitClicked() {
        // The selected flag set by ableCommit stands for both required fields being filled.
        if (!tvCommit.isSelected()) {
            Toast.makeText(this, R.string.toast_report_room_commit_empty, Toast.LENGTH_LONG).show();
            return;
        }
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            if (!TextUtils.isEmpty(imagePath.get(i))) {
                images.add(imagePath.get(i));
            }
        }
        // With no images the report is sent at once with a null list; otherwise it waits for the
        // upload to return URLs.
        if (Utils.isEmpty(images)) {
            doCommit(null);
        } else {
            uploadPic(images);
        }
    }

    private void doCommit(List<String> newPath) {
        // A true result shows success and closes the screen; false, a failure or an error only
        // shows a toast and keeps the input for another try.
        Api.addReport(roomId, editRoomId.getText().toString(), editContent.getText().toString(),
                editContactMethod.getText().toString(), newPath, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean data) {
                        ToastUtils.showCenter(data ? "举报成功" : "举报失败，请稍后再试！");
                        if (data) {
                            finish();
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            ToastUtils.showCenter(msg);
                        } else {
                            ToastUtils.showCenter("举报失败，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError() {
                        ToastUtils.showCenter("举报失败");
                    }
                });
    }

    private void uploadPic(List<String> images) {
        Api.uploadImage(images, "", new UploadCallback<ImageUploadResponse>() {
            @Override
            public void inProgress(float progress, long total, int id) {

            }

            @Override
            public void onSucceed(ImageUploadResponse response) {
                // The uploaded URLs come back as one comma-separated string, split into the list
                // sent with the report; an empty response or URL sends no report and shows no
                // message.
                if (response != null && StringUtils.isNotNull(response.getUrl())) {
                    List<String> newPath = Arrays.asList(response.getUrl().split(","));
                    doCommit(newPath);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.showCenter("图片上传失败");
            }

            @Override
            public void onError() {
                ToastUtils.showCenter("图片上传失败");
            }
        });
    }
}
