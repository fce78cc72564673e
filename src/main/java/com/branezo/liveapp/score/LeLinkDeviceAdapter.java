/*
 * Shows each Cling UPnP Device in a RecyclerView row by its friendly name and forwards row clicks,
 * with position and device, to one optional listener. The adapter keeps the caller's list by
 * reference, so the caller must notify it after changing that list.
 */
package com.branezo.liveapp.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;

import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class LeLinkDeviceAdapter extends RecyclerView.Adapter<LeLinkDeviceAdapter.Holder> {

    /**
     * Must be non-null, since getItemCount reads its size directly.
     */
    public List<Device> devices;
    public int mPoint;
    public OnItemClickListener onItemClickListener;

    public LeLinkDeviceAdapter(List<Device> devices) {
        this.devices = devices;
    }


    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the application context from MyApp rather than the parent's context.
        View view = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.item_lelink_device, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.tvDeviceName.setText(devices.get(position).getDetails().getFriendlyName());
        // The click lambda captures the position from this bind; a click with no listener set does
        // nothing.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, devices.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return devices.size();
    }

    /**
     * Looks up the name view once per row so binding only sets its text.
     */
    public static class Holder extends RecyclerView.ViewHolder {

        public TextView tvDeviceName;

        public Holder(@NonNull View itemView) {
            super(itemView);
            tvDeviceName = itemView.findViewById(R.id.tv_device_name);
        }
    }

    /**
     * Passing null turns click handling off.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int pos, Device device);
    }

}
