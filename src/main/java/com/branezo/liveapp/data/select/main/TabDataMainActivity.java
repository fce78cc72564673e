/*
 * A single-fragment host screen that turns launch extras into a football or basketball data tab.
 * It then shows that tab in a DataChildFragment. The static launcher packs title, league, season,
 * comparison flag, sport type and league type into the Intent. initView reads these extras back,
 * using 0, false or null when they are absent. The fragment is added only when the container is
 * still empty.
 */
package com.branezo.liveapp.data.select.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseActivity;
import com.branezo.liveapp.data.entity.BasketBallDataTab;
import com.branezo.liveapp.data.entity.DataTab;
import com.branezo.liveapp.data.entity.FootBallDataTab;
import com.branezo.liveapp.data.subFragment.DataChildFragment;

public class TabDataMainActivity extends BaseActivity {

    public static final String EXTRA_TYPE = "extra_type";

    public static final String EXTRA_TITLE = "extra_title";

    /**
     * Holds the same key string as LeagueDetailsActivity.EXTRA_LEAGUE_TYPE. Here it carries the
     * league type, while EXTRA_TYPE carries the sport type.
     */
    public static final String EXTRA_TYPE_LEAGUE = "extra_league_type";

    public static final String EXTRA_IS_COMP = "extra_is_comp";

    public static final String EXTRA_LEAGUE_ID = "extra_league_id";

    public static final String EXTRA_CUR_SEASON_ID = "extra_cur_season_id";

    public static void startActivity(Context context, String title, int leagueId, int seasonId, boolean isComp, int type, int leagueType) {
        Intent intent = new Intent(context, TabDataMainActivity.class);
        intent.putExtra(EXTRA_TYPE_LEAGUE, leagueType);
        intent.putExtra(EXTRA_IS_COMP, isComp);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_TYPE, type);
        intent.putExtra(EXTRA_LEAGUE_ID, leagueId);
        intent.putExtra(EXTRA_CUR_SEASON_ID, seasonId);
        // Starting from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK because there is no
        // existing task to join.
        if (context instanceof Activity) {
            context.startActivity(intent);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_select_main;
    }

    @Override
    public boolean darkFont() {
        return true;
    }

    @Override
    public int setStatusBarColorInt() {
        return Color.WHITE;
    }

    @Override
    public void initView() {
        String tilte = getIntent().getStringExtra(EXTRA_TITLE);
        if (tilte != null) {
            // The inherited title view keeps its layout text when no title extra was passed.
            tvTitle.setText(tilte);
        }
        int id = getIntent().getIntExtra(EXTRA_TYPE_LEAGUE, 0);
        int type = getIntent().getIntExtra(EXTRA_TYPE, 0);
        int leagueId = getIntent().getIntExtra(EXTRA_LEAGUE_ID, 0);
        int curSeasonId = getIntent().getIntExtra(EXTRA_CUR_SEASON_ID, 0);
        boolean isComp = getIntent().getBooleanExtra(EXTRA_IS_COMP, false);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment f;
        // Sport type 1 builds a football tab and anything else, including the missing-extra
        // default 0, builds a basketball tab. The league id goes into setLeagueId for football but
        // into setId for basketball.
        if (type == 1) {
            FootBallDataTab footBallDataTab = new FootBallDataTab();
            footBallDataTab.setType(id);
            // The title may be null here and is passed on unchanged.
            footBallDataTab.setName(tilte);
            footBallDataTab.setLeagueId(leagueId);
            footBallDataTab.setCurSeasonId(curSeasonId);
            f = DataChildFragment.getInstance(footBallDataTab, isComp);
        } else {
            DataTab basketBallDataTab = new BasketBallDataTab();
            basketBallDataTab.setType(id);
            basketBallDataTab.setName(tilte);
            basketBallDataTab.setId(leagueId);
            basketBallDataTab.setCurSeasonId(curSeasonId);
            f = DataChildFragment.getInstance(basketBallDataTab, isComp);
        }
        // After the activity is recreated, the fragment manager already holds the restored
        // fragment. Adding f again would stack a second copy, so the newly built fragment is then
        // discarded.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            fragmentTransaction.add(R.id.content, f);
        }
        // Committed in both cases; when nothing was added, the transaction is empty and has no
        // effect.
        fragmentTransaction.commit();

    }

    @Override
    public void initData() {

    }

}
