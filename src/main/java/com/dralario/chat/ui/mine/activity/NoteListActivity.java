/*
 * Shows one note category's notes as a paged list, with keyword search, a dropdown to switch
 * category, a menu to create notes, enter edit mode or change order, and multi-select deletion.
 * Every page request goes through CommonViewModel.requestCateNoteList with mPage, the category id
 * and keyWord. The observers set up in initData fill mItems or searchResult, swap the adapter
 * between them, and advance mPage. The plain list, search, refresh and load-more all share that
 * one mPage counter. initData reads noteCategory, so initView must already have set it from the
 * intent.
 */
package com.dralario.chat.ui.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.mine.adapter.NoteCountViewBinder;
import com.dralario.chat.ui.mine.adapter.NoteItemViewBinder;
import com.dralario.chat.ui.mine.model.Note;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.popup.NoteCategoryListPopupMenu;
import com.dralario.chat.widget.popup.NoteEditPopup;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 笔记内容列表
 */
public class NoteListActivity extends BaseRecyclerViewActivity {

    /**
     * Intent extra keys written by enter and read back in initView.
     */
    public static final String EXTRA_CATE = "extra_cate";
    public static final String EXTRA_CATE_LIST = "extra_cate_list";
    public static final String EXTRA_PAGE = "extra_page";
    public @BindView(R.id.iv_more) ImageView ivMore;
    public @BindView(R.id.tv_right) TextView tvRight;

    /**
     * Next page to request. It is reset to 1 by refresh and doSearch, and incremented by the list
     * observers after each non-empty page.
     */
    public int mPage = 1;
    /**
     * Next page of categories for the dropdown's load-more. It starts from EXTRA_PAGE and grows
     * only when a page returns categories.
     */
    public int mCatePage = 1;
    public CommonViewModel commonViewModel;
    public NoteCategoryListPopupMenu categoryListPopupMenu;
    public ArrayList<NoteCategories> noteCategories;
    public NoteItemViewBinder noteViewBinder;
    public boolean isEditState;
    /**
     * Notes ticked in edit mode, kept in step by onSelectItem. It is cleared by cancelEdit or
     * after a successful delete.
     */
    public List<Note> deleteList = new ArrayList<>();
    public @BindView(R.id.edit_search) EditText editSearch;
    public @BindView(R.id.iv_clear_input) ImageView ivClearInput;
    public @BindView(R.id.fl_delete) FrameLayout flDelete;
    public @BindView(R.id.iv_add) ImageView ivAdd;

    /**
     * Null or empty means the plain list is shown. Otherwise the search results are shown, and
     * onResume skips its reload.
     */
    public String keyWord;
    public List<Note> searchResult = new ArrayList<>();
    /**
     * Position of the current category in noteCategories, handed to the dropdown when it is first
     * built.
     */
    public int seletedIndex = 0;

