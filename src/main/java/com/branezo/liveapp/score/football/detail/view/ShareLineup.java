/*
 * Builds a shareable lineup image off-screen. doShare inflates a share layout, fills the match
 * header through initHeader, puts the given lineup bitmap in the middle and sizes the tree to the
 * screen with layoutView. After 600 ms it draws the tree into a bitmap with createBitmap3, writes
 * it to a .jpg-named file in the app's files directory and passes that file's URI to the share
 * call. concat, getBitmap, loadBitmapFromView and scaleImage are standalone bitmap helpers that
 * doShare does not call.
 */
package com.branezo.liveapp.score.football.detail.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;
import com.branezo.liveapp.mine.util.StringUtils;
import com.branezo.liveapp.score.football.detail.imdl.entity.DTMain;
import com.branezo.liveapp.utils.AppUtil;
import com.branezo.liveapp.utils.ImageUtils;
import com.branezo.liveapp.utils.ShareUtil;
import com.vise.log.ViseLog;

import java.io.File;

public class ShareLineup {

    /**
     * 分享阵容
     */
    public static void doShare(Activity activity, DTMain main, Bitmap bmp) {

        // The layout is inflated from the application's current activity, not from the activity
        // argument, which is used only for the share call.
        LayoutInflater factory = MyApp.getContext().getCurrentActivity().getLayoutInflater();
        View view = factory.inflate(R.layout.layout_lineup_share, null);
        RelativeLayout linearLayoutParent = view.findViewById(R.id.layout_parent_lineup);

        ImageView imageViewIcon = view.findViewById(R.id.imageView_center);

        initHeader(main, view);

        // 设置中间的阵容图片
        imageViewIcon.setImageBitmap(bmp);

        // 设置范围
        layoutView(view, AppUtil.getScreenWidth(MyApp.getContext()), AppUtil.getScreenHeight(MyApp.getContext()));

        Uri imageUri;
        // From API 24 a file URI cannot be handed to other apps, so a FileProvider content URI is
        // built with the package name plus ".fileProvider" as its authority, which must match a
        // declared provider covering this path. The URI is created before the file exists and
        // points at the same path that is written below.
        imageUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?  //判断是否是安卓7.0
                FileProvider.getUriForFile(MyApp.getContext(), MyApp.getContext().getPackageName() + ".fileProvider", new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg")) :
                Uri.fromFile(new File(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg"));


        Handler handler = new Handler();
        // Drawing is deferred by 600 ms; the file at this fixed path is overwritten on each share
        // and is written before shareImage is called.
        handler.postDelayed(() -> {
            Bitmap bitmap2 = createBitmap3(view, linearLayoutParent.getMeasuredWidth(), linearLayoutParent.getMeasuredHeight());
            ShareUtil.saveBitmapToFile(MyApp.getContext().getFilesDir().getPath(), "分享阵容.jpg", bitmap2);
            ShareUtil.shareImage(activity, imageUri, "分享阵容");

            ViseLog.i("dialog 宽度 " + view.getMeasuredWidth() + "; 屏幕 宽度 " + AppUtil.getScreenWidth(MyApp.getContext()));
        }, 600);

    }

    /**
     * 添加头部的比赛信息数据
     */
    public static void initHeader(DTMain main, View view) {

        TextView leagueName = view.findViewById(R.id.leagueName);//赛事名称
        TextView vs = view.findViewById(R.id.vs);//比分
        TextView dateTime = view.findViewById(R.id.dateTime);//比赛时间
        TextView homeName = view.findViewById(R.id.homeName);//主队名称
        TextView nameAway = view.findViewById(R.id.name_away);//客队名称
        ImageView logoHome = view.findViewById(R.id.logo_home);//主队logo
        ImageView logoAway = view.findViewById(R.id.logo_away);//客队logo

        //设置赛事名称
        if (StringUtils.isNotNull(main.getData().getStageName())) {
            leagueName.setText(main.getData().getLeagueName() + " " + main.getData().getStageName());
        } else {
            leagueName.setText(main.getData().getLeagueName());
        }

        //设置主客队比分，比赛时间
        vs.setText(main.getData().getHomeScore() + "-" + main.getData().getAwayScore());
        dateTime.setText(main.getData().getMatchTime());
        //设置主客队名称
        homeName.setText(main.getData().getHomeName());
        nameAway.setText(main.getData().getAwayName());
        //设置主客队logo
        ImageUtils.load(MyApp.getContext(),
                main.getData().getHomeLogo(),
                R.drawable.default_logo_home_team,
                logoHome);
        ImageUtils.load(MyApp.getContext(),
                main.getData().getAwayLogo(),
                R.drawable.default_logo_guest_team,
                logoAway);
    }

    // 把多张图片按最大宽度缩放后竖向拼接
    public static Bitmap concat(Bitmap... bitmaps) {
        // Every bitmap is scaled to the widest width with its aspect ratio kept, then stacked top
        // to bottom. For example, 100×50 and 200×80 give w = 200; the first becomes 200×100, so
        // the result is 200×180. An empty argument list throws at bitmaps[0].
        int w = bitmaps[0].getWidth();
        int h = 0;
        for (Bitmap bitmap : bitmaps) {
            w = Math.max(w, bitmap.getWidth());
        }
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap bitmap = bitmaps[i];
            int bmpW = bitmap.getWidth();
            int bmpH = bitmap.getHeight();
            float ratio = 1.0f * w / bmpW;
            int dstH = (int) (ratio * bmpH);
            h += dstH;
            // The scaled copies replace the entries of the passed array, so a caller that passes
            // an array sees the scaled bitmaps in it afterwards.
            bitmaps[i] = Bitmap.createScaledBitmap(bitmap, w, dstH, false);
        }
        // RGB_565 has no alpha, so transparent areas come out opaque.
        Bitmap res = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(res);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            int bitmapH = bitmap.getHeight();
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmapH;
        }
        return res;
    }


    public static Bitmap createBitmap3(View v, int width, int height) {
        // The bitmap takes v's laid-out size, so v must have gone through layout first; a zero
        // width or height makes createBitmap throw. White is painted first because RGB_565 cannot
        // hold transparency.
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bmp;
    }


    /**
     * 测量并布局view后绘制成bitmap
     */
    public static Bitmap getBitmap(View view) {
        //measure完后，并不会实际改变View的尺寸，需要调用View.layout方法去进行布局。
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(AppUtil.getScreenWidth(MyApp.getContext()), View.MeasureSpec.AT_MOST);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(AppUtil.getScreenHeight(MyApp.getContext()), View.MeasureSpec.AT_MOST);
        view.measure(measuredWidth, measuredHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        //获取bitmap
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);

        //把view绘制到bitmap上
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 设置范围
     */
    public static void layoutView(View v, int width, int height) {
        //width:要设置的宽度
        //height:要设置的高度
        int measuredWidth;
        int measuredHeight;

        // The first layout gives the full width and height. The measure then forces the exact
        // width and lets the height shrink to fit the content up to the limit, and the final
        // layout applies that. For example, a 1080 × 2340 screen yields a width of 1080 and a
        // height of at most 2340.
        v.layout(0, 0, width, height);
        measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }


    /**
     * 把这个View所在的View层次结构绘制成一个位图,在onDraw期间此方法不能调用。
     *
     * @return bitmap
     */
    public static Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        // Uses v's current size; if v has not been laid out, both are 0 and createBitmap throws.
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 * **/

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }

    /**
     * 缩放Bitmap对象到指定宽高，并回收源Bitmap
     *
     * @param bitmap    源Bitmap对象
     * @param newWidth  目标宽度
     * @param newHeight 目标高度
     * @return 缩放后的Bitmap对象
     */
    public static Bitmap scaleImage(Bitmap bitmap, int newWidth, int newHeight) {
        if (bitmap == null) {
            return null;
        }

        int oldWidth = bitmap.getWidth();
        int oldHeight = bitmap.getHeight();

        Matrix matrix = new Matrix();
        // Scale factors are computed per axis, so the aspect ratio is not kept; scaling 200×100 to
        // 100×100 gives factors of 0.5 and 1.0.
        matrix.postScale((float) newWidth / oldWidth, (float) newHeight / oldHeight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, true);

        // The source is recycled unless it is returned itself, so the caller must not use the
        // bitmap it passed in afterwards except through the returned reference.
        if (bitmap != null & newBitmap != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return newBitmap;
    }
}
