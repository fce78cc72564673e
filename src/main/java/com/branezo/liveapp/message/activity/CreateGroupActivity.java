/*
 * Runs the screen for creating a chat group: the user picks a 1:1-cropped gallery image as the
 * icon, types a name, and edits a member list that arrives as parcelable contacts in the launching
 * intent. Members are added or removed through ContactSelectActivity under request codes 1112 and
 * 1113, and each return rebuilds mItems and the count label. Confirming first uploads the icon
 * through CommonViewModel. The upload observer then asks GroupViewModel to create the group with
 * the returned URL, and the create observer ends the loading state and reports the outcome.
 */
package com.branezo.liveapp.message.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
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
import com.dralario.chat.ui.chat.model.LocalImageMessage;
import com.dralario.chat.ui.contact.model.Contact;
import com.dralario.chat.utils.Utils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.commom.dialog.CustomDialog;
import com.branezo.liveapp.commom.util.GlideEngine;
import com.branezo.liveapp.commom.util.RecycleViewUtil;
import com.branezo.liveapp.message.util.SimpleConfirmDialog;
import com.branezo.liveapp.message.viewModel.CommonViewModel;
import com.branezo.liveapp.message.viewModel.GroupViewModel;
import com.branezo.liveapp.message.viewbinder.AddOrDeleteButtonViewBinder;
import com.branezo.liveapp.message.viewbinder.MemberIconViewBinder;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.PermissionUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.utils.ToastUtils;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class CreateGroupActivity extends BaseActivity {

  /**
   * Intent key for the contact list; createGroup writes it and initView reads it.
   */
  public static final String EXTRA_LIST = "extra_list";

  /**
   * Copies every value of the sparse array into an ArrayList, calling setHasSpeaking(1) on each
   * contact before packing it, which changes the caller's Contact objects. A non-Activity context
   * has no task to join, so FLAG_ACTIVITY_NEW_TASK is added, as Android requires when starting an
   * activity from outside one.
   */
  public static void createGroup(Context context, SparseArray<Contact> mSelectedList) {
    Intent intent = new Intent(context, CreateGroupActivity.class);
    ArrayList<Contact> list = new ArrayList<>();
    for (int i = 0; i < mSelectedList.size(); i++) {
      Contact contact = mSelectedList.valueAt(i);
      contact.setHasSpeaking(1);
      list.add(contact);
    }
    intent.putParcelableArrayListExtra(EXTRA_LIST, list);
    if (context instanceof Activity) {
      context.startActivity(intent);
    } else {
      context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
  }

  @BindView(R.id.tv_right)
  public TextView tvRight;
  @BindView(R.id.edit_group_name)
  public EditText etGroupName;
  @BindView(R.id.iv_clear_input)
  public ImageView ivClearInput;
  @BindView(R.id.tv_count)
  public TextView tvCount;
  @BindView(R.id.rv_members)
  public RecyclerView mRecyclerView;
  @BindView(R.id.ll_float_button)
  public LinearLayout headerFilter;
  @BindView(R.id.iv_group_icon)
  public ImageView ivGroupIcon;

  public MultiTypeAdapter mAdapter;
  /**
   * Backing list handed to the adapter: the selected contacts in order, then the Integer markers 0
   * and 1. Being the same instance the adapter holds, it is rebuilt in place and followed by
   * notifyDataSetChanged.
   */
  public List<Object> mItems = new ArrayList<>();
  /**
   * Current members; defaulted to an empty list in initView, replaced wholesale by an add result
   * and trimmed in place by a remove result.
   */
  public ArrayList<Contact> selectedList;
  public GroupViewModel viewModel;
  public CommonViewModel commonViewModel;
  /**
   * Local file path of the chosen icon; empty until a pick succeeds, and both tvConfirm and the
   * confirm button's alpha depend on it.
   */
  public String mIconPath;

  @Override
  public int getLayoutId() {
    return R.layout.activity_create_chat_group;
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
    viewModel = new ViewModelProvider(this).get(GroupViewModel.class);
    commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
    // Second half of the confirm flow. A missing result or empty URL toasts a failure and ends
    // loading. Otherwise member ids go into a JSONArray (contacts with ids 7 and 9 give [7,9]),
    // and creation is requested with the current user id, the name as typed at this moment and the
    // uploaded URL. Loading stays up until createGroupResult fires.
    commonViewModel.uploadPicsResult().observe(this, result -> {
      if (result == null || TextUtils.isEmpty(result.getUrl())) {
        ToastUtils.showCenter(R.string.toast_create_group_fail);
        dismissGlobalLoading();
      } else {
        JSONArray json = new JSONArray();
        for (Contact selected : selectedList) {
          json.put(selected.getId());
        }
        viewModel.createGroup(MyApp.getContext().getMyId(), etGroupName.getText().toString(),
                result.getUrl(),
                json);
      }
    });
    // A missing result, or a failure with no message, gives the generic failure toast; success
    // toasts and closes the screen. Codes 110052 and 110053 show the server message in a dialog,
    // and any other failure toasts that message.
    viewModel.createGroupResult().observe(this, result -> {
      dismissGlobalLoading();
      if (result == null || (!result.isOk() && TextUtils.isEmpty(result.getMsg()))) {
        ToastUtils.showCenter(R.string.toast_create_group_fail);
      } else if (result.isOk()) {
        ToastUtils.showCenter(R.string.toast_create_group_success);
        finish();
      } else if (result.getCode() == 110052 || result.getCode() == 110053) {
        showMessageDialog(result.getMsg());
      } else {
        ToastUtils.showCenter(result.getMsg());
      }
    });
  }

  public SimpleConfirmDialog simpleConfirmDialog;
  /**
   * Returns early while the dialog from a previous call is still showing, so repeated results do
   * not stack dialogs; title and tip are set after show().
   */
  private void showMessageDialog(String msg) {
    if (simpleConfirmDialog != null && simpleConfirmDialog.isShowing()) {
      return;
    }
    simpleConfirmDialog = new SimpleConfirmDialog(this);
    simpleConfirmDialog.show();
    simpleConfirmDialog.setTitle(R.string.title_common_tips);
    simpleConfirmDialog.setTip(msg);
  }

  @Override
  public void initView() {
    tvTitle.setText(R.string.title_create_group);
    tvRight.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryDark));
    tvRight.setText(R.string.confirm);
    // Confirm starts dimmed; the alpha is only a visual hint, since tvConfirm validates again on
    // every click.
    tvRight.setAlpha(0.5f);

    // Typing is capped at 50 characters, while tvConfirm separately rejects names longer than 20.
    etGroupName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
    etGroupName.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The clear icon shows only when there is text. Full alpha additionally needs at least one
        // member and an icon, the same test refreshBtn applies.
        if (s == null || TextUtils.isEmpty(s.toString())) {
          ivClearInput.setVisibility(View.GONE);
          tvRight.setAlpha(0.5f);
        } else {
          ivClearInput.setVisibility(View.VISIBLE);
          if (!Utils.isEmpty(selectedList) && !TextUtils.isEmpty(mIconPath)) {
            tvRight.setAlpha(1f);
          } else {
            tvRight.setAlpha(0.5f);
          }
        }
      }
    });

    RecycleViewUtil.setGridLayoutVertical(mRecyclerView, 5);
    mAdapter = new MultiTypeAdapter();
    // The extra is null when the launcher omitted it; an empty list keeps the later size() calls
    // and loops working.
    selectedList = getIntent().getParcelableArrayListExtra(EXTRA_LIST);
    if (selectedList == null) {
      selectedList = new ArrayList<>();
    }
    mItems.addAll(selectedList);
    // Two Integer markers after the contacts; the button binder draws them because the adapter
    // chooses binders by item class.
    mItems.add(0);
    mItems.add(1);
    mAdapter.setItems(mItems);

    AddOrDeleteButtonViewBinder binder = new AddOrDeleteButtonViewBinder();
    // Same round trips as addMember and removeMember. Adding passes the members as "extra_filter",
    // and deleting passes them as "extra_selected", under request codes 1112 and 1113.
    binder.setButtonClick(new AddOrDeleteButtonViewBinder.OnButtonClick() {
      @Override
      public void onAdd() {
        Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
        intent.putExtra("extra_title", getString(R.string.tiitle_select_contact));
        intent.putParcelableArrayListExtra("extra_filter", selectedList);
        startActivityForResult(intent, 1112);
      }

      @Override
      public void onDelete() {
        Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
        intent.putExtra("extra_title", getString(R.string.tiitle_delete_members));
        intent.putParcelableArrayListExtra("extra_selected", selectedList);
        startActivityForResult(intent, 1113);
      }
    });
    // Integer items are drawn by the button binder and Contact items by the icon binder; any other
    // item class has no binder.
    mAdapter.register(Integer.class, binder);
    MemberIconViewBinder iconViewBinder = new MemberIconViewBinder();
    mAdapter.register(Contact.class, iconViewBinder);

    mRecyclerView.setAdapter(mAdapter);
    tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
    /*RecyclerView条目滚动是显示*/
    mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Hides headerFilter when the list holds at most one item, when the last visible position
        // is out of range, or when that item is the marker 1 and the view cannot scroll further;
        // otherwise it shows it.
        if (mItems.size() <= 1) {
          headerFilter.setVisibility(View.GONE);
          return;
        }
        if (mRecyclerView == null || mRecyclerView.getLayoutManager() == null) {
          return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
        int position = layoutManager.findLastVisibleItemPosition();
        if (position >= mItems.size()) {
          headerFilter.setVisibility(View.GONE);
          return;
        }
        if ((mItems.get(position) instanceof Integer) && (Integer) mItems.get(position) == 1 &&
                !mRecyclerView.canScrollHorizontally(1)) {
          headerFilter.setVisibility(View.GONE);
        } else {
          headerFilter.setVisibility(View.VISIBLE);
        }

      }
    });
  }

  @OnClick(R.id.iv_clear_input)
  public void clearInput() {
    // Emptying the text triggers afterTextChanged, which hides the clear icon and dims confirm.
    etGroupName.setText("");
    etGroupName.setSelection(0);
  }

  @OnClick(R.id.ll_group_icon)
  public void selectIcon() {
    String[] pers;
    // From Android 13 image access is requested with READ_MEDIA_IMAGES instead of the
    // external-storage permissions, so the requested set depends on the SDK level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      pers = new String[]{"android.permission.CAMERA", "android.permission.READ_MEDIA_IMAGES"};
    } else {
      pers = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    }
    // When any permission is missing, a description is shown while the runtime request runs, and
    // onResume and onRequestPermissionsResult hide it. A grant opens the picker. A denial offers a
    // dialog whose confirm opens this app's system settings page.
    if (!AndPermission.hasPermissions(this, pers)) {
      PermissionUtils.showPermissionDesc(this, ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
      AndPermission.with(this)
              .runtime()
              .permission(pers)
              .onGranted(permissions -> openCamera())
              .onDenied(permissions -> {
                CustomDialog dialog = new CustomDialog(this);
                dialog.setTitle("权限申请");
                dialog.setMessage(ResourceUtils.getString(R.string.permission_desc_pics, ResourceUtils.getString(R.string.app_name)));
                dialog.setCancel("取消", Dialog::dismiss);
                dialog.setConfirm("确定", v -> {
                  v.dismiss();
                  startActivity(new Intent(
                          Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                          , Uri.fromParts("package", getApplicationContext()
                                  .getPackageName(), null)));
                });
                dialog.show();
              })
              .start();
    } else {
      openCamera();
    }
  }

  private void openCamera() {
    // Opens a single-image gallery pick without the camera entry, cropped 1:1 under a circular dim
    // layer and compressed; the result arrives in onActivityResult with CHOOSE_REQUEST.
    PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(1)
            .minSelectNum(1)
            .isCompress(true)
            .isCamera(false)
            .selectionMode(PictureConfig.SINGLE)
            .imageEngine(GlideEngine.createGlideEngine())
            .isEnableCrop(true)
            .withAspectRatio(1, 1)
            .circleDimmedLayer(true)
            .setCropDimmedColor(Color.parseColor("#88000000"))
            .setPictureUIStyle(Utils.iconSelectorUiStyle())
            .forResult(PictureConfig.CHOOSE_REQUEST);
  }

  @OnClick(R.id.tv_right)
  public void tvConfirm() {
    // Checks run in order: icon, then name, then members, stopping at the first failure with a
    // toast. Only when all pass is loading shown and the icon upload started; the upload observer
    // in initData continues to group creation.
    if (TextUtils.isEmpty(mIconPath)) {
      ToastUtils.showCenter(R.string.toast_XXX_is_empty, "群头像");
      return;
    }
    if (Utils.isEditTextEmpty(etGroupName)) {
      ToastUtils.showCenter(R.string.toast_XXX_is_empty, "群组名称");
      return;
    } else if (StringUtils.isNotNull(etGroupName) && etGroupName.length() > 20){
      ToastUtils.showCenter("群组名称不能超过20个字符");
      return;
    }
    if (Utils.isEmpty(selectedList)) {
      ToastUtils.showCenter(R.string.toast_add_contact_first);
      return;
    }
    showGlobalLoading();
    commonViewModel.uploadPics(new LocalImageMessage(System.currentTimeMillis(), mIconPath));
  }

  @OnClick(R.id.iv_remove)
  public void removeMember() {
    Intent intent = new Intent(CreateGroupActivity.this, ContactSelectActivity.class);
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

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // For a picker result, the crop file is used when the image was cut but not compressed. The
    // original path is used when it was not compressed, falling back to the real path when empty,
    // and the compress path otherwise. The file must exist before it becomes the icon; the method
    // returns here without reaching the member branches.
    if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
      if (data != null) {
        List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
        if (Utils.isEmpty(localMedia)) {
          ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
        } else if (localMedia.get(0).isCut() && !localMedia.get(0).isCompressed()) {
          File localFile = new File(localMedia.get(0).getCutPath());
          if (localFile.exists()) {
            ImageUtils.loadFileImageWithCorner(ivGroupIcon, localFile.getAbsolutePath(), ResourceUtils.dp2px(24));
            mIconPath = localFile.getAbsolutePath();
            refreshBtn();
          } else {
            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
          }
        } else if (!localMedia.get(0).isCompressed() && (!localMedia.get(0).isCut() || !localMedia.get(0).isCompressed())) {
          String realPath = localMedia.get(0).getPath();
          if (TextUtils.isEmpty(realPath)) {
            realPath = localMedia.get(0).getRealPath();
          }
          File localFile = new File(realPath);
          if (localFile.exists()) {
            ImageUtils.loadFileImageWithCorner(ivGroupIcon, realPath, ResourceUtils.dp2px(24));
            mIconPath = realPath;
            refreshBtn();
          } else {
            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
          }
        } else {
          File localFile = new File(localMedia.get(0).getCompressPath());
          if (localFile.exists()) {
            ImageUtils.loadFileImageWithCorner(ivGroupIcon, localFile.getAbsolutePath(), ResourceUtils.dp2px(24));
            mIconPath = localFile.getAbsolutePath();
            refreshBtn();
          } else {
            ToastUtils.showCenter(R.string.toast_user_icon_cut_fail);
          }
        }
      }
      return;
    }
    // A cancelled or empty result leaves the members unchanged.
    if (resultCode != Activity.RESULT_OK || data == null) {
      return;
    }
    if (requestCode == 1112) {
      // An add result replaces the whole member list with the selection returned by
      // ContactSelectActivity.
      selectedList = data.getParcelableArrayListExtra("extra_selected");
      mItems.clear();
      mItems.addAll(selectedList);
      mItems.add(0);
      mItems.add(1);
      mAdapter.notifyDataSetChanged();
      tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
    } else if (requestCode == 1113) {
      // For a remove result, each returned contact removes the first member with the same id, so
      // members [3,5,8] minus [5] leave [3,8]; ids not among the members are ignored.
      ArrayList<Contact> list = data.getParcelableArrayListExtra("extra_selected");
      for (Contact contact : list) {
        for (int i = 0; i < selectedList.size(); i++) {
          if (contact.getId() == selectedList.get(i).getId()) {
            selectedList.remove(i);
            break;
          }
        }
      }
      mItems.clear();
      mItems.addAll(selectedList);
      mItems.add(0);
      // Marker 1 is added back only while members remain, so an empty list shows just marker 0.
      if (selectedList.size() > 0) {
        mItems.add(1);
      }
      mAdapter.notifyDataSetChanged();
      tvCount.setText(getString(R.string.args_people_count, selectedList.size()));
    }
    // Both member branches end here so the confirm alpha follows the new member count.
    refreshBtn();
  }

  private void refreshBtn() {
    // Full alpha needs members, a non-empty name and an icon path all present; any one missing
    // dims the button.
    if (Utils.isEmpty(selectedList) || Utils.isEditTextEmpty(etGroupName) || TextUtils.isEmpty(mIconPath)) {
      //不能点击确定
      tvRight.setAlpha(0.5f);
    } else {
      //可以点击确定
      tvRight.setAlpha(1f);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Hides the permission description once the user returns from the permission dialog or the
    // settings page.
    PermissionUtils.hidePermissionDesc();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionUtils.hidePermissionDesc();
  }
}
