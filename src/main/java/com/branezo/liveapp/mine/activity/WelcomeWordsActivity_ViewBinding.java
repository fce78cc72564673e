/*
 * Connects WelcomeWordsActivity's three view fields to layout views by id and clears them in
 * unbind, which throws if called a second time.
 */
package com.branezo.liveapp.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class WelcomeWordsActivity_ViewBinding implements Unbinder {
  public WelcomeWordsActivity target;

  @UiThread
  public WelcomeWordsActivity_ViewBinding(WelcomeWordsActivity target) {
    // The decor view is the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeWordsActivity_ViewBinding(WelcomeWordsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type.
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.etWelcomeWords = Utils.findRequiredViewAsType(source, R.id.et_welcome_words, "field 'etWelcomeWords'", EditText.class);
    target.tvWordsLength = Utils.findRequiredViewAsType(source, R.id.tv_words_length, "field 'tvWordsLength'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WelcomeWordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.tvRight = null;
    target.etWelcomeWords = null;
    target.tvWordsLength = null;
  }
}
