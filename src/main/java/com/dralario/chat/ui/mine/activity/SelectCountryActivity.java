/*
 * Shows a list of country codes and returns the one the user picks. The first four entries of the
 * cities_code resource appear at the top, and the full list follows under letter headers. The list
 * mixes CityCode rows and String headers, and each is drawn by the binder registered for its
 * class. Picking a row saves the code under key_country_code in MMKV, puts it in the code extra
 * and finishes with RESULT_OK.
 */
package com.dralario.chat.ui.mine.activity;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewActivity;
import com.dralario.chat.ui.contact.adapter.SelectCountryInitialItemViewBinder;
import com.dralario.chat.ui.contact.adapter.SelectCountryItemViewBinder;
import com.dralario.chat.ui.mine.model.CityCode;
import com.dralario.chat.ui.mine.model.CityCodeGroup;
import com.dralario.chat.utils.MMKVUtils;
import com.dralario.chat.utils.ResourceUtils;
import com.dralario.chat.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectCountryActivity extends BaseRecyclerViewActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_country;
    }

    @Override
    public RecyclerView.LayoutManager initLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(ResourceUtils.getString(R.string.title_select_country));
        SelectCountryItemViewBinder selectCountryItemViewBinder = new SelectCountryItemViewBinder();
        selectCountryItemViewBinder.setOnItemClick((position, item) -> {
            MMKVUtils.setString("key_country_code", item.getCode());
            Intent intent = new Intent();
            intent.putExtra("code", item.getCode());
            setResult(RESULT_OK, intent);
            finish();
        });
        SelectCountryInitialItemViewBinder selectCountryInitialItemViewBinder = new SelectCountryInitialItemViewBinder();
        mAdapter.register(CityCode.class, selectCountryItemViewBinder);
        // Headers are plain Strings in mItems, so this registration is what makes them show as
        // initial rows.
        mAdapter.register(String.class, selectCountryInitialItemViewBinder);

    }

    @Override
    public void initData() {
        super.initData();
        List<CityCode> cityCodeArrayList = new ArrayList<>();

        String[] cities_code = ResourceUtils.getStringArray(R.array.cities_code);
        for (String res : cities_code) {
            // Each entry must be two comma-separated fields; entries with any other count are
            // skipped.
            String[] split = res.split(",");
            if (split.length == 2) {
                cityCodeArrayList.add(new CityCode(split[0], split[1]));
            }
        }

        /*
         * 最前面的常用城市
         */
        ArrayList<CityCode> hotCityCodes = new ArrayList<>(cityCodeArrayList.subList(0, 4));
        // The hot list copies the first four parsed entries, so the resource needs at least four
        // well-formed items; those entries still appear again in their letter groups.
        List<CityCodeGroup> cityItemsGroup = Utils.groupingCityCodes(cityCodeArrayList);//按首字母分组

        // Groups are ordered by ToPinyinAndGetFirstChar of each group's letter.
        Collections.sort(cityItemsGroup, (item, item1) -> Utils.ToPinyinAndGetFirstChar(item.getLetter()).compareTo(//排序
                Utils.ToPinyinAndGetFirstChar(item1.getLetter())));
        // A header is added only when the letter changes; for example, groups A, A, B give headers
        // A and B, with the rows of both A groups under the first A.
        String nowInitial = null;
        // Hot entries go first, with no header above them.
        mItems.addAll(hotCityCodes);
        for (CityCodeGroup group : cityItemsGroup) {
            String getCurrentInitial = group.getLetter();
            if (nowInitial == null) {

                mItems.add(getCurrentInitial);
                nowInitial = getCurrentInitial;
            } else if (!nowInitial.equals(getCurrentInitial)) {

                mItems.add(getCurrentInitial);
                nowInitial = getCurrentInitial;
            }
            mItems.addAll(group.getRelationList());
        }

        // The list is filled in one pass, so a single full refresh is enough.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refresh() {

    }

    @Override
    public void loadMore() {

    }


}
