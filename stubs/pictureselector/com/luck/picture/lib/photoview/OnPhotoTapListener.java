// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** A single tap on the picture; x and y are fractions (0..1) of the picture's width and height. */
    void onPhotoTap(ImageView view, float x, float y);
}
