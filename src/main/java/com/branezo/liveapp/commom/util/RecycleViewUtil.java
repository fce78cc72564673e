/*
 * Attaches a new layout manager to a RecyclerView, replacing any existing one. It can be linear, a
 * grid with 3 spans or a given span count, or a staggered grid with 2 spans, each horizontal or
 * vertical. Every manager is built with the application context from MyApp.
 */
package com.branezo.liveapp.commom.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.branezo.liveapp.activity.main.MyApp;

public class RecycleViewUtil {

    public static void setLinearLayoutHorizontal(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApp.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setLinearLayoutVertical(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApp.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setGridLayoutVertical(RecyclerView recyclerView){
        // GridLayoutManager extends LinearLayoutManager, which is why it can be held in this type
        // and given setOrientation.
        LinearLayoutManager layoutManager = new GridLayoutManager(MyApp.getContext(),3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setGridLayoutVertical(RecyclerView recyclerView,int spanCount){
        // GridLayoutManager rejects a spanCount below 1 with an IllegalArgumentException.
        LinearLayoutManager layoutManager = new GridLayoutManager(MyApp.getContext(),spanCount);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setGridLayoutHorizontal(RecyclerView recyclerView){
        LinearLayoutManager layoutManager = new GridLayoutManager(MyApp.getContext(),3);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setGridLayoutHorizontal(RecyclerView recyclerView,int spanCount){
        LinearLayoutManager layoutManager = new GridLayoutManager(MyApp.getContext(),spanCount);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
    }

    public static void setStaggeredGridLayoutHorizontal(RecyclerView recyclerView){
        // Built vertical and then switched; LinearLayoutManager.HORIZONTAL and
        // StaggeredGridLayoutManager.HORIZONTAL share the value of RecyclerView.HORIZONTAL, so the
        // constant works here.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
    }

    public static void setStaggeredGridLayoutVertical(RecyclerView recyclerView){
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // The constructor already set the orientation to vertical, so this call leaves it
        // unchanged.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
    }

}
