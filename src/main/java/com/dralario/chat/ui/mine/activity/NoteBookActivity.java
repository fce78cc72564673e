/*
 * Shows the user's note categories as a paged list with keyword search, create, rename, sort order
 * and single or bulk delete. Each action calls CommonViewModel, and the observers registered in
 * initData apply the replies to mItems (the unfiltered pages) or searchResult (the filtered
 * pages). Both lists share the mPage counter, which each non-empty page advances. deleteList
 * gathers the categories to delete, either checked in edit mode or picked from the bottom menu,
 * and the delete reply removes them from both lists. The showLoading, showContent and showEmpty
 * overrides disable and re-enable the search box and toolbar buttons around requests.
 */
package com.dralario.chat.ui.mine.activity;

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
import com.dralario.chat.ui.mine.adapter.NoteCategoriesViewBinder;
import com.dralario.chat.ui.mine.model.NoteCategories;
import com.dralario.chat.ui.mine.model.NoteColor;
import com.dralario.chat.ui.mine.viewModel.CommonViewModel;
import com.dralario.chat.utils.ChatToastUtils;
import com.dralario.chat.utils.KeyboardUtil;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;
import com.dralario.chat.widget.RecyclerMarginClickHelper;
import com.dralario.chat.widget.bottompopumenu.BottomNotePopupMenu;
import com.dralario.chat.widget.dialog.BaseDialog;
import com.dralario.chat.widget.dialog.CreateNoteDialog;
import com.dralario.chat.widget.dialog.RenameNoteDialog;
import com.dralario.chat.widget.dialog.SimpleConfirmDialog;
import com.dralario.chat.widget.popup.NoteEditPopup;
import com.veldetor.statelayout.StateRelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 笔记本
 */
