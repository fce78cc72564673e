/*
 * Fills the @BindView fields of BannedUserViewBinder.Holder from a row view, and clears them
 * again. ButterKnife.bind in Holder's constructor creates this object. The constructor resolves
 * each id with ButterKnife's required-view helpers, and unbind nulls the same fields.
 */
package com.branezo.liveapp.mine.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

public class BannedUserViewBinder$Holder_ViewBinding implements Unbinder {
    /**
     * Stays set until unbind; null afterward marks the bindings as cleared.
     */
    public BannedUserViewBinder.Holder target;

    @UiThread
    public BannedUserViewBinder$Holder_ViewBinding(BannedUserViewBinder.Holder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or has the wrong
        // type, and uses the quoted field description in that error.
        target.iconBannedUser = Utils.findRequiredViewAsType(source, R.id.icon_banned_user, "field 'iconBannedUser'", CircleImageView.class);
        target.tvLiftTheBan = Utils.findRequiredViewAsType(source, R.id.tv_lift_the_ban, "field 'tvLiftTheBan'", TextView.class);
        target.tvNameBannedUser = Utils.findRequiredViewAsType(source, R.id.tv_name_banned_user, "field 'tvNameBannedUser'", TextView.class);
        target.tvDateBanned = Utils.findRequiredViewAsType(source, R.id.tv_date_banned, "field 'tvDateBanned'", TextView.class);
        // cutLine is only a View, so it needs no type cast check.
        target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        BannedUserViewBinder.Holder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iconBannedUser = null;
        target.tvLiftTheBan = null;
        target.tvNameBannedUser = null;
        target.tvDateBanned = null;
        target.cutLine = null;
    }
}
