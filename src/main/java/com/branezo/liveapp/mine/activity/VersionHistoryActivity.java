/*
 * Shows a version history as a vertical RecyclerView list. The entries are built in code rather
 * than loaded from anywhere. onCreate calls the base class, sets a dark status bar style, and then
 * init pads for the status bar height, wires the back button and fills the list. The back button
 * closes the screen with RESULT_OK and an int extra.
 */
package com.branezo.liveapp.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseSupportActivity;
import com.branezo.liveapp.commom.util.MyStatusBarUtils;
import com.branezo.liveapp.mine.adapter.VersionRecyclerViewAdapter;
import com.branezo.liveapp.mine.entity.VersionHistory;
import com.branezo.liveapp.mine.util.LoginConst;
import com.branezo.liveapp.score.select.utils.LayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 版本历史
 */
public class VersionHistoryActivity extends BaseSupportActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init comes after super.onCreate and the status bar call, because its view lookups need
        // the layout from getLayoutId to be in place by then.
        super.onCreate(savedInstanceState);
        MyStatusBarUtils.setDarkMode(this);
        init();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_history;
    }

    private void init() {
        initStatusBarHeight_LinearLayout(R.id.layout_title);
        initTitle();
        initListView();
    }

    private void initTitle() {
        // Tapping back returns LoginConst.REQUEST_CODE_LOGIN to the caller through setResults.
        View.OnClickListener l = (v) -> setResults(LoginConst.REQUEST_CODE_LOGIN);
        findViewById(R.id.btn_back).setOnClickListener(l);
    }

    private void initListView() {

        List<List<VersionHistory>> lists = new ArrayList<List<VersionHistory>>();
        List<VersionHistory> versions = new ArrayList<VersionHistory>();

        // Only the first entry sets a version name and a date; the next two carry detail text
        // only.
        VersionHistory version = new VersionHistory();
        version.setVersionName("v1.0");
        version.setDate("2020.03.02");
        version.setDetail("1、增加比赛筛选方式，使用更方便；");
        versions.add(version);

        VersionHistory festival = new VersionHistory();
        festival.setDetail("2、社区增加新玩法，等你来探索；");
        versions.add(festival);

        VersionHistory season = new VersionHistory();
        season.setDetail("3、资讯增加比赛动态，更多赛前细节新鲜送达；");
        versions.add(season);

        // The same list object is added three times, so the adapter gets three groups with
        // identical entries, and any change to versions would show in all three.
        lists.add(versions);
        lists.add(versions);
        lists.add(versions);

        RecyclerView recycler_version_history = (RecyclerView) findViewById(R.id.recycler_version_history);
        LayoutUtil.setLinearLayoutVertical(recycler_version_history);
        VersionRecyclerViewAdapter versionListViewAdapter = new VersionRecyclerViewAdapter(this, lists);
        recycler_version_history.setAdapter(versionListViewAdapter);

    }


    /**
     * Puts the given int under the "logoutStatus" key, sets RESULT_OK and finishes. The caller
     * must read that same key.
     */
    public void setResults(int requestSetRole) {
        Intent intent = new Intent();
        intent.putExtra("logoutStatus", requestSetRole);
        setResult(RESULT_OK, intent);
        finish();
    }
}
