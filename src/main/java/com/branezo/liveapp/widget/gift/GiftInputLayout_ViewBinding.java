/*
 * A ButterKnife view binding for GiftInputLayout. Its constructor looks up each required view by
 * id under the source view, checks its type, and assigns it to the matching public field. unbind
 * nulls those same fields and then refuses to run a second time.
 */
package com.branezo.liveapp.widget.gift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.shape.view.ShapeTextView;
import com.branezo.liveapp.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class GiftInputLayout_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and unbind uses that null state to detect a repeated call.
   */
  public GiftInputLayout target;

  @UiThread
  public GiftInputLayout_ViewBinding(GiftInputLayout target) {
    // With a single argument the layout itself is the root that the views are searched under.
    this(target, target);
  }

  @UiThread
  public GiftInputLayout_ViewBinding(GiftInputLayout target, View source) {
    this.target = target;

    // Each lookup is required, and the field name in the message identifies which binding failed
    // if a view is missing or has another type.
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvCoin'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.vpGift = Utils.findRequiredViewAsType(source, R.id.vpGift, "field 'vpGift'", ViewPager.class);
    target.indicators = Utils.findRequiredViewAsType(source, R.id.indicators, "field 'indicators'", MagicIndicator.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_gift_popup, "field 'rootView'", LinearLayout.class);
    target.tvTicketNum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_num, "field 'tvTicketNum'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rbGift = Utils.findRequiredViewAsType(source, R.id.rb_gift_title, "field 'rbGift'", RadioButton.class);
    target.rbBig = Utils.findRequiredViewAsType(source, R.id.rb_bag_title, "field 'rbBig'", RadioButton.class);
    // These two divider lines are bound as plain Views, so no cast is needed.
    target.topLine = Utils.findRequiredView(source, R.id.cut_line_top, "field 'topLine'");
    target.btnBagUse = Utils.findRequiredViewAsType(source, R.id.btn_bag_use, "field 'btnBagUse'", ShapeTextView.class);
    target.line = Utils.findRequiredView(source, R.id.cut_line, "field 'line'");
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_no_data_bg, "field 'noDataLayout'", LinearLayout.class);
    target.giftDataLayout = Utils.findRequiredViewAsType(source, R.id.ll_gift_data_layout, "field 'giftDataLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftInputLayout target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCoin = null;
    target.tvSend = null;
    target.vpGift = null;
    target.indicators = null;
    target.rootView = null;
    target.tvTicketNum = null;
    target.ivClose = null;
    target.rbGift = null;
    target.rbBig = null;
    target.topLine = null;
    target.btnBagUse = null;
    target.line = null;
    target.noDataLayout = null;
    target.giftDataLayout = null;
  }
}
