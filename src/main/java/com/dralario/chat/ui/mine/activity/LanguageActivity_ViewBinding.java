/*
 * Binds LanguageActivity with ButterKnife. The two check-mark images are stored on the activity,
 * and the English and Chinese rows get debounced clicks that call checkEnglish and checkChinese.
 * The rows are held only here, not on the activity, so unbind can remove their listeners. unbind
 * also clears the image fields and throws if run twice.
 */
package com.dralario.chat.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dralario.chat.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  public LanguageActivity target;

  public View englishClickView;

  public View chineseClickView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    // Uses the decor view as root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target, View source) {
    this.target = target;

    target.ivCheckEnglish = Utils.findRequiredViewAsType(source, R.id.iv_check_english, "field 'ivCheckEnglish'", ImageView.class);
    target.ivCheckChinese = Utils.findRequiredViewAsType(source, R.id.iv_check_chinese, "field 'ivCheckChinese'", ImageView.class);
    View view;
    // A missing row id makes this throw with a message naming checkEnglish.
    view = Utils.findRequiredView(source, R.id.rl_english, "method 'checkEnglish'");
    englishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkEnglish();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chinese, "method 'checkChinese'");
    chineseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkChinese();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the fields means a repeated unbind hits the check above.
    this.target = null;

    target.ivCheckEnglish = null;
    target.ivCheckChinese = null;

    englishClickView.setOnClickListener(null);
    englishClickView = null;
    chineseClickView.setOnClickListener(null);
    chineseClickView = null;
  }
}
