// Stand-in for the XPopup library (not served by any registry here): only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.CenterPopupView;

/** Entry point: XPopup.Builder configures a popup and hands it back to be shown. */
public class XPopup {

    public static class Builder {
        private final Context context;
        private boolean blurBg = false;
        private boolean destroyOnDismiss = false;

        public Builder(Context context) {
            this.context = context;
        }

        /** A blurred background is not offered here; the popup always dims what is behind it. */
        public Builder hasBlurBg(boolean blur) {
            blurBg = blur;
            return this;
        }

        /** true: the popup drops its content when dismissed. */
        public Builder isDestroyOnDismiss(boolean destroy) {
            destroyOnDismiss = destroy;
            return this;
        }

        public <P extends CenterPopupView> P asCustom(P popup) {
            popup.setDestroyOnDismiss(destroyOnDismiss);
            return popup;
        }
    }
}
