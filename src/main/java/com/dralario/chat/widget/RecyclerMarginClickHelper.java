package com.dralario.chat.widget;

/**
 * Clicks on a RecyclerView's empty area (outside every item): the app's helper of the same name,
 * setOnMarginClickListener(recyclerView, listener).
 */
public class RecyclerMarginClickHelper extends com.branezo.liveapp.widget.RecyclerMarginClickHelper {
}
