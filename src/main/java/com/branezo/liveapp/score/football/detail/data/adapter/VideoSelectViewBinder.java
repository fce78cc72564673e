/*
 * Renders BottomItem entries as selectable rows, each with a title, an optional round icon and,
 * for items whose room state is 1, an animated SpectrumView. The listener given to the constructor
 * receives the row's adapter position on each click. initData restyles the title from the item on
 * every bind, falling back to defaults when colour or size is zero, and starts or stops the
 * spectrum. The holder keeps the pending start Runnable so that a later bind of the same holder
 * can cancel it.
 */
package com.branezo.liveapp.score.football.detail.data.adapter;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.data.entity.BottomItem;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;
import com.branezo.liveapp.widget.SpectrumView;

@SuppressLint("SetTextI18n")
public class VideoSelectViewBinder extends ItemViewBinder<BottomItem, VideoSelectViewBinder.UIViewHolder> {
    /**
     * Called from every row's click. The constructor stores it exactly as given.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public VideoSelectViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    public interface OnViewBinderInterface {
        void onItemSelect(int position);
    }

    @NonNull
    @Override
    public UIViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_video_select, viewGroup, false);
        return new UIViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull UIViewHolder viewHolder, @NonNull BottomItem bottomItem) {
        initData(viewHolder, bottomItem);
        // The position is read when the click happens rather than when the row is bound, so it
        // follows the row if items move. The listener is replaced on every bind.
        viewHolder.itemView.setOnClickListener(view -> {
            onViewBinderInterface.onItemSelect(getPosition(viewHolder));
        });
    }

    private void initData(UIViewHolder holder, BottomItem item) {
        holder.title.setText(item.getTitle());

        if (StringUtils.isNotNull(item.getIcon())) {
            holder.icon.setVisibility(View.VISIBLE);
            ImageUtils.loadCircle(item.getIcon(), R.drawable.icon_team_default, holder.icon);
            // room state 1: live, show the spectrum animation
            if (item.getRoomState() == 1) {
                holder.layoutSpectrum.setVisibility(View.VISIBLE);
                // The old Runnable must be removed before the field is overwritten. Otherwise a
                // start queued for the previous item could no longer be cancelled and would still
                // fire.
                holder.spectrum.removeCallbacks(holder.spectrumStart);
                // Starts the animation with 800 after a 200 ms delay. When it runs it reads
                // holder.spectrum again and skips the start if that field is null.
                holder.spectrumStart = () -> {
                    if (holder.spectrum != null)
                        holder.spectrum.start(800);
                };
                holder.spectrum.postDelayed(holder.spectrumStart, 200);
            } else {
                holder.layoutSpectrum.setVisibility(View.GONE);
                // Drops any queued start and cancels a running animation, since a recycled holder
                // may have shown a live item before.
                holder.spectrum.removeCallbacks(holder.spectrumStart);
                holder.spectrum.cancel();
            }

        } else {
            holder.layoutSpectrum.setVisibility(View.GONE);
            holder.icon.setVisibility(View.GONE);
            holder.spectrum.removeCallbacks(holder.spectrumStart);
            holder.spectrum.cancel();
        }

        // A colour id or text size of 0 means unset. The title then falls back to
        // colorPrimaryTextDark and 16 sp; for example, a getTextSize_sp() of 14 gives 14 sp.
        if (item.getColorId() != 0)
            holder.title.setTextColor(ResourceUtils.getColorById(item.getColorId()));
        else
            holder.title.setTextColor(ResourceUtils.getColorById(R.color.colorPrimaryTextDark));

        if (item.getTextSize_sp() != 0)
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize_sp());
        else
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        if (item.getIsBold())
            holder.title.setTypeface(Typeface.DEFAULT_BOLD);
        else
            holder.title.setTypeface(Typeface.DEFAULT);
    }

    public static class UIViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.icon)
        public ImageView icon;
        @BindView(R.id.spectrum)
        public SpectrumView spectrum;
        @BindView(R.id.layout_spectrum)
        public LinearLayout layoutSpectrum;
        /**
         * The start task last posted to spectrum. It is null until the first live bind and is kept
         * so that later binds can remove it.
         */
        Runnable spectrumStart;

        public UIViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            title = itemView.findViewById(R.id.title);
        }
    }

}
