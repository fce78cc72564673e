/*
 * Binds SuggestionActivity's views from a root view into the activity's fields, and sends clicks
 * on the contact-method text and the commit button to the activity's clickView through listeners
 * that ignore rapid repeat taps. The constructor must run after the layout is inflated, because
 * each lookup throws if its id is missing or the view has the wrong type. unbind undoes this once:
 * it drops the target, nulls every bound field and detaches both listeners, so this object no
 * longer holds the views or the activity.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class SuggestionActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; set to null by unbind, which also marks the
   * binding as already cleared.
   */
  public SuggestionActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the contact-method view.
   */
  public View view7f090c1c;

  /**
   * Kept only so unbind can remove the click listener set on the commit button view.
   */
  public View view7f090c0d;

  @UiThread
  public SuggestionActivity_ViewBinding(SuggestionActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
    this.target = target;

    View view;
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.tvInputCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvInputCount'", TextView.class);
    target.rvPreview = Utils.findRequiredViewAsType(source, R.id.recycler_view_img, "field 'rvPreview'", RecyclerView.class);
    // Found first as a plain View because the same view fills a field and also gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_contact_method, "field 'tvContactMethod' and method 'clickView'");
    target.tvContactMethod = Utils.castView(view, R.id.tv_contact_method, "field 'tvContactMethod'", TextView.class);
    view7f090c1c = view;
    // Passes the clicked view through, so clickView must use the view it receives to tell a
    // contact-method click from a commit click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
    target.etContactMethod = Utils.findRequiredViewAsType(source, R.id.edit_contact_method, "field 'etContactMethod'", EditText.class);
    target.tvTitleNetwork = Utils.findRequiredViewAsType(source, R.id.title_suggestion_network, "field 'tvTitleNetwork'", TextView.class);
    target.tvTitleBrand = Utils.findRequiredViewAsType(source, R.id.title_suggestion_brand, "field 'tvTitleBrand'", TextView.class);
    target.tvTitleContent = Utils.findRequiredViewAsType(source, R.id.title_suggestion_content, "field 'tvTitleContent'", TextView.class);
    target.rgSystem = Utils.findRequiredViewAsType(source, R.id.rg_system, "field 'rgSystem'", RadioGroup.class);
    target.editNetwork = Utils.findRequiredViewAsType(source, R.id.edit_network, "field 'editNetwork'", EditText.class);
    target.editBrand = Utils.findRequiredViewAsType(source, R.id.edit_brand, "field 'editBrand'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'clickView'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f090c0d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editContent = null;
    target.tvInputCount = null;
    target.rvPreview = null;
    target.tvContactMethod = null;
    target.etContactMethod = null;
    target.tvTitleNetwork = null;
    target.tvTitleBrand = null;
    target.tvTitleContent = null;
    target.rgSystem = null;
    target.editNetwork = null;
    target.editBrand = null;
    target.tvCommit = null;

    // The listeners are still reachable after the activity's fields are nulled, because this
    // object keeps its own references to the two views.
    view7f090c1c.setOnClickListener(null);
    view7f090c1c = null;
    view7f090c0d.setOnClickListener(null);
    view7f090c0d = null;
  }
}
