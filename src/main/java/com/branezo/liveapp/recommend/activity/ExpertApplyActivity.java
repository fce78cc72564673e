/*
 * Runs the expert certification screen. It asks the server for the current application state, then
 * shows either a status page (waiting, approved, or rejected with a reason and an apply-again
 * button) or an editable form. The form collects a name, an ID number, a phone number, an SMS code
 * that is requested after a slider-puzzle check, one ID-card photo and up to nine extra images.
 * Submitting validates the fields, uploads the ID-card image when it is a file URL, uploads the
 * extra images, then posts everything in one request. State shared across these steps lives in
 * fields: idCardImg, imagePath, authRes and the single countdown timer, and network callbacks in
 * the submit chain return early once the activity is destroyed.
 */
package com.branezo.liveapp.recommend.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.example.verificationcodejavademo.widget.BlockPuzzleDialog;
import com.hjq.shape.view.ShapeTextView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.ImageViewerActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.commom.util.ImageSelectorUtils;
import com.branezo.liveapp.community.entity.PostImagesRes;
import com.branezo.liveapp.http.Api;
import com.branezo.liveapp.http.RequestCallback;
import com.branezo.liveapp.http.UploadCallback;
import com.branezo.liveapp.mine.activity.AuthActivity;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.recommend.adapter.ExpertAuthPreviewImageViewBinder;
import com.branezo.liveapp.recommend.entity.ExpertAuthCheckRes;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.branezo.liveapp.utils.Utils;
import com.branezo.liveapp.widget.CommonRationale;
import com.branezo.liveapp.widget.bottompopumenu.IOSBottomListPopupWindow;
import com.branezo.liveapp.widget.bottompopumenu.IOSMenuItemViewBinder;
import com.yanzhenjie.permission.AndPermission;
import com.veldetor.statelayout.StateLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpertApplyActivity extends BaseActivity {
    /**
     * Values compared against the expert type from the state response and passed to showStateView;
     * any other value matches no switch case there.
     */
    public final static int STATE_FAIL = 0;
    public final static int STATE_WAITING = 1;
    public final static int STATE_SUCCESS = 2;

    /**
     * Length of the SMS resend countdown in seconds; cutDown multiplies it by 1000 for the timer.
     */
    public final static int TIME_COUNT = 60;

    /**
     * View ids handed to every loading, error and empty call on rootLayout; initView adds the
     * toolbar id before the first of those calls.
     */
    public List<Integer> ignoreList = new ArrayList<>();

    /**
     * Paths of the optional extra images in grid order. After showContent it ends with an empty
     * string, the add slot, whenever fewer than nine images are present; the delete, viewer and
     * result handlers all rely on that layout.
     */
    public List<String> imagePath = new ArrayList<>();

    @BindView(R.id.root)
    public StateLinearLayout rootLayout;

    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_id_card)
    public EditText etIdCard;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_request_sms_code)
    public ShapeTextView sendSmsCode;
    @BindView(R.id.edit_sms_code)
    public EditText editSmsCode;
    @BindView(R.id.img_id_card)
    public ImageView ivImgCard;
    @BindView(R.id.rv_other_identification)
    public RecyclerView rvOther;
    @BindView(R.id.tv_save)
    public TextView tvSave;
    /**
     * ID-card image reference: a local path after picking, replaced by the server's src once
     * updateCardImage succeeds, and passed to authExpert as it stands at that point.
     */
    public String idCardImg;

    public BlockPuzzleDialog blockPuzzleDialog;
    /**
     * Created lazily by cutDown and reused for every later send; cancelled by resetCutDown and
     * onDestroy.
     */
    public CountDownTimer timer;
    public MultiTypeAdapter mAdapter;
    /**
     * Last state response whose status was not -1; the apply-again button rebuilds the form from
     * it. Stays null when the form was shown straight from the state request.
     */
    private ExpertAuthCheckRes authRes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_expert_apply;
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
        // The id has to be in the list before showLoading, since the same list is passed to every
        // later state call on rootLayout.
        ignoreList.add(R.id.toolbar);
        tvTitle.setText("认证信息");

        rootLayout.showLoading(ignoreList);
        requestAuthState();
    }

    /**
     * Fetches the application state and picks the screen: a null body shows the retry error,
     * status -1 shows the form, and any other status keeps the response and shows the status page.
     * The retry button of showRequestError calls this again.
     */
    private void requestAuthState() {
        Api.requestExpertAuthState(new RequestCallback<ExpertAuthCheckRes>() {
            @Override
            public void onSucceed(ExpertAuthCheckRes res) {
                if (null == res) {
                    showRequestError();
                } else if (-1 == res.getStatus()) {
                    showContent(res);
                } else {
                    authRes = res;
                    // The expert type, not the status, selects the status page; the fail reason is
                    // only used by the fail case.
                    showStateView(res.getExpertType(), res.getFailReason());
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (StringUtils.isNotNull(message)) {
                    ToastUtils.showCenter(message);
                }
                // Code 20022 gets its own error view whose button opens AuthActivity and closes
                // this screen; every other failure code shows the generic retry view. A non-empty
                // server message is toasted first in both cases.
                if (code == 20022) {
                    rootLayout.showError(R.mipmap.img_expert_apply_fail, message, "去认证",
                            view -> {
                                startActivity(new Intent(ExpertApplyActivity.this,
                                        AuthActivity.class));
                                finish();
                            }, ignoreList);
                } else {
                    showRequestError();
                }
            }

            @Override
            public void onError() {
                showRequestError();
            }
        });
    }

    /**
     * Shows the form, fills name and ID from the response when they are non-empty, prefills the
     * phone and sets up the image grid. It runs on first display and again from the apply-again
     * button, so it can run more than once in one activity.
     */
    private void showContent(ExpertAuthCheckRes res) {
        rootLayout.showContent();
        if (!TextUtils.isEmpty(res.getRealName())) {
            etName.setText(res.getRealName());
        }
        if (!TextUtils.isEmpty(res.getIdentityCard())) {
            etIdCard.setText(res.getIdentityCard());
        }

        // Watchers are attached after the prefill above, so setting the initial name and ID text
        // does not fire them.
        addTextWatcher(etName);
        addTextWatcher(etIdCard);
        addTextWatcher(editSmsCode);

        // The phone is taken from the app context every time the form is shown, overwriting
        // whatever the field held.
        etPhone.setText(MyApp.getContext().getUserPhone());

        // setFilters replaces any existing filters on each field; the caps are 10 characters for
        // the name, 18 for the ID number and 6 for the SMS code.
        etName.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });

        etIdCard.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(18)
        });

        editSmsCode.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(6)
        });

        // The extra-image grid uses three columns.
        rvOther.setLayoutManager(new GridLayoutManager(getBaseContext(),
                3));
        mAdapter = new MultiTypeAdapter();
        mAdapter.setItems(imagePath);
        // The add slot is appended right after the list is handed to the adapter, so the grid
        // starts with a single empty entry.
        imagePath.add("");
        ExpertAuthPreviewImageViewBinder binder = new ExpertAuthPreviewImageViewBinder();
        binder.setItemListener(new ExpertAuthPreviewImageViewBinder.ItemListener() {
            // Opens the viewer with only the non-empty paths; position is passed unchanged, which
            // still lines up because the add slot is only ever last.
            @Override
            public void onClick(int position, String img) {
                ArrayList<String> images = new ArrayList<>();
                for (int i = 0; i < imagePath.size(); i++) {
                    if (!TextUtils.isEmpty(imagePath.get(i))) {
                        images.add(imagePath.get(i));
                    }
                }
                ImageViewerActivity.enter(ExpertApplyActivity.this, images,
                        position);
            }

            @Override
            public void onAdd() {
                showPic();
            }

            // Removes the tapped image and restores the add slot when the list was full. Example:
            // nine images and no slot, delete index 2: eight images remain, the last is non-empty,
            // so "" is appended back to nine entries. With three images plus the slot, deleting
            // one leaves two plus the slot and nothing is appended. A single entry is cleared to
            // "" instead of removed, so the list never becomes empty.
            @Override
            public void onDelete(int position, String img) {
                if (mAdapter.getItemCount() == 1) {
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    // Redraws the last cell whether it is now an image or the add slot.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });
        mAdapter.register(String.class, binder);
        rvOther.setAdapter(mAdapter);
    }

    /**
     * Shows the error view with null image, text and button label; its button re-runs
     * requestAuthState.
     */
    private void showRequestError() {
        rootLayout.showError(null, null, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        requestAuthState();
                    }
                }, ignoreList);
    }

    /**
     * Builds the status page for state. Each case formats a resource with an argument, greys the
     * whole text at 0.85 size, then gives only the argument an accent colour. Waiting and success
     * go through showEmpty; fail goes through showError with an apply-again button.
     */
    private void showStateView(int state, String msg) {
        String stateStr = getString(R.string.state_expert_apply_waiting);
        SpannableStringBuilder builder;
        switch (state) {
            case STATE_WAITING:
                builder = new SpannableStringBuilder();
                String waiting = getString(R.string.args_state_expert_apply_waiting,
                        stateStr);
                builder.append(waiting);
                // indexOf finds where the argument landed in the formatted text; the format
                // resources are expected to contain it verbatim so the accent span covers exactly
                // that part.
                int startIndex = waiting.indexOf(stateStr);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0,
                        waiting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0,
                        waiting.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")), startIndex,
                        startIndex + stateStr.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showEmpty(R.mipmap.img_expert_apply_waiting, builder, ignoreList);
                break;
            case STATE_SUCCESS:
                String success = getString(R.string.state_expert_apply_success);

                builder = new SpannableStringBuilder();
                String successStr = getString(R.string.args_state_expert_apply_success,
                        success);

                builder.append(successStr);
                int startIndex1 = successStr.indexOf(success);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#A0A7B6")), 0,
                        successStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0,
                        successStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#35C899")),
                        startIndex1,
                        startIndex1 + success.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                rootLayout.showEmpty(R.mipmap.img_expert_apply_successful, builder, ignoreList);
                break;
            case STATE_FAIL:
                // A null reason becomes "" so formatting and indexOf still work; indexOf("")
                // returns 0 and the accent span then has zero length.
                if (msg == null) {
                    msg = "";
                }
                builder = new SpannableStringBuilder();
                String failStr = getString(R.string.args_state_expert_apply_fail,
                        msg);
                builder.append(failStr);
                int startIndex2 = failStr.indexOf(msg);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#9A9A9A")), 0,
                        failStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new RelativeSizeSpan(0.85f), 0,
                        failStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#F25F5F")),
                        startIndex2,
                        startIndex2 + msg.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The button label is its own white span, passed as the third argument to
                // showError.
                String again = getString(R.string.apply_again);
                SpannableString againSpan = new SpannableString(again);
                againSpan.setSpan(new ForegroundColorSpan(Color.WHITE),
                        0,
                        again.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                rootLayout.showError(R.mipmap.img_expert_apply_fail, builder, againSpan,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Applying again sets up and shows the form; no new
                                // state request is made.
                                showContent(authRes);
                            }
                        }, ignoreList);
                break;
        }
    }

    /**
     * Recomputes the save button's selected state after each edit: an empty field clears it at
     * once, otherwise checkEnable decides. Only the fields passed here (name, ID and SMS code) get
     * a watcher, so changes to the phone or to the ID-card image do not refresh it by themselves.
     */
    private void addTextWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (null == s || TextUtils.isEmpty(s.toString())) {
                    tvSave.setSelected(false);
                } else {
                    tvSave.setSelected(checkEnable());
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * True only when the name, ID, phone and SMS fields are all non-empty and an ID-card image has
     * been chosen. The result only drives the button's selected state; commit runs its own checks
     * on click either way.
     */
    private boolean checkEnable() {
        return !Utils.isEditTextEmpty(etName) && !Utils.isEditTextEmpty(etIdCard) &&
                !Utils.isEditTextEmpty(etPhone) && !Utils.isEditTextEmpty(editSmsCode)
                && !TextUtils.isEmpty(idCardImg);
    }

    @OnClick({R.id.tv_request_sms_code, R.id.tv_save, R.id.img_id_card,
            R.id.tv_add})
    public void click(View view) {
        switch (view.getId()) {
            // Checks the phone first, then shows the slider puzzle; the send button changes only
            // inside the puzzle's result callback.
            case R.id.tv_request_sms_code:
                if (Utils.isEditTextEmpty(etPhone)) {
                    ToastUtils.showCenter(R.string.toast_XXX_is_empty, "手机号");
                } else if (!Utils.isMobileNumber(etPhone.getText().toString())) {
                    ToastUtils.showCenter(R.string.toast_invalid_phone);
                } else {
                    blockPuzzleDialog = new BlockPuzzleDialog(this);
                    // s is the puzzle token. The button is disabled and greyed before the
                    // countdown starts, and requestSmsCode restores it if sending fails.
                    blockPuzzleDialog.setOnResultsListener(s -> {
                        sendSmsCode.setClickable(false);
                        sendSmsCode.getShapeDrawableBuilder()
                                .setStrokeColor(Color.parseColor("#A0A7B6"))
                                .intoBackground();
                        sendSmsCode.setTextColor(Color.parseColor("#A0A7B6"));
                        cutDown();
                        requestSmsCode(s);
                    });
                    blockPuzzleDialog.show();
                }
                break;
            case R.id.img_id_card:
                selectPic();
                break;
            case R.id.tv_save:
                commit();
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast: name present, ID
     * present, ID format, ID-card image, SMS code. The phone is not rechecked here. It then shows
     * the global loading and starts the upload chain, whose callbacks dismiss the loading on every
     * failure and after the final post, unless the activity is already destroyed.
     */
    private void commit() {
        if (Utils.isEditTextEmpty(etName)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, getString(R.string.hint_input_name));
            return;
        }

        if (Utils.isEditTextEmpty(etIdCard)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, getString(R.string.hint_input_id_card_expert));
            return;
        }

        if (!Utils.isCorrectIdCard(etIdCard.getText().toString())) {
            ToastUtils.show(R.string.toast_check_id_card_please);
            return;
        }

        if (TextUtils.isEmpty(idCardImg)) {
            ToastUtils.show(R.string.tip_id_card_expert);
            return;
        }

        if (Utils.isEditTextEmpty(editSmsCode)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, getString(R.string.title_sms_code));
            return;
        }

        showGlobalLoading();
        if (URLUtil.isFileUrl(idCardImg)) {
            updateCardImage();
        } else {
            updateOtherImage();
        }
    }

    /**
     * Uploads the single ID-card image. A null body, missing or empty data, or a code other than
     * 200 counts as failure. On success the first returned src replaces idCardImg, then
     * updateOtherImage continues the chain.
     */
    private void updateCardImage() {
        ArrayList<String> images = new ArrayList<>();
        images.add(idCardImg);
        Api.postImages(images, new UploadCallback<PostImagesRes>() {
            @Override
            public void onSucceed(PostImagesRes res) {
                // Callbacks can arrive after the activity is gone; returning early keeps them from
                // touching views or toasting on a destroyed screen.
                if (isDestroyed) {
                    return;
                }

                if (null == res || null == res.getData() || res.getData().size() == 0 || res.getCode() != 200) {
                    toastError();
                    dismissGlobalLoading();
                } else {
                    idCardImg = res.getData().get(0).getSrc();
                    updateOtherImage();
                }
            }

            @Override
            public void inProgress(float progress, long total, int index) {

            }

            @Override
            public void onFailed(int code, String message) {
                if (isDestroyed) {
                    return;
                }
                toast(message);
                dismissGlobalLoading();
            }

            @Override
            public void onError() {
                if (isDestroyed) {
                    return;
                }
                toastError();
                dismissGlobalLoading();
            }
        });
    }

    /**
     * Collects the non-empty paths, dropping the add slot, and uploads them in one call; the
     * returned srcs, in response order, go to postAuthInfo. With no extra images it skips the
     * upload and posts null for them.
     */
    private void updateOtherImage() {
        ArrayList<String> paths = new ArrayList<>();
        for (String path : imagePath) {
            if (!TextUtils.isEmpty(path)) {
                paths.add(path);
            }
        }
        if (!Utils.isEmpty(paths)) {
            Api.postImages(paths, new UploadCallback<PostImagesRes>() {
                @Override
                public void onSucceed(PostImagesRes res) {
                    if (isDestroyed) {
                        return;
                    }
                    if (null == res || null == res.getData() || res.getData().size() == 0 || res.getCode() != 200) {
                        toastError();
                        dismissGlobalLoading();
                    } else {
                        ArrayList<String> result = new ArrayList<>();
                        for (int i = 0; i < res.getData().size(); i++) {
                            result.add(res.getData().get(i).getSrc());
                        }
                        postAuthInfo(result);
                    }
                }

                @Override
                public void inProgress(float progress, long total, int index) {

                }

                @Override
                public void onFailed(int code, String message) {
                    if (isDestroyed) {
                        return;
                    }
                    toast(message);
                    dismissGlobalLoading();
                }

                @Override
                public void onError() {
                    if (isDestroyed) {
                        return;
                    }
                    toastError();
                    dismissGlobalLoading();
                }
            });
        } else {
            postAuthInfo(null);
        }
    }

    /**
     * Sends the name, ID, ID-card reference, extra image srcs and SMS code. On success it toasts
     * the same waiting text that the status page shows and switches to the waiting page locally
     * instead of requesting the state again.
     */
    private void postAuthInfo(ArrayList<String> others) {
        Api.authExpert(etName.getText().toString(), etIdCard.getText().toString(),
                idCardImg, others, editSmsCode.getText().toString(), new RequestCallback<Object>() {
                    @Override
                    public void onSucceed(Object o) {
                        if (isDestroyed) {
                            return;
                        }
                        ToastUtils.show(getString(R.string.args_state_expert_apply_waiting,
                                getString(R.string.state_expert_apply_waiting)));
                        dismissGlobalLoading();
                        showStateView(STATE_WAITING, null);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        if (isDestroyed) {
                            return;
                        }
                        toast(message);
                        dismissGlobalLoading();
                    }

                    @Override
                    public void onError() {
                        if (isDestroyed) {
                            return;
                        }
                        toastError();
                        dismissGlobalLoading();
                    }
                });
    }

    /**
     * Offers a camera or gallery choice: position 0 goes to camera, any other position to the
     * gallery picker. The popup is shown before its binder and items are added.
     */
    private void selectPic() {
        IOSBottomListPopupWindow iosListPopupWindow = new IOSBottomListPopupWindow(this);
        iosListPopupWindow.show();
        List<String> data = new ArrayList<>(2);
        data.add("拍照");
        data.add("从手机相册选择");
        final IOSMenuItemViewBinder iosMenuItemViewBinder = new IOSMenuItemViewBinder();
        iosMenuItemViewBinder.setOnItemClickListener(position -> {
            iosListPopupWindow.dismiss();
            if (position == 0) {
                camera();
            } else {
                photo();
            }
        });
        iosListPopupWindow.register(String.class, iosMenuItemViewBinder);
        iosListPopupWindow.addAll(data);
    }

    /**
     * Takes a 16:9 photo when camera permission is already held. Otherwise it shows a permission
     * description and requests the permission. On grant it calls itself again, which now takes the
     * first branch. On denial a dialog can open this app's system settings page.
     */
    private void camera() {
        if (AndPermission.hasPermissions(this, "android.permission.CAMERA")) {
            ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(false);
            imageSelectorUtils.setAspectRatio(16, 9).takePhoto(this,
                    new ImageSelectorUtils.PhotoCallback() {
                        @Override
                        public void onSuccess(String file) {
                            uploadFile(file);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_camera
                    , ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.CAMERA")
                    .onGranted(permissions -> camera())
                    .onDenied(permissions -> {
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_camera,
                                ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", customDialog -> customDialog.dismiss());
                        dialog.setConfirm("确定", customDialog -> {
                            customDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package",
                                    getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Same flow as camera, for the gallery picker. Android 13 (API 33) and above ask for the
     * media-image and media-video permissions, older releases ask for the external-storage pair.
     * All listed permissions must be held to skip the request.
     */
    private void photo() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            //Android 13及以上
            permissions = new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        if (AndPermission.hasPermissions(this, permissions)) {
            ImageSelectorUtils imageSelectorUtils = new ImageSelectorUtils(false);
            imageSelectorUtils.setAspectRatio(16, 9).selectPhoto(this,
                    new ImageSelectorUtils.PhotoCallback() {
                        @Override
                        public void onSuccess(String file) {
                            uploadFile(file);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
        } else {
            PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics
                    , ResourceUtils.getString(R.string.app_name)));
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(permissions1 -> photo())
                    .onDenied(permissions12 -> {
                        CustomDialog dialog = new CustomDialog(this);
                        dialog.setTitle("权限申请");
                        dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics,
                                ResourceUtils.getString(R.string.app_name)));
                        dialog.setCancel("取消", customDialog -> customDialog.dismiss());
                        dialog.setConfirm("确定", customDialog -> {
                            customDialog.dismiss();
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package",
                                    getApplicationContext().getPackageName(), null));
                            startActivity(intent);
                        });
                        dialog.show();
                    })
                    .rationale(new CommonRationale())
                    .start();
        }
    }

    /**
     * Only stores the picked path and previews it; the network upload happens later in commit.
     */
    private void uploadFile(String file) {
        idCardImg = file;
        ImageUtils.loadFileImage(ivImgCard, idCardImg);
    }

    /**
     * Builds the 60-second timer once and restarts it on each send. onTick shows whole seconds
     * left by integer division, so 59,400 ms shows 59. onFinish restores the label, clickability
     * and primary colours, the same reset that resetCutDown does.
     */
    private void cutDown() {
        if (null == timer) {
            timer = new CountDownTimer(TIME_COUNT * 1000, 1000) {
                @Override
                public void onTick(long l) {
                    String cut = ResourceUtils.getString(R.string.cut_down_sms_code,
                            (int) (l / 1000));
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(cut);
                    }
                }

                @Override
                public void onFinish() {
                    if (sendSmsCode != null) {
                        sendSmsCode.setText(R.string.send_sms_code);
                        sendSmsCode.setClickable(true);
                        sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
                        sendSmsCode.getShapeDrawableBuilder()
                                .setStrokeColor(ResourceUtils.getColorById(R.color.colorPrimary))
                                .intoBackground();
                    }
                }
            };
        }
        timer.start();
    }

    /**
     * Opens a gallery with compression and an in-picker camera, allowing up to 9 picks. The
     * selections come back through onActivityResult under request code 188.
     */
    private void showPic() {
        PictureSelector pictureSelector = PictureSelector.create(this);
        pictureSelector.openGallery(PictureMimeType.ofImage())
                .maxSelectNum(9)
                .minSelectNum(0)
                .isCompress(true)
                .isCamera(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .forResult(188);
    }

    /**
     * Requests a code for the entered phone with the puzzle token. Any failure, including a false
     * result, cancels the countdown and re-enables the button so the user can retry at once.
     */
    private void requestSmsCode(String token) {
        Api.requestSmsCode(etPhone.getText().toString(), token,
                3, new RequestCallback<Boolean>() {
                    @Override
                    public void onSucceed(Boolean send) {
                        ToastUtils.showCenter(send ?
                                R.string.toast_sms_code_send : R.string.toast_sms_code_send_fail);
                        if (send) {
                            editSmsCode.requestFocus();
                        } else {
                            resetCutDown();
                        }

                    }

                    @Override
                    public void onFailed(int code, String message) {
                        resetCutDown();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showCenter(message);
                        } else {
                            ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                        }
                    }

                    @Override
                    public void onError() {
                        resetCutDown();
                        ToastUtils.showCenter(R.string.toast_sms_code_send_fail);
                    }
                });
    }

    /**
     * Cancels the countdown and restores the button's label, clickability and colours, matching
     * the timer's onFinish.
     */
    private void resetCutDown() {
        if (timer != null) {
            timer.cancel();
        }
        if (sendSmsCode != null) {
            sendSmsCode.setText(R.string.send_sms_code);
            sendSmsCode.setClickable(true);
            sendSmsCode.setTextColor(ResourceUtils.getColorById(R.color.colorPrimary));
            sendSmsCode.getShapeDrawableBuilder()
                    .setStrokeColor(ResourceUtils.getColorById(R.color.colorPrimary))
                    .intoBackground();
        }
    }

    /**
     * Cancelling stops further ticks from writing to the button after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != timer) {
            timer.cancel();
        }
    }

    /**
     * Adds each picked path in front of the trailing add slot. Example: [a, ""] plus picks b and c
     * becomes [a, b, c, ""]. When the list already holds nine entries, the new path overwrites
     * index 8 and the size stays nine, so [eight images, ""] plus one pick becomes nine images
     * with no slot. After all picks the grid is refreshed and scrolled to its last entry.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images.size() > 0) {
                        for (LocalMedia media : images) {
                            String file = getPath(media);
                            if (!TextUtils.isEmpty(file)) {
                                if (imagePath.size() == 9) {
                                    imagePath.set(8, file);
                                } else {
                                    int index = imagePath.size() - 1;
                                    // index is negative only for an empty list; clamping it to 0
                                    // lets the insert work there.
                                    if (index < 0) {
                                        index = 0;
                                    }
                                    imagePath.add(index, file);
                                }
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                        rvOther.smoothScrollToPosition(imagePath.size() - 1);
                    }
                    break;
                default:break;
            }
        }
    }

    /**
     * Returns the first non-empty path in this order: compressed, Android Q copy, path, original,
     * real. Returns null when all are empty, and the caller skips that entry.
     */
    private String getPath(LocalMedia media) {
        if (!TextUtils.isEmpty(media.getCompressPath())) {
            return media.getCompressPath();
        }
        if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
            return media.getAndroidQToPath();
        }
        if (!TextUtils.isEmpty(media.getPath())) {
            return media.getPath();
        }
        if (!TextUtils.isEmpty(media.getOriginalPath())) {
            return media.getOriginalPath();
        }
        if (!TextUtils.isEmpty(media.getRealPath())) {
            return media.getRealPath();
        }
        return null;
    }

    /**
     * Hides the permission description shown before a request, both here and when the permission
     * result arrives, so it does not stay on screen after the system dialog closes.
     */
    @Override
    public void onResume() {
        super.onResume();
        PermissionUtils.hidePermissionDesc();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtils.hidePermissionDesc();
    }
}