public class NoteBookActivity extends BaseRecyclerViewActivity {
    @BindView(R.id.iv_more)
    public ImageView ivMore;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.edit_search)
    public EditText editSearch;
    @BindView(R.id.iv_clear_input)
    public ImageView ivClearInput;
    @BindView(R.id.fl_delete)
    public FrameLayout flDelete;
    /**
     * Next page number to request. It starts at 1, refresh and doSearch reset it to 1, and both
     * list observers add 1 after each non-empty page. The unfiltered list and the search results
     * share it, so clearing the search box recomputes it from mItems.
     */
    public int mPage = 1;
    public CommonViewModel commonViewModel;
    public NoteCategoriesViewBinder binder;
    /**
     * True while the list is in multi-select mode; switchEditSate reads it to choose which toolbar
     * controls are visible.
     */
    public boolean isEditState = false;
    public NoteEditPopup popup;
    /**
     * Palette for the create and rename dialogs, taken from the color reply or from
     * createDefaultColor when that reply is empty or has not arrived.
     */
    public NoteColor[] noteColorArrays;
    /**
     * Search term passed to every list request; null means the unfiltered list.
     */
    public String keyWord;
    /**
     * Separate backing list for the adapter while a search is showing, so mItems keeps the
     * unfiltered pages for when the search is cleared.
     */
    public List<NoteCategories> searchResult = new ArrayList<>();
    /**
     * Categories that the next delete reply removes from both lists; kept until that reply
     * arrives.
     */
    public List<NoteCategories> deleteList = new ArrayList<>();

    @Override
    public void loadMore() {
        // mPage was already advanced past the last loaded page by the observer, so this asks for
        // the following page with the current keyword.
        commonViewModel.requestNoteCateList(mPage, keyWord);
    }

    @Override
    public void refresh() {
        mPage = 1;
        // A previous last page set no-more-data, so paging has to be re-enabled for the reload
        // from page 1.
        mRefreshLayout.setNoMoreData(false);
        commonViewModel.requestNoteCateList(mPage, keyWord);
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notebook;
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(R.string.title_setting_item_notebook);
        ignoreIds.add(R.id.toolbar);
        // Keeps the search box and buttons disabled until the first list reply arrives.
        showLoading();

        binder = new NoteCategoriesViewBinder();
        binder.setOnClickListener(new NoteCategoriesViewBinder.OnClickListener() {
            @Override
            public void onClickMenu(int position, NoteCategories noteCategories) {
                showBottomMenu(position, noteCategories);
            }

            @Override
            public void onSelectItem(int position, NoteCategories item) {
                // The binder has already flipped the selected flag, so the flag tells whether to
                // add the item to deleteList or remove it.
                if (item.isSelected()){
                    deleteList.add(item);
                }else {
                    deleteList.remove(item);
                }
            }

            @Override
            public void onItemClick(int position, NoteCategories item) {
                ArrayList<NoteCategories> list = new ArrayList<>();
                // mItems holds plain Objects, so only NoteCategories entries are copied. The
                // unfiltered list and the current mPage are passed on even while search results
                // are showing.
                for (Object o : mItems) {//区分不同类型
                    if (o instanceof NoteCategories)
                        list.add((NoteCategories) o);
                }
                NoteListActivity.enter(NoteBookActivity.this, item, list, mPage);
            }
        });
        mAdapter.register(NoteCategories.class, binder);

        editSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Reacts to the keyboard's search action or to an Enter key release; returning true
            // consumes the event so no other handling runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP)) {
                // An empty box shows a toast and starts no search.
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box leaves search: the adapter goes back to mItems, and mPage is
                // recomputed assuming 10 items per page.
                if (editable.toString().length() == 0) {
                    keyWord = null;
                    ivClearInput.setVisibility(View.GONE);
                    if (mItems.size() > 0) {
                        mAdapter.setItems(mItems);
                        mAdapter.notifyDataSetChanged();
                        showContent();
                        // Example: 20 items gives 20 / 10 + 1 = 3, and 25 items gives 25 / 10 + 2
                        // = 4.
                        if (mItems.size() % 10 == 0)
                            mPage = mItems.size() / 10 + 1;
                        else
                            mPage = mItems.size() / 10 + 2;
                        mRefreshLayout.setNoMoreData(false);
                    } else {
                        // With no unfiltered items loaded yet, page 1 is fetched instead.
                        refresh();
                    }
                } else {
                    ivClearInput.setVisibility(View.VISIBLE);
                }
            }
        });
        Utils.editCursorHideDefault(editSearch);
        // Tapping this area of the list hides the keyboard and removes focus from the search box.
        RecyclerMarginClickHelper.setOnMarginClickListener(mRecyclerView, v -> {
            KeyboardUtil.hide(this, editSearch);
            editSearch.clearFocus();
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any drag or fling hides the keyboard; reaching idle does nothing.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {//滚动时关闭软键盘
                    KeyboardUtil.hide(NoteBookActivity.this, editSearch);
                }
            }
        });

    }

    private void showBottomMenu(final int position, NoteCategories noteCategories) {
        BottomNotePopupMenu menu = new BottomNotePopupMenu(this, noteCategories.getCategory());
        menu.setOnMenuClickListener(new BottomNotePopupMenu.OnMenuClickListener() {
            @Override
            public void rename() {
                showRenameDialog(position, noteCategories);
            }

            @Override
            public void delete() {
                SimpleConfirmDialog dialog = new SimpleConfirmDialog(NoteBookActivity.this);
                dialog.show();
                dialog.setTip(getString(R.string.note_delete_tips,noteCategories.getCategory()));
                /**
                 * 点击事件
                 */
                dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                    @Override
                    public void onCancel() {//取消
                    }

                    @Override
                    public void onConfirm() {//确定
                        // Any edit-mode checks are cleared and deleteList is reduced to this one
                        // category, so the delete reply removes only it from the lists.
                        for (NoteCategories checked : deleteList) {
                            checked.setSelected(false);
                        }
                        deleteList.clear();
                        deleteList.add(noteCategories);
                        // A single delete sends the same JSON array of ids as a bulk delete, with
                        // one entry.
                        JSONArray jsonArray = new JSONArray();
                        jsonArray.put(noteCategories.getId());
                        commonViewModel.deleteNoteCate( jsonArray);
                        showLoading();
                    }
                });
            }

            @Override
            public void cancel() {
            }

        });
        menu.show();
    }

    private void doSearch() {
        mPage = 1;
        commonViewModel.requestNoteCateList(mPage, keyWord);
    }

    private void showRenameDialog(int position, NoteCategories noteCategories) {
        // The palette is filled lazily in case the color reply has not come back yet.
        if (Utils.isEmpty(noteColorArrays)) {
            noteColorArrays = createDefaultColor();
        }
        // Finds the palette entry whose id matches and whose color string matches ignoring case.
        // If nothing matches, colorIndex ends equal to the array length, which is 6 for the
        // default palette.
        int colorIndex = 0;
        for (NoteColor color : noteColorArrays) {
            if (noteCategories.getColorId() == color.getId() && noteCategories.getColor().equalsIgnoreCase(color.getColor())){
                break;
            }
            colorIndex++;
        }

        RenameNoteDialog dialog = new RenameNoteDialog(this, noteColorArrays,colorIndex);
        dialog.show();
        dialog.setDialogTitle(R.string.rename);
        dialog.setOnClickListener(new CreateNoteDialog.OnClickListener() {
            @Override
            public void onConfirm(String name, NoteColor color) {
                // The local object is changed before the server answers; editCateResult then swaps
                // in the returned copy.
                noteCategories.setCategory(name);
                noteCategories.setColor(color.getColor());
                noteCategories.setColorId(color.getId());
                commonViewModel.editCate(noteCategories);
                showLoading();
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setHintName(noteCategories.getCategory());
    }

    private void showCreateNoteDialog() {
        if (Utils.isEmpty(noteColorArrays)) {
            noteColorArrays = createDefaultColor();
        }

        CreateNoteDialog dialog = new CreateNoteDialog(this, noteColorArrays);
        dialog.show();
        dialog.setOnClickListener(new CreateNoteDialog.OnClickListener() {
            @Override
            public void onConfirm(String name, NoteColor color) {
                // No loading state is shown here; addNoteCateResult inserts the new category when
                // the reply comes.
                commonViewModel.addNoteCate(name, color);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        commonViewModel = new ViewModelProvider(this).get(CommonViewModel.class);
        // A null or empty color reply falls back to the built-in palette.
        commonViewModel.noteColorArraysResult().observe(this, bean -> {
            if (bean == null || Utils.isEmpty(bean.getData())) {
                noteColorArrays = createDefaultColor();
            } else {
                noteColorArrays = bean.getData();
            }
        });
        commonViewModel.searchCateListResult().observe(this, bean -> {
            // A non-empty reply is appended. Page 1 first clears searchResult and points the
            // adapter at it, while later pages only notify the inserted range. Example: 10 shown
            // plus 5 new inserts at position 10 with count 5.
            if (bean != null && bean.getData() != null && !Utils.isEmpty(bean.getData().getCategories())) {

                //添加、删除
                if (mPage == 1){
                    searchResult.clear();
                }
                searchResult.addAll(bean.getData().getCategories());
                if (mPage == 1) {
                    mAdapter.setItems(searchResult);
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(searchResult.size() - bean.getData().getCategories().size(), bean.getData().getCategories().size());
                }
                if (mStateLayout.getCurrentState() == 0)
                    showContent();
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(true);
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
                // Paging continues only when getNext returns 1; any other value marks the end of
                // the data.
                if (bean.getData().getNext() != 1) {
                    mRefreshLayout.setNoMoreData(true);
                } else
                    mRefreshLayout.setNoMoreData(false);
                mPage++;
            } else {
                // An empty or failed first page clears the earlier results and shows the empty
                // state. A later page only ends paging.
                if (mPage == 1) {
                    searchResult.clear();
                    mAdapter.setItems(searchResult);
                    mAdapter.notifyDataSetChanged();
                }
                // With nothing accumulated the empty view shows the search-no-result text.
                // Otherwise the pending load-more ends as failed and paging stops.
                if (searchResult.size() == 0) {
                    if (mRefreshLayout.isRefreshing()) {
                        mRefreshLayout.finishRefresh(false);
                    }
                    mStateLayout.showEmpty(ResourceUtils.getDrawableById(R.mipmap.ic_empty_notebook), getString(R.string.search_no_result), R.id.toolbar);
                } else {
                    mRefreshLayout.finishLoadMore(false);
                    mRefreshLayout.setNoMoreData(true);
                }
            }
        });

        commonViewModel.noteCateListResult().observe(this, bean -> {
            // Mirrors the search observer but fills mItems. Page 1 clears it, later pages append
            // and notify only the new range, and mPage advances after each non-empty page.
            if (bean != null && bean.getData() != null && !Utils.isEmpty(bean.getData().getCategories())) {

                //添加、删除
                if (mPage == 1){
                    mItems.clear();
                }
                mItems.addAll(bean.getData().getCategories());
                if (mPage == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter.notifyItemRangeInserted(mItems.size() - bean.getData().getCategories().size(), bean.getData().getCategories().size());
                }
                if (mStateLayout.getCurrentState() == 0)
                    showContent();
                if (mRefreshLayout.isRefreshing()) {
                    mRefreshLayout.finishRefresh(true);
                }
                if (mRefreshLayout.isLoading()) {
                    mRefreshLayout.finishLoadMore(true);
                }
                if (bean.getData().getNext() != 1) {
                    mRefreshLayout.setNoMoreData(true);
                } else
                    mRefreshLayout.setNoMoreData(false);
                mPage++;
            } else {
                // An empty or failed reply shows the create-notebook empty view only when nothing
                // is loaded. Unlike the search observer, a page-1 reply here does not clear
                // mItems.
                if (mItems.size() == 0) {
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

        commonViewModel.addNoteCateResult().observe(this, bean -> {
            // The new category always goes to the top, whatever sort order is set.
            mItems.add(0,bean.getData());
            mAdapter.notifyDataSetChanged();
            if (mStateLayout.getCurrentState() != 1) {
                showContent();
            }
        });

        commonViewModel.editCateResult().observe(this, bean -> {
            if (bean != null ) {
                if (bean.getData() != null){
                    // Looks up the edited category by id, casting every entry of mItems. If no id
                    // matches, index ends equal to mItems.size() and the list is left unchanged.
                    int index = 0;
                    for (Object item : mItems) {
                        if (((NoteCategories)item).getId() == bean.getData().getId()) {
                            break;
                        }
                        index++;
                    }
                    // With the stored order at 0 (also the default), the edited category moves to
                    // the top. Example: an edit at index 3 is removed there and inserted at 0.
                    // With any other order it is replaced in place.
                    if (index < mItems.size() && MMKVUtils.getInt("key_note_cate_order", 0) == 0){
                        mItems.remove(index);
                        mItems.add(0,bean.getData());
                    }else if (index < mItems.size()) {
                        mItems.set(index, bean.getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }else {
                    // A reply without data shows the server message, or a generic failure text
                    // when the message is empty.
                    if (TextUtils.isEmpty(bean.getMsg())){
                        ChatToastUtils.showCenter(R.string.toast_operation_fail);
                    }else {
                        ChatToastUtils.showCenter(bean.getMsg());
                    }
                }
            } else {
                ChatToastUtils.showCenter(R.string.toast_operation_fail);
            }
            if (mStateLayout.getCurrentState() == 0) {
                showContent();
            }
        });

        commonViewModel.deleteNoteCateResult().observe(this,ignore -> {
                // Any non-null reply counts as success and removes deleteList from both the
                // unfiltered and search lists. In either case edit mode is left and the adapter
                // redrawn.
                if (ignore != null){
                    ChatToastUtils.showCenter(R.string.delete_note_success);
                    mItems.removeAll(deleteList);
                    searchResult.removeAll(deleteList);
                    deleteList.clear();
                }else {
                    ChatToastUtils.showCenter(R.string.delete_note_fail);
                }
                binder.setEditState(false);
                mAdapter.notifyDataSetChanged();
                isEditState =false;
                switchEditSate();
            // Empty versus content is decided by mItems alone, even while search results are
            // showing.
            if (mItems.size() == 0) {
                showEmpty();
            } else {
                showContent();
            }
        });

        //请求颜色数组
        commonViewModel.requestNoteColor();
        // First load of the unfiltered list; keyWord is still null here.
        commonViewModel.requestNoteCateList(mPage, keyWord);
    }

    /**
     * Built-in six-color palette used when the server supplies none.
     */
    private NoteColor[] createDefaultColor() {
        return new NoteColor[]{
                new NoteColor("#EDC86A",1),
                new NoteColor("#F27D59",0),
                new NoteColor("#D564D2",0),
                new NoteColor("#3DBCE8",0),
                new NoteColor("#7477E0",0),
                new NoteColor("#6ACE8C",0)
        };
    }

    @OnClick(R.id.iv_clear_input)
    public void clearInput() {
        // Setting empty text fires afterTextChanged, which restores the unfiltered list.
        editSearch.setText("");
        editSearch.setSelection(0);
    }

    @OnClick(R.id.iv_more)
    public void shoEditMenu() {
        // A second tap while the popup is open only closes it.
        if (popup != null && popup.isShowing()){
            popup.dismiss();
            popup = null;
            return;
        }

        popup = new NoteEditPopup(this, new NoteEditPopup.OnMenuClickListener() {
            @Override
            public void onCreateNote() {
                showCreateNoteDialog();
            }

            @Override
            public void onEdit() {
                binder.setEditState(true);
                mAdapter.notifyDataSetChanged();
                isEditState =true;
                switchEditSate();
            }

            @Override
            public void onSwitchOrder(int order) {
                // The chosen order is stored under key_note_cate_order, which editCateResult also
                // reads, and the list is reloaded from page 1.
                MMKVUtils.putInt("key_note_cate_order", order);
                refresh();
            }
        });
        // Anchored to the top-end corner, just below the status bar and action bar and raised by
        // 20 dp.
        popup.showAtLocation((StateRelativeLayout) mStateLayout, Gravity.END | Gravity.TOP, 0, ImmersionBar.getActionBarHeight(this)+ ImmersionBar.getStatusBarHeight(this) - ResourceUtils.dp2px(20.0F));
        // The button stays disabled while the popup is open and is re-enabled 50 ms after it
        // closes. The isDestroyed check skips the view once the activity has ended.
        ivMore.setEnabled(false);
        popup.setOnDismissListener(() -> ivMore.postDelayed(() -> {
            if (!isDestroyed) {
                if (ivMore != null)
                    ivMore.setEnabled(true);
            }
        }, 50));
    }

    @OnClick(R.id.tv_right)
    public void cancelEdit() {
        // Leaves edit mode and unchecks every item, which the raw cast assumes are all
        // NoteCategories.
        isEditState =false;
        switchEditSate();
        binder.setEditState(false);
        if (deleteList != null){
            deleteList.clear();
            for (NoteCategories noteCategories : (List<NoteCategories>) (List) mItems) {
                noteCategories.setSelected(false);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.fl_delete)
    public void onDelete() {
        // A bulk delete needs at least one checked category.
        if (Utils.isEmpty(deleteList)){
            ChatToastUtils.showCenter(R.string.toast_select_delete_note_first);
        }else {
            SimpleConfirmDialog dialog = new SimpleConfirmDialog(this);
            dialog.show();
            dialog.setTip(getString(R.string.notes_delete_tips));
            /**
             * 点击事件
             */
            dialog.setOnClickListener(new BaseDialog.OnClickListener() {
                @Override
                public void onCancel() {//取消
                    // Cancelling leaves edit mode, but deleteList and the selected flags stay as
                    // they were.
                    binder.setEditState(false);
                    mAdapter.notifyDataSetChanged();
                    isEditState =false;
                    switchEditSate();
                }

                @Override
                public void onConfirm() {//确定
                    // Sends every checked id in one request. deleteList is kept so the reply can
                    // remove the same items locally.
                    JSONArray jsonArray = new JSONArray();
                    for (NoteCategories deleteItem : deleteList) {
                        jsonArray.put(deleteItem.getId());
                    }
                    commonViewModel.deleteNoteCate( jsonArray);
                    showLoading();
                }
            });
        }
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // Search and both toolbar buttons stay disabled until a content, empty or error state
        // replaces the loading state.
        editSearch.setEnabled(false);
        ivMore.setEnabled(false);
        tvRight.setEnabled(false);
    }

    @Override
    public void showEmpty() {
        editSearch.setEnabled(true);
        ivMore.setEnabled(true);
        tvRight.setEnabled(true);
        // Does not call the superclass. It shows the state layout's error view with a button that
        // opens the create dialog.
        mStateLayout.showError(R.mipmap.ic_empty_notebook, getString(R.string.empty_note_activity), getString(R.string.create_new_note_book), view -> {
            showCreateNoteDialog();
        },R.id.toolbar);
        ivMore.setEnabled(true);
        tvRight.setEnabled(true);
    }

    @Override
    public void showError(View.OnClickListener listener) {
        // Only the two toolbar buttons are re-enabled here; the search box keeps its current
        // enabled state.
        super.showError(listener);
        ivMore.setEnabled(true);
        tvRight.setEnabled(true);
    }


    @Override
    public void showContent() {
        super.showContent();
        // Showing content always hides the bulk-delete bar.
        flDelete.setVisibility(View.GONE);
        editSearch.setEnabled(true);
        ivMore.setEnabled(true);
        tvRight.setEnabled(true);
    }

    private void switchEditSate() {
        // Edit mode shows the cancel text and delete bar in place of the more icon, and normal
        // mode reverses this.
        if (isEditState){
            tvRight.setVisibility(View.VISIBLE);
            ivMore.setVisibility(View.GONE);
            flDelete.setVisibility(View.VISIBLE);
        }else {
            tvRight.setVisibility(View.GONE);
            ivMore.setVisibility(View.VISIBLE);
            flDelete.setVisibility(View.GONE);
        }
    }
}
