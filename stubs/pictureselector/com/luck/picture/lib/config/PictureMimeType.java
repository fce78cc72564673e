// Stand-in for PictureSelector 2.x (no served version has the members this app calls): only the members this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {
    }

    /** Choose mode: images and videos. */
    public static int ofAll() {
        return 0;
    }

    /** Choose mode: images only. */
    public static int ofImage() {
        return 1;
    }

    public static boolean isContent(String path) {
        return path != null && path.startsWith("content://");
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }
}
