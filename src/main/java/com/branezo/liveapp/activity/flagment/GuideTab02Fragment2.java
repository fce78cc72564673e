/*
 * Gives a blank full-screen page; getInstance stores the title in the argument bundle under
 * "title", and onCreateView returns a plain view that fills its parent and draws nothing of its
 * own.
 */
package com.branezo.liveapp.activity.flagment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The empty last guide page: swiping onto it leaves the guide for the main screen.
 */
public class GuideTab02Fragment2 extends Fragment {

    public static GuideTab02Fragment2 getInstance(String title) {
        GuideTab02Fragment2 fragment = new GuideTab02Fragment2();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }
}
