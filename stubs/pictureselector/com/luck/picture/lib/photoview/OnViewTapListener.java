// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib.photoview;

import android.view.View;

public interface OnViewTapListener {
    /** A single tap anywhere on the view, at view coordinates. */
    void onViewTap(View view, float x, float y);
}
