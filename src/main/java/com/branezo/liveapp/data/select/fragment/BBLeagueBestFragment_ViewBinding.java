/*
 * Binds the fragment's view fields and its two button click handlers from a layout root, and
 * undoes this in unbind. The constructor looks up each required view by id and casts it, failing
 * with the given field description if a view is missing or has the wrong type. Both buttons also
 * get debouncing click listeners that call btnTeam and btnPlayer, and the button views are kept so
 * unbind can detach those listeners.
 */
package com.branezo.liveapp.data.select.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class BBLeagueBestFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a null value marks the binding as already cleared.
     */
    public BBLeagueBestFragment target;

    public View viewBtnTeam;
    public View viewBtnPlayer;

    @UiThread
    public BBLeagueBestFragment_ViewBinding(final BBLeagueBestFragment target, View source) {
        this.target = target;

        View view;
        target.rvDataName = Utils.findRequiredViewAsType(source, R.id.rv_data_name, "field 'rvDataName'", RecyclerView.class);
        target.rvDataInfo = Utils.findRequiredViewAsType(source, R.id.rv_data_info, "field 'rvDataInfo'", RecyclerView.class);
        // An untyped lookup is used here because the same view serves both the field cast and the
        // click listener.
        view = Utils.findRequiredView(source, R.id.btn_team, "field 'btnTeam' and method 'btnTeam'");
        target.btnTeam = Utils.castView(view, R.id.btn_team, "field 'btnTeam'", Button.class);
        viewBtnTeam = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnTeam();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_player, "field 'btnPlayer' and method 'btnPlayer'");
        target.btnPlayer = Utils.castView(view, R.id.btn_player, "field 'btnPlayer'", Button.class);
        viewBtnPlayer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnPlayer();
            }
        });
        target.tvOneBar = Utils.findRequiredViewAsType(source, R.id.tv_one_col_bar, "field 'tvOneBar'", TextView.class);
        target.tvTwoBar = Utils.findRequiredViewAsType(source, R.id.tv_two_col_bar, "field 'tvTwoBar'", TextView.class);
        target.tvThreeBar = Utils.findRequiredViewAsType(source, R.id.tv_three_col_bar, "field 'tvThreeBar'", TextView.class);
        target.mStateLinearLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_recycler_view, "field 'mStateLinearLayout'", StateLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because the first call sets target to null.
        BBLeagueBestFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvDataName = null;
        target.rvDataInfo = null;
        target.btnTeam = null;
        target.btnPlayer = null;
        target.tvOneBar = null;
        target.tvTwoBar = null;
        target.tvThreeBar = null;
        target.mStateLinearLayout = null;

        // The listeners are removed so the button views no longer reach the fragment through them.
        viewBtnTeam.setOnClickListener(null);
        viewBtnTeam = null;
        viewBtnPlayer.setOnClickListener(null);
        viewBtnPlayer = null;
    }
}
