/*
 * Base for the search result pages. newInstance maps a type to a subclass and stores the keyword
 * in the arguments under SearchLiveResultFragment.EXTRA_WORD, and onCreate copies it into mWord.
 * Subclasses reload by overriding search, which here only records the word. The class also
 * supplies the shared layout, the list margins, and an empty view whose text subclasses can change
 * through noSearchResult. setParentFragmentIndex lets a page switch the parent's tab.
 */
package com.branezo.liveapp.live.subfragment;

import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * @desc 搜索结果分类 父类
 */

public abstract class SearchResultChildFragment extends BaseRecyclerViewFragment {
    public String mWord;

    public static SearchResultChildFragment newInstance(int type, String word) {
        SearchResultChildFragment childFragment;
        switch (type) {
            case 0:
                childFragment = new AllSearchResultFragment();
                break;
            case 1:
                childFragment = new AnchorSearchResultFragment();
                break;
            case 2:
                childFragment = new LiveSearchResultFragment();
                break;
            case 3:
                childFragment = new MatchSearchResultFragment();
                break;
            case 4:
                childFragment = new TeamSearchResultFragment();
                break;
            case 5:
            // Type 5 and any value outside 0 to 5 both give the headline page.
            default:
                childFragment = new HeadlineSearchResultFragment();
                break;
        }
        Bundle bundle = new Bundle();
        bundle.putString(SearchLiveResultFragment.EXTRA_WORD, word);
        childFragment.setArguments(bundle);
        return childFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWord = getArguments().getString(SearchLiveResultFragment.EXTRA_WORD);
        }
    }

    @Override
    public void initViews() {
        super.initViews();
        setRecyclerMargins();
    }

    public void setRecyclerMargins() {
        //设置间距和重置背景
        SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) mRecyclerView.getLayoutParams();
        params.setMargins(ResourceUtils.dp2px(12), ResourceUtils.dp2px(10), ResourceUtils.dp2px(12), ResourceUtils.dp2px(10));
        mRecyclerView.setBackgroundColor(Color.TRANSPARENT);
    }

    public void search(String word) {
        mWord = word;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_recyclerview_no_bgc;
    }

    public void showEmpty() {
        mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.empty_state_search),noSearchResult());
    }

    public void setParentFragmentIndex(int index) {
        if (getParentFragment() != null) {
            // Only a SearchLiveResultFragment parent is asked to switch; with any other parent, or
            // none, the call has no effect.
            if (getParentFragment() instanceof SearchLiveResultFragment) {
                ((SearchLiveResultFragment) getParentFragment()).setCurrentIndex(index);
            }
        }
    }

    public String noSearchResult() {
        return "暂无相关内容";
    }
}
