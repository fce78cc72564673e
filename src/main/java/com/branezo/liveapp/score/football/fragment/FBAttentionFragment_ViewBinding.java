/*
 * Looks up the refresh button in the inflated layout and stores it in the fragment's
 * btnGifRefresh. Its clicks go to onViewClicked through a debouncing listener. unbind clears the
 * field and the listener, then the base bindings.
 */
package com.branezo.liveapp.score.football.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

import pl.droidsonroids.gif.GifImageView;

public class FBAttentionFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
    public FBAttentionFragment target;

    public View btnGifRefreshView;

    @UiThread
    public FBAttentionFragment_ViewBinding(FBAttentionFragment target, View viewSource) {
        super(target, viewSource);

        this.target = target;

        View view;
        view = Utils.findRequiredView(viewSource, R.id.btn_gif_refresh, "field 'btnGifRefresh' and method 'onViewClicked'");
        target.btnGifRefresh = Utils.castView(view, R.id.btn_gif_refresh, "field 'btnGifRefresh'", GifImageView.class);
        btnGifRefreshView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FBAttentionFragment target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnGifRefresh = null;

        btnGifRefreshView.setOnClickListener(null);
        btnGifRefreshView = null;

        super.unbind();
    }
}
