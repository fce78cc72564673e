/*
 * Attaches a new RecyclerView layout manager to rv, built with the application context from
 * MyApp.getContext() and replacing whatever manager rv had. Linear managers get the requested
 * orientation. Grid managers use three spans unless count is given, and staggered managers always
 * use two spans. Because GridLayoutManager extends LinearLayoutManager, the grid methods can hold
 * it in a LinearLayoutManager variable and still call setOrientation.
 */
package com.branezo.liveapp.score.select.utils;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.branezo.liveapp.activity.main.MyApp;

public class LayoutUtil {


    public static void setLinearLayoutHorizontal(RecyclerView rv){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
    }
    public static void setLinearLayoutVertical(RecyclerView rv){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyApp.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    public static void setGridLayoutVertical(RecyclerView rv){
        // In a vertical grid the spans are columns: three items per row, scrolling down.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(MyApp.getContext(), 3);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }
    public static void setGridLayoutVertical(RecyclerView rv, int count){
        // count must be at least 1, since GridLayoutManager rejects smaller span counts with an
        // IllegalArgumentException.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(MyApp.getContext(), count);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    public static void setGridLayoutHorizontal(RecyclerView rv){
        // With horizontal orientation the spans become rows, so this gives three rows that scroll
        // sideways.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(MyApp.getContext(), 3);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
    }
    public static void setGridLayoutHorizontal(RecyclerView rv, int count){
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(MyApp.getContext(), count);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
    }

    public static void setStaggeredGridLayoutHorizontal(RecyclerView rv){
        // The constructor's VERTICAL is overridden by setOrientation on the next line, so the
        // result is two rows scrolling horizontally.
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rv.setLayoutManager(linearLayoutManager);
    }
    public static void setStaggeredGridLayoutVertical(RecyclerView rv){
        StaggeredGridLayoutManager linearLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(linearLayoutManager);
    }



}
