/*
 * Fills the four weather TextView fields of MatchWeatherViewBinder.Holder by looking up their ids
 * in the source view, and nulls them again on unbind. Each lookup requires the view to exist with
 * type TextView. unbind may run only once, because the cleared target is how a repeat is detected.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class MatchWeatherViewBinder$Holder_ViewBinding implements Unbinder {
  public MatchWeatherViewBinder.Holder target;

  @UiThread
  public MatchWeatherViewBinder$Holder_ViewBinding(MatchWeatherViewBinder.Holder target, View source) {
    this.target = target;

    target.humidity = Utils.findRequiredViewAsType(source, R.id.humidity, "field 'humidity'", TextView.class);
    target.wind = Utils.findRequiredViewAsType(source, R.id.wind, "field 'wind'", TextView.class);
    target.temperature = Utils.findRequiredViewAsType(source, R.id.temperature, "field 'temperature'", TextView.class);
    target.pressure = Utils.findRequiredViewAsType(source, R.id.pressure, "field 'pressure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchWeatherViewBinder.Holder target = this.target;
    // A repeat unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.humidity = null;
    target.wind = null;
    target.temperature = null;
    target.pressure = null;
  }
}
