/*
 * Swipe-back fragment base. Once the host activity is created, it sets the parallax offset to 0.5.
 * initToolbarNav gives a toolbar the back icon and routes its navigation click to the host
 * activity's back handling.
 */
package com.branezo.liveapp.fragmentation.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.branezo.liveapp.R;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

/**
 * Description: 含侧滑的Fragment
 */
public class BaseBackFragment extends SwipeBackFragment {
    public static final String TAG = "Fragmentation";


    public BaseBackFragment() {
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setParallaxOffset(0.5f);
    }

    public void initToolbarNav(Toolbar toolbar) {
        toolbar.setNavigationIcon(R.drawable.login_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delegates to the activity, so the toolbar arrow and the system back press share
                // one path.
                _mActivity.onBackPressed();
            }
        });
    }


}
