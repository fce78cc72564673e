/*
 * Shows the given image strings as a swipeable full-screen gallery, with a page label that tracks
 * the pager. enter() packs the list and a zero-based start index into Intent extras. initData
 * copies them into pics, hands that same list to an ImageViewerSimpleFragmentAdapter and jumps to
 * the start page. initView sets up the window and the listener that relabels each selected page.
 * The adapter calls onActivityBackPressed when a photo is tapped, and onDestroy makes it drop its
 * cached page views.
 */
package com.branezo.liveapp.commom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.widget.PreviewViewPager;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.utils.ResourceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片查看
 */
public class ImageViewerActivity extends BaseActivity implements ImageViewerSimpleFragmentAdapter.OnCallBackActivity {

    public static final String EXTRA_PIC_LIST = "extra_pic_list";
    public static final String EXTRA_CURRENT_POSITION = "extra_current_position";

    @BindView(R.id.page_index)
    public TextView pageIndex;

    @BindView(R.id.preview_view_pager)
    public PreviewViewPager previewViewPager;

    public ImageViewerSimpleFragmentAdapter adapter;

    public List<String> pics = new ArrayList<>();

    /**
     * position is zero-based. FLAG_ACTIVITY_NEW_TASK is added only when the context is not an
     * Activity, because Android refuses to start an activity from such a context, for example an
     * application context, without it.
     */
    public static void enter(Context mContext, ArrayList<String> pics, int position) {
        Intent intent = new Intent(mContext, ImageViewerActivity.class);
        intent.putStringArrayListExtra(EXTRA_PIC_LIST, pics);
        intent.putExtra(EXTRA_CURRENT_POSITION, position);
        if (mContext instanceof Activity) {
            mContext.startActivity(intent);
        } else {
            mContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public boolean darkFont() {
        return false;
    }

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_viewer;
    }

    @Override
    public void initData() {
        // Without an intent or the extra, the viewer opens on page 0; a null list leaves pics
        // empty, so the label is built with page 1 of a total of 0.
        int currentPosition = 0;
        if (getIntent() != null) {
            ArrayList<String> picList = getIntent().getStringArrayListExtra(EXTRA_PIC_LIST);
            if (picList != null) {
                pics.addAll(picList);
            }
            currentPosition = getIntent().getIntExtra(EXTRA_CURRENT_POSITION, 0);
        }
        adapter = new ImageViewerSimpleFragmentAdapter(this);
        // The adapter keeps this same list object rather than a copy, so later changes to pics
        // change what it reports through getCount.
        adapter.bindData(pics);
        previewViewPager.setAdapter(adapter);
        previewViewPager.setCurrentItem(currentPosition);
        // The label takes a one-based page number and the total, e.g. start index 2 with five pics
        // gives 3 and 5.
        pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, (currentPosition + 1), pics.size()));
    }

    @Override
    public void initView() {
        // Full screen with a transparent status bar over the images and a black navigation bar.
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarColor(R.color.transparent)
                .navigationBarColor(R.color.black)
                .init();

        previewViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Runs for every selected page, swiped or set in code; position is zero-based,
                // hence the +1.
                pageIndex.setText(ResourceUtils.getString(R.string.args_page_index_image_viewer, (position + 1), pics.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onActivityBackPressed() {
        // Reached when the adapter reports a tap on a photo, so a tap closes the viewer the same
        // way the back key does.
        onBackPressed();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before initData created the adapter;
        // nulling the field releases the adapter and its cached views.
        if (adapter != null) {
            adapter.clear();
            adapter = null;
        }

    }
}
