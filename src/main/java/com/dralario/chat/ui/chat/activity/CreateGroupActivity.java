/*
 * Builds a new group from a member list, a name and a square-cropped icon. Members arrive through
 * the EXTRA_LIST extra set by createGroup and appear in a horizontal list followed by Integer
 * markers that render as add and delete buttons. Adding and removing members goes through
 * ContactSelectActivity, and its results rewrite selectedList and mItems. Confirm checks all three
 * inputs and uploads the icon through commonViewModel; the upload observer then asks viewModel to
 * create the group with the member ids, and the create-result observer either finishes the screen
 * or reports the error.
 */
package com.dralario.chat.ui.chat.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.drakeet.multitype.MultiTypeAdapter;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.ui.chat.adapter.AddOrDeleteButtonViewBinder;
import com.dralario.chat.ui.chat.adapter.MemberIconViewBinder;
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.activity.ContactSelectActivity;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.ui.contact.viewModel.GroupViewModel;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.GlideEngine;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 创建群组
 */
public class CreateGroupActivity extends BaseActivity {

    @BindView(R.id.rv_members)
    public RecyclerView mRecyclerView;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.edit_group_name)
    public EditText etGroupName;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClearInput;
    @BindView(R.id.tv_count)
    public TextView tvCount;


    /**
     * Intent key under which createGroup stores the members and initView reads them back.
     */
    public static final String EXTRA_LIST = "extra_list";
    public MultiTypeAdapter mAdapter;
    /**
     * Backing list for the adapter: every Contact in selectedList, then Integer 0 for the add
     * button and, when present, Integer 1 for the delete button.
     */
    public List<Object> mItems = new ArrayList<>();
    /**
     * Current members. The add result replaces it wholesale, the delete result edits it in place,
     * and the upload observer reads its ids when creating the group.
     */
    public ArrayList<Contact> selectedList;
    public GroupViewModel viewModel;
    @BindView(R.id.ll_float_button)
    public LinearLayout headerFilter;
    @BindView(R.id.iv_group_icon)
    public ImageView ivGroupIcon;
    /**
     * Absolute path of the chosen icon file; it stays empty until an icon pick yields an existing
     * file, and confirm refuses to proceed while it is empty.
     */
    public String mIconPath;

    /**
     * Copies the SparseArray values in index order, so its keys are dropped. A non-Activity
     * context gets FLAG_ACTIVITY_NEW_TASK because starting an activity from outside an activity
     * needs a new task.
     */
    public static void createGroup(Context context, SparseArray<Contact> selection) {
        Intent intent = new Intent(context, CreateGroupActivity.class);
        ArrayList<Contact> selectedList = new ArrayList<>();
        for (int i = 0; i < selection.size(); i++) {
            Contact valueAt = selection.valueAt(i);
            selectedList.add(valueAt);
        }
        intent.putParcelableArrayListExtra(EXTRA_LIST, selectedList);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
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
        // Both view models are scoped to this activity, so their LiveData observers below live as
        // long as the screen does.
        viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);

        // Runs after tvConfirm's upload. A non-empty URL leads to the create call with the current
        // user's id, the name text and the member ids, and the loading dialog stays up until the
        // create result arrives. Any other outcome shows a failure toast and closes the loading
        // dialog.
        commonViewModel.uploadPicsResult().observe(this, oss -> {
            if (oss != null && !TextUtils.isEmpty(oss.getUrl())) {
                JSONArray jsonArray = new JSONArray();
                // Member ids are read when the upload result arrives, not when confirm was tapped.
                for (Contact contact : selectedList) {
                    jsonArray.put(contact.getId());
                }
                viewModel.createGroup(MyApplication.getApplication().getMyId(), etGroupName.getText().toString(), oss.getUrl(), jsonArray);
            } else {
                ChatToastUtils.showCenter(R.string.toast_create_group_fail);
                dismissLoadingDialog();
            }
        });
        // Three outcomes: a null result, or a failure with no message, gets the generic failure
        // toast. Success shows a toast and finishes. A failure with a message shows a dialog for
        // the two listed codes and a toast for any other code.
        viewModel.createGroupResult().observe(this, ret -> {
            if (ret == null || (!ret.isOk() && TextUtils.isEmpty(ret.getMsg()))) {
                dismissLoadingDialog();
                ChatToastUtils.showCenter(R.string.toast_create_group_fail);
                return;
            } else if (ret.isOk()) {
                ChatToastUtils.showCenter(R.string.toast_create_group_success);
                finish();
            } else {
                dismissLoadingDialog();
                if (ret.getCode() == 110052 || ret.getCode() == 110053) {
                    showMessageDialog(ret.getMsg());
                } else {
                    ChatToastUtils.showCenter(ret.getMsg());
                }
            }
        });
    }

    /**
     * Returns early while a dialog is already showing, so repeated errors do not stack dialogs;
     * title and tip are set after show().
     */
    private void showMessageDialog(String message) {
        if (simpleConfirmDialog != null && simpleConfirmDialog.isShowing()) return;
        simpleConfirmDialog = new SimpleConfirmDialog(this);
        simpleConfirmDialog.show();
        simpleConfirmDialog.setTitle(R.string.title_common_tips);
        simpleConfirmDialog.setTip(message);
    }

    /**
     * Holds the last dialog so showMessageDialog can tell whether one is still on screen.
     */
    public SimpleConfirmDialog simpleConfirmDialog;

    @Override
    public void initView() {
        tvTitle.setText(R.string.title_create_group);
        tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
        tvRight.setText(R.string.confirm);
        // Starts dimmed because name and icon are still missing; the alpha is only a visual hint,
        // and tvConfirm does its own checks on every tap.
        tvRight.setAlpha(0.5f);


        // Caps the group name at 50 characters.
        etGroupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
        etGroupName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Shows the clear icon for any non-empty name. Full opacity needs a name, at least one
            // member and an icon, the same rule refreshBtn applies.
            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || TextUtils.isEmpty(s.toString())) {
                    ivClearInput.setVisibility(View.GONE);
                    tvRight.setAlpha(0.5f);
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                    if (Utils.isEmpty(selectedList) || TextUtils.isEmpty(mIconPath)) {
                        tvRight.setAlpha(0.5f);
                    } else {
                        tvRight.setAlpha(1.0f);
                    }
                }
            }
        });


        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mAdapter = new MultiTypeAdapter();

        // Without the extra, an empty list is used so that the size and iteration calls later
        // never see null.
        selectedList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
        if (selectedList == null) {
            selectedList = new ArrayList<>();
        }
        mItems.addAll(selectedList);
        // 0: add button, 1: delete button
        mItems.add(0);
        mItems.add(1);

        mAdapter.setItems(mItems);
        // Renders the Integer markers. Its onAdd and onDelete start the same picker, with the same
        // request codes, as addMember and removeMember, so onActivityResult handles both entry
        // points alike.
        final AddOrDeleteButtonViewBinder linker = new AddOrDeleteButtonViewBinder();

        linker.setButtonClick(new AddOrDeleteButtonViewBinder.OnButtonClick() {
            @Override
            public void onAdd() {
                Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
                intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
                // Current members go out as extra_filter; on request 1112 whatever list the picker
                // returns becomes the whole membership.
                intent.putParcelableArrayListExtra("extra_filter", selectedList);
                startActivityForResult(intent, 1112);
            }

            @Override
            public void onDelete() {
                Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
                intent.putExtra("extra_title", getString(R.string.tiitle_delete_members));
                // Current members go out as extra_selected; on request 1113 the returned contacts
                // are the ones to remove.
                intent.putParcelableArrayListExtra("extra_selected", selectedList);
                startActivityForResult(intent, 1113);
            }
        });
        // MultiType chooses the binder by item class: Integer items get the button binder and
        // Contact items get the icon binder.
        mAdapter.register(Integer.class, linker);
        final MemberIconViewBinder binder = new MemberIconViewBinder();
        mAdapter.register(Contact.class, binder);

        mRecyclerView.setAdapter(mAdapter);

        // Counts only contacts; the button markers are not counted.
        tvCount.setText(getString(R.string.args_people_count, selectedList.size()));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With only the add marker left (after every member is deleted), the floating
                // buttons are hidden.
                if (mItems.size() <= 1) {
                    headerFilter.setVisibility(View.GONE);
                    return;
                }
                if (mRecyclerView != null && mRecyclerView.getLayoutManager() != null) {
                    // Hides the floating buttons once the delete marker is the last visible item
                    // and the list cannot scroll further right, because the inline buttons are
                    // then fully in view. Example: 10 members give items 0–9 as contacts, 10 as
                    // marker 0 and 11 as marker 1; scrolled to the end, position 11 holds 1 and
                    // the floating row goes GONE.
                    int position = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    // Keeps the index inside mItems when the layout reports a position the list no
                    // longer has.
                    if (position >= mItems.size()) {
                        headerFilter.setVisibility(View.GONE);
                        return;
                    }
                    if (mItems.get(position) instanceof Integer && (((Integer) mItems.get(position)) == 1)  && !mRecyclerView.canScrollHorizontally(1)) {
                        headerFilter.setVisibility(View.GONE);
                        return;
                    }
                    headerFilter.setVisibility(View.VISIBLE);
                }

            }

        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chat_group;
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which hides the clear icon and dims confirm.
        etGroupName.setText("");
        etGroupName.setSelection(0);
    }


    @OnClick(R.id.ll_group_icon)
    public void selectIcon() {
        // Picks exactly one gallery image, with no camera, compressed and cropped to 1:1 under a
        // circular dim overlay; the result returns to onActivityResult with request code 188.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .isCompress(true)
                .isCamera(false)
                .selectionMode(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isEnableCrop(true)
                .withAspectRatio(1, 1)
                .circleDimmedLayer(true)
                .setCropDimmedColor(Color.parseColor("#88000000"))
                .setPictureUIStyle(Utils.iconSelectorUiStyle())
                .forResult(188);  //结果回调onActivityResult code
    }

    @OnClick(R.id.tv_right)
    public void tvConfirm() {
        // Checks run in the order icon, name, members; the first missing item shows its toast and
        // stops the flow.
        if (TextUtils.isEmpty(mIconPath)) {
            ChatToastUtils.showCenter(R.string.toast_XXX_is_empty, "群头像");
            return;
        }
        if (Utils.isEditTextEmpty(etGroupName)) {
            ChatToastUtils.showCenter(R.string.toast_XXX_is_empty, "群组名称");
            return;
        }
        if (Utils.isEmpty(selectedList)) {
            ChatToastUtils.showCenter(R.string.toast_add_contact_first);
            return;
        }
        // The loading dialog is closed by the observers on failure and stays up through a
        // successful upload until the create result arrives.
        showLoadingDialog();
        commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), mIconPath));
    }

    @OnClick(R.id.iv_remove)
    public void removeMember() {
        Intent intent = new Intent(this, ContactSelectActivity.class);
        intent.putExtra("extra_title", getString(R.string.tiitle_delete_members));
        intent.putParcelableArrayListExtra("extra_selected", selectedList);
        startActivityForResult(intent, 1113);
    }

    @OnClick(R.id.iv_add)
    public void addMember() {
        Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
        intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
        intent.putParcelableArrayListExtra("extra_filter", selectedList);
        startActivityForResult(intent, 1112);
    }

    /**
     * Set in initData; tvConfirm and the upload observer use it.
     */
    public CommonViewModel commonViewModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Icon result. The file path depends on what the picker did: cropped but not compressed
        // uses the crop path, compressed uses the compress path, and anything else uses getPath,
        // or getRealPath when that is empty. The file must exist before it becomes mIconPath;
        // otherwise a failure toast shows and the earlier icon stays.
        if (requestCode == 188 && resultCode == Activity.RESULT_OK && data != null) {
            List<LocalMedia> selectListImage = PictureSelector.obtainMultipleResult(data);
            if (Utils.isEmpty(selectListImage)) {
                ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
            } else if (selectListImage.get(0).isCut() && !selectListImage.get(0).isCompressed()) {
                File file = new File(selectListImage.get(0).getCutPath());
                if (file.exists()) {
                    // Previews the icon with a 4dp corner radius.
                    ImageUtils.loadFileImageWithCorner(ivGroupIcon, file.getAbsolutePath(), ResourceUtils.dp2px(4));
                    mIconPath = file.getAbsolutePath();
                    refreshBtn();
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                }
            } else if (selectListImage.get(0).isCompressed() || (selectListImage.get(0).isCut() && selectListImage.get(0).isCompressed())) {
                File file = new File(selectListImage.get(0).getCompressPath());
                if (file.exists()) {
                    ImageUtils.loadFileImageWithCorner(ivGroupIcon, file.getAbsolutePath(), ResourceUtils.dp2px(4));
                    mIconPath = file.getAbsolutePath();
                    refreshBtn();
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                }
            } else {
                String path;
                if (!TextUtils.isEmpty(selectListImage.get(0).getPath())) {
                    path = selectListImage.get(0).getPath();
                } else {
                    path = selectListImage.get(0).getRealPath();
                }
                File file = new File(path);
                if (file.exists()) {
                    ImageUtils.loadFileImageWithCorner(ivGroupIcon, path, ResourceUtils.dp2px(4));
                    mIconPath = path;
                    refreshBtn();
                } else {
                    ChatToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
                }
            }
        } else {
            // Member picker results count only with RESULT_OK and data, so a cancelled picker
            // leaves the members unchanged.
            if (resultCode != Activity.RESULT_OK || data == null) return;
            if (requestCode == 1112) {

                selectedList = data.getParcelableArrayListExtra("extra_selected");
                // mItems is rebuilt from scratch so the contacts stay ahead of the button markers.
                mItems.clear();
                mItems.addAll(selectedList);
                mItems.add(0);
                mItems.add(1);
                mAdapter.notifyDataSetChanged();

                tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
            } else if (requestCode == 1113) {
                List<Contact> deletes = data.getParcelableArrayListExtra("extra_selected");
                // For each returned contact, removes the first member with the same id. Example:
                // member ids [3,5,7] with deletes [5] leave [3,7].
                for (Contact c : deletes) {
                    for (int i = 0; i < selectedList.size(); i++) {
                        if (c.getId() == selectedList.get(i).getId()) {
                            selectedList.remove(i);
                            break;
                        }
                    }
                }
                mItems.clear();
                mItems.addAll(selectedList);
                mItems.add(0);
                // The delete marker returns only while members remain, so an empty group shows
                // just the add button.
                if (selectedList.size() > 0) {
                    mItems.add(1);
                }
                mAdapter.notifyDataSetChanged();
                tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
            }
            // Re-evaluates the confirm button after both add and delete results.
            refreshBtn();
        }
    }

    /**
     * Full opacity only when there are members, the name is non-empty and an icon path is set;
     * otherwise half opacity.
     */
    private void refreshBtn() {
        if (Utils.isEmpty(selectedList) || Utils.isEditTextEmpty(etGroupName) || TextUtils.isEmpty(mIconPath)) {
            tvRight.setAlpha(0.5f);
        } else {
            tvRight.setAlpha(1.0f);
        }
    }
}
