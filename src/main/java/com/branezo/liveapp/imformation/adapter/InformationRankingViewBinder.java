/*
 * Binds a row with two tappable sections, competition and ranking, each forwarding to its own
 * method on the listener passed to the constructor. Neither section shows data from the InfoRaking
 * item, which only places the row in the list.
 */
package com.branezo.liveapp.imformation.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.imformation.entity.InfoRaking;

public class InformationRankingViewBinder extends ItemViewBinder<InfoRaking, InformationRankingViewBinder.Holder> {

    /**
     * Called on each tap without a null check, so it must be non-null.
     */
    public OnViewBinderInterface onViewBinderInterface;

    public InformationRankingViewBinder(OnViewBinderInterface onViewBinderInterface) {
        this.onViewBinderInterface = onViewBinderInterface;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.layout_item_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull InfoRaking item) {
        // Listeners are reattached on every bind; because they carry no item data, a reused holder
        // behaves the same as a new one.
        holder.competition.setOnClickListener(v -> onViewBinderInterface.onCompetitionItemClick());
        holder.ranking.setOnClickListener(v -> onViewBinderInterface.onRankingItemClick());
    }

    public static class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.competition)
        public LinearLayout competition;
        @BindView(R.id.ranking)
        public LinearLayout ranking;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through the matching Holder_ViewBinding
            // class; without this call, competition and ranking stay null and onBindViewHolder
            // throws.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnViewBinderInterface {
        void onCompetitionItemClick();

        void onRankingItemClick();
    }

}
