/*
 * Shows a custom toast announcing a switch to the current user's account, with that user's avatar
 * and nickname. The show methods cancel any toast still held in the shared static field, build a
 * fresh one through initToast, and show it. As a result, a new call replaces a toast that is still
 * showing.
 */
package com.dralario.chat.utils;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.dralario.chat.MyApplication;
import com.dralario.chat.R;
import com.dralario.chat.ui.mine.model.UserInfo;
import com.dralario.chat.widget.CircleImageView;

public class ToastChangeAccountUtils {


    public static Toast toast;

    /**
     * The message and arguments are not read; the text always comes from the current user.
     */
    public static void show(String message, Object... args) {
        show();
    }

    public static void show(int duration) {
        if (toast != null) {
            toast.cancel();
        }

        initToast(duration);
        toast.show();
    }

    public static void show() {
        show(Toast.LENGTH_SHORT);
    }

    public static void initToast(int duration) {
        // Default placement is centred, shifted by 65dp on the y axis.
        initToast(duration, Gravity.CENTER, 0, ResourceUtils.dp2px(65));
    }

    public static void initToast(int duration, int gravity, int xOffset, int yOffset) {
        View view = LayoutInflater.from(MyApplication.getApplication())
                .inflate(R.layout.layout_diy_toast_change_account, null);
        CircleImageView icon = view.findViewById(R.id.icon);
        TextView tv_message = view.findViewById(R.id.tv_message);


        UserInfo userInfo = MyApplication.getApplication().getUserInfo();
        // Reads the user from the application on every build, so the toast reflects whichever
        // account is current at that moment.
        String portrait = userInfo.getPortrait();
        ImageUtils.loadImage(icon, portrait, R.drawable.mine_avatar_def,
                R.drawable.mine_avatar_def);
        // Puts the localized prefix first, then the nickname wrapped in curly quotes.
        tv_message.setText(String.format("%s%s", ResourceUtils.getString(R.string.tip_change_account_to), "“" + userInfo.getNickName() + "”"));
        toast = new Toast(MyApplication.getApplication());
        if (gravity == Gravity.BOTTOM) {
            toast.setGravity(gravity, xOffset, yOffset);
        } else {
            toast.setGravity(gravity, xOffset, yOffset);
        }
        toast.setDuration(duration);
        toast.setView(view);
    }

    public static void showCenter() {
        if (toast != null) {
            toast.cancel();
        }

        // Unlike show, this places the toast dead centre with no offset.
        initToast(Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
        toast.show();
    }

}
