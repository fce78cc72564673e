/*
 * Shows toasts built from the layout_diy_toast layout and keeps only one on screen: each show call
 * cancels the toast held in the static field, then builds and shows a new one. Messages come as
 * plain strings, string resources or format patterns, and empty ones are dropped without a sound.
 * showCenter uses the short duration at the exact centre. show lets the caller choose the duration
 * and places the toast at centre gravity with a 65 dp vertical offset.
 */
package com.branezo.liveapp.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.branezo.liveapp.R;
import com.branezo.liveapp.activity.main.MyApp;

public class ToastUtils {

    /**
     * The last toast built, kept so that the next call can cancel it.
     */
    public static Toast toast ;

    public static void showCenter(  int  stringRes ){
        showCenter( ResourceUtils.getString(stringRes));
    }

    public static void showCenter(  int  stringRes  , Object... args ){
        showCenter( ResourceUtils.getString(stringRes,args));
    }

    public static void showCenter(  String message , Object... obj){
        // String.format throws when the pattern does not fit the arguments given.
        showCenter( String.format( message , obj ) );
    }

    public static void showCenter(  String message  ){
        // Empty text returns before the cancel, so any toast already showing stays up.
        if ( TextUtils.isEmpty(message) ) return;
        if ( toast != null ) toast.cancel();
        initToast(message,Toast.LENGTH_SHORT  , Gravity.CENTER , 0 , 0  );
        toast.show();
    }

    public static void toastApiError(  String message   ){
        if ( !TextUtils.isEmpty(message) ){
            ToastUtils.showCenter(   message  );
        }else{
            // A null or empty API message falls back to the generic network-error string.
            ToastUtils.showCenter( R.string.net_request_error );
        }
    }

    public static void show(int resId) {
        show(MyApp.getContext().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        show(MyApp.getContext().getResources().getText(resId), duration);
    }


    public static void show(int resId , Object... obj){
        show(String.format(MyApp.getContext().getResources().getString(resId), obj), Toast.LENGTH_SHORT);
    }

    public static void show(String msg , Object... obj){
        show(String.format( msg , obj ) );
    }



    public static void show(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence msg, int duration) {
        // Null or empty text shows nothing and leaves the current toast on screen.
        if (msg == null || TextUtils.isEmpty(msg.toString())) {
            return;
        }
        if (toast != null) toast.cancel();
        initToast(msg, duration);
        toast.show();
    }


    public static void initToast(   CharSequence message , int duration , int gravity , int xOffset  , int yOffset ) {
        // Inflated with no parent, so the layout root's own layout params are not applied.
        View toastView = LayoutInflater.from(MyApp.getContext()).inflate(R.layout.layout_diy_toast, null);
        ((TextView) toastView.findViewById(R.id.tv_message)).setText(message);
        // Built on the application context from MyApp rather than on a caller's context.
        toast = new Toast(MyApp.getContext());
        if( gravity ==  Gravity.BOTTOM  ){
            toast.setGravity(gravity, xOffset, yOffset  );
        }else{
            toast.setGravity(gravity, xOffset, yOffset  );
        }
        toast.setDuration(duration);
        toast.setView(toastView);
    }

   public static void initToast(CharSequence msg, int duration){
       initToast(msg,duration,Gravity.CENTER,0 , ResourceUtils.dp2px(65f));
   }



}
