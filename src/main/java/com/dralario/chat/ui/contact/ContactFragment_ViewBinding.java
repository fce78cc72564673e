/*
 * Butter Knife binding for ContactFragment: it looks up the title, add button and index bar and
 * sends taps on the add button and the search area through debouncing listeners to onAddFriend and
 * onClick. The two clickable views are kept so that unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.dralario.chat.ui.contact;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;
import com.dralario.chat.base.BaseRecyclerViewFragment_ViewBinding;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class ContactFragment_ViewBinding extends BaseRecyclerViewFragment_ViewBinding {
  public ContactFragment target;

  public View ivAddView;

  public View flSearchView;

  @UiThread
  public ContactFragment_ViewBinding(final ContactFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onAddFriend'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddFriend();
      }
    });
    target.indexBar = Utils.findRequiredViewAsType(source, R.id.index, "field 'indexBar'", IndexBar.class);
    view = Utils.findRequiredView(source, R.id.fl_search, "method 'onClick'");
    flSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ContactFragment target = this.target;
    // target is cleared below, so a second unbind throws here instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivAdd = null;
    target.indexBar = null;

    ivAddView.setOnClickListener(null);
    ivAddView = null;
    flSearchView.setOnClickListener(null);
    flSearchView = null;

    // The base class releases its own bindings after this class has cleared its fields.
    super.unbind();
  }
}
