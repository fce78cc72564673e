/*
 * Binds GroupQrCodeActivity's six view fields to their ids under a root view, sends clicks on the
 * save button to onClick(), and lets unbind() undo this once. The one-argument constructor uses
 * the window's decor view, so the activity's layout must already be set.
 */
package com.branezo.liveapp.message.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.view.CircleImageView;

/**
 * @Page:GroupQrCodeActivity
 */
public class GroupQrCodeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null until unbind(). A second unbind() finds it null and throws.
     */
    public GroupQrCodeActivity target;
    public View view7f090eac;

    @UiThread
    public GroupQrCodeActivity_ViewBinding(GroupQrCodeActivity groupQrCodeActivity) {
        this(groupQrCodeActivity, groupQrCodeActivity.getWindow().getDecorView());
    }

    @UiThread
    public GroupQrCodeActivity_ViewBinding(final GroupQrCodeActivity groupQrCodeActivity, View view) {
        this.target = groupQrCodeActivity;
        // Each lookup throws if the id is missing or the view has a different type, so none of the
        // activity's fields is left null after construction.
        groupQrCodeActivity.ivQRCode = Utils.findRequiredViewAsType(view, R.id.iv_qr_code, "field 'ivQRCode'", ImageView.class);
        groupQrCodeActivity.ivQrIcon = Utils.findRequiredViewAsType(view, R.id.iv_icon_qr, "field 'ivQrIcon'", ImageView.class);
        groupQrCodeActivity.tvUserName = Utils.findRequiredViewAsType(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        groupQrCodeActivity.ivIcon = Utils.findRequiredViewAsType(view, R.id.icon_user_mine, "field 'ivIcon'", CircleImageView.class);
        groupQrCodeActivity.tvTip = Utils.findRequiredViewAsType(view, R.id.tv_tip_qr_code, "field 'tvTip'", TextView.class);
        groupQrCodeActivity.qrCode = Utils.findRequiredViewAsType(view, R.id.fl_qr_code, "field 'qrCode'", FrameLayout.class);
        // The save button has no field in the activity. This binder keeps it only so that unbind()
        // can clear its listener.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_save_qr_code, "method 'onClick'");
        this.view7f090eac = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                groupQrCodeActivity.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupQrCodeActivity groupQrCodeActivity = this.target;
        if (groupQrCodeActivity != null) {
            this.target = null;
            groupQrCodeActivity.ivQRCode = null;
            groupQrCodeActivity.ivQrIcon = null;
            groupQrCodeActivity.tvUserName = null;
            groupQrCodeActivity.ivIcon = null;
            groupQrCodeActivity.tvTip = null;
            groupQrCodeActivity.qrCode = null;
            // Removing the listener releases the reference that the anonymous listener holds to
            // the activity.
            this.view7f090eac.setOnClickListener(null);
            this.view7f090eac = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
