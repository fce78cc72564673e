/*
 * Feedback screen that collects a platform choice, network type, phone model, a contact entry,
 * free text of up to 500 characters and up to three images, then submits them. Text watchers keep
 * the commit button's selected state in step with whether all four required text fields are
 * filled, but clickView still validates each field on its own before sending. Images come from a
 * bottom popup, then a runtime permission check, then PictureSelector, and land in imagePath
 * through onActivityResult. On commit, send uploads any images first and passes the returned URLs
 * to sendFeedBack, which posts the form and closes the screen on success.
 */
package com.branezo.liveapp.mine.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.live.entity.ImageUploadResponse;
import com.branezo.liveapp.mine.adapter.SuggestionViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SuggestionActivity extends BaseActivity {
    /**
     * Maximum feedback length; the same value sets the input filter, the counter's denominator and
     * the threshold that triggers the shake animation.
     */
    public static final int LIMIT_LENGTH_FEED_BACK_INPUT = 500;
    @BindView(R.id.rg_system)
    public RadioGroup rgSystem;
    @BindView(R.id.edit_brand)
    public EditText editBrand;
    @BindView(R.id.edit_network)
    public EditText editNetwork;
    @BindView(R.id.edit_contact_method)
    public EditText etContactMethod;
    @BindView(R.id.edit_content)
    public EditText editContent;
    @BindView(R.id.tv_contact_method)
    public TextView tvContactMethod;
    @BindView(R.id.tv_count)
    public TextView tvInputCount;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;
    @BindView(R.id.recycler_view_img)
    public RecyclerView rvPreview;
    @BindView(R.id.title_suggestion_network)
    public TextView tvTitleNetwork;
    @BindView(R.id.title_suggestion_brand)
    public TextView tvTitleBrand;
    @BindView(R.id.title_suggestion_content)
    public TextView tvTitleContent;
    public int contactMethod = 0;//0:微信 1:手机 2:电话 3:邮箱
    public MultiTypeAdapter mAdapter;
    /**
     * Backing list the adapter renders directly, so every change to it must be followed by an
     * adapter notify call. An empty string marks the "add image" tile, which is kept as the last
     * element while fewer than three images are held.
     */
    public final List<String> imagePath = new ArrayList<>();
    /**
     * Updated only by the radio group listener; the initial 3 matches the rb_android button
     * checked in initView.
     */
    public int platform = 3;//1=PC, 2=ios, 3=android, 4=h5

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_feedback);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false);
        // Starts as plain text with a 30-character limit, matching the default contact method 0;
        // showContactMethodPopup switches these when the method changes.
        etContactMethod.setInputType(InputType.TYPE_CLASS_TEXT);
        etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
        // Shows the counter at zero before any typing, since the watcher below only runs on edits.
        tvInputCount.setText(ResourceUtils.getString(R.string.str_length_input_feed_back, 0, LIMIT_LENGTH_FEED_BACK_INPUT));
        editContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LIMIT_LENGTH_FEED_BACK_INPUT)});
        editContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty body always deselects the commit button, whatever the other fields
                // hold.
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    tvCommit.setSelected(false);
                    showInputLength(0);
                } else {
                    showInputLength(s.length());
                    //达到上限反馈
                    if (s.length() >= LIMIT_LENGTH_FEED_BACK_INPUT) {
                        tipAnim();
                    } else {
                        tvInputCount.clearAnimation();
                    }
                    // Commit looks selected only when network, brand and contact are also
                    // non-empty; this body is known to be non-empty here.
                    tvCommit.setSelected(!Utils.isEditTextEmpty(editNetwork) && !Utils.isEditTextEmpty(editBrand) && !Utils.isEditTextEmpty(etContactMethod));
                }
            }
        });
        etContactMethod.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same four-field rule as the other watchers, checked from the contact field's
                // side.
                tvCommit.setSelected(s != null && !TextUtils.isEmpty(s.toString()) && !Utils.isEditTextEmpty(editContent) && !Utils.isEditTextEmpty(editNetwork) && !Utils.isEditTextEmpty(editBrand));
            }
        });
        rvPreview.setLayoutManager(linearLayoutManager);
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(imagePath);
        //第一张添加图片icon
        imagePath.add("");
        SuggestionViewBinder itemViewBinder = new SuggestionViewBinder();
        itemViewBinder.setItemListener(new SuggestionViewBinder.ItemListener() {
            @Override
            public void onClick(int pos, String model) {
                // Collects only real paths for the viewer. Because the placeholder is always last,
                // an image's adapter position equals its index in this filtered list, so pos can
                // be passed unchanged.
                ArrayList<String> models = new ArrayList<>();
                for (int i = 0; i < imagePath.size(); i++) {
                    if (!TextUtils.isEmpty(imagePath.get(i))) {
                        models.add(imagePath.get(i));
                    }
                }
                ImageViewerActivity.enter(SuggestionActivity.this, models, pos);
            }

            @Override
            public void onAdd() {
                getPhoto();
            }

            @Override
            public void onDelete(int pos, String model) {
                // A single remaining cell is turned back into the placeholder rather than removed,
                // so the list never becomes empty.
                if (mAdapter.getItemCount() == 1) {//只有一张
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    imagePath.remove(pos);
                    mAdapter.notifyItemRemoved(pos);
                    // If the list was full (three images, no placeholder), removing one leaves a
                    // real path last, so a placeholder is appended. Example: [a,b,c] minus b gives
                    // [a,c], then [a,c,""]; [a,""] minus a gives [""] with nothing appended.
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    // Rebinds the new last cell so it draws as the add tile.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });
        mAdapter.register(String.class, itemViewBinder);
        rvPreview.setAdapter(mAdapter);
        // Highlights the first character of each required field's title.
        redRequiredOption(tvTitleNetwork);
        redRequiredOption(tvTitleBrand);
        redRequiredOption(tvTitleContent);
        rgSystem.check(R.id.rb_android);
        // Maps the checked button to the platform code noted on the field; an unknown id leaves
        // the previous value.
        rgSystem.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_android) {
                platform = 3;
            } else if (checkedId == R.id.rb_ios) {
                platform = 2;
            } else if (checkedId == R.id.rb_h5) {
                platform = 4;
            } else if (checkedId == R.id.rb_pc) {
                platform = 1;
            }
        });
        editNetwork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    // Same rule as the content watcher, seen from the network field.
                    tvCommit.setSelected(false);
                } else {
                    tvCommit.setSelected(!Utils.isEditTextEmpty(editContent) && !Utils.isEditTextEmpty(editBrand) && !Utils.isEditTextEmpty(etContactMethod));
                }
            }
        });
        editBrand.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    // Same rule again, seen from the brand field.
                    tvCommit.setSelected(false);
                } else {
                    tvCommit.setSelected(!Utils.isEditTextEmpty(editNetwork) && !Utils.isEditTextEmpty(editContent) && !Utils.isEditTextEmpty(etContactMethod));
                }
            }
        });
    }

    /**
     * Recolors only the character at index 0. The view's text must be non-empty, or setSpan throws
     * for the range 0 to 1.
     */
    private void redRequiredOption(TextView textView) {
        SpannableString spannableString = new SpannableString(textView.getText());
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF4343")), 0, 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }

    /**
     * 显示输入的长度
     */
    private void showInputLength(int length) {
        // Builds "(n/500)" and colors only the digits of n. For a length of 42 the text is
        // "(42/500)" and the span covers indices 1 to 3, which is "42".
        String left = String.valueOf(length);
        SpannableStringBuilder builder = new SpannableStringBuilder("(");
        builder.append(left).append("/").append(String.valueOf(LIMIT_LENGTH_FEED_BACK_INPUT)).append(")");
        builder.setSpan(new ForegroundColorSpan(ResourceUtils.getColorById(R.color.colorPrimaryTextDark)), 1, left.length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        tvInputCount.setText(builder);
    }


    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @OnClick({R.id.tv_commit, R.id.tv_contact_method})
    public void clickView(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_method:
                //选择联系方式
                showContactMethodPopup();
                break;
            case R.id.tv_commit:
                // Checks run in a fixed order (network, model, content, contact) and stop at the
                // first failure, so only one toast appears per tap.
                if (Utils.isEditTextEmpty(editNetwork)) {
                    ToastUtils.show(R.string.toast_XXX_is_empty, "网络类型");
                    return;
                }
                if (Utils.isEditTextEmpty(editBrand)) {
                    ToastUtils.show(R.string.toast_XXX_is_empty, "手机型号");
                    return;
                }
                // Content is trimmed, so whitespace-only feedback counts as empty and is sent
                // trimmed. The other fields are sent as typed.
                String feedBack = editContent.getText().toString().trim();
                if (TextUtils.isEmpty(feedBack)) {
                    ToastUtils.show(R.string.toast_feed_back_intput_empty);
                    return;
                }
                String contactMethodStr = etContactMethod.getText().toString();
                if (TextUtils.isEmpty(contactMethodStr)) {
                    ToastUtils.show(R.string.toast_XXX_is_empty, "联系方式");
                    return;
                }
                if (!TextUtils.isEmpty(contactMethodStr)) {
                    // Format checks apply only to method 1 (mobile) and method 3 (email); methods
                    // 0 and 2 accept any non-empty text.
                    if (contactMethod == 1 && !Utils.isMobileNumber(contactMethodStr)) {
                        ToastUtils.show(R.string.toast_moile_is_illegal);
                        return;
                    } else if (contactMethod == 3 && !Utils.isEmail(contactMethodStr)) {
                        ToastUtils.show(R.string.toast_mail_is_illegal);
                        return;
                    }
                    // The loading indicator shown here is dismissed on every failure path of the
                    // upload and submit callbacks and on submit success.
                    showGlobalLoading();
                    //发送反馈
                    send(feedBack, contactMethodStr, platform, editNetwork.getText().toString(), editBrand.getText().toString());

                }
                break;
        }
    }

    /**
     * 选择方式
     */
    private void showContactMethodPopup() {
        // The popup is shown first and filled afterwards. Item positions 0 to 3 in the list equal
        // the contactMethod codes, so pos is stored directly.
        IOSBottomListPopupWindow popupWindow = new IOSBottomListPopupWindow(this);
        popupWindow.show();
        List<String> list = new ArrayList<>(2);
        list.add("微信");
        list.add("手机");
        list.add("电话");
        list.add("邮箱");

        IOSMenuItemViewBinder itemViewBinder = new IOSMenuItemViewBinder();
        itemViewBinder.setOnItemClickListener((pos) -> {
            popupWindow.dismiss();
            tvContactMethod.setText(list.get(pos));
            // Picking a different method clears the entry, so a value typed for one format is not
            // kept under another. Picking the same method keeps it.
            if (contactMethod != pos) {
                etContactMethod.setText("");
                etContactMethod.setSelection(0);
            }
            contactMethod = pos;
            // Mobile and telephone get a phone keypad and an 11-character limit; WeChat and email
            // get a text keyboard and 30 characters.
            if (pos == 1 || pos == 2) {
                etContactMethod.setInputType(InputType.TYPE_CLASS_PHONE);
                etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            } else {
                etContactMethod.setInputType(InputType.TYPE_CLASS_TEXT);
                etContactMethod.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
            }

        });
        popupWindow.register(String.class, itemViewBinder);
        popupWindow.addAll(list);
    }

    private void tipAnim() {
        // Moves the counter 10 pixels along x; CycleInterpolator(2) makes two back-and-forth
        // swings within 500 ms. It is cleared when the length drops under the limit and in onStop.
        Animation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setInterpolator(new CycleInterpolator(2));
        shake.setDuration(500);
        tvInputCount.setAnimation(shake);
        shake.start();
    }

    /**
     * 发送反馈
     */
    private void send(String content, String contactMethod, int platform, String phoneType, String phoneModel) {
        // Drops the placeholder so only real local paths are uploaded.
        final List<String> paths = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            if (!TextUtils.isEmpty(imagePath.get(i))) {
                paths.add(imagePath.get(i));
            }
        }
        if (!Utils.isEmpty(paths)) {
            Api.uploadImage(paths, "18", new UploadCallback<ImageUploadResponse>() {
                @Override
                public void onSucceed(ImageUploadResponse response) {
                    if (response != null && StringUtils.isNotNull(response.getUrl())) {
                        // The upload response holds all image URLs in one comma-separated string;
                        // they are split in order and passed on as a fixed-size list.
                        String[] urls = response.getUrl().split(",");
                        List<String> images = Arrays.asList(urls);
                        sendFeedBack(images, content, contactMethod, platform, phoneType, phoneModel);
                    } else {
                        // A success with no URL is handled like a failed upload, so the feedback
                        // is not posted without its images.
                        dismissGlobalLoading();
                        ToastUtils.showCenter("图片上传失败");
                    }
                }

                @Override
                public void onFailed(int errorCode, String message) {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("图片上传失败");
                }

                @Override
                public void onError() {
                    dismissGlobalLoading();
                    ToastUtils.showCenter("图片上传失败");
                }

                @Override
                public void inProgress(float progress, long total, int id) {
                }
            });
        } else {
            // With no images the form is posted at once with an empty image list.
            sendFeedBack(paths, content, contactMethod, platform, phoneType, phoneModel);
        }

    }

    /**
     * Posts the form. Each callback returns early once the activity is destroyed, so it never
     * touches the loading indicator or calls finish on a dead screen. Only success closes the
     * screen; failures keep the entered data for a retry.
     */
    private void sendFeedBack(List<String> images, String content, String contactMethod, int platform, String phoneType, String phoneModel) {
        Api.uploadSuggestion(images, content, contactMethod, platform, phoneType, phoneModel, new RequestCallback<String>() {
            @Override
            public void onSucceed(String result) {
                if (isDestroyed) {
                    return;
                }
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_suggestion_success);
                finish();
            }

            @Override
            public void onFailed(int errorCode, String message) {
                if (isDestroyed) {
                    return;
                }
                dismissGlobalLoading();
                // Shows the server's message when one is given and falls back to the generic
                // failure text otherwise.
                if (TextUtils.isEmpty(message)) {
                    ToastUtils.showCenter(R.string.toast_suggestion_fail);
                } else {
                    ToastUtils.showCenter(message);
                }
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                dismissGlobalLoading();
                ToastUtils.showCenter(R.string.toast_suggestion_fail);
            }
        });
    }

    /**
     * 获取图片
     */
    private void getPhoto() {
        // Position 0 opens the camera and position 1 opens the gallery.
        IOSBottomListPopupWindow popupWindow = new IOSBottomListPopupWindow(this);
        popupWindow.show();
        List<String> list = new ArrayList<>(2);
        list.add("拍照");
        list.add("从手机相册选择");

        IOSMenuItemViewBinder itemViewBinder = new IOSMenuItemViewBinder();
        itemViewBinder.setOnItemClickListener((pos) -> {
            popupWindow.dismiss();
            if (pos == 0) {
                // When the permission is already held the capture opens right away, with no
                // explanation banner.
                if (AndPermission.hasPermissions(this, Manifest.permission.CAMERA)) {
                    showCamera();
                } else {
                    // An explanation banner is shown before the system prompt and is hidden again
                    // in onResume and onRequestPermissionsResult.
                    PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera,
                            ResourceUtils.getString(R.string.app_name)));
                    AndPermission.with(this)
                            .runtime()
                            .permission(Manifest.permission.CAMERA)
                            .onGranted(permissions -> showCamera())
                            .onDenied(permissions -> {
                                // On denial, a dialog offers to open this app's system settings
                                // page so the permission can be granted by hand.
                                CustomDialog customDialog = new CustomDialog(this);
                                customDialog.setTitle("权限申请");
                                customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera,
                                        ResourceUtils.getString(R.string.app_name)));
                                customDialog.setCancel("取消", Dialog::dismiss);
                                customDialog.setConfirm("确定", (dialog) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                    startActivity(intent);
                                });
                                customDialog.show();
                            }).rationale(new CommonRationale()).start();
                }

            } else {
                //api>=33 READ_MEDIA_IMAGES，READ_MEDIA_VIDEO
                //api<33  READ_EXTERNAL_STORAGE，WRITE_EXTERNAL_STORAGE
                String[] permission;
                // The permission set depends on API level: 33 and above use the media-read
                // permissions, and lower levels use the external storage pair.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permission = new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                } else {
                    permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                }
                if (AndPermission.hasPermissions(this, permission)) {
                    showPic();
                } else {
                    PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics,
                            ResourceUtils.getString(R.string.app_name)));
                    AndPermission.with(this)
                            .runtime()
                            .permission(permission)
                            .onGranted(permissions -> showPic())
                            .onDenied(permissions -> {
                                CustomDialog customDialog = new CustomDialog(this);
                                customDialog.setTitle("权限申请");
                                customDialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics,
                                        ResourceUtils.getString(R.string.app_name)));
                                customDialog.setCancel("取消", Dialog::dismiss);
                                customDialog.setConfirm("确定", (dialog) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
                                    startActivity(intent);
                                });
                                customDialog.show();

                            }).rationale(new CommonRationale()).start();
                }
            }
        });
        popupWindow.register(String.class, itemViewBinder);
        popupWindow.addAll(list);
    }

    private void showCamera() {
        // Request code 909 must match the check in onActivityResult. The capture file is named
        // after the current time in whole seconds, so two captures in the same second get the same
        // name.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .compress(true)
                .cameraFileName(System.currentTimeMillis() / 1000 + ".png")
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(909);
    }

    private void showPic() {
        // Request code 188 must match onActivityResult. Up to three images can be chosen per pick,
        // the in-gallery camera tile is hidden, and results are compressed.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(3)
                .minSelectNum(0)
                .compress(true)
                .isCamera(false)
                .loadImageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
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
    public void onStop() {
        super.onStop();
        // Stops a running shake so it does not continue while the screen is hidden.
        tvInputCount.clearAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles gallery (188) and camera (909) results alike; cancelled results and other
        // request codes are ignored.
        if (resultCode == RESULT_OK && (requestCode == 188 || requestCode == 909)) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (Utils.isEmpty(selectList)) {
                return;
            }
            for (LocalMedia media : selectList) {
                String path = getPath(media);
                // Media with no usable path is skipped and not added.
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                // Example from [""]: adding a gives [a,""], adding b gives [a,b,""], and adding c
                // hits size 3 and overwrites index 2, which is the placeholder, giving [a,b,c].
                // Any further pick then overwrites c.
                if (imagePath.size() == 3) {
                    imagePath.set(2, path);//已满三张时替换最后一张
                } else {
                    // Inserting at size minus one keeps the placeholder last; the guard covers an
                    // empty list, where the path goes in at 0.
                    int index = imagePath.size() - 1;
                    if (index < 0) {
                        index = 0;
                    }
                    imagePath.add(index, path);
                }
            }
            // A single full refresh is used because one result can both insert and overwrite
            // cells.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Prefers the compressed file, then the copy made for scoped storage, then the plain, original
     * and real paths, and returns null when all are empty.
     */
    private String getPath(LocalMedia localMedia) {
        if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
            return localMedia.getCompressPath();
        }
        if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
            return localMedia.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(localMedia.getPath())) {
            return localMedia.getPath();
        }
        if (!TextUtils.isEmpty(localMedia.getOriginalPath())) {
            return localMedia.getOriginalPath();
        }
        if (!TextUtils.isEmpty(localMedia.getRealPath())) {
            return localMedia.getRealPath();
        }
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hides the permission banner once the screen returns, for example after the system prompt
        // or the settings page closes.
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }
}
