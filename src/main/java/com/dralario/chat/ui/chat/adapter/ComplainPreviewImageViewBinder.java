package com.dralario.chat.ui.chat.adapter;

import com.branezo.liveapp.live.viewbinder.FeedBackPreviewImageViewBinder;

/**
 * The picked complaint pictures (an empty path is the add slot): the same as the app's feedback
 * preview binder, which it joins.
 */
public class ComplainPreviewImageViewBinder extends FeedBackPreviewImageViewBinder {
}
