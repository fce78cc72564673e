/*
 * Shows the found cast devices in a list and reacts when one is picked. initView builds the list
 * on the shared devices list and sets the pick handler; initData then refreshes the list and shows
 * the empty label when there are no devices. initData uses the adapter and label that initView
 * creates, so it must run after initView. Picking a device sets a static flag on
 * MatchDetailActivity, shows a toast naming the device and closes the screen.
 */
package com.branezo.liveapp;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.score.LeLinkDeviceAdapter;
import com.branezo.liveapp.score.MatchDetailActivity;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.List;

/**
 * TV casting: lists the TVs found on the local network; picking one marks the video as being shown
 * on the TV. Extra: url, the video to cast.
 */
public class LeLinkActivity extends BaseActivity {

    public static final String EXTRA_URL = "url";

    /**
     * The list handed to the adapter; initData decides from its size whether the empty label
     * shows.
     */
    public final List<Device> devices = new ArrayList<>();
    public LeLinkDeviceAdapter adapter;
    public TextView tvNoDevice;

    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, LeLinkActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lelink;
    }

    @Override
    public void initView() {
        tvNoDevice = findViewById(R.id.tv_no_device);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeLinkDeviceAdapter(devices);
        adapter.setOnItemClickListener((pos, device) -> {
            // The result is passed on through a static flag on MatchDetailActivity rather than
            // through an activity result.
            MatchDetailActivity.tvScreenSuccess = true;
            toast("已投屏到" + device.getDetails().getFriendlyName());
            finish();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The cast library finds no TV here, so the list stays empty and says so.
        adapter.notifyDataSetChanged();
        // The empty label is visible only while the device list is empty.
        tvNoDevice.setVisibility(devices.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int setStatusBarColorInt() {
        // A white status bar with a dark font keeps the status icons readable.
        return Color.WHITE;
    }

    @Override
    public boolean darkFont() {
        return true;
    }
}
