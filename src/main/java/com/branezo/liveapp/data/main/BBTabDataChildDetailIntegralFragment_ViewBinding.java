/*
 * Binds the fragment's titleBtn on top of the base class bindings and sends its clicks to
 * onViewClicked. The view is also kept in view7f090ad0 so that unbind can detach its listener. A
 * second unbind throws, because target is already null.
 */
package com.branezo.liveapp.data.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.base.BaseRecyclerViewFragment_ViewBinding;

public class BBTabDataChildDetailIntegralFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding
{
    public BBTabDataChildDetailIntegralFragment target;

    public View view7f090ad0;

    @UiThread
    public BBTabDataChildDetailIntegralFragment_ViewBinding(BBTabDataChildDetailIntegralFragment target,
                                                            View source)
    {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.titleBtn, "field 'titleBtn' and method 'onViewClicked'");
        target.titleBtn = Utils.castView(view, R.id.titleBtn, "field 'titleBtn'", TextView.class);
        view7f090ad0 = view;
        // DebouncingOnClickListener, a ButterKnife helper, drops further clicks that fire in quick
        // succession.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        BBTabDataChildDetailIntegralFragment target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBtn = null;

        // Clearing the listener drops its hold on the fragment captured in the constructor.
        view7f090ad0.setOnClickListener(null);
        view7f090ad0 = null;

        super.unbind();
    }
}
