/*
 * Extends the base tab binding with this screen's agreement text and close button. The constructor
 * lets the base bind the shared views first, then binds tvAgreement and routes close-button clicks
 * to LoginActivity.onClick. unbind clears its own fields and the listener before calling
 * super.unbind.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseTabActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseTabActivity_ViewBinding {
    public LoginActivity target;

    /**
     * Kept so unbind can detach the click listener from the same view.
     */
    public View ivCloseView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View view) {
        // The base binding runs first, so fields inherited from BaseTabActivity are filled before
        // this screen's fields.
        super(target, view);
        this.target = target;
        target.tvAgreement = Utils.findRequiredViewAsType(view, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        View view1 = Utils.findRequiredView(view, R.id.iv_close, "method 'onClick'");
        ivCloseView = view1;
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap on close triggers a
        // single back press.
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAgreement = null;

        // Removing the listener drops the anonymous listener's reference to the activity.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        // The base fields are cleared last, the reverse of the order in which they were bound.
        super.unbind();
    }
}
