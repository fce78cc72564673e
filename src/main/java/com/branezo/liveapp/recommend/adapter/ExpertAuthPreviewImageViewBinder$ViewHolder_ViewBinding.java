/*
 * Fills the preview and remove image fields of an ExpertAuthPreviewImageViewBinder.ViewHolder from
 * its item view, and nulls them on unbind so the holder no longer references those views.
 */
package com.branezo.liveapp.recommend.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.branezo.liveapp.R;

public class ExpertAuthPreviewImageViewBinder$ViewHolder_ViewBinding implements Unbinder {
    public ExpertAuthPreviewImageViewBinder.ViewHolder target;

    @UiThread
    public ExpertAuthPreviewImageViewBinder$ViewHolder_ViewBinding(ExpertAuthPreviewImageViewBinder.ViewHolder target,
            View source) {
        this.target = target;

        // Each lookup throws if the view is missing or is not an ImageView, so the item layout
        // must supply both ids.
        target.ivPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivPreview'", ImageView.class);
        target.ivRemove = Utils.findRequiredViewAsType(source, R.id.iv_remove, "field 'ivRemove'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ExpertAuthPreviewImageViewBinder.ViewHolder target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPreview = null;
        target.ivRemove = null;
    }
}
