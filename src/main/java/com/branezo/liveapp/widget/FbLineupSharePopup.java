/*
 * A full-screen share preview for a football lineup: a half-transparent black overlay holding a
 * match header and a scaled copy of the lineup bitmap. The constructor taking DTMain and Bitmap
 * builds everything through initView, which fills the header with initHeader and scales the image
 * to the screen width less 110dp. Cancel dismisses the popup, while the save and share buttons
 * pass the parent layout to OnShareListener, which decides what to do with that view. Those two
 * buttons do nothing until setOnShareListener has been called.
 */
package com.branezo.liveapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.score.football.detail.view.ShareLineup;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ResourceUtils;

public class FbLineupSharePopup extends PopupWindow{

    private Context mContext;
    private OnShareListener mShareListener;

    /**
     * Both arguments must be non-null: initHeader reads dtMain.getData() and the bitmap's size
     * drives the scaling.
     */
    public FbLineupSharePopup(Context context, DTMain dtMain, Bitmap bitmap) {
        super(context);
        mContext = context;
        initView(dtMain, bitmap);
    }

    public FbLineupSharePopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(DTMain dtMain, Bitmap bitmap) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_lineup_share,null);
        // This view, not the whole popup, is what the save and share buttons pass to the listener.
        RelativeLayout parentLayout = contentView.findViewById(R.id.layout_parent_lineup);
        ImageView imageCenter = contentView.findViewById(R.id.imageView_center);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvSaveAlbum = contentView.findViewById(R.id.tv_save_album);
        TextView tvShareWechat = contentView.findViewById(R.id.tv_share_wechat);
        initHeader(dtMain,contentView);
        // Width is the screen width minus 110dp and height keeps the aspect ratio; e.g. a 1080 px
        // screen with 110dp = 330 px at density 3 gives 750 px, and a 1000 x 2000 bitmap becomes
        // 750 * 2000 / 1000 = 1500 px tall. Multiplying before dividing keeps integer precision,
        // and a bitmap of width 0 would divide by zero.
        Bitmap _bitmap = ShareLineup.scaleImage(bitmap,
                ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(110),
                (ResourceUtils.getScreenWidth() - ResourceUtils.dp2px(110))* bitmap.getHeight()/bitmap.getWidth());
        imageCenter.setImageBitmap(_bitmap);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Not focusable, so key events such as Back go to the Activity below; with outside touch
        // off, the cancel button is the way this code closes it.
        setFocusable(false);
        // Black at 0x80 alpha, about half-transparent, fills the full-screen popup behind the
        // content as a dim.
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#80000000")));
        setOutsideTouchable(false);
        tv_cancel.setOnClickListener((view) -> dismiss());
        tvShareWechat.setOnClickListener((view)->{
            if (mShareListener != null){
                mShareListener.shareWechat(parentLayout);
            }
        });
        tvSaveAlbum.setOnClickListener((view)->{
            if (mShareListener != null){
                mShareListener.saveImage(parentLayout);
            }
        });
    }

    /**
     * Static, so any view containing these IDs can be filled without a popup instance; getData()
     * is read for every field and must be non-null.
     */
    public static void initHeader(DTMain dtMain,View contentView) {
        TextView tv_league =  contentView.findViewById(R.id.leagueName);
        TextView tv_vs = contentView.findViewById(R.id.vs);
        TextView tv_time = contentView.findViewById(R.id.dateTime);
        TextView tv_home = contentView.findViewById(R.id.homeName);
        TextView tv_away = contentView.findViewById(R.id.name_away);
        ImageView iv_home =  contentView.findViewById(R.id.logo_home);
        ImageView iv_away =  contentView.findViewById(R.id.logo_away);
        // The stage name follows a space only when StringUtils.isNotNull accepts it, e.g. league
        // "Cup" with stage "Final" shows "Cup Final".
        if (StringUtils.isNotNull(dtMain.getData().getStageName())){
            tv_league.setText(dtMain.getData().getLeagueName() +" "+dtMain.getData().getStageName());
        }else {
            tv_league.setText(dtMain.getData().getLeagueName());
        }
        // Shown as home-away, e.g. scores 2 and 1 give "2-1".
        tv_vs.setText("" + dtMain.getData().getHomeScore() + "-" + dtMain.getData().getAwayScore());
        tv_time.setText(dtMain.getData().getMatchTime());
        tv_home.setText(dtMain.getData().getHomeName());
        tv_away.setText(dtMain.getData().getAwayName());
        // Uses the application context because this static method has no popup context; each side
        // gets its own default drawable as placeholder.
        ImageUtils.load(MyApp.getContext(),dtMain.getData().getHomeLogo(),R.drawable.default_logo_home_team,iv_home);
        ImageUtils.load(MyApp.getContext(),dtMain.getData().getAwayLogo(),R.drawable.default_logo_guest_team,iv_away);
    }

    public void setOnShareListener(OnShareListener listener){
        mShareListener = listener;
    }

    /**
     * Both buttons pass the same parentLayout.
     */
    public interface OnShareListener{
        void shareWechat(View view);
        void saveImage(View view);
    }
}
