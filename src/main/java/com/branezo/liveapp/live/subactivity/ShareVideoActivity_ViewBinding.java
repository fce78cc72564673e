/*
 * Connects ShareVideoActivity's annotated fields and its submit click handler to the views of a
 * layout, and undoes that link in unbind. The constructors look up each required view by id, cast
 * it, and write it into the activity's public fields. unbind sets those fields back to null and
 * detaches the click listener, so the activity must not use them after unbind.
 */
package com.branezo.liveapp.live.subactivity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ShareVideoActivity_ViewBinding implements Unbinder {
  public ShareVideoActivity target;

  public View view7f090a66;

  @UiThread
  public ShareVideoActivity_ViewBinding(ShareVideoActivity target) {
    // Uses the window's decor view as the search root, so the views are found only once the
    // activity's content layout has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareVideoActivity_ViewBinding(final ShareVideoActivity target, View source) {
    this.target = target;

    View view;
    target.leagueName = Utils.findRequiredViewAsType(source, R.id.leagueName, "field 'leagueName'", TextView.class);
    target.dateTime = Utils.findRequiredViewAsType(source, R.id.dateTime, "field 'dateTime'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
    target.iconHome = Utils.findRequiredViewAsType(source, R.id.icon_home, "field 'iconHome'", ImageView.class);
    target.iconAway = Utils.findRequiredViewAsType(source, R.id.icon_away, "field 'iconAway'", ImageView.class);
    target.homeName = Utils.findRequiredViewAsType(source, R.id.homeName, "field 'homeName'", TextView.class);
    target.awayName = Utils.findRequiredViewAsType(source, R.id.awayName, "field 'awayName'", TextView.class);
    target.editVideoName = Utils.findRequiredViewAsType(source, R.id.edit_videoName, "field 'editVideoName'", EditText.class);
    target.editWebAddress = Utils.findRequiredViewAsType(source, R.id.edit_web_address, "field 'editWebAddress'", EditText.class);
    // The submit view is kept in view7f090a66 so that unbind can remove the listener set below.
    // The debouncing listener drops rapid repeat taps before calling onViewClickd.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClickd'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", Button.class);
    view7f090a66 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClickd();
      }
    });
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareVideoActivity target = this.target;
    // Clearing target first makes a second unbind throw, instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leagueName = null;
    target.dateTime = null;
    target.score = null;
    target.iconHome = null;
    target.iconAway = null;
    target.homeName = null;
    target.awayName = null;
    target.editVideoName = null;
    target.editWebAddress = null;
    target.submit = null;
    target.layoutHeader = null;

    // Removing the listener stops a late tap from calling onViewClickd on the unbound activity.
    view7f090a66.setOnClickListener(null);
    view7f090a66 = null;
  }
}
