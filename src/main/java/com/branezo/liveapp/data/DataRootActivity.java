/*
 * Shows the data centre screen. enter puts a league id, a sport type and a comp flag into the
 * intent. initView reads them back, styles the status bar, and adds a DataRootFragment built from
 * those values only when the content container is empty. A one-shot layout listener then lays a
 * back button over that container on its first layout pass. onStop detaches the listener if it is
 * still registered.
 */
package com.branezo.liveapp.data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.utils.ResourceUtils;

public class DataRootActivity extends BaseActivity {

    @BindView(R.id.content)
    public FrameLayout frameLayout;
    /**
     * Set once the back button has been added. Later layout passes that reach the listener see it
     * and only unregister.
     */
    public boolean addBack = false;
    public static String EXTRA_LEAGUE_ID = "EXTRA_LEAGUE_ID";
    public static String EXTRA_SPORT_TYPE = "EXTRA_SPORT_TYPE";
    public static String EXTRA_IS_COMP = "EXTRA_IS_COMP";
    public int leagueId;
    public int sportType;
    public boolean isComp;

    public static void enter(Context context, int SportType, boolean isComp, int leagueId) {
        Intent intent = new Intent(context, DataRootActivity.class);
        intent.putExtra(EXTRA_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRA_SPORT_TYPE, SportType);
        intent.putExtra(EXTRA_IS_COMP, isComp);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        // Missing extras fall back to 0, 0 and false, for example when the activity is started
        // without enter.
        leagueId = getIntent().getIntExtra(EXTRA_LEAGUE_ID, 0);
        sportType = getIntent().getIntExtra(EXTRA_SPORT_TYPE, 0);
        isComp = getIntent().getBooleanExtra(EXTRA_IS_COMP, false);

        ImmersionBar.with(this)
                .keyboardEnable(false)
                .statusBarColorInt(0)
                .statusBarDarkFont(false)
                .navigationBarColorInt(Color.WHITE)
                .init();

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        FootBallDataTab type = new FootBallDataTab();
        type.setType(1);
        // After recreation the fragment manager has already restored the fragment into
        // R.id.content, so this check stops a second copy from being stacked. In that case the
        // transaction is committed empty.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            ft.add(R.id.content, DataRootFragment.getInstance(sportType, isComp, leagueId));
        }
        ft.commit();

        // Adding the button inside a layout callback defers it until the container has been laid
        // out. The listener removes itself on this first run.
        listener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // 布局变化之后的回调
            if (addBack && listener != null) {
                frameLayout.removeOnLayoutChangeListener(listener);
                return;
            }
            addBack = true;
            ImageView back = new ImageView(DataRootActivity.this);
            // The button is 44dp tall and its top margin equals the status bar height, so it sits
            // just below the status bar over the fragment's content.
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, ResourceUtils.dp2px(44));
            params1.setMargins(0, ImmersionBar.getStatusBarHeight(DataRootActivity.this), 0, 0);
            back.setPadding(ResourceUtils.dp2px(15), 0, ResourceUtils.dp2px(15), 0);
            back.setImageResource(R.drawable.login_back_white);
            back.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            back.setOnClickListener(v1 -> onBackPressed());
            frameLayout.addView(back, params1);
            // The fragment's views were added first, so the button is brought to the front to stay
            // drawn and clickable above them.
            frameLayout.bringChildToFront(back);
            if (listener != null) {
                frameLayout.removeOnLayoutChangeListener(listener);
            }
        };

        frameLayout.addOnLayoutChangeListener(listener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data;
    }

    @Override
    public void initData() {

    }

    @Override
    public boolean darkFont() {
        return false;
    }

    public View.OnLayoutChangeListener listener;

    @Override
    public int setStatusBarColorInt() {
        return 0;
    }

    /**
     * Unregisters the listener if the screen stops before the first layout pass has run it.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (listener != null) {
            frameLayout.removeOnLayoutChangeListener(listener);
        }
    }
}
