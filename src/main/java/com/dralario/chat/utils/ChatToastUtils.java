/*
 * Shows custom-layout toasts from anywhere, using the application context. The show and showCenter
 * overloads all end in one of two methods. Each cancels the toast held in the static field, builds
 * a fresh one through initToast, and shows it, so only the latest message is visible. By default a
 * toast is centred and shifted down by 65dp; showCenter uses no offset.
 */
package com.dralario.chat.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;

public class ChatToastUtils {

    /**
     * Holds the most recent toast so that the next call can cancel it; initToast replaces it, so
     * initToast must run before toast.show().
     */
    public static Toast toast;

    public static void show(int resId) {
        CharSequence text = MyApplication.getApplication().getResources().getText(resId);
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        CharSequence text = MyApplication.getApplication().getResources().getText(resId);
        show(text, duration);
    }

    public static void show(CharSequence chars) {
        show(chars, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence chars, int duration) {
        // Null or empty text returns before the old toast is cancelled, so an empty call leaves
        // the current toast on screen.
        if (chars == null || TextUtils.isEmpty(chars.toString())) return;

        if (toast != null) toast.cancel();
        initToast(chars, duration);

        toast.show();
    }

    public static void initToast(CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
        View view = LayoutInflater.from(MyApplication.getApplication()).inflate(R.layout.layout_diy_toast, null);
        TextView mTvMessage = (TextView) view.findViewById(R.id.tv_message);
        mTvMessage.setText(message);

        // The toast is built with the application context, so it does not depend on any activity
        // still being alive.
        toast = new Toast(MyApplication.getApplication());
        if (gravity == Gravity.BOTTOM) {
            toast.setGravity(gravity, xOffset, yOffset);
        } else {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.setDuration(duration);
        toast.setView(view);
    }

    public static void initToast(CharSequence message, int duration) {
        // dp2px turns the 65dp offset into pixels for the screen's density, so the gap looks the
        // same on every screen.
        initToast(message, duration, Gravity.CENTER, 0, ResourceUtils.dp2px(65));
    }

    // 带参数
    public static void show(int resId, Object... args) {
        // The resource string is used as a format pattern; for example, "%d new" with argument 3
        // becomes "3 new".
        String format = MyApplication.getApplication().getResources().getString(resId);
        CharSequence text = String.format(format, args);
        show(text);
    }

    public static void show(String format, Object... args) {
        CharSequence text = String.format(format, args);
        // Java prefers the non-varargs show(CharSequence), so this call does not recurse into
        // show(String, Object...).
        show(text);
    }


    public static void showCenter(String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // A zero offset keeps the toast in the exact centre, unlike the 65dp downward shift used
        // by show.
        initToast(errorMsg, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
        toast.show();
    }


    public static void showCenter(int resId) {
       String str= ResourceUtils.getString(resId);
        showCenter(str);
    }
    public static void showCenter(int resId,Object... args) {
        String str= ResourceUtils.getString(resId,args);
        showCenter(str);
    }

    public static void showCenter(String format,Object... args) {
       showCenter(String.format(format, args));
    }


}
