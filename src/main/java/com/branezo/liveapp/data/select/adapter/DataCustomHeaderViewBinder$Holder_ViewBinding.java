/*
 * Connects the header Holder's dataHeader field to the Button with id btn_data_header when it is
 * built, and sets the field back to null on unbind. The stored target also records whether unbind
 * has run, so a second unbind throws instead of running again.
 */
package com.branezo.liveapp.data.select.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class DataCustomHeaderViewBinder$Holder_ViewBinding implements Unbinder {
  public DataCustomHeaderViewBinder.Holder target;

  @UiThread
  public DataCustomHeaderViewBinder$Holder_ViewBinding(DataCustomHeaderViewBinder.Holder target, View source) {
    this.target = target;

    // Throws if the inflated row has no view with this id or if that view is not a Button.
    target.dataHeader = Utils.findRequiredViewAsType(source, R.id.btn_data_header, "field 'dataHeader'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataCustomHeaderViewBinder.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dataHeader = null;
  }
}
