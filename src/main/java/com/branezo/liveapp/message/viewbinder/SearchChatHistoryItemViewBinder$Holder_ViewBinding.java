/*
 * Wires the search-history row holder's five views by id, failing fast if any is missing, and
 * clears them again on unbind.
 */
package com.branezo.liveapp.message.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SearchChatHistoryItemViewBinder$Holder_ViewBinding implements Unbinder {
  public SearchChatHistoryItemViewBinder.Holder target;

  /**
   * Each lookup throws an IllegalStateException naming the field when the id is absent or the view
   * has another type, so a layout change shows up at construction.
   */
  @UiThread
  public SearchChatHistoryItemViewBinder$Holder_ViewBinding(SearchChatHistoryItemViewBinder.Holder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.cutLine = Utils.findRequiredView(source, R.id.cut_line, "field 'cutLine'");
  }

  /**
   * Nulls the holder's view fields so the views can be released. target is cleared first, so a
   * second call throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchChatHistoryItemViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvContent = null;
    target.tvDate = null;
    target.cutLine = null;
  }
}
