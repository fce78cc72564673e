/*
 * Wires the quote-message holder to its layout on top of the base holder binding. The constructor
 * runs the base lookups first, then finds four views in the inflated item by id and stores each in
 * the holder. unbind clears those four fields before handing off to the base unbind.
 */
package com.dralario.chat.ui.chat.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.branezo.keyborad.GifEditText;

public class QuoteMessageViewBinder$Holder_ViewBinding extends BaseMessageViewHolder_ViewBinding {
  public QuoteMessageViewBinder.Holder target;

  @UiThread
  public QuoteMessageViewBinder$Holder_ViewBinding(QuoteMessageViewBinder.Holder target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // mismatch fails when the holder is built.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", GifEditText.class);
    target.tvQuoteNick = Utils.findRequiredViewAsType(source, R.id.tv_quote_nick, "field 'tvQuoteNick'", TextView.class);
    target.flQuoteContent = Utils.findRequiredViewAsType(source, R.id.fl_quote_content, "field 'flQuoteContent'", FrameLayout.class);
    target.verLine = Utils.findRequiredView(source, R.id.ver_line, "field 'verLine'");
  }

  @Override
  public void unbind() {
    QuoteMessageViewBinder.Holder target = this.target;
    // Clearing target before nulling fields means a second unbind on the same binding throws
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
    target.tvQuoteNick = null;
    target.flQuoteContent = null;
    target.verLine = null;

    super.unbind();
  }
}
