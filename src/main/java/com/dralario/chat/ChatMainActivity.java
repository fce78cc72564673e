/*
 * Shows the two-tab chat main screen and switches the signed-in account. initView sends anyone who
 * is not signed in to LoginActivity and stops; otherwise it builds the pager, the tab labels and
 * the UserViewModel observer. initData and onNewIntent both pass their intent to addAccount, which
 * links a newly signed-in account to the current one and calls checkToken. checkToken stores the
 * user and listener in fields and asks the view model for the profile; the observer later takes
 * those fields to apply or reject the answer. A second checkToken before an answer arrives
 * replaces the first one's user and listener.
 */
package com.dralario.chat;

import android.content.Intent;
import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.dralario.chat.base.BaseActivity;
import com.dralario.chat.base.FewPagerAdapter;
import com.dralario.chat.service.LoginOutEvent;
import com.dralario.chat.ui.contact.ContactFragment;
import com.dralario.chat.ui.mine.MineFragment;
import com.dralario.chat.ui.mine.activity.LoginActivity;
import com.dralario.chat.ui.mine.model.AssociatedAccount;
import com.dralario.chat.ui.mine.model.LoginResponse;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.ui.mine.viewModel.UserViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.DbController;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Main screen of the chat program: the contacts tab (ContactFragment) and the "me" tab
 * (MineFragment). Without a sign-in it opens the sign-in screen instead. It also switches
 * between saved accounts (checkToken) and takes a freshly added account (extra
 * "extra_is_add_account", a LoginResponse).
 */
public class ChatMainActivity extends BaseActivity {
    public static final String EXTRA_IS_ADD_ACCOUNT = "extra_is_add_account";

    /**
     * Callback for checkToken. The observer calls exactly one of its methods for each pending
     * check, and checkToken calls onFail directly when it cannot start.
     */
    public interface OnCheckTokenListener {
        void onSuccess();

        void onFail();
    }

    public ViewPager mViewPager;
    public TextView tvTabContact;
    public TextView tvTabMine;
    public ContactFragment contactFragment;
    public MineFragment mineFragment;
    public UserViewModel userViewModel;
    /**
     * Set by checkToken and cleared by the observer; they pair the next profile answer with the
     * request that asked for it.
     */
    private UserInfo checkingUser;
    private OnCheckTokenListener checkListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat_main;
    }

    @Override
    public void initView() {
        // When not signed in, initView returns before userViewModel exists, so addAccount does
        // nothing and checkToken only reports onFail.
        if (!MyApplication.getApplication().isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        mViewPager = findViewById(R.id.view_pager_chat_main);
        tvTabContact = findViewById(R.id.tv_tab_contact);
        tvTabMine = findViewById(R.id.tv_tab_mine);

        contactFragment = new ContactFragment();
        mineFragment = new MineFragment();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(contactFragment);
        fragments.add(mineFragment);
        mViewPager.setAdapter(new FewPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // With the limit equal to the page count (2), neither tab's fragment is torn down while
        // the other tab is shown.
        mViewPager.setOffscreenPageLimit(fragments.size());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        // setCurrentItem without smooth scrolling still fires onPageSelected when the page
        // changes, and that call recolors the tabs.
        tvTabContact.setOnClickListener(v -> mViewPager.setCurrentItem(0, false));
        tvTabMine.setOnClickListener(v -> mViewPager.setCurrentItem(1, false));
        // onPageSelected does not fire for the initial page, so the first tab is colored here.
        selectTab(0);

        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        userViewModel.observeUserInfoResult().observe(this, bean -> {
            // The pending user and listener are read and cleared first. An answer that arrives
            // with no check waiting, such as a value LiveData hands to a newly attached observer,
            // is then dropped.
            OnCheckTokenListener listener = checkListener;
            UserInfo user = checkingUser;
            checkListener = null;
            checkingUser = null;
            if (listener == null) return;
            if (bean != null && bean.isOk() && bean.getData() != null) {
                UserInfo data = bean.getData();
                // If the profile answer carries no token, the token that was sent is kept, so the
                // account stays signed in. For example, the added account keeps the token taken
                // from the intent.
                if (data.getToken() == null && user != null) data.setToken(user.getToken());
                // The old account's chat connection stops; the screens reload for the new one.
                EventBus.getDefault().post(new LoginOutEvent());
                MyApplication.getApplication().setUserInfo(data);
                // Refreshes the contacts list only when the fragment is attached to this activity.
                if (contactFragment != null && contactFragment.isAdded()) {
                    contactFragment.refresh();
                }
                listener.onSuccess();
            } else {
                // Shows the server's message when there is one, otherwise the generic
                // account-switch failure text.
                ChatToastUtils.showCenter(bean != null && bean.getMsg() != null ? bean.getMsg() : getString(R.string.toast_change_account_fail));
                listener.onFail();
            }
        });
    }

    @Override
    public void initData() {
        addAccount(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        addAccount(intent);
    }

    /**
     * A second account signed in from the "me" tab: link it to the current one and switch to it.
     */
    private void addAccount(Intent intent) {
        // initData runs after initView, so userViewModel is set here unless initView sent the user
        // to sign in.
        if (intent == null || userViewModel == null) return;
        LoginResponse response = (LoginResponse) intent.getSerializableExtra(EXTRA_IS_ADD_ACCOUNT);
        if (response == null) return;
        // Removing the extra makes it single-use: calling addAccount again with the same Intent
        // object finds nothing.
        intent.removeExtra(EXTRA_IS_ADD_ACCOUNT);
        UserInfo current = MyApplication.getApplication().getUserInfo();
        UserInfo added = new UserInfo();
        added.setId(response.getUserId());
        added.setToken(response.getToken());
        // A link row is saved only when a current user exists and the added id differs from it.
        // Signing in again as the same account just re-checks its token.
        if (current != null && current.getId() != null && !current.getId().equals(added.getId())) {
            AssociatedAccount link = new AssociatedAccount();
            link.setUserId(current.getId());
            link.setOtherUserId(added.getId());
            DbController.getInstance(this).updateOrSave(link);
        }
        checkToken(added, new OnCheckTokenListener() {
            @Override
            public void onSuccess() {
                // On success the "me" tab (index 1) is shown. On failure the observer has already
                // shown a toast.
                mViewPager.setCurrentItem(1, false);
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Asks the server for the account's profile with its token: a valid token makes it the
     * signed-in account (listener.onSuccess), else listener.onFail.
     */
    public void checkToken(UserInfo userInfo, OnCheckTokenListener listener) {
        // Without a user or a view model the check fails at once, before the pending fields are
        // touched.
        if (userInfo == null || userViewModel == null) {
            if (listener != null) listener.onFail();
            return;
        }
        checkingUser = userInfo;
        checkListener = listener;
        userViewModel.requestUserInfo(userInfo.getToken());
    }

    private void selectTab(int position) {
        // Index 0 is the contacts tab and index 1 is the "me" tab, in the order the fragments were
        // added to the pager.
        int selected = ContextCompat.getColor(this, R.color.color_main_tab_selected);
        int normal = ContextCompat.getColor(this, R.color.color_main_tab_normal);
        tvTabContact.setTextColor(position == 0 ? selected : normal);
        tvTabMine.setTextColor(position == 1 ? selected : normal);
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
