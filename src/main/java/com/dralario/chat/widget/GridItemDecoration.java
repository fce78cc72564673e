package com.dralario.chat.widget;

import android.content.Context;

/**
 * Grid spacing and divider lines: built by the app's decoration of the same name
 * (new GridItemDecoration.Builder(context).margin(..).color(..).horSize(..).verSize(..).build()).
 */
public final class GridItemDecoration {

    private GridItemDecoration() {
    }

    public static class Builder extends com.branezo.liveapp.widget.GridItemDecoration.Builder {
        public Builder(Context context) {
            super(context);
        }
    }
}
