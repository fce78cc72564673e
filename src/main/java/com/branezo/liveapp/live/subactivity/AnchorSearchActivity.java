/*
 * Runs a search screen. It opens with a keyword from the launching intent and shows results in a
 * SearchResultChildFragment placed into state_layout_content. New searches come from the edit
 * box's IME search action. Each one updates the text, forwards the word to that fragment and moves
 * it to the front of an in-memory history. The history is read from shared preferences under
 * key_search_history_live in initData and written back as JSON in onStop, so changes made on this
 * screen are stored only when it stops.
 */
package com.branezo.liveapp.live.subactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.live.entity.SearchHistory;
import com.branezo.liveapp.live.subfragment.SearchResultChildFragment;
import com.branezo.liveapp.utils.SharedPreferencesUtil;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnchorSearchActivity extends BaseActivity {
    /**
     * Intent extra holding the initial keyword; start puts it in and onCreate reads it back.
     */
    public static final String EXTRA_KEY_WORD = "extra_key_word";
    @BindView(R.id.tv_cancel_search)
    public TextView tvCancelSearch;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.edit_search)
    public EditText editSearch;

    /**
     * History that initData loads and onStop saves. addHistory keeps it most-recent-first, with at
     * most 10 entries.
     */
    public SearchHistory searchHistory;

    /**
     * Current keyword: read from the intent, then replaced by each search.
     */
    public String word;


    /**
     * FLAG_ACTIVITY_NEW_TASK is added only for a non-Activity context, because starting an
     * activity from such a context requires a new task.
     */
    public static void start(Context context, String word) {
        Intent intent = new Intent(context, AnchorSearchActivity.class);
        intent.putExtra(EXTRA_KEY_WORD, word);
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate so word is already set for anything the base class runs from
        // there.
        word = getIntent().getStringExtra(EXTRA_KEY_WORD);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Shows results for the launching keyword at once. Later searches reuse this fragment
        // through hasResultFrag instead of replacing it.
        transaction.replace(R.id.state_layout_content, SearchResultChildFragment.newInstance(1, word));
        transaction.commit();
        String json = SharedPreferencesUtil.getInstance(MyApp.getContext()).getString("key_search_history_live");
        // A missing or empty stored value gives a new SearchHistory instead of parsing.
        if (TextUtils.isEmpty(json)) {
            searchHistory = new SearchHistory();
            return;
        }
        searchHistory = JSON.parseObject(json, SearchHistory.class);
    }

    @Override
    public void initView() {
        editSearch.setText(word);
        // Puts the cursor after the prefilled word. This needs word to be non-null, that is, the
        // extra must be present.
        editSearch.setSelection(word.length());
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The clear icon shows only while the box holds text.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.GONE);
                }
            }
        });

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the IME search action is consumed. The keyboard is hidden even for an empty
            // query, but no search is run.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String searchWord = editSearch.getText().toString();
                hideKeyBroad();
                if (!(TextUtils.isEmpty(searchWord))) {
                    doSearch(searchWord);
                }
                return true;
            }
            return false;
        });
    }

    @OnClick(R.id.tv_cancel_search)
    public void cancelSearch(View view) {
        // Empties the box before leaving the screen.
        editSearch.setText("");
        onBackPressed();
    }

    @OnClick(R.id.iv_clear)
    public void clearSearchInput(View view) {
        editSearch.setText("");
    }

    /**
     * 开始搜索
     *
     * @param word 搜索关键字
     */
    private void doSearch(String word) {
        // Sets the box and cursor to the searched word, then hands the word to the result fragment
        // if one is attached. The history is updated even when no fragment is found.
        editSearch.setText(word);
        editSearch.setSelection(word.length());
        SearchResultChildFragment searchFragment = hasResultFrag();
        if (searchFragment != null) {
            searchFragment.search(word);
        }
        this.word = word;
        addHistory(word);
    }

    /**
     * 添加历史记录
     */
    public void addHistory(String key) {
        // Moves key to the front. An existing copy is removed first, so each word appears once.
        // For example, adding b to [a, b, c] gives [b, a, c]. When there is no history object yet,
        // a new list holding only key is created.
        if (searchHistory == null) {
            searchHistory = new SearchHistory();
            searchHistory.setHistory(new ArrayList<>());
            searchHistory.getHistory().add(key);
        } else {
            int index = searchHistory.getHistory().indexOf(key);
            if (index != -1) {
                searchHistory.getHistory().remove(index);
            }
            searchHistory.getHistory().add(0, key);
            // Entries past the tenth are dropped, so an eleventh distinct word pushes out the
            // oldest.
            if (searchHistory.getHistory().size() > 10) {
                searchHistory.getHistory().removeAll(searchHistory.getHistory().subList(10,
                        searchHistory.getHistory().size()));
            }
        }
    }


    /**
     * 查找已添加的搜索结果fragment
     *
     * @return 搜索结果fragment，没有时为null
     */
    private SearchResultChildFragment hasResultFrag() {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            // Returns the first match in the fragment manager's list; initData's replace puts one
            // such fragment into state_layout_content.
            if (fragment instanceof SearchResultChildFragment) {
                return (SearchResultChildFragment) fragment;
            }
        }
        return null;
    }

    /**
     * 隐藏输入法
     */
    private void hideKeyBroad() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if (getCurrentFocus() == null)
            return;
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // HIDE_NOT_ALWAYS leaves the keyboard showing if it was forced open.
            imm.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null or empty history is written as "", which initData's TextUtils.isEmpty check
        // treats as no stored history.
        if (searchHistory == null || Utils.isEmpty(searchHistory.getHistory())) {
            SharedPreferencesUtil.putSP("key_search_history_live", "");
        } else {
            SharedPreferencesUtil.putSP("key_search_history_live",
                    JSON.toJSONString(searchHistory));
        }
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_live;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }
}
