/*
 * Looks up the live-state tag, thumbnail and two text views of MyAttentionRoomViewBinder.Holder by
 * id in the source view and stores them on the holder. unbind nulls them along with the target.
 * Every id must resolve to a view of the stated type, and a second unbind throws.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.branezo.liveapp.widget.LiveStateTag;

public class MyAttentionRoomViewBinder$Holder_ViewBinding implements Unbinder {
  public MyAttentionRoomViewBinder.Holder target;

  @UiThread
  public MyAttentionRoomViewBinder$Holder_ViewBinding(MyAttentionRoomViewBinder.Holder target,
      View source) {
    this.target = target;

    target.stateTag = Utils.findRequiredViewAsType(source, R.id.tag_live_state, "field 'stateTag'", LiveStateTag.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    target.tvAudienceCount = Utils.findRequiredViewAsType(source, R.id.tv_audience_count, "field 'tvAudienceCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionRoomViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the delayed task posted in MyAttentionRoomViewBinder sees a null stateTag and
    // skips its start call.
    target.stateTag = null;
    target.ivThumb = null;
    target.tvAnchor = null;
    target.tvAudienceCount = null;
  }
}
