/*
 * Collects a group complaint. The group id and the reason chosen earlier arrive in the intent; the
 * user types a description and may attach up to three compressed gallery images. Submitting hands
 * everything to ContactViewModel.complaintGroup. imagePath is also the MultiTypeAdapter's item
 * list, and an empty string in it marks the "add" cell, kept at the end while fewer than three
 * images exist. initData checks the extras and observes the result, and initView wires the preview
 * list, its add and delete callbacks, and the text watcher.
 */
package com.dralario.chat.ui.chat.activity;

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
import com.dralario.chat.R;
import com.dralario.chat.R2;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.chat.adapter.ComplainPreviewImageViewBinder;
import com.dralario.chat.ui.contact.viewModel.ContactViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * info : 群内投诉
 */


public class ComplainActivity extends BaseActivity {
    /**
     * Intent extra keys read back in initData; complainGroup fills both.
     */
    public static final String EXTRA_ID = "extra_id";
    public static final String EXTRA_REASON = "extra_reason";

    /**
     * Both extras are required, since initData closes the screen when the id is 0 or the reason is
     * empty. From an Activity, CLEAR_TOP with SINGLE_TOP brings forward an instance already in the
     * back stack and clears the activities above it. Any other Context needs NEW_TASK to start an
     * activity.
     */
    public static void complainGroup(Context context, int groupId, String reason) {
        Intent intent = new Intent(context, ComplainActivity.class);
        intent.putExtra(EXTRA_ID, groupId);
        intent.putExtra(EXTRA_REASON, reason);
        if (context instanceof Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * Assigned by ComplainActivity_ViewBinding, which sets them back to null in unbind.
     */
    @BindView(R2.id.tv_right)
    public TextView tvRight;//提交
    @BindView(R2.id.tv_reason)
    public TextView tvReason;//投诉原因
    @BindView(R2.id.edit_detail)
    public EditText etText;//投诉描述
    @BindView(R2.id.rv_pics)
    public RecyclerView rvPreview;//图片预览
    @BindView(R2.id.tv_title_reason)
    public TextView tvTitleReason;
    @BindView(R2.id.tv_title_detail)
    public TextView tvTileDetail;


    /**
     * 0 means the extra was missing and makes initData close the screen.
     */
    public int groupId;
    public ContactViewModel viewModel;
    public String reason;


    @Override
    public void initData() {
        // The default 0 doubles as "absent", so a real group id of 0 is rejected too.
        groupId = getIntent().getIntExtra(EXTRA_ID, 0);
        if (groupId == 0) {
            ChatToastUtils.showCenter(R.string.toast_group_is_no_exit);
            finish();
            return;
        }
        // The early returns stop setup, so for a rejected intent viewModel stays null and no
        // observer is attached.
        reason = getIntent().getStringExtra(EXTRA_REASON);
        if (TextUtils.isEmpty(reason)) {
            ChatToastUtils.showCenter(R.string.toast_XXX_is_empty, "投诉原因");
            finish();
            return;
        }
        tvReason.setText(reason);
        viewModel = new ViewModelProvider(this).get(ContactViewModel.class);
        // There are three outcomes. A null result, or a failure without a message, shows the
        // generic error toast. Success shows the success toast and closes the screen. A failure
        // with a message shows that message and keeps the form open for another try.
        viewModel.complaintGroupResult().observe(this, bean -> {
            if (bean == null || (!bean.isOk() && TextUtils.isEmpty(bean.getMsg()))) {
                ChatToastUtils.showCenter(R.string.toast_complain_error);
                return;
            }
            if (bean.isOk()) {
                ChatToastUtils.showCenter(R.string.toast_complain_success);
                finish();
            } else {
                ChatToastUtils.showCenter(bean.getMsg());
            }
        });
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
        // Shows the title resource without its first character, so a resource of n characters
        // yields an n-1 character title.
        tvTitle.setText(getString(R.string.title_complain_reason).substring(1));
        tvRight.setText(R.string.commit_complain);
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        // Half alpha marks submit as inactive until the description has text. Clicks are still
        // accepted, and onCommit does its own empty check.
        tvRight.setAlpha(0.5f);
        // Paints the first character of both section titles red.
        redText(tvTitleReason,tvTileDetail);


        rvPreview.setLayoutManager(new LinearLayoutManager(getBaseContext(), RecyclerView.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();
        // Seeds the list with one empty string, the add cell. The adapter holds this same list, so
        // later edits to imagePath only appear after a notify call.
        imagePath.add("");
        mAdapter.setItems(imagePath);
        rvPreview.setAdapter(mAdapter);

        ComplainPreviewImageViewBinder listener = new ComplainPreviewImageViewBinder();
        listener.setItemListener(new ComplainPreviewImageViewBinder.ItemListener() {
            @Override
            public void onAdd() {
                // Allows as many picks as slots remain (3 minus the images already chosen),
                // compressed and gallery only. The picks return through onActivityResult under
                // CHOOSE_REQUEST.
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
            public void onClick(int position, String path) {

            }

            @Override
            public void onDelete(int position, String path) {
                // When only one item remains, it is blanked back into the add cell instead of
                // being removed, so the list never becomes empty.
                if (mAdapter.getItemCount() == 1) {
                    imagePath.set(0, "");
                    mAdapter.notifyItemChanged(0);
                } else {
                    // If the new last item is an image, which happens after deleting from three
                    // images, a fresh add cell is appended. Example: [a,b,c], delete b, gives
                    // [a,c], then [a,c,""].
                    imagePath.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    if (!TextUtils.isEmpty(imagePath.get(imagePath.size() - 1))) {
                        imagePath.add("");
                        mAdapter.notifyItemInserted(imagePath.size() - 1);
                    }
                    // Redraws the last cell, which may have changed between image and add cell
                    // after the shift.
                    mAdapter.notifyItemChanged(mAdapter.getItemCount() - 1);
                }
            }
        });
        // Every item is a String, so this one binder renders both image paths and the empty add
        // cell.
        mAdapter.register(String.class, listener);


        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only changes the submit label's alpha; the click stays enabled either way.
                if (editable == null || TextUtils.isEmpty(editable.toString())) {
                    tvRight.setAlpha(0.5f);
                } else {
                    tvRight.setAlpha(1.f);
                }
            }
        });
        KeyboardUtil.show(ComplainActivity.this, etText);
    }


    /**
     * imagePath is the adapter's item list. It holds at most 3 entries: non-empty paths first,
     * then an empty add cell while fewer than 3 images exist.
     */
    public MultiTypeAdapter mAdapter;
    public List<String> imagePath = new ArrayList<>();


    /**
     * Counts the non-empty paths and returns the free slots. For example, [a,""] gives 3-1 = 2,
     * and three images give 0.
     */
    private int addableImgSize() {
        int num = 0;
        for (String item : imagePath) {
            if (!TextUtils.isEmpty(item)) {
                num++;
            }
        }
        return 3 - num;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complain;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled picks and other request codes.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            if (result != null && result.size() > 0) {
                for (LocalMedia media : result) {
                    // Items without a compressed path are skipped silently.
                    if (!TextUtils.isEmpty(media.getCompressPath())) {
                        // Each path goes just before the trailing add cell. Once the list has 3
                        // entries, slot 2 is overwritten instead of the list growing. Example:
                        // [a,""] picking b then c gives [a,b,""], then [a,b,c].
                        if (imagePath.size() == 3) {
                            imagePath.set(2, media.getCompressPath());
                        } else {
                            int size = imagePath.size() - 1;
                            // Guards an empty list so the insert index is 0, not -1.
                            if (size < 0) {
                                size = 0;
                            }
                            imagePath.add(size, media.getCompressPath());
                        }
                    }
                }
                // Several positions may have changed, so the whole adapter is refreshed.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @OnClick(R2.id.tv_right)
    public void onCommit() {
        // Trimmed, so a description of only whitespace counts as empty.
        String text = etText.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ChatToastUtils.show(R.string.toast_XXX_is_empty, "违规描述");
            return;
        }
        // Drops the add cell, so only real image paths are sent (0 to 3 of them).
        List<String> imags = new ArrayList<>();

        for (int i = 0; i < imagePath.size(); i++) {
            if (!TextUtils.isEmpty(imagePath.get(i))) {
                imags.add(imagePath.get(i));
            }
        }
        // The result arrives later on the complaintGroupResult observer set up in initData.
        viewModel.complaintGroup(groupId, reason, text, imags);
    }

    /**
     * Replaces each view's text with a plain copy whose first character carries the red span, so
     * any existing styling is dropped. The text must be non-empty, or setSpan throws.
     */
    private void redText(TextView... views) {
        for (TextView view : views) {
            CharSequence text = view.getText();
            SpannableStringBuilder builder = new SpannableStringBuilder(text.toString());
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ResourceUtils.getColorById(R.color.color_unread_red_dot));
            builder.setSpan(foregroundColorSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(builder);
        }
    }
}
