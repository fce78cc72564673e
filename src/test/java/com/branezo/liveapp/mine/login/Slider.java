package com.branezo.liveapp.mine.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import org.robolectric.shadows.ShadowDialog;

/** The slider captcha that comes before every SMS code: the user drags the piece onto the gap they see. */
public final class Slider {

    private Slider() {
    }

    public static void solve() {
        Dialog puzzle = ShadowDialog.getLatestDialog();
        ViewGroup root = (ViewGroup) puzzle.findViewById(android.R.id.content);
        ViewGroup box = (ViewGroup) root.getChildAt(0);
        ViewGroup area = (ViewGroup) box.getChildAt(1);
        View gap = area.getChildAt(1);
        SeekBar slider = (SeekBar) box.getChildAt(2);
        float travel = area.getLayoutParams().width - gap.getLayoutParams().width;
        slider.setProgress(Math.round(gap.getTranslationX() * 100 / travel));
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
    }
}
