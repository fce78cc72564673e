/*
 * Fills the reset-password activity's view fields from its layout and clears them again. The
 * one-argument constructor searches the activity's window decor view. The two-argument constructor
 * looks up each id under the given root view and stores the result in the matching field. unbind
 * empties the stored target first, so a second call throws, and then nulls every field it bound.
 */
package com.branezo.liveapp.mine.login.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.layout.NoScrollViewPager;
import com.veldetor.statelayout.StateLinearLayout;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings have already
     * been cleared.
     */
    public ForgetPasswordActivity target;


    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view is the root of the activity's whole view tree, so every id in the content
        // layout can be found beneath it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target, View view) {
        this.target = target;

        // The quoted text names the field in the exception that is thrown when the id is missing
        // or the view is not a StateLinearLayout.
        target.mStateLayout = Utils.findRequiredViewAsType(view, R.id.state_layout_reset_password, "field 'mStateLayout'", StateLinearLayout.class);
        target.tvFirstStep = Utils.findRequiredViewAsType(view, R.id.tv_first_step, "field 'tvFirstStep'", TextView.class);
        target.tvFirstNO = Utils.findRequiredViewAsType(view, R.id.tv_no_one, "field 'tvFirstNO'", TextView.class);
        // The step lines are bound as plain View, so no type check is made for them.
        target.lineFirstStep = Utils.findRequiredView(view, R.id.line_first_step, "field 'lineFirstStep'");
        target.tvSecondStep = Utils.findRequiredViewAsType(view, R.id.tv_second_step, "field 'tvSecondStep'", TextView.class);
        target.tvSecondNO = Utils.findRequiredViewAsType(view, R.id.tv_no_two, "field 'tvSecondNO'", TextView.class);
        target.lineLeftSecondStep = Utils.findRequiredView(view, R.id.line_second_step_left, "field 'lineLeftSecondStep'");
        target.lineRightSecondStep = Utils.findRequiredView(view, R.id.line_second_right, "field 'lineRightSecondStep'");
        target.tvThirdStep = Utils.findRequiredViewAsType(view, R.id.tv_third_step, "field 'tvThirdStep'", TextView.class);
        target.tvThirdNO = Utils.findRequiredViewAsType(view, R.id.tv_no_three, "field 'tvThirdNO'", TextView.class);
        target.lineThirdStep = Utils.findRequiredView(view, R.id.line_third_step, "field 'lineThirdStep'");
        // The pager is cast to the app's NoScrollViewPager, so the layout must declare that class
        // for this id.
        target.viewPager = Utils.findRequiredViewAsType(view, R.id.view_pager_forget_password, "field 'viewPager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // A second unbind, or an unbind after a failed bind, ends here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are nulled, so the guard above holds even if a
        // later line fails.
        this.target = null;

        target.mStateLayout = null;
        target.tvFirstStep = null;
        target.tvFirstNO = null;
        target.lineFirstStep = null;
        target.tvSecondStep = null;
        target.tvSecondNO = null;
        target.lineLeftSecondStep = null;
        target.lineRightSecondStep = null;
        target.tvThirdStep = null;
        target.tvThirdNO = null;
        target.lineThirdStep = null;
        target.viewPager = null;
    }
}
