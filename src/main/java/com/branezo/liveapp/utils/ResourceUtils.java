package com.branezo.liveapp.utils;

import android.widget.TextView;

/**
 * The app's resource helpers are the chat module's ({@link com.dralario.chat.utils.ResourceUtils});
 * this class only adds the compound-drawable setter the app's view binders call.
 */
public class ResourceUtils extends com.dralario.chat.utils.ResourceUtils {

    /**
     * Sets the drawables around a TextView's text at their own sizes; 0 leaves that side empty.
     */
    public static void setDrawable(TextView textView, int left, int top, int right, int bottom) {
        if (textView == null) {
            return;
        }
        textView.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }
}
