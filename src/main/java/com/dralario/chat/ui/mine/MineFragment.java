/*
 * Shows the signed-in user's profile header, a list of other stored accounts to switch to, a
 * cache-size readout and entry points to the settings screens. onLazyLoad creates the view model
 * and observes its user-info result; each result is stored on the application object (or cleared)
 * and setUserInfo then redraws the header from that stored value, not from the result itself.
 * onResume re-requests user info, rebuilds the account list and recomputes the cache size, so it
 * expects onLazyLoad to have created userViewModel and initViews to have created mItems. An
 * account switch goes through the host activity's token check and, on success, repeats the same
 * refresh.
 */
package com.dralario.chat.ui.mine;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.drakeet.multitype.MultiTypeAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.ChatMainActivity;
import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseFragment;
import com.dralario.chat.ui.chat.adapter.ChangeAccountMineViewBinder;
import com.dralario.chat.ui.mine.activity.GreetSettingActivity;
import com.dralario.chat.ui.mine.activity.LanguageActivity;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.activity.MyInfoActivity;
import com.dralario.chat.ui.mine.activity.NoteBookActivity;
import com.dralario.chat.ui.mine.activity.NoticeSettingsActivity;
import com.dralario.chat.ui.mine.activity.PrivacySettingsActivity;
import com.dralario.chat.ui.mine.activity.QrCodeActivity;
import com.dralario.chat.ui.mine.activity.SafeSettingsActivity;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.FileUtils;
import com.dralario.chat.utils.ImageUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.UserUtil;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.SettingItem;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseFragment {

    /**
     * These view fields are filled from the layout ids in the annotations when the fragment's
     * views are bound, and are null again after unbinding.
     */
    @BindView(R.id.icon_user_mine)
    public ImageView iconMine;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.tv_user_invite_code)
    public TextView tvInviteCode;
    @BindView(R.id.setting_item_clear_cache)
    public SettingItem mClearCache;
    @BindView(R.id.card_other_account)
    public CardView cardOtherAccount;
    @BindView(R.id.recycler_view_other_account)
    public RecyclerView recyclerViewOtherAccount;
    /**
     * Created in onLazyLoad; onResume and refreshAccount call it without a null check.
     */
    public UserViewModel userViewModel;
    public MultiTypeAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter once; initOtherAccount clears and refills it
     * in place, so a new list would need another setItems call.
     */
    public List<UserInfo> mItems;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onLazyLoad() {
        // Scoped to this fragment, so the view model and its observed data survive configuration
        // changes while the fragment does.
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeUserInfoResult().observe(this, bean -> {
            // A null result, a failed response and a response with no data all count as logged out
            // and store null.
            if (bean != null && bean.isOk() && bean.getData() != null) {
                MyApplication.getApplication().setUserInfo(bean.getData());
            } else {
                MyApplication.getApplication().setUserInfo(null);
            }
            setUserInfo();
        });
    }

    @Override
    public void onSecondResume() {
    }

    @Override
    public void initViews() {
        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColorInt(Color.TRANSPARENT)
                .statusBarDarkFont(false)
                .navigationBarColorInt(Color.WHITE)
                .init();
        // Each row is a UserInfo; the binder's callbacks either switch to the tapped account or
        // open login with isAddAccount set to true.
        recyclerViewOtherAccount.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MultiTypeAdapter();
        recyclerViewOtherAccount.setAdapter(mAdapter);
        mAdapter.register(UserInfo.class, new ChangeAccountMineViewBinder(new ChangeAccountMineViewBinder.OnItemClick() {

            @Override
            public void onItem(UserInfo userInfo, int position) {
                changeAccount(userInfo);
            }

            @Override
            public void onAddAccount() {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                intent.putExtra("isAddAccount", true);
                startActivity(intent);
            }
        }));
        // Starts empty; rows appear only once onResume calls initOtherAccount.
        mItems = new ArrayList<>();
        mAdapter.setItems(mItems);
    }


    /**
     * Returns quietly when the fragment is detached; otherwise the host must be ChatMainActivity
     * for the cast to succeed. On a failed token check nothing is refreshed, so the header and
     * list keep their previous state.
     */
    private void changeAccount(UserInfo userInfo) {
        if (getActivity() == null) {
            return;
        }

        ((ChatMainActivity) getActivity()).checkToken(userInfo, new ChatMainActivity.OnCheckTokenListener() {
            @Override
            public void onSuccess() {
                refreshAccount();
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void refreshAccount() {
        userViewModel.requestUserInfo();
        initOtherAccount();
    }

    /**
     * Runs each time the page becomes visible, so changes made on the login, profile or settings
     * screens show up on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        userViewModel.requestUserInfo();
        initOtherAccount();
        setCacheSize();
    }

    /**
     * Adds the Glide photo cache folder to every external cache folder. An exception stops the sum
     * where it is, so if the Glide folder holds 3 MB and reading an external folder throws, 3 MB
     * is shown.
     */
    private void setCacheSize() {
        long size = 0;
        try {
            size += FileUtils.getFolderSize(Glide.getPhotoCacheDir(MyApplication.getApplication()));
            File[] externalDirs = MyApplication.getApplication().getExternalCacheDirs();
            if (!Utils.isEmpty(externalDirs)) {
                for (File externalDir : externalDirs) {
                    size += FileUtils.getFolderSize(externalDir);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A zero total is shown as the fixed text "0.0M" instead of going through getFormatSize.
        if (size == 0) {
            mClearCache.setContent("0.0M");
        } else {
            mClearCache.setContent(FileUtils.getFormatSize(size));
        }
    }

    /**
     * Builds the rows as every stored account except the current one, then the add entry last;
     * with stored A, B and C and current B the list is A, C, add. When no user is stored, the
     * condition below is false for every account, so only the add entry is shown.
     */
    private void initOtherAccount() {

		//获取所有账号
        List<UserInfo> usersList = UserUtil.getUserList();
		//获取当前在线账号，如果有
        final UserInfo currentUser = MyApplication.getApplication().getUserInfo();

        //增加账号
        UserInfo add = new UserInfo();
        // Type 1 sets this row apart from the stored accounts; none of its other fields are set.
        add.setType(1);

        mItems.clear();
        for (UserInfo page : usersList) {
			//剔除在线账号
            if (currentUser != null && !page.getId().equals(currentUser.getId())) {
                mItems.add(page);
            }
        }
		// 添加增加账号按钮
        mItems.add(add);
        // The whole list is rebuilt, so a full refresh is used rather than per-item change events.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Logged out, the header gets the placeholder image, the login prompt and hidden id and
     * invite-code views, and the copy listener is removed. Logged in with a missing or empty user,
     * the text views keep what they showed before, but the copy listener is still attached.
     */
    private void setUserInfo() {
        if (!MyApplication.getApplication().isLogin()) {
            ImageUtils.loadResImage(iconMine, R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8.0F));
            tvUserName.setText(R.string.login_or_register);
            tvUserId.setVisibility(View.GONE);
            tvUserId.setText("");
            tvInviteCode.setText("");
            tvInviteCode.setVisibility(View.GONE);
            tvInviteCode.setOnClickListener(null);
        } else {
            UserInfo userInfo = MyApplication.getApplication().getUserInfo();
            if (userInfo != null && !userInfo.isEmpty()) {
                ImageUtils.loadImageWithCorner(iconMine, userInfo.getPortrait(),
                        R.drawable.ic_place_holder_user_header, ResourceUtils.dp2px(8.0F));
                tvUserName.setText(userInfo.getNickName());
                tvUserId.setVisibility(View.VISIBLE);
                String id = "";
                // With no number the id line is set to empty text while staying visible.
                if (!TextUtils.isEmpty(userInfo.getNumber())) {
                    id = ResourceUtils.getString(R.string.args_user_id, userInfo.getNumber());
                }
                tvUserId.setText(id);
                tvInviteCode.setText(userInfo.getUserCode());
                tvInviteCode.setVisibility(TextUtils.isEmpty(userInfo.getUserCode()) ? View.GONE : View.VISIBLE);
            }
            // Copies the invite code as plain text with the label "copy", then shows the toast
            // even if no clipboard service was returned.
            tvInviteCode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    if (clipboard != null) {
                        ClipData clip = ClipData.newPlainText("copy", String.valueOf(userInfo.getUserCode()));
                        clipboard.setPrimaryClip(clip);
                    }
                    ChatToastUtils.showCenter(R.string.toast_copied);
                }
            });
        }

    }

    /**
     * The icon, name, id and arrow all lead here; login state picks the profile or the login
     * screen.
     */
    @OnClick({R.id.icon_user_mine, R.id.tv_user_name, R.id.tv_user_id, R.id.iv_arrow})
    public void OnClickUserInfo() {
        if (MyApplication.getApplication().isLogin()) {
            startActivity(new Intent(getActivity(), MyInfoActivity.class));
        } else {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    @OnClick(R.id.iv_qr_code)
    public void OnClickQrCode() {
        startActivity(new Intent(getActivity(), QrCodeActivity.class));
    }

    @OnClick(R.id.setting_item_notice)
    public void OnClickNoticeSetting() {
        startActivity(new Intent(getActivity(), NoticeSettingsActivity.class));
    }

    @OnClick(R.id.setting_item_share)
    public void OnClickShare() {
        // Plain-text share of the share_content string, shown through the system chooser so the
        // user picks the target app.
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_content));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.title_setting_item_share)));
    }

    @OnClick(R.id.setting_item_privacy)
    public void OnClickPrivacySetting() {
        startActivity(new Intent(getActivity(), PrivacySettingsActivity.class));
    }

    @OnClick(R.id.setting_item_safe)
    public void OnClickSafeSetting() {
        startActivity(new Intent(getActivity(), SafeSettingsActivity.class));
    }

    @OnClick(R.id.setting_item_language)
    public void OnClickLanguageSetting() {
        startActivity(new Intent(getActivity(), LanguageActivity.class));
    }

    @OnClick(R.id.setting_item_notebook)
    public void OnClickNoteSetting() {
        startActivity(new Intent(getActivity(), NoteBookActivity.class));
    }

    @OnClick(R.id.setting_item_greet)
    public void OnClickGreetSetting() {
        // Without a stored user this opens login instead; otherwise the current welcome text is
        // passed as extra_greet for editing.
        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        if (userInfo == null) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
            return;
        }
        Intent intent = new Intent(getActivity(), GreetSettingActivity.class);
        intent.putExtra("extra_greet", userInfo.getWelcome());
        startActivity(intent);
    }

    @OnClick(R.id.setting_item_clear_cache)
    public void onClearCache() {
        SimpleConfirmDialog dialog = new SimpleConfirmDialog(getActivity());
        dialog.show();
        dialog.setTitle(R.string.title_setting_item_clear_cache);
        // The dialog tip repeats the size currently shown on the clear-cache item.
        dialog.setTip(ResourceUtils.getString(R.string.tip_clear_cache, mClearCache.getContent()));
        dialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onConfirm() {
                showLoadingDialog();
                // Only the top-level entries of each external cache folder are deleted; each
                // delete result is ignored, and File.delete leaves a non-empty subfolder in place.
                Observable.create((ObservableOnSubscribe<Object>) emitter -> {
                    // 清理磁盘缓存需要在子线程中执行
                    Glide.get(getContext()).clearDiskCache();
                    //清除外部缓存目录中的文件
                    File[] externalDirs = getContext().getExternalCacheDirs();
                    if (!Utils.isEmpty(externalDirs)) {
                        for (File externalDir : externalDirs) {
                            File[] files = externalDir.listFiles();
                            if (!Utils.isEmpty(files))
                                for (File file : files) {
                                    file.delete();
                                }
                        }
                    }
                    // One item is emitted after deletion so the main-thread observer can hide the
                    // loading dialog and update the readout.
                    emitter.onNext(new Object());
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<Object>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onNext(@NonNull Object ret) {
                                dismissLoadingDialog();
                                //更新缓存显示为0
                                mClearCache.setContent("0.0M");
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                // Failures from the deletion block arrive here on the main thread
                                // and are printed to the log.
                                e.printStackTrace();
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