    public static void enter(Context context, NoteCategories category, ArrayList<NoteCategories> list, int page) {
        Intent intent = new Intent(context, NoteListActivity.class);
        intent.putExtra(EXTRA_CATE, category);
        intent.putParcelableArrayListExtra(EXTRA_CATE_LIST, list);
        intent.putExtra(EXTRA_PAGE, page);
        // From an Activity, SINGLE_TOP|CLEAR_TOP reuses an instance already in the back stack.
        // From any other Context, Android requires NEW_TASK to start an activity.
        if (context instanceof Activity) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public NoteCategories noteCategory;
    public @BindView(R.id.rl_header) RelativeLayout rlHead;

    @Override
    public void loadMore() {
        // mPage has already been advanced by the observer, so this asks for the page after the
        // last one received.
        commonViewModel.requestCateNoteList(mPage, noteCategory.getId(), keyWord);
    }

    @Override
    public void refresh() {
        mPage = 1;
        // A page that ended the list left noMoreData set, so it is cleared here to allow load-more
        // again.
        mRefreshLayout.setNoMoreData(false);
        commonViewModel.requestCateNoteList(mPage, noteCategory.getId(), keyWord);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        // noteCategory is dereferenced below without a null check, so EXTRA_CATE must be present.
        noteCategory = getIntent().getParcelableExtra(EXTRA_CATE);
        noteCategories = getIntent().getParcelableArrayListExtra(EXTRA_CATE_LIST);
        mCatePage = getIntent().getIntExtra(EXTRA_PAGE, 1);
        if (noteCategories == null) {
            noteCategories = new ArrayList<>();
        } else {
            // Marks the entry whose id matches the current category as selected. If two entries
            // match, the later index ends up in seletedIndex.
            int i = 0;
            for (NoteCategories cate : noteCategories) {
                if (cate.getId() == noteCategory.getId()) {
                    cate.setSelected(true);
                    seletedIndex = i;
                }
                i++;
            }
        }
        tvTitle.setText(noteCategory.getCategory());
        tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourceUtils.getDrawableById(R.drawable.ic_expand_notelist_nav), null);
        tvTitle.setCompoundDrawablePadding(ResourceUtils.dp2px(4.0F));
        tvTitle.setOnClickListener(v -> showCatePopup());
        // ignoreIds is passed to mStateLayout.showEmpty in the empty-state calls below.
        ignoreIds.add(R.id.toolbar);
        ignoreIds.add(R.id.iv_add);
        noteViewBinder = new NoteItemViewBinder();
        // Item clicks open the editor for that note. Selection toggles keep deleteList matching
        // each note's isSelect flag.
        noteViewBinder.setOnClickListener(new NoteItemViewBinder.OnClickListener() {

            @Override
            public void onItemClick(int position, Note note) {
                NoteEditActivity.enter(NoteListActivity.this, noteCategory, note);
            }

            @Override
            public void onSelectItem(int position, Note note) {
                if (note.isSelect()) {
                    deleteList.add(note);
                } else {
                    deleteList.remove(note);
                }
            }
        });
        // The adapter picks a binder by item class, so Note and Integer items can share one list.
        mAdapter.register(Note.class, noteViewBinder);
        mAdapter.register(Integer.class, new NoteCountViewBinder(this));
        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Runs on the IME search action or on an Enter key-up. Empty input shows a toast but
            // still consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (null != event && KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                    && KeyEvent.ACTION_UP == event.getAction())) {
                if (Utils.isEditTextEmpty(editSearch)) {
                    ChatToastUtils.showCenter(R.string.toast_please_input_search_content);
                    return true;
                }
                keyWord = editSearch.getText().toString();
                doSearch();
                return true;
            }
            return false;
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box leaves search and puts the plain list back without refetching.
                // This also runs when clearInput sets the text to "".
                if (s.toString().length() == 0) {
                    keyWord = null;
                    ivClearInput.setVisibility(View.GONE);
                    if (mItems.size() > 0) {
                        mAdapter.setItems(mItems);
                        mAdapter.notifyDataSetChanged();
                        showContent();
                        // Rebuilds mPage from the plain list size, treating 10 as the page size.
                        // For example, 20 items gives 20/10+1 = 3, and 25 items gives 25/10+2 = 4.
                        if (mItems.size() % 10 == 0) {
                            mPage = mItems.size() / 10 + 1;
                        } else {
                            mPage = mItems.size() / 10 + 2;
                        }
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        // No plain items are held, so page 1 is fetched instead.
                        refresh();
                    }
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                }
            }
        });

        // Tapping the list's margin or starting to scroll hides the keyboard opened by the search
        // box.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, v -> {
            KeyboardUtil.hide(this, editSearch);
            editSearch.clearFocus();
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    KeyboardUtil.hide(NoteListActivity.this, editSearch);
                }
            }
        });
        Utils.editCursorHideDefault(editSearch);
    }

    private void doSearch() {
        // Starts the search at page 1. The search observer then sets noMoreData from the
        // response's next flag.
        mPage = 1;
        commonViewModel.requestCateNoteList(mPage, noteCategory.getId(), keyWord);
    }

    private void showCatePopup() {
        // The popup and its LiveData observer are built only once, so repeat opens do not stack
        // observers. Later opens reuse the same popup.
        if (categoryListPopupMenu == null) {
            categoryListPopupMenu = new NoteCategoryListPopupMenu(this, noteCategories, seletedIndex);
            categoryListPopupMenu.setRefreshLayoutListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    commonViewModel.requestNoteCateList(mCatePage, null);
                }
            });
            commonViewModel.noteCateListResult().observe(NoteListActivity.this, result -> {
                if (null != result && null != result.getData() && !Utils.isEmpty(result.getData().getCategories())) {
                    // Only a non-empty category page moves mCatePage on, so an empty reply is
                    // requested again on the next load-more.
                    mCatePage++;
                }
                if (null != categoryListPopupMenu) {
                    categoryListPopupMenu.setData(result);
                }
            });
        }
        categoryListPopupMenu.showAsDropDown(rlHead);
        // Re-set on every open. Picking a category switches noteCategory and the title, then asks
        // the refresh layout to refresh.
        categoryListPopupMenu.setOnItemClickListener((position, category) -> {
            noteCategory = category;
            tvTitle.setText(category.getCategory());
            mRefreshLayout.autoRefresh();
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 on each resume, for example after returning from NoteEditActivity. It
        // does this only when no search is active, so search results are not replaced.
        if (TextUtils.isEmpty(keyWord)) {
            refresh();
        }
    }

    @Override
    public void initData() {
        super.initData();
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // Handles plain-list pages. Page 1 replaces mItems. Later pages are appended and announced
        // as a range insert starting at size minus count: 10 held plus 10 new inserts at 10 with
        // count 10.
        commonViewModel.cateNoteListResult().observe(this, result -> {
            if (null != result && null != result.getData() && !Utils.isEmpty(result.getData().getContents())) {
                if (mPage == 1) {
                    mItems.clear();
                }
                mItems.addAll(result.getData().getContents());
                if (mPage == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(mItems.size() - result.getData().getContents().size(), result.getData().getContents().size());
                }
                if (mStateLayout.getCurrentState() != 1) {
                    showContent();
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(true);
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
                // A next value of 1 means more pages exist. Any other value stops load-more.
                mRefreshLayout.setNoMoreData(result.getData().getNext() != 1);
                mPage++;
            } else {
                // An empty or failed reply shows the empty state on page 1. On later pages it ends
                // load-more and marks the list finished.
                if (mPage == 1) {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh(false);
                    }
                    showEmpty();
                } else {
                    mRefreshLayout.finishLoadMore(false);
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        });
        // Handles search pages in the same way, but into searchResult. Page 1 also makes
        // searchResult the adapter's list.
        commonViewModel.cateNoteListSearchResult().observe(this, result -> {
            if (null != result && null != result.getData() && !Utils.isEmpty(result.getData().getContents())) {
                if (mPage == 1) {
                    searchResult.clear();
                }
                searchResult.addAll(result.getData().getContents());
                if (mPage == 1) {
                    mAdapter.setItems(searchResult);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(searchResult.size() - result.getData().getContents().size(), result.getData().getContents().size());
                }
                if (mStateLayout.getCurrentState() != 1) {
                    showContent();
                }
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(true);
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (result.getData().getNext() != 1) {
                    mRefreshLayout.setNoMoreData(true);
                } else {
                    mRefreshLayout.setNoMoreData(false);
                }
                mPage++;
            } else if (mPage == 1) {
                searchResult.clear();
                mAdapter.setItems(searchResult);
                mAdapter.notifyDataSetChanged();
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(false);
                }
                mStateLayout.showEmpty(null, getString(R.string.search_no_result), ignoreIds);
            } else {
                mRefreshLayout.finishLoadMore(false);
                mRefreshLayout.setNoMoreData(true);
            }
        });

        commonViewModel.deleteNoteContentResult().observe(NoteListActivity.this, result -> {
            // Deleted notes are removed from mItems and searchResult only on success. Edit mode ends either way.
            if (null != result && result.isOk()) {
                mItems.removeAll(deleteList);
                searchResult.removeAll(deleteList);
                deleteList.clear();
                ChatToastUtils.showCenter(R.string.delete_note_content_success);
            } else {
                if (null != result && !TextUtils.isEmpty(result.getMsg())) {
                    ChatToastUtils.showCenter(result.getMsg());
                } else {
                    ChatToastUtils.showCenter(R.string.delete_note_content_fail);
                }
            }
            // Always leaves edit mode. The showContent or showEmpty call that follows undoes the
            // control lock set by showLoading in onConfirm.
            noteViewBinder.setEditState(false);
            mAdapter.notifyDataSetChanged();
            isEditState = false;
            switchEditSate();
            if (mItems.size() == 0) {
                showEmpty();
            } else {
                showContent();
            }
        });
        // First load when the screen opens. keyWord is normally still null here, so this fetches
        // the plain list from page 1.
        commonViewModel.requestCateNoteList(mPage, noteCategory.getId(), keyWord);
    }

    /**
     * The currently open menu popup. Tapping iv_more again while it shows dismisses it.
     */
    public NoteEditPopup popup;

    @OnClick({R.id.iv_more})
    public void showEditMenu() {
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
            popup = null;
            return;
        }
        popup = new NoteEditPopup(this, new NoteEditPopup.OnMenuClickListener() {
            @Override
            public void onCreateNote() {
                NoteEditActivity.enter(NoteListActivity.this, noteCategory, null);
            }

            @Override
            public void onEdit() {
                noteViewBinder.setEditState(true);
                mAdapter.notifyDataSetChanged();
                isEditState = true;
                switchEditSate();
            }

            @Override
            public void onSwitchOrder(int order) {
                // Stores the chosen order under key_note_order, then reloads page 1.
                MMKVUtils.putInt("key_note_order", order);
                refresh();
            }
        });
        // Places the popup at the top end of the state layout, at action bar plus status bar
        // height, less 20dp.
        int y = ImmersionBar.getActionBarHeight(this) + ImmersionBar.getStatusBarHeight(this) - ResourceUtils.dp2px(20.0F);
        popup.showAtLocation((StateRelativeLayout) mStateLayout, Gravity.TOP | Gravity.END, 0, y);
        popup.setCreateNewText(R.string.create_new_note);
        // ivMore stays disabled while the menu is open. It is re-enabled 50 ms after dismiss, and
        // only if the activity is not destroyed.
        ivMore.setEnabled(false);
        popup.setOnDismissListener(() -> ivMore.postDelayed(() -> {
            if (!isDestroyed && ivMore != null) {
                ivMore.setEnabled(true);
            }
        }, 50L));
    }

    @OnClick({R.id.iv_clear_input})
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which leaves search mode.
        editSearch.setText("");
        editSearch.setSelection(0);
    }

    private void switchEditSate() {
        // Edit mode shows tv_right and the delete bar and hides the more button. Leaving edit mode
        // reverses all three.
        if (isEditState) {
            tvRight.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            flDelete.setVisibility(View.VISIBLE);
        } else {
            tvRight.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            flDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_note_list;
    }

    @OnClick({R.id.iv_add})
    public void onCreateNewNote() {
        NoteEditActivity.enter(this, noteCategory, null);
    }

    @OnClick({R.id.tv_right})
    public void cancelEdit() {
        // Leaves edit mode, empties deleteList and unticks every note in mItems so the checkboxes
        // redraw cleared.
        isEditState = false;
        switchEditSate();
        if (deleteList != null) {
            deleteList.clear();
            for (Note note : (List<Note>) (List) mItems) {
                note.setSelect(false);
            }
        }
        noteViewBinder.setEditState(false);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.fl_delete})
    public void onDelete() {
        // Deletion needs at least one ticked note. Otherwise only a toast is shown.
        if (Utils.isEmpty(deleteList)) {
            ChatToastUtils.showCenter(R.string.toast_select_delete_note_first);
            return;
        }
        SimpleConfirmDialog confirmDialog = new SimpleConfirmDialog(this);
        confirmDialog.show();
        confirmDialog.setTip(getString(R.string.note_content_delete_tips));
        confirmDialog.setOnClickListener(new BaseDialog.OnClickListener() {
            @Override
            public void onCancel() {
                noteViewBinder.setEditState(false);
                mAdapter.notifyDataSetChanged();
                isEditState = false;
                switchEditSate();
            }

            @Override
            public void onConfirm() {
                // Sends the ids of all ticked notes as one JSONArray. The delete observer in
                // initData handles the reply, and showLoading locks the controls until then.
                JSONArray ids = new JSONArray();
                for (Note item : deleteList) {
                    ids.put(item.getId());
                }
                commonViewModel.deleteNoteContent(ids);
                showLoading();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != categoryListPopupMenu) {
            // The dropdown exists only if showCatePopup ever ran.
            categoryListPopupMenu.destroy();
        }
    }

    /**
     * Shows the empty-note message and re-enables the controls that showLoading disabled.
     */
    @Override
    public void showEmpty() {
        mStateLayout.showEmpty(null, getString(R.string.empty_note_content), ignoreIds);
        editSearch.setEnabled(true);
        ivMore.setEnabled(true);
        tvRight.setEnabled(true);
    }

    @Override
    public void showContent() {
        super.showContent();
        // Also hides the delete bar, so any call to showContent clears it even in edit mode.
        flDelete.setVisibility(View.GONE);
        editSearch.setEnabled(true);
        ivMore.setEnabled(true);
        tvRight.setEnabled(true);
    }

    @Override
    public void showLoading() {
        // Disables search, the more button and tv_right while a request is pending.
        super.showLoading();
        editSearch.setEnabled(false);
        ivMore.setEnabled(false);
        tvRight.setEnabled(false);
    }
}
