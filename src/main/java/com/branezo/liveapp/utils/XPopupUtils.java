/*
 * Shows a list of honours in a popup built with XPopup, with no blurred background, and destroys
 * the popup on dismiss so each call builds a new one.
 */
package com.branezo.liveapp.utils;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.branezo.liveapp.data.entity.FBTeamOverviewModel;
import com.branezo.liveapp.widget.popup.CustomHonorPopup;

import java.util.List;

public class XPopupUtils {
    public static void showHonorList(Context context, String title, List<FBTeamOverviewModel.HonorsDTO> honorList) {
        new XPopup.Builder(context)
                .hasBlurBg(false)
                .isDestroyOnDismiss(true)
                .asCustom(new CustomHonorPopup(context, title, honorList))
                .show();
    }
}
