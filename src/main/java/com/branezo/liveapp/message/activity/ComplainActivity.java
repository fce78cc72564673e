/*
 * Collects a complaint about a group and submits it. The complaint is made of a reason passed in
 * the intent, a required text description and up to three optional pictures, sent through
 * ContactViewModel.complaintGroup; the activity then reacts to the result LiveData. Pictures live
 * in imagePath, which is also the adapter's item list, and an empty string in it is the add slot,
 * kept last until three real pictures are chosen. The picker opens from the add slot, its result
 * is merged into imagePath in onActivityResult, and onCommit drops empty entries before
 * submitting. initData finishes the activity early when the group id or reason is missing.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.message.viewModel.ContactViewModel;
import com.branezo.liveapp.message.viewbinder.ComplainPreviewImageViewBinder;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ComplainActivity extends BaseActivity {
    /**
     * Intent keys that initData reads back; complainGroup is the helper that fills them.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_REASON = "extra_reason";

    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_reason)
    public TextView tvReason;
    @BindView(R.id.edit_detail)
    public EditText etText;
    @BindView(R.id.rv_pics)
    public RecyclerView rvPreview;
    @BindView(R.id.tv_title_reason)
    public TextView tvTitleReason;
    @BindView(R.id.tv_title_detail)
    public TextView tvTileDetail;

    public int groupId;
    public String reason;
    public MultiTypeAdapter mAdapter;
    /**
     * Adapter items: chosen compressed image paths followed by an empty string as the add slot,
     * with at most three entries.
     */
    public List<String> imagePath = new ArrayList<>();

    public ContactViewModel viewModel;

    public static void complainGroup(Context context, int groupId, String reason) {
        Intent intent = new Intent(context, ComplainActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        intent.putExtra(EXTRA_REASON, reason);
        // From an activity the existing instance is reused through CLEAR_TOP and SINGLE_TOP; any
        // other context needs NEW_TASK to start an activity at all.
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initData() {
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        // Zero is the getIntExtra default, so it stands for a missing id.
        if (groupId == 0) {
            ToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        reason = getIntent().getStringExtra(EXTRA_REASON);
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showCenter(R.string.toast_XXX_is_empty, "投诉原因");
            finish();
            return;
        }
        tvReason.setText(reason);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // There are three outcomes. No result, or a failure with no message, shows a generic
        // error; success shows a toast and closes the screen; a failure with a message shows that
        // message.
        viewModel.complaintGroupResult().observe(this, bean -> {
            if (bean == null || (!bean.isOk() && TextUtils.isEmpty(bean.getMsg()))) {
                ToastUtils.showCenter(R.string.toast_complain_error);
            } else if (bean.isOk()) {
                ToastUtils.showCenter(R.string.toast_complain_success);
                finish();
            } else {
                ToastUtils.showCenter(bean.getMsg());
            }
        });
    }

    @Override
    public void initView() {
        // Drops the first character of the string resource before showing it as the title.
        tvTitle.setText(getString(R.string.title_complain_reason).substring(1));
        tvRight.setText(R.string.commit_complain);
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        // Half transparency marks the commit button as inactive until the description has text. It
        // still receives clicks, so onCommit checks the text again.
        tvRight.setAlpha(0.5f);
        redText(tvTitleReason, tvTileDetail);
        rvPreview.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        // The list starts with the empty add slot alone.
        imagePath.add("");
        mAdapter.setItems(imagePath);
        rvPreview.setAdapter(mAdapter);
        ComplainPreviewImageViewBinder previewImageViewBinder = new ComplainPreviewImageViewBinder();
        previewImageViewBinder.setItemListener(new ComplainPreviewImageViewBinder.ItemListener() {
            @Override
            public void onClick(int position, String path) {

            }

            @Override
            public void onAdd() {
                PictureSelector.create(ComplainActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(addableImgSize())
                        .minSelectNum(0)
                        .isCompress(true)
                        .isCamera(false)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .setPictureUIStyle(Utils.iconSelectorUiStyle())
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

            @Override
            public void onDelete(int position, String path) {
                // With a single item left, only that slot is cleared back to empty, so the add
                // slot never disappears.
                if (mAdapter.getItemCount() == 1) {
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    // If the list was full, e.g. [a, b, c], removing b leaves [a, c] ending in a
                    // real picture, so an empty add slot is appended to give [a, c, ""].
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    // Refreshes the last item, which is now the add slot.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });
        mAdapter.register(String.class, previewImageViewBinder);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    tvRight.setAlpha(0.5f);
                    return;
                }
                tvRight.setAlpha(1.0f);
            }
        });
        KeyboardUtil.show(this, etText);
    }

    /**
     * Counts the pictures still allowed as 3 minus the non-empty entries; for [a, ""] it returns
     * 2, and that caps the picker's selection.
     */
    private int addableImgSize() {
        int hasSelected = 0;
        for (String filePath : imagePath) {
            if (!TextUtils.isEmpty(filePath)) {
                hasSelected++;
            }
        }
        return 3 - hasSelected;
    }

    private void redText(TextView... textView) {
        for (TextView tv : textView) {
            SpannableStringBuilder spannable = new SpannableStringBuilder(tv.getText().toString());
            ForegroundColorSpan redSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
            // Colors only the first character of each label.
            spannable.setSpan(redSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv.setText(spannable);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                for (LocalMedia localMedia : selectList) {
                    // Only compressed paths are used, matching the picker's isCompress(true);
                    // entries without one are skipped.
                    if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                        // A list of length three here still has the add slot at index 2, so the
                        // picture takes its place. Tracing from [""] with picks a, b, c: a is
                        // inserted at index 0, b at index 1 before the slot, and c replaces the
                        // slot, giving [a, b, c].
                        if (imagePath.size() == 3) {
                            imagePath.set(2, localMedia.getCompressPath());
                        } else {
                            int index = imagePath.size() - 1;
                            if (index < 0) {
                                index = 0;
                            }
                            imagePath.add(index, localMedia.getCompressPath());
                        }
                    }
                }
                // The list may have grown or had its slot replaced, so the whole adapter is
                // refreshed.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R.id.tv_right)
    public void onCommit() {
        String text = etText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastUtils.show(R.string.toast_XXX_is_empty, "违规描述");
            return;
        }
        // Skips the empty add slot so that only real picture paths are sent.
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < imagePath.size(); i++) {
            if (!TextUtils.isEmpty(imagePath.get(i))) {
                imgs.add(imagePath.get(i));
            }
        }
        viewModel.complaintGroup(groupId, reason, text, imgs);
    }
}
