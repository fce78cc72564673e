/*
 * Renders one gift in a selectable gift grid and keeps a local copy of each gift image. A bind
 * shows the cached file when it exists; otherwise it loads from the network and starts saveLocal
 * on a new thread, which downloads and copies the image into the gift directory under the same
 * name, so later binds read it from disk. Selection is tracked through selectedGiftId: a full bind
 * or a REFRESH_SELECT_STATE payload bind compares it with the gift id, while a tap only flips the
 * row's own selected state and reports it to the OnGiftClickListener.
 */
package com.branezo.liveapp.live.viewbinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drakeet.multitype.ItemViewBinder;
import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.commom.entity.GiftBean;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * @function  礼物列表项
 */
public class GiftViewBinder extends ItemViewBinder<GiftBean, GiftViewBinder.Holder> {
    /**
     * Payload string that the payload overload of onBindViewHolder checks to refresh only the
     * selected state.
     */
    public static final String REFRESH_SELECT_STATE = "refresh_select_state";
    public OnGiftClickListener onGiftClickListener;
    /**选中的礼物*/
    public int selectedGiftId = -1;
    public int bgResId;
    public int giftNameColor;
    /**
     * bgResId is set as the row background on every bind; a giftNameColor of 0 keeps the layout's
     * text colour.
     */
    public GiftViewBinder(int bgResId, int giftNameColor){
        this.bgResId = bgResId;
        this.giftNameColor = giftNameColor;
    }



    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, @NonNull GiftBean gift) {
        holder.llGift.setBackgroundResource(bgResId);
        holder.llGift.setSelected(gift.getId() == selectedGiftId);
        // Cached name is "<id>_<name>" plus ".gif" when a gif URL exists, else ".png"; gift 7 named
        // Rose without a gif maps to 7_Rose.png under the app's external "gift" directory.
        String localLast = StringUtils.isNotNull(gift.getGif()) ? ".gif" : ".png";
        File localFile = new File(MyApp.getContext().getExternalFilesDir("gift"), (gift.getId() + "_" + gift.getGiftName() + localLast));
        if (localFile.exists()){
            ImageUtils.loadFileImage(holder.ivGift, localFile.getAbsolutePath());
        }else {
            ImageUtils.loadImage(holder.ivGift, gift.getGif(), R.drawable.icon_default_gift, R.drawable.icon_default_gift);
            // One download runs at a time: while saveGift's download is running, later calls return
            // and their gifts are kept on a later bind.
            new Thread(()->{
                saveLocal(gift);
            }).start();
        }

        holder.tvGiftName.setText(gift.getGiftName());
        if (giftNameColor != 0){
            holder.tvGiftName.setTextColor(giftNameColor);
        }
        if (gift.getAmountType() == 1){
            holder.tvGiftPrice.setText(gift.getAmount() + "球票");
        }else {
            holder.tvGiftPrice.setText(gift.getAmount() + "球钻");
        }

        holder.itemView.setOnClickListener((v)->{
            // The tap flips only this row's selected flag; selectedGiftId and other rows are
            // unchanged, and check reports the new state.
            holder.llGift.setSelected(!holder.llGift.isSelected());
            if(onGiftClickListener != null)onGiftClickListener.onGiftClick(gift, holder.llGift.isSelected());
        });
    }


    @Override
    public void onBindViewHolder(@NotNull Holder holder, GiftBean gift, @NotNull List<?> payloads) {
        // Payloads must be Strings, since the first one is cast. A payload other than
        // REFRESH_SELECT_STATE does nothing at all, and only an empty list falls through to a full
        // bind.
        if (!Utils.isEmpty(payloads)) {
            String type = (String) payloads.get(0);
            if (REFRESH_SELECT_STATE.equalsIgnoreCase(type)) {
                holder.llGift.setSelected(gift.getId() == selectedGiftId);
            }
        } else {
            super.onBindViewHolder(holder, gift, payloads);
        }
    }

    public Disposable saveGift;
    /**
     * synchronized makes the check and assignment of saveGift happen on one thread at a time.
     * After the download completes or fails the subscription reports disposed, so the next call
     * can start another.
     */
    private synchronized void saveLocal(GiftBean gift){
        if (saveGift != null && !saveGift.isDisposed()) {
            return;
        }
        saveGift = Observable.create((ObservableEmitter<File> emitter) -> {
            File file = null;
            // A gif URL is downloaded when present, else the static image; a null file from
            // downOnly emits nothing, so no copy runs.
            if (StringUtils.isNotNull(gift.getGif())){
                file = ImageUtils.downOnly(gift.getGif());
                if (file != null){
                    emitter.onNext(file);
                }
            }else {
                file = ImageUtils.downOnly(gift.getImg());
                if (file != null){
                    emitter.onNext(file);
                }
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.newThread())
                .subscribe(file -> {
                // The copy runs on a new thread; an exception from creating the directory or
                // copying is printed, and since no file then exists, a later bind starts the
                // download again.
                try {
                    File giftParent = MyApp.getContext().getExternalFilesDir("gift");
                    if(giftParent != null && !giftParent.exists()){
                        giftParent.mkdirs();
                    }
                    // Same name rule as the bind's cache lookup, so the copied file is what
                    // localFile.exists() finds next time.
                    String fileLast = StringUtils.isNotNull(gift.getGif()) ? ".gif":".png";
                    File giftPath  = new File(giftParent, gift.getId()+ "_"+gift.getGiftName() +
                            fileLast);
                    Utils.copy(file, giftPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        });
    }



    public void setOnGiftClickListener(OnGiftClickListener onGiftClickListener){
        this.onGiftClickListener = onGiftClickListener;
    }
    public void setSelectedGiftId(int id){
        this.selectedGiftId = id;
    }

    public static class Holder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_gift)
        public ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        public TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        public TextView tvGiftPrice;
        @BindView(R.id.ll_gift)
        public ConstraintLayout llGift;

        public Holder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * check is the row's selected state after the tap.
     */
    public interface OnGiftClickListener{
        void onGiftClick(GiftBean gift, boolean check);
    }
}
