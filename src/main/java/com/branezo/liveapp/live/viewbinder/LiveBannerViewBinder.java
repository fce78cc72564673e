/*
 * Reuses the binding of AdvertisingBannerViewBinder for the live list and only replaces the
 * inflated layout with item_live_advertising_banner. That layout therefore has to provide the
 * views the inherited Holder uses.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.branezo.liveapp.R;

public class LiveBannerViewBinder extends AdvertisingBannerViewBinder {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_live_advertising_banner, parent, false));
    }

}
