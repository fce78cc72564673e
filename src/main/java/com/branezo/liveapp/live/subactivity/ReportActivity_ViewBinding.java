/*
 * Binds ReportActivity's annotated view fields to views found under a given root and routes clicks
 * on the commit view to onCommitClicked. Each lookup throws if its id is missing or the view has
 * the wrong type, so binding must happen after the layout is set. unbind reverses this by nulling
 * every bound field and detaching the click listener; target is cleared first, so a second call
 * throws.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;
import com.veldetor.statelayout.StateLinearLayout;

public class ReportActivity_ViewBinding implements Unbinder {
  public ReportActivity target;

  public View commitView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleRoomId = Utils.findRequiredViewAsType(source, R.id.tv_title_room_id, "field 'tvTitleRoomId'", TextView.class);
    target.editRoomId = Utils.findRequiredViewAsType(source, R.id.edit_room_id, "field 'editRoomId'", EditText.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tvTitleContent'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_web_address, "field 'editContent'", EditText.class);
    target.tvTitleAddPicture = Utils.findRequiredViewAsType(source, R.id.tv_title_add_picture, "field 'tvTitleAddPicture'", TextView.class);
    target.recyclerViewPreview = Utils.findRequiredViewAsType(source, R.id.recyclerView_preview, "field 'recyclerViewPreview'", RecyclerView.class);
    target.tvContactMethod = Utils.findRequiredViewAsType(source, R.id.tv_contact_method, "field 'tvContactMethod'", TextView.class);
    target.editContactMethod = Utils.findRequiredViewAsType(source, R.id.edit_contact_method, "field 'editContactMethod'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onCommitClicked'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // Kept so unbind can still remove the listener after tvCommit is nulled.
    commitView = view;
    // The debouncing listener ignores a second click that arrives before the first has settled, so
    // rapid taps do not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCommitClicked();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout_report, "field 'stateLayout'", StateLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleRoomId = null;
    target.editRoomId = null;
    target.tvTitleContent = null;
    target.tvLength = null;
    target.editContent = null;
    target.tvTitleAddPicture = null;
    target.recyclerViewPreview = null;
    target.tvContactMethod = null;
    target.editContactMethod = null;
    target.tvCommit = null;
    target.scrollView = null;
    target.llContent = null;
    target.stateLayout = null;

    commitView.setOnClickListener(null);
    commitView = null;
  }
}
