/*
 * Connects NobleStatusFragment's view fields to the views in its inflated layout and later
 * disconnects them. The constructor looks up each id under the source view and writes the result
 * straight into the fragment's public fields, failing when a view is missing or has another type.
 * unbind nulls those fields and drops the target, so it may run only once per binding.
 */
package com.branezo.liveapp.live.subfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class NobleStatusFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  public NobleStatusFragment target;

  @UiThread
  public NobleStatusFragment_ViewBinding(NobleStatusFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is missing or the view is not
    // the expected class.
    target.ivNobleLogo = Utils.findRequiredViewAsType(source, R.id.iv_noble_logo, "field 'ivNobleLogo'", ImageView.class);
    target.ivNobleLogo1 = Utils.findRequiredViewAsType(source, R.id.iv_noble_logo_1, "field 'ivNobleLogo1'", ImageView.class);
    target.tvNobleDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_1, "field 'tvNobleDesc1'", TextView.class);
    target.tvNobleDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_2, "field 'tvNobleDesc2'", TextView.class);
    target.tvNobleDesc3 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_3, "field 'tvNobleDesc3'", TextView.class);
    target.tvNobleDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_4, "field 'tvNobleDesc4'", TextView.class);
    target.tvNobleDesc6 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_6, "field 'tvNobleDesc6'", TextView.class);
    target.tvNobleDesc7 = Utils.findRequiredViewAsType(source, R.id.tv_noble_desc_7, "field 'tvNobleDesc7'", TextView.class);
    target.llNobleNotice = Utils.findRequiredViewAsType(source, R.id.ll_noble_notice, "field 'llNobleNotice'", LinearLayout.class);
    target.llBubbleLayout = Utils.findRequiredViewAsType(source, R.id.ll_bubble_layout, "field 'llBubbleLayout'", LinearLayout.class);
    target.tvOpenNoble = Utils.findRequiredViewAsType(source, R.id.tv_open_noble, "field 'tvOpenNoble'", TextView.class);
    target.tvRenewNoble = Utils.findRequiredViewAsType(source, R.id.tv_renew_noble, "field 'tvRenewNoble'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvOpenSource = Utils.findRequiredViewAsType(source, R.id.tv_open_source, "field 'tvOpenSource'", TextView.class);
    target.tvOpenBtn = Utils.findRequiredViewAsType(source, R.id.tv_open_btn, "field 'tvOpenBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NobleStatusFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its view without holding on to the old view
    // tree.
    target.ivNobleLogo = null;
    target.ivNobleLogo1 = null;
    target.tvNobleDesc1 = null;
    target.tvNobleDesc2 = null;
    target.tvNobleDesc3 = null;
    target.tvNobleDesc4 = null;
    target.tvNobleDesc6 = null;
    target.tvNobleDesc7 = null;
    target.llNobleNotice = null;
    target.llBubbleLayout = null;
    target.tvOpenNoble = null;
    target.tvRenewNoble = null;
    target.tvBalance = null;
    target.tvOpenSource = null;
    target.tvOpenBtn = null;
  }
}
