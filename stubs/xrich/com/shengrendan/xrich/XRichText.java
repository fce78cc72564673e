// Stand-in for the XRichText library (not served by any registry here): only the members this app calls.
package com.shengrendan.xrich;

import android.widget.ImageView;

/** Holds the app-wide image loader rich text views load their pictures with. */
public class XRichText {

    /** Loads imagePath (a URL or a file path) into imageView; size is the width (px) it is shown at. */
    public interface ImageLoader {
        void loadImage(String imagePath, ImageView imageView, int size);
    }

    private static final XRichText INSTANCE = new XRichText();
    private ImageLoader imageLoader;

    public static XRichText getInstance() {
        return INSTANCE;
    }

    public void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
