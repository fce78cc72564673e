/*
 * Adds a search box on top of the list fragment. After each edit, the fragment either restores the
 * subclass's full data or rebuilds tempList from the elements that addInSearch keeps, then calls
 * setSearchResult so the subclass can display them. The clear icon is visible only while the box
 * holds text. The cancel text and the clear icon both empty the box, which goes back through the
 * text watcher to showOriginal.
 */
package com.branezo.liveapp.base;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSearchRecyclerViewFragment<T> extends BaseRecyclerViewFragment {

    @BindView(R.id.edit_search)
    public EditText editText;

    @BindView(R.id.tv_cancel_search)
    public TextView tvCancel;

    @BindView(R.id.iv_clear)
    public ImageView ivClear;

    /**
     * Current search matches, cleared and rebuilt on every non-empty edit.
     */
    public List<T> tempList = new ArrayList<>();

    @Override
    public void initViews() {
        super.initViews();

        //搜索
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptiness is decided by Utils.isEditTextEmpty rather than by the editable passed
                // in.
                if (Utils.isEditTextEmpty(editText)) {
                    showOriginal();//原始数据
                    ivClear.setVisibility(View.GONE);
                } else {
                    showSearchData(editable);//搜索
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });

        //清空搜索
        View.OnClickListener clear = view -> {
            // Setting empty text fires afterTextChanged, which restores the original data and
            // hides the clear icon; no separate reset call is needed.
            editText.setText("");
            editText.setSelection(0);
        };
        tvCancel.setOnClickListener(clear);
        ivClear.setOnClickListener(clear);

    }

    private void showSearchData(CharSequence charSequence) {
        // The list is cleared before the check below. If the original data is empty, the method
        // returns without calling setSearchResult. Example: original [a, b, c] where addInSearch
        // keeps only a and c gives tempList [a, c].
        tempList.clear();
        List<T> list = getOriginalData();
        if (Utils.isEmpty(list)) return;

        for (T element : list) {
            T t = addInSearch(element, charSequence);
            if (t != null) {
                tempList.add(t);
            }
        }

        setSearchResult();
    }

    public void showOriginal() {
        resetOriginalData();
    }

    /**
     * Returns the element, or a value derived from it, to include it in the results; returning
     * null leaves the element out.
     */
    public abstract T addInSearch(T t, CharSequence charSequence);

    /**
     * 原始数据
     *
     * @return List
     */
    public abstract List<T> getOriginalData();

    /**
     * 显示原始数据
     */
    public abstract void resetOriginalData();

    /**
     * 显示搜索结果
     */
    public abstract void setSearchResult();

}
