/*
 * Shows one guide page as a single full-screen picture. The factories here and in the subclasses
 * all go through withArgs, which puts the image resource and the page index in the fragment's
 * argument bundle. Arguments are kept by Android when a fragment is recreated, so onCreateView
 * reads the image back from them.
 */
package com.branezo.liveapp.activity.flagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A guide page: one full-screen picture. The index is the page's place in the guide (1-based).
 */
public class GuideTab01Fragment extends Fragment {

    public static final String ARG_IMAGE = "image";
    public static final String ARG_INDEX = "index";

    public static GuideTab01Fragment getInstance(int imageRes, int index) {
        return withArgs(new GuideTab01Fragment(), imageRes, index);
    }

    /**
     * Generic, so each subclass's getInstance gets back its own type without a cast.
     */
    static <T extends Fragment> T withArgs(T fragment, int imageRes, int index) {
        Bundle args = new Bundle();
        args.putInt(ARG_IMAGE, imageRes);
        args.putInt(ARG_INDEX, index);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ImageView imageView = new ImageView(inflater.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and crops the picture's edges instead of leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Without arguments, or with no image stored, this is 0 and the page stays blank.
        int image = getArguments() == null ? 0 : getArguments().getInt(ARG_IMAGE);
        if (image != 0) {
            imageView.setImageResource(image);
        }
        return imageView;
    }
}
