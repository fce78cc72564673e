package com.branezo.liveapp.message.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewActivity;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * Base of the message search screens: a search box over a refreshable list. With a search button
 * (isShowSearchButton) the search runs on the button or the keyboard's search key; without it,
 * on every change of the text. mKeyword is the trimmed text; an empty box clears the list.
 */
public abstract class BaseSearchActivity extends BaseRecyclerViewActivity {
    public EditText etSearch;
    public TextView tvSearch;
    /** A line under the box naming what is searched (or the hit count). */
    public TextView tvSupportRange;

    public String mKeyword = "";
    public int page = 1;

    public abstract boolean isShowSearchButton();

    public abstract void initViewModel();

    public abstract void toSearch();

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_search;
    }

    @Override
    public void initView() {
        super.initView();
        etSearch = findViewById(R.id.et_search);
        tvSearch = findViewById(R.id.tv_search);
        tvSupportRange = findViewById(R.id.tv_support_range);
        tvSearch.setVisibility(isShowSearchButton() ? View.VISIBLE : View.GONE);
        tvSearch.setOnClickListener(v -> search());
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                search();
                return true;
            }
            return false;
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mKeyword = s.toString().trim();
                if (TextUtils.isEmpty(mKeyword)) {
                    mItems.clear();
                    mAdapter.notifyDataSetChanged();
                } else if (!isShowSearchButton()) {
                    page = 1;
                    toSearch();
                }
            }
        });
        initViewModel();
    }

    /** No hit for the keyword: the empty state under the search bar. */
    public void showEmpty(String keyword) {
        mStateLayout.showEmpty(R.drawable.ic_search_no_result, ResourceUtils.getString(R.string.search_no_result),
                R.id.status_bar_view, R.id.rl_search);
    }

    private void search() {
        mKeyword = etSearch.getText().toString().trim();
        if (!TextUtils.isEmpty(mKeyword)) {
            page = 1;
            toSearch();
        }
    }
}
