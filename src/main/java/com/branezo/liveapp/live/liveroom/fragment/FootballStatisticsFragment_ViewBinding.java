/*
 * Binds the views of the football statistics layout into fields of a FootballStatisticsFragment,
 * and later clears them. The constructor first lets the parent binding attach the shared views. It
 * then looks up each football-specific view by resource id under source and stores it on target.
 * unbind nulls the same fields in the same groups before handing over to the parent. Binding needs
 * the inflated layout and the UI thread, and unbind works only once for each instance.
 */
package com.branezo.liveapp.live.liveroom.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.branezo.liveapp.R;

/**
 * Extends the statistics binding, so the parent handles the views the fragments share and this
 * class handles only the football-only fields.
 */
public class FootballStatisticsFragment_ViewBinding extends StatisticsFragment_ViewBinding {

    /**
     * Kept so unbind can reach the fragment; setting it to null is what marks the bindings as
     * cleared.
     */
    public FootballStatisticsFragment target;

    @UiThread
    public FootballStatisticsFragment_ViewBinding(FootballStatisticsFragment target,
                                                  View source) {
        // The parent binds its views before any football field is touched, and unbind reverses
        // this by calling the parent last.
        super(target, source);
        this.target = target;

        // findRequiredViewAsType finds the id inside source and casts it to the given class, and
        // the quoted field name goes into the error raised when the view is missing, so a layout
        // without this id fails here rather than later.
        target.beforeIndex = Utils.findRequiredViewAsType(source, R.id.card_before_index, "field 'beforeIndex'", CardView.class);

        // The six over/under mean cells each have their own id; adding a seventh needs a field, an
        // id, a line here and a matching null in unbind.
        target.value1OuMean = Utils.findRequiredViewAsType(source, R.id.value1_ou_mean, "field 'value1OuMean'", TextView.class);
        target.value2OuMean = Utils.findRequiredViewAsType(source, R.id.value2_ou_mean, "field 'value2OuMean'", TextView.class);
        target.value3OuMean = Utils.findRequiredViewAsType(source, R.id.value3_ou_mean, "field 'value3OuMean'", TextView.class);
        target.value4OuMean = Utils.findRequiredViewAsType(source, R.id.value4_ou_mean, "field 'value4OuMean'", TextView.class);
        target.value5OuMean = Utils.findRequiredViewAsType(source, R.id.value5_ou_mean, "field 'value5OuMean'", TextView.class);
        target.value6OuMean = Utils.findRequiredViewAsType(source, R.id.value6_ou_mean, "field 'value6OuMean'", TextView.class);

        // Same six-cell pattern for the concede values, with ids that must exist in the inflated
        // layout.
        target.value1Concede = Utils.findRequiredViewAsType(source, R.id.value1_concede, "field 'value1Concede'", TextView.class);
        target.value2Concede = Utils.findRequiredViewAsType(source, R.id.value2_concede, "field 'value2Concede'", TextView.class);
        target.value3Concede = Utils.findRequiredViewAsType(source, R.id.value3_concede, "field 'value3Concede'", TextView.class);
        target.value4Concede = Utils.findRequiredViewAsType(source, R.id.value4_concede, "field 'value4Concede'", TextView.class);
        target.value5Concede = Utils.findRequiredViewAsType(source, R.id.value5_concede, "field 'value5Concede'", TextView.class);
        target.value6Concede = Utils.findRequiredViewAsType(source, R.id.value6_concede, "field 'value6Concede'", TextView.class);

        // Same six-cell pattern for the total-score values.
        target.value1TotalScore = Utils.findRequiredViewAsType(source, R.id.value1_total_score, "field 'value1TotalScore'", TextView.class);
        target.value2TotalScore = Utils.findRequiredViewAsType(source, R.id.value2_total_score, "field 'value2TotalScore'", TextView.class);
        target.value3TotalScore = Utils.findRequiredViewAsType(source, R.id.value3_total_score, "field 'value3TotalScore'", TextView.class);
        target.value4TotalScore = Utils.findRequiredViewAsType(source, R.id.value4_total_score, "field 'value4TotalScore'", TextView.class);
        target.value5TotalScore = Utils.findRequiredViewAsType(source, R.id.value5_total_score, "field 'value5TotalScore'", TextView.class);
        target.value6TotalScore = Utils.findRequiredViewAsType(source, R.id.value6_total_score, "field 'value6TotalScore'", TextView.class);

        // The container and the table inside it are bound separately so the fragment can address
        // either one.
        target.layoutBeforeIndex = Utils.findRequiredViewAsType(source, R.id.ll_before_index, "field 'layoutBeforeIndex'", LinearLayout.class);
        target.tabLayoutBeforeIndex = Utils.findRequiredViewAsType(source, R.id.table_layout_before_index, "field 'tabLayoutBeforeIndex'", TableLayout.class);

        target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);

        target.leaguePoints = Utils.findRequiredViewAsType(source, R.id.league_points, "field 'leaguePoints'", TextView.class);
        target.tvTitleRank = Utils.findRequiredViewAsType(source, R.id.tv_title_rank, "field 'tvTitleRank'", TextView.class);

        // The league points card and its list are bound as separate fields.
        target.layoutLeaguePoints = Utils.findRequiredViewAsType(source, R.id.card_league_points, "field 'layoutLeaguePoints'", CardView.class);
        target.recyclerViewPoints = Utils.findRequiredViewAsType(source, R.id.recycler_view_points, "field 'recyclerViewPoints'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first because the field is cleared just below, while the rest of the
        // method still needs the fragment.
        FootballStatisticsFragment target = this.target;
        // A second unbind throws instead of quietly nulling fields on a fragment that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference stops the fragment from holding these views after unbind.
        target.beforeIndex = null;

        target.value1OuMean = null;
        target.value2OuMean = null;
        target.value3OuMean = null;
        target.value4OuMean = null;
        target.value5OuMean = null;
        target.value6OuMean = null;

        target.value1Concede = null;
        target.value2Concede = null;
        target.value3Concede = null;
        target.value4Concede = null;
        target.value5Concede = null;
        target.value6Concede = null;

        target.value1TotalScore = null;
        target.value2TotalScore = null;
        target.value3TotalScore = null;
        target.value4TotalScore = null;
        target.value5TotalScore = null;
        target.value6TotalScore = null;

        target.layoutBeforeIndex = null;
        target.tabLayoutBeforeIndex = null;

        target.tvNoData = null;

        target.leaguePoints = null;
        target.tvTitleRank = null;

        target.layoutLeaguePoints = null;
        target.recyclerViewPoints = null;

        // The parent clears its own fields only after this class has cleared the football-only
        // ones.
        super.unbind();
    }
}
