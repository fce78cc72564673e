/*
 * Hosts a search box above one fragment container. A start page is placed without a back-stack
 * entry, and each submitted query either refreshes the result fragment already shown or replaces
 * the start page with a new one recorded under STACK_SEARCH_RESULT. The source_type read from the
 * launching intent picks which start page and which of the three result fragment kinds are used.
 * Emptying the box, tapping the clear icon and pressing cancel all pop that named entry, which
 * brings the start page back.
 */
package com.branezo.liveapp.competition.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.competition.fragment.SearchBBResultFragment;
import com.branezo.liveapp.competition.fragment.SearchFBResultFragment;
import com.branezo.liveapp.competition.fragment.SearchFragment;
import com.branezo.liveapp.live.subfragment.LiveSearchFragment;
import com.branezo.liveapp.live.subfragment.SearchLiveResultFragment;

public class SearchActivity extends BaseActivity {
    /**
     * Back-stack name shared by every result kind, so one inclusive pop removes whichever result
     * page is showing.
     */
    public static final String STACK_SEARCH_RESULT = "stack_search_result";
    /**
     * Intent extra key for the source type; when the extra is absent, initView falls back to 1,
     * which takes the football branch.
     */
    public static final String KEY_SOURCE_TYPE = "SOURCE_TYPE";
    @BindView(R.id.tv_cancel_search)
    public TextView tvCancelSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.state_layout_content)
    public FrameLayout stateLayoutContent;
    /**
     * Start pages are kept in fields and built only when null, so a repeated initData call reuses
     * the same instance.
     */
    public SearchFragment searchFragment;
    public LiveSearchFragment liveSearchFragment;
    /**
     * The default 1 selects the football branch everywhere; initView overwrites it from the
     * intent.
     */
    public int source_type = 1;

    /**
     * Without an extra, the screen opens with source_type 1. A non-Activity context has no task to
     * join, so Android requires FLAG_ACTIVITY_NEW_TASK there.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * 启動
     * @param context
     * @param source_type =2、=0 篮球结果  =4 直播结果  其他 足球结果
     */
    public static void startActivity(Context context, int source_type) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_SOURCE_TYPE, source_type);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    public void initData() {
        if (source_type == 4) {
            if (liveSearchFragment == null) {
                liveSearchFragment = new LiveSearchFragment();
            }
            addFragment(liveSearchFragment, null);
        } else {
            if (searchFragment == null) {
                searchFragment = new SearchFragment();
            }
            addFragment(searchFragment, null);
        }
    }

    @Override
    public void initView() {
        // Stored before any listener is attached, so the watcher and doSearch both see the launch
        // value.
        source_type = getIntent().getIntExtra(KEY_SOURCE_TYPE, 1);
        editSearch.requestFocus();
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // An empty box hides the clear icon and pops any result page back to the start
                // page. 2 and 0 check for the basketball result, 4 for the live one; every other
                // value checks for the football one.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                    if (source_type == 2 || source_type == 0) {
                        if (hasBBResultFrag() != null) {
                            removeFragment();
                        }
                    } else if (source_type == 4) {
                        if (hasLiveResultFrag() != null) {
                            removeFragment();
                        }
                    } else {
                        if (hasResultFrag() != null) {
                            removeFragment();
                        }
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
        });
        // A tap on the box takes focus back, for example after a search has hidden the keyboard.
        editSearch.setOnClickListener(v -> {
            editSearch.requestFocus();
        });
        // Only the keyboard's search key is handled; returning false for other actions leaves them
        // to the default handling.
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchStr = editSearch.getText().toString();
                hideKeyBroad();
                // An empty query still consumes the key and hides the keyboard but starts no
                // search; a query of only spaces passes this check and is trimmed in doSearch.
                if (TextUtils.isEmpty(searchStr)) {
                    return true;
                }
                doSearch(searchStr);
                return true;
            }
            return false;
        });
    }

    /**
     * Normalizes the query and routes it by source_type to the matching result fragment. For
     * example " arsenal " becomes "ARSENAL" and is written back into the box, which fires the text
     * watcher and shows the clear icon.
     */
    public void doSearch(String searchStr) {
        searchStr = searchStr.trim().toUpperCase();
        editSearch.setText(searchStr);
        // Moves the cursor to the end of the rewritten text.
        editSearch.setSelection(searchStr.length());
        // A result page already in the manager is reused through its search method, so repeated
        // searches keep a single STACK_SEARCH_RESULT entry instead of stacking pages.
        if (source_type == 2 || source_type == 0) {
            SearchBBResultFragment searchBBResultFragment = hasBBResultFrag();
            if (searchBBResultFragment != null) {
                searchBBResultFragment.search(searchStr);
            } else {
                addFragment(SearchBBResultFragment.newInstance(searchStr), STACK_SEARCH_RESULT);
            }
        } else if (source_type == 4) {
            SearchLiveResultFragment searchResultFragmentLive = hasLiveResultFrag();
            if (searchResultFragmentLive != null) {
                searchResultFragmentLive.search(searchStr);
            } else {
                addFragment(SearchLiveResultFragment.newInstance(searchStr), STACK_SEARCH_RESULT);
            }
        } else {
            SearchFBResultFragment searchFBResultFragment = hasResultFrag();
            if (searchFBResultFragment != null) {
                searchFBResultFragment.search(searchStr);
            } else {
                addFragment(SearchFBResultFragment.newInstance(searchStr), STACK_SEARCH_RESULT);
            }
        }

    }

    /**
     * Scans every fragment the support manager holds and returns the first football result page,
     * or null when none is attached; the two methods below do the same for the basketball and live
     * kinds.
     */
    private SearchFBResultFragment hasResultFrag() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchFBResultFragment) {
                return (SearchFBResultFragment) fragment;
            }
        }
        return null;
    }

    private SearchBBResultFragment hasBBResultFrag() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchBBResultFragment) {
                return (SearchBBResultFragment) fragment;
            }
        }
        return null;
    }

    private SearchLiveResultFragment hasLiveResultFrag() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SearchLiveResultFragment) {
                return (SearchLiveResultFragment) fragment;
            }
        }
        return null;
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        editSearch.setText("");
        onBackPressed();
    }

    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        editSearch.setText("");
        removeFragment();
    }

    /**
     * Hiding needs the window token of the focused view, so with nothing focused the method
     * returns early. HIDE_NOT_ALWAYS leaves the keyboard open if the user showed it explicitly.
     */
    private void hideKeyBroad() {
        if (getCurrentFocus() == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * replace removes whatever fragment is in the container. Only a non-empty tag records the
     * transaction, so that a back press or removeFragment can reverse it. commit is asynchronous,
     * so the new fragment reaches the manager only once the transaction runs.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.state_layout_content, fragment);
        if (!TextUtils.isEmpty(tag)) {
            ft.addToBackStack(tag);
        }
        ft.commit();
    }

    /**
     * Pops every entry down to and including the latest one named STACK_SEARCH_RESULT; with no
     * such entry nothing is popped.
     */
    private void removeFragment() {
        getSupportFragmentManager().popBackStack(STACK_SEARCH_RESULT,
                FragmentManager.POP_BACK_STACK_INCLUSIVE);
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
