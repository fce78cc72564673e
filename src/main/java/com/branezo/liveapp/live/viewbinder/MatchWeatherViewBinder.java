/*
 * Shows one football match environment record as four formatted lines: humidity, temperature, wind
 * and pressure. Holder gets its TextViews through ButterKnife. onBindViewHolder passes each raw
 * value into its own format string resource, so units and wording come from those resources, not
 * from this code.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.score.football.detail.imdl.entity.RadioDatailRes;
import com.branezo.liveapp.utils.ResourceUtils;

/**
 * 足球直播天气
 */
public class MatchWeatherViewBinder extends ItemViewBinder<RadioDatailRes.DataBean.EnvironmentBean, MatchWeatherViewBinder.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_match_weather, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull RadioDatailRes.DataBean.EnvironmentBean weather) {
        // Every bind overwrites all four fields, so a recycled row keeps nothing from the previous
        // record. The value fills the argument of its args_weather string.
        holder.humidity.setText(ResourceUtils.getString(R.string.args_weather_humidity, weather.getHumidity()));
        holder.temperature.setText(ResourceUtils.getString(R.string.args_weather_temperature, weather.getTemperature()));
        holder.wind.setText(ResourceUtils.getString(R.string.args_weather_wind, weather.getWind()));
        holder.pressure.setText(ResourceUtils.getString(R.string.args_weather_pressure, weather.getPressure()));
    }

    /**
     * Field names must match the lookups in MatchWeatherViewBinder$Holder_ViewBinding, which
     * assigns them by name.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.humidity)
        public TextView humidity;
        @BindView(R.id.wind)
        public TextView wind;
        @BindView(R.id.temperature)
        public TextView temperature;
        @BindView(R.id.pressure)
        public TextView pressure;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
